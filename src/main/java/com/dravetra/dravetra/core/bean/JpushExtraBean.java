/*
 * Carries an action plus category, product, order and community ids, a rom type, an image URL and
 * a message id, and lets Android pass them between components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the same eight values in one fixed order, and both must keep that
 * order.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JpushExtraBean implements Parcelable {
    private String action;
    private String id_category;
    private String id_product;
    private String id_order;
    private String id_community;
    private int rom_type;
    private String imgUrl;
    private String msgId;

    /**
     * Reads in exactly the order writeToParcel writes: action, id_category, id_product, id_order,
     * rom_type, imgUrl, msgId, id_community. id_community comes last here although it is declared
     * earlier, and moving it in only one of the two places would shift every value after it.
     */
    protected JpushExtraBean(Parcel in) {
        action = in.readString();
        id_category = in.readString();
        id_product = in.readString();
        id_order = in.readString();
        rom_type = in.readInt();
        imgUrl = in.readString();
        msgId = in.readString();
        id_community = in.readString();
    }

    public String getId_community() {
        return id_community;
    }

    public void setId_community(String id_community) {
        this.id_community = id_community;
    }

    public String getId_order() {
        return id_order;
    }

    public void setId_order(String id_order) {
        this.id_order = id_order;
    }

    public String getId_product() {
        return id_product;
    }

    public void setId_product(String id_product) {
        this.id_product = id_product;
    }

    public JpushExtraBean() {
    }

    /**
     * Sets only action and id_category. The other strings stay null and rom_type stays 0.
     */
    public JpushExtraBean(String action, String id_category) {
        this.action = action;
        this.id_category = id_category;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getId_category() {
        return id_category;
    }

    public void setId_category(String id_category) {
        this.id_category = id_category;
    }

    public int getRom_type() {
        return rom_type;
    }

    public void setRom_type(int rom_type) {
        this.rom_type = rom_type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() {
        // Prints action and the four ids only; rom_type, imgUrl and msgId do not appear.
        return "JpushExtraBean{" +
                "action='" + action + '\'' +
                ", id_category='" + id_category + '\'' +
                ", id_product='" + id_product + '\'' +
                ", id_order='" + id_order + '\'' +
                ", id_community='" + id_community + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(id_category);
        dest.writeString(id_product);
        dest.writeString(id_order);
        dest.writeInt(rom_type);
        dest.writeString(imgUrl);
        dest.writeString(msgId);
        dest.writeString(id_community);
    }

    /**
     * Android requires this public static CREATOR to rebuild the object from a Parcel. newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<JpushExtraBean> CREATOR = new Creator<JpushExtraBean>() {
        @Override
        public JpushExtraBean createFromParcel(Parcel in) {
            return new JpushExtraBean(in);
        }

        @Override
        public JpushExtraBean[] newArray(int size) {
            return new JpushExtraBean[size];
        }
    };
}
