/*
 * Hosts one CommunityCabanaFragment inside the fl_content frame, and all visible behavior of the
 * screen comes from that fragment. The activity loads no data of its own, and its reload, failure
 * and empty-page callbacks do nothing.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;

public class CommunityCabanaContainerActivity extends BaseAbsActivity<CommunityCabanaContainerPresenter> implements CommunityCabanaContainerContract.View {
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    protected int setContentView() {
        // The layout must contain fl_content, because the view binding requires that view and the
        // fragment is added into it.
        return R.layout.activity_community_cabana_container;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_content, new CommunityCabanaFragment());
        // commitAllowingStateLoss does not throw if the activity's state was already saved, but in
        // that case the add can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }
}
