package com.dravetra.dravetra.ui.collectionnew;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import com.binioter.guideview.GuideBuilder;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.eventbus.WishChangeEvent;
import com.dravetra.dravetra.core.widget.CollectionComponent;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionNewActivity extends BaseAbsActivity<CollectionNewPresenter> implements
        CollectionNewContract.View {

    private CollectionNewAdapter mAdapter;

    private long secondMillis = 1000L;
    private String needAnim = "1";

    /**
     * Shows the slide tip overlay once; "1" marks it as already shown.
     */
    public synchronized void showGuideView(View targetView) {
        if (TextUtils.equals("1", needAnim)) {
            return;
        }
        // The flag is set before the overlay is built, so a repeated call returns early.
        this.needAnim = "1";
        mAdapter.setPageTag("1");
        mPresenter.saveStoredValueA("1");
        GuideBuilder builder = new GuideBuilder();
        builder.g(targetView).c(150)
                .d(0).e(5);
        builder.f(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }
            @Override
            public void onDismiss() {
                // Closing the tip is logged as a click event.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().displayScreenView("App_ProductList", "Click", "collectonImg_slideTip_click", "Dravetra_Event");
            }
        });
        builder.a(new CollectionComponent());
        builder.b().k(this);
        DravetraAnalysisManager.getFirebaseAnalysisFactory().displayScreenView("App_ProductList", "View", "collectonImg_slideTip_view", "Dravetra_Event");
    }


    @Override
    public boolean showStatusBar() {
        return false;
    }

    /**
     * Only the first ID is returned, as a string. For example, [42, 7] gives "42", and a null or
     * empty list gives "".
     */
    public String trackEventDataUtil(List<Long> collectionProductIDs) {
        String productIds = "";
        if (collectionProductIDs != null) {
            if (!collectionProductIDs.isEmpty()) {
                productIds = productIds + String.valueOf(collectionProductIDs.get(0));
            }
        }
        return productIds;
    }

    /**
     * 震动
     * @param millis 震动多久
     */
    public void vibrate(long millis) {
        Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        // VibrationEffect needs API 26. Amplitude 1 is the weakest level in the 1 to 255 range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, 1));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /**
     * This runs on the main thread because it ends by updating the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishChange(WishChangeEvent event) {
        List<String> wishSkcCodes = WishListIdInternal.getInstance().getWishListIds();
        // The presenter gets the new codes before the early return, so it stays current even when
        // there is nothing to redraw.
        mPresenter.setWishSkcCodes(wishSkcCodes);
        List<CollectionSpuBean> spuBeans = mAdapter.getData();
        if(spuBeans == null || spuBeans.size() == 0 || wishSkcCodes == null || wishSkcCodes.size() == 0){
            return;
        }
        // Items are only ever set to in-wish here, never cleared.
        for (int i = 0; i < spuBeans.size(); i++) {
            CollectionSpuBean spuBean = spuBeans.get(i);
            List<CollectionSkcBean> skcBeans = spuBean.getSkcs();
            if (skcBeans != null && !skcBeans.isEmpty()) {
                for (CollectionSkcBean skcBean : skcBeans) {
                    for (String skcCode : wishSkcCodes) {
                        // TextUtils.equals accepts a null SKC code without throwing.
                        if (TextUtils.equals(skcBean.getSkcCode(), skcCode)) {
                            skcBean.setInWish(true);
                        }
                    }
                }
            }
        }
        //刷新列表
        mAdapter.setNewData(spuBeans);
    }
}
