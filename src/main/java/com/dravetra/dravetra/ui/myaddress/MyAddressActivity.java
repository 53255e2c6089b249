/*
 * Shows the signed-in user's saved addresses in a pull-to-refresh list and lets the user add,
 * edit, delete or toggle the default address, or pick a row as the cart's shipping or billing
 * address. Each action goes to the presenter, which makes the network request and answers through
 * one of the view callbacks here (setAddressList, setDefaultAddress, delAddress, setShipAddress or
 * onFailure). The list is fetched in initData, on pull-to-refresh and in onRestart, so returning
 * from the add/edit screen shows server state. Default toggles and deletions pass the row position
 * through the presenter, so the list is updated in place instead of fetched again.
 */
package com.dravetra.dravetra.ui.myaddress;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.eventbus.GAAddressEvent;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.core.widget.WrapContentLinearLayoutManager;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.dialog.UsualDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAddressActivity extends BaseAbsActivity<MyAddressPresenter> implements MyAddressContract.View {
    /**
     * String flags that match the "0"/"1" values the presenter writes into is_default; the default
     * toggle compares against DEFAULT_ADDRESS and sends the opposite value.
     */
    private static final String UN_DEFAULT_ADDRESS = "0";
    private static final String DEFAULT_ADDRESS = "1";
    @BindView(R.id.my_address_title_bar)
    TopTitleBar mMyAddressTitleBar;
    @BindView(R.id.my_address_refresh)
    RefreshLayout mMyAddressRefresh;
    @BindView(R.id.my_address_list_view)
    RecyclerView mMyAddressListView;
    @BindView(R.id.my_address_add_tv)
    TextView mMyAddressAddTv;

    /**
     * Single adapter created in initComponent; onRestart, delAddress and setDefaultAddress(int)
     * change its backing list directly.
     */
    private MyAddressListAdapter mMyAddressListAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Token and app id are read through the presenter, so the presenter must already be
        // attached when initComponent runs.
        setGABasics(mPresenter.readUserToken(), "MyAddressActivity", mPresenter.readUserFBAppId());
        mMyAddressTitleBar.setTitleName(getString(R.string.my_address));
        // Back from the title bar reports RESULT_OK, the same result setShipAddress sets, before
        // finishing.
        mMyAddressTitleBar.setOnActionBackClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
            setRecordReturn("Header","Return");
        });
        mMyAddressListView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mMyAddressListAdapter = new MyAddressListAdapter();
        mMyAddressListView.setAdapter(mMyAddressListAdapter);
        // Pull-to-refresh fetches the whole list again; setAddressList or onFailure stops the
        // spinner.
        mMyAddressRefresh.setOnRefreshListener(() -> mPresenter.getAddress(mPresenter.readUserToken()));
        // A row tap assigns that address to the cart. Without launch extras the tap returns early
        // and does nothing. The token and cart id are read fresh for each request.
        mMyAddressListAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddressBean.AddressesBean addressBean = mMyAddressListAdapter.getItem(position);
            if (null != addressBean) {
                String addressId = addressBean.getId_address();
                Bundle bundle = getIntent().getExtras();
                if (null == bundle) {
                    return;
                }
                // true selects the shipping address, false the billing address
                boolean type = bundle.getBoolean("type", false);
                if (type) {
                    mPresenter.selectShipAddress(mPresenter.readUserToken(), mPresenter.readUserCartId(), addressId);
                } else {
                    mPresenter.selectBillAddress(mPresenter.readUserToken(), mPresenter.readUserCartId(), addressId);
                }

                // Posted as soon as the request is queued, before the server has answered.
                EventBus.getDefault().post(new GAAddressEvent(1));
            }
        });
        // Fires for the three child views the adapter registers in convert; position is the row
        // index at the moment of the tap.
        mMyAddressListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressBean.AddressesBean addressBean = mMyAddressListAdapter.getItem(position);
            if (null == addressBean) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_my_address_edit_image:
                    setRecordReturn("My Account", "My Address::Edit");
                    // The row bean goes to the edit screen under "as_info"; when that screen
                    // returns, onRestart reloads the list.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("as_info", addressBean);
                    openActivity(AddAddressActivity.class, bundle);
                    break;
                case R.id.item_my_address_del_image:
                    setRecordReturn("My Account", "My Address::Del");
                    UsualDialog usualDialog = new UsualDialog();
                    usualDialog.setMessage(getString(R.string.want_to_del));
                    // Deletion starts only after the user confirms; the loading dialog is closed
                    // again in delAddress or onFailure, and the captured position tells delAddress
                    // which row to drop.
                    usualDialog.setOnPositiveClickListener(getString(R.string.yes), () -> {
                        showDialogLoading();
                        mPresenter.delAddress(mPresenter.readUserToken(), addressBean.getId_address(), position);
                    });
                    usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {
                    });
                    usualDialog.show(getSupportFragmentManager(), "UsualDialog");
                    break;
                case R.id.item_my_address_default_img:
                    showDialogLoading();
                    // Sends the opposite of the current flag: a row holding "1" sends "0", a row
                    // holding "0" sends "1".
                    if (addressBean.getIs_default().equals(DEFAULT_ADDRESS)) {
                        mPresenter.setDefaultAddress(mPresenter.readUserToken(), addressBean.getId_address(), UN_DEFAULT_ADDRESS, position);
                    } else {
                        mPresenter.setDefaultAddress(mPresenter.readUserToken(), addressBean.getId_address(), DEFAULT_ADDRESS, position);
                    }
                default:
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // The spinner is shown before the request so that setAddressList or onFailure can stop it.
        mMyAddressRefresh.setRefreshing(true);
        mPresenter.getAddress(mPresenter.readUserToken());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Stale rows are dropped before the refetch; setNewData in setAddressList then replaces
        // the data, and an empty answer hides the list.
        mMyAddressListAdapter.getData().clear();
        mPresenter.getAddress(mPresenter.readUserToken());
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void setAddressList(List<AddressBean.AddressesBean> addressesBeans) {
        mMyAddressRefresh.setRefreshing(false);
        if (null == addressesBeans || addressesBeans.isEmpty()) {
            mMyAddressListView.setVisibility(View.GONE);
            return;
        }
        mMyAddressListView.setVisibility(View.VISIBLE);
        mMyAddressListAdapter.setNewData(addressesBeans);
    }

    @Override
    public void setDefaultAddress(String msg, int pos, boolean success) {
        cancelDialogLoading();
        if (success) {
            setDefaultAddress(pos);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void delAddress(String msg, int pos, boolean success) {
        cancelDialogLoading();
        if (success) {
            mMyAddressListAdapter.getData().remove(pos);
            mMyAddressListAdapter.notifyDataSetChanged();
            if (null == mMyAddressListAdapter.getData() || mMyAddressListAdapter.getData().isEmpty()) {
                mMyAddressListView.setVisibility(View.GONE);
            }
        } else {
            cancelDialogLoading();
        }
    }

    @Override
    public void setShipAddress() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {
        cancelDialogLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
        mMyAddressRefresh.setRefreshing(false);
        mMyAddressListView.setVisibility(View.GONE);
    }

    /**
     * Clears every row's flag to "0", then moves the row at pos to the top and marks it "1".
     * Example: rows [A,B,C] with pos 2 become [C,A,B] with C as default. An out-of-range pos only
     * clears the flags.
     */
    private void setDefaultAddress(int pos) {
        List<AddressBean.AddressesBean> list = mMyAddressListAdapter.getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).setIs_default("0");
        }
        if (pos >= 0 && pos < size) {
            AddressBean.AddressesBean addressBean = list.remove(pos);
            addressBean.setIs_default("1");
            list.add(0, addressBean);
        }
        mMyAddressListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.my_address_add_tv)
    public void onViewClicked() {
        setRecordReturn("My Account", "My Address::Save");
        openActivity(AddAddressActivity.class);
    }
}
