/*
 * Filter group model used on the client, with a type code, typeName, show and showMore flags,
 * optional price bounds, a price section and a list of DataBean options. It implements Parcelable,
 * but writeToParcel and the Parcel constructor move only type, typeName, isShow and showMore. An
 * instance rebuilt through CREATOR therefore has null beginPrice, endPrice, section and list until
 * they are set again.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CollectionFilterBean implements Parcelable {

    private int type;
    private String typeName;
    private boolean isShow;
    private boolean showMore;
    private Integer beginPrice;
    private Integer endPrice;
    private SearchResultResponse.SkcPriceAggre section;

    private List<DataBean> list;

    /**
     * Reads fields in the same order writeToParcel writes them: int, String, byte, byte. Changing
     * the order on one side alone misaligns every later read. Any nonzero byte reads back as true.
     */
    protected CollectionFilterBean(Parcel in) {
        type = in.readInt();
        typeName = in.readString();
        isShow = in.readByte() != 0;
        showMore = in.readByte() != 0;
    }

    /**
     * Leaves every field at its default: type 0, both flags false, and the objects null.
     */
    public CollectionFilterBean() {

    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<CollectionFilterBean> CREATOR = new Creator<CollectionFilterBean>() {
        @Override
        public CollectionFilterBean createFromParcel(Parcel in) {
            return new CollectionFilterBean(in);
        }

        @Override
        public CollectionFilterBean[] newArray(int size) {
            return new CollectionFilterBean[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getBeginPrice() {
        return beginPrice;
    }

    public Integer getEndPrice() {
        return endPrice;
    }

    public List<DataBean> getList() {
        return list;
    }

    public SearchResultResponse.SkcPriceAggre getSection() {
        return section;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setBeginPrice(Integer beginPrice) {
        this.beginPrice = beginPrice;
    }

    public void setEndPrice(Integer endPrice) {
        this.endPrice = endPrice;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public void setSection(SearchResultResponse.SkcPriceAggre section) {
        this.section = section;
    }

    /**
     * Writes the isShow field, which the isShow() getter returns.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Booleans are written as bytes, 1 for true and 0 for false, because the read side compares
     * against 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        dest.writeByte((byte) (this.isShow ? 1 : 0));
        dest.writeByte((byte) (this.showMore ? 1 : 0));
    }

    /**
     * One option in the group, with name, title and value labels, a checked flag and min/max SKC
     * prices as strings. It is not Parcelable, which is one reason the list is left out of the
     * parcel.
     */
    public static class DataBean {

        private String name;
        private String title;
        private String value;
        private boolean checked;
        private String minSkcPrice;
        private String maxSkcPrice;

        public String getMaxSkcPrice() {
            return maxSkcPrice;
        }

        public String getMinSkcPrice() {
            return minSkcPrice;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }


        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setMaxSkcPrice(String maxSkcPrice) {
            this.maxSkcPrice = maxSkcPrice;
        }

        public void setMinSkcPrice(String minSkcPrice) {
            this.minSkcPrice = minSkcPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
