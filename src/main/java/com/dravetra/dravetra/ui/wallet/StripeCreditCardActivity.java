/*
 * Collects a card number, expiry and CVC, joins them with the billing address passed in the
 * launching Intent, and turns them into a Stripe card payment method whose id and card details go
 * back to the caller as the activity result. initComponent reads the Intent extras and wires every
 * listener. The pay button checks and parses the fields, then calls onClickSomething, which makes
 * the asynchronous Stripe call and finishes the activity on success. Touching the expiry field
 * opens a month/year picker that writes it, and the number field can be filled by a camera card
 * scan behind a camera permission flow. Analytics events mark page views, taps and outcomes,
 * tagged with cart2id and orderId when they are present, while the WalletContract.View callbacks
 * from the presenter close the screen after a saved card or show an error.
 */
package com.dravetra.dravetra.ui.wallet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.eventbus.CheckoutRefreshEvent;
import com.dravetra.dravetra.core.utils.NumSpaceTextWatcher;
import com.dravetra.dravetra.core.utils.PermissionUtils;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.CameraPermissionDialog;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.core.model.CountryCode;
import com.stripe.android.model.Address;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.card.payment.CreditCard;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class StripeCreditCardActivity extends BaseAbsActivity<WalletPresenter> implements WalletContract.View {

    @BindView(R.id.wallet_title_bar)
    TopTitleBar mWalletTitleBar;

    @BindView(R.id.til_card_num)
    TextInputLayout tilCardNum;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.iv_card_num_clear)
    ImageView ivCardNumClear;
    @BindView(R.id.view_card_num_line)
    View viewCardNumLine;
    @BindView(R.id.tv_card_num_error)
    TextView tvCardNumError;
    @BindView(R.id.til_date)
    TextInputLayout tilDate;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.iv_date_clear)
    ImageView ivDateClear;
    @BindView(R.id.view_date_line)
    View viewDateLine;
    @BindView(R.id.tv_date_error)
    TextView tvDateError;
    @BindView(R.id.til_cvc)
    TextInputLayout tilCvc;
    @BindView(R.id.et_cvc)
    EditText etCvc;
    @BindView(R.id.iv_cvc_clear)
    ImageView ivCvcClear;
    @BindView(R.id.view_cvc_line)
    View viewCvcLine;
    @BindView(R.id.tv_cvc_error)
    TextView tvCvcError;

    @BindView(R.id.tv_pay_now)
    FontTextView tvPayNow;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * Stripe publishable key from the "publicKey" extra; onClickSomething builds a new Stripe
     * client with it on every submit.
     */
    private String publicKey;
    /**
     * cart2id and orderid come from the Intent and are only used as analytics parameters, each
     * added to an event only when it is non-empty.
     */
    private String cart2id;
    private String orderid;
    /**
     * Read from the "needsendevent" extra; getInt yields 0 when the key is missing, and only the
     * value 0 makes setAddCard post the checkout refresh event.
     */
    private int needSendEvent = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_stripe_credit_card;
    }

    /**
     * Billing address parsed from the "billingAddress" JSON extra; it stays null when that extra
     * is empty or absent, and onClickSomething reads every billing field from it, so it must be
     * set before pay is tapped.
     */
    private CartInfoBean.AddressBean addressBean;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Both the Intent and its extras Bundle are checked; without them needSendEvent keeps its
        // default of 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            needSendEvent = getIntent().getExtras().getInt("needsendevent");
        }
        // Back in the title bar tracks a "close" click with the available ids, hides the keyboard
        // and finishes without setting a result.
        mWalletTitleBar.setOnActionBackClickListener(v -> {
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("close")
                    .withEventCategory("card_info")
                    .withEventAction("click");
            if (!TextUtils.isEmpty(cart2id)) {
                builder.withEventParam("cart2id", cart2id);
            }
            if (!TextUtils.isEmpty(orderid)) {
                builder.withEventParam("orderId", orderid);
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            hiddenKeyboard();
            finish();
        });
        mWalletTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_creditcard"));

        publicKey = getIntent().getStringExtra("publicKey");
        cart2id = getIntent().getStringExtra("cart2id");
        orderid = getIntent().getStringExtra("orderid");
        String billingStr = getIntent().getStringExtra("billingAddress");
        if (!TextUtils.isEmpty(billingStr)) {
            Gson gson = new Gson();
            addressBean = gson.fromJson(billingStr, CartInfoBean.AddressBean.class);
        }

        // throttleFirst passes the first tap and drops further taps for the next 500 ms, so a
        // quick double tap cannot start two Stripe calls back to back.
        RxView.clicks(tvPayNow)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("confirm")
                                .withEventCategory("card_info")
                                .withEventAction("click");
                        if (!TextUtils.isEmpty(cart2id)) {
                            builder.withEventParam("cart2id", cart2id);
                        }
                        if (!TextUtils.isEmpty(orderid)) {
                            builder.withEventParam("orderId", orderid);
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                        // Spaces are stripped so a displayed "1234 5678" reaches Stripe as
                        // "12345678"; expiry and CVC are only trimmed.
                        String cardNumber = etCardNum.getText().toString().replace(" ", "").trim();
                        String date = etDate.getText().toString().trim();
                        String cvc = etCvc.getText().toString().trim();
                        // The picker writes the expiry as month, a slash, then the full year, so
                        // dates[0] is the month and dates[1] the year.
                        String[] dates = date.split("/");
                        // Any empty field shows the translated "app_pcyci" toast and stops; expiry
                        // text without a slash splits into fewer than two parts and the tap does
                        // nothing.
                        if (cardNumber.isEmpty() || date.isEmpty() || cvc.isEmpty()) {
                            ToastUtil.showShortToast(StripeCreditCardActivity.this, LanguageChangeManager.getInstance().translate("app_pcyci"), 2);
                        } else if (dates.length < 2) {

                        } else {
                            onClickSomething(cardNumber, Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), cvc);
                        }
                    }
                });

        // Each TextInputLayout gets the same font from the assets folder so hints and floating
        // labels match.
        tilCardNum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
        tilDate.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
        tilCvc.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));

        // Returning true on ACTION_DOWN consumes the touch and opens the picker instead of handing
        // the touch to the EditText; every other action returns false.
        etDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showDialogDate();
                        return true;
                }
                return false;
            }
        });

        // Page view for this screen, sent once per initComponent run.
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("card_info")
                .withEventCategory("card_info")
                .withEventAction("page_view");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

        // Scan results come back through the activity result registry: a completed scan writes the
        // card's PAN into the number field and tracks "ocr_card_info", a failed one shows a toast,
        // and any other result changes nothing.
        cardScanSheet = CardScanSheet.create(this,
                new CardScanSheet.CardScanResultCallback() {
                    @Override
                    public void onCardScanSheetResult(CardScanSheetResult result) {
                        if (result instanceof CardScanSheetResult.Completed) {
                            etCardNum.setText(((CardScanSheetResult.Completed) result).getScannedCard().getPan());
                            TrackEventBuilder builder = new TrackEventBuilder().withEventName("ocr_card_info")
                                    .withEventCategory("check_payment_page")
                                    .withEventAction("view");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        } else if (result instanceof CardScanSheetResult.Failed) {
                            ToastUtil.showShortToast(StripeCreditCardActivity.this,
                                    LanguageChangeManager.getInstance().translate("cardScan_error_unrecongrize"), 2);
                        }
                    }
                },
                getActivityResultRegistry());
        // Tapping the scan icon presents the scanner directly when the camera is already granted;
        // otherwise it requests the permission and either presents the scanner or, after a
        // permanent denial, offers the settings dialog.
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera_auth label records the permission state at tap time: "1" when
                // granted, "0" when not.
                TrackEventBuilder builder = new TrackEventBuilder().withEventName("ocr_icon")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("camera_auth", ContextCompat.checkSelfPermission(StripeCreditCardActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ? "0" : "1");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                if (ContextCompat.checkSelfPermission(StripeCreditCardActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // An exception from present() is only printed; the ocr_page view event below
                    // is still tracked.
                    try {
                        cardScanSheet.present();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TrackEventBuilder builder1 = new TrackEventBuilder().withEventName("ocr_page")
                            .withEventCategory("check_payment_page")
                            .withEventAction("page_view");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
                } else {
                    // Kept in a field so the asynchronous permission callback below can decide
                    // whether to send the camera_auth click events.
                    canShowPermissionDialog = PermissionUtils.shouldRequestPermission(StripeCreditCardActivity.this, Manifest.permission.CAMERA);
                    if (canShowPermissionDialog) {
                        TrackEventBuilder builder2 = new TrackEventBuilder().withEventName("camera_auth")
                                .withEventCategory("ocr_page")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder2);
                    }
                    // RxPermissions emits one Boolean for the single requested permission, true
                    // when it is granted.
                    RxPermissions rxPermissions = new RxPermissions(StripeCreditCardActivity.this);
                    rxPermissions.request(
                            Manifest.permission.CAMERA//相机权限
                    ).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            if (aBoolean) {
                                try {
                                    cardScanSheet.present();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                TrackEventBuilder builder = new TrackEventBuilder().withEventName("ocr_page")
                                        .withEventCategory("check_payment_page")
                                        .withEventAction("page_view");
                                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                                // camera_auth click events, with label "1" here and "0" in the
                                // denied branch, are sent only when canShowPermissionDialog was
                                // true at tap time.
                                if (!canShowPermissionDialog) {
                                    return;
                                }
                                TrackEventBuilder builder2 = new TrackEventBuilder().withEventName("camera_auth")
                                        .withEventCategory("ocr_page")
                                        .withEventAction("click")
                                        .withEventLabel("camera_auth", "1");
                                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder2);
                            } else {
                                // shouldShowRequestPermissionRationale returns false once the user
                                // has chosen not to be asked again, so in that case the dialog
                                // sends the user to the app's settings page instead of requesting
                                // again.
                                boolean neverShow = !ActivityCompat.shouldShowRequestPermissionRationale(StripeCreditCardActivity.this, Manifest.permission.CAMERA);
                                if (neverShow && ContextCompat.checkSelfPermission(StripeCreditCardActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    CameraPermissionDialog permissionDialog = CameraPermissionDialog.newInstance();
                                    permissionDialog.setSubmitListener(new CameraPermissionDialog.OnSubmitClickListener() {
                                        @Override
                                        public void onSubmit() {
                                            gotoSetting();
                                        }
                                    });
                                    permissionDialog.show(getSupportFragmentManager(), "cameraPermissionDialog");
                                }
                                if (!canShowPermissionDialog) {
                                    return;
                                }
                                TrackEventBuilder builder2 = new TrackEventBuilder().withEventName("camera_auth")
                                        .withEventCategory("ocr_page")
                                        .withEventAction("click")
                                        .withEventLabel("camera_auth", "0");
                                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder2);
                            }
                        }
                    });
                }

            }
        });
        // Tracks that the scan icon was shown, labelled with the same granted flag as the click
        // event.
        TrackEventBuilder builder1 = new TrackEventBuilder().withEventName("ocr_icon")
                .withEventCategory("check_payment_page")
                .withEventAction("view")
                .withEventLabel("camera_auth", ContextCompat.checkSelfPermission(StripeCreditCardActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ? "0" : "1");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder1);
    }

    @Override
    protected void initData() {
        // The number field gets NumSpaceTextWatcher; the pay handler strips spaces before
        // submitting, so any spacing it adds never reaches Stripe.
        etCardNum.addTextChangedListener(new NumSpaceTextWatcher(etCardNum));
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void onFailure(String error) {
        cancelDialogLoading();
        ToastUtil.showShortToast(this, error, 2);
    }

    @Override
    public void setAddCard(Boolean addCard) {
        // With needSendEvent at 0, a CheckoutRefreshEvent with key "idPayMethod" and value "1"
        // goes to the default EventBus before the screen closes; any other value just closes.
        if (needSendEvent == 0) {
            CheckoutRefreshEvent refreshEvent = new CheckoutRefreshEvent();
            refreshEvent.setKey("idPayMethod");
            refreshEvent.setValue("1");
            EventBus.getDefault().post(refreshEvent);
        }
        cancelDialogLoading();
        finish();
    }

    @Override
    public void setAddCardError(String msg) {
        cancelDialogLoading();
        // An empty message falls back to the text "Save Failed".
        ToastUtil.showShortToast(this, msg.isEmpty() ? "Save Failed" : msg, 2);
    }

    /**
     * Shows the loading dialog and asks Stripe to create a card payment method from the number,
     * expiry month and year, CVC and billing details built from addressBean plus the presenter's
     * user email. The call is asynchronous and both callbacks close the loading dialog; success
     * returns the result to the caller and finishes, error keeps the screen open with a toast so
     * the fields can be corrected and submitted again.
     */
    @SuppressLint("RestrictedApi")
    public void onClickSomething(String cardNumber, Integer expiriMonth, Integer expiriYear, String cvc) {
        showDialogLoading();
        Stripe stripe = new Stripe(this, publicKey);
        // The three nulls leave the remaining optional arguments of the card parameters unset.
        PaymentMethodCreateParams.Card card = new PaymentMethodCreateParams.Card(cardNumber, expiriMonth, expiriYear, cvc, null, null, null);
        // The same country code string feeds both setCountryCode, wrapped in CountryCode, and
        // setCountry of the billing address.
        CountryCode countryCode = new CountryCode(addressBean.getCountryCode());
        Address billing_address = new Address.Builder()
                .setState(addressBean.getState()).setLine2(addressBean.getAddress2())
                .setCountryCode(countryCode).setLine1(addressBean.getAddress())
                .setCountry(addressBean.getCountryCode()).setPostalCode(addressBean.getPostcode()).setCity(addressBean.getCity()).build();
        // The billing name is the first name, one space, then the last name; phone and email are
        // passed through as given.
        PaymentMethodCreateParams build = PaymentMethodCreateParams.create(card, new PaymentMethod.BillingDetails(billing_address,
                mPresenter.getUserEmail(), addressBean.getFirstName() + " " + addressBean.getLastName(), addressBean.getPhone()));
        stripe.createPaymentMethod(build, new ApiResultCallback<PaymentMethod>() {
            @Override
            public void onSuccess(PaymentMethod result) {
                cancelDialogLoading();
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("create_payment")
                        .withEventCategory("card_info")
                        .withEventAction("click")
                        .withEventParam("result", "APPROVE");
                if (!TextUtils.isEmpty(cart2id)) {
                    builder.withEventParam("cart2id", cart2id);
                }
                if (!TextUtils.isEmpty(orderid)) {
                    builder.withEventParam("orderId", orderid);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                // The payment method id is returned as "tradeToken", the expiry year and month as
                // strings through "" + concatenation, and the last four digits and brand display
                // name as they are.
                String id = result.id;
                Intent intent = new Intent();
                intent.putExtra("tradeToken", id);
                intent.putExtra("expiryYear", "" + result.card.expiryYear);
                intent.putExtra("expiryMonth", "" + result.card.expiryMonth);
                intent.putExtra("last4", result.card.last4);
                intent.putExtra("brand", result.card.brand.getDisplayName());
                // The device UID from ForterIntegrationUtils travels with the card data under
                // "forterTokenId".
                intent.putExtra("forterTokenId", ForterIntegrationUtils.getDeviceUID(StripeCreditCardActivity.this));
                // RESULT_OK with this Intent is what the launching screen receives in its own
                // result handling.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Exception e) {
                cancelDialogLoading();
                // The exception message is both shown to the user and sent as the
                // "errorDescription" parameter of the ERROR event.
                ToastUtil.showShortToast(StripeCreditCardActivity.this, e.getMessage(), 2);
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("create_payment")
                        .withEventCategory("card_info")
                        .withEventAction("click")
                        .withEventParam("result", "ERROR")
                        .withEventParam("errorDescription", e.getMessage());
                if (!TextUtils.isEmpty(cart2id)) {
                    builder.withEventParam("cart2id", cart2id);
                }
                if (!TextUtils.isEmpty(orderid)) {
                    builder.withEventParam("orderId", orderid);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
            }
        });
    }

    /**
     * Opens a Holo light DatePickerDialog starting at today's date and trimmed to month and year;
     * only its positive button writes the chosen month and year into etDate.
     */
    private void showDialogDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Left empty because the positive button is replaced below with its own listener, which
        // reads the picker directly.
        DatePickerDialog.OnDateSetListener dateSet = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            }
        };
        // The Holo light theme gives the spinner-style picker whose NumberPicker children carry
        // the framework ids looked up in onCreate.
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar), dateSet, year, month, day) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Keep only the month and year pickers
                LinearLayout pickers = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                // When the framework layout has no "pickers" container, nothing is rearranged and
                // all three pickers stay visible.
                if (pickers != null) {
                    NumberPicker npMonth = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker npyear = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    // Removing every child and adding month and then year back fixes their order
                    // and drops the day picker; the day view is still hidden in case it is found
                    // elsewhere.
                    pickers.removeAllViews();
                    if (npMonth != null) pickers.addView(npMonth);
                    if (npyear != null) pickers.addView(npyear);
                    View day_View = findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    if (null != day_View) day_View.setVisibility(View.GONE);
                    // The positive button is recolored only when it exists at this point.
                    if (getButton(BUTTON_POSITIVE) != null) {
                        getButton(BUTTON_POSITIVE).setBackgroundColor(getResources().getColor(R.color.colorBlack));
                        getButton(BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorWhite));
                    }
                }
            }
        };
        // The empty listener means the button only dismisses the dialog and leaves etDate
        // unchanged.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, LanguageChangeManager.getInstance().translate("account_app_account_delelte_cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, LanguageChangeManager.getInstance().translate("account_app_setting_btn_title_yes"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                int year = datePicker.getYear();
                // getMonth is zero-based, so one is added: month index 2 is written as "3/"
                // followed by the year, which the pay handler splits back into month and year.
                int month = datePicker.getMonth();
                etDate.setText((month + 1) + "/" + (year));
                // Places the cursor after the new text.
                etDate.setSelection(etDate.getText().toString().length());
            }
        });
        datePickerDialog.show();
    }

    /**
     * Opens this app's system details page, where camera access can be granted after a permanent
     * denial; reached from the CameraPermissionDialog submit button.
     */
    private void gotoSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Request code compared in onActivityResult.
     */
    public static final int MY_SCAN_REQUEST_CODE = 10; // arbitrary int
    /**
     * Created in initComponent and presented from the scan icon's click handling.
     */
    private CardScanSheet cardScanSheet;
    /**
     * Set on each scan tap made without camera permission and read later in the permission result
     * callback.
     */
    private boolean canShowPermissionDialog;

    /**
     * Only MY_SCAN_REQUEST_CODE is handled here: when the returned Intent carries a CreditCard
     * under "io.card.payment.scanResult", its cardNumber is written into the number field; any
     * other result is left to super alone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_SCAN_REQUEST_CODE) {
            String resultStr = "";
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                resultStr = scanResult.cardNumber;
                etCardNum.setText(resultStr);
            }
        }
    }
}
