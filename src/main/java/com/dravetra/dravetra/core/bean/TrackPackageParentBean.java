/*
 * Carries package tracking data across a Parcel in three levels: the parent's list of
 * TrackPackageBean, each package's list of TrackProductBean, and each package's list of
 * OrderTrackBean.TrackDetailsBean. Each level writes its fields in writeToParcel and reads them
 * back in its protected Parcel constructor, which its CREATOR calls. Lists go out with
 * writeTypedList and come back through createTypedArrayList with the element type's CREATOR. A
 * round trip works only while each constructor reads fields in exactly the order writeToParcel
 * writes them.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable because the order screens hand it to the track screen in a Bundle.
 */
public class TrackPackageParentBean implements Parcelable {
    private List<TrackPackageBean> list;

    /**
     * Leaves list null, and no method in this class assigns it afterward.
     */
    public TrackPackageParentBean() {
    }

    /**
     * createTypedArrayList returns null when writeTypedList was given null, so a null list
     * survives the round trip as null.
     */
    protected TrackPackageParentBean(Parcel in) {
        list = in.createTypedArrayList(TrackPackageBean.CREATOR);
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances, so
     * renaming it breaks unparceling.
     */
    public static final Creator<TrackPackageParentBean> CREATOR = new Creator<TrackPackageParentBean>() {
        @Override
        public TrackPackageParentBean createFromParcel(Parcel in) {
            return new TrackPackageParentBean(in);
        }

        @Override
        public TrackPackageParentBean[] newArray(int size) {
            return new TrackPackageParentBean[size];
        }
    };

    public List<TrackPackageBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    public static class TrackPackageBean implements Parcelable {
        /**
         * items is an int, 0 when unset, and it is the first value written and read.
         */
        private int items;
        private String packageImage;
        private String packageName;
        private List<TrackProductBean> products;
        private String trackingCarrier;
        private String trackingNumber;
        private List<OrderTrackBean.TrackDetailsBean> trackinfo;

        public TrackPackageBean() {
        }

        /**
         * Reads int, string, string, product list, string, string, track list. If a write is
         * reordered without changing this, each later read takes the wrong bytes; for example,
         * swapping packageName and products would read list data as a string.
         */
        protected TrackPackageBean(Parcel in) {
            items = in.readInt();
            packageImage = in.readString();
            packageName = in.readString();
            products = in.createTypedArrayList(TrackProductBean.CREATOR);
            trackingCarrier = in.readString();
            trackingNumber = in.readString();
            // Depends on OrderTrackBean.TrackDetailsBean reading back exactly what its own
            // writeToParcel writes.
            trackinfo = in.createTypedArrayList(OrderTrackBean.TrackDetailsBean.CREATOR);
        }

        public static final Creator<TrackPackageBean> CREATOR = new Creator<TrackPackageBean>() {
            @Override
            public TrackPackageBean createFromParcel(Parcel in) {
                return new TrackPackageBean(in);
            }

            @Override
            public TrackPackageBean[] newArray(int size) {
                return new TrackPackageBean[size];
            }
        };

        public int getItems() {
            return items;
        }

        public String getPackageImage() {
            return packageImage;
        }

        public String getPackageName() {
            return packageName;
        }

        public List<TrackProductBean> getProducts() {
            return products;
        }

        public String getTrackingCarrier() {
            return trackingCarrier;
        }

        public String getTrackingNumber() {
            return trackingNumber;
        }

        public List<OrderTrackBean.TrackDetailsBean> getTrackinfo() {
            return trackinfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeInt(items);
            dest.writeString(packageImage);
            dest.writeString(packageName);
            dest.writeTypedList(products);
            dest.writeString(trackingCarrier);
            dest.writeString(trackingNumber);
            dest.writeTypedList(trackinfo);
        }
    }

    public static class TrackProductBean implements Parcelable {
        private String imageUrl;
        private String productName;
        /**
         * quantity is kept as a String, so any arithmetic needs parsing by the caller.
         */
        private String quantity;
        private String productId;

        public TrackProductBean() {
        }

        /**
         * Reads four strings in the order imageUrl, productName, quantity, productId, matching
         * writeToParcel.
         */
        protected TrackProductBean(Parcel in) {
            imageUrl = in.readString();
            productName = in.readString();
            quantity = in.readString();
            productId = in.readString();
        }

        public static final Creator<TrackProductBean> CREATOR = new Creator<TrackProductBean>() {
            @Override
            public TrackProductBean createFromParcel(Parcel in) {
                return new TrackProductBean(in);
            }

            @Override
            public TrackProductBean[] newArray(int size) {
                return new TrackProductBean[size];
            }
        };

        public String getImageUrl() {
            return imageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getQuantity() {
            return quantity;
        }

        /**
         * The setters let a caller build a product by hand before parceling it.
         */
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeString(imageUrl);
            dest.writeString(productName);
            dest.writeString(quantity);
            dest.writeString(productId);
        }
    }
}
