/*
 * Holds an item id, a price string and a quantity, and can be sent between Android components as a
 * Parcelable. The Parcel constructor reads id, item_price and quantity in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DraveTraContentBean implements Parcelable {
    private String id;
    private String item_price;
    private int quantity;

    /**
     * The no-argument form lets callers build an item with the setters before parceling it.
     */
    public DraveTraContentBean() {
    }

    protected DraveTraContentBean(Parcel in) {
        id = in.readString();
        item_price = in.readString();
        // quantity is read with readInt to match the writeInt below. A mismatch in type or
        // position would corrupt every value after it.
        quantity = in.readInt();
    }

    public static final Creator<DraveTraContentBean> CREATOR = new Creator<DraveTraContentBean>() {
        @Override
        public DraveTraContentBean createFromParcel(Parcel in) {
            return new DraveTraContentBean(in);
        }

        @Override
        public DraveTraContentBean[] newArray(int size) {
            return new DraveTraContentBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(item_price);
        dest.writeInt(quantity);
    }
}
