/*
 * Shows a form for entering a new address, or for editing one passed in under the "as_info" extra,
 * and uses an MVP presenter to load country, state and city lists and to save the result. Clicking
 * a country, state or city row asks the presenter for a list. The presenter calls back into
 * setAddressCountry, setAddressState or setAddressCity, which open a picker dialog whose choice
 * fills the shared id and name fields. A country must be chosen before a state, and a state before
 * a city unless the country has no states; picking a new country clears the chosen state and city.
 * A state or city comes either from a picker, which sets an id, or from a typed field when that id
 * is empty. Saving checks every required field at once, marks each empty one in red, then calls
 * addAddress or modifyAddress; later callbacks either finish with RESULT_OK or first select the
 * saved address for the cart.
 */
package com.dravetra.dravetra.ui.addaddress;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.eventbus.CheckoutAddressRefreshEvent;
import com.dravetra.dravetra.core.eventbus.GAAddressEvent;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.SwitchButton;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.dialog.ChooseCityDialog;
import com.dravetra.dravetra.ui.dialog.ChooseCountryDialog;
import com.dravetra.dravetra.ui.dialog.ChooseStateDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the View of AddAddressContract; mPresenter, from BaseAbsActivity, makes every request,
 * and its readUserToken and readUserCartId results are passed into each one.
 */
public class AddAddressActivity extends BaseAbsActivity<AddAddressPresenter> implements AddAddressContract.View {
    @BindView(R.id.add_address_title_bar)
    TopTitleBar mAddAddressTitleBar;
    @BindView(R.id.switch_btn)
    SwitchButton mAddAddressAsDefSwitch;
    @BindView(R.id.add_address_country_tv)
    TextView mAddAddressCountryTv;
    @BindView(R.id.add_address_state_tv)
    TextView mAddAddressStateTv;
    @BindView(R.id.add_address_city_tv)
    TextView mAddAddressCityTv;
    @BindView(R.id.add_address_fn_edit)
    EditText mAddAddressFnEdit;
    @BindView(R.id.add_address_ln_edit)
    EditText mAddAddressLnEdit;
    @BindView(R.id.add_address_address1_edit)
    EditText mAddAddressAddress1Edit;
    @BindView(R.id.add_address_address2_edit)
    EditText mAddAddressAddress2Edit;
    @BindView(R.id.add_address_city_edit)
    EditText mAddAddressCityEdit;
    @BindView(R.id.add_address_phone_num_edit)
    EditText mAddAddressPhoneNumEdit;
    @BindView(R.id.add_address_post_code_edit)
    EditText mAddAddressPostCodeEdit;
    @BindView(R.id.add_address_state_edit)
    EditText mAddAddressStateEdit;
    @BindView(R.id.add_address_city)
    LinearLayout mAddAddressCity;
    /**
     * Row shown once a country is chosen, holding add_address_country_tv_hide; while none is
     * chosen mAddAddressCountryTv is shown instead. The state and city rows pair the same way with
     * their _temp views.
     */
    @BindView(R.id.hide_view_country_rela)
    RelativeLayout hide_view_country_rela;
    @BindView(R.id.hide_view_state_rela)
    RelativeLayout hide_view_state_rela;
    @BindView(R.id.hide_view_city_rela)
    RelativeLayout hide_view_city_rela;
    @BindView(R.id.add_address_add_tv)
    TextView mAddAddressAddTv;
    /**
     * Picker row for states; add_address_edit_state holds the typed state field, and the code
     * shows one of the two at a time.
     */
    @BindView(R.id.add_address_state)
    LinearLayout mAddAddressState;
    @BindView(R.id.add_address_edit_state)
    LinearLayout add_address_edit_state;
    @BindView(R.id.add_address_edit_city)
    LinearLayout add_address_edit_city;

    /**
     * Each field has a border line, tinted red by setError and grey by setMixView or by typing,
     * and a signal text whose enabled flag records whether its error is showing;
     * setEditTextFocusListener reads that flag.
     */
    @BindView(R.id.address_country_border)
    View address_country_border;
    @BindView(R.id.address_country_signal)
    TextView address_country_signal;

    @BindView(R.id.address_state_border)
    View address_state_border;
    @BindView(R.id.address_state_signal)
    TextView address_state_signal;
    @BindView(R.id.address_state_edit_border)
    View address_state_edit_border;
    @BindView(R.id.address_state_edit_signal)
    TextView address_state_edit_signal;

    @BindView(R.id.address_city_border)
    View address_city_border;
    @BindView(R.id.address_city_signal)
    TextView address_city_signal;
    @BindView(R.id.address_city_edit_border)
    View address_city_edit_border;
    @BindView(R.id.address_city_edit_signal)
    TextView address_city_edit_signal;

    @BindView(R.id.address_fn_border)
    View address_fn_border;
    @BindView(R.id.address_fn_signal)
    TextView address_fn_signal;
    @BindView(R.id.add_address_fn_edit_clear)
    ImageView add_address_fn_edit_clear;

    @BindView(R.id.address_ln_border)
    View address_ln_border;
    @BindView(R.id.address_ln_signal)
    TextView address_ln_signal;
    @BindView(R.id.add_address_ln_edit_clear)
    ImageView add_address_ln_edit_clear;

    @BindView(R.id.address_address1_border)
    View address_address1_border;
    @BindView(R.id.address_address1_signal)
    TextView address_address1_signal;
    @BindView(R.id.add_address_address1_clear)
    ImageView add_address_address1_clear;

    @BindView(R.id.address_address2_border)
    View address_address2_border;
    @BindView(R.id.address_address2_signal)
    TextView address_address2_signal;
    @BindView(R.id.add_address_address2_clear)
    ImageView add_address_address2_clear;

    @BindView(R.id.address_phone_num_border)
    View address_phone_num_border;
    @BindView(R.id.address_phone_num_signal)
    TextView address_phone_num_signal;
    @BindView(R.id.add_address_phone_num_clear)
    ImageView add_address_phone_num_clear;

    @BindView(R.id.address_post_code_border)
    View address_post_code_border;
    @BindView(R.id.address_post_code_signal)
    TextView address_post_code_signal;
    @BindView(R.id.add_address_post_code_clear)
    ImageView add_address_post_code_clear;

    @BindView(R.id.add_address_city_tv_temp)
    TextView add_address_city_tv_temp;
    @BindView(R.id.add_address_country_tv_hide)
    TextView add_address_country_tv_hide;
    @BindView(R.id.add_address_state_tv_temp)
    TextView add_address_state_tv_temp;

    @BindView(R.id.add_address_state_clear)
    ImageView add_address_state_clear;
    @BindView(R.id.add_address_city_clear)
    ImageView add_address_city_clear;

    public static final String ACTIVITY_NAME = "AddAddressActivity";
    /**
     * Non-null only when an address was passed in, which makes the save call modifyAddress with
     * its id instead of addAddress.
     */
    private AddressBean.AddressesBean addressInfo;
    private int checkItem;
    private int checkItem2;

    private boolean flag;
    /**
     * Mirrors the switch, 1 for on and 0 for off; it starts at 1 and the listener changes it only
     * on a switch change, so a new address is sent as default unless the switch is turned off.
     */
    private int is_default = 1;
    /**
     * An empty string means nothing was picked from a list: with an empty id_state or id_city,
     * validation and saving use the typed field, and with a non-empty one, the picked name.
     */
    private String id_country = "";
    private String id_state = "";
    private String id_city = "";
    private String state_name = "";
    private String city_name = "";
    private String addressId = "";
    /**
     * Flag from the chosen country, where 0 means it has no state list. It is set only when a
     * country is picked, so while an existing address is being edited it stays 0 until a new
     * country is chosen. is_city is reset to 0 on every country and state pick.
     */
    private int is_state;
    private int is_city;
    /**
     * Holds the first country list the presenter returns, so later country clicks reopen the
     * dialog without a new request.
     */
    private List<CountryBean.CountriesBean> countriesBeans = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_add_address_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // White status bar with dark icons, and keyboardEnable lets the library adjust the layout
        // for the soft keyboard so lower fields stay reachable.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .autoStatusBarDarkModeEnable(true, 0.3f)
                .keyboardEnable(true)
                .init();
        // Passes the token, screen name and app id to the base class before any event call in this
        // screen.
        setGABasics(mPresenter.readUserToken(), ACTIVITY_NAME, mPresenter.readUserFBAppId());
        mAddAddressTitleBar.setTitleName(getString(R.string.add_address));
        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen; the event call after finish still runs because finish only schedules the close.
        mAddAddressTitleBar.setOnActionBackClickListener(v -> {
            hiddenKeyboard();
            finish();
            setRecordReturn("Header", "Return");
        });

        // The "as_info" extra is what switches the screen into edit mode.
        if (getIntent().getExtras() != null) {
            addressInfo = getIntent().getExtras().getParcelable("as_info");
        }

        //初始化地址信息
        if (addressInfo != null) {
            id_country = addressInfo.getId_country();
            id_state = addressInfo.getId_state();
            // The city id is cleared even when editing, so the branch below always shows the city
            // as typed text and saving sends that typed name.
            id_city = "";
            state_name = addressInfo.getProvince();
            addressId = addressInfo.getId_address();

            setViewHideOrShow(hide_view_country_rela, mAddAddressCountryTv, false);
            add_address_country_tv_hide.setText(addressInfo.getCountry());
            // A saved address with no state id had a typed state, so it goes back into the edit
            // field; otherwise the picker row shows the name with its chosen-state view.
            if (TextUtils.isEmpty(id_state)) {
                mAddAddressStateEdit.setText(addressInfo.getProvince());
                mAddAddressState.setVisibility(View.GONE);
                add_address_edit_state.setVisibility(View.VISIBLE);
            } else {
                mAddAddressStateTv.setText(addressInfo.getProvince());
                mAddAddressState.setVisibility(View.VISIBLE);
                add_address_edit_state.setVisibility(View.GONE);
                setViewHideOrShow(hide_view_state_rela, add_address_state_tv_temp, false);
            }

            if (TextUtils.isEmpty(id_city)) {
                mAddAddressCityEdit.setText(addressInfo.getCity());
                mAddAddressCity.setVisibility(View.GONE);
                add_address_edit_city.setVisibility(View.VISIBLE);
            } else {
                mAddAddressCityTv.setText(addressInfo.getCity());
                mAddAddressCity.setVisibility(View.VISIBLE);
                add_address_edit_city.setVisibility(View.GONE);
                setViewHideOrShow(hide_view_city_rela, add_address_city_tv_temp, false);
            }
            mAddAddressFnEdit.setText(addressInfo.getFirst_name());
            mAddAddressLnEdit.setText(addressInfo.getLast_name());
            mAddAddressAddress1Edit.setText(addressInfo.getAddress1());
            mAddAddressAddress2Edit.setText(addressInfo.getAddress2());
            mAddAddressPhoneNumEdit.setText(addressInfo.getPhone());
            mAddAddressPostCodeEdit.setText(addressInfo.getZip());
            // The server's "1" means default; any other value leaves the switch off.
            if (addressInfo.getIs_default().equals("1")) {
                is_default = 1;
                mAddAddressAsDefSwitch.setChecked(true);
            } else {
                is_default = 0;
                mAddAddressAsDefSwitch.setChecked(false);
            }
        }

        // Attached after the setChecked calls above, so only user changes reach is_default, which
        // already matches the loaded address.
        mAddAddressAsDefSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_default = 1;
                } else {
                    is_default = 0;
                }
            }
        });

        // The state and city edit fields use their own _edit_ border and signal views, separate
        // from the picker rows' ones.
        setEditTextFocusListener(mAddAddressFnEdit, address_fn_border, address_fn_signal, add_address_fn_edit_clear);
        setEditTextFocusListener(mAddAddressLnEdit, address_ln_border, address_ln_signal, add_address_ln_edit_clear);
        setEditTextFocusListener(mAddAddressAddress1Edit, address_address1_border, address_address1_signal, add_address_address1_clear);
        setEditTextFocusListener(mAddAddressAddress2Edit, address_address2_border, address_address2_signal, add_address_address2_clear);
        setEditTextFocusListener(mAddAddressStateEdit, address_state_edit_border, address_state_edit_signal, add_address_state_clear);
        setEditTextFocusListener(mAddAddressCityEdit, address_city_edit_border, address_city_edit_signal, add_address_city_clear);
        setEditTextFocusListener(mAddAddressPhoneNumEdit, address_phone_num_border, address_phone_num_signal, add_address_phone_num_clear);
        setEditTextFocusListener(mAddAddressPostCodeEdit, address_post_code_border, address_post_code_signal, add_address_post_code_clear);

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void setAddressCountry(List<CountryBean.CountriesBean> sizeList) {
        // Closes the loading dialog that onViewClicked opened, on both the request path and the
        // cached path.
        cancelDialogLoading();
        // Only the first list is stored; later calls receive that same cached list.
        if (countriesBeans.isEmpty()) {
            countriesBeans = sizeList;
        }
        ChooseCountryDialog chooseCountryDialog = new ChooseCountryDialog();
        chooseCountryDialog.setListener(new ChooseCountryDialog.onInteract() {
            @Override
            public void onResult(CountryBean.CountriesBean countriesBean) {
                // A new country clears its error, shows its name, and resets the state to its
                // empty view with both state texts and the state and city ids cleared, since they
                // belonged to the old country.
                setMixView(address_country_border, address_country_signal);
                setViewHideOrShow(hide_view_country_rela, mAddAddressCountryTv, false);
                setViewHideOrShow(hide_view_state_rela, add_address_state_tv_temp, true);
                add_address_country_tv_hide.setText(countriesBean.getName());
                mAddAddressStateEdit.setText("");
                mAddAddressStateTv.setText("");

                id_state = "";
                id_city = "";
                id_country = countriesBean.getId_country();

                is_state = countriesBean.getIs_state();
                is_city = 0;
                // For example, a country with is_state 1 calls setViewHideOrShow(edit_state,
                // state, true), which hides the typed field and shows the picker; with 0 the typed
                // field shows and the picker is disabled.
                if (is_state == 0) {
                    mAddAddressState.setEnabled(false);
                    setViewHideOrShow(add_address_edit_state, mAddAddressState, false);
                } else {
                    mAddAddressState.setEnabled(true);
                    setViewHideOrShow(add_address_edit_state, mAddAddressState, true);
                }
                // Because is_city was just set to 0, the city picker is disabled and hidden here
                // and the typed city field is shown.
                if (is_city == 0) {
                    mAddAddressCity.setEnabled(false);
                    setViewHideOrShow(add_address_edit_city, mAddAddressCity, false);
                } else {
                    mAddAddressCity.setEnabled(true);
                    setViewHideOrShow(add_address_edit_city, mAddAddressCity, true);
                }

                chooseCountryDialog.dismiss();
            }

        });
        // The list is handed over after the listener and before show, so the dialog has both when
        // it opens.
        chooseCountryDialog.setSizeList(sizeList);
        chooseCountryDialog.show(getSupportFragmentManager(), "chooseCountryDialog");
    }

    @Override
    public void setAddressState(List<StateBean.StatesBean> statesBeans) {
        cancelDialogLoading();
        ChooseStateDialog chooseStateDialog = new ChooseStateDialog();
        chooseStateDialog.setListener(new ChooseStateDialog.onInteract() {
            @Override
            public void onResult(StateBean.StatesBean statesBean) {
                // Picking a state clears its error, shows the chosen row, and records the name and
                // id used at save time; the city text is left as it was.
                setMixView(address_state_border, address_state_signal);
                setViewHideOrShow(hide_view_state_rela, add_address_state_tv_temp, false);
                mAddAddressStateTv.setText(statesBean.getName());

                id_state = "";
                id_state = statesBean.getId_state();

                is_city = 0;
                // is_city was just set to 0, so this again shows the typed city field.
                if (is_city == 0) {
                    mAddAddressCity.setEnabled(false);
                    setViewHideOrShow(add_address_edit_city, mAddAddressCity, false);
                } else {
                    mAddAddressCity.setEnabled(true);
                    setViewHideOrShow(add_address_edit_city, mAddAddressCity, true);
                }
                state_name = statesBean.getName();
                id_state = statesBean.getId_state();
                chooseStateDialog.dismiss();
            }
        });
        chooseStateDialog.setSizeList(statesBeans);
        chooseStateDialog.show(getSupportFragmentManager(), "chooseStateDialog");
    }

    @Override
    public void setAddressCity(List<CityBean.cityBeans> cityBeans) {
        cancelDialogLoading();
        ChooseCityDialog chooseCityDialog = new ChooseCityDialog();
        chooseCityDialog.setListener(new ChooseCityDialog.onInteract() {
            @Override
            public void onResult(CityBean.cityBeans cityBeans) {
                // Setting id_city makes the save use this picked name instead of the typed city
                // field.
                setMixView(address_city_border, address_city_signal);
                setViewHideOrShow(hide_view_city_rela, add_address_city_tv_temp, false);
                mAddAddressCityTv.setText(cityBeans.getName());
                city_name = cityBeans.getName();
                id_city = cityBeans.getIdCity();
                chooseCityDialog.dismiss();
            }
        });
        chooseCityDialog.setSizeList(cityBeans);
        chooseCityDialog.show(getSupportFragmentManager(), "chooseCityDialog");
    }

    @Override
    public void addAddressSuccess(String addressId) {
        // When the caller passed "type", the new id is selected on the cart as the shipping
        // address (true) or the billing address (false); this branch leaves the loading dialog up,
        // and setShipAddress or onFailure closes it.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("type")) {
            boolean addressType = getIntent().getExtras().getBoolean("type", false);
            if (addressType) {
                mPresenter.selectShipAddress(mPresenter.readUserToken(), mPresenter.readUserCartId(), addressId);
            } else {
                mPresenter.selectBillAddress(mPresenter.readUserToken(), mPresenter.readUserCartId(), addressId);
            }
            EventBus.getDefault().post(new GAAddressEvent(1));
        } else {
            // Without "type" the form just closes with RESULT_OK.
            cancelDialogLoading();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setShipAddress() {
        // Closes the loading dialog left open by the selection branch of addAddressSuccess.
        cancelDialogLoading();
        // the checkout that opened the form reloads, with the address it now has
        EventBus.getDefault().post(new CheckoutAddressRefreshEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setZipCodeError(String msg) {
        cancelDialogLoading();
        address_post_code_signal.setText(msg);
        setError(address_post_code_border,address_post_code_signal);
    }

    @OnClick({R.id.add_address_country,
            R.id.add_address_state,
            R.id.add_address_add_tv,
            R.id.add_address_city,
            R.id.add_address_fn_edit_clear,
            R.id.add_address_ln_edit_clear,
            R.id.add_address_address1_clear,
            R.id.add_address_address2_clear,
            R.id.add_address_city_clear,
            R.id.add_address_phone_num_clear,
            R.id.add_address_post_code_clear,
            R.id.add_address_state_clear,
    })
    public void onViewClicked(View view) {
        // Clear icons only empty their field; afterTextChanged then hides the icon.
        switch (view.getId()) {
            case R.id.add_address_fn_edit_clear:
                mAddAddressFnEdit.setText("");
                break;
            case R.id.add_address_ln_edit_clear:
                mAddAddressLnEdit.setText("");
                break;
            case R.id.add_address_address1_clear:
                mAddAddressAddress1Edit.setText("");
                break;
            case R.id.add_address_address2_clear:
                mAddAddressAddress2Edit.setText("");
                break;
            case R.id.add_address_city_clear:
                mAddAddressCityEdit.setText("");
                break;
            case R.id.add_address_phone_num_clear:
                mAddAddressPhoneNumEdit.setText("");
                break;
            case R.id.add_address_post_code_clear:
                mAddAddressPostCodeEdit.setText("");
                break;
            case R.id.add_address_state_clear:
                mAddAddressStateEdit.setText("");
                break;
            case R.id.add_address_country://国家
                // The loading dialog is shown on both branches because setAddressCountry always
                // cancels it.
                showDialogLoading();
                if (countriesBeans.isEmpty()) {
                    mPresenter.getAddressCountry(mPresenter.readUserToken());
                } else {
                    setAddressCountry(countriesBeans);
                }
                break;
            case R.id.add_address_state:
                // The state list needs a country, which is checked through the shown country name
                // and then sent as id_country.
                if (!TextUtils.isEmpty(add_address_country_tv_hide.getText())) {
                    showDialogLoading();
                    mPresenter.getAddressState(mPresenter.readUserToken(), id_country);
                } else {
                    ToastUtil.showNormal_custom_time(this, "Please select a country", 2);
                }
                break;
            case R.id.add_address_city:
                // With is_state 0 the city list loads with whatever id_state holds, possibly
                // empty; with 1 a picked state name is needed. For example, is_state 1 and an
                // empty state text give the toast.
                if (is_state == 0 || (is_state == 1 && !TextUtils.isEmpty(mAddAddressStateTv.getText()))) {
                    showDialogLoading();
                    mPresenter.getAddressCity(mPresenter.readUserToken(), id_state, id_country);
                } else {
                    ToastUtil.showNormal_custom_time(this, "Please select a state", 2);
                }
                break;
            case R.id.add_address_add_tv:
                setRecordReturn("My Account", "My Address::Save");
                // Every value is trimmed, so text made only of spaces counts as empty.
                String stateEditText = mAddAddressStateEdit.getText().toString().trim();
                String stateTvText = mAddAddressStateTv.getText().toString().trim();
                String firstNameEditText = mAddAddressFnEdit.getText().toString().trim();
                String lastNameEditText = mAddAddressLnEdit.getText().toString().trim();
                String address1EditText = mAddAddressAddress1Edit.getText().toString().trim();
                String address2EditText = mAddAddressAddress2Edit.getText().toString().trim();
                String cityTextText = mAddAddressCityEdit.getText().toString().trim();
                String cityTvText = mAddAddressCityTv.getText().toString().trim();
                String phoneNumbText = mAddAddressPhoneNumEdit.getText().toString().trim();
                String postEditText = mAddAddressPostCodeEdit.getText().toString().trim();

                // Every check runs even after one fails, so all empty fields are marked in a
                // single tap; each failed check except the country one also logs a Save_Fail
                // event.
                Boolean isVerification = true;

                // A missing country shows the unchosen view again in place of the chosen row.
                if (TextUtils.isEmpty(id_country)) {
                    isVerification = false;
                    setError(address_country_border, address_country_signal);
                    mAddAddressCountryTv.setVisibility(View.VISIBLE);
                    hide_view_country_rela.setVisibility(View.GONE);
                }
                // With no state id the typed state is required; with an id the picked name is
                // required only when is_state is 1. For example, in edit mode with id_state "12"
                // and is_state still 0, stateTvText is not checked.
                if (TextUtils.isEmpty(id_state)) {
                    if (TextUtils.isEmpty(stateEditText)) {
                        isVerification = false;
                        setError(address_state_border, address_state_signal);
                        setError(address_state_edit_border, address_state_edit_signal);
                        setGACommon("My Account", "Click", "My Address::Save_Fail", false);
                    }
                } else {
                    if (is_state == 1 && TextUtils.isEmpty(stateTvText)) {
                        isVerification = false;
                        setError(address_state_border, address_state_signal);
                        setError(address_state_edit_border, address_state_edit_signal);
                        setGACommon("My Account", "Click", "My Address::Save_Fail", false);
                    }
                }
                if (TextUtils.isEmpty(firstNameEditText)) {
                    setGACommon("My Account", "Click", "My Address::Save_Fail", false);
                    isVerification = false;
                    setError(address_fn_border, address_fn_signal);
                }
                if (TextUtils.isEmpty(lastNameEditText)) {
                    setGACommon("My Account", "Click", "My Address::Save_Fail", false);
                    isVerification = false;
                    setError(address_ln_border, address_ln_signal);
                }
                if (TextUtils.isEmpty(address1EditText)) {
                    setGACommon("My Account", "Click", "My Address::Save_Fail", false);
                    isVerification = false;
                    setError(address_address1_border, address_address1_signal);
                }
                // Same rule as for the state, except that a picked city name is required whenever
                // id_city is set.
                if (TextUtils.isEmpty(id_city)) {
                    if (TextUtils.isEmpty(cityTextText)) {
                        setError(address_city_border, address_city_signal);
                        setError(address_city_edit_border, address_city_edit_signal);
                        setGACommon("My Account", "Click", "My Address::Save_Fail", false);
                        isVerification = false;
                    }
                } else {
                    if (TextUtils.isEmpty(cityTvText)) {
                        setError(address_city_border, address_city_signal);
                        setError(address_city_edit_border, address_city_edit_signal);
                        setGACommon("My Account", "Click", "My Address::Save_Fail", false);
                        isVerification = false;
                    }
                }
                if (TextUtils.isEmpty(phoneNumbText)) {
                    setGACommon("My Account", "Click", "My Address::Save_Fail", false);
                    isVerification = false;
                    setError(address_phone_num_border, address_phone_num_signal);
                }
                if (TextUtils.isEmpty(postEditText)) {
                    setGACommon("My Account", "Click", "My Address::Save_Fail", false);
                    isVerification = false;
                    // The signal text is reset here because setZipCodeError may have replaced it
                    // with a server message.
                    address_post_code_signal.setText(getString(R.string.address_zip_is_null));
                    setError(address_post_code_border, address_post_code_signal);
                }

                if (!isVerification) {//判断是否数据是否全满
                    return;
                }

                // Picked names replace the typed text when an id exists. For example, id_state
                // "12" with the picker showing "Ontario" and an empty edit field sends "Ontario"
                // as the state name.
                if (!TextUtils.isEmpty(id_state)) {
                    stateEditText = stateTvText;
                }

                if (!TextUtils.isEmpty(id_city)) {
                    cityTextText = cityTvText;
                }

                // Edit mode sends the loaded address's id so the existing record is changed.
                if (addressInfo != null) {//有数据证明是编辑地址
                    showDialogLoading();
                    mPresenter.modifyAddress(mPresenter.readUserToken(), firstNameEditText, lastNameEditText, address1EditText,
                            address2EditText, id_country, id_state, cityTextText, id_city, phoneNumbText,
                            postEditText, stateEditText, is_default == 1, addressInfo.getId_address());
                } else {
                    showDialogLoading();
                    mPresenter.addAddress(mPresenter.readUserToken(), firstNameEditText, lastNameEditText, address1EditText,
                            address2EditText, id_country, id_state, cityTextText, id_city, phoneNumbText,
                            postEditText, stateEditText, is_default == 1);
                }
                // Logged once the request is sent, before any reply, so the event counts saves
                // sent rather than confirmed.
                setGACommon("My Account", "Click", "My Address::Save_Success", false);
                EventBus.getDefault().post(new GAAddressEvent(2));

                break;
        }
    }

    @Override
    public void onFailure(String status) {
        // Closes any loading dialog and shows the server's status text as a toast.
        cancelDialogLoading();
        ToastUtil.showNormal_custom_time(this, status, 2);
    }


    /**
     * Links one text field to its border, signal and clear icon: focus and typing switch the icon,
     * and typing clears a shown error.
     */
    public void setEditTextFocusListener(EditText editText, View border, View textView, ImageView clear_btn) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field has focus and holds non-blank text.
                if (!hasFocus) {
                    clear_btn.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    clear_btn.setVisibility(View.VISIBLE);
                }

                // An enabled signal means an error is showing, so the red border is kept on focus
                // changes until text is typed.
                if (textView.isEnabled()) {
                    return;
                }
                // Black while focused, grey when focus leaves.
                if (hasFocus) {
                    border.setBackgroundColor(getResources().getColor(R.color.black));
                } else {
                    border.setBackgroundColor(getResources().getColor(R.color.colorE8E8E8));
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank text clears the error with a grey border, a hidden and disabled
                // signal and a visible clear icon; emptying the field again does not bring the
                // error back.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    border.setBackgroundColor(getResources().getColor(R.color.colorE8E8E8));
                    textView.setVisibility(View.GONE);
                    textView.setEnabled(false);
                    clear_btn.setVisibility(View.VISIBLE);
                } else {
                    clear_btn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Red border plus a shown and enabled signal; the enabled state is the error marker that the
     * focus listener reads.
     */
    public void setError(View edit, View error) {
        edit.setBackgroundColor(getResources().getColor(R.color.colorE61717));
        error.setVisibility(View.VISIBLE);
        error.setEnabled(true);
    }

    /**
     * true hides the first view and shows the second, false does the reverse.
     */
    public void setViewHideOrShow(View view, View view2, Boolean isShowView) {
        if (isShowView) {
            view.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes setError: grey border, with the signal hidden and disabled so focus changes recolor
     * the border again.
     */
    public void setMixView(View textView, View textView2) {
        textView.setBackgroundColor(getResources().getColor(R.color.colorE8E8E8));
        textView2.setVisibility(View.GONE);
        textView2.setEnabled(false);
    }

}
