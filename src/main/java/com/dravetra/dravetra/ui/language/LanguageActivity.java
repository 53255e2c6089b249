/*
 * Shows the languages passed in as JSON and, once one is picked and confirmed, saves it and
 * closes. The list arrives in the languageListStr intent extra, is parsed with Gson into
 * CurrencyBean items, and is rendered by LanguageAdapter with the current site language marked. A
 * pick first asks LanguageChangeManager to check the code while a loading dialog shows. Only a
 * positive result saves the code and show name through the presenter, posts a SaveSiteInfoEvent
 * and finishes.
 */
package com.dravetra.dravetra.ui.language;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.eventbus.SaveSiteInfoEvent;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.OnCheckLanguageListener;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageActivity extends BaseAbsActivity<LanguagePresenter> implements LanguageContract.View {

    @BindView(R.id.ttl_bar)
    TopTitleBar ttlBar;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private LanguageAdapter mAdapter;

    @Override
    protected int setContentView() {
        // Reuses the currency screen layout, which must contain ttl_bar and rv_data for the
        // bindings to succeed.
        return R.layout.activity_currency;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ttlBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_setting_lang_title"));
        ttlBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                finish();
            }
        });
        String languageListStr = getIntent().getStringExtra("languageListStr");
        // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
        // CurrencyBean elements. If the extra is absent, fromJson returns null and the adapter
        // shows no rows.
        Type type = new TypeToken<List<SiteConfigBean.CurrencyBean>>(){}.getType();
        List<SiteConfigBean.CurrencyBean> mLanguages = new Gson().fromJson(languageListStr, type);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageAdapter(this, mLanguages, SiteLanguageUtil.getCurrentLanguage());
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LanguageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final SiteConfigBean.CurrencyBean currency) {
                // The dialog stays up until the check calls back. Both outcomes dismiss it, and a
                // false result leaves the screen open with nothing saved.
                showDialogLoading();
                LanguageChangeManager.getInstance().checkLanguage(currency.getCode(), new OnCheckLanguageListener() {
                    @Override
                    public void onCheckResult(boolean result) {
                        cancelDialogLoading();
                        if (result) {
                            mPresenter.saveLanguageCode(currency.getCode());
                            mPresenter.saveLanguageShowName(currency.getShowName());
                            // The save calls run before the event is posted and before the screen
                            // finishes. The three flags are passed by position, and their meaning
                            // is defined by SaveSiteInfoEvent.
                            EventBus.getDefault().post(new SaveSiteInfoEvent(false, false, true));
                            finish();
                        }
                    }
                });
            }
        });

    }

    /**
     * All setup happens in initComponent; nothing is loaded through the presenter here.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // Returning null gives this screen no GA4 screen name.
        return null;
    }
}
