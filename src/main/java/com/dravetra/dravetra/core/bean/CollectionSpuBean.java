/*
 * Groups the SKC entries that share one SPU code and tells a list adapter, through the
 * MultiItemEntity interface of BaseRecyclerViewAdapterHelper, whether the row is a product or an
 * advert. getItemType returns TYPE_ADVERT when advert is non-null, otherwise TYPE_PRODUCT.
 */
package com.dravetra.dravetra.core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class CollectionSpuBean implements MultiItemEntity {
    private String spuCode;

    public final static int TYPE_PRODUCT_C = 100000;
    public final static int TYPE_PRODUCT_B = 200000;
    public final static int TYPE_PRODUCT = 300000;
    public final static int TYPE_ADVERT = 400000;
    public final static int TYPE_ADVERT_NEW = 500000;

    public void setAdvert(CollctionAdvertBean advert) {
        this.advert = advert;
    }

    public CollctionAdvertBean getAdvert() {
        return advert;
    }

    private CollctionAdvertBean advert;

    private ArrayList<CollectionSkcBean> skcs = new ArrayList<>();

    public ArrayList<CollectionSkcBean> getSkcs() {
        return skcs;
    }

    public void setSkcs(ArrayList<CollectionSkcBean> skcs) {
        this.skcs = skcs;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }


    /**
     * Only two of the five constants can come out of this method; setting advert back to null
     * switches the row to TYPE_PRODUCT, and skcs plays no part in the choice.
     */
    @Override
    public int getItemType() {
        if (advert == null) {
            return TYPE_PRODUCT;
        }else {
            return TYPE_ADVERT;
        }
    }

}
