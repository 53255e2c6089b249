/*
 * Shows the card list as a React Native screen. It loads the credit-card-list bundle from the
 * app's assets and starts the credit_card component with the user token and app version name as
 * initial properties. The native side supplies the title bar and two methods that take a bridge
 * Callback. deleteCard confirms a deletion. addCreditCard opens WalletActivity and stores its
 * callback in addCallback, which onRestart invokes once with an empty string and then clears.
 */
package com.dravetra.dravetra.ui.cardlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.wallet.WalletActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;

public class CardListReactActivity extends BaseAsyncReactActivity<CardListReactPresenter> implements CardListReactContract.View {

    /**
     * Pending callback from addCreditCard; null when nothing waits, and cleared after one invoke
     * so it never fires twice.
     */
    private Callback addCallback;

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // The script is read from assets, with the same asset name as both path and url.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.credit-card-list.bundle";
        rnBundle.scriptUrl = "dravetra.credit-card-list.bundle";
        return rnBundle;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // setGABasics gets CardListActivity's simple name, not this class's, so both screens
        // report under one name.
        setGABasics(mPresenter.readUserToken(), CardListActivity.class.getSimpleName(), mPresenter.readUserFBAppId());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String getMainComponentName() {
        return "credit_card";
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // The script receives the token as an initial property, so it can make its own requests.
        bundle.putString("token", mPresenter.readUserToken());
        bundle.putString("versionNum", APKVersionCodeUtils.getVersionName(this));
        return bundle;
    }

    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar cardListTitleBar = view.findViewById(R.id.title_bar);
        cardListTitleBar.setTitleName(getString(R.string.credit_card));
        cardListTitleBar.setOnActionBackClickListener(v -> {
            finish();
            setRecordReturn("Header", "Return");
        });
        return view;
    }

    public void deleteCard(Callback callback) {
        setRecordReturn("My Account", "Credit Card::Del");
        // Only Confirm answers the script, with 1; Cancel invokes nothing, so the script gets no
        // reply.
        UsualDialog usualDialog = new UsualDialog();
        usualDialog.setMessage(getResources().getString(R.string.cardlist_delete_msg));
        usualDialog.setOnNegativeClickListener(getResources().getString(R.string.cancel), () -> {});
        usualDialog.setOnPositiveClickListener(getResources().getString(R.string.confirm), () -> {
            callback.invoke(1);
        });
        usualDialog.show(getSupportFragmentManager(), "UsualDialog");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restart after WalletActivity closes answers the stored callback once; a restart with
        // nothing pending does nothing.
        if (addCallback != null) {
            addCallback.invoke("");
            addCallback = null;
        }
    }

    public void addCreditCard(Callback cb) {
        // A second call before a restart replaces the earlier callback, which is then never
        // invoked.
        addCallback = cb;
        setRecordReturn("My Account", "Credit Card::Add New Card");
        openActivity(WalletActivity.class);
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }
}
