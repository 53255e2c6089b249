/*
 * Screen that shows a crash message: the title bar gets a localized title and a back action that
 * closes the screen, and the text view shows the "crashReason" string extra. The presenter and the
 * failure, empty and reload callbacks add nothing here.
 */
package com.dravetra.dravetra.ui.crash;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CrashActivity extends BaseAbsActivity<CrashPresenter> implements CrashContract.View {

    @BindView(R.id.account_title_bar)
    TopTitleBar accountTitleBar;
    @BindView(R.id.tv_crash)
    TextView tvCrash;

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        accountTitleBar.setTitleName(getString(R.string.crash));
        accountTitleBar.setOnActionBackClickListener(v -> finish());
        // Started without extras, the screen keeps the layout's own text and skips the lookup,
        // which would otherwise dereference null.
        if (getIntent().getExtras() == null) {
            return;
        }
        String crashReason = getIntent().getExtras().getString("crashReason");
        tvCrash.setText(crashReason);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_crash;
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onEmptyPage() {

    }
}
