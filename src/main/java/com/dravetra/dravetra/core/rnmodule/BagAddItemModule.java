/*
 * Bridge for the React Native add-item bag list, mostly used for analytics. Every method except
 * the filter event reads "data" from the map and turns it into a bean through a Gson JSON round
 * trip. Those methods return when the map or the bean is null. The add-click method also asks
 * BagAddItemReactActivity to quick-add the SKC before logging.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.ProductDetailResponse;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class BagAddItemModule extends BaseReactModule {
    public BagAddItemModule(Activity activity) {
        super(activity);
    }

    //快加埋点Item Click事件
    public void bagAddItemNewAddClick(ReadableMap map){
        if (map == null) return;
        HashMap<String, Object> readableMap = map.toHashMap();
        // The "data" value holds generic objects; serializing it to JSON and parsing it with this
        // type gives a CollectionSkcBean.
        Type type = new TypeToken<CollectionSkcBean>(){}.getType();
        CollectionSkcBean o = new Gson().fromJson(new Gson().toJson(readableMap.get("data")), type);
        if(o==null)return;
        Activity activity = activityRef.get();
        // With no activity the click below is not logged either; with another activity type it is
        // logged, but no quick add happens.
        if(activity==null)return;
        if (activity instanceof BagAddItemReactActivity) {
            ((BagAddItemReactActivity) activity).quickAddToCart(o.getSkcCode(),o.getItemType());
        }

        // RN端快加点击事件
        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEventWithExtra("App_ADDITEMPage", "Click", o.getTitle() + "__QuickAddToCart", "Dravetra_Event" ,"");
    }

    //参数：
    //data为添加成功后的商品数据
    //添加到购物车埋点
    public void bagAddItemNewAddSuccess(ReadableMap map){
        if(map==null)return;
        HashMap<String, Object> readableMap = map.toHashMap();
        Type type = new TypeToken<ProductDetailResponse>() {}.getType();
        ProductDetailResponse style = new Gson().fromJson(new Gson().toJson(readableMap.get("data")), type);
        if(style==null)return;
        // Logs the fast add with the added product's id, name, category and GA price; the last two
        // arguments are fixed.
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logFastAddToCart(style.getId_product(), style.getName(), style.getCategory(), style.getGa_price(), "", "BagAddItemActivity");
    }

    //快加点击事件
    public void bagAddItemNewClick(ReadableMap map){
        if(map==null)return;
        HashMap<String, Object> readableMap = map.toHashMap();
        Type type = new TypeToken<CollectionSkcBean>(){}.getType();
        CollectionSkcBean o = new Gson().fromJson(new Gson().toJson(readableMap.get("data")), type);
        if(o==null)return;

        String showPrice = "";
        // showPrice comes from the "appSkcPrice" entry of multiPrices and stays "" when either one
        // is missing.
        if(o.getMultiPrices()!=null && o.getMultiPrices().get("appSkcPrice")!=null){
            MultiPricesBean appSkcPrice = o.getMultiPrices().get("appSkcPrice");
            showPrice = appSkcPrice.getShowPrice();
        }

        DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductClick("Click", o.getSkcCode(), o.getTitle(), showPrice, "bag_add_item_list", "Collections_ADD ITEM", "", "BagAddItemActivity");
    }

    //埋点过滤事件
    public void bagAddItemNewFilterEvent(ReadableMap map){
        // There are no null checks here; category, action and label go to analytics as given.
        String category = map.getString("category");
        String action = map.getString("action");
        String label = map.getString("label");
        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEventWithExtra(category, action, label, "Dravetra_Event" ,"");
    }


    //功能：    快加列表上报，可见spu
    //参数：
    //{
    // data  spu数据
    //}
    public void bagAddItemNewVisible(ReadableMap map){
        if(map==null)return;
        HashMap<String, Object> readableMap = map.toHashMap();
        Type type = new TypeToken<CollectionSpuBean>(){}.getType();
        CollectionSpuBean skc = new Gson().fromJson(new Gson().toJson(readableMap.get("data")), type);
        if(skc==null)return;
        List<CollectionSkcBean> skcs = skc.getSkcs();
        // Only the first SKC of the SPU is reported; an SPU without SKCs logs nothing.
        if(skcs==null || skcs.size()==0)return;
        CollectionSkcBean firstSkc = skcs.get(0);

        String showPrice = "";
        if(firstSkc.getMultiPrices()!=null && firstSkc.getMultiPrices().get("appSkcPrice")!=null){
            MultiPricesBean appSkcPrice = firstSkc.getMultiPrices().get("appSkcPrice");
            showPrice = appSkcPrice.getShowPrice();
        }

        // Label example: title "Dress", product id 42 and price "$9" give
        // "Dress_42---$9_QuickAddToCart".
        DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEventWithExtra("App_ADDITEMPage", "View", firstSkc.getTitle() + "_" + firstSkc.getProductId() + "---" + showPrice + "_QuickAddToCart", "Dravetra_Event", "");
        // The same exposure is logged a second time as a product-list "View".
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductClick("View", firstSkc.getSkcCode(), firstSkc.getTitle(), showPrice, "bag_add_item_list", "Collections_ADD ITEM", "", "BagAddItemActivity");
    }

}
