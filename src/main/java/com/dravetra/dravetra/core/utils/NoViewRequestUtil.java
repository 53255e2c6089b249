/*
 * Each check subscribes to a DataManager request on the io scheduler and handles the reply on the
 * main thread, then calls open() with an activity name and the id as a string extra. The
 * subscription is not kept, so a check cannot be cancelled and runs to its end whatever screen is
 * showing. Errors are only printed.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.content.Intent;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.bean.JpushProductBean;
import com.dravetra.dravetra.core.data.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Push checks made without a screen to report to (from the splash screen): asks the server
 * whether the pushed product or category is still on sale and, if so, opens it in a new task.
 * A product id wins over a category id; 0 means none. Failures open nothing.
 */
public class NoViewRequestUtil {

    /**
     * Activities are named as text and started with setClassName, so these must match the declared
     * activity names or startActivity fails.
     */
    private static final String PRODUCT_DETAIL = "com.dravetra.dravetra.ui.detail.ProductDetailActivity";
    private static final String CATEGORY = "com.dravetra.dravetra.ui.category.CategoryActivity";

    private final DataManager dataManager;

    public NoViewRequestUtil(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void checkJPushByProduct(String productId) {
        dataManager.checkJPushByProduct(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a successful reply with data opens anything; product 0 with category 12
                    // opens the category page with cg_Id "12".
                    if (result.isSuccess() && result.getData() != null) {
                        JpushProductBean bean = result.getData();
                        if (bean.getId_product() != 0) {
                            open(PRODUCT_DETAIL, "p_id", String.valueOf(bean.getId_product()));
                        } else if (bean.getId_category() != 0) {
                            open(CATEGORY, "cg_Id", String.valueOf(bean.getId_category()));
                        }
                    }
                }, Throwable::printStackTrace);
    }

    public void checkJPushByCategory(String categoryId) {
        dataManager.checkJPushByCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The category check looks only at the category id in the reply, never at a
                    // product id.
                    if (result.isSuccess() && result.getData() != null && result.getData().getId_category() != 0) {
                        open(CATEGORY, "cg_Id", String.valueOf(result.getData().getId_category()));
                    }
                }, Throwable::printStackTrace);
    }

    private static void open(String activity, String key, String id) {
        // The application context has no task of its own, which is why FLAG_ACTIVITY_NEW_TASK is
        // set below; starting an activity from it without that flag throws.
        Context context = App.getInstance();
        Intent intent = new Intent();
        intent.setClassName(context, activity);
        // Ids travel as strings, so the opened screen must read them as string extras under these
        // exact keys.
        intent.putExtra(key, id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
