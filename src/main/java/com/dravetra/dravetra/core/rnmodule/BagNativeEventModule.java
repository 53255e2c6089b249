/*
 * Exposes cart-page actions to React Native JavaScript, so each @ReactMethod can be called from
 * the bag and add-item screen scripts. Many methods act only when the current activity is a
 * BagReactActivity, forward to it, and otherwise do nothing. Calls that touch the UI are posted
 * with runOnUiThread because bridge methods do not run on the main thread. Cart arrays from
 * JavaScript go through convertOrderDetail into CartBean.DetailsBean lists, which then feed
 * checkout navigation, Branch and Adjust purchase events and GA reporting. Other methods open
 * login, order detail, add-item or product detail screens with FLAG_ACTIVITY_NEW_TASK.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.base.BaseReactJavaModule;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.DraveTraContentBean;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.checkout.CheckOutActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.usebutton.merchant.ButtonMerchant;
import com.usebutton.merchant.ButtonProduct;
import com.usebutton.merchant.ButtonProductCompatible;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BagNativeEventModule extends BaseReactJavaModule {

    public BagNativeEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this exact string, so renaming it breaks every call from
        // the scripts.
        return "KPXBAGMANAGER";
    }

    /**
     * command：弹框逻辑
     */
    @ReactMethod
    public void alertWithTitle(final String msg, final String titile, final ReadableArray strArray, final Callback callback) {
        // Only the title, the button labels and the callback reach the activity's clearAllCart;
        // msg is not passed on.
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BagReactActivity) getCurrentActivity()).clearAllCart(titile, strArray, callback);
                }
            });
        }
    }

    /**
     * command：修改bag数量
     */
    @ReactMethod
    public void BagListUpdateLocalBagQuantity(final Integer i) {
        // The Branch VIEW_CART event is sent before the activity check, so it is recorded even
        // when the bag screen is not in front.
        setBranchEventCustom(mContext, "VIEW_CART");
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).changeBagQuantity(i);
        }
    }

    /**
     * command：删除选中购物车产品
     */
    @ReactMethod
    public void CartListDeleteProductAlert(final Callback callback) {
        // Posted to the UI thread because deleteCart runs on the activity and answers through the
        // callback.
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BagReactActivity) getCurrentActivity()).deleteCart(callback);
                }
            });
        }
    }

    /**
     * command：boost-推荐商品商品被点击
     */
    @ReactMethod
    public void BagListDidSelectedProduct(ReadableMap productM, Integer prdType, Integer location) {
        // The product id is read as an int and turned into a string, so 42 becomes "42"; name,
        // price and location go to the activity unchanged.
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).goProductDetail(productM.getInt("productId") + "", productM.getString("productName"), productM.getString("newPrice"), location);
        }
    }

    /**
     * command：Toast tips
     */
    @ReactMethod
    public void ShowNativeToastMessage(final String msg, final int type) {
        // With no current activity nothing is shown. Type 0 shows a normal toast, 1 a success toast
        // and 2 a failure toast; any other type shows nothing.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    ToastUtil.showNormal_custom_time(getCurrentActivity(), msg, 2);
                } else if (type == 1) {
                    ToastUtil.showSuccess_custom_time(getCurrentActivity(), msg, 2);
                } else if (type == 2) {
                    ToastUtil.showFail_custom_time(getCurrentActivity(), msg, 2);
                }
            }
        });
    }

    /**
     * command：login
     */
    @ReactMethod
    public void BagListHandleLogin() {
        // The l_o_r and type extras are read by the login screen. NEW_TASK is needed because
        // mContext is not an activity.
        Intent in = new Intent(mContext, LoginNewActivity.class);
        in.putExtra("l_o_r", "0");
        in.putExtra("type", 2);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(in);
    }

    /**
     * command：checkout
     */
    @ReactMethod
    public void checkCartProduct(final ReadableArray cartProduct) {

        // The JavaScript rows are converted first, so the keys read below come from
        // convertOrderDetail's defaults when JavaScript left them out.
        List<CartBean.DetailsBean> detailsBeans = convertOrderDetail(cartProduct);

        setRecordReturn("bag", "bag_checkout");
        Bundle bundle = new Bundle();


        List<ProductSubscribeUtilParentBean.ProductSubscribeUtilBean> list = new ArrayList<>();
        List<DraveTraContentBean> eventDraveTraBean = new ArrayList<>();
        // Each cart row yields two parallel entries: one bean with product id and sku, and one
        // content bean using the sku as id, plus GA price and quantity.
        for (int i = 0; i < detailsBeans.size(); i++) {
            ProductSubscribeUtilParentBean.ProductSubscribeUtilBean bean = new ProductSubscribeUtilParentBean.ProductSubscribeUtilBean();
            bean.setProductId(detailsBeans.get(i).getId_product());
            bean.setProductSku(detailsBeans.get(i).getSku());
            list.add(bean);

            DraveTraContentBean draveTraBean = new DraveTraContentBean();
            draveTraBean.setId(detailsBeans.get(i).getSku());
            draveTraBean.setItem_price(detailsBeans.get(i).getGa_price());
            draveTraBean.setQuantity(detailsBeans.get(i).getQuantity());
            eventDraveTraBean.add(draveTraBean);
        }
        // The casts hold because both lists were created as ArrayList, which
        // putParcelableArrayList requires.
        bundle.putParcelableArrayList("draveTraContentBeans", (ArrayList<? extends Parcelable>) eventDraveTraBean);
        bundle.putParcelableArrayList("productSubscribeUtilBeans", (ArrayList<? extends Parcelable>) list);
        // Only the first product's image is passed, so the array must hold at least one entry or
        // get(0) throws IndexOutOfBoundsException.
        bundle.putString("img_url", detailsBeans.get(0).getImg_url());

        openActivity(CheckOutActivity.class, bundle);

    }

    /**
     * command：跳转订单详情页面
     */
    @ReactMethod
    public void BagListViewUnPaidOrder(Integer orderId) {
        Intent in = new Intent(mContext, OrderDetailReactActivity.class);
        // The order id is sent as a string, so 5071 becomes "5071", together with a fixed Unpaid
        // status.
        in.putExtra("o_Id", orderId + "");
        in.putExtra("status", "Unpaid");
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(in);
    }

    @ReactMethod
    public void BagPageLoadBegin() {
    }

    @ReactMethod
    public void firstDataFinish() {
        // Lets the bag activity take its timing once JavaScript reports that the first data has
        // loaded.
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).trackTime();
        }
    }

    /**
     * command：runningOffer
     */
    @ReactMethod
    public void BagListAddItemClicked(final Integer cartRuleId) {
        // Starts the add-item screen for the given cart rule id, using NEW_TASK because mContext
        // is not an activity.
        Intent in = new Intent(mContext, BagAddItemReactActivity.class);
        in.putExtra("cartRuleId", cartRuleId);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(in);
    }

    @ReactMethod
    public void ClearCartCache() {
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).clearCartCache();
        }
    }

    @ReactMethod
    public void cleanCouponData() {  //缓存
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).cleanCouponId();
        }
    }

    @ReactMethod
    public void cacheData(ReadableMap data) {  //缓存
        // Only a present, non-null cartCouponId is saved; otherwise nothing is stored.
        if (data.hasKey("cartCouponId") && !data.isNull("cartCouponId")) {
            if (getCurrentActivity() instanceof BagReactActivity) {
                ((BagReactActivity) getCurrentActivity()).saveCouponId(data.getString("cartCouponId"));
            }
        }
    }

    @ReactMethod
    public void getCacheDataWithKey(String key, final Callback callback) {  //缓存
        // Whatever key is passed, the activity's readCouponId answers through the callback.
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).readCouponId(callback);
        }
    }

    /**
     * command：showPrice
     */
    @ReactMethod
    public void showBagPrice(boolean isVideo, int num) {
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).showBagPrice(isVideo, num);
        }
    }

    /**
     * command：button
     */
    @ReactMethod
    public void buttonProductShow(ReadableArray products) {
        // Builds one Button product per array entry and reports them all as one cart view.
        List<ButtonProductCompatible> mButtonProducts = new ArrayList<>();
        int len = products.size();
        for (int i = 0; i < len; i++) {
            // Each entry is built inside its own try, so an entry with a missing key or an
            // unparsable price is dropped and the others are still reported.
            try {
                ButtonProduct productNode = new ButtonProduct();
                List<String> categories = new ArrayList<>();
                Map<String, String> attributes = new HashMap<>();
                // Every product gets the same fixed category and one attribute whose key is the
                // size and whose value is the color.
                categories.add("category");

                attributes.put(products.getMap(i).getString("size"), products.getMap(i).getString("color"));

                productNode.setId(products.getMap(i).getInt("productId") + "");
                productNode.setCategories(categories);
                productNode.setName(products.getMap(i).getString("productName"));
                // The currency is fixed at USD and the value below is the price string with its
                // point removed.
                productNode.setCurrency("USD");
                // The decimal point is removed before parsing, so "12.99" becomes 1299.
                productNode.setValue(Integer.parseInt(products.getMap(i).getString("gaPrice").replace(".", "")));
                productNode.setQuantity(products.getMap(i).getInt("quantity"));
                productNode.setAttributes(attributes);

                mButtonProducts.add(productNode);

            } catch (Exception ignored) {
            }
        }

        // The list is reported even when the array was empty or every entry was dropped.
        ButtonMerchant.activity().cartViewed(mButtonProducts);
    }


    /**
     * command：checkCommercerGa
     */
    @ReactMethod
    public void checkGaProduct(ReadableArray orders) {

        // The converted rows go to the bag activity's checkGaProduct; nothing happens when another
        // screen is in front.
        List<CartBean.DetailsBean> detailsBeans = convertOrderDetail(orders);
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).checkGaProduct(detailsBeans);
        }
    }

    /**
     * command：checkActionEvent
     */
    @ReactMethod
    public void checkoutActionEvent(ReadableArray orders) {
        // Order matters to nothing downstream here: a Branch purchase event first, then a fixed
        // Adjust event, then the activity's GA checkout only when the bag is in front.
        List<CartBean.DetailsBean> detailsBeans = convertOrderDetail(orders);

        setPurchase(detailsBeans);
        Adjust.trackEvent(new AdjustEvent("o11h2i"));
        if (getCurrentActivity() instanceof BagReactActivity) {
            ((BagReactActivity) getCurrentActivity()).gaCheckout();
        }
    }

    /**
     * command：GA
     */
    @ReactMethod
    public void addGAProductAddBag(String productId, String productName, String productPrice, int add_num, int location) {
        // Category and variant are fixed strings, and the label is "Product_" plus the name, so
        // "Dress" gives "Product_Dress".
        setGAProductAddBag(productId, productName, "category", "variant", productPrice, add_num, location, "BagActivity", "ECO_App_Bag", "Product_" + productName);
    }

    @ReactMethod
    public void reduceGAProductBag(String productId, String productName, String productPrice, int add_num, int location) {
        // Mirrors the add call with the same fixed strings, sent through the remove helper
        // instead.
        setGAProductRemoveBag(productId, productName, "category", "variant", productPrice, add_num, location, "BagActivity", "ECO_App_Bag", "Product_" + productName);
    }

    @ReactMethod
    public void deleteGAProductBag(ReadableMap delproduct, int location) {
        // Only the return marker is recorded; the product map and location are not read.
        setRecordReturn("bag", "bag_delete");
    }

    /**
     * command：根据 code 上报购物车及 addItem 页面的 GA 事件
     */
    @ReactMethod
    public void bagGAEvent(ReadableMap data) {
        // Codes 2 to 19 each map to one GA call; any other code, 0 and 1 included, sends nothing.
        switch (data.getInt("code")) {
            case 2:
                setGACommon("App_Bag", "Impression", "unpaidOrder", true);
                break;
            case 3:
                setGACommon("App_Bag", "Click", "unpaidOrder", false);
                break;
            case 4:
                setGACommon("App_Bag", "Impression", "Add-onItem", true);
                break;
            case 5:
                setGACommon("App_Bag", "Click", "Add-onItem", false);
                break;
            case 6:
                setGACommon("App_Bag", "Click", "btnCouponAvailable", false);
                break;
            case 7:
                setGACommon("App_Bag", "Click", "btnTotalPrice", false);
                break;
            case 8:
                // The error text is appended to the label, so error "stock" gives
                // "BeginCheckoutError_stock".
                setGACommon("App_Bag", "View", "BeginCheckoutError_" + data.getString("error"), true);
                break;
            case 9:
                setGACommon("App_Bag", "View", "ValidCoupon", true);
                break;
            case 10:
                // The coupon name becomes part of the label, as in "Coupon_" plus the name.
                setGACommon("App_Bag", "Select", "Coupon_" + data.getString("couponName"), false);
                break;
            case 11:
                setGACommon("App_AddItem", "Open", "AddtoBag_ChooseSize", false);
                break;
            case 12:
                setGACommon("App_AddItem", "Click", "btn_" + data.getString("btnName"), false);
                break;
            case 13:
                // The price loses its $ sign, so "$19.99" becomes "19.99", and the position is
                // made 1-based, so JavaScript position 0 is sent as 1.
                setGAProductShow(data.getString("productId"), data.getString("productName"),
                        data.getString("category"), "variant", data.getString("newPrice").replace("$", ""),
                        1 + data.getInt("position"), "Collections_ADD_ITEM", "ECO_App_AddItem", "Product_" + data.getString("productName"));
                break;
            case 14:
                // Unlike the impression case, the position is passed unchanged, next to a fixed 1.
                setGAProductClick(data.getString("productId"), data.getString("productName"),
                        data.getString("category"), "variant", data.getString("newPrice").replace("$", ""),
                        1, data.getInt("position"), "Collections_ADD_ITEM", "ECO_App_AddItem", "Product_" + data.getString("productName"));
                break;
            case 15:
                setGACommon("App_AddItem", "Click", "sort_" + data.getString("sortRule"), false);
                break;
            case 16:
                setGACommon("App_AddItem", "Click", "filter_" + data.getString("filterRule"), false);
                break;
            case 17:
                setGACommon("App_AddItem", "Click", "category_" + data.getString("categoryRule"), false);
                break;
            case 18:
                // Same price handling as above, with fixed category and variant strings and a
                // fixed 1 before the position.
                setGAProductAddItem(data.getString("productId"), data.getString("productName"),
                        "category", "variant", data.getString("newPrice").replace("$", ""),
                        1, data.getInt("position"), "ECO_App_AddItem", "Product_" + data.getString("productName"));
                break;
            case 19:
                setGACommon("App_AddItem", "View", "QuickAddToCart_Success", true);
                break;
            default:
                break;
        }
    }

    @ReactMethod
    public void goToProductDetail(String productId) {
        // The current activity serves as the context here, and the product id goes in as the p_id
        // extra.
        Intent in = new Intent(getCurrentActivity(), ProductDetailActivity.class);
        in.putExtra("p_id", productId);
        in.putExtra("is_b_a_f", true);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getCurrentActivity().startActivity(in);
    }

    /**
     * command：下单页
     */

    @Override
    protected void setGAStartCheckout(List<GAProductBean> gaProductBeans, String coupon, String list) {

        // requireNonNull throws NullPointerException when no activity is current, so nothing is
        // sent then; the tracker comes from the App instance.
        Activity currentActivity = mContext.getCurrentActivity();
        Objects.requireNonNull(currentActivity);
        Tracker mTracker = ((App) currentActivity.getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // All products are reported as checkout step 1 under the given list name.
        ProductAction productAction = new ProductAction("checkout")
                .setProductActionList(list)
                .setCheckoutStep(1)
                .setCheckoutOptions("Option");

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setProductAction(productAction)
                .setCategory("ecommerce")
                .setAction("begin_checkout");

        // Position is the zero-based index, and every product carries the same coupon code and the
        // fixed brand.
        for (int i = 0; i < gaProductBeans.size(); i++) {
            GAProductBean bean = gaProductBeans.get(i);
            Product product = new Product()
                    .setId(bean.getId_product())
                    .setName(bean.getName())
                    .setBrand("DRAVETRA")
                    .setCategory(bean.getCategory())
                    .setVariant(bean.getColor())
                    .setPrice(bean.getGa_price())
                    .setCouponCode(coupon)
                    .setQuantity(bean.getQuantity())
                    .setPosition(i);
            builder.addProduct(product);
        }

        mTracker.send(builder.build());
    }


    /**
     * Always returns one bean per input entry, even when the entry is null or has missing keys, so
     * the list size matches the array; a null array gives an empty list. Only the wishlist flag,
     * product id, sku, quantity, ga price, name, color, size and image URL are copied. Product id and productAttributeId are
     * read as ints and stored as strings, so 123 becomes "123".
     */
    private List<CartBean.DetailsBean> convertOrderDetail(ReadableArray orders) {
        // Rows are copied key by key, and a key that is absent or null leaves that field at the
        // bean's default.
        List<CartBean.DetailsBean> details = new ArrayList<>();
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                CartBean.DetailsBean bean = new CartBean.DetailsBean();
                ReadableMap datas = orders.getMap(i);
                if (datas != null && datas.hasKey("wishListFlag") && !datas.isNull("wishListFlag")) {
                    bean.setWishlist(datas.getBoolean("wishListFlag"));
                }
                if (datas != null && datas.hasKey("productId") && !datas.isNull("productId")) {
                    bean.setId_product(datas.getInt("productId") + "");
                }
                if (datas != null && datas.hasKey("productAttributeId") && !datas.isNull("productAttributeId")) {
                    bean.setSku(datas.getInt("productAttributeId") + "");
                }
                if (datas != null && datas.hasKey("quantity") && !datas.isNull("quantity")) {
                    bean.setQuantity(datas.getInt("quantity"));
                }
                if (datas != null && datas.hasKey("gaPrice") && !datas.isNull("gaPrice")) {
                    bean.setGa_price(datas.getString("gaPrice"));
                }
                if (datas != null && datas.hasKey("productName") && !datas.isNull("productName")) {
                    bean.setName(datas.getString("productName"));
                }
                if (datas != null && datas.hasKey("color") && !datas.isNull("color")) {
                    bean.setColor(datas.getString("color"));
                }
                if (datas != null && datas.hasKey("size") && !datas.isNull("size")) {
                    bean.setSize(datas.getString("size"));
                }
                if (datas != null && datas.hasKey("imageUrl") && !datas.isNull("imageUrl")) {
                    bean.setImg_url(datas.getString("imageUrl"));
                }
                details.add(bean);
            }
        }
        return details;
    }

    public void setPurchase(List<CartBean.DetailsBean> orders) {
        try {
            // A null or empty list sends nothing.
            if (orders != null && !orders.isEmpty()) {
                List<BranchUniversalObject> branchList = new ArrayList<BranchUniversalObject>();
                List<DraveTraContentBean> draveTraContentBeans = new ArrayList<>();
                BranchUniversalObject bio;
                for (CartBean.DetailsBean bean : orders) {
                    DraveTraContentBean draveTraBean = new DraveTraContentBean();
                    draveTraBean.setId(bean.getSku());
                    draveTraBean.setItem_price(bean.getGa_price());
                    draveTraBean.setQuantity(bean.getQuantity());
                    draveTraContentBeans.add(draveTraBean);

                    // The price must parse as a double; a null or non-numeric gaPrice throws, the
                    // catch below takes it, and no Branch event is sent for the whole list.
                    bio = new BranchUniversalObject()
                            .setContentMetadata(new ContentMetadata().setPrice(Double.parseDouble(bean.getGa_price()), CurrencyType.USD)
                                    .setProductBrand("dravetra")
                                    .setProductName(bean.getName())
                                    .setSku(bean.getSku())
                                    .setProductVariant(bean.getColor() + "/" + bean.getSize())
                                    .setQuantity(Double.parseDouble("" + bean.getQuantity())));

                    branchList.add(bio);
                }
                // One INITIATE_PURCHASE event carries every item; the zeros and empty strings fill
                // the helper's remaining arguments.
                setBranchEventCommerce_purchase(mContext, BRANCH_STANDARD_EVENT.INITIATE_PURCHASE, branchList,
                        "", "INITIATE_PURCHASE", 0.0, 0.0, 0.0, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
