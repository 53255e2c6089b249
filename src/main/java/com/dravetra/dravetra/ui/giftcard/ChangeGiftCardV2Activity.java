/*
 * Runs a sheet-style screen where the user enters a gift card number and PIN, or removes the card
 * already applied. Extras from the launching intent choose between the summary of the current card
 * and the empty panel. Text listeners keep numberStr, pinStr and pinLength current. Apply checks
 * them, RSA-encrypts the PIN, strips spaces from the number and asks the presenter to use the
 * card, while Remove sends the stored card again with isRemove set. The presenter answers through
 * setUseGiftCardResult or setUseGiftCardFail: a successful apply hands the number, encrypted PIN
 * and length back to the caller, and a successful remove posts a GiftCardRemoveEvent and shows the
 * empty panel.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.GiftCardRemoveEvent;
import com.dravetra.dravetra.core.utils.RSAUtil;
import com.dravetra.dravetra.core.widget.DravetraNewInputLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ChangeGiftCardV2Activity extends BaseAbsActivity<ChangeGiftCardV2Presenter> implements ChangeGiftCardV2Contract.View {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_card_title)
    FontTextView tvCardTitle;
    @BindView(R.id.et_number)
    DravetraNewInputLayout etNumber;
    @BindView(R.id.tv_number_error)
    FontTextView tvNumberError;
    @BindView(R.id.et_pin)
    DravetraNewInputLayout etPin;
    @BindView(R.id.tv_pin_error)
    FontTextView tvPinError;
    @BindView(R.id.tv_apply)
    FontTextView tvApply;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_balance)
    FontTextView tvBalance;
    @BindView(R.id.tv_remove)
    FontTextView tvRemove;
    @BindView(R.id.tv_number)
    FontTextView tvNumber;
    @BindView(R.id.tv_pin)
    FontTextView tvPin;
    @BindView(R.id.view_bg)
    View viewBg;

    /**
     * Id taken from the extras and passed unchanged to every useGiftCard call, for both apply and
     * remove.
     */
    private String card2Id;
    /**
     * Number, PIN and PIN length of the card already applied, all read from the extras; lastPin is
     * sent back as received when removing, and lastPinLength is used only to size the mask.
     */
    private String lastNumber;
    private String lastPin;
    private int lastPinLength;
    /**
     * Filled by the input listeners; both start empty so a tap on Apply before any typing shows
     * the number error.
     */
    private String numberStr = "";
    private String pinStr = "";
    private String giftCardBalance;
    /**
     * Mirrors pinStr.length() and is returned to the caller, which can then show a mask of the
     * right size.
     */
    private int pinLength;
    /**
     * Assigned before the request is sent and read again in setUseGiftCardResult, so the caller
     * receives the ciphertext and never the plain PIN.
     */
    private String encryptPin = "";
    /**
     * Key text handed to RSAUtil.encryptWithPublicKey when Apply encrypts the PIN.
     */
    private static final String PUBLICKEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCs1vMAOnfvnMVe3825277XKZEjXKzGGR1Yiu+K6Dzz4YsfoWpdCfVGEooYj3/FfrKn2WQNoka4R79t9malACY0lH+71vYxCLvShLcDT6lf5ittAHa0pJasbszYa8c/du070qd14cbEDsLKuMw51XqAc+L32d8tuPTTtgQzTyaidQIDAQAB";
    private static final String PUBLICKEY_PRE = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChh2f/eReaO/rmRC2gfPn7DsgK7sSrEBVf76aHywHAlZpdXIzMv6NNcun8Cf4TlDtiXN/84y7TPjae/zfzhS6yrLoVUgOE3Wfd+wJo/I89bNzINKyt+RbAyuM0sZp2sNGs3MXYUNZq1uEQ+jHUIusQ2V9bL29+IbVsIv63BTxZyQIDAQAB";


    @Override
    public boolean showStatusBar() {
        return false;
    }

    /**
     * Every exit through finish gets the bottom slide animation, even where the caller does not
     * set it again.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_change_gift_card_v2;
    }

    /**
     * Reads the extras, picks the visible panel, then sets up the inputs; listeners are attached
     * last, once the input types are set.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        Bundle params = getIntent().getExtras();
        card2Id = "";
        if (params != null) {
            // Bundle.getString returns null for a missing key, so card2Id can still end up null
            // despite the empty default above.
            card2Id = params.getString("card2Id");
            giftCardBalance = params.getString("giftCardBalance");
            lastNumber = params.getString("lastNumber");
            lastPin = params.getString("lastPin");
            // getInt yields 0 when the key is absent, which leads to the fixed four-star mask
            // below.
            lastPinLength = params.getInt("pinLength");
        }
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0).statusBarDarkFont(true).init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        etNumber.setHintText(LanguageChangeManager.getInstance().translate("giftcard_balance_cardno_placeholder"));
        etPin.setHintText(LanguageChangeManager.getInstance().translate("giftcard_balance_pin_placeholder"));

        // The summary appears only when balance, number and PIN are all non-empty; a null or empty
        // value in any one of them shows the empty panel.
        if (!TextUtils.isEmpty(giftCardBalance) && !TextUtils.isEmpty(lastNumber) && !TextUtils.isEmpty(lastPin)) {
            // INVISIBLE, not GONE, so the empty panel keeps its layout space while the content is
            // shown.
            llEmpty.setVisibility(View.INVISIBLE);
            llContent.setVisibility(View.VISIBLE);
            tvBalance.setText(giftCardBalance);
            // A stored number "12345678" is shown as "1234 5678".
            tvNumber.setText(addSpaceEveryFourChars(lastNumber));
            // A length of 6 gives "******"; zero or a negative value falls back to "****", so the
            // true length stays hidden.
            if (lastPinLength > 0) {
                StringBuilder pinBuilder = new StringBuilder();
                for (int i = 0; i < lastPinLength; i++) {
                    pinBuilder.append("*");
                }
                tvPin.setText(pinBuilder.toString());
            } else {
                tvPin.setText("****");
            }
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        }

        //限制输入
        etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Both fields accept digits only, and the PIN is drawn masked by the password
        // transformation.
        etPin.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPin.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // setFlags replaces every paint flag, so anti-aliasing is set again next to the underline.
        tvRemove.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        setOnClickListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // No data intent is attached to RESULT_OK, so the caller gets OK without extras.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onFailure(String code) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onReload() {

    }

    /**
     * Attaches the text listeners and click handlers; it is called once, from initComponent.
     */
    public void setOnClickListener() {
        etNumber.enableNumSpaceFormat();
        etNumber.setOnEditChangeListener(new DravetraNewInputLayout.OnEditChangeListener() {
            @Override
            public void onTextChange(String number) {
                // An empty field shows its error at once and leaves numberStr empty, so Apply
                // stays blocked.
                numberStr = number;
                if (TextUtils.isEmpty(numberStr)) {
                    tvNumberError.setVisibility(View.VISIBLE);
                    etNumber.showErrorState();
                } else {
                    tvNumberError.setVisibility(View.GONE);
                    etNumber.updateBorderState();
                }
            }
        });
        etPin.setOnEditChangeListener(new DravetraNewInputLayout.OnEditChangeListener() {
            @Override
            public void onTextChange(String pin) {
                pinStr = pin;
                if (TextUtils.isEmpty(pinStr)) {
                    tvPinError.setVisibility(View.VISIBLE);
                    etPin.showErrorState();
                    // Clearing the PIN resets the length returned to the caller.
                    pinLength = 0;
                } else {
                    pinLength = pinStr.length();
                    tvPinError.setVisibility(View.GONE);
                    etPin.updateBorderState();
                }
            }
        });
        // throttleFirst handles only the first tap in each 500 ms window, so a quick double tap
        // sends one request.
        RxView.clicks(tvApply)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hiddenKeyboard();
                        // Checks run in order: a missing number is reported first, and the PIN
                        // error appears only once a number is present.
                        if (TextUtils.isEmpty(numberStr)) {
                            tvNumberError.setVisibility(View.VISIBLE);
                            etNumber.showErrorState();
                            return;
                        } else if (TextUtils.isEmpty(pinStr)) {
                            tvPinError.setVisibility(View.VISIBLE);
                            etPin.showErrorState();
                            return;
                        } else if (TextUtils.isEmpty(numberStr) || TextUtils.isEmpty(pinStr)) {
                            return;
                        }
                        // Both fields are valid here, so any error border left from earlier is
                        // cleared.
                        etNumber.updateBorderState();
                        etPin.updateBorderState();

                        if (TextUtils.equals("nuveidigital", "nuveidigital")) {
                            try {
                                /**
                                 * pin 码进行RSA加密
                                 */
                                encryptPin = RSAUtil.encryptWithPublicKey(pinStr, PUBLICKEY);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            try {
                                /**
                                 * pin 码进行RSA加密
                                 */
                                encryptPin = RSAUtil.encryptWithPublicKey(pinStr, PUBLICKEY_PRE);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                        // The displayed number can hold spaces; splitting on " " and joining turns
                        // "1234 5678 9012" into "123456789012", and empty pieces from repeated
                        // spaces add nothing.
                        String[] spilt = numberStr.split(" ");
                        String number = "";
                        for (int i = 0; i < spilt.length; i++) {
                            number += spilt[i];
                        }
                        // isRemove false routes success to the branch that returns the card to the
                        // caller.
                        mPresenter.useGiftCard(number, encryptPin, card2Id, mPresenter.getUserToken(), "success", false);

                    }
                });

        // Closing by the X or by a tap on the backdrop returns RESULT_OK without data, the same as
        // the back key.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            }
        });

        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            }
        });

        // Remove uses the same throttle and resends lastNumber and lastPin from the extras, with a
        // null status and isRemove true.
        RxView.clicks(tvRemove)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mPresenter.useGiftCard(lastNumber, lastPin, card2Id, mPresenter.getToken(), null, true);
                    }
                });
    }

    /**
     * Null or empty input is returned unchanged. A space follows every fourth character except the
     * last, so "1234567890" becomes "1234 5678 90" and "12345678" gets no trailing space.
     */
    public static String addSpaceEveryFourChars(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            sb.append(input.charAt(i));
            if ((i + 1) % 4 == 0 && i != input.length() - 1) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * On remove the screen stays open and switches to the empty panel; on apply it closes and
     * returns the card data.
     */
    @Override
    public void setUseGiftCardResult(boolean success, boolean isRemove) {
        if (isRemove) {
            GiftCardRemoveEvent event = new GiftCardRemoveEvent();
            // Posted on the default EventBus so that any subscribed screen can react to the
            // removal.
            EventBus.getDefault().post(event);
            llEmpty.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // numberStr is returned as displayed, spaces included, not the stripped string that
            // was sent; the PIN is the encrypted form.
            bundle.putString("number", numberStr);
            bundle.putString("pin", encryptPin);
            bundle.putInt("pinLength", pinLength);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        }
    }

    @Override
    public void setUseGiftCardFail(String code, String info) {
        // Dismisses the loading dialog before the toast shows the message from the server or the
        // presenter.
        cancelDialogLoading();
        ToastUtil.showShortToast(this, info, 2);
    }
}
