/*
 * Shows a full-screen subscription popup that moves through three stages: an intro card, an email
 * plus optional phone form, and a success card. The popup texts arrive as a JSON list in the
 * fragment arguments and are sorted by type into the intro and three success variants. The
 * injected presenter supplies the country area codes and a per-country phone pattern through the
 * view callbacks setAddressArea and getListAddressValidateDetailResult. Text watchers and focus
 * listeners revalidate the fields as the user types, and the submit button either advances the
 * stage, sends the subscription request, or opens the success link and closes. The presenter's
 * reply arrives in onSubscribe, which fills the success card or marks a duplicate, and analytics
 * events are sent for stage changes, closes and subscription results.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.AddressValidateBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.EmailSmsSubscribeBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.yanzhenjie.recyclerview.widget.SpaceItemDecoration;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Implements the presenter's view contract; the presenter is attached with takeView in
 * initComponent and detached with dropView in onDestroyView.
 */
public class SubscribeCustomerDialog extends BaseDialogFragment implements SubscribeCustomerContract.View {
    /**
     * Injected in onAttach, which the fragment lifecycle runs before initComponent uses it.
     */
    @Inject
    SubscribeCustomerPresenter presenter;

    private int popupStage = 0; // 弹层的阶段 0是开始状态 1是输入邮箱和电话号码 2是完成订阅
    private Context context;
    private String pageName;
    /**
     * Records which success variant was shown: 10 for email only, 11 for SMS only, 12 for both. It
     * is sent as the popup position when the success card is closed.
     */
    private int subscribeStatusCode;

    private ImageView iv_bg;
    private FontTextView tv_title;
    private FontTextView tv_desc;
    private LinearLayout ll_email;
    private FontEditText et_email;
    private View view_email;
    private FontTextView tv_area;
    private FontTextView tv_hint_phone_number;
    private FontEditText et_phone;
    private View view_phone;
    private FontTextView tv_submit;
    private NestedScrollView sv_tip;
    private FontTextView tv_tip;

    private FontTextView tv_email_error;
    private FontTextView tv_phone_error;
    private ImageView iv_phone_clear;

    private ImageView iv_close;
    /**
     * Raw list parsed from the popupListStr argument; each element is cast to PopupTextListBean
     * when read.
     */
    private List popupList;
    /**
     * Type 9 entry holding the intro and form texts; its image URL also fills the image_url field
     * of most events.
     */
    private TopPopInfoBean.PopupTextListBean mainPopupText;
    /**
     * Success variants for types 10, 11 and 12; onSubscribe picks one of them from the result
     * flags.
     */
    private TopPopInfoBean.PopupTextListBean emailSuccessPopupText;
    private TopPopInfoBean.PopupTextListBean smsSuccessPopupText;
    private TopPopInfoBean.PopupTextListBean bothSuccessPopupText;

    /**
     * Country list from the presenter, each element cast to CountryBean; it is also handed to the
     * picker.
     */
    private List addressAreaList;

    /**
     * Selected country's id and dialing area code, set by setAddressArea or by the picker. While
     * areaCode is empty, the phone number is left out of the request.
     */
    private String countryId;
    private String areaCode;
    /**
     * Kept so the country callback can dismiss the picker it belongs to.
     */
    private IndexesDialog indexesDialog;
    /**
     * Duplicate-registration notice, shown by onSubscribe and hidden at the start of every field
     * revalidation.
     */
    private FontTextView tv_already;
    private LinearLayout benefitLayout;
    private RecyclerView benefitRecyclerView;
    private BenefitAdapter benefitAdapter;

    /**
     * Link from the chosen success variant, opened when submit is pressed in stage 2.
     */
    private String successUrl;
    private List addressValidateList;
    /**
     * Phone pattern for the site's country, taken from config type 5. While it is null or empty,
     * every phone passes isPhoneValid.
     */
    private String phoneRegex;

    /**
     * Serializes the popup list to JSON in the arguments so it is restored with the fragment;
     * initComponent parses it back with a TypeToken of List<PopupTextListBean>.
     */
    public static SubscribeCustomerDialog newInstance(List popupList, String pageName) {
        SubscribeCustomerDialog fragment = new SubscribeCustomerDialog();
        Bundle args = new Bundle();
        args.putString("popupListStr", new Gson().toJson(popupList));
        args.putString("pageName", pageName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Recomputes the email error text, underline color and submit background from the current text
     * and focus. An empty, unfocused field only hides the error and leaves the submit background
     * as it was. An empty, focused field shows the required-field message, and a non-empty invalid
     * address shows the format message with the unchecked button. Hiding tv_already first clears
     * the duplicate notice on any edit or focus change.
     */
    private void updateEmailState(){
        tv_already.setVisibility(View.GONE);
        if (et_email != null && et_email.getText() != null){
            String emailText = et_email.getText().toString();
            if (TextUtils.isEmpty(emailText) && !et_email.hasFocus()) {
                tv_email_error.setVisibility(View.GONE);
                return;
            }
            if (!TextUtils.isEmpty(emailText)) {
                boolean validEmail = isValidEmail(emailText);
                if (validEmail) {
                    //邮箱正确
                    tv_email_error.setVisibility(View.GONE);
                    // Valid input gets a black underline while being edited and a light gray one
                    // once focus leaves.
                    if (et_email.hasFocus()){
                        view_email.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
                    }else {
                        view_email.setBackgroundColor(context.getResources().getColor(R.color.colorF5F5F5));
                    }
                    tv_submit.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_black_4));
                } else {
                    tv_email_error.setVisibility(View.VISIBLE);
                    tv_email_error.setText(LanguageChangeManager.getInstance().translate("Account_Signup_error14"));
                    view_email.setBackgroundColor(context.getResources().getColor(R.color.colorFA5050));
                    tv_submit.setBackground(context.getResources().getDrawable(R.drawable.shape_subscribe_submit_uncheck));
                }
            }else {
                //邮箱为空
                tv_email_error.setVisibility(View.VISIBLE);
                tv_email_error.setText(LanguageChangeManager.getInstance().translate("Account_Signup_error01"));
                view_email.setBackgroundColor(context.getResources().getColor(R.color.colorFA5050));
                tv_submit.setBackground(context.getResources().getDrawable(R.drawable.shape_subscribe_submit_uncheck));
            }
        }
    }

    /**
     * Mirrors updateEmailState for the phone field, but never changes the submit background
     * because the phone is optional.
     */
    private void updatePhoneState(){
        tv_already.setVisibility(View.GONE);
        if (et_phone != null && et_phone.getText() != null){
            String phoneText = et_phone.getText().toString();

            if (TextUtils.isEmpty(phoneText)){
                //手机号为空，正确，因为手机号是选填
                tv_phone_error.setVisibility(View.GONE);
                if (et_phone.hasFocus()){
                    view_phone.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
                }else {
                    view_phone.setBackgroundColor(context.getResources().getColor(R.color.colorF5F5F5));
                }
            }else {
                //手机号不为空，需要检测
                boolean validPhone = isPhoneValid(phoneText);
                // A leading zero fails even when the regex matches, for example 0612345678, and
                // that case gets its own message.
                if (validPhone && !phoneText.startsWith("0")){
                    //手机号不为空且手机号号码正确
                    tv_phone_error.setVisibility(View.GONE);
                    if (et_phone.hasFocus()){
                        view_phone.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
                    }else {
                        view_phone.setBackgroundColor(context.getResources().getColor(R.color.colorF5F5F5));
                    }
                }else {
                    //手机号号码错误
                    tv_phone_error.setVisibility(View.VISIBLE);
                    if (phoneText.startsWith("0")){
                        tv_phone_error.setText(LanguageChangeManager.getInstance().translate("subscribe_phone_zero"));
                    }else {
                        tv_phone_error.setText(LanguageChangeManager.getInstance().translate("account_sign_phonenumwrong"));
                    }
                    view_phone.setBackgroundColor(context.getResources().getColor(R.color.colorFA5050));
                }
            }
        }
    }
    /**
     * Opens the country picker for choosing the area code. Taps less than clickIntervalMs apart
     * are ignored, on top of the 500 ms throttle on tv_area.
     */
    private void showCountryPicker() {
        if (!isAreaClickAllowed()){
            return;
        }

        // areaCode is only set by setAddressArea when a country matches the site ISO code, or by
        // picking from this picker. If no country matches, the picker still opens so an area code
        // can be chosen.
        if (addressAreaList == null || addressAreaList.size() == 0) {
            return;
        }
        // A new picker is built on each open with the current areaCode and countryId. Only the
        // country callback acts: it stores the pick, shows the code in tv_area and closes the
        // picker.
        indexesDialog = IndexesDialog.newInstance(4, areaCode, countryId, new IndexesDialog.OnItemClickListener() {
            @Override
            public void onCountryClick(CountryBean countryBean) {
                areaCode = countryBean.getAreaCode();
                countryId = countryBean.getCountryId();
                tv_area.setText(areaCode);
                if (indexesDialog != null) {
                    indexesDialog.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onCityClick(CityBean cityBean) {

            }

            @Override
            public void onStateClick(StateBean stateBean) {

            }
        });

        indexesDialog.loadCountries(addressAreaList);
        indexesDialog.show(getChildFragmentManager(), "IndexesDialog");
    }
    public boolean isValidEmail(String email) {
        if (email == null) {
            return false;
        }
        String emailPattern = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$";

        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }
    /**
     * Time of the last area tap that reached the check, accepted or not; it starts at 0, so the
     * first tap passes.
     */
    long lastAreaClickTime;
    /**
     * Allows a call only if at least clickIntervalMs have passed since the previous call. The
     * timestamp is updated even on a rejected call, so taps every 600 ms are all rejected after
     * the first one.
     */
    public boolean isAreaClickAllowed(){
        long curTimeStamp = System.currentTimeMillis();
        boolean isValid = (curTimeStamp  - lastAreaClickTime) >= clickIntervalMs;
        lastAreaClickTime =  curTimeStamp;
        return isValid;
    }

    /**
     * Matches phoneRegex against the whole string. With no pattern loaded, any text passes, and
     * the callers' leading-zero check is the only test left.
     */
    public boolean isPhoneValid(String phone){
        if (TextUtils.isEmpty(phoneRegex)){
            return true;
        }
        Pattern pattern = Pattern.compile(phoneRegex);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    /**
     * One-second window shared by isAreaClickAllowed and isSubmitClickAllowed.
     */
    final int clickIntervalMs = 1000;
    /**
     * Time of the last submit tap that reached isSubmitClickAllowed; it starts at 0, so the first
     * tap passes.
     */
    long lastSubmitClickTime;
    /**
     * Follows the same timing rule as isAreaClickAllowed with its own timestamp. Behind the 500 ms
     * throttleFirst, a submit tap needs a full second since the last tap that reached this check.
     */
    public boolean isSubmitClickAllowed(){
        long curTimeStamp = System.currentTimeMillis();
        boolean isValid = (curTimeStamp  - lastSubmitClickTime) >= clickIntervalMs;
        lastSubmitClickTime =  curTimeStamp;
        return isValid;
    }
    /**
     * Handles the presenter's reply to subscribeEmailSms. A non-null bean means success and
     * switches to stage 2. A null bean is split by errorCode into a duplicate notice or a plain
     * failure event. The email, areaCode and phone arguments are used only for tracking, and
     * areaCode here shadows the field.
     */
    @Override
    public void onSubscribe(EmailSmsSubscribeBean emailSmsSubscribeBean, String errorCode, String email, String areaCode, String phone) {
        TrackEventBuilder builder = null;
        if (emailSmsSubscribeBean != null){
            popupStage = 2;
            ll_email.setVisibility(View.GONE);
            sv_tip.setVisibility(View.GONE);

            TopPopInfoBean.PopupTextListBean successSelectedPopupText = null;
            // Both flags select the type 12 text. Otherwise the later SMS check wins, so email
            // only gives 10 and SMS only gives 11. With neither flag, or with the matching type
            // missing from the popup list, the method returns before filling the card or tracking.
            if (emailSmsSubscribeBean.isEmailSuccess() && emailSmsSubscribeBean.isSmsSuccess()){
                successSelectedPopupText = bothSuccessPopupText;
                subscribeStatusCode = 12;
            }else {
                if (emailSmsSubscribeBean.isEmailSuccess()){
                    successSelectedPopupText = emailSuccessPopupText;
                    subscribeStatusCode = 10;
                }
                if (emailSmsSubscribeBean.isSmsSuccess()){
                    successSelectedPopupText = smsSuccessPopupText;
                    subscribeStatusCode = 11;
                }
            }
            if (successSelectedPopupText == null){
                return;
            }
            successUrl = successSelectedPopupText.getSubSuccessUrl();
            if (TextUtils.isEmpty(successSelectedPopupText.getmText())){
                tv_title.setText("");
                tv_desc.setText("");
            }else {
                // Title and description share one string split at /&. For example, 'Thanks/&Check
                // your inbox' gives the title 'Thanks' and the description 'Check your inbox'.
                // 'Thanks/&' splits into one part because String.split drops trailing empty
                // strings, so the title becomes 'Thanks'. Any parts after the second are ignored.
                if (successSelectedPopupText.getmText().contains("/&")){
                    String[] split = successSelectedPopupText.getmText().split("/&");
                    if (split.length >= 2){
                        tv_title.setText(split[0]);
                        tv_desc.setText(split[1]);
                    }else {
                        tv_title.setText(successSelectedPopupText.getmText().replace("/&", ""));
                        tv_desc.setText("");
                    }
                }else {
                    tv_title.setText(successSelectedPopupText.getmText());
                    tv_desc.setText("");
                }
            }
            tv_submit.setText(successSelectedPopupText.getButtonText());

            // The coupon list starts hidden and is shown only when the chosen success variant
            // carries coupon codes.
            benefitLayout.setVisibility(View.GONE);
            if(successSelectedPopupText.getBenefitCouponCodeList() != null && !successSelectedPopupText.getBenefitCouponCodeList().isEmpty()){
                benefitLayout.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                // setStackFromEnd(true) lays the coupon items out from the bottom edge of the
                // list.
                layoutManager.setStackFromEnd(true);
                benefitRecyclerView.setLayoutManager(layoutManager);
                //添加recycleView item的间隔
                benefitRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(context, 8), 0, 0, 0));
                benefitAdapter = new BenefitAdapter(context, successSelectedPopupText.getBenefitCouponCodeList());
                benefitRecyclerView.setAdapter(benefitAdapter);
            }

            // '-' is sent as image_url when the intro text has no image.
            String imageUrlString = "-";
            if (mainPopupText != null && !TextUtils.isEmpty(mainPopupText.getmImgUrl())){
                imageUrlString = mainPopupText.getmImgUrl();
            }
            // subscribe_btn click at position 1. phone_number is areaCode and phone joined with no
            // separator, or empty when no phone was sent.
            builder = new TrackEventBuilder()
                    .withEventName("subscribe_btn")
                    .withEventCategory("popup")
                    .withEventAction("click")
                    .withEventParam("email", email)
                    .withEventParam("phone_number", TextUtils.isEmpty(phone) ? "" : areaCode+phone)
                    .withEventParam("popup_type", "mail_subscribe")
                    .withEventParam("page_name", pageName)
                    .withEventParam("subscribe_from", "auto")
                    .withEventParam("subscribe_popup_position", "1")
                    .withEventParam("image_url", imageUrlString);
            // subscribe_status reflects only the email outcome: 1 for a new email subscription, 4
            // for an existing subscriber whose details were updated, and 2 when email did not
            // succeed even if SMS did.
            if (emailSmsSubscribeBean.isEmailSuccess()){
                //1 邮件订阅成功
                if (emailSmsSubscribeBean.isEmailFirstSub()){
                    builder.withEventParam("subscribe_status", "1");
                }else {
                    //4 用户已经订阅邮件，信息只需要更新成功
                    builder.withEventParam("subscribe_status", "4");
                }
            }else {
                //2 邮件订阅未成功
                builder.withEventParam("subscribe_status", "2");
            }

            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);///点击弹层订阅按钮

            // A second event marks the success card as viewed.
            builder = new TrackEventBuilder()
                    .withEventName("subscribe_success")
                    .withEventCategory("popup")
                    .withEventAction("view")
                    .withEventParam("email", email)
                    .withEventParam("phone_number", TextUtils.isEmpty(phone) ? "" : areaCode+phone);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);///点击弹层订阅成功
        }else {
            // This exact error code is treated as a duplicate registration. The notice replaces
            // both field errors, both underlines turn black, and the form stays in stage 1 for
            // editing; the next edit or focus change hides the notice.
            if (!TextUtils.isEmpty(errorCode) && TextUtils.equals(errorCode, "UFS000007")){
                //当前用户重复，提示已注册
                tv_already.setVisibility(View.VISIBLE);
                tv_email_error.setVisibility(View.GONE);
                tv_already.setText(LanguageChangeManager.getInstance().translate("Account_Signup_duplicate_registration"));
                view_email.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
                tv_phone_error.setVisibility(View.GONE);
                view_phone.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));

                String imageUrlString = "-";
                if (mainPopupText != null && !TextUtils.isEmpty(mainPopupText.getmImgUrl())){
                    imageUrlString = mainPopupText.getmImgUrl();
                }
                builder = new TrackEventBuilder()
                        .withEventName("subscribe_btn")
                        .withEventCategory("popup")
                        .withEventAction("click")
                        .withEventParam("email", email)
                        .withEventParam("phone_number", TextUtils.isEmpty(phone) ? "" : areaCode+phone)
                        .withEventParam("popup_type", "mail_subscribe")
                        .withEventParam("page_name", pageName)
                        .withEventParam("subscribe_from", "auto")
                        .withEventParam("subscribe_popup_position", "1")
                        .withEventParam("image_url", imageUrlString)
                        .withEventParam("subscribe_status", "3");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);///用户已经邮件和邮件订阅
            }else {
                //订阅失败
                String imageUrlString = "-";
                if (mainPopupText != null && !TextUtils.isEmpty(mainPopupText.getmImgUrl())){
                    imageUrlString = mainPopupText.getmImgUrl();
                }
                // Any other failure, including a null errorCode, sends status 2 and leaves the
                // form unchanged.
                builder = new TrackEventBuilder()
                        .withEventName("subscribe_btn")
                        .withEventCategory("popup")
                        .withEventAction("click")
                        .withEventParam("email", email)
                        .withEventParam("phone_number", TextUtils.isEmpty(phone) ? "" : areaCode+phone)
                        .withEventParam("popup_type", "mail_subscribe")
                        .withEventParam("page_name", pageName)
                        .withEventParam("subscribe_from", "auto")
                        .withEventParam("subscribe_popup_position", "1")
                        .withEventParam("image_url", imageUrlString)
                        .withEventParam("subscribe_status", "2");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }

        }
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Stores the country list and preselects the first country whose ISO code equals the site's
     * ISO code. With no match, areaCode and countryId keep their previous values and tv_area is
     * not touched.
     */
    @Override
    public void setAddressArea(List list) {
        this.addressAreaList = list;
        if (this.addressAreaList != null && this.addressAreaList.size() > 0) {
            String languageString = SiteLanguageUtil.getIsoCode();
            CountryBean defaultCountryBean = null;
            for (int i = 0; i < addressAreaList.size(); i++) {
                if (TextUtils.equals(((CountryBean) addressAreaList.get(i)).getIsoCode(), languageString)) {
                    defaultCountryBean = (CountryBean) addressAreaList.get(i);
                    break;
                }
            }
            if (defaultCountryBean != null){
                areaCode = defaultCountryBean.getAreaCode();
                countryId = defaultCountryBean.getCountryId();
                tv_area.setText(areaCode);
            }
        }
    }

    /**
     * Finds the first validation entry for the site's country code and takes the regular
     * expression from its first detail of type 5, returning at once. If no entry or detail
     * matches, phoneRegex keeps its earlier value.
     */
    @Override
    public void getListAddressValidateDetailResult(List data) {
        this.addressValidateList = data;
        if (this.addressValidateList != null && this.addressValidateList.size() > 0) {
            String languageString = SiteLanguageUtil.getIsoCode();
            AddressValidateBean defaultCountryBean = null;
            for (int i = 0; i < addressValidateList.size(); i++) {
                if (TextUtils.equals(((AddressValidateBean) addressValidateList.get(i)).getCountryCode(), languageString)) {
                    defaultCountryBean = (AddressValidateBean) addressValidateList.get(i);
                    break;
                }
            }
            if (defaultCountryBean != null && defaultCountryBean.getAddressValidateConfigDetailDTOList() != null && defaultCountryBean.getAddressValidateConfigDetailDTOList().size() > 0){
                for (AddressValidateBean.AddressValidateConfigDetailDTOListBean detailDTOListBean : defaultCountryBean.getAddressValidateConfigDetailDTOList()) {
                    //5 手机正则表达
                    if (detailDTOListBean.getType() == 5){
                        phoneRegex = detailDTOListBean.getRegularExpression();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Binds the views, then configures everything from the type 9 popup text. Each early return
     * (no arguments, an empty JSON string or list, or no type 9 entry) leaves the widgets bound
     * but attaches no listeners and requests no area or validation data.
     */
    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        presenter.takeView(this);
        iv_bg = view.findViewById(R.id.iv_bg);
        tv_title = view.findViewById(R.id.tv_title);
        tv_desc = view.findViewById(R.id.tv_desc);
        ll_email = view.findViewById(R.id.ll_email);
        et_email = view.findViewById(R.id.et_email);
        view_email = view.findViewById(R.id.view_email);
        tv_area = view.findViewById(R.id.tv_area);
        tv_hint_phone_number = view.findViewById(R.id.tv_hint_phone_number);
        et_phone = view.findViewById(R.id.et_phone);
        view_phone = view.findViewById(R.id.view_phone);
        tv_submit = view.findViewById(R.id.tv_submit);
        sv_tip = view.findViewById(R.id.sv_tip);
        tv_tip = view.findViewById(R.id.tv_tip);
        iv_phone_clear = view.findViewById(R.id.iv_phone_clear);
        iv_close = view.findViewById(R.id.iv_close);
        tv_email_error = view.findViewById(R.id.tv_email_error);
        tv_phone_error = view.findViewById(R.id.tv_phone_error);
        tv_already = view.findViewById(R.id.tv_already);
        benefitLayout = view.findViewById(R.id.ll_benefit_layout);
        benefitRecyclerView = view.findViewById(R.id.rv_benefits);

        if (getArguments() == null){
            return;
        }
        pageName = getArguments().getString("pageName", "");;
        String popupListStr = getArguments().getString("popupListStr", "");
        if (TextUtils.isEmpty(popupListStr)){
            return;
        }
        // The TypeToken supplies the generic List type so that Gson builds PopupTextListBean
        // elements rather than maps.
        Type listType = new TypeToken<List<TopPopInfoBean.PopupTextListBean>>(){}.getType();
        popupList = new Gson().fromJson(popupListStr, listType);
        if (popupList == null || popupList.size() == 0){
           return;
        }

        // Entries are matched by type without a break, so a later entry of the same type replaces
        // an earlier one; other types are ignored.
        for (int i = 0; i < popupList.size(); i++) {
            TopPopInfoBean.PopupTextListBean popupTextListData = (TopPopInfoBean.PopupTextListBean)popupList.get(i);
            //9  邮箱短信选择框
            if (popupTextListData.getType() == 9) {
                mainPopupText = popupTextListData;
            }
            //10 邮箱订阅成功
            if (popupTextListData.getType() == 10) {
                emailSuccessPopupText = popupTextListData;
            }
            //11 短信订阅成功
            if (popupTextListData.getType() == 11) {
                smsSuccessPopupText = popupTextListData;
            }
            //12 邮箱短信订阅成功
            if (popupTextListData.getType() == 12) {
                bothSuccessPopupText = popupTextListData;
            }
        }

        if (mainPopupText == null){
            return;
        }

        // The casts rely on tv_title sitting in a LinearLayout and iv_close in a FrameLayout in
        // the dialog layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tv_title.getLayoutParams();
        FrameLayout.LayoutParams layoutParamsClose = (FrameLayout.LayoutParams)iv_close.getLayoutParams();

        // Without an image, the title gets a 32 dp top margin and the close button becomes a 44x32
        // dp target with no bottom padding. With an image, the margin is 16 dp and the button is a
        // 40 dp square padded 8 dp on all sides.
        if (TextUtils.isEmpty(mainPopupText.getmImgUrl())){
            iv_bg.setVisibility(View.GONE);
            layoutParams.setMargins(DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 32), DensityUtil.dip2px(context, 16), 0);
            layoutParamsClose.width = DensityUtil.dip2px(context, 44);
            layoutParamsClose.height = DensityUtil.dip2px(context, 32);
            iv_close.setPadding(DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 12), 0);
            iv_close.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_subscribe_dialog_close));
        }else {
            iv_bg.setVisibility(View.VISIBLE);
            ImageLoader.load(context, mainPopupText.getmImgUrl(), iv_bg);
            layoutParams.setMargins(DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 16), 0);
            layoutParamsClose.width = DensityUtil.dip2px(context, 40);
            layoutParamsClose.height = DensityUtil.dip2px(context, 40);
            iv_close.setPadding(DensityUtil.dip2px(context, 8), DensityUtil.dip2px(context, 8), DensityUtil.dip2px(context, 8), DensityUtil.dip2px(context, 8));
            iv_close.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_subscribe_close));
        }

        // Uses the same /& title and description split as onSubscribe.
        if (TextUtils.isEmpty(mainPopupText.getmText())){
            tv_title.setText("");
            tv_desc.setText("");
        }else {
            if (mainPopupText.getmText().contains("/&")){
                String[] split = mainPopupText.getmText().split("/&");
                if (split.length >= 2){
                    tv_title.setText(split[0]);
                    tv_desc.setText(split[1]);
                }else {
                    tv_title.setText(mainPopupText.getmText().replace("/&", ""));
                    tv_desc.setText("");
                }
            }else {
                tv_title.setText(mainPopupText.getmText());
                tv_desc.setText("");
            }
        }

        tv_submit.setText(mainPopupText.getButtonText());
        tv_tip.setText(mainPopupText.getCheckboxMText());
        et_email.setHint(mainPopupText.getPhEmailText());
        tv_hint_phone_number.setText(mainPopupText.getPhPhoneText());

        // Stage 0 shows only the intro texts and the submit button; the form and the tip appear on
        // the first submit.
        sv_tip.setVisibility(View.GONE);
        popupStage = 0;
        ll_email.setVisibility(View.GONE);

        //监听文本变化
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while there is text, then revalidates. Clearing
                // through the icon also passes through here.
                if (et_phone != null && et_phone.getText() != null){
                    String phoneText = et_phone.getText().toString();
                    if (TextUtils.isEmpty(phoneText)){
                        iv_phone_clear.setVisibility(View.GONE);
                    }else {
                        iv_phone_clear.setVisibility(View.VISIBLE);
                    }
                    updatePhoneState();
                }
            }
        });
        // setText("") fires the watcher above, which hides the icon and resets the phone error.
        RxView.clicks(iv_phone_clear)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) {
                        et_phone.setText("");
                    }
                });
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateEmailState();
            }
        });
        // Focus changes revalidate, so the underline switches between black and gray and an empty
        // email shows its error only while focused.
        et_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateEmailState();
            }
        });
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updatePhoneState();
            }
        });
        // Tracks the close and dismisses; onStart makes the dialog non-cancelable. The event's
        // position is the stage number, except in stage 2, where it is subscribeStatusCode, for
        // example '12' after both subscriptions succeed.
        RxView.clicks(iv_close)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) {
                        String imageUrlString = "-";
                        if (mainPopupText != null && !TextUtils.isEmpty(mainPopupText.getmImgUrl())){
                            imageUrlString = mainPopupText.getmImgUrl();
                        }
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("subscribe_popup_close")
                                .withEventCategory("popup")
                                .withEventAction("click")
                                .withEventParam("popup_type", "mail_subscribe")
                                .withEventParam("image_url", imageUrlString);
                        //第一阶段关闭
                        if (popupStage == 0){
                            builder.withEventParam("subscribe_popup_position", "0");

                        }
                        //第二阶段关闭
                        else if (popupStage == 1){
                            builder.withEventParam("subscribe_popup_position", "1");
                        }
                        //第三阶段关闭
                        else if (popupStage == 2){
                            builder.withEventParam("subscribe_popup_position", subscribeStatusCode+"");
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);///关闭弹层
                        dismissAllowingStateLoss();
                    }
                });
        // Submit drives the stage machine. Stage 0 reveals the form, clears the email (its watcher
        // then re-runs validation) and tracks the click and the form view. Stage 1 sends a request
        // only for a valid, non-empty email, and the stage changes later in onSubscribe. Stage 2
        // opens successUrl when it is set and then closes.
        RxView.clicks(tv_submit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) {
                       if (!isSubmitClickAllowed()){
                           return;
                       }

                        if (popupStage == 0){
                            popupStage = 1;
                            ll_email.setVisibility(View.VISIBLE);
                            sv_tip.setVisibility(View.VISIBLE);
                            et_email.setText("");
                            String imageUrlString = "-";
                            if (mainPopupText != null && !TextUtils.isEmpty(mainPopupText.getmImgUrl())){
                                imageUrlString = mainPopupText.getmImgUrl();
                            }
                            // subscribe_btn click at position 0 for the intro stage.
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("subscribe_btn")
                                    .withEventCategory("popup")
                                    .withEventAction("click")
                                    .withEventParam("page_name", pageName)
                                    .withEventParam("subscribe_from", "auto")
                                    .withEventParam("subscribe_popup_position", "0")
                                    .withEventParam("image_url", imageUrlString);
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);///点击邮箱短信订阅按钮

                            // A second event marks the form as shown at position 1.
                            builder = new TrackEventBuilder()
                                    .withEventName("subscribe")
                                    .withEventCategory("popup")
                                    .withEventAction("view")
                                    .withEventParam("page_name", pageName)
                                    .withEventParam("subscribe_from", "auto")
                                    .withEventParam("subscribe_popup_position", "1")
                                    .withEventParam("image_url", imageUrlString)
                                    .withEventParam("popup_show", "1");

                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);///点击邮箱订阅
                        }else if (popupStage == 1){
                            if (et_email != null && et_email.getText() != null && !TextUtils.isEmpty(et_email.getText().toString())){
                                boolean validEmail = isValidEmail(et_email.getText().toString());
                                if (validEmail){
                                    String emailText = et_email.getText().toString();
                                    String phoneText = null;

                                    // The phone is optional. An invalid number, a leading zero or
                                    // no chosen area code sends null instead of blocking the email
                                    // subscription; for example, '0612' goes out as null.
                                    if (et_phone != null && et_phone.getText() != null && !TextUtils.isEmpty(et_phone.getText().toString())){
                                        boolean validphone = isPhoneValid(et_phone.getText().toString());
                                        if (validphone && !et_phone.getText().toString().startsWith("0") && !TextUtils.isEmpty(areaCode)){
                                            phoneText = et_phone.getText().toString();
                                        }
                                    }
                                    presenter.subscribeEmailSms(presenter.getSiteCode(), presenter.getLanguageCode(), emailText, areaCode, phoneText);
                                }
                            }

                            //请求且判断有没有错误，没错误就跳转到第三阶段
                        }else if (popupStage == 2){
                            // The dialog closes whether or not a link was opened.
                            if (!TextUtils.isEmpty(successUrl)){
                                ARouterWithActionUtil.openUrl(context, successUrl);
                            }
                            dismissAllowingStateLoss();
                        }
                    }
                });
        // Area taps open the picker, which also enforces its own one-second interval.
        RxView.clicks(tv_area)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) {
                        showCountryPicker();
                    }
                });

        // The string from getAddressValidateJson is parsed as a JSON list of AddressValidateBean and
        // used without a network call. If it is empty or fails to parse, the validation details are
        // loaded from the presenter instead.
        presenter.loadAddressAreas(presenter.getSiteCode());
        String addressValidateTempStr = presenter.getAddressValidateJson();
        if (!TextUtils.isEmpty(addressValidateTempStr)){
            try {
                Type listAddressValidateType = new TypeToken<List<AddressValidateBean>>() {}.getType();
                List addressValidateDetailDTOBeanList = new Gson().fromJson(addressValidateTempStr, listAddressValidateType);
                // Applies the parsed list at once through the same contract callback and returns,
                // so no validation request is made.
                getListAddressValidateDetailResult(addressValidateDetailDTOBeanList);
                return;
            } catch (Exception e) {

            }
        }
        presenter.loadAddressValidateDetails();
    }
    /**
     * Stores the context used for resources and dp conversion, then injects the presenter. Both
     * happen before initComponent needs them.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        App.getInstance().getAppComponent().inject(this);
    }
    @Override
    protected int setContentView() {
        return R.layout.dialog_subscribe_customer;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    /**
     * Makes the dialog non-cancelable and stretches its window to the full display width and the
     * parent's height each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null){
            return;
        }
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() == null || dialog.getWindow() == null){
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Detaches the view that takeView registered in initComponent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.dropView();
    }

    public interface OnItemClickListener {
    }
}
