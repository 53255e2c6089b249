package com.dravetra.dravetra.ui.bag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.BagAddItemFinishBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * React Native screen "Add_Item" loaded from the asset dravetra.bag-add-item.bundle. It closes
 * itself when a BagAddItemFinishBean event is posted.
 */
public class BagAddItemReactActivity extends BaseAsyncReactActivity<BagAddItemReactPresenter> implements BagAddItemReactContract.View {
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // scriptPath and scriptUrl name the same asset file.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.bag-add-item.bundle";
        rnBundle.scriptUrl = "dravetra.bag-add-item.bundle";
        return rnBundle;
    }

    @Override
    protected View setTitleBarView() {
        View titleBarView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line,null);
        TopTitleBar titleBar = titleBarView.findViewById(R.id.title_bar);
        titleBar.setTitleName(getString(R.string.ADD_ITEM));
        titleBar.setOnActionBackClickListener(v->{
            finish();
            // Still runs after finish(), which only schedules the teardown.
            setRecordReturn("Header","Return");
        });
        return titleBarView;
    }

    @Override
    protected Bundle setInitProperties() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("token",mPresenter.readUserToken());
        // cartRuleId is 0 when the launching intent omits it.
        bundle.putInt("cartRuleId",intent.getIntExtra("cartRuleId",0));
        bundle.putString("cartId",mPresenter.readUserCartId());
        return bundle;
    }


    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onReload() {

    }

    public void saveBagQuantity(int quantity){
        mPresenter.saveBagQuantity(quantity);
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(),"Collections_ADD ITEM",mPresenter.readUserFBAppId());
        // Paired with unregister in onDestroy; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void finishCurrent(BagAddItemFinishBean bean){
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getMainComponentName() {
        // Must match the component name the bundle registers.
        return "Add_Item";
    }
}
