/*
 * Bridge methods for the category page. Each payload is converted into a CategoryRightBean by
 * writing the map to JSON with Gson and reading it back as the bean. For right-side components,
 * every banner sends a promotion "Impression" event. A click opens the collection page for the
 * chosen banner and sends a matching "Click" event.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CategoryRightBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.util.HashMap;

public class CategoryModule extends BaseReactModule {

    public CategoryModule(Activity activity) {
        super(activity);
    }

    public void viewLeftTableComponentItem(ReadableMap params) {
    }

    public void viewRightTableComponentItem(ReadableMap params) {
        HashMap<String, Object> map = params.toHashMap();
        // Returns early when the bean or its banner list is null or empty.
        CategoryRightBean bean = new Gson().fromJson(new Gson().toJson(map), CategoryRightBean.class);
        if (bean == null || bean.getBannerList() == null || bean.getBannerList().size() == 0) {
            return;
        }
        for (int i = 0; i < bean.getBannerList().size(); i++) {
            CategoryRightBean.BannerListBean info = bean.getBannerList().get(i);
            // The position argument is the component name followed by the banner index, so banner
            // 2 of "Dresses" reports "Dresses2".
            DravetraAnalysisManager.getFirebaseAnalysisFactory().sendPromotionEvent("Impression", "" + info.getCategoryId(), bean.getName() + "_" + info.getName(), info.getName(), bean.getName() + i, "ECO_App_CategoryPage", "Promotion_" + info.getCategoryId(), "NavigationFragment");
        }
    }

    public void clickLeftItem(ReadableMap params) {
    }

    public void clickComponentItem(ReadableMap params) {
        HashMap<String, Object> map = params.toHashMap();
        CategoryRightBean bean = null;
        // The bean comes from the nested "item" map; when that is absent, bean stays null and the
        // next check returns.
        if (map.get("item") != null)
            bean = new Gson().fromJson(new Gson().toJson(map.get("item")), CategoryRightBean.class);
        if (bean == null || bean.getBannerList() == null || bean.getBannerList().size() == 0) {
            return;
        }
        // Type 1 always uses the first banner and reports position name+"0". Type 3 uses the
        // banner at params "index". Any other type does nothing.
        if (bean.getComponentType() == 1) {
            CategoryRightBean.BannerListBean info = bean.getBannerList().get(0);
            Intent intent = new Intent(activityRef.get(), SiteLanguageUtil.getCollectionNewActivityClass());
            intent.putExtra("categoryId", "" + info.getCategoryId());
            activityRef.get().startActivity(intent);
            try {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().sendPromotionEvent("Click", "" + info.getCategoryId(), bean.getName() + "_" + info.getName(), info.getName(), bean.getName() + "0", "ECO_App_CategoryPage", "Promotion_" + info.getCategoryId(), "NavigationFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (bean.getComponentType() == 3) {
            int tag = params.getInt("index");
            // index must be within the banner list; otherwise get throws.
            CategoryRightBean.BannerListBean info = bean.getBannerList().get(tag);
            Intent intent = new Intent(activityRef.get(), SiteLanguageUtil.getCollectionNewActivityClass());
            intent.putExtra("categoryId", "" + info.getCategoryId());
            activityRef.get().startActivity(intent);
            DravetraAnalysisManager.getFirebaseAnalysisFactory().sendPromotionEvent("Click", "" + info.getCategoryId(), bean.getName() + "_" + info.getName(), info.getName(), bean.getName() + tag, "ECO_App_CategoryPage", "Promotion_" + info.getCategoryId(), "NavigationFragment");

        }
    }

}
