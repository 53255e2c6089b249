/*
 * Lets the user edit the delivery address of an exchange order: the address arrives as JSON in the
 * launching intent, prefills the form, and on a valid submit is written back and returned as JSON
 * with RESULT_OK. Per-country validation rules (required flag, regular expression, error prompt,
 * show flag, keyed by a numeric field type) come from the presenter, either from cached JSON or a
 * fresh request, and are matched to the address's country ISO code. Control runs from
 * initComponent, which prefills and asks for the country list, to getCountryStatus, which picks
 * the country, selects its rules, sets hints, stars and section visibility, and requests state or
 * city lists. Focus loss checks one field with checkEdit and logs a tracking event; the submit
 * button runs checkInfo over every rule. The rules only take effect once the country list has
 * returned, because isoCode is not yet set when the cached rules are first parsed.
 */
package com.dravetra.dravetra.ui.addaddress;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.AddressResponseBean;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AddressRelationDetailBean;
import com.dravetra.dravetra.core.bean.AddressRelationListBean;
import com.dravetra.dravetra.core.bean.AddressReverseBean;
import com.dravetra.dravetra.core.bean.AddressValidateBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CleanAddressBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.ExchangeOrderApplyAddressBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.FontCompatHelper;
import com.dravetra.dravetra.core.utils.TypefaceSpanFactory;
import com.dravetra.dravetra.core.widget.SwitchButton;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.IndexesDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the view for ExchangeOrderEditAddressPresenter. The presenter delivers country, state,
 * city and validation lists through the contract callbacks, and the activity keeps all form state
 * in its own fields. Only the callbacks for country status, the calling-code list, states, cities,
 * validation rules and failure do any work here; the add, modify, cleansing, relation, resolve and
 * delivery callbacks are left empty.
 */
public class ExchangeOrderEditAddressActivity extends BaseAbsActivity<ExchangeOrderEditAddressPresenter> implements ExchangeOrderEditAddressContract.View {
    /**
     * Reported as the screen class by getGA4ScreenName, next to a fixed screen name string.
     */
    public static final String ACTIVITY_NAME = "AddAddressActivity";

    /**
     * Views bound by ButterKnife. Most fields come in sets of four: an input, a border view whose
     * colour marks focus or error, a signal TextView that shows the error prompt, and a clear
     * icon. Each set is passed as a unit to setEditTextFocusListener, checkEdit and setError, so a
     * new field needs all four parts bound here.
     */
    @BindView(R.id.mAddAddressState)
    LinearLayout mAddAddressState;
    @BindView(R.id.mAddAddressStateTv)
    TextView mAddAddressStateTv;
    @BindView(R.id.mAddAddressFnEdit)
    EditText mAddAddressFnEdit;
    @BindView(R.id.mAddAddressLnEdit)
    EditText mAddAddressLnEdit;
    @BindView(R.id.mAddAddressAddress1Edit)
    EditText mAddAddressAddress1Edit;
    @BindView(R.id.mAddAddressAddress2Edit)
    EditText mAddAddressAddress2Edit;
    @BindView(R.id.mAddAddressCity)
    LinearLayout mAddAddressCity;
    @BindView(R.id.hide_view_city_rela)
    RelativeLayout hide_view_city_rela;
    @BindView(R.id.hide_view_country_rela)
    RelativeLayout hide_view_country_rela;
    @BindView(R.id.add_address_edit_city)
    LinearLayout add_address_edit_city;
    @BindView(R.id.mAddAddressCityEdit)
    EditText mAddAddressCityEdit;
    @BindView(R.id.mAddAddressCityTv)
    TextView mAddAddressCityTv;
    @BindView(R.id.mAddAddressPhoneNumEdit)
    EditText mAddAddressPhoneNumEdit;
    @BindView(R.id.mAddAddressPostCodeEdit)
    EditText mAddAddressPostCodeEdit;
    @BindView(R.id.mAddAddressAddTv)
    TextView mAddAddressAddTv;
    @BindView(R.id.mAddAddressTitleBar)
    TopTitleBar mAddAddressTitleBar;
    @BindView(R.id.address_city_border)
    View address_city_border;
    @BindView(R.id.address_city_signal)
    TextView address_city_signal;
    @BindView(R.id.address_city_edit_border)
    View address_city_edit_border;
    @BindView(R.id.address_city_edit_signal)
    TextView address_city_edit_signal;
    @BindView(R.id.address_address1_signal)
    TextView address_address1_signal;
    @BindView(R.id.address_address2_signal)
    TextView address_address2_signal;
    @BindView(R.id.address_fn_signal)
    TextView address_fn_signal;
    @BindView(R.id.address_ln_signal)
    TextView address_ln_signal;

    @BindView(R.id.address_phone_num_signal)
    TextView address_phone_num_signal;
    @BindView(R.id.address_state_signal)
    TextView address_state_signal;
    @BindView(R.id.address_state_border)
    View address_state_border;
    @BindView(R.id.address_phone_num_border)
    View address_phone_num_border;
    @BindView(R.id.address_ln_border)
    View address_ln_border;
    @BindView(R.id.address_fn_border)
    View address_fn_border;
    @BindView(R.id.address_address1_border)
    View address_address1_border;
    @BindView(R.id.address_address2_border)
    View address_address2_border;
    @BindView(R.id.address_post_code_border)
    View address_post_code_border;
    @BindView(R.id.address_post_code_signal)
    TextView address_post_code_signal;
    /**
     * The two arrow icons are shown by setAddressState and setAddressCity only when the fetched
     * list has at least one entry.
     */
    @BindView(R.id.address_city_arrow)
    ImageView add_address_city_arrow;
    @BindView(R.id.address_state_arrow)
    ImageView add_address_state_arrow;
    @BindView(R.id.add_address_address1_clear)
    ImageView add_address_address1_clear;
    @BindView(R.id.add_address_address2_clear)
    ImageView add_address_address2_clear;
    @BindView(R.id.add_address_ln_edit_clear)
    ImageView add_address_ln_edit_clear;
    @BindView(R.id.add_address_fn_edit_clear)
    ImageView add_address_fn_edit_clear;
    @BindView(R.id.add_address_city_clear)
    ImageView add_address_city_clear;
    @BindView(R.id.add_address_phone_num_clear)
    ImageView add_address_phone_num_clear;
    @BindView(R.id.add_address_post_code_clear)
    ImageView add_address_post_code_clear;
    /**
     * Scrolled by scrollToView so that the first field failing checkInfo comes into view.
     */
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    /**
     * Swapped against add_address_state_tv_temp_layout through setViewHideOrShow; every call in
     * this class passes false, which makes this layout visible and hides the other one.
     */
    @BindView(R.id.hide_view_state_rela)
    RelativeLayout hide_view_state_rela;
    @BindView(R.id.add_address_state_tv_temp)
    TextView add_address_state_tv_temp;
    @BindView(R.id.add_address_state_tv_temp_layout)
    RelativeLayout add_address_state_tv_temp_layout;
    /**
     * Shown and hidden together with tvStateTipStar in getCountryStatus, according to
     * statesRequired.
     */
    @BindView(R.id.last_name_email_tip_hint)
    FontTextView tvAddAddressStateTemp;
    @BindView(R.id.add_address_city_tv_temp)
    TextView add_address_city_tv_temp;
    @BindView(R.id.add_address_country_tv_hide)
    TextView add_address_country_tv_hide;
    /**
     * Row holding the phone label and calling code. setAreCode shows it while the phone field has
     * focus or holds text, and makes it INVISIBLE when the field is empty and blurred.
     */
    @BindView(R.id.tvPhoneHint)
    LinearLayout tvPhoneHint;
    @BindView(R.id.tvDot)
    FontTextView tvDot;
    @BindView(R.id.tvZipHint)
    FontTextView tvZipHint;
    @BindView(R.id.tvStateTipStar)
    FontTextView tvStateTipStar;
    @BindView(R.id.tvAddress1Hint)
    FontTextView tvAddress1Hint;
    @BindView(R.id.tvAddress2Hint)
    FontTextView tvAddress2Hint;
    @BindView(R.id.tvPhoneHintDot)
    FontTextView tvPhoneHintDot;
    /**
     * Tapping it opens the calling-code picker through setAddressArea; the chosen code is shown in
     * tvAreaCode.
     */
    @BindView(R.id.areaCodeLayout)
    RelativeLayout areaCodeLayout;
    @BindView(R.id.tvAreaCode)
    FontTextView tvAreaCode;
    @BindView(R.id.ivAreaCode)
    ImageView ivAreaCode;
    @BindView(R.id.tilFirstName)
    TextInputLayout tilFirstName;
    @BindView(R.id.tilLastName)
    TextInputLayout tilLastName;
    @BindView(R.id.tilCity)
    TextInputLayout tilCity;
    @BindView(R.id.tilPoBox)
    TextInputLayout tilPoBox;
    @BindView(R.id.tilTax)
    TextInputLayout tilTax;
    @BindView(R.id.tilIdNumber)
    TextInputLayout tilIdNumber;
    @BindView(R.id.etPoBox)
    EditText etPoBox;
    @BindView(R.id.ivPoBoxClear)
    ImageView ivPoBoxClear;
    @BindView(R.id.tvPoBoxSignal)
    FontTextView tvPoBoxSignal;
    @BindView(R.id.viewPoBoxBorder)
    View viewPoBoxBorder;
    @BindView(R.id.viewPoBox)
    View viewPoBox;
    @BindView(R.id.ivTaxClear)
    ImageView ivTaxClear;
    @BindView(R.id.etTax)
    EditText etTax;
    @BindView(R.id.tvTaxSignal)
    FontTextView tvTaxSignal;
    @BindView(R.id.viewTaxBorder)
    View viewTaxBorder;
    @BindView(R.id.tvIdNumberSignal)
    FontTextView tvIdNumberSignal;
    @BindView(R.id.viewIdNumberBorder)
    View viewIdNumberBorder;
    @BindView(R.id.llTax)
    LinearLayout llTax;
    @BindView(R.id.llPoBox)
    LinearLayout llPoBox;
    @BindView(R.id.rlPoBox)
    RelativeLayout rlPoBox;
    /**
     * The checked state gates PO box validation in checkEdit and checkInfo, and decides whether
     * etPoBox text is saved on submit. initComponent checks it only when the incoming address has
     * a PO box number.
     */
    @BindView(R.id.switchPoBox)
    SwitchButton switchPoBox;
    @BindView(R.id.llIdNumber)
    LinearLayout llIdNumber;
    @BindView(R.id.ivIdNumberClear)
    ImageView ivIdNumberClear;
    @BindView(R.id.etIdNumber)
    EditText etIdNumber;

    /**
     * Replaced by setAddressState and loaded into the state picker. It starts as an empty list, so
     * the picker can open before the state request returns and simply shows nothing.
     */
    private List<StateBean> statesBeans = new ArrayList<>();
    private List<CityBean> cityBeans = new ArrayList<>();
    /**
     * Zip code tips of the matched country. When non-empty, every zip hint becomes "label tip",
     * with the tip in a smaller, lighter span.
     */
    private String zipTip;
    /**
     * ISO code of the address's country, taken from addressInfo. It is the key for finding the
     * country in getCountryStatus and its rules in setListAddressValidateBean; while null, no
     * rules are selected.
     */
    private String isoCode;
    /**
     * Country id of the matched country, set in getCountryStatus and sent with the state and city
     * list requests.
     */
    private String id_country;
    /**
     * These flags are reset to false and then recomputed from the rules on each getCountryStatus
     * call; they drive the red stars on the hints and whether the PO box, tax and id number
     * sections are shown.
     */
    private boolean needZipCode = false;
    private boolean taxRequire = false;
    private boolean idNumberRequire = false;
    private String stateCode;
    private String cityCode;
    /**
     * True only when the rule of type 9 is required and the country has states, so a required
     * state rule on a country without states does not show the star.
     */
    private boolean statesRequired = false;
    /**
     * Set in setListAddressValidateBean and read again on focus loss, when setAddress1,
     * setAddress2 and setAreCode rebuild the empty-field hints with or without a star.
     */
    private boolean needAddress1 = false;
    private boolean needAddress2 = false;
    private boolean needPhone = false;
    private boolean isPoBoxRequire = false;
    private boolean isShowPoBox = false;

    /**
     * Copied from the matched country. is_state decides whether the state row is shown; is_city
     * chooses between the city picker row and the free-text city field, both for display and for
     * which text checkInfo validates and submit saves.
     */
    private boolean is_state;
    private boolean is_city;
    /**
     * Calling code chosen for the phone. It is prefilled from addressInfo, otherwise filled once
     * from the matched country, and is updated by the picker; it is also passed to the picker as
     * the preselected entry.
     */
    private String phoneAreaCode;
    /**
     * Blank when the calling code came from the saved address, and set to the picked country's id
     * after a choice in the calling-code picker.
     */
    private String phoneCountryId;
    /**
     * Validation rules for every country as received; setListAddressValidateBean picks one entry
     * from it by country code.
     */
    private List<AddressValidateBean> addressValidateList;
    /**
     * Rules of the current country. While it is null or holds no detail entries, checkEdit returns
     * without checking or logging and checkInfo returns true.
     */
    private AddressValidateBean addressValidateBean;
    /**
     * The picker currently shown. Each show method replaces this field, and each click callback
     * dismisses whatever instance the field holds at that moment.
     */
    private IndexesDialog indexesDialog;

    /**
     * Country list cached for the calling-code picker. It is filled only by the first
     * setAddressArea call and reused on later taps of the area code layout.
     */
    private List<CountryBean> countriesBeans = new ArrayList<>();
    /**
     * The address being edited. Submit writes the form into this same object and returns it; when
     * it is null the submit button validates but returns nothing and the screen stays open.
     */
    private ExchangeOrderApplyAddressBean addressInfo;

    @Override
    protected int setContentView() {
        // Layout inflated for this screen by the base activity.
        return R.layout.activity_exchange_order_edit_address;
    }

    /**
     * Left empty; this screen reloads nothing here.
     */
    @Override
    protected void onReload() {
    }

    /**
     * Sets up the screen in a fixed order: parse the incoming address, load validation rules,
     * prefill the fields, request the country list, then attach focus and text listeners, label
     * fonts and click streams. The field type numbers passed to setEditTextFocusListener must
     * match the rule types that checkEdit looks up.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        mAddAddressTitleBar.setOnActionCloseClickListener(view -> finish());
        if (getIntent().getExtras() != null) {
            // Gson returns null for a null string, so extras without "addressInfoStr" leave
            // addressInfo null and skip the whole prefill block.
            String addressInfoStr = getIntent().getStringExtra("addressInfoStr");
            addressInfo = new Gson().fromJson(addressInfoStr, ExchangeOrderApplyAddressBean.class);
        }

        // Cached rules JSON is parsed into a list; any parse exception or an empty string falls
        // back to a presenter request. isoCode is still null at this point, so
        // setListAddressValidateBean sets addressValidateBean to null here, and the rules only
        // take effect when getCountryStatus calls it again after the country is matched.
        String addressValidateList = mPresenter.getAddressValidateJson();
        if (!TextUtils.isEmpty(addressValidateList)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<AddressValidateBean>>() {
                }.getType();
                List<AddressValidateBean> list = gson.fromJson(addressValidateList, type);
                getListAddressValidateDetailResult(list);
            } catch (Exception e) {
                mPresenter.getListAddressValidateDetail();
            }
        } else {
            mPresenter.getListAddressValidateDetail();
        }
        mAddAddressTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("afs_exAddEdit_pageTitle"));
        // Codes for country, city and province are copied before any list arrives, so a saved
        // address that is submitted without touching the pickers keeps its original state and city
        // codes.
        if (addressInfo != null) {
            isoCode = addressInfo.getCountryCode();
            cityCode = addressInfo.getCityCode();
            stateCode = addressInfo.getProvinceCode();
            add_address_country_tv_hide.setText(addressInfo.getCountryName());
            mAddAddressFnEdit.setText(addressInfo.getFirstName());
            mAddAddressLnEdit.setText(addressInfo.getLastName());
            mAddAddressAddress1Edit.setText(addressInfo.getAddress1());
            // Floating labels for the address lines are shown only when prefilled text exists.
            // INVISIBLE, unlike GONE, keeps the label's space in the layout, so the field does not
            // shift when the label appears on focus.
            if (TextUtils.isEmpty(addressInfo.getAddress1())) {
                tvAddress1Hint.setVisibility(View.INVISIBLE);
            } else {
                tvAddress1Hint.setVisibility(View.VISIBLE);
            }
            mAddAddressAddress2Edit.setText(addressInfo.getAddress2());
            if (TextUtils.isEmpty(addressInfo.getAddress2())) {
                tvAddress2Hint.setVisibility(View.INVISIBLE);
            } else {
                tvAddress2Hint.setVisibility(View.VISIBLE);
            }

            // Both branches set the regular font before the text; the text watcher then switches
            // to the medium font once the field holds text. A saved calling code is shown and
            // stored with phoneCountryId blank, so getCountryStatus will not overwrite it with the
            // country's own code.
            if (!TextUtils.isEmpty(addressInfo.getMobilePhone())) {
                tvPhoneHint.setVisibility(View.VISIBLE);
                mAddAddressPhoneNumEdit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
                mAddAddressPhoneNumEdit.setText(addressInfo.getMobilePhone());
                if (!TextUtils.isEmpty(addressInfo.getCountryCallingCode())) {
                    setAreCodeState(addressInfo.getCountryCallingCode());
                    phoneAreaCode = addressInfo.getCountryCallingCode();
                    phoneCountryId = "";
                }
            } else {
                mAddAddressPhoneNumEdit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
                mAddAddressPhoneNumEdit.setText(addressInfo.getMobilePhone());
            }
            mAddAddressPostCodeEdit.setText(addressInfo.getPostCode());
            if (TextUtils.isEmpty(addressInfo.getPostCode())) {
                tvZipHint.setVisibility(View.INVISIBLE);
            } else {
                tvZipHint.setVisibility(View.VISIBLE);
            }
            // The PO box switch and row follow whether the saved address has a PO box number; with
            // no number the row is GONE and the switch is off.
            if (!TextUtils.isEmpty(addressInfo.getPoBoxNo())) {
                etPoBox.setText(addressInfo.getPoBoxNo());
                switchPoBox.setChecked(true);
                rlPoBox.setVisibility(View.VISIBLE);
            } else {
                switchPoBox.setChecked(false);
                rlPoBox.setVisibility(View.GONE);
            }

            // Tax and id number are prefilled only when present, leaving the fields' default empty
            // text otherwise.
            if (!TextUtils.isEmpty(addressInfo.getTaxNo())) {
                etTax.setText(addressInfo.getTaxNo());
            }
            if (!TextUtils.isEmpty(addressInfo.getIdCode())) {
                etIdNumber.setText(addressInfo.getIdCode());
            }

            // getCountryStatus, which consumes a country list in this class, cancels this loading
            // dialog and continues the setup from the matched country.
            showDialogLoading();
            mPresenter.getCountryList(mPresenter.getRequestParams(), 1, true);
        }
        // The last argument is the rule type each field is checked against: 2 first name, 15 tax,
        // 16 id number, 1 last name, 11 and 12 address lines, 10 free-text city, 5 phone, 14 zip
        // and 17 PO box. State (9) and the city picker get no listener because they are filled
        // from dialogs and only checked by checkInfo.
        setEditTextFocusListener(mAddAddressFnEdit, address_fn_border, address_fn_signal, add_address_fn_edit_clear, 2);
        setEditTextFocusListener(etTax, viewTaxBorder, tvTaxSignal, ivTaxClear, 15);
        setEditTextFocusListener(etIdNumber, viewIdNumberBorder, tvIdNumberSignal, ivIdNumberClear, 16);
        setEditTextFocusListener(mAddAddressLnEdit, address_ln_border, address_ln_signal, add_address_ln_edit_clear, 1);
        setEditTextFocusListener(mAddAddressAddress1Edit, address_address1_border, address_address1_signal, add_address_address1_clear, 11);
        setEditTextFocusListener(mAddAddressAddress2Edit, address_address2_border, address_address2_signal, add_address_address2_clear, 12);
        setEditTextFocusListener(mAddAddressCityEdit, address_city_edit_border, address_city_edit_signal, add_address_city_clear, 10);
        setEditTextFocusListener(mAddAddressPhoneNumEdit, address_phone_num_border, address_phone_num_signal, add_address_phone_num_clear, 5);
        setEditTextFocusListener(mAddAddressPostCodeEdit, address_post_code_border, address_post_code_signal, add_address_post_code_clear, 14);
        setEditTextFocusListener(etPoBox, viewPoBoxBorder, tvPoBoxSignal, ivPoBoxClear, 17);


        // Each call builds a new Typeface from the regular font asset for the floating labels of
        // the input layouts.
        tilFirstName.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
        tilTax.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
        tilIdNumber.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
        tilLastName.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
        tilCity.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));

        // Click streams are attached last, after the fields have been prefilled.
        setOnClickListener();
    }

    /**
     * 通过键盘事件能决定哪些框不能是空的
     */
    public void setEditTextFocusListener(EditText editText, View border, View signal, ImageView ivClear, int type) {
        // On blur the field is validated and its hint rebuilt; on focus the clear icon appears
        // only when the field holds non-blank text.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ivClear.setVisibility(View.GONE);
                    // checkEdit runs before the border colour is chosen below, so the colour
                    // reflects the result of this same blur.
                    checkEdit(editText, border, signal, type);
                } else {
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                }
                // Each of these four helpers returns at once unless the passed field is its own,
                // so for any field at most one of them acts.
                setAreCode(editText, hasFocus);
                setAddress1(editText, hasFocus);
                setAddress2(editText, hasFocus);
                setZipCode(editText, hasFocus);
                // Border colour: black while focused. After blur it turns red when checkEdit left
                // the signal visible, otherwise light grey.
                if (hasFocus) {
                    border.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                } else {
                    if (signal.getVisibility() == View.VISIBLE) {
                        border.setBackgroundColor(getResources().getColor(R.color.colorFA5050));
                    } else {
                        border.setBackgroundColor(getResources().getColor(R.color.colorF5F5F5));
                    }
                }
                if (!signal.isEnabled()) {

                }
            }
        });
        // The watcher keeps the clear icon and error state in step with typing and fixes letter
        // case for some fields.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Zip and tax input is forced to upper case as it is typed. The watcher removes
                // itself before setText so that its own change does not re-enter onTextChanged,
                // then moves the caret to the end and re-adds itself. Typing "ab1" leaves "AB1"
                // with the caret at 3.
                if (editText == mAddAddressPostCodeEdit || editText == etTax) {
                    editText.removeTextChangedListener(this);
                    editText.setText(s.toString().toUpperCase());
                    editText.setSelection(s.toString().length());
                    editText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank text clears the field's error at once: grey border, signal GONE
                // and disabled. Blank text only hides the clear icon and leaves an existing error
                // signal showing.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    border.setBackgroundColor(getResources().getColor(R.color.colorF5F5F5));
                    signal.setVisibility(View.GONE);
                    signal.setEnabled(false);
                    if (editText.hasFocus()) {
                        ivClear.setVisibility(View.VISIBLE);
                    } else {
                        ivClear.setVisibility(View.GONE);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                // Phone digits use the medium font once typed; an empty field falls back to the
                // regular font used for the hint.
                if (editText == mAddAddressPhoneNumEdit) {
                    if (TextUtils.isEmpty(mAddAddressPhoneNumEdit.getText().toString())) {
                        mAddAddressPhoneNumEdit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
                    } else {
                        mAddAddressPhoneNumEdit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                    }
                }

            }
        });
    }


    /**
     * Checks one field against every rule of its type in the current country's rules, marks the
     * field through setError on the first failure, then logs a tracking event with the field's
     * text and, on failure, the prompt. With no rules it returns without checking or logging; a
     * null view also returns early.
     */
    private void checkEdit(EditText editText, View border, View signal, int type) {
        if (addressValidateBean == null || addressValidateBean.getAddressValidateConfigDetailDTOList() == null ||
                addressValidateBean.getAddressValidateConfigDetailDTOList().size() == 0) {
            return;
        }
        if (null == editText || null == border || null == signal) {
            return;
        }
        // Stays true unless a rule fails; the loop breaks at the first failing rule, so at most
        // one error prompt is set per call.
        boolean success = true;
        String string = editText.getText().toString();

        for (int i = 0; i < addressValidateBean.getAddressValidateConfigDetailDTOList().size(); i++) {
            AddressValidateBean.AddressValidateConfigDetailDTOListBean addressValidateConfigDetailDTOListBean = addressValidateBean.getAddressValidateConfigDetailDTOList().get(i);
            // PO box rules apply only while the switch is on. When required, empty text or text
            // failing a non-empty regex is an error; when optional, only non-empty text failing
            // the regex is. With the switch off neither branch flags anything.
            if (type == 17) {
                if (addressValidateConfigDetailDTOListBean.isRequired()) {
                    if (addressValidateConfigDetailDTOListBean.getType() == type && switchPoBox.isChecked() &&
                            (TextUtils.isEmpty(string) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(string,
                                    addressValidateConfigDetailDTOListBean.getRegularExpression())))) {
                        setError(border, signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                        success = false;
                        break;
                    }
                } else {
                    if (addressValidateConfigDetailDTOListBean.getType() == type && switchPoBox.isChecked()) {
                        if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(string,
                                addressValidateConfigDetailDTOListBean.getRegularExpression())) {
                            setError(border, signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                            success = false;
                            break;
                        }
                    }
                }
            } else {
                // For every other type a required rule fails on empty text or on text that does
                // not match its non-empty regex. An optional field left empty passes this check.
                if (addressValidateConfigDetailDTOListBean.getType() == type && addressValidateConfigDetailDTOListBean.isRequired() &&
                        (TextUtils.isEmpty(string) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(string,
                                addressValidateConfigDetailDTOListBean.getRegularExpression())))) {
                    setError(border, signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                    success = false;
                    break;
                }
            }

            // Applies to every type after the branches above: non-empty text that does not fully
            // match a non-empty regex fails even when the rule is optional. For example, a regex
            // of "[A-Z0-9]{5}" rejects "AB1" and accepts "AB123", while empty text passes.
            if (addressValidateConfigDetailDTOListBean.getType() == type &&
                    !TextUtils.isEmpty(string) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(string,
                    addressValidateConfigDetailDTOListBean.getRegularExpression())) {
                setError(border, signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                success = false;
                break;
            }
        }

        // The error prompt of the first rule with this type goes into the tracking event
        // regardless of whether the check failed; the parameter is only added when such a prompt
        // exists, and it is the empty string when the field passed.
        String _tip = null;
        for (int i = 0; i < addressValidateBean.getAddressValidateConfigDetailDTOList().size(); i++) {
            AddressValidateBean.AddressValidateConfigDetailDTOListBean addressValidateConfigDetailDTOListBean = addressValidateBean.getAddressValidateConfigDetailDTOList().get(i);
            if (addressValidateConfigDetailDTOListBean.getType() == type) {
                _tip = addressValidateConfigDetailDTOListBean.getErrorPrompt();
                break;
            }
        }

        // Maps the field type to the tracking event name. Types that are not listed, such as 17,
        // leave the name as the empty string.
        String _name = "";
        if (2 == type) {
            _name = "first_name";
        } else if (1 == type) {
            _name = "last_name";
        } else if (5 == type) {
            _name = "phone";
        } else if (11 == type) {
            _name = "address1";
        } else if (12 == type) {
            _name = "address2";
        } else if (10 == type) {
            _name = "city";
        } else if (14 == type) {
            _name = "zip";
        } else if (16 == type) {
            _name = "id_number";
        } else if (15 == type) {
            _name = "tax";
        }

        // The event carries the untrimmed field text as "value", with a fixed category and the
        // action "click".
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName(_name)
                .withEventCategory("check_payment_page")
                .withEventAction("click")
                .withEventParam("value", string);

        if (!TextUtils.isEmpty(_tip)) {
            trackEventBuilder.withEventParam("information", success ? "" : _tip);
        }

        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    /**
     * Each clear icon empties its own field. The empty text then passes through afterTextChanged,
     * which hides the clear icon but leaves any error signal visible.
     */
    @OnClick({R.id.add_address_address1_clear, R.id.add_address_address2_clear, R.id.add_address_ln_edit_clear,
            R.id.add_address_fn_edit_clear, R.id.add_address_city_clear, R.id.add_address_phone_num_clear, R.id.add_address_post_code_clear,
            R.id.iv_id_number_clear, R.id.iv_tax_clear})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.add_address_address1_clear:
                mAddAddressAddress1Edit.setText("");
                break;
            case R.id.add_address_address2_clear:
                mAddAddressAddress2Edit.setText("");
                break;
            case R.id.add_address_fn_edit_clear:
                mAddAddressFnEdit.setText("");
                break;
            case R.id.add_address_ln_edit_clear:
                mAddAddressLnEdit.setText("");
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
            case R.id.iv_id_number_clear:
                etIdNumber.setText("");
                break;
            case R.id.iv_tax_clear:
                etTax.setText("");
                break;
        }
    }


    /**
     * Builds an edit-text hint with the label gray and, when isExist is true, a red star in front.
     * For msg "Phone" the hint is "*Phone", with red on index 0 to 1 and gray on 1 to 6.
     */
    private void setEditHint(EditText editText, String msg, boolean isExist) {
        if (isExist) {
            String hint = "*" + msg;
            SpannableString ss = new SpannableString(hint);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.colorFA0000));
            ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
            ss.setSpan(fcsGray, hint.indexOf(msg), hint.indexOf(msg) + msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsRed, hint.indexOf("*"), hint.indexOf("*") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            editText.setHint(ss);
        } else {
            SpannableString ss = new SpannableString(msg);
            ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
            ss.setSpan(fcsGray, msg.indexOf(msg), msg.indexOf(msg) + msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            editText.setHint(ss);
        }
    }

    /**
     * Same spans as setEditHint, applied as the floating hint of a TextInputLayout. Callers pass
     * the rule's required flag as isExist.
     */
    private void setHint(TextInputLayout textView, String msg, boolean isExist) {
        if (isExist) {
            String hint = "*" + msg;
            SpannableString ss = new SpannableString(hint);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.colorFA0000));
            ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
            ss.setSpan(fcsGray, hint.indexOf(msg), hint.indexOf(msg) + msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsRed, hint.indexOf("*"), hint.indexOf("*") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setHint(ss);
        } else {
            SpannableString ss = new SpannableString(msg);
            ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
            ss.setSpan(fcsGray, msg.indexOf(msg), msg.indexOf(msg) + msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setHint(ss);
        }
    }

    /**
     * Hint for a required zip code with no tip: "*label" with a red star, the label gray at 14dp,
     * and on API 28 and above a regular-font span over the whole string. For "Zip" the star covers
     * 0 to 1 and the label 1 to 4.
     */
    private void setHintLongBig2(EditText textView, String msg1) {
        String hint = "*" + msg1;
        SpannableString ss = new SpannableString(hint);
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.colorFA0000));
        ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 14));
        if (Build.VERSION.SDK_INT >= 28) {
            //android9.0以上才可以调用
            FontCompatHelper.prepare();
            ss.setSpan(TypefaceSpanFactory.createSpan(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf")), 0, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ss.setSpan(fcsRed, hint.indexOf("*"), hint.indexOf("*") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(fcsGray, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setHint(ss);
    }

    /**
     * Floating-label form of the required zip hint: the same red star and gray label, with no size
     * or typeface spans.
     */
    private void setZipHint(FontTextView textView, String msg1) {
        String hint = "*" + msg1;


        SpannableString ss = new SpannableString(hint);

        ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.colorFA0000));
        ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));

        ss.setSpan(fcsGray, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(fcsRed, hint.indexOf("*"), hint.indexOf("*") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
    }

    /**
     * Floating label for an optional zip code with no tip: the whole text gray. msg1.indexOf(msg1)
     * is 0, so the span runs from 0 to the length of the label.
     */
    private void setZipHint2(FontTextView textView, String msg1) {
        SpannableString ss = new SpannableString(msg1);

        ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
        ss.setSpan(fcsGray, 0, msg1.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }


    /**
     * Edit-text hint for an optional zip code with a tip: "label tip", the label gray at 14dp and
     * the tip in color999999 at 12dp. For "Zip" and "5 digits" the hint is "Zip 5 digits", with
     * the label on 0 to 3 and the tip on 4 to 12.
     */
    private void setZipHint3(EditText textView, String msg1, String msg2) {
        String hint = msg1 + " " + msg2;
        SpannableString ss = new SpannableString(hint);
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.color999999));
        ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 12));
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 14));
        if (Build.VERSION.SDK_INT >= 28) {
            //android9.0以上才可以调用
            FontCompatHelper.prepare();
            ss.setSpan(TypefaceSpanFactory.createSpan(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf")), 0, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ss.setSpan(fcsRed, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(fcsGray, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan2, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setHint(ss);
    }

    /**
     * Floating-label twin of setZipHint3 with the same two spans, one step smaller: 12dp for the
     * label and 10dp for the tip.
     */
    private void setZipHint4(FontTextView textView, String msg1, String msg2) {
        String hint = msg1 + " " + msg2;
        SpannableString ss = new SpannableString(hint);
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.color999999));
        ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 10));
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 12));
        if (Build.VERSION.SDK_INT >= 28) {
            //android9.0以上才可以调用
            FontCompatHelper.prepare();
            ss.setSpan(TypefaceSpanFactory.createSpan(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf")), 0, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ss.setSpan(fcsRed, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(fcsGray, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan2, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * Edit-text hint for an optional zip code with no tip: the whole label gray at 14dp, plus the
     * regular-font span on API 28 and above.
     */
    private void setZipHint5(EditText textView, String msg1) {
        SpannableString ss = new SpannableString(msg1);
        ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 14));
        if (Build.VERSION.SDK_INT >= 28) {
            //android9.0以上才可以调用
            FontCompatHelper.prepare();
            ss.setSpan(TypefaceSpanFactory.createSpan(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf")), 0, msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ss.setSpan(fcsGray, msg1.indexOf(msg1), msg1.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeSpan, msg1.indexOf(msg1), msg1.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setHint(ss);
    }

    private void setHintLongBig(EditText textView, String msg1, String msg2, boolean isExist) {
        if (isExist) {
            String hint = "*" + msg1 + " " + msg2;
            SpannableString ss = new SpannableString(hint);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.colorFA0000));
            ForegroundColorSpan fcsGray_ = new ForegroundColorSpan(getResources().getColor(R.color.color999999));
            ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 12));
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 14));
            if (Build.VERSION.SDK_INT >= 28) {
                //android9.0以上才可以调用
                FontCompatHelper.prepare();
                ss.setSpan(TypefaceSpanFactory.createSpan(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf")), 0, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ss.setSpan(fcsRed, hint.indexOf("*"), hint.indexOf("*") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsGray_, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsGray, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(sizeSpan, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(sizeSpan2, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setHint(ss);
        } else {
            String hint = msg1 + " " + msg2;
            SpannableString ss = new SpannableString(hint);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.color999999));
            ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 12));
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 14));
            if (Build.VERSION.SDK_INT >= 28) {
                //android9.0以上才可以调用
                FontCompatHelper.prepare();
                ss.setSpan(TypefaceSpanFactory.createSpan(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf")), 0, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ss.setSpan(fcsRed, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsGray, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(sizeSpan, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(sizeSpan2, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setHint(ss);
        }
    }

    /**
     * Same layout as setHintLongBig, written as the text of a floating label with the label at
     * 12dp and the placeholder at 10dp.
     */
    private void setHintLong(FontTextView textView, String msg1, String msg2, boolean isExist) {
        // need to set Satoshi-Regular
        if (isExist) {
            String hint = "*" + msg1 + " " + msg2;
            SpannableString ss = new SpannableString(hint);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.colorFA0000));
            ForegroundColorSpan fcsGray_ = new ForegroundColorSpan(getResources().getColor(R.color.color999999));
            ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 10));
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 12));
            if (Build.VERSION.SDK_INT >= 28) {
                //android9.0以上才可以调用
                FontCompatHelper.prepare();
                ss.setSpan(TypefaceSpanFactory.createSpan(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf")), 0, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ss.setSpan(fcsRed, hint.indexOf("*"), hint.indexOf("*") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsGray_, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsGray, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(sizeSpan, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(sizeSpan2, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        } else {
            String hint = msg1 + " " + msg2;
            SpannableString ss = new SpannableString(hint);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.color999999));
            ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color666666));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 10));
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DensityUtil.dip2px(ExchangeOrderEditAddressActivity.this, 12));
            if (Build.VERSION.SDK_INT >= 28) {
                //android9.0以上才可以调用
                FontCompatHelper.prepare();
                ss.setSpan(TypefaceSpanFactory.createSpan(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf")), 0, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ss.setSpan(fcsRed, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsGray, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(sizeSpan, hint.indexOf(msg2), hint.indexOf(msg2) + msg2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(sizeSpan2, hint.indexOf(msg1), hint.indexOf(msg1) + msg1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }
    }

    /**
     * Switches the phone field between its focused and resting looks. With focus, the label row is
     * shown, the edit hint is blanked, and the calling code and its icon appear only when
     * tvAreaCode has text. Without focus and with text, only the hint is blanked. Without focus
     * and empty, the label row goes INVISIBLE, the starred or plain hint comes back according to
     * needPhone, and the code is hidden.
     */
    private void setAreCode(EditText editText, boolean flag) {
        if (editText != mAddAddressPhoneNumEdit) {
            return;
        }
        if (mAddAddressPhoneNumEdit.hasFocus()) {
            tvPhoneHint.setVisibility(View.VISIBLE);
            mAddAddressPhoneNumEdit.setHint("");
            if (!TextUtils.isEmpty(tvAreaCode.getText().toString())) {
                tvAreaCode.setVisibility(View.VISIBLE);
                ivAreaCode.setVisibility(View.VISIBLE);
            } else {
                tvAreaCode.setVisibility(View.GONE);
                ivAreaCode.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(mAddAddressPhoneNumEdit.getText().toString())) {
                mAddAddressPhoneNumEdit.setHint("");
                return;
            }
            tvPhoneHint.setVisibility(View.INVISIBLE);
            setEditHint(mAddAddressPhoneNumEdit, LanguageChangeManager.getInstance().translate("app_address_phone"), needPhone);
            tvAreaCode.setVisibility(View.GONE);
            ivAreaCode.setVisibility(View.GONE);
        }
    }

    private void setAddress1(EditText editText, boolean flag) {
        if (editText != mAddAddressAddress1Edit) {
            return;
        }
        if (mAddAddressAddress1Edit.hasFocus()) {
            tvAddress1Hint.setVisibility(View.VISIBLE);
            mAddAddressAddress1Edit.setHint("");
        } else {
            if (TextUtils.isEmpty(mAddAddressAddress1Edit.getText().toString())) {
                tvAddress1Hint.setVisibility(View.INVISIBLE);
                setHintLongBig(mAddAddressAddress1Edit, LanguageChangeManager.getInstance().translate("account_app_address_address_line_1_title"), LanguageChangeManager.getInstance().translate("account_app_address_address_line_1_holder"), needAddress1);
            } else {
                mAddAddressAddress1Edit.setHint("");
            }
        }
    }

    /**
     * Same as setAddress1 for the second address line, using needAddress2 for the star.
     */
    private void setAddress2(EditText editText, boolean flag) {
        if (editText != mAddAddressAddress2Edit) {
            return;
        }
        if (mAddAddressAddress2Edit.hasFocus()) {
            tvAddress2Hint.setVisibility(View.VISIBLE);
            mAddAddressAddress2Edit.setHint("");
        } else {
            if (TextUtils.isEmpty(mAddAddressAddress2Edit.getText().toString())) {
                tvAddress2Hint.setVisibility(View.INVISIBLE);
                setHintLongBig(mAddAddressAddress2Edit, LanguageChangeManager.getInstance().translate("app_address_address_2"), LanguageChangeManager.getInstance().translate("app_address_floor"), needAddress2
                );
            } else {
                mAddAddressAddress2Edit.setHint("");
            }
        }
    }

    /**
     * Zip counterpart of setAddress1: with an empty blurred field it picks one of four hint pairs,
     * from whether zipTip is empty and whether needZipCode is set. This matches the choice made in
     * getCountryStatus, so the hints look the same after load and after editing.
     */
    private void setZipCode(EditText editText, boolean flag) {
        if (editText != mAddAddressPostCodeEdit) {
            return;
        }
        if (mAddAddressPostCodeEdit.hasFocus()) {
            tvZipHint.setVisibility(View.VISIBLE);
            mAddAddressPostCodeEdit.setHint("");
        } else {
            if (TextUtils.isEmpty(mAddAddressPostCodeEdit.getText().toString())) {
                tvZipHint.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(zipTip)) {
                    if (needZipCode) {
                        setZipHint(tvZipHint, LanguageChangeManager.getInstance().translate("app_address_zip_code"));
                        setHintLongBig2(mAddAddressPostCodeEdit, LanguageChangeManager.getInstance().translate("app_address_zip_code"));
                    } else {
                        setZipHint2(tvZipHint, LanguageChangeManager.getInstance().translate("app_address_zip_code"));
                        setZipHint5(mAddAddressPostCodeEdit, LanguageChangeManager.getInstance().translate("app_address_zip_code"));
                    }
                } else {
                    if (needZipCode) {
                        setHintLongBig(mAddAddressPostCodeEdit, LanguageChangeManager.getInstance().translate("app_address_zip_code"), zipTip, true);
                        setHintLong(tvZipHint, LanguageChangeManager.getInstance().translate("app_address_zip_code"), zipTip, true);
                    } else {
                        setZipHint3(mAddAddressPostCodeEdit, LanguageChangeManager.getInstance().translate("app_address_zip_code"), zipTip);
                        setZipHint4(tvZipHint, LanguageChangeManager.getInstance().translate("app_address_zip_code"), zipTip);
                    }
                }
            } else {
                mAddAddressPostCodeEdit.setHint("");
            }
        }
    }

    /**
     * Left empty; all setup happens in initComponent.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void getCountryStatus(List<CountryBean> countries) {
        cancelDialogLoading();
        // This local shadows the field: it holds the matched country's calling code, or null when
        // none matched, while the field is only filled here when it is still empty, so a calling
        // code from the saved address wins.
        String phoneAreaCode = null;
        for (CountryBean bean : countries) {
            // Matches the country by ISO code and stops at the first match. With no match,
            // id_country, is_state, is_city and zipTip keep their earlier values and
            // setListAddressValidateBean is not called from here.
            if (TextUtils.equals(isoCode, bean.getIsoCode())) {
                id_country = bean.getCountryId();
                is_state = bean.isContainsStates();
                is_city = bean.isContainsCities();
                zipTip = bean.getZipCodeTips();
                isoCode = bean.getIsoCode();
                if (TextUtils.isEmpty(this.phoneAreaCode)) {
                    this.phoneAreaCode = bean.getAreaCode();
                }
                phoneAreaCode = bean.getAreaCode();

                setListAddressValidateBean();
                break;
            }
        }
        // Runs the full check at once so that invalid prefilled values are marked in red on load.
        // Passing true lets an empty free-text city or state pass when addressInfo already has a
        // city or province name; the returned result is ignored.
        checkInfo(true);
        // The country's calling code is shown only when the saved address had none of its own;
        // otherwise initComponent already showed it.
        if (addressInfo == null || TextUtils.isEmpty(addressInfo.getCountryCallingCode())) {
            setAreCodeState(phoneAreaCode);
        }
        // Same resting or filled phone look as setAreCode: an empty field gets the label row
        // hidden and the starred or plain hint, a filled field shows the calling code.
        if (TextUtils.isEmpty(mAddAddressPhoneNumEdit.getText().toString())) {
            tvPhoneHint.setVisibility(View.INVISIBLE);
            setEditHint(mAddAddressPhoneNumEdit, LanguageChangeManager.getInstance().translate("app_address_phone"), needPhone);
            tvAreaCode.setVisibility(View.GONE);
            ivAreaCode.setVisibility(View.GONE);
        } else {
            tvAreaCode.setVisibility(View.VISIBLE);
            ivAreaCode.setVisibility(View.VISIBLE);
            mAddAddressPhoneNumEdit.setHint("");
        }
        // The flags are reset before the loop so that a country without a rule of some type ends
        // with that flag false. Inside the loop a later rule of the same type overrides an earlier
        // one.
        needZipCode = false;
        taxRequire = false;
        isShowPoBox = false;
        isPoBoxRequire = false;
        idNumberRequire = false;
        statesRequired = false;
        if (addressValidateBean != null && addressValidateBean.getAddressValidateConfigDetailDTOList() != null &&
                addressValidateBean.getAddressValidateConfigDetailDTOList().size() > 0) {
            for (int y = 0; y < addressValidateBean.getAddressValidateConfigDetailDTOList().size(); y++) {
                AddressValidateBean.AddressValidateConfigDetailDTOListBean addressValidateConfigDetailDTOListBean = addressValidateBean.getAddressValidateConfigDetailDTOList().get(y);
                if (addressValidateConfigDetailDTOListBean.getType() == 9) {
                    if (addressValidateConfigDetailDTOListBean.isRequired() && is_state) {
                        statesRequired = true;
                    } else {
                        statesRequired = false;
                    }
                } else if (addressValidateConfigDetailDTOListBean.getType() == 15) {
                    taxRequire = addressValidateConfigDetailDTOListBean.isRequired();
                } else if (addressValidateConfigDetailDTOListBean.getType() == 14) {
                    needZipCode = addressValidateConfigDetailDTOListBean.isRequired();
                } else if (addressValidateConfigDetailDTOListBean.getType() == 16) {
                    idNumberRequire = addressValidateConfigDetailDTOListBean.isRequired();
                } else if (addressValidateConfigDetailDTOListBean.getType() == 17) {
                    isShowPoBox = addressValidateConfigDetailDTOListBean.isShowFlag();
                    isPoBoxRequire = addressValidateConfigDetailDTOListBean.isRequired();
                }
            }
        }
        // Only the star differs between the two branches; isPoBoxRequire is passed straight
        // through as the star flag.
        if (isPoBoxRequire) {
            setHint(tilPoBox, LanguageChangeManager.getInstance().translate("account_app_address_po_box_title"), true);
        } else {
            setHint(tilPoBox, LanguageChangeManager.getInstance().translate("account_app_address_po_box_title"), false);
        }

        // Picks one of four zip hint pairs: no tip and required gives a starred label; no tip and
        // optional a plain gray label; tip and required a starred "label tip"; tip and optional a
        // plain "label tip".
        if (TextUtils.isEmpty(zipTip)) {
            if (needZipCode) {
                setZipHint(tvZipHint, LanguageChangeManager.getInstance().translate("app_address_zip_code"));
                setHintLongBig2(mAddAddressPostCodeEdit, LanguageChangeManager.getInstance().translate("app_address_zip_code"));
            } else {
                setZipHint2(tvZipHint, LanguageChangeManager.getInstance().translate("app_address_zip_code"));
                setZipHint5(mAddAddressPostCodeEdit, LanguageChangeManager.getInstance().translate("app_address_zip_code"));
            }
        } else {
            if (needZipCode) {
                setHintLongBig(mAddAddressPostCodeEdit, LanguageChangeManager.getInstance().translate("app_address_zip_code"), zipTip, true);
                setHintLong(tvZipHint, LanguageChangeManager.getInstance().translate("app_address_zip_code"), zipTip, true);
            } else {
                setZipHint3(mAddAddressPostCodeEdit, LanguageChangeManager.getInstance().translate("app_address_zip_code"), zipTip);
                setZipHint4(tvZipHint, LanguageChangeManager.getInstance().translate("app_address_zip_code"), zipTip);
            }
        }
        // The PO box section follows the rule's show flag, while the tax and id number sections
        // appear only when their rules are required, so an optional tax or id rule leaves its
        // section hidden.
        if (isShowPoBox) {
            llPoBox.setVisibility(View.VISIBLE);
        } else {
            llPoBox.setVisibility(View.GONE);
        }
        if (taxRequire) {
            llTax.setVisibility(View.VISIBLE);
        } else {
            llTax.setVisibility(View.GONE);
        }
        if (idNumberRequire) {
            llIdNumber.setVisibility(View.VISIBLE);
        } else {
            llIdNumber.setVisibility(View.GONE);
        }

        // For countries with states the state list is requested, the saved province name is shown
        // and its error cleared when non-empty, and the row is made visible. The state text here
        // comes only from the saved address.
        if (!is_state) {
            mAddAddressState.setVisibility(View.GONE);
        } else {
            //查询state
            mPresenter.getStateList(mPresenter.getRequestParams(), id_country);
            String stateName = addressInfo.getProvinceName();
            mAddAddressStateTv.setText(stateName);
            if (!TextUtils.isEmpty(stateName)) {
                address_state_border.setBackgroundColor(getResources().getColor(R.color.colorF5F5F5));
                address_state_signal.setVisibility(View.GONE);
            }
            mAddAddressState.setVisibility(View.VISIBLE);
            setViewHideOrShow(hide_view_state_rela, add_address_state_tv_temp_layout, false);
        }
        // The star and its companion text follow statesRequired, which stays false unless the
        // country has states.
        if (statesRequired) {
            tvStateTipStar.setVisibility(View.VISIBLE);
            tvAddAddressStateTemp.setVisibility(View.VISIBLE);
        } else {
            tvStateTipStar.setVisibility(View.GONE);
            tvAddAddressStateTemp.setVisibility(View.GONE);
        }
        // Without a city list the free-text city field is used and prefilled; with one, the city
        // list is requested, the picker row shows the saved city name, and the free-text field is
        // hidden. Submit later reads whichever of the two matches is_city.
        if (!is_city) {
            mAddAddressCityEdit.setText(addressInfo != null ? addressInfo.getCityName() : "");
            mAddAddressCity.setVisibility(View.GONE);
            add_address_edit_city.setVisibility(View.VISIBLE);
        } else {
            //查询city
            mPresenter.getCityList(mPresenter.getRequestParams(), "0", id_country);
            mAddAddressCityTv.setText(addressInfo != null ? addressInfo.getCityName() : "");
            mAddAddressCity.setVisibility(View.VISIBLE);
            add_address_edit_city.setVisibility(View.GONE);
            setViewHideOrShow(hide_view_city_rela, add_address_city_tv_temp, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Screen name and class reported for analytics.
     */
    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("add address page", ACTIVITY_NAME);
    }

    /**
     * Left empty; this screen fills no country picker for adding an address.
     */
    @Override
    public void setAddAddressCountryInfo(List<CountryBean> countriesBeans, boolean isEdit) {

    }

    /**
     * Opens the calling-code picker. The loading dialog is cancelled, the first list is cached for
     * later taps, and the preselected entry is phoneAreaCode or, when that is blank, the country
     * name text. Picking a country stores its area code and id and shows the code with a leading
     * "+".
     */
    @Override
    public void setAddressArea(List<CountryBean> countriesBeans) {
        cancelDialogLoading();
        if (this.countriesBeans.isEmpty()) {
            this.countriesBeans = countriesBeans;
        }
        indexesDialog = IndexesDialog.newInstance(4, TextUtils.isEmpty(phoneAreaCode) ? add_address_country_tv_hide.getText().toString() : phoneAreaCode, phoneCountryId, new IndexesDialog.OnItemClickListener() {

            @Override
            public void onCountryClick(CountryBean countriesBean) {
                phoneAreaCode = countriesBean.getAreaCode();
                phoneCountryId = countriesBean.getCountryId();
                setAreCodeState(countriesBean.getAreaCode());
                indexesDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCityClick(CityBean cityBean) {
            }

            @Override
            public void onStateClick(StateBean stateBean) {
            }
        });
        indexesDialog.loadCountries(countriesBeans);
        indexesDialog.show(getSupportFragmentManager(), "IndexesDialog");
    }

    /**
     * Left empty; the country itself cannot be changed on this screen.
     */
    @Override
    public void setAddressCountry(List<CountryBean> countriesBeans) {

    }

    /**
     * Returns true only when the whole text matches the pattern, since Matcher.matches needs the
     * full input: "\\d{5}" accepts "12345" and rejects "123456". A null text returns false, and
     * the pattern is compiled again on every call.
     */
    public static boolean isMatch(String param, String regEpr) {
        if (param == null) {
            return false;
        } else {
            Pattern p = Pattern.compile(regEpr);
            Matcher m = p.matcher(param);
            if (m.matches()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Shows the calling code with exactly one leading "+": "44" becomes "+44", "+44" stays as it
     * is, and an empty or null code clears the text.
     */
    private void setAreCodeState(String phoneAreaCode) {
        if (!TextUtils.isEmpty(phoneAreaCode)) {
            if (phoneAreaCode.startsWith("+")) {
                tvAreaCode.setText(phoneAreaCode);
            } else {
                tvAreaCode.setText("+" + phoneAreaCode);
            }
        } else {
            tvAreaCode.setText("");
        }
    }

    /**
     * Opens the state picker with the current state text preselected. Picking a state clears the
     * state error, restores the state layout swap, shows the name and stores its ISO code in
     * stateCode, which submit saves as the province code. The loaded list may still be empty if
     * the state request has not returned.
     */
    private void showStateDialog() {
        indexesDialog = IndexesDialog.newInstance(2, mAddAddressStateTv.getText().toString(), new IndexesDialog.OnItemClickListener() {

            @Override
            public void onCountryClick(CountryBean countriesBean) {

            }

            @Override
            public void onCityClick(CityBean cityBean) {

            }

            @Override
            public void onStateClick(StateBean stateBean) {
                setMixView(address_state_border, address_state_signal);
                setViewHideOrShow(hide_view_state_rela, add_address_state_tv_temp_layout, false);
                mAddAddressStateTv.setText(stateBean.getName());
                stateCode = stateBean.getIsoCode();
                indexesDialog.dismissAllowingStateLoss();
            }
        });
        indexesDialog.loadStates(statesBeans);
        indexesDialog.show(getSupportFragmentManager(), "IndexesDialog");
    }

    /**
     * Opens the city picker the same way; the picked city's ISO code goes into cityCode for
     * submit, and its name into the picker row.
     */
    private void showCityDialog() {
        indexesDialog = IndexesDialog.newInstance(3, mAddAddressCityTv.getText().toString(), new IndexesDialog.OnItemClickListener() {

            @Override
            public void onCountryClick(CountryBean countriesBean) {

            }

            @Override
            public void onCityClick(CityBean cityBean) {
                setMixView(address_city_border, address_city_signal);
                setViewHideOrShow(hide_view_city_rela, add_address_city_tv_temp, false);
                mAddAddressCityTv.setText(cityBean.getName());
                cityCode = cityBean.getIsoCode();
                indexesDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onStateClick(StateBean stateBean) {

            }
        });
        indexesDialog.loadCities(cityBeans);
        indexesDialog.show(getSupportFragmentManager(), "IndexesDialog");
    }

    /**
     * Attaches the click handlers. The RxView streams keep only the first click in each throttle
     * window, so a double tap within 1000 ms on the state row, city row or submit runs once.
     */
    private void setOnClickListener() {
        RxView.clicks(mAddAddressState).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The pickers open only when the hidden country name text is non-empty;
                        // that text is set only from the saved address in initComponent.
                        if (!TextUtils.isEmpty(add_address_country_tv_hide.getText())) {
                            showStateDialog();
                        } else {
                            ToastUtil.showActivityToast(ExchangeOrderEditAddressActivity.this, "Please select a country", 2);
                        }
                    }
                });

        RxView.clicks(mAddAddressCity).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!TextUtils.isEmpty(add_address_country_tv_hide.getText())) {
                            showCityDialog();
                        } else {
                            ToastUtil.showActivityToast(ExchangeOrderEditAddressActivity.this, "Please select a country", 2);
                        }
                    }
                });


        // Submit: reads every field trimmed, runs the strict check, then writes the values into
        // addressInfo and finishes with the result.
        RxView.clicks(mAddAddressAddTv).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        String address1 = mAddAddressAddress1Edit.getText().toString().trim();
                        String address2 = mAddAddressAddress2Edit.getText().toString().trim();
                        String fn = mAddAddressFnEdit.getText().toString().trim();
                        String ln = mAddAddressLnEdit.getText().toString().trim();
                        String city = mAddAddressCityEdit.getText().toString().trim();
                        String city_ = mAddAddressCityTv.getText().toString().trim();
                        String postCode = mAddAddressPostCodeEdit.getText().toString().trim();
                        String phoneNum = mAddAddressPhoneNumEdit.getText().toString().trim();
                        String state = mAddAddressStateTv.getText().toString().trim();
                        String tax = etTax.getText().toString().trim();
                        String id_number = etIdNumber.getText().toString().trim();

                        // A hidden or switched-off PO box is saved as an empty string even if
                        // etPoBox still holds text.
                        String poBox = etPoBox.getText().toString().trim();
                        if (!(isShowPoBox && switchPoBox.isChecked())) {
                            poBox = "";
                        }

                        // Strict mode: no prefilled city or province names are excused, and any
                        // failure aborts the submit with the errors shown and the first one
                        // scrolled into view.
                        boolean flag = checkInfo(false);
                        if (!flag) {
                            return;
                        }

                        // With a city list the picker text is saved as the city name instead of
                        // the free-text field.
                        if (is_city) {
                            city = city_;
                        }
                        // Country fields are not touched, so the country code and name go back
                        // unchanged. The calling code is stored without its plus sign: "+44" is
                        // saved as "44".
                        if (addressInfo != null) {

                            addressInfo.setAddress1(address1);
                            addressInfo.setAddress2(address2);
                            addressInfo.setCityCode(cityCode);
                            addressInfo.setCityName(city);
                            addressInfo.setCountryCallingCode(tvAreaCode.getText().toString().replace("+", ""));
                            addressInfo.setFirstName(fn);
                            addressInfo.setLastName(ln);
                            addressInfo.setIdCode(id_number);
                            addressInfo.setMobilePhone(phoneNum);
                            addressInfo.setPoBoxNo(poBox);
                            addressInfo.setPostCode(postCode);
                            addressInfo.setProvinceCode(stateCode);
                            addressInfo.setProvinceName(state);
                            addressInfo.setTaxNo(tax);
                            // The edited address goes back as JSON under "addressInfo", a
                            // different key from the "addressInfoStr" extra read in initComponent.
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("addressInfo", new Gson().toJson(addressInfo));
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }
                });

        // Calling-code tap, throttled to one per 500 ms: a loading dialog is shown, then the
        // country list is requested when nothing is cached or setAddressArea is called at once
        // with the cache; setAddressArea cancels the dialog either way.
        RxView.clicks(areaCodeLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        showDialogLoading();
                        if (countriesBeans.isEmpty()) {
                            mPresenter.getCountryList(mPresenter.getRequestParams(), 3, true);
                        } else {
                            setAddressArea(countriesBeans);
                        }
                    }
                });

        // The branch is chosen by the PO box row's visibility, not by the switch's checked state.
        // Showing the row re-checks any text already typed; hiding it clears the PO box error so a
        // hidden field shows no red border.
        switchPoBox.setOnClickListener(v -> {
            if (rlPoBox.getVisibility() == View.GONE) {
                rlPoBox.setVisibility(View.VISIBLE);
                viewPoBox.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(etPoBox.getText().toString())) {
                    checkEdit(etPoBox, viewPoBoxBorder, tvPoBoxSignal, 17);
                }
            } else {
                rlPoBox.setVisibility(View.GONE);
                viewPoBox.setVisibility(View.VISIBLE);
                hideBorder(viewPoBoxBorder, tvPoBoxSignal);
            }
        });
    }

    /**
     * Checks every field against every rule of the current country, marks each failing field with
     * setError, and returns false if any failed. The first failure in rule order, not screen
     * order, is scrolled into view. With no rules it returns true. isHaveStateCity is true only
     * for the check made right after load.
     */
    private boolean checkInfo(boolean isHaveStateCity) {
        String tax = etTax.getText().toString().trim();
        String idNumber = etIdNumber.getText().toString().trim();
        String state = mAddAddressStateTv.getText().toString().trim();
        String firstName = mAddAddressFnEdit.getText().toString().trim();
        String lastName = mAddAddressLnEdit.getText().toString().trim();
        String address1 = mAddAddressAddress1Edit.getText().toString().trim();
        String address2 = mAddAddressAddress2Edit.getText().toString().trim();
        String city = mAddAddressCityEdit.getText().toString().trim();
        String cityTV = mAddAddressCityTv.getText().toString().trim();
        String phoneNum = mAddAddressPhoneNumEdit.getText().toString().trim();
        String postCode = mAddAddressPostCodeEdit.getText().toString().trim();
        String poBox = etPoBox.getText().toString().trim();
        boolean flag = true;
        boolean first = true;
        if (addressValidateBean != null && addressValidateBean.getAddressValidateConfigDetailDTOList() != null &&
                addressValidateBean.getAddressValidateConfigDetailDTOList().size() > 0) {
            for (int y = 0; y < addressValidateBean.getAddressValidateConfigDetailDTOList().size(); y++) {
                AddressValidateBean.AddressValidateConfigDetailDTOListBean addressValidateConfigDetailDTOListBean = addressValidateBean.getAddressValidateConfigDetailDTOList().get(y);
                // Required rules: a field fails when it is empty or its text does not fully match
                // the rule's non-empty regex.
                if (addressValidateConfigDetailDTOListBean.isRequired()) {
                    // The PO box rule is checked only while the switch is on, whatever the row's
                    // visibility.
                    if (switchPoBox.isChecked()) {
                        if (addressValidateConfigDetailDTOListBean.getType() == 17) {
                            if (TextUtils.isEmpty(poBox) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(poBox, addressValidateConfigDetailDTOListBean.getRegularExpression()))) {
                                setError(viewPoBoxBorder, tvPoBoxSignal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                                if (first) {
                                    scrollToView(viewPoBoxBorder, null);
                                    first = false;
                                }
                                flag = false;
                            }
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 2) {
                        if (TextUtils.isEmpty(firstName) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(firstName, addressValidateConfigDetailDTOListBean.getRegularExpression()))) {
                            setError(address_fn_border, address_fn_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                            if (first) {
                                scrollToView(mAddAddressFnEdit, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 1) {
                        if (TextUtils.isEmpty(lastName) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(lastName, addressValidateConfigDetailDTOListBean.getRegularExpression()))
                        ) {
                            setError(address_ln_border, address_ln_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(mAddAddressLnEdit, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 5) {
                        if (TextUtils.isEmpty(phoneNum) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(phoneNum, addressValidateConfigDetailDTOListBean.getRegularExpression()))
                        ) {
                            setError(address_phone_num_border, address_phone_num_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(mAddAddressPhoneNumEdit, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 11) {
                        if (TextUtils.isEmpty(address1) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(address1, addressValidateConfigDetailDTOListBean.getRegularExpression()))
                        ) {
                            setError(address_address1_border, address_address1_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(tvAddress1Hint, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 12) {
                        if (TextUtils.isEmpty(address2) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(address2, addressValidateConfigDetailDTOListBean.getRegularExpression()))
                        ) {
                            setError(address_address2_border, address_address2_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(tvAddress2Hint, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    // is_city decides which city input is checked: the free-text field when the
                    // country has no city list, the picker text when it has one. On the load check
                    // an empty or invalid free-text city is not flagged when the saved address
                    // already has a city name.
                    if (addressValidateConfigDetailDTOListBean.getType() == 10) {
                        if (!is_city) {
                            if (TextUtils.isEmpty(city) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(city, addressValidateConfigDetailDTOListBean.getRegularExpression()))
                            ) {
                                if (isHaveStateCity) {
                                    if (addressInfo == null || TextUtils.isEmpty(addressInfo.getCityName())) {
                                        setError(address_city_edit_border, address_city_edit_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                                        if (first) {
                                            scrollToView(add_address_edit_city, null);
                                            first = false;
                                        }
                                        flag = false;
                                    }
                                } else {
                                    setError(address_city_edit_border, address_city_edit_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                                    if (first) {
                                        scrollToView(add_address_edit_city, null);
                                        first = false;
                                    }
                                    flag = false;
                                }
                            }
                        }

                        if (is_city) {
                            if (TextUtils.isEmpty(cityTV) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(cityTV, addressValidateConfigDetailDTOListBean.getRegularExpression()))
                            ) {
                                setError(address_city_border, address_city_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                                if (first) {
                                    scrollToView(mAddAddressCity, null);
                                    first = false;
                                }
                                flag = false;
                            }
                        }
                    }
                    // A failing state is always flagged when the country has states. Otherwise the
                    // load check excuses it when the saved address has a province name, while the
                    // strict check flags it.
                    if (addressValidateConfigDetailDTOListBean.getType() == 9) {
                        if (TextUtils.isEmpty(state) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(state, addressValidateConfigDetailDTOListBean.getRegularExpression()))
                        ) {
                            if (is_state) {
                                setError(address_state_border, address_state_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                                if (first) {
                                    scrollToView(mAddAddressState, mAddAddressStateTv);
                                    first = false;
                                }
                                flag = false;
                            } else {
                                if (isHaveStateCity) {
                                    if (TextUtils.isEmpty(addressInfo.getProvinceName())) {
                                        setError(address_state_border, address_state_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                                        if (first) {
                                            scrollToView(mAddAddressState, mAddAddressStateTv);
                                            first = false;
                                        }
                                        flag = false;
                                    }
                                } else {
                                    setError(address_state_border, address_state_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                                    if (first) {
                                        scrollToView(mAddAddressState, mAddAddressStateTv);
                                        first = false;
                                    }
                                    flag = false;
                                }
                            }
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 14) {
                        if (TextUtils.isEmpty(postCode) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(postCode, addressValidateConfigDetailDTOListBean.getRegularExpression()))
                        ) {
                            setError(address_post_code_border, address_post_code_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(tvZipHint, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 15) {
                        if (TextUtils.isEmpty(tax) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(tax, addressValidateConfigDetailDTOListBean.getRegularExpression()))
                        ) {
                            setError(viewTaxBorder, tvTaxSignal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(viewTaxBorder, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 16) {
                        if (TextUtils.isEmpty(idNumber) || (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(idNumber, addressValidateConfigDetailDTOListBean.getRegularExpression()))
                        ) {
                            setError(viewIdNumberBorder, tvIdNumberSignal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(viewIdNumberBorder, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                } else {
                    // As in the required branch, an optional PO box rule is checked only while the
                    // switch is on.
                    if (switchPoBox.isChecked()) {
                        if (addressValidateConfigDetailDTOListBean.getType() == 17) {
                            if (!TextUtils.isEmpty(poBox) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(poBox, addressValidateConfigDetailDTOListBean.getRegularExpression())) {
                                setError(viewPoBoxBorder, tvPoBoxSignal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                                if (first) {
                                    scrollToView(viewPoBoxBorder, null);
                                    first = false;
                                }
                                flag = false;
                            }
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 2) {
                        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(firstName, addressValidateConfigDetailDTOListBean.getRegularExpression())) {
                            setError(address_fn_border, address_fn_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                            if (first) {
                                scrollToView(mAddAddressFnEdit, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 1) {
                        if (!TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(lastName, addressValidateConfigDetailDTOListBean.getRegularExpression())
                        ) {
                            setError(address_ln_border, address_ln_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(mAddAddressLnEdit, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 5) {
                        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(phoneNum, addressValidateConfigDetailDTOListBean.getRegularExpression())
                        ) {
                            setError(address_phone_num_border, address_phone_num_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(mAddAddressPhoneNumEdit, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 11) {
                        if (!TextUtils.isEmpty(address1) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(address1, addressValidateConfigDetailDTOListBean.getRegularExpression())
                        ) {
                            setError(address_address1_border, address_address1_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(tvAddress1Hint, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }

                    if (addressValidateConfigDetailDTOListBean.getType() == 12) {
                        if (!TextUtils.isEmpty(address2) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(address2, addressValidateConfigDetailDTOListBean.getRegularExpression())
                        ) {
                            setError(address_address2_border, address_address2_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(tvAddress2Hint, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 10) {
                        if (!is_city) {
                            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(city, addressValidateConfigDetailDTOListBean.getRegularExpression())
                            ) {
                                if (isHaveStateCity) {
                                    if (addressInfo == null || TextUtils.isEmpty(addressInfo.getCityName())) {
                                        setError(address_city_edit_border, address_city_edit_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                                        if (first) {
                                            scrollToView(add_address_edit_city, null);
                                            first = false;
                                        }
                                        flag = false;
                                    }
                                } else {
                                    setError(address_city_edit_border, address_city_edit_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                                    if (first) {
                                        scrollToView(add_address_edit_city, null);
                                        first = false;
                                    }
                                    flag = false;
                                }
                            }
                        }

                        if (is_city) {
                            if (!TextUtils.isEmpty(cityTV) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(cityTV, addressValidateConfigDetailDTOListBean.getRegularExpression())
                            ) {
                                setError(address_city_border, address_city_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                                if (first) {
                                    scrollToView(mAddAddressCity, null);
                                    first = false;
                                }
                                flag = false;
                            }
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 9) {
                        if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(state, addressValidateConfigDetailDTOListBean.getRegularExpression())
                        ) {
                            if (is_state) {
                                setError(address_state_border, address_state_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                                if (first) {
                                    scrollToView(mAddAddressState, mAddAddressStateTv);
                                    first = false;
                                }
                                flag = false;
                            } else {
                                if (isHaveStateCity) {
                                    if (TextUtils.isEmpty(addressInfo.getProvinceName())) {
                                        setError(address_state_border, address_state_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                                        if (first) {
                                            scrollToView(mAddAddressState, mAddAddressStateTv);
                                            first = false;
                                        }
                                        flag = false;
                                    }
                                } else {
                                    setError(address_state_border, address_state_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());
                                    if (first) {
                                        scrollToView(mAddAddressState, mAddAddressStateTv);
                                        first = false;
                                    }
                                    flag = false;
                                }
                            }

                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 14) {
                        if (!TextUtils.isEmpty(postCode) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(postCode, addressValidateConfigDetailDTOListBean.getRegularExpression())
                        ) {
                            setError(address_post_code_border, address_post_code_signal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(tvZipHint, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 15) {
                        if (!TextUtils.isEmpty(tax) && !TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(tax, addressValidateConfigDetailDTOListBean.getRegularExpression())
                        ) {
                            setError(viewTaxBorder, tvTaxSignal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                            if (first) {
                                scrollToView(viewTaxBorder, null);
                                first = false;
                            }
                            flag = false;
                        }
                    }
                    if (addressValidateConfigDetailDTOListBean.getType() == 16) {
                        // The id number is skipped when empty, so its regex applies only to text
                        // that was typed.
                        if (!TextUtils.isEmpty(idNumber)) {
                            if (!TextUtils.isEmpty(addressValidateConfigDetailDTOListBean.getRegularExpression()) && !isMatch(idNumber, addressValidateConfigDetailDTOListBean.getRegularExpression())
                            ) {
                                setError(viewIdNumberBorder, tvIdNumberSignal, addressValidateConfigDetailDTOListBean.getErrorPrompt());

                                if (first) {
                                    scrollToView(viewIdNumberBorder, null);
                                    first = false;
                                }
                                flag = false;
                            }
                        }
                    }

                }

            }
        }
        // True only when no rule above cleared the flag.
        return flag;
    }

    /**
     * Scrolls to view1 when it is visible, else to view2 when that is visible, else does nothing.
     * The id number and PO box borders get an extra 300 pixels: a border with top 1200 scrolls to
     * 1500. getTop is relative to the view's parent, so the position is exact only for views
     * placed directly in the scroll content.
     */
    private void scrollToView(View view1, View view2) {
        if (view1 != null && view1.getVisibility() == View.VISIBLE) {
            if (view1 == viewIdNumberBorder) {
                try {
                    mScrollView.scrollTo(0, view1.getTop() + 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view1 == viewPoBoxBorder) {
                try {
                    mScrollView.scrollTo(0, view1.getTop() + 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mScrollView.scrollTo(0, view1.getTop());
            }
        } else if (view2 != null && view2.getVisibility() == View.VISIBLE) {
            mScrollView.scrollTo(0, view2.getTop());
        }
    }

    /**
     * Marks a field as invalid: red border, error prompt shown and enabled. An empty prompt keeps
     * the signal's previous text. view2 is cast to TextView, so callers must pass the signal
     * TextView.
     */
    public void setError(View view1, View view2, String msg) {
        view1.setBackgroundColor(getResources().getColor(R.color.colorFA5050));
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view2).setText(msg);
        }
        view2.setVisibility(View.VISIBLE);
        view2.setEnabled(true);
    }

    /**
     * Clears a field's error: grey border, signal GONE and disabled. Used when the PO box row is
     * hidden.
     */
    private void hideBorder(View view1, TextView view2) {
        view1.setBackgroundColor(getResources().getColor(R.color.colorF5F5F5));
        view2.setVisibility(View.GONE);
        view2.setEnabled(false);
    }

    /**
     * Same effect as hideBorder; the pickers call it after a state or city is chosen.
     */
    public void setMixView(View view1, View view2) {
        view1.setBackgroundColor(getResources().getColor(R.color.colorF5F5F5));
        view2.setVisibility(View.GONE);
        view2.setEnabled(false);
    }

    /**
     * true shows view2 and hides view1; false does the reverse.
     */
    public void setViewHideOrShow(View view1, View view2, Boolean show) {
        if (show) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; add-address results have no effect on this screen.
     */
    @Override
    public void addAddressSuccess(String title, String firstname, String lastname, String address1, String address2, String email, String country, String state, String city, String zipCode, String website, String code, String phone, Boolean selected, String errorMsg, String contactPoBox, String taxId, String govermentId, int tag) {
    }

    /**
     * Left empty; this screen returns the edited address through its activity result instead of
     * handling a modify result.
     */
    @Override
    public void modifyAddressSuccess(String firstname, String lastname, String address1, String address2, String postCode, String email, String website, String country, String city, String state, String code, String phone, String strId, Boolean selected, String errorMsg, String contactPoBox, String taxId, String govermentId, int position) {
    }

    /**
     * Left empty, like the other cleansing callback below.
     */
    @Override
    public void cleansingAddAddressResult(CleanAddressBean cleanAddressBean, String fn, String ln, String state, String city, String address1, String address2, String address3, String code, String contactNumber, String email, String errorMsg, String contactPoBox, String taxId, String gover, Boolean isSelect, String flag, String website, String isoCode, String mPhoneAreaCode, int status) {

    }

    /**
     * Left empty; cleansing results are not used here.
     */
    @Override
    public void cleansingModifyAddressResult(CleanAddressBean cleanAddressBean, String fn, String ln, String state, String city, String address1, String address2, String address3, String code, String contactNumber, String email, String errorMsg, String contactPoBox, String taxId, String gover, Boolean isSelect, String id, String flag, String website, String isoCode, String mPhoneAreaCode, int status) {

    }

    /**
     * Keeps the state list for the picker and shows the arrow only when the list has entries; a
     * null list hides the arrow.
     */
    @Override
    public void setAddressState(List<StateBean> stateBeans) {
        this.statesBeans = stateBeans;
        if (statesBeans != null && !statesBeans.isEmpty()) {
            add_address_state_arrow.setVisibility(View.VISIBLE);
        } else {
            add_address_state_arrow.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the city list for the picker and shows the arrow only when the list has entries; a
     * null list hides the arrow.
     */
    @Override
    public void setAddressCity(List<CityBean> cityBeans) {
        this.cityBeans = cityBeans;
        if (cityBeans != null && !cityBeans.isEmpty()) {
            add_address_city_arrow.setVisibility(View.VISIBLE);
        } else {
            add_address_city_arrow.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; address relation results are not used here.
     */
    @Override
    public void queryAddressRelationListResult(List<AddressRelationListBean.RelationListBean> relationListBeanList) {
    }

    /**
     * Cancels any loading dialog and shows the presenter's message as a toast.
     */
    @Override
    public void onFailure(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(ExchangeOrderEditAddressActivity.this, msg, 2);
    }

    /**
     * Left empty, together with the resolve, empty-page, relation-detail and delivery callbacks
     * below.
     */
    @Override
    public void setZipCodeError(AddressResponseBean addressResponseBean, String message) {

    }

    @Override
    public void setResolvedAddress(AddressReverseBean addressReverseBean) {

    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public void setResolvedAddressError(String errorMsg) {

    }

    @Override
    public void queryAddressRelationDetailResult(AddressRelationDetailBean addressRelationDetailBean) {
    }

    @Override
    public void recDeliverySuccess() {

    }

    @Override
    public void recDeliveryFailed(String code, String msg) {

    }

    /**
     * Stores the rules for every country and reselects the current country's entry; this also runs
     * for the cached JSON in initComponent.
     */
    @Override
    public void getListAddressValidateDetailResult(List<AddressValidateBean> list) {
        this.addressValidateList = list;
        setListAddressValidateBean();
    }

    /**
     * Picks the rules entry whose country code equals isoCode, then applies its hints and stars. A
     * missing isoCode or an empty list clears the selection, so checkEdit and checkInfo skip every
     * check.
     */
    private void setListAddressValidateBean() {
        if (TextUtils.isEmpty(isoCode) || addressValidateList == null || addressValidateList.size() <= 0) {
            addressValidateBean = null;
        } else {
            // no match keeps the previously selected validation rules
            for (int x = 0; x < addressValidateList.size(); x++) {
                if (TextUtils.equals(addressValidateList.get(x).getCountryCode(), isoCode)) {
                    addressValidateBean = addressValidateList.get(x);
                    break;
                }
            }
        }
        // Hints for phone, names, tax, id number, address lines and city are set here; zip, state
        // and PO box hints are set in getCountryStatus instead.
        if (addressValidateBean != null && addressValidateBean.getAddressValidateConfigDetailDTOList() != null &&
                addressValidateBean.getAddressValidateConfigDetailDTOList().size() > 0) {
            for (int y = 0; y < addressValidateBean.getAddressValidateConfigDetailDTOList().size(); y++) {
                AddressValidateBean.AddressValidateConfigDetailDTOListBean addressValidateConfigDetailDTOListBean = addressValidateBean.getAddressValidateConfigDetailDTOList().get(y);
                // The phone rule sets needPhone, the dot next to the phone label, and the starred
                // or plain phone hint.
                if (addressValidateConfigDetailDTOListBean.getType() == 5) {
                    needPhone = addressValidateConfigDetailDTOListBean.isRequired();
                    if (addressValidateConfigDetailDTOListBean.isRequired()) {
                        tvPhoneHintDot.setVisibility(View.VISIBLE);
                    } else {
                        tvPhoneHintDot.setVisibility(View.INVISIBLE);
                    }
                    setEditHint(mAddAddressPhoneNumEdit, LanguageChangeManager.getInstance().translate("app_address_phone"), addressValidateConfigDetailDTOListBean.isRequired());
                } else if (addressValidateConfigDetailDTOListBean.getType() == 2) {
                    if (addressValidateConfigDetailDTOListBean.isRequired()) {
                        setHint(tilFirstName, LanguageChangeManager.getInstance().translate("account_app_address_first_name_title"), true);
                    } else {
                        // An optional name uses the plain translated text without spans, so it
                        // keeps the layout's default hint colour.
                        tilFirstName.setHint(LanguageChangeManager.getInstance().translate("account_app_address_first_name_title"));
                    }
                } else if (addressValidateConfigDetailDTOListBean.getType() == 15) {
                    if (addressValidateConfigDetailDTOListBean.isRequired()) {
                        setHint(tilTax, LanguageChangeManager.getInstance().translate("account_app_address_tax_num_title"), true);
                    } else {
                        tilTax.setHint(LanguageChangeManager.getInstance().translate("account_app_address_tax_num_title"));
                    }
                } else if (addressValidateConfigDetailDTOListBean.getType() == 16) {
                    if (addressValidateConfigDetailDTOListBean.isRequired()) {
                        setHint(tilIdNumber, LanguageChangeManager.getInstance().translate("account_app_address_id_number_title"), true);
                    } else {
                        tilIdNumber.setHint(LanguageChangeManager.getInstance().translate("account_app_address_id_number_title"));
                    }
                } else if (addressValidateConfigDetailDTOListBean.getType() == 1) {
                    if (addressValidateConfigDetailDTOListBean.isRequired()) {
                        setHint(tilLastName, LanguageChangeManager.getInstance().translate("account_app_address_last_name_title"), true);
                    } else {
                        tilLastName.setHint(LanguageChangeManager.getInstance().translate("account_app_address_last_name_title"));
                    }
                } else if (addressValidateConfigDetailDTOListBean.getType() == 11) {
                    // The address flags are kept so the hints can be rebuilt after the field loses
                    // focus empty.
                    needAddress1 = addressValidateConfigDetailDTOListBean.isRequired();
                    setHintLong(tvAddress1Hint, LanguageChangeManager.getInstance().translate("account_app_address_address_line_1_title"), LanguageChangeManager.getInstance().translate("account_app_address_address_line_1_holder"), addressValidateConfigDetailDTOListBean.isRequired());
                    setHintLongBig(mAddAddressAddress1Edit, LanguageChangeManager.getInstance().translate("account_app_address_address_line_1_title"), LanguageChangeManager.getInstance().translate("account_app_address_address_line_1_holder"), addressValidateConfigDetailDTOListBean.isRequired());
                } else if (addressValidateConfigDetailDTOListBean.getType() == 12) {
                    needAddress2 = addressValidateConfigDetailDTOListBean.isRequired();
                    setHintLong(tvAddress2Hint, LanguageChangeManager.getInstance().translate("app_address_address_2"), LanguageChangeManager.getInstance().translate("app_address_floor"), addressValidateConfigDetailDTOListBean.isRequired());
                    setHintLongBig(mAddAddressAddress2Edit, LanguageChangeManager.getInstance().translate("app_address_address_2"), LanguageChangeManager.getInstance().translate("app_address_floor"), addressValidateConfigDetailDTOListBean.isRequired());
                } else if (addressValidateConfigDetailDTOListBean.getType() == 10) {
                    // The city layout's star follows the rule's required flag directly.
                    setHint(tilCity, LanguageChangeManager.getInstance().translate("app_address_city_1"), addressValidateConfigDetailDTOListBean.isRequired());
                }
            }
        }
    }
}
