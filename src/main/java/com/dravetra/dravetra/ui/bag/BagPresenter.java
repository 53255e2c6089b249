/*
 * Runs the bag screen's server calls for a BagContract.View. Each request method hands a
 * DataManager call and a ResponseListener to addExecute, and the listener turns the reply into one
 * view callback with a success flag. Extra arguments such as position, change_type and type are
 * echoed back unchanged, so the view can match a reply to the row or context that asked. getCart
 * is the only method that saves values locally from an unsuccessful reply. checkCartProduct is the
 * only one that reports errors as a normal callback.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.bean.UnPaidOrderBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import javax.inject.Inject;

public class BagPresenter extends BaseAbsPresenter<BagContract.View> implements BagContract.Presenter {

    /**
     * The presenter is built through a no-argument constructor; mDataManager is filled in
     * afterwards by field injection, so it is still unset here.
     */
    @Inject
    BagPresenter() {
    }

    /**
     * This and the next four methods forward directly to mDataManager without caching anything.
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
    public void saveBagQuantity(int bag_count) {
        mDataManager.saveBagQuantity(bag_count);
    }

    @Override
    public String readCartNull() {
        return mDataManager.readCartNull();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void isShowAfterPay(String user_token, String cart_id) {
        // The afterpay option is shown only for a successful reply that carries data; any other
        // reply sends false and null.
        addExecute(mDataManager.LiveChatOrWeChat(user_token, cart_id), new ResponseListener<BaseBean_New<LiveChatOrAfterPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<LiveChatOrAfterPayBean> bean) {
                if (!bean.isSuccess() || bean.getData() == null) {
                    mView.isShowAfterpay(false, null);
                } else {
                    mView.isShowAfterpay(true, bean.getData());
                }
            }
        });
    }

    @Override
    public void getProductDetailRecommendProduct(String user_token, String product_id, String cate_id) {
        addExecute(mDataManager.getProductDetailRecommendProduct(user_token, product_id, cate_id), new ResponseListener<BaseBean_New<RecommendProductParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<RecommendProductParentBean> bean) {
                // All three levels must be present, so a successful reply whose data or list is
                // null still reports false.
                if (!bean.isSuccess() || bean.getData() == null || bean.getData().getList() == null) {
                    mView.setRecommendProduct(false, null);
                } else {
                    mView.setRecommendProduct(true, bean.getData().getList());
                }
            }
        });
    }

    @Override
    public void getUnPaidOrder(String user_token, final int type) {
        addExecute(mDataManager.getUnPaidOrder(user_token), new ResponseListener<BaseBean_New<UnPaidOrderBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<UnPaidOrderBean> bean) {
                // On failure the server's retInfo text goes to the view; on success the message is
                // the empty string. type is passed through unchanged.
                if (!bean.isSuccess() || bean.getData() == null) {
                    mView.setUnPaidOrderInfo(false, null, bean.getRetInfo(), type);
                } else {
                    mView.setUnPaidOrderInfo(true, bean.getData(), "", type);
                }
            }
        });
    }

    @Override
    public void getCart(String user_token, String cart_id) {
        addExecute(mDataManager.getCart(user_token, cart_id), new ResponseListener<BaseBean<CartBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<CartBean> cartBeanBaseBean) {
                // There are three outcomes. Success shows the cart. Code 10002 stores the cart's
                // total quantity and its category id, then switches the view to recommendations,
                // which requires that reply to carry data. Any other code goes through onError as
                // a ServerException with the server message.
                if (cartBeanBaseBean.isSuccess()) {
                    mView.setCart(cartBeanBaseBean.getData());
                } else if (cartBeanBaseBean.getCode() == 10002) {
                    mDataManager.saveBagQuantity(cartBeanBaseBean.getData().getCart_quantity_total());
                    mDataManager.saveCartNull(cartBeanBaseBean.getData().getId_category());
                    mView.showProductRecommend(cartBeanBaseBean.getData());
                } else {
                    onError(new ServerException(cartBeanBaseBean.getMessage()));
                }
            }
        });
    }

    @Override
    public void modifyCart(String user_token, String id_cart, int qty, String change_type, String id_product, String id_color, String id_size, String id_product_attribute, int position) {
        // change_type and position are captured by the listener and returned with the message, so
        // the view can update the row it asked about.
        addExecute(mDataManager.modifyCart(user_token, id_cart, qty, change_type, id_product, id_color, id_size, id_product_attribute), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean cartBean) {
                if (cartBean.isSuccess()) {
                    mView.modifyCart(cartBean.getMessage(), true, change_type, position);
                } else {
                    mView.modifyCart(cartBean.getMessage(), false, change_type, position);
                }
            }
        });
    }

    @Override
    public void delCartProduct(String user_token, String id_cart, String id_product, String id_system_attribute, int position, int change_type) {
        addExecute(mDataManager.delCartProduct(user_token, id_cart, id_product, id_system_attribute), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean baseBean) {
                // On success cleanBagQuantity runs before the view callback, so that call has
                // completed by the time the view reacts.
                if (baseBean.isSuccess()) {
                    mDataManager.cleanBagQuantity();
                    mView.delCartProduct(baseBean.getMessage(), true, position, change_type);
                } else {
                    mView.delCartProduct(baseBean.getMessage(), false, position, change_type);
                }
            }
        });
    }

    @Override
    public void delCoupon(String user_token, String id_cart, String id_cart_rule) {
        addExecute(mDataManager.delCoupon(user_token, id_cart, id_cart_rule), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    mView.delCoupon(baseBean.getMessage(), true);
                } else {
                    mView.delCoupon(baseBean.getMessage(), false);
                }
            }
        });
    }

    @Override
    public void getProductDialogDetail(String user_token, String product_id, String color, String size) {
        addExecute(mDataManager.getProductDialogDetail(user_token, product_id, color, size), new ResponseListener<BaseBean<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<ProductDetailBean> productDetailBeanBaseBean) {
                // The data is forwarded on failure too, so the view must check the flag before
                // using it.
                if (productDetailBeanBaseBean.isSuccess()) {
                    mView.showProductDialog(true, productDetailBeanBaseBean.getMessage(), productDetailBeanBaseBean.getData());
                } else {
                    mView.showProductDialog(false, productDetailBeanBaseBean.getMessage(), productDetailBeanBaseBean.getData());
                }
            }
        });

    }

    @Override
    public void changeCartProduct(String user_token, String id_cart, String id_product, String product_color_id, String product_size_id, String product_qty) {
        addExecute(mDataManager.changeCartProduct(user_token, id_cart, id_product, product_color_id, product_size_id, product_qty), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    mView.isUpdateSuccess(true, baseBean.getMessage());
                } else {
                    mView.isUpdateSuccess(false, baseBean.getMessage());
                }
            }
        });
    }

    @Override
    public void getCollectionAndDelete(String user_token, String id_cart, String id_product, String id_system_attribute, int position) {
        addExecute(mDataManager.getCollectionAndDelete(user_token, id_cart, id_product, id_system_attribute), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean baseBean) {
                // id_product is returned along with position, letting the view identify the
                // product as well as the row.
                if (baseBean.isSuccess() == true) {
                    mView.setCollectionAndDelete(true, baseBean.getMessage(), position, id_product);
                } else {
                    mView.setCollectionAndDelete(false, baseBean.getMessage(), position, id_product);
                }
            }
        });
    }

    @Override
    public void delOutProduct(String user_token, String id_cart) {
        addExecute(mDataManager.delOutProduct(user_token, id_cart), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean baseBean) {
                // The success flag and message go to the view as they are, with no branching.
                mView.deleteOutProduct(baseBean.isSuccess(), baseBean.getMessage());
            }
        });
    }

    @Override
    public void checkCartProduct(String user_token, String cartId) {
        // The first argument is the fixed string "deleteAndCheck", passed as given to the data
        // manager.
        addExecute(mDataManager.checkCartProduct("deleteAndCheck", user_token, cartId), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    mView.checkCartProduct(true, baseBean.getMessage());
                } else {
                    mView.checkCartProduct(false, baseBean.getMessage());
                }
            }
            // A failed request also reaches the view, as checkCartProduct with false and an empty
            // message, so both reply and error end in the same callback.
            @Override
            public void onError(Throwable e) {
                mView.checkCartProduct(false,"");
            }
        });
    }
}
