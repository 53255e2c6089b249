/*
 * Sends quick add-to-cart, cart-quantity, product-detail and size-guide-bubble requests through
 * the inherited mDataManager, registering each with addExecute and routing the reply to the bound
 * View. Each method wraps its request in a ResponseListener tied to mView, whose onResponse first
 * checks the envelope's success flag; the two cart methods then also check the error list inside
 * the CartInfoBean payload. Cart failures of every kind end in recDeliveryFailed, while size-guide
 * failures still call setProductSizeGuideBubble with a null bubble. mDataManager must be injected
 * by the factory or members injector before any method runs.
 */
package com.dravetra.dravetra.ui.checkout;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.util.List;

public class CheckoutQuickAddCartPresenter extends BaseAbsPresenter<CheckoutQuickAddCartContract.View> implements CheckoutQuickAddCartContract.Presenter {
    /**
     * Package-private, so instances come from CheckoutQuickAddCartPresenter_Factory, which also
     * injects mDataManager.
     */
    CheckoutQuickAddCartPresenter() {
    }

    /**
     * Only productId, skuId and skuIds go to the server; size and source are passed back unchanged
     * to addCart2SkuSuccess.
     */
    public void addCart2Sku(final String productId, final String skuId, final String size, List skuIds, final String source) {
        addExecute(mDataManager.addCart2Sku(productId, skuId, skuIds),

                new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New obj) {
                        if (obj.isSuccess()) {
                            // A successful envelope counts as added only when the errors list is
                            // null or empty; with several errors, only errors.get(0) is reported,
                            // so a second error never reaches the view.
                            if (((CartInfoBean) obj.getData()).getErrors() == null || ((CartInfoBean) obj.getData()).getErrors().size() == 0) {
                                mView.addCart2SkuSuccess(productId, skuId, size, source);
                            } else
                                mView.recDeliveryFailed(((CartInfoBean) obj.getData()).getErrors().get(0).getErrorCode(),((CartInfoBean) obj.getData()).getErrors().get(0).getErrorMsg());
                        } else {
                            // Envelope-level failure passes the server's retCode and retInfo
                            // straight to the view.
                            mView.recDeliveryFailed(obj.getRetCode(),obj.getRetInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors report empty code and message, and super.onError is not
                        // called here.
                        mView.recDeliveryFailed("", "");
                    }
                });

    }

    public void queryProductDetail(String language, String country, String productId, String skuId, String publisherId, String colListIds, final String vId, final String topageType) {
        addExecute(mDataManager.queryProductDetail(language, country, productId, skuId, publisherId, colListIds, false, vId, topageType),
                new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New obj) {
                        // A reply flagged as successful but carrying retCode CFS999999 is still
                        // treated as a failure and reports retInfo.
                        if (obj.isSuccess() && !TextUtils.equals(obj.getRetCode(), "CFS999999")) {
                            mView.setProductDetail(((ProductDetailBean) obj.getData()));
                        } else {
                            //获取商详接口失败
                            mView.setProductDetailFailed(obj.getRetInfo());
                        }
                    }
                });
    }

    /**
     * Only country, language and position are sent; skuBean, skuId and productId are passed back
     * to the view with the result.
     */
    public void queryProductSizeGuideBubble(final String country, final String language, final ProductDetailBean.SkuBean skuBean, int position, final String skuId, final String productId) {
        addExecute(mDataManager.queryProductSizeGuideBubble(country, language, position), new ResponseListener<BaseBean_New<SizeGuideBubbleResponse>>(mView) {
            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, then the view gets a null bubble
                // for the same SKU.
                super.onError(e);
                mView.setProductSizeGuideBubble(null, skuBean, skuId, productId);
            }

            @Override
            protected void onResponse(BaseBean_New obj) {
                if (obj.isSuccess()) {
                    mView.setProductSizeGuideBubble((SizeGuideBubbleResponse) obj.getData(), skuBean, skuId, productId);
                } else {
                    mView.setProductSizeGuideBubble(null, skuBean, skuId, productId);
                }
            }
        });
    }

    /**
     * skuQuantity is what gets sent, while qty is only passed back to modifyCart2SkuSuccess.
     */
    public void modifyCart2Sku(final String productId, final String skuId, final String qty, String skuQuantity, final String source) {
        addExecute(mDataManager.modifyCart2Sku(productId, skuId, skuQuantity),

                new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New obj) {
                        if (obj.isSuccess()) {
                            // Same error rule as addCart2Sku: an empty or null error list means
                            // success, and otherwise only the first error is shown.
                            if (((CartInfoBean) obj.getData()).getErrors() == null || ((CartInfoBean) obj.getData()).getErrors().size() == 0) {
                                mView.modifyCart2SkuSuccess(productId, skuId, qty, source);
                            } else
                                mView.recDeliveryFailed(((CartInfoBean) obj.getData()).getErrors().get(0).getErrorCode(),((CartInfoBean) obj.getData()).getErrors().get(0).getErrorMsg());
                        } else {
                            mView.recDeliveryFailed(obj.getRetCode(),obj.getRetInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.recDeliveryFailed("", "");
                    }
                });
    }

}
