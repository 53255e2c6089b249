/*
 * Requests look lists and product details through the injected data manager and passes each result
 * back to the attached view. Each request is registered with addExecute, together with a
 * ResponseListener built on the current view. loadLookInfo reports every failure as a null look
 * list, while addToBag splits its results between goToQuickAddBag and goToQuickBagFail.
 */
package com.dravetra.dravetra.ui.shoplook;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class ShopLookPresenter
        extends BaseAbsPresenter<ShopLookContract.View>
        implements ShopLookContract.Presenter {

    ShopLookPresenter() {
    }

    //获取ShopLook商品信息
    public void loadLookInfo(String pageNum, String pageSize, String styleAbVariant, String imgType) {
        // The third and fourth request arguments are always passed as empty strings.
        addExecute(mDataManager.getShopLookInfo(pageNum, pageSize, "", "", styleAbVariant, imgType),
                new ResponseListener<BaseBean_New<ShopLookBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New baseBean) {
                        // Both the data and its look list must be non-null. A success flag with
                        // missing data still ends in setLookInfo(null), so the view has a single
                        // empty case to handle.
                        if (baseBean.isSuccess() && baseBean.getData() != null && ((ShopLookBean) baseBean.getData()).getLookList() != null) {
                                ShopLookPresenter.this.mView.setLookInfo(((ShopLookBean) baseBean.getData()).getLookList());
                        } else {
                            ShopLookPresenter.this.mView.setLookInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShopLookPresenter.this.mView.setLookInfo(null);
                    }
                });
    }

    //添加至购物袋
    public void addToBag(String skc, String preSkuCode, ShopLookBean.ListBean item, int position){
        addExecute(mDataManager.getProductDetail(preSkuCode, skc, "", "", "", "", false, "", ""),
                new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New baseBean) {
                        // A response flagged as successful but carrying the ret code CFS999999 is
                        // still sent down the failure path with its retInfo.
                        if (baseBean.isSuccess() && !TextUtils.equals(baseBean.getRetCode(), "CFS999999")){
                            ShopLookPresenter.this.mView.goToQuickAddBag((ProductDetailBean) baseBean.getData(), skc, item, position);
                        }else {
                            ShopLookPresenter.this.mView.goToQuickBagFail(baseBean.getRetInfo());
                        }
                    }
                });
    }

    public String getStyleWithAbVariant() {
        return mDataManager.getStyleWithAbVariant();
    }
}
