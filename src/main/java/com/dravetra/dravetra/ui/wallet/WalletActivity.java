/*
 * Lets the user type or scan a payment card, checks it on the device, swaps it for a Stripe card
 * token and passes that token to the presenter to save on the account. The title bar's save action
 * reads the three text fields and calls onClickSomething. That method checks the number, expiry
 * and CVC, then asks Stripe for a token and, on success, calls WalletPresenter.getAddCard. The
 * presenter's answer comes back through setAddCard, which closes the screen, or through
 * setAddCardError or onFailure, which show a toast. The scan button starts card.io and writes the
 * scanned number into the number field, and the date field opens a month–year picker that fills in
 * "month/year".
 */
package com.dravetra.dravetra.ui.wallet;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AddCardBean;
import com.dravetra.dravetra.core.utils.NumSpaceTextWatcher;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.stripe.android.CardUtils;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;
import com.stripe.android.view.DateUtils;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Calendar;

public class WalletActivity extends BaseAbsActivity<WalletPresenter> implements WalletContracet.View{
    @BindView(R.id.wallet_title_bar)
    TopTitleBar mWalletTitleBar;
    @BindView(R.id.card_number_edit)
    EditText cardNumberEdit;
    @BindView(R.id.card_date_edit)
    EditText cardDateEdit;
    @BindView(R.id.card_cvv_edit)
    EditText cardCvvEdit;

    /**
     * Request code sent with the card.io intent and checked in onActivityResult, so only the
     * scan's result fills the number field.
     */
    public static final int MY_SCAN_REQUEST_CODE = 10;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "WalletActivity", mPresenter.readUserFBAppId());
        mWalletTitleBar.setOnActionBackClickListener(v -> {
            // The keyboard is hidden before finish so it does not stay on screen over the previous
            // activity.
            hiddenKeyboard();
            finish();
            setRecordReturn("Header","Return");

        });
        mWalletTitleBar.setTitleName(getString(R.string.credit_card));
        mWalletTitleBar.setOnActionEditClickListener(getString(R.string.save),v -> {
            setRecordReturn("My Account", "Credit Card::Save");

            // Spaces are removed before checking, so "4242 4242 4242 4242" reaches the checks as
            // "4242424242424242".
            String number = cardNumberEdit.getText().toString().replace(" ", "").trim();
            String date = cardDateEdit.getText().toString().trim();
            String cvv = cardCvvEdit.getText().toString().trim();

            // The date is read as "month/year", the form the picker writes: "3/2027" splits into
            // ["3", "2027"], which gives month 3 and year 2027.
            String[] tokens = date.split("/");

            // The empty check runs before any parsing, so an empty date field never reaches
            // parseInt.
            if (number.isEmpty() || date.isEmpty() || cvv.isEmpty()) {
                ToastUtil.showNormal_custom_time(this,getString(R.string.add_card_complete_info_msg), 2);
            }else {
                onClickSomething(number,Integer.parseInt(tokens[0]),Integer.parseInt(tokens[1]),cvv);
            }

        });
    }

    @Override
    protected void initData() {
        cardNumberEdit.addTextChangedListener(new NumSpaceTextWatcher(cardNumberEdit));
    }

    /**
     * Builds the Stripe card parameters and runs three local checks. If all pass, it opens the
     * loading dialog and requests a token. If not, it shows one toast for the first check that
     * failed, in the order number, expiry, CVC.
     */
    public void onClickSomething(String number, Integer expMonth, Integer expYear, String cvc) {
        CardParams card = new CardParams(number, expMonth, expYear, cvc);

        // The card checks, by the SDK's rules: Luhn and the brand's length, an expiry not past,
        // and a CVC of the brand's length.
        CardBrand brand = CardUtils.getPossibleCardBrand(number);
        boolean validNumber = CardUtils.INSTANCE.isValidLuhnNumber(number) && brand.isValidCardNumberLength(number);
        boolean validExpiryDate = DateUtils.isExpiryDataValid(expMonth, expYear);
        boolean validCVC = brand.isValidCvc(cvc);

        String msg = "";

        if(validNumber && validExpiryDate && validCVC) {
            showDialogLoading();
            // A Stripe client is built with the publishable key on each save, and createCardToken
            // reports back later through the callback rather than returning a value.
            Stripe stripe = new Stripe(this, "YOUR_STRIPE_PUBLISHABLE_KEY");
            stripe.createCardToken(
                    card,
                    new TokenCallback() {
                        public void onSuccess(Token token) {
                            String id = token.getId();
                            // Only the token id goes to the server, together with the user's login
                            // token. The loading dialog stays open until the presenter calls back.
                            mPresenter.getAddCard(mPresenter.readUserToken(),id);
                        }
                        public void onError(Exception error) {
                            // A tokenization error closes the loading dialog and shows the SDK's
                            // message as it is.
                            cancelDialogLoading();
                            ToastUtil.showNormal_custom_time(WalletActivity.this, error.getMessage(), 2);
                        }
                    }
            );
        } else if (!validNumber) {
            msg = getString(R.string.add_card_number_invalid);
            ToastUtil.showNormal_custom_time(this,msg, 2);
        } else if (!validExpiryDate) {
            msg = getString(R.string.add_expiration_date_invalid);
            ToastUtil.showNormal_custom_time(this,msg, 2);
        } else if (!validCVC) {
            msg = getString(R.string.add_cvc_code_invalid);
            ToastUtil.showNormal_custom_time(this,msg, 2);
        } else {
            msg = getString(R.string.add_card_details_invalid);
            ToastUtil.showNormal_custom_time(this,msg, 2);
        }
    }

    @OnClick({R.id.wallet_scan_card_tv, R.id.card_date_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_scan_card_tv:
                // Sets up the card.io scan so that manual entry is off and expiry and CVV are not
                // asked for, so only the card number is used on return. The logo is hidden, the
                // text is in English and the guide frame is green.
                Intent scanIntent = new Intent(this, CardIOActivity.class);

                scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
                scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO,true);
                scanIntent.putExtra(CardIOActivity.EXTRA_LANGUAGE_OR_LOCALE,"en");
                scanIntent.putExtra(CardIOActivity.EXTRA_GUIDE_COLOR,Color.GREEN);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV,false);

                startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
                break;
            case R.id.card_date_edit:
                showDialogDate();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String resultStr;
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan comes back with null data or without EXTRA_SCAN_RESULT, and the number
        // field is then left unchanged.
        if (requestCode == MY_SCAN_REQUEST_CODE) {
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

                resultStr = scanResult.cardNumber;
                // The scanned number is written as returned; the save action strips any spaces
                // later.
                cardNumberEdit.setText(resultStr);
            }
        }
    }

    @Override
    public void onFailure(String failureStr) {
        cancelDialogLoading();
        ToastUtil.showNormal_custom_time(this, failureStr, 2);
    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * Opens a date picker set to today, reshaped to show only month and year. The choice is
     * written to the date field only when the positive button is pressed.
     */
    private void showDialogDate() {

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Left empty on purpose: the positive button's handler reads the values straight from the
        // DatePicker.
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {

            }
        };
        // The Holo dialog theme gives the spinner layout, whose NumberPickers can be found below
        // by their android ids.
        final DatePickerDialog dlg = new DatePickerDialog(
                new ContextThemeWrapper(this,
                        android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                onDateSetListener, year, month, day) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Keep only the month and year pickers, hide the day picker
                LinearLayout llFirst = (LinearLayout) findViewById(
                        getContext()
                                .getResources()
                                .getIdentifier("android:id/pickers", null, null));
                // If the layout has no "pickers" container, nothing is changed and the full date
                // picker is shown.
                if (llFirst != null) {
                    NumberPicker mpFirst = (NumberPicker) findViewById(
                            getContext()
                                    .getResources()
                                    .getIdentifier("android:id/month",
                                            null,
                                            null));

                    NumberPicker mpSecond = (NumberPicker) findViewById(
                            getContext()
                                    .getResources()
                                    .getIdentifier("android:id/year",
                                            null,
                                            null));

                    // Clearing the row and adding month, then year, fixes their order and takes
                    // the day picker out of the row. The day view, if still found, is also set to
                    // GONE.
                    llFirst.removeAllViews();
                    if (mpFirst != null) {
                        llFirst.addView(mpFirst);
                    }
                    if (mpSecond != null) {
                        llFirst.addView(mpSecond);
                    }
                    View mpThird = findViewById(
                            getContext()
                                    .getResources()
                                    .getIdentifier("android:id/day",
                                            null,
                                            null));
                    if (mpThird != null) {
                        mpThird.setVisibility(View.GONE);
                    }
                }            }
        };


        // Does nothing itself; pressing the button just closes the dialog.
        dlg.setButton(DatePickerDialog.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dlg.setButton(DatePickerDialog.BUTTON_POSITIVE,"Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                DatePicker ddatePicker = dlg.getDatePicker();
                String year = ddatePicker.getYear() + "";
                // getMonth is zero-based, so March 2027 gives 2 + 1 and the text "3/2027". There
                // is no zero padding.
                String month = (ddatePicker.getMonth()+1) + "";
                cardDateEdit.setText(month+"/"+year);
            }
        });
        dlg.show();
    }

    @Override
    public void setAddCard(AddCardBean data) {
        cancelDialogLoading();
        finish();
    }

    @Override
    public void setAddCardError(String failure) {
        cancelDialogLoading();
        // An empty server message is replaced with a fixed "Save Failed" so the toast is never
        // blank.
        if (failure.isEmpty()) {
            ToastUtil.showNormal_custom_time(this, "Save Failed", 2);
        }else {
            ToastUtil.showNormal_custom_time(this, failure, 2);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onReload() {

    }
}
