/*
 * Connects the product detail screen to the data layer. Each request method passes a DataManager
 * call to addExecute along with a ResponseListener bound to mView, and that listener's onResponse
 * turns the reply into one view callback. Most handlers treat a reply as usable only when
 * isSuccess holds and, where they check, when its data and list are non-null; otherwise they call
 * the view with false and null or send the message to onError. Cart id, bag count and the live
 * chat flag are also written back through DataManager, so later reads such as readBagQuantity see
 * them.
 */
package com.dravetra.dravetra.ui.detail;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommonUrlBean;
import com.dravetra.dravetra.core.bean.FilterNewSizeParentBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.List;

import javax.inject.Inject;

public class ProductDetailPresenter extends BaseAbsPresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    /**
     * Takes no arguments, so mDataManager must be set by field injection after construction before
     * any method here is called.
     */
    @Inject
    ProductDetailPresenter() {
    }

    /**
     * These readers return stored values from DataManager without a request; readUserCartId and
     * readBagQuantity return what modifyCart last saved on success.
     */
    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public int readBagQuantity() {
        return mDataManager.readBagQuantity();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    /**
     * Loads one page of reviews for product_id, with pageNo passed through as a string; a failed
     * reply becomes a ServerException carrying getRetInfo and goes to the listener's onError.
     */
    @Override
    public void getComment(String product_id, String email, String pageNo) {
        addExecute(mDataManager.getComment(product_id, "", pageNo),
                new ResponseListener<BaseBean_New<CommentNewBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommentNewBean> bean) {
                        if (bean.isSuccess()) {
                            mView.setProductReview(bean.getData());
                        } else {
                            onError(new ServerException(bean.getRetInfo()));
                        }
                    }
                });
    }

    /**
     * loadMore is not sent to the server; the listener captures it and returns it with the data so
     * the view knows which call the result answers. The BaseBean wrapper carries its error text in
     * getMessage, not getRetInfo.
     */
    @Override
    public void getProductDetail(String productId, String language, String token, String utm_source, boolean loadMore) {
        addExecute(mDataManager.getProductDetail(productId, language, token, utm_source),
                new ResponseListener<BaseBean<ProductDetailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean<ProductDetailBean> bean) {
                        if (bean.isSuccess()) {
                            mView.setProductDetail(bean.getData(), loadMore);
                        } else {
                            onError(new ServerException(bean.getMessage()));
                        }

                    }
                });

    }

    @Override
    public void getProductSizeGuide(String productName, String language) {
        addExecute(mDataManager.getProductSizeGuide(productName, language),
                new ResponseListener<BaseBean_New<ProductSizeGuideBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<ProductSizeGuideBean> bean) {
                        if (bean.isSuccess()) {
                            mView.setProductSizeGuide(bean.getData());
                        } else {
                            onError(new ServerException(bean.getRetInfo()));

                        }

                    }
                });

    }

    /**
     * On success the returned cart id and total quantity are saved before the view is told, so
     * readUserCartId and readBagQuantity already give the new values when cartAdd runs. On failure
     * nothing is saved, and cartAdd gets the quantity from the reply if data came back, else the
     * stored count: a rejected add with no data and a stored count of 3 calls cartAdd(message, 3,
     * false).
     */
    @Override
    public void modifyCart(String id_cart, String token, int id_product, String id_product_attribute, String product_color, String product_size, String product_say, String product_qty) {
        addExecute(mDataManager.modifyCart(id_cart, token, id_product, id_product_attribute, product_color, product_size, product_say, product_qty),
                new ResponseListener<BaseBean<CartBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean<CartBean> bean) {
                        if (bean.isSuccess()) {
                            mDataManager.saveUserCartId(bean.getData().getId_cart());
                            mDataManager.saveBagQuantity(bean.getData().getCart_quantity_total());
                            mView.cartAdd(bean.getMessage(), bean.getData().getCart_quantity_total(), true);
                        } else {
                            mView.cartAdd(bean.getMessage(), bean.getData() != null ? bean.getData().getCart_quantity_total() : mDataManager.readBagQuantity(), false);

                        }

                    }
                });
    }

    /**
     * updateFlag must be non-null because equals is called on it; "1" maps to true and any other
     * value to false, so flag "0" gives setProductReviewSupport(data, false, position). position
     * is echoed so the view can update that review row.
     */
    public void setReviewSupport(String reviewId, String updateFlag, String token, int position) {
        addExecute(mDataManager.setReviewSupport(reviewId, updateFlag, token),
                new ResponseListener<BaseBean_New<Boolean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Boolean> bean) {
                        if (bean.isSuccess()){
                            if (updateFlag.equals("1")) {
                                mView.setProductReviewSupport(bean.getData(),true,position);
                            }else {
                                mView.setProductReviewSupport(bean.getData(),false,position);
                            }
                        }else {
                            onError(new ServerException(bean.getRetInfo()));
                        }

                    }
                });

    }

    public void postBranch(String branchUrl, String token) {
        addExecute(mDataManager.postBranch(branchUrl, token),
                new ResponseListener<BaseBean>(mView) {
                    @Override
                    protected void onResponse(BaseBean bean) {
                    }
                });

    }


    /**
     * A failed reply or a successful one with no data both give isShowAfterpay(false, null), so on
     * the response path the view gets an answer either way and onError is not used.
     */
    @Override
    public void isShowAfterPay(String localeName, String countryId) {
        addExecute(mDataManager.LiveChatOrWeChat(localeName, countryId),
                new ResponseListener<BaseBean_New<LiveChatOrAfterPayBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<LiveChatOrAfterPayBean> bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            mView.isShowAfterpay(true, bean.getData());
                        } else {
                            mView.isShowAfterpay(false, null);
                        }
                    }
                });
    }

    /**
     * Needs success, non-null data and a non-null list; an empty list still counts as a result and
     * is passed on with true.
     */
    @Override
    public void getProductDetailRecommendProduct(String language, String productId, String token) {
        addExecute(mDataManager.getProductDetailRecommendProduct(language, productId, token),
                new ResponseListener<BaseBean_New<RecommendProductParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<RecommendProductParentBean> bean) {
                        if (bean.isSuccess() && bean.getData() != null && bean.getData().getList() != null) {
                            mView.setRecommendProduct(true, bean.getData().getList());
                        } else {
                            mView.setRecommendProduct(false, null);
                        }
                    }
                });
    }

    /**
     * Only the exact string "1" turns the service entry on. That value is cached with
     * saveLiveChatDataProduct so isShowService_preLoad can skip the request; any other answer or a
     * failure hides the entry and calls cleanLiveChatDataProduct.
     */
    @Override
    public void isShowService(String language,String authorization) {
        addExecute(mDataManager.isShowService(language,authorization),
                new ResponseListener<BaseBean_New<String>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<String> bean) {
                        if (bean.isSuccess() && !TextUtils.isEmpty(bean.getData()) && bean.getData().equals("1")) {
                            mView.isShowService(true);
                            mDataManager.saveLiveChatDataProduct(bean.getData());
                        } else {
                            mView.isShowService(false);
                            mDataManager.cleanLiveChatDataProduct();
                        }
                    }
                });
    }

    /**
     * Asks the server only when nothing is cached. A cached "1" shows the entry with no request;
     * any other cached text calls nothing, and the view keeps its current state.
     */
    public void isShowService_preLoad(String language,String authorization) {
        if(TextUtils.isEmpty(mDataManager.LiveChatDataProduct())) {
            isShowService(language, authorization);
        } else {
            if (mDataManager.LiveChatDataProduct().equals("1")) {
                mView.isShowService(true);
            }
        }
    }

    /**
     * productBean and loadMore are not sent; they are carried through to setSubscribeInfo so the
     * view can continue with the product it was showing. Here an empty list is reported as false.
     */
    @Override
    public void getSubscribeInfo(String token, String language, ProductDetailBean productBean, boolean loadMore) {
        addExecute(mDataManager.checkProductSubscribeInfo(token, language),
                new ResponseListener<BaseBean_New<ProductSubscribeInfoParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<ProductSubscribeInfoParentBean> bean) {
                        if (bean.isSuccess() && bean.getData() != null && bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
                            mView.setSubscribeInfo(true, bean.getData(), productBean, loadMore);
                        } else {
                            mView.setSubscribeInfo(false, null, productBean, loadMore);
                        }
                    }
                });
    }

    /**
     * Inside the listener, bean is the response and hides the request parameter of the same name.
     * sku is echoed back so the view knows which item the result is for, and getRetInfo is passed
     * on both success and failure.
     */
    @Override
    public void subscribeSku(String token, ProductSubscribeUtilParentBean bean, String sku) {
        addExecute(mDataManager.subscribeSku(token, bean),
                new ResponseListener<BaseBean_New>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New bean) {
                        if (bean.isSuccess()) {
                            mView.setSubscribeResult(true, sku, bean.getRetInfo());
                        } else {
                            mView.setSubscribeResult(false, sku, bean.getRetInfo());
                        }
                    }
                });
    }

    /**
     * A failed reply reaches the view as setShippingInfo(null), so the view must accept null.
     */
    @Override
    public void getShippingInfo(String goal) {
        addExecute(mDataManager.getShippingInfo(goal),
                new ResponseListener<BaseBean_New<CommonUrlBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommonUrlBean> bean) {
                        if (bean.isSuccess()) {
                            mView.setShippingInfo(bean.getData());
                        } else {
                            mView.setShippingInfo(null);
                        }
                    }
                });
    }

    /**
     * On success the banner text and cart rule list are taken from the data; getRetInfo is passed
     * in both branches so a failure message can be shown.
     */
    @Override
    public void getCouponInfo(String token) {
        addExecute(mDataManager.getCouponInfo(token),
                new ResponseListener<BaseBean_New<ProductDetailCouponInfoParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<ProductDetailCouponInfoParentBean> bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            mView.setCouponInfo(true, bean.getData().getBannerDesc(), bean.getData().getCartRuleDtos(), bean.getRetInfo());
                        } else {
                            mView.setCouponInfo(false, null, null, bean.getRetInfo());
                        }
                    }
                });
    }

    /**
     * isAdd chooses add or remove on the server and comes back with position so the view can flip
     * that item's state; success reports an empty message and failure the server's getRetInfo.
     */
    @Override
    public void addOrCancelWish(String token, String product_id, boolean isAdd, int position) {
        addExecute(mDataManager.addOrCancelWish(token, product_id, isAdd),
                new ResponseListener<BaseBean_New<FilterNewSizeParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<FilterNewSizeParentBean> bean) {
                        if (bean.isSuccess()) {
                            mView.setWishResult(true, isAdd, position, "");
                        } else {
                            mView.setWishResult(false, isAdd, position, bean.getRetInfo());
                        }
                    }
                });
    }

    /**
     * A missing or empty list is reported as false with null ids, and productBean is returned
     * unchanged for the view to continue with.
     */
    @Override
    public void getShopifyIds(String token, List<String> skus, ProductDetailBean productBean) {
        addExecute(mDataManager.getShopifyIds(token, skus),
                new ResponseListener<BaseBean_New<ShopifyIdParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<ShopifyIdParentBean> bean) {
                        if (bean.isSuccess() && bean.getData() != null && bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
                            mView.setShopifyIds(true, bean.getData().getList(), productBean);
                        } else {
                            mView.setShopifyIds(false, null, productBean);
                        }
                    }
                });
    }

    /**
     * Stored profile values, read without a request.
     */
    public String readNickName() {
        return mDataManager.readNickName();
    }

    public String readUserEmail() {
        return mDataManager.readUserEmail();
    }
}
