/*
 * Shows a full-screen list of care labels passed in as JSON, and closes itself when the user taps
 * the background or the close icon. initComponent does the work: it parses the intent extra into
 * WashLabelBean items, hands them to ProductDetailWashAdapter on a vertical RecyclerView, wires
 * both close targets and sends one view event. The three view fields are set by
 * ProductDetailWashActivity_ViewBinding.
 */
package com.dravetra.dravetra.ui.wash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductDetailWashActivity extends BaseAbsActivity<ProductDetailWashPresenter> implements ProductDetailWashContract.View {
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    private ProductDetailWashAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_product_detail_wash;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent(Bundle bundle) {
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        // The extra holds a JSON array; if the caller did not put it, getStringExtra returns null,
        // Gson then returns null, and the adapter shows zero rows because getItemCount treats a
        // null list as empty.
        String dataStr = getIntent().getStringExtra("washStr");
        // The anonymous subclass keeps the generic element type at runtime, so Gson builds
        // WashLabelBean objects rather than untyped maps.
        Type type = new TypeToken<List<ProductDetailBean.WashLabelBean>>() {
        }.getType();
        List<ProductDetailBean.WashLabelBean> washLabels = new Gson().fromJson(dataStr, type);
        adapter = new ProductDetailWashAdapter(this, washLabels);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setAdapter(adapter);
        // throttleFirst passes the first tap and drops any others within the next 500 ms, e.g.
        // taps at 0 ms and 300 ms give a single finish call.
        RxView.clicks(viewBg).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The result is set before finish so the launching screen receives RESULT_OK in
                // its result callback.
                setResult(RESULT_OK);
                finish();
            }
        });
        RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Runs once per initComponent call, so each creation of the screen sends one
        // care_instruction view event.
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("care_instruction")
                .withEventCategory("care_instruction_popup")
                .withEventAction("view");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    @Override
    protected void onReload() {
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }
}
