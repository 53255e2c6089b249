/*
 * Shows the cart's available carriers in a list and lets the user pick one. initData asks the
 * presenter to load the carriers for the stored token and cart id, and the presenter answers
 * through getLogisticsMode, which marks the current carrier and fills the adapter. Tapping a row
 * sends that row's new carrier id to the presenter. On success setLogisticsMode returns RESULT_OK
 * to the opener and closes the screen.
 */
package com.dravetra.dravetra.ui.shipmethod;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.LogisticsListBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class ShipMethodActivity extends BaseAbsActivity<ShipMethodPresenter> implements ShipMethodContract.View {

    @BindView(R.id.ship_method_toptitlebar)
    TopTitleBar ship_method_toptitlebar;

    @BindView(R.id.ship_method_rlv)
    RecyclerView ship_method_rlv;

    private ShipMethodAdapter mAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_ship_method;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "ShipMethodActivity", mPresenter.readUserFBAppId());
        ship_method_toptitlebar.setTitleName("Shipping Method");
        // Back finishes without calling setResult, so the opener gets the default cancelled
        // result. setRecordReturn still runs after finish() because finish only schedules the
        // close.
        ship_method_toptitlebar.setOnActionBackClickListener(v -> {
            finish();
            setRecordReturn("Header", "Return");
        });
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {
        // getLogisticsMode writes to mAdapter, so the adapter below must exist before that
        // callback runs.
        mPresenter.getShipMethod(mPresenter.readUserToken(), mPresenter.readUserCartId());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ship_method_rlv.setLayoutManager(linearLayoutManager);
        mAdapter = new ShipMethodAdapter();
        ship_method_rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, so the id sent is that of the
                // tapped carrier. position is passed along and handed back to setLogisticsMode.
                LogisticsListBean.CarriersBean carriersBean = mAdapter.getItem(position);
                mPresenter.setLogistics(mPresenter.readUserToken(), mPresenter.readUserCartId(), carriersBean.getId_new_carrier(), position);
            }
        });
    }

    @Override
    public void getLogisticsMode(LogisticsListBean logisticsListBean) {
        // The cart's current carrier id is set before setNewData, so the rows bound from the new
        // list already compare against it.
        String id_carrier = logisticsListBean.getId_carrier();
        mAdapter.setIdCarrier(id_carrier);
        mAdapter.setNewData(logisticsListBean.getCarriers());
    }

    @Override
    public void setLogisticsMode(int position) {
        // RESULT_OK tells the opener that the cart's carrier was changed. The position is not put
        // into the result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onEmptyPage() {

    }
}
