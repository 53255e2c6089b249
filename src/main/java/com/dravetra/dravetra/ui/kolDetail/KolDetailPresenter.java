/*
 * Fetches KOL data and product details and applies wish-list changes through the injected data
 * manager, then reports each outcome to the view. Each request is registered with addExecute
 * together with a ResponseListener bound to mView, and that listener's onResponse splits success
 * from failure. setWishList stores the caller's SKC list, which loadKolInfo later uses to flag
 * matching products. The list must be set before loadKolInfo's response arrives for any flags to
 * appear.
 */
package com.dravetra.dravetra.ui.kolDetail;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.KolInfoBean;
import com.dravetra.dravetra.core.bean.KolInfoResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.util.ArrayList;

public class KolDetailPresenter extends BaseAbsPresenter<KolDetailContact.View> implements KolDetailContact.Presenter {

    /**
     * SKC codes currently in the user's wish list; null or empty means no products get flagged.
     */
    private ArrayList<String> wishList;

    public void updateWish(String userId, ArrayList<String> skcList, boolean isAdd) {
        addExecute(mDataManager.updateWishList(userId, skcList, isAdd), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess()) {
                    // On success the message is empty; on failure it is the server's retInfo.
                    // isAdd and skcList are passed back so the view knows which change the result
                    // belongs to.
                    mView.setWishResult(true, isAdd, "", skcList);
                } else {
                    mView.setWishResult(false, isAdd, response.getRetInfo(), skcList);
                }
            }
        });
    }

    public void loadKolInfo(String kolId) {
        addExecute(mDataManager.getKolInfo(kolId), new ResponseListener<BaseBean_New<KolInfoResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // Success requires a non-null payload with a non-empty list. A null payload or an
                // empty list goes to setKolInfoFailed with the server message, even when isSuccess
                // is true.
                if (response.isSuccess() && response.getData() != null && ((KolInfoResponse) response.getData()).getList() != null && !((KolInfoResponse) response.getData()).getList().isEmpty()) {
                    ArrayList<KolInfoBean> data = ((KolInfoResponse) response.getData()).getList();
                    if (wishList != null && !wishList.isEmpty()) {
                        // Flags both the product and its owning KOL bean when the product's SKC
                        // matches any wish-list entry. For example, with wishList [A] and a KOL
                        // whose products are B and A, product A and that KOL are flagged and B is
                        // left as it was. Flags are only ever set here, never cleared.
                        for (KolInfoBean bean : data) {
                            if (bean.getProducts() == null) {
                                continue;
                            }
                            for (KolInfoBean.KolProductBean productBean : bean.getProducts()) {
                                for (String skcItem : wishList) {
                                    if (TextUtils.equals(productBean.getSkc(), skcItem)) {
                                        bean.setInWishList(true);
                                        productBean.setInWishList(true);
                                    }
                                }
                            }
                        }
                    }
                    mView.setKolInfoSuccess(data);
                } else {
                    mView.setKolInfoFailed(response.getRetInfo());
                }
            }
        });
    }

    public void loadProductDetail(String productCode, String kolId, String styleCode, KolInfoBean.KolProductBean kolProductBean, int position) {
        // Only productCode and kolId come from the caller; every other request argument is a fixed
        // empty string or false.
        addExecute(mDataManager.getProductDetail(productCode, kolId, "", "", "", "", false, "", ""),
                new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New response) {
                        // A response that reports success but carries this specific retCode is
                        // still treated as a failure. In that case the retCode, not the message,
                        // is passed to the view.
                        if (response.isSuccess() && !TextUtils.equals(response.getRetCode(), "CFS999999")) {
                            mView.setProductDetail((ProductDetailBean) response.getData(), kolId, styleCode, kolProductBean, position);
                        } else {
                            mView.setProductDetailFailed(response.getRetCode());
                        }
                    }
                });
    }

    public void setWishList(ArrayList<String> wishList) {
        this.wishList = wishList;
    }

    /**
     * Package-private; KolDetailPresenter_Factory builds instances and then injects the data
     * manager.
     */
    KolDetailPresenter() {
    }
}
