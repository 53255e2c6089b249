/*
 * Describes a product that can be shown, selected and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same seven values in the
 * same order. Adding a field means inserting it at the same place in both, or every later value
 * reads from the wrong position.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityProductBean implements Parcelable {
    private String finalPrice;
    private String imageUrl;
    private String price;
    private String productId;
    private String productName;
    private boolean selected;
    private int type;

    /**
     * The no-argument form lets callers build a product with the setters before parceling it.
     */
    public CommunityProductBean() {
    }

    protected CommunityProductBean(Parcel in) {
        finalPrice = in.readString();
        imageUrl = in.readString();
        price = in.readString();
        productId = in.readString();
        productName = in.readString();
        // The boolean travels as one byte. writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        selected = in.readByte() != 0;
        type = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object from a
     * Parcel. newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<CommunityProductBean> CREATOR = new Creator<CommunityProductBean>() {
        @Override
        public CommunityProductBean createFromParcel(Parcel in) {
            return new CommunityProductBean(in);
        }

        @Override
        public CommunityProductBean[] newArray(int size) {
            return new CommunityProductBean[size];
        }
    };

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset strings come back as null.
        dest.writeString(finalPrice);
        dest.writeString(imageUrl);
        dest.writeString(price);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(type);
    }
}
