/*
 * Shows a bottom-sheet card form, checks the holder name, card number, expiry and CVC, then packs
 * the card data as JSON, RSA-encrypts it with the public key from the arguments and hands the
 * Base64 ciphertext to the host activity. newInstance stores the key, order number and payment
 * bean as argument strings, and initComponent reads them back and wires the fields and the submit
 * button. onAttach runs before initComponent in the fragment lifecycle and sets the listener,
 * context and card scanner that those handlers use. The scan icon checks the camera permission,
 * requests it when missing and opens the Stripe card scanner, whose result fills the card number
 * field; analytics events are sent along the way.
 */
package com.dravetra.dravetra.ui.worldline;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.CardEntity;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.utils.PermissionUtils;
import com.dravetra.dravetra.core.widget.DravetraNewInputCardLayout;
import com.dravetra.dravetra.core.widget.DravetraNewInputCardScanLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.CameraPermissionDialog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.stripe.android.stripecardscan.cardscan.CardScanSheet;
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class StripeWorldLineDialog extends BaseDialogFragment {

    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_title)
    FontTextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.sv_card)
    NestedScrollView svCard;
    @BindView(R.id.et_name)
    DravetraNewInputCardLayout etName;
    @BindView(R.id.et_card)
    DravetraNewInputCardScanLayout etCard;
    @BindView(R.id.et_date)
    DravetraNewInputCardLayout etDate;
    @BindView(R.id.et_cvc)
    DravetraNewInputCardLayout etCvc;
    @BindView(R.id.tv_submit)
    FontTextView tvSubmit;

    /**
     * Base64 text of an X.509-encoded RSA public key, read from the arguments in initComponent and
     * used only by encryptPayload at submit time.
     */
    private String publicKey;

    private String orderNo;
    /**
     * Restored from its Gson JSON argument; null when newInstance got a null bean, and passed
     * through unchanged to the submit listener.
     */
    private SelfPaymentsBean.PaymentsBean paymentsBean;
    /**
     * Set in onAttach only when the host activity implements the interface; otherwise a successful
     * submit still dismisses the dialog but the encrypted card goes nowhere.
     */
    private OnSubmitClickListener submitListener;
    /**
     * Holds the result of PermissionUtils.shouldRequestPermission from the last scan click, not
     * whether the camera is granted; it gates the extra camera_auth analytics events.
     */
    private boolean hasCameraPermission;
    /**
     * Created in onAttach, so it exists before any scan click can call present().
     */
    private CardScanSheet cardScanSheet;
    /**
     * The context from onAttach, used for the camera permission checks in initComponent and the
     * scan click handler.
     */
    private Context context;


    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Also sets the window's slide animation and bottom gravity as a side effect, since this hook
     * runs when the dialog window already exists.
     */
    @Override
    protected int setContentView() {
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        window.getAttributes().gravity = Gravity.BOTTOM;

        return R.layout.dialog_stripe_world_line;
    }

    /**
     * 判断信用卡是否过期
     */
    private boolean isCardExpired(String expiryDate) {
        // The expiry text is expected as MM/YY with the slash at index 2: the first two characters
        // are the month and characters 3 and 4 the year, which gets "20" prepended before parsing
        // as MM/yyyy. Both months are zero-based Calendar values, so the comparison is consistent,
        // and a card expiring in the current month counts as still valid. Any parse failure falls
        // through to return true, so unparsable text is treated as expired.
        Calendar now = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat("MM/yyyy");
        try {
            int currentYear = now.get(Calendar.YEAR);
            int currentMonth = now.get(Calendar.MONTH);
            Calendar exp = Calendar.getInstance();
            exp.setTime(formatter.parse(expiryDate.substring(0, 2) + "/20" + expiryDate.substring(3, 5)));
            int expiredYear = exp.get(Calendar.YEAR);
            int expiredMonth = exp.get(Calendar.MONTH);
            if (expiredYear > currentYear || (expiredYear == currentYear && expiredMonth >= currentMonth)) {
                return false;
            }
        } catch (ParseException ignored) {
        }
        return true;
    }

    /**
     * 权限被禁止后打开权限页面
     */
    private void openAppSettings() {
        // Without a host activity there is no package name to build the settings URI from.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 校验持卡人
     */
    private boolean isValidName(String name) {
        if (name == null) {
            return false;
        }
        // Accepts 2 to 51 characters made only of ASCII letters and spaces, and the lookahead
        // rejects strings that are all spaces. For example "Al" passes, while "A", "   " and
        // "O'Neil" fail.
        String regex = "^(?!\\s*$)[a-zA-Z ]{2,51}$";
        return Pattern.compile(regex).matcher(name).matches();
    }

    /**
     * Passes everything through the Bundle as strings so it survives fragment recreation. A null
     * paymentsBean is stored as an empty string, which initComponent turns back into null.
     */
    public static StripeWorldLineDialog newInstance(String publicKey, SelfPaymentsBean.PaymentsBean paymentsBean, String orderNo) {
        StripeWorldLineDialog dialog = new StripeWorldLineDialog();
        Bundle bundle = new Bundle();
        bundle.putString("publicKey", publicKey);
        bundle.putString("orderNo", orderNo);
        String paymentsBeanStr = paymentsBean == null ? "" : new Gson().toJson(paymentsBean);
        bundle.putString("paymentsBeanStr", paymentsBeanStr);
        dialog.setArguments(bundle);
        return dialog;
    }

    // RSA加密，通过公钥加密
    public String encryptPayload(String sourceString, String publicKeyStr) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key string must be Base64 of an X.509 SubjectPublicKeyInfo. With PKCS#1 v1.5 padding
        // the plaintext can be at most the key size in bytes minus 11, for example 245 bytes for a
        // 2048-bit key, so the card JSON must stay under that or doFinal throws. Base64.DEFAULT
        // output contains line breaks.
        byte[] publicKeyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        RSAPublicKey publicKey = (RSAPublicKey) kf.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(sourceString.getBytes("UTF-8")), Base64.DEFAULT);
    }

    @Override
    protected void initComponent(View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first because every statement below touches the bound views.
        ButterKnife.bind(this, view);
        // With no arguments nothing below runs: no listeners are wired, so submit and scan do
        // nothing.
        if (getArguments() == null) {
            return;
        }

        String paymentsBeanStr = getArguments().getString("paymentsBeanStr");
        paymentsBean = !TextUtils.isEmpty(paymentsBeanStr) ? new Gson().fromJson(paymentsBeanStr, SelfPaymentsBean.PaymentsBean.class) : null;
        orderNo = getArguments().getString("orderNo");
        publicKey = getArguments().getString("publicKey");

        tvTitle.setText(LanguageChangeManager.getInstance().translate("account_app_creditcard"));
        tvSubmit.setText(LanguageChangeManager.getInstance().translate("credit_card_card_save"));
        etName.setHintText(LanguageChangeManager.getInstance().translate("creditCard_cardName"));
        etCard.setHintText(LanguageChangeManager.getInstance().translate("credit_card_card_number2"));
        etDate.setHintText(LanguageChangeManager.getInstance().translate("credit_card_card_date2"));
        etCvc.setHintText(LanguageChangeManager.getInstance().translate("credit_card_card_CVV2"));

        // Caps the maximum input length of each field; the date cap of 5 matches the MM/YY shape
        // that the submit check and isCardExpired rely on.
        etCard.setInputFilter(23);
        etDate.setInputFilter(5);
        etCvc.setInputFilter(4);

        etDate.setNeedDate(true);
        etCard.addCardNumberFormatter();
        etCard.setInputType(InputType.TYPE_CLASS_NUMBER);
        etDate.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCvc.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Tapping the background or the close icon dismisses the dialog even though touch-outside
        // cancel and back-press cancel are turned off.
        viewBg.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        ivClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        // Each field clears its own error as soon as the user edits it, undoing the error shown by
        // the submit checks.
        etName.setOnEditChangeListener(new DravetraNewInputCardLayout.OnEditChangeListener() {
            @Override
            public void onEditChanged(String text) {
                etName.hideError();
            }
        });

        etCard.setOnEditChangeListener(new DravetraNewInputCardScanLayout.OnEditChangeListener() {
            @Override
            public void onEditChanged(String text) {
                etCard.clearErrorState();
            }
        });

        etCard.setOnScanClickListener(new DravetraNewInputCardScanLayout.OnScanClickListener() {
            @Override
            public void onScanClick() {
                // Checks the camera permission first and logs it as the camera_auth label; with
                // permission the scanner opens at once, otherwise it goes through the runtime
                // permission request.
                if (getActivity() == null) return;
                final boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                TrackEventBuilder builder = new TrackEventBuilder()
                        .withEventName("ocr_icon")
                        .withEventCategory("check_payment_page")
                        .withEventAction("click")
                        .withEventLabel("camera_auth", hasPermission ? "1" : "0");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                if (hasPermission) {
                    try {
                        // Any exception from presenting the scanner is only printed, and the
                        // ocr_page event is still sent.
                        cardScanSheet.present();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TrackEventBuilder builder2 = new TrackEventBuilder()
                            .withEventName("ocr_page")
                            .withEventCategory("check_payment_page")
                            .withEventAction("page_view");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder2);
                } else {
                    // Stores the shouldRequestPermission result so the result callback below can
                    // decide whether to send its own camera_auth events.
                    hasCameraPermission = PermissionUtils.shouldRequestPermission(getActivity(), Manifest.permission.CAMERA);
                    if (hasCameraPermission) {
                        TrackEventBuilder builder3 = new TrackEventBuilder()
                                .withEventName("camera_auth")
                                .withEventCategory("ocr_page")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder3);
                    }
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    if (aBoolean) {
                                        try {
                                            cardScanSheet.present();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        TrackEventBuilder builder = new TrackEventBuilder()
                                                .withEventName("ocr_page")
                                                .withEventCategory("check_payment_page")
                                                .withEventAction("page_view");
                                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                                        if (hasCameraPermission) {
                                            TrackEventBuilder builder2 = new TrackEventBuilder()
                                                    .withEventName("camera_auth")
                                                    .withEventCategory("ocr_page")
                                                    .withEventAction("click")
                                                    .withEventLabel("camera_auth", "1");
                                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder2);
                                        }
                                    } else {
                                        // After a denial, when the system will no longer show a
                                        // rationale and the permission is still not granted, the
                                        // request dialog cannot appear again, so a custom dialog
                                        // offers to open the app's settings page instead.
                                        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)
                                                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                            //如果用户在过去拒绝了权限请求，并在权限请求系统对话框中选择了 Don’t ask again 选项
                                            CameraPermissionDialog dialog = CameraPermissionDialog.newInstance();
                                            dialog.setSubmitListener(new CameraPermissionDialog.OnSubmitClickListener() {
                                                @Override
                                                public void onSubmit() {
                                                    openAppSettings();
                                                }
                                            });
                                            dialog.show(getChildFragmentManager(), "cameraPermissionDialog");
                                        }
                                        // Logs the denial with label "0", mirroring the "1" logged
                                        // on the grant path, only when the earlier
                                        // shouldRequestPermission result was true.
                                        if (hasCameraPermission) {
                                            TrackEventBuilder builder = new TrackEventBuilder()
                                                    .withEventName("camera_auth")
                                                    .withEventCategory("ocr_page")
                                                    .withEventAction("click")
                                                    .withEventLabel("camera_auth", "0");
                                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                                        }
                                    }
                                }
                            });
                }
            }
        });

        etDate.setOnEditChangeListener(new DravetraNewInputCardLayout.OnEditChangeListener() {
            @Override
            public void onEditChanged(String text) {
                etDate.hideError();
            }
        });

        etCvc.setOnEditChangeListener(new DravetraNewInputCardLayout.OnEditChangeListener() {
            @Override
            public void onEditChanged(String text) {
                etCvc.hideError();
            }
        });

        // throttleFirst passes the first tap and drops further taps within 500 ms, so a quick
        // double tap cannot encrypt and submit twice.
        RxView.clicks(tvSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Checks run in order name, card, date, CVC; the first failing field shows
                        // its error and the handler returns, so only one error is shown per tap.
                        String name = etName.getTextString();
                        if (TextUtils.isEmpty(name) || !isValidName(name)) {
                            etName.showError();
                            return;
                        }
                        String card = etCard.getTextString();
                        if (TextUtils.isEmpty(card) || etCard.isCardNumberValid()) {
                            etCard.setErrorState();
                            return;
                        }
                        String date = etDate.getTextString();
                        // The length check of 5 guarantees that isCardExpired can take substrings
                        // up to index 5 and that split("/") below yields two parts when the slash
                        // sits in the middle.
                        if (TextUtils.isEmpty(date) || date.length() != 5 || isCardExpired(date)) {
                            etDate.showError();
                            return;
                        }
                        String cvc = etCvc.getTextString();
                        if (TextUtils.isEmpty(cvc) || cvc.length() < 3) {
                            etCvc.showError();
                            return;
                        }
                        try {
                            CardEntity entity = new CardEntity();
                            // Removes the spaces the card number formatter inserts, so the number
                            // is sent as plain digits.
                            card = card.trim().replace(" ", "");
                            entity.setCardNo(card);
                            String[] dates = date.split("/");
                            // The two-digit year becomes a four-digit year by prefixing "20",
                            // matching isCardExpired; the month keeps its two typed digits.
                            entity.setExpireYear("20" + dates[1]);
                            entity.setExpireMonth(dates[0]);
                            entity.setCvc(cvc);

                            String cardStr = new Gson().toJson(entity);
                            // The whole card JSON, including the CVC, is RSA-encrypted, and only
                            // the ciphertext plus the plain holder name leave this dialog.
                            String encodeStr = encryptPayload(cardStr, publicKey);
                            if (submitListener != null) {
                                submitListener.submit(encodeStr, name, paymentsBean, orderNo);
                            }
                            dismissAllowingStateLoss();

                        } catch (Exception e) {
                            // Any failure in building or encrypting the payload closes the dialog
                            // without calling the listener, so the host gets no result.
                            dismissAllowingStateLoss();
                        }
                    }
                });

        // Logs the scan icon as viewed once per view setup, labelled with whether the camera is
        // already granted.
        final boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("ocr_icon")
                .withEventCategory("check_payment_page")
                .withEventAction("view")
                .withEventLabel("camera_auth", hasPermission ? "1" : "0");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        final FragmentActivity activity = getActivity();
        // Only the host activity is considered as the submit listener.
        if (activity != null && activity instanceof OnSubmitClickListener) {
            submitListener = (OnSubmitClickListener) activity;
        }

        this.context = context;
        // The scanner callback writes the scanned PAN into the card field and logs it; a Failed
        // result shows a translated toast, and any other result is ignored.
        cardScanSheet = CardScanSheet.create(this, new CardScanSheet.CardScanResultCallback() {
            @Override
            public void onCardScanSheetResult(CardScanSheetResult result) {
                if (result instanceof CardScanSheetResult.Completed) {
                    String cardNo = ((CardScanSheetResult.Completed) result).getScannedCard().getPan();
                    etCard.setShowText(cardNo);

                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("ocr_card_info")
                            .withEventCategory("check_payment_page")
                            .withEventAction("view");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                } else if (result instanceof CardScanSheetResult.Failed) {
                    ToastUtil.showShortToast(getActivity(), LanguageChangeManager.getInstance().translate("cardScan_error_unrecongrize"), 0X02);
                }
            }
        }, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        // Turning off cancelable blocks dismissal by the back key; the dialog closes only through
        // the background view, the close icon or a submit.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && dialog.getWindow() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window is stretched to the full screen width and parent height on each start,
            // because the bottom-sheet style alone does not size it.
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public interface OnSubmitClickListener {
        /**
         * Gets the Base64 RSA ciphertext of the card JSON, the holder name as typed, and the
         * payment bean and order number passed to newInstance.
         */
        void submit(String code, String name, SelfPaymentsBean.PaymentsBean paymentsBean, String orderNo);
    }
}
