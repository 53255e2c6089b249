/*
 * Base for React Native bridge modules that report shop events to Google Analytics and Branch and
 * start Android activities from the bridge. Each Analytics method looks up the app tracker through
 * the application context, builds one event and sends it at once. Most of these events carry one
 * Product with brand DRAVETRA plus a ProductAction. No state is kept between calls. The React
 * context passed in is stored in mContext and used both to reach the App instance and as the
 * Context for starting activities.
 */
package com.dravetra.dravetra.core.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;

import java.util.List;

public class BaseReactJavaModule extends ReactContextBaseJavaModule {

    /**
     * Holds the ReactApplicationContext from the constructor. It is the Context used for tracker
     * lookup and startActivity.
     */
    protected ReactContext mContext;

    public BaseReactJavaModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return null;
    }

    public void setRecordReturn(String object, String action){
        // The cast requires the application object to be App, or it throws ClassCastException.
        // Event value is fixed at 1 and the action at click.
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(object)
                .setAction("click")
                .setLabel(action)
                .setValue(1L)
                .build());
    }

    /**
     * setGAProductClick
     * @param objId
     * @param name
     * @param desc
     * @param itemCode
     * @param price
     * @param quantity
     * @param position
     * @param productActionList
     * @param object
     * @param action
     */
    protected void setGAProductClick(String objId, String name, String desc, String itemCode, String price, int quantity, int position, String productActionList, String object, String action){
        // The tracker is looked up again on every call; nothing is cached in this module.
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        // price is parsed with Double.valueOf. For example, "19.99" becomes 19.99. A null price
        // throws NullPointerException, and text that is not a number throws NumberFormatException;
        // either way no event is sent. The brand is always "DRAVETRA".
        Product product = new Product()
                .setId(objId)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(desc)
                .setVariant(itemCode)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(position);
        // Product action is click, tagged with productActionList. The event action is Click, with
        // a capital C, unlike setRecordReturn.
        ProductAction productAction = new ProductAction("click")
                .setProductActionList(productActionList);
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(object)
                .setAction("Click")
                .setLabel(action)
                .build());
    }

    /**
     * setGAStartCheckout
     * @param listBeans
     * @param coupon_code
     * @param productActionList
     */
    protected void setGAStartCheckout(List<GAProductBean> listBeans, String coupon_code, String productActionList){
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        // Fixed to checkout step 1 with option text Option; this one action covers every product
        // added below.
        ProductAction productAction = new ProductAction("checkout")
                .setProductActionList(productActionList)
                .setCheckoutStep(1)
                .setCheckoutOptions("Option");
        // Event category ecommerce and action begin_checkout are fixed, so the caller chooses only
        // the list name, the coupon and the products.
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setProductAction(productAction)
                .setCategory("ecommerce")
                .setAction("begin_checkout");
        // Positions come from the list index starting at 0: two beans get positions 0 and 1, and
        // each gets the same coupon_code. An empty list still sends a checkout event with no
        // products, and a null list throws before anything is sent.
        for (int j = 0; j < listBeans.size(); j++) {
            GAProductBean bean = listBeans.get(j);
            Product product = new Product()
                    .setId(bean.getId_product())
                    .setName(bean.getName())
                    .setBrand("DRAVETRA")
                    .setCategory(bean.getCategory())
                    .setVariant(bean.getColor())
                    .setPrice(bean.getGa_price())
                    .setCouponCode(coupon_code)
                    .setQuantity(bean.getQuantity())
                    .setPosition(j);
            eventBuilder.addProduct(product);
        }
        // One hit carries all the products, in list order.
        mTracker.send(eventBuilder.build());
    }

    /**
     * setGAProductRemoveBag
     * @param objId
     * @param name
     * @param desc
     * @param itemCode
     * @param price
     * @param object
     * @param action
     */
    protected void setGAProductRemoveBag(String objId, String name, String desc, String itemCode, String price, int quantity, int position, String productActionList, String object, String action){
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        // Product fields are built the same way as in setGAProductClick, with the caller's
        // quantity and position.
        Product product = new Product()
                .setId(objId)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(desc)
                .setVariant(itemCode)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(position);
        // Product action remove with no list name, paired with event action Delete.
        ProductAction productAction = new ProductAction("remove");
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(object)
                .setAction("Delete")
                .setLabel(action)
                .build());
    }

    /**
     * setGAProductAddBag
     * @param objId
     * @param name
     * @param desc
     * @param itemCode
     * @param price
     * @param object
     * @param action
     */
    protected void setGAProductAddBag(String objId, String name, String desc, String itemCode, String price, int quantity, int position, String productActionList, String object, String action){
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        Product product = new Product()
                .setId(objId)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(desc)
                .setVariant(itemCode)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(position);
        // Product action add with the list name attached; the event action is AddToCart.
        ProductAction productAction = new ProductAction("add")
                .setProductActionList(productActionList);
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(object)
                .setAction("AddToCart")
                .setLabel(action)
                .build());
    }

    /**
     * setGAProductAddItem
     * @param objId
     * @param name
     * @param desc
     * @param itemCode
     * @param price
     * @param object
     * @param action
     */
    protected void setGAProductAddItem(String objId, String name, String desc, String itemCode, String price, int quantity, int position, String object, String action){
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        Product product = new Product()
                .setId(objId)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(desc)
                .setVariant(itemCode)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(position);
        // Product action add with no list name; the event action is QuickAddToCart.
        ProductAction productAction = new ProductAction("add");
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(object)
                .setAction("QuickAddToCart")
                .setLabel(action)
                .build());
    }

    /**
     * setGAProductAddToCart
     * @param objId
     * @param name
     * @param desc
     * @param itemCode
     * @param price
     * @param object
     * @param action
     */
    protected void setGAProductAddToCart(String objId, String name, String desc, String itemCode, String price, int quantity, int position, String productActionList, String object, String action){
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        Product product = new Product()
                .setId(objId)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(desc)
                .setVariant(itemCode)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(position);
        // Product action here is click, not add, even though the event action is QuickAddToCart,
        // so Analytics records it as a product click.
        ProductAction productAction = new ProductAction("click")
                .setProductActionList(productActionList);
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(object)
                .setAction("QuickAddToCart")
                .setLabel(action)
                .build());
    }

    /**
     * setGAProductAdd
     * @param objId
     * @param name
     * @param desc
     * @param itemCode
     * @param price
     * @param object
     * @param action
     */
    protected void setGAProductAdd(String objId, String name, String desc, String itemCode, String price, int position, String productActionList, String object, String action){
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        // Quantity is always 1 here. The caller supplies only the position.
        Product product = new Product()
                .setId(objId)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(desc)
                .setVariant(itemCode)
                .setPrice(Double.valueOf(price))
                .setPosition(position)
                .setQuantity(1);
        // Product action add with no list name, sent with event action QuickAddToCart like
        // setGAProductAddItem.
        ProductAction productAction = new ProductAction("add");
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(object)
                .setAction("QuickAddToCart")
                .setLabel(action)
                .build());
    }

    /**
     * setGAProductShow
     * @param objId
     * @param name
     * @param desc
     * @param itemCode
     * @param price
     * @param object
     * @param action
     */
    protected void setGAProductShow(String objId, String name, String desc, String itemCode, String price, int position, String impressionList, String object, String action){
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        // Impression products also carry quantity 1. The list name goes to addImpression instead
        // of a ProductAction.
        Product product = new Product()
                .setId(objId)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(desc)
                .setVariant(itemCode)
                .setPrice(Double.valueOf(price))
                .setPosition(position)
                .setQuantity(1);
        // Marked non-interaction, so this impression hit does not count as user engagement in
        // Analytics.
        mTracker.send(new HitBuilders.EventBuilder()
                .addImpression(product, impressionList)
                .setCategory(object)
                .setAction("Impression")
                .setLabel(action)
                .setNonInteraction(true)
                .build());
    }

    /**
     * setGACommon
     * @param object
     * @param action
     * @param label
     * @param noninteraction
     */
    protected void setGACommon(String object, String action, String label, boolean noninteraction){
        // Unlike the product methods, the caller sets the action string freely and no product data
        // is attached.
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(object)
                .setAction(action)
                .setLabel(label);
        // Non-interaction is set only when the flag is true; for false the builder keeps its
        // default.
        if(noninteraction)
            eventBuilder.setNonInteraction(noninteraction);
        mTracker.send(eventBuilder.build());
    }

    /**
     * Activity跳转
     */
    protected void openActivity(Class<?> targetActivity) {
        // Returns without doing anything when no context is stored.
        if(mContext == null) return;
        Intent intent = new Intent(mContext, targetActivity);
        // Android requires NEW_TASK when an activity is started from a Context that is not an
        // Activity, as mContext is here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Activity跳转
     * @param extras 参数
     */
    protected void openActivity(Class<?> targetActivity, Bundle extras) {
        if(mContext == null) return;
        Intent intent = new Intent(mContext, targetActivity);
        // The extras are copied into the intent before the flag is added.
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Activity跳转
     */
    protected void openActivity(Intent intent) {
        if(mContext == null) return;
        // The flag is added to the caller's own Intent object, so the caller sees the change
        // afterwards.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * setGAProductClick_New
     * @param objId
     * @param name
     * @param desc
     * @param itemCode
     * @param price
     * @param position
     * @param productActionList
     * @param object
     * @param action
     */
    protected void setGAProductClick_New(String objId, String name, String desc, String itemCode, String price, int position, String productActionList, String object, String action) {
        Tracker mTracker = ((App) mContext.getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
        // Sends only category, label and the fixed action Click_YouMayAlsoLike; no Product or
        // ProductAction is attached.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(object)
                .setAction("Click_YouMayAlsoLike")
                .setLabel(action)
                .build());
    }

    //  setBranchEventCustom
    public void setBranchEventCustom(Context context,String custom_name){
        // Logs a Branch event named custom_name on the given context, not on mContext.
        new BranchEvent(custom_name)
                .logEvent(context);
    }

    public void setBranchEventCommerce_purchase(Context context,
                                                BRANCH_STANDARD_EVENT branchEvent,
                                                List<BranchUniversalObject> contentItems,
                                                String coupon,
                                                String descrition,
                                                double shipping,
                                                double tax,
                                                double revenue,
                                                String transactionId){
        // Currency is fixed to USD. Shipping, tax and revenue are passed through as given, and
        // every item in contentItems is attached before the event is logged.
        new BranchEvent(branchEvent)
                .setCoupon(coupon)
                .setCurrency(CurrencyType.USD)
                .setDescription(descrition)
                .setShipping(shipping)
                .setTax(tax)
                .setRevenue(revenue)
                .addContentItems(contentItems)
                .setTransactionID(transactionId)
                .logEvent(context);
    }
}
