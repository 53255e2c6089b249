/*
 * Lets the user enter a gift card number and PIN, checks that both are filled in, encrypts the PIN
 * and asks the presenter to redeem the card. Text watchers copy each field into numberStr and
 * pinStr and toggle that field's error label and border. The apply button reads those copies, and
 * the presenter answers through setUseGiftCardResult or setUseGiftCardFail. On success the typed
 * number and encrypted PIN go back to the caller as result extras, while close and back return
 * RESULT_OK with no data. Listeners are wired at the end of initComponent, after every view has
 * been looked up.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.NumSpaceTextWatcher;
import com.dravetra.dravetra.core.utils.RSAUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;
import com.gyf.immersionbar.ImmersionBar;

public class ChangeGiftCardActivity extends BaseAbsActivity<ChangeGiftCardPresenter> implements ChangeGiftCardContract.View {
    private ImageView ivClose;
    private FontEditText etAddNumber;
    private FontEditText etAddPin;
    private FontTextView tvNumberError;
    private FontTextView tvPinError;
    private FontTextView btnApply;
    private ScrollView slPin;
    private ScrollView slNumber;
    /**
     * Copy of the number field as typed, kept current by the afterTextChanged watcher. It starts
     * empty, so an untouched field counts as missing.
     */
    private String numberStr = "";
    private String pinStr = "";
    /**
     * Set when apply passes validation and read by setUseGiftCardResult, so the result extra holds
     * the PIN value that was actually sent.
     */
    private String encryptPin = "";

    /**
     * Extra read from the launching intent and forwarded unchanged to redeemGiftCard.
     */
    private String card2Id;

    private static final String PUBLICKEY_PRE="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChh2f/eReaO/rmRC2gfPn7DsgK7sSrEBVf76aHywHAlZpdXIzMv6NNcun8Cf4TlDtiXN/84y7TPjae/zfzhS6yrLoVUgOE3Wfd+wJo/I89bNzINKyt+RbAyuM0sZp2sNGs3MXYUNZq1uEQ+jHUIusQ2V9bL29+IbVsIv63BTxZyQIDAQAB";

    /**
     * Public key that the apply handler passes to RSAUtil.encryptWithPublicKey for the PIN.
     */
    private static final String PUBLICKEY="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCs1vMAOnfvnMVe3825277XKZEjXKzGGR1Yiu+K6Dzz4YsfoWpdCfVGEooYj3/FfrKn2WQNoka4R79t9malACY0lH+71vYxCLvShLcDT6lf5ittAHa0pJasbszYa8c/du070qd14cbEDsLKuMw51XqAc+L32d8tuPTTtgQzTyaidQIDAQAB";

    /**
     * Adds the bottom slide animation to every finish, including the ones reached from result
     * paths.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_change_gift_card;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Defaults to empty when there are no extras. If extras exist without the key,
        // Bundle.getString yields null instead.
        card2Id = "";
        if (extras != null) {
            card2Id = extras.getString("card2Id");
        }
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        // ADJUST_RESIZE shrinks the window above the soft keyboard instead of panning it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        slNumber = (ScrollView) findViewById(R.id.ll_number_edit);
        etAddNumber = (FontEditText) findViewById(R.id.et_add_number);
        tvNumberError = (FontTextView) findViewById(R.id.tv_input_number_error);
        slPin = (ScrollView) findViewById(R.id.ll_pin_edit);
        etAddPin = (FontEditText) findViewById(R.id.et_add_pin);
        tvPinError = (FontTextView) findViewById(R.id.tv_input_pin_error);
        btnApply = (FontTextView) findViewById(R.id.tv_apply_btn);
        // This formatting watcher is registered before the validation watcher added in
        // setOnClickListener, so it sits earlier in the listener list.
        etAddNumber.addTextChangedListener(new NumSpaceTextWatcher(etAddNumber));
        etAddNumber.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
        etAddPin.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Regular.otf"));
        // Must come after the findViewById calls above, since the listeners it adds dereference
        // those fields.
        setOnClickListener();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK here carries no extras; only setUseGiftCardResult attaches number and pin.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        super.onBackPressed();
    }

    @Override
    public void setUseGiftCardResult(boolean result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("number", numberStr);
        bundle.putString("pin", encryptPin);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public void setUseGiftCardFail(String code, String msg) {
        // Shows the message from the presenter and leaves the screen open so the user can correct
        // the input.
        ToastUtil.showShortToast(ChangeGiftCardActivity.this, msg, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wires both text watchers as well as the apply and close click listeners.
     */
    public void setOnClickListener() {
        etAddNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                numberStr = etAddNumber.getText().toString();
                // An emptied field shows its error label and wrong-input border at once; any text
                // clears them again.
                if (TextUtils.isEmpty(numberStr)) {
                    tvNumberError.setVisibility(View.VISIBLE);
                    slNumber.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                } else {
                    tvNumberError.setVisibility(View.GONE);
                    slNumber.setBackground(getDrawable(R.drawable.shape_border_grey_input));
                }
            }
        });
        etAddPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pinStr = etAddPin.getText().toString();
                if (TextUtils.isEmpty(pinStr)) {
                    tvPinError.setVisibility(View.VISIBLE);
                    slPin.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                } else {
                    tvPinError.setVisibility(View.GONE);
                    slPin.setBackground(getDrawable(R.drawable.shape_border_grey_input));
                }
            }
        });
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenKeyboard();
                // Only a non-empty number and PIN reach the server. The empty checks below run
                // whether or not this branch did.
                if (!TextUtils.isEmpty(numberStr)
                        && !TextUtils.isEmpty(pinStr)) {
                    slPin.setBackground(getDrawable(R.drawable.shape_border_grey_input));
                    slNumber.setBackground(getDrawable(R.drawable.shape_border_grey_input));
                    if(TextUtils.equals("nuveidigital","nuveidigital")){
                        try {
                            // Any encryption failure is rethrown unchecked, so no request is made
                            // in that case.
                            encryptPin = RSAUtil.encryptWithPublicKey(pinStr, PUBLICKEY);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }else{
                        try {
                            encryptPin=RSAUtil.encryptWithPublicKey(pinStr,PUBLICKEY_PRE);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    String card = "";
                    // Strips spaces from the number before sending, e.g. "1234 5678" splits into
                    // "1234" and "5678" and becomes "12345678"; empty pieces from doubled spaces
                    // add nothing.
                    String[] temp = numberStr.split(" ");
                    for (int i = 0; i < temp.length; i++) {
                        card += temp[i];
                    }
                    mPresenter.redeemGiftCard(card, encryptPin, card2Id, mPresenter.getUserToken(), "success");
                }
                // Both checks run independently, so tapping apply on a fresh screen marks both
                // fields at once.
                if (TextUtils.isEmpty(numberStr)) {
                    tvNumberError.setVisibility(View.VISIBLE);
                    slNumber.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                }
                if (TextUtils.isEmpty(pinStr)) {
                    tvPinError.setVisibility(View.VISIBLE);
                    slPin.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            }
        });
    }
}
