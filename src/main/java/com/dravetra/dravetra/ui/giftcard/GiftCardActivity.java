/*
 * Runs a gift card purchase screen. On start it asks a presenter for product detail and top bar
 * data, then renders designs, amount options, prices, a picture and an HTML description. It sends
 * checkout and balance queries back to the same presenter. Presenter results come in through the
 * contract view callbacks, which close the loading dialog opened before each request. Input
 * listeners keep the string fields for name, email, message, card number and PIN in step with
 * their inputs, and the checkout and balance buttons read only those fields. One shared Handler
 * runs a one-second top bar clock, a delayed email format check and a delayed scroll, and
 * onDestroy drops all of its messages.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.animation.CycleInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.GiftCardCommoditiesBean;
import com.dravetra.dravetra.core.bean.GiftCardGiveInfoBean;
import com.dravetra.dravetra.core.bean.GiftCardNowBuyBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.TopBarRefreshDataEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.NumSpaceTextWatcher;
import com.dravetra.dravetra.core.utils.RSAUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CustomerLinearLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that implements the gift card contract view. initComponent wires widgets and listeners,
 * and initData starts the first loads. mPresenter, the loading dialog calls and hiddenKeyboard are
 * inherited from BaseAbsActivity.
 */
public class GiftCardActivity extends BaseAbsActivity<GiftCardPresenter> implements GiftCardContract.View {
    @BindView(R.id.top_title_back)
    ImageView titleBack;
    @BindView(R.id.top_title_logo)
    ImageView titleLogo;
    @BindView(R.id.top_title_name)
    FontTextView titleName;
    @BindView(R.id.ttb_gift_card_title)
    TopTitleBar giftTitle;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.cll_content)
    CustomerLinearLayout cllContent;
    @BindView(R.id.iv_gift_card_pic)
    ImageView ivCardPic;
    @BindView(R.id.gift_card_title)
    FontTextView tvCardTitle;
    @BindView(R.id.tv_old)
    FontTextView oldPrice;
    @BindView(R.id.tv_new)
    FontTextView newPrice;
    @BindView(R.id.tv_amount_tip)
    FontTextView tvAmountTip;
    @BindView(R.id.wb_desc_info)
    WebView wbDesc;
    @BindView(R.id.tv_check_balance)
    FontTextView btnCheckBalance;
    @BindView(R.id.tv_balance)
    FontTextView tvBalance;
    @BindView(R.id.tv_policy)
    FontTextView tvPolicy;
    @BindView(R.id.rv_amount_option)
    RecyclerView rvAmount;
    @BindView(R.id.rl_gift_card_email)
    RelativeLayout rlEamilAddress;
    @BindView(R.id.rl_amount_error)
    RelativeLayout rlAmountError;
    @BindView(R.id.rl_gift_card_from)
    RelativeLayout rlName;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.sl_content)
    ConsecutiveScrollerLayout slContent;
    @BindView(R.id.rl_gift_card_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rv_design_option)
    RecyclerView rvDesign;
    @BindView(R.id.tv_check_out)
    FontTextView btnCheckOut;
    @BindView(R.id.et_add_email_address)
    FontEditText etAddEmail;
    @BindView(R.id.et_add_name)
    FontEditText etAddName;
    @BindView(R.id.et_add_message)
    FontEditText etAddMessage;
    @BindView(R.id.et_add_number)
    FontEditText etAddNumber;
    @BindView(R.id.et_add_pin)
    FontEditText etAddPin;
    @BindView(R.id.tv_count)
    FontTextView tvCount;
    @BindView(R.id.tv_input_number_error)
    FontTextView tvNumberError;
    @BindView(R.id.tv_input_pin_error)
    FontTextView tvPinError;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.ll_pin)
    LinearLayout llPin;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_email_address)
    LinearLayout llEmailAddress;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_input_email_format_error)
    FontTextView tvEmailFormatError;
    @BindView(R.id.tv_input_email_empty_error)
    FontTextView tvEmailEmpeyError;
    @BindView(R.id.tv_input_name_error)
    FontTextView tvNameError;
    @BindView(R.id.cb_checked)
    CheckBox cbChecked;
    @BindView(R.id.tv_discount_rate)
    FontTextView tvRate;
    /**
     * Designs from the detail response whose status is not zero, in response order. The first one
     * supplies the initial picture, title, description and sku list.
     */
    private List<ProductDetailBean.CommodityBean> commodityBeans;
    /**
     * Skus of the first kept design, used for the first price and amount grid. Picking another
     * design passes that design's skus to the grid without changing this field.
     */
    private List<ProductDetailBean.SkuBean> skuBeans;
    /**
     * Checkout request holders, rebuilt from scratch on each checkout tap that passes validation.
     */
    private List<GiftCardCommoditiesBean> commoditiesBeans;
    private GiftCardGiveInfoBean giveInfoBeanbean;
    private GiftCardCommoditiesBean commoditiesBean;
    /**
     * The five input strings are set only in afterTextChanged, so they stay null until the user
     * first edits a field; TextUtils.isEmpty treats null and "" alike, so an untouched field
     * counts as empty. skcCode comes from the launch intent and stays null when the extra is
     * absent.
     */
    private String nameStr, emailStr, messageStr, numberStr, pinStr, skcCode;
    /**
     * Sku sent at checkout. It is set to the first sku whenever an amount grid is shown, replaced
     * on each amount tap, and set to "" when the chosen design has no skus.
     */
    private String skuCode = "";
    /**
     * CSS prefix placed in front of every description so the div wrapper in the WebView uses the
     * bundled asset font.
     */
    private String fontTxt = "<style> @font-face {     font-family: \"FontName\";     src: url('file:///android_asset/fonts/Satoshi-Regular.otf') format('truetype'); } div{  font-family: \"FontName\"; }</style>";
    private HomeBannerViewAdapter bannerViewAdapter;
    /**
     * Top bar clock in whole seconds. It is seeded from the server timestamp in milliseconds
     * divided by 1000 and advanced by one on each BANNER_REFRESH tick; for example, 90,500 ms
     * seeds 90, which becomes 91 after the first tick.
     */
    private long bannerCurrentTime;
    /**
     * Distinct message codes for the shared handler; handleMessage branches on them, and
     * removeMessages cancels by them.
     */
    private static final int BANNER_REFRESH = 100004;
    private static final int CHECK_EMAIL = 100005;
    private static final int SCROLL_DELAY = 100006;
    /**
     * Base64 RSA public key text handed to RSAUtil.encryptWithPublicKey for the PIN.
     */
    private static final String PUBLICKEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCs1vMAOnfvnMVe3825277XKZEjXKzGGR1Yiu+K6Dzz4YsfoWpdCfVGEooYj3/FfrKn2WQNoka4R79t9malACY0lH+71vYxCLvShLcDT6lf5ittAHa0pJasbszYa8c/du070qd14cbEDsLKuMw51XqAc+L32d8tuPTTtgQzTyaidQIDAQAB";
    private static final String PUBLICKEY_PRE = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChh2f/eReaO/rmRC2gfPn7DsgK7sSrEBVf76aHywHAlZpdXIzMv6NNcun8Cf4TlDtiXN/84y7TPjae/zfzhS6yrLoVUgOE3Wfd+wJo/I89bNzINKyt+RbAyuM0sZp2sNGs3MXYUNZq1uEQ+jHUIusQ2V9bL29+IbVsIv63BTxZyQIDAQAB";
    private GiftCardAmountAdapter amountAdapter;
    private GiftCardDesignAdapter designAdapter;
    /**
     * Per-field flags for email, name and message, in that order. Each is cleared after its
     * field's first text change, so that field's input event goes to Firebase once per activity
     * instance.
     */
    private boolean[] firstIn;
    /**
     * Display strings of the discount and retail price of the last sku passed to setGiftCardPrice,
     * reset to "" there before filling. The amount tap event reads them afterwards.
     */
    private String now, old;


    /**
     * 处理顶部栏倒计时刷新、邮箱格式校验以及滚动到底部的消息
     */
    private Handler handler = new Handler() {

        // Each message code is handled here on the main thread. Only the BANNER_REFRESH branch
        // reposts itself, which keeps a one-second loop going until the banner has no data or the
        // handler is cleared.
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_REFRESH) {
                // Ends the clock loop instead of reposting when there is nothing to count down
                // for, so a later showTopBar call has to start it again.
                if (bannerView == null || bannerView.getData() == null || bannerView.getData().size() <= 0 || bannerViewAdapter == null) {
                    return;
                }
                bannerCurrentTime++;
                bannerViewAdapter.setCurrentTime(bannerCurrentTime);
                bannerViewAdapter.notifyDataSetChanged();
                sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
            } else if (msg.what == CHECK_EMAIL) {
                // The format error shows only for non-empty text while the empty error is hidden,
                // so the two error texts never show together. Empty text is handled at once in the
                // email watcher.
                if (!isEmailValid(emailStr)) {
                    if (!TextUtils.isEmpty(emailStr) && View.GONE == tvEmailEmpeyError.getVisibility()) {
                        tvEmailFormatError.setVisibility(View.VISIBLE);
                        llEmailAddress.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                    }
                } else {
                    tvEmailFormatError.setVisibility(View.GONE);
                    llEmailAddress.setBackground(getDrawable(R.drawable.shape_border_grey_input));
                }
            } else if (msg.what == SCROLL_DELAY) {
                // Posted 200 ms after vBottom is made visible on number or PIN focus, so the
                // scroll targets the spacer after it has been laid out.
                slContent.smoothScrollToChild(vBottom);
            }
        }
    };

    /**
     * 设置顶部图
     */
    private void showTopBar(TopPopInfoBean pageBean) {
        // An inactive bar or an item list that is missing or empty hides the whole bar and leaves
        // any running clock untouched.
        if (pageBean == null || pageBean.getTopBar() == null || pageBean.getTopBar().getActive() == 0 || pageBean.getTopBar().getTopBarItems() == null || pageBean.getTopBar().getTopBarItems().size() == 0) {
            llTopBar.setVisibility(View.GONE);
            return;
        }
        List<TopPopInfoBean.TopBarItemBean> topBarItemBeans = new ArrayList<>();
        // Keeps items by countdown type. Type 1 is live from its start to its end; type 2 is live
        // from its preheat start to its end; after the end, both stay only when isShow is set.
        // Type 0 is always kept, and any other type is dropped. For example, with start 100 and
        // end 200, current 150 keeps the item, while current 250 with isShow false drops it.
        for (int i = 0; i < pageBean.getTopBar().getTopBarItems().size(); i++) {
            TopPopInfoBean.TopBarItemBean topBarItemBean = pageBean.getTopBar().getTopBarItems().get(i);
            boolean isValid = false;
            if (topBarItemBean.getCountdown() == 1) {
                if (((topBarItemBean.getStartTimestamp() <= pageBean.getTopBar().getCurrentTimestamp()) && pageBean.getTopBar().getCurrentTimestamp() < topBarItemBean.getEndTimestamp()) ||
                        ((pageBean.getTopBar().getCurrentTimestamp() >= topBarItemBean.getEndTimestamp()) && topBarItemBean.isShow())) {
                    isValid = true;
                }
            } else if (topBarItemBean.getCountdown() == 2) {
                if (((topBarItemBean.getPreheatStartTime() <= pageBean.getTopBar().getCurrentTimestamp()) && pageBean.getTopBar().getCurrentTimestamp() < topBarItemBean.getEndTimestamp()) ||
                        ((pageBean.getTopBar().getCurrentTimestamp() >= topBarItemBean.getEndTimestamp()) && topBarItemBean.isShow())) {
                    isValid = true;
                }
            } else if (topBarItemBean.getCountdown() == 0) {
                isValid = true;
            }
            if (isValid) {
                topBarItemBeans.add(topBarItemBean);
            }
        }

        if (topBarItemBeans.size() == 0) {
            llTopBar.setVisibility(View.GONE);
            return;
        }
        llTopBar.setVisibility(View.VISIBLE);

        TopPopInfoBean.TopBarInfoBean topBarInfoBean = pageBean.getTopBar();
        if (topBarInfoBean == null) {
            return;
        }

        // A colour string that Color.parseColor rejects falls back to black. Errors are caught
        // along with exceptions, so a bad colour value cannot close the screen.
        if (!TextUtils.isEmpty(topBarInfoBean.getBackground())) {
            try {
                llTopBar.setBackgroundColor(Color.parseColor(topBarInfoBean.getBackground()));
            } catch (Exception | Error e) {
                llTopBar.setBackgroundColor(getResources().getColor(R.color.colorBlack));
            }
        }

        // Drops any pending tick before reseeding, so repeated refreshes from the event bus never
        // leave two chains running that would move the clock twice a second.
        handler.removeMessages(BANNER_REFRESH);
        bannerCurrentTime = topBarInfoBean.getCurrentTimestamp() / 1000;
        bannerViewAdapter.setCurrentTime(topBarInfoBean.getCurrentTimestamp() / 1000);
        // Server values override the defaults: scrollRightTime goes to the adapter as its
        // duration, and scrollUpTime replaces the 5000 ms page interval set in initTitleBar.
        bannerViewAdapter.setDuration(topBarInfoBean.getScrollRightTime());
        bannerView.setInterval(topBarInfoBean.getScrollUpTime());
        bannerView.refreshData(topBarItemBeans);


        handler.sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
    }

    /**
     * 修改TextView为部分可点击样式
     */
    public void changeTextStyle(String term, String privacy) {

        // The translated template holds ${terms} and ${privacy} placeholders, which are replaced
        // with the translated link labels passed in.
        String content = LanguageChangeManager.getInstance().translate("giftcard_policy");
        if (!TextUtils.isEmpty(content)) {
            content = content.replace("${terms}", term);
            content = content.replace("${privacy}", privacy);
        }
        SpannableString spannableString = new SpannableString(content);
        // The term is compiled as a regular expression, and the loop keeps the range of its last
        // match. When it does not occur, the range stays 0..0 and the bold, underline and click
        // spans below are empty.
        int startIndex = 0, endIndex = 0;
        Pattern pattern = Pattern.compile(term);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            startIndex = matcher.start();
            endIndex = matcher.end();
        }

        int startIndex1 = 0, endIndex1 = 0;
        Pattern pattern1 = Pattern.compile(privacy);
        Matcher matcher1 = pattern1.matcher(spannableString);
        while (matcher1.find()) {
            startIndex1 = matcher1.start();
            endIndex1 = matcher1.end();
        }

        // Both label ranges get bold and underline styles, and then each gets its own
        // ClickableSpan that opens the same policy page and logs the same events.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openPolicyPage();

                final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("condition")
                        .withEventAction("click")
                        .withEventCategory("gift_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

                //Firebase埋点
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("giftcard_detail_page",
                        "click","condition","Store_Event");
            }

            // Overriding updateDrawState without calling super stops ClickableSpan from applying
            // the link colour and underline. The underline comes from the UnderlineSpan instead,
            // and the whole TextView takes the dark text colour.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                tvPolicy.setTextColor(getResources().getColor(R.color.color1F1F1F));
            }
        }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openPolicyPage();
                final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("condition")
                        .withEventAction("click")
                        .withEventCategory("gift_page");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

                //Firebase埋点
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("giftcard_detail_page",
                        "click","condition","Store_Event");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                tvPolicy.setTextColor(getResources().getColor(R.color.color1F1F1F));
            }
        }, startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(spannableString);
        // LinkMovementMethod is what turns taps on the text into ClickableSpan.onClick calls;
        // without it the labels only look like links.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch down outside the focused input field, this hides the keyboard and the bottom
        // spacer and clears that field's focus before the touch is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    hiddenKeyboard();
                    vBottom.setVisibility(View.GONE);

                    // editText is the field recorded by isShouldHideInput. Clearing its focus
                    // fires the focus-lost branches that show empty-field errors for email, name,
                    // number and PIN.
                    if (editText != null) {
                        editText.clearFocus();
                    }
                }
            }
            // Only ACTION_DOWN passes through the activity's own dispatch. Other actions go
            // straight to the window and then onTouchEvent, as the comment below notes.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * Describes this screen's page view event under the gift_page category and name.
     */
    @Override
    public TrackEventBuilder getTrackEventBuilder() {
        return new TrackEventBuilder()
                .withEventCategory("gift_page")
                .withEventAction("page_view")
                .withEventName("gift_page");
    }

    /**
     * Fades the overlay from opaque to clear over 200 ms and sets it to GONE only when the fade
     * ends; it stops being clickable as soon as the fade starts.
     */
    public void hideAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1.0f, 0.0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        animator.setDuration(200);
        animator.start();
        dialog_rela.setClickable(false);
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Order matters here: initTitleBar creates bannerViewAdapter, which showTopBar later uses,
        // and setEditTextListener registers the field watchers before the number formatting
        // watcher is added.
        initTitleBar();
        setFontsStyle();
        setEditTextListener();

        // NumSpaceTextWatcher is attached to the card number field. numberStr can contain spaces,
        // and the balance tap removes them before sending.
        etAddNumber.addTextChangedListener(new NumSpaceTextWatcher(etAddNumber));
        etAddEmail.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/Satoshi-Regular.otf"));
        etAddName.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/Satoshi-Regular.otf"));
        etAddMessage.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/Satoshi-Regular.otf"));
        etAddNumber.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/Satoshi-Regular.otf"));
        etAddPin.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/Satoshi-Regular.otf"));

        firstIn = new boolean[3];

        firstIn[0] = true;
        firstIn[1] = true;
        firstIn[2] = true;

        Intent intent = getIntent();
        // Without the skcCode extra, the detail request is made with a null code.
        if (intent.hasExtra("skcCode")) {
            skcCode = intent.getStringExtra("skcCode");
        }

        // throttleFirst lets only the first tap in each 500 ms window through, so double taps send
        // one balance query.
        RxView.clicks(btnCheckBalance)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
                        hiddenKeyboard();
                        vBottom.setVisibility(View.GONE);
                        etAddNumber.clearFocus();
                        etAddPin.clearFocus();
                        // When both fields are empty, only the number error is shown; the PIN
                        // error appears only once a number is present. The method returns before
                        // the loading dialog, so no request is sent.
                        if (TextUtils.isEmpty(numberStr) || TextUtils.isEmpty(pinStr)) {
                            if (TextUtils.isEmpty(numberStr)) {
                                tvNumberError.setVisibility(View.VISIBLE);
                                llNumber.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                            } else if (TextUtils.isEmpty(pinStr)) {
                                llPin.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                                tvPinError.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        showDialogLoading();
                        // Only the RSA-encrypted PIN is sent; the card number goes to the
                        // presenter as plain digits after space removal.
                        String encryPin;
                        if (TextUtils.equals("nuveidigital", "nuveidigital")) {
                            encryPin = RSAUtil.encryptWithPublicKey(pinStr, PUBLICKEY);
                        } else {
                            encryPin = RSAUtil.encryptWithPublicKey(pinStr, PUBLICKEY_PRE);
                        }

                        // Splits on single spaces and joins the parts, so "1234 5678 9012" becomes
                        // "123456789012".
                        String temp = numberStr;
                        String def = "";
                        String[] strings = temp.split(" ");
                        for (int j = 0; j < strings.length; j++) {
                            def += strings[j];
                        }
                        mPresenter.loadGiftCardBalance(def, encryPin);
                    }
                });


        RxView.clicks(btnCheckOut)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hiddenKeyboard();
                        // An empty user token sends the user to login with request code 500.
                        // Validation and submission happen only when a user token is present.
                        if (TextUtils.isEmpty(mPresenter.getUserToken())) {
                            startActivityForResult(new Intent(GiftCardActivity.this, LoginActivity.class), 500);
                        } else if (TextUtils.isEmpty(emailStr) || TextUtils.isEmpty(nameStr) || !cbChecked.isChecked() || !isEmailValid(emailStr)) {
                            if (TextUtils.isEmpty(emailStr)) {
                                rlEamilAddress.requestFocus();
                                slContent.smoothScrollToChild(rlEamilAddress);
                                tvEmailEmpeyError.setVisibility(View.VISIBLE);
                                llEmailAddress.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                            } else if (TextUtils.isEmpty(nameStr)) {
                                rlName.requestFocus();
                                slContent.smoothScrollToChild(rlName);
                                llName.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                                tvNameError.setVisibility(View.VISIBLE);
                            } else {
                                if (!cbChecked.isChecked()) {
                                    // Shakes the checkbox and policy text sideways: a 0 to 6 pixel
                                    // translation with CycleInterpolator(4) over 300 ms gives four
                                    // back-and-forth swings.
                                    ObjectAnimator rotate = ObjectAnimator.ofFloat(cbChecked, View.TRANSLATION_X.getName(), 0, 6);
                                    ObjectAnimator rotate1 = ObjectAnimator.ofFloat(tvPolicy, View.TRANSLATION_X.getName(), 0, 6);
                                    rotate1.setDuration(300);
                                    rotate.setDuration(300);
                                    rotate.setInterpolator(new CycleInterpolator(4));
                                    rotate1.setInterpolator(new CycleInterpolator(4));
                                    rotate.start();
                                    rotate1.start();
                                }
                            }
                        } else {
                            // Builds a one-item order with item number "1", the selected skuCode
                            // and quantity 1, plus giver name, recipient email and message. The
                            // message stays null if that field was never edited.
                            showDialogLoading();
                            giveInfoBeanbean = new GiftCardGiveInfoBean();
                            commoditiesBean = new GiftCardCommoditiesBean();
                            commoditiesBeans = new ArrayList<>();

                            giveInfoBeanbean.setGiverName(nameStr);
                            giveInfoBeanbean.setGifteeEmail(emailStr);
                            giveInfoBeanbean.setGiftMessage(messageStr);

                            commoditiesBean.setItemNo("1");
                            commoditiesBean.setSkuCode(skuCode);
                            commoditiesBean.setSkuNum(1);

                            commoditiesBeans.add(commoditiesBean);
                            mPresenter.submitNowBuy(giveInfoBeanbean, commoditiesBeans, mPresenter.getUserToken());
                        }

                        // Logged for every tap that passes the throttle, including login redirects
                        // and failed validation.
                        final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventAction("click")
                                .withEventCategory("gift_page")
                                .withEventName("checkout");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                    }
                });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cllContent.setNeedIntercept(false);
            }
        }, 200);

        // Pairs with the unregister in onDestroy and delivers TopBarRefreshDataEvent to
        // onTopBarRefreshDataEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The loading dialog is closed by setGifiCardDetail when the detail arrives; the top bar
        // response does not close it.
        showDialogLoading();
        mPresenter.loadGiftCardDetail(skcCode);
        mPresenter.loadTopBarInfo(mPresenter.getUserId());
    }

    public void initTitleBar() {
        // Created before any top bar data can arrive, because showTopBar and the page callbacks
        // use this adapter without a null check.
        bannerViewAdapter = new HomeBannerViewAdapter();

        bannerView.setAdapter(bannerViewAdapter);

        // 8 is the value of View.GONE, so the page indicator is hidden.
        bannerView.setIndicatorVisibility(8);

        bannerView.setInterval(5000);
        bannerView.create();

        // Tells the adapter which page is showing and reports a view event the first time each
        // item is shown; the item's report flag marks it as already sent.
        bannerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                bannerViewAdapter.setPosition(position);

                // A missing list or an out-of-range position is caught and printed, so tracking
                // cannot crash a page change.
                try {
                    List<TopPopInfoBean.TopBarItemBean> dataBeans = bannerView.getData();
                    if (!dataBeans.get(position).isReport()) {
                        dataBeans.get(position).setReport(true);

                        final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("topbar")
                                .withEventCategory("head")
                                .withEventAction("view")
                                .withEventLabel("topbar_name", "")
                                .withEventParam("page_name", "gift_page")
                                .withEventParam("position", position + "")
                                .withEventParam("topbar_2c_name", dataBeans.get(position).getContent())
                                .withEventParam("jump_url", dataBeans.get(position).getLink());
                        if (!TextUtils.isEmpty(skcCode)) {
                            trackEventBuilder.withEventParam("skccode", skcCode);
                        }
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Taps on an item with no link do nothing. Otherwise the link is opened through
        // ARouterWithActionUtil, and then a click event is logged with the same parameters as the
        // view event.
        bannerView.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View page, int position) {
                try {
                    List<TopPopInfoBean.TopBarItemBean> dataBeans = bannerView.getData();
                    if (TextUtils.isEmpty(dataBeans.get(position).getLink())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(GiftCardActivity.this, dataBeans.get(position).getLink());

                    final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("topbar")
                            .withEventCategory("head")
                            .withEventAction("click")
                            .withEventLabel("topbar_name", "")
                            .withEventParam("page_name", "gift_page")
                            .withEventParam("position", position + "")
                            .withEventParam("topbar_2c_name", dataBeans.get(position).getContent())
                            .withEventParam("jump_url", dataBeans.get(position).getLink());
                    if (!TextUtils.isEmpty(skcCode)) {
                        trackEventBuilder.withEventParam("skccode", skcCode);
                    }
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        titleLogo.setVisibility(View.GONE);
        titleBack.setVisibility(View.VISIBLE);
        titleName.setText(LanguageChangeManager.getInstance().translate("gitfcard_top_vc_title"));
        titleName.setTextColor(getResources().getColor(R.color.color1F1F1F));
        titleName.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftCardActivity.super.finish();
            }
        });
    }

    public boolean isEmailValid(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN =
                "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$";
        pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        // 创建 matcher 对象
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * The last focused FontEditText seen on a touch down; dispatchTouchEvent clears its focus when
     * a touch lands outside it.
     */
    FontEditText editText = null;

    /**
     * 判断是否需要收起键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point with the field's bounds in window coordinates, using strict
        // comparisons, so a touch exactly on an edge counts as outside. For a field at left 40 and
        // width 200, x must be above 40 and below 240. Focus on anything other than a FontEditText
        // returns false and leaves editText as it was.
        if (v != null && (v instanceof FontEditText)) {
            editText = (FontEditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void jumpToBag2(GiftCardNowBuyBean nowBuyBean) {
        // Closes the loading dialog even for a null response. Otherwise it opens the checkout
        // screen class chosen by SiteLanguageUtil and passes it the returned cart2Id.
        cancelDialogLoading();
        if (nowBuyBean == null) {
            return;
        }
        String cart2Id = nowBuyBean.getCart2Id();
        Intent intent = new Intent(this, SiteLanguageUtil.getCheckOutActivityClass());
        intent.putExtra("cart2Id", cart2Id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 hides the overlay; a result for request code 500 from the login
        // screen gets no handling here.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            hideAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The spacer is hidden after the back press has been handled by the base class.
        vBottom.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing every message stops the self-reposting top bar tick and any pending email check
        // or scroll after the views are gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    protected void onReload() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopBarRefreshDataEvent(TopBarRefreshDataEvent event) {
        // Delivered on the main thread. It reloads the top bar, and the response goes through
        // showTopBar, which reseeds the clock.
        mPresenter.loadTopBarInfo(mPresenter.getUserId());
    }

    public void openPolicyPage() {
        Intent intent = new Intent(this, GiftCardPolicyActivity.class);
        // Each of the eight listed country codes gets its own policy page. Any other code,
        // including null, gets the same page as the US entry.
        if (TextUtils.equals(SiteLanguageUtil.getCountryCode(), "US")) {
            intent.putExtra("url", "https://newappapi.shop.example/help/cmsTemplate.html?siteId=1&channelId=1&terminalId=1&terminalId=2&id=452");
        } else if (TextUtils.equals(SiteLanguageUtil.getCountryCode(), "UK")) {
            intent.putExtra("url", "https://newappapi.shop.example/help/cmsTemplate.html?siteId=8&channelId=1&terminalId=1&terminalId=2&id=453");
        } else if (TextUtils.equals(SiteLanguageUtil.getCountryCode(), "CA")) {
            intent.putExtra("url", "https://newappapi.shop.example/help/cmsTemplate.html?siteId=9&channelId=1&terminalId=1&terminalId=2&id=454");
        } else if (TextUtils.equals(SiteLanguageUtil.getCountryCode(), "AU")) {
            intent.putExtra("url", "https://newappapi.shop.example/help/cmsTemplate.html?siteId=6&channelId=1&terminalId=1&terminalId=2&id=455");
        } else if (TextUtils.equals(SiteLanguageUtil.getCountryCode(), "DE")) {
            intent.putExtra("url", "https://newappapi.shop.example/help/cmsTemplate.html?siteId=2&channelId=1&terminalId=1&terminalId=2&id=456");
        } else if (TextUtils.equals(SiteLanguageUtil.getCountryCode(), "FR")) {
            intent.putExtra("url", "https://newappapi.shop.example/help/cmsTemplate.html?siteId=3&channelId=1&terminalId=1&terminalId=2&id=457");
        } else if (TextUtils.equals(SiteLanguageUtil.getCountryCode(), "NZ")) {
            intent.putExtra("url", "https://newappapi.shop.example/help/cmsTemplate.html?siteId=14&channelId=1&terminalId=1&terminalId=2&id=458");
        } else if (TextUtils.equals(SiteLanguageUtil.getCountryCode(), "IT")) {
            intent.putExtra("url", "https://newappapi.shop.example/help/cmsTemplate.html?siteId=5&channelId=1&terminalId=1&terminalId=2&id=459");
        } else {
            intent.putExtra("url", "https://newappapi.shop.example/help/cmsTemplate.html?siteId=1&channelId=1&terminalId=1&terminalId=2&id=452");
        }
        startActivity(intent);
    }

    @Override
    public void setAppTopBarInfo(TopPopInfoBean pageBean) {
        showTopBar(pageBean);
    }

    public void setCompomentStateClose() {
        // Clearing text fires the field watchers, which set the strings to "" and show empty-field
        // errors. The calls after each setText hide those errors again and apply the closed
        // border, so this order must stay. The same setText calls also use up any firstIn flag not
        // yet cleared, and the message counter resets to 0/250.
        etAddEmail.setText("");
        tvEmailEmpeyError.setVisibility(View.GONE);
        etAddEmail.setEnabled(false);
        llEmailAddress.setBackground(getDrawable(R.drawable.shape_border_grey_input_close));

        etAddName.setText("");
        tvNameError.setVisibility(View.GONE);
        etAddName.setEnabled(false);
        llName.setBackground(getDrawable(R.drawable.shape_border_grey_input_close));

        etAddMessage.setText("");
        etAddMessage.setEnabled(false);
        llMessage.setBackground(getDrawable(R.drawable.shape_border_grey_input_close));

        cbChecked.setEnabled(false);
        cbChecked.setBackground(getDrawable(R.drawable.icon_checkbox_stop));
        btnCheckOut.setBackgroundColor(getResources().getColor(R.color.colord8d8d8));
        btnCheckOut.setEnabled(false);
    }

    public void setCompomentStateOpen() {
        // Re-enables the inputs with normal borders but restores no text or error views, so empty
        // fields look valid until edited or blurred.
        etAddEmail.setEnabled(true);
        llEmailAddress.setBackground(getDrawable(R.drawable.shape_border_grey_input));

        etAddName.setEnabled(true);
        llName.setBackground(getDrawable(R.drawable.shape_border_grey_input));

        etAddMessage.setEnabled(true);
        llMessage.setBackground(getDrawable(R.drawable.shape_border_grey_input));

        cbChecked.setEnabled(true);
        cbChecked.setBackground(getDrawable(R.drawable.selector_check_box));
        btnCheckOut.setBackgroundColor(getResources().getColor(R.color.black));
        btnCheckOut.setEnabled(true);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_gift_card;
    }

    public void setEditTextListener() {
        // The checkbox listener only logs events; its checked state is read at checkout time.
        cbChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("privacy_policy_select")
                        .withEventCategory("gift_page")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

                //Firebase埋点
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("giftcard_detail_page",
                        "click","agree terms","Store_Event");
            }
        });
        etAddEmail.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus scrolls the email row into view and logs the field click. Losing
                // focus cancels any pending format check and shows only the empty error, so a
                // format check due within 200 ms of leaving the field is dropped.
                if (hasFocus) {
                    rlEamilAddress.requestFocus();
                    slContent.smoothScrollToChild(rlEamilAddress);
                    final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("to")
                            .withEventCategory("gift_page")
                            .withEventAction("click");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                } else {
                    handler.removeMessages(CHECK_EMAIL);
                    if (TextUtils.isEmpty(emailStr)) {
                        tvEmailEmpeyError.setVisibility(View.VISIBLE);
                        llEmailAddress.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                    }
                }
            }
        });
        etAddEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emailStr = etAddEmail.getText().toString();
                // Each change posts another CHECK_EMAIL without removing earlier ones, so several
                // checks can run, and each reads the latest emailStr. Empty text is flagged at
                // once instead of waiting.
                handler.sendEmptyMessageDelayed(CHECK_EMAIL, 200);
                if (TextUtils.isEmpty(emailStr)) {
                    tvEmailFormatError.setVisibility(View.GONE);
                    tvEmailEmpeyError.setVisibility(View.VISIBLE);
                    llEmailAddress.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                } else {
                    tvEmailEmpeyError.setVisibility(View.GONE);
                }

                if (firstIn[0]){
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("giftcard_detail_page",
                            "click","input Email","Store_Event");
                    firstIn[0]=false;
                }

            }
        });


        etAddName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same pattern as the email field: scroll and log on focus, and show the
                // empty-name error when the field is left blank.
                if (hasFocus) {
                    rlName.requestFocus();
                    slContent.smoothScrollToChild(rlName);
                    final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventAction("click")
                            .withEventCategory("gift_page")
                            .withEventName("from");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                } else {
                    if (TextUtils.isEmpty(nameStr)) {
                        tvNameError.setVisibility(View.VISIBLE);
                        llName.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                    }
                }
            }
        });
        etAddName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows or clears the name error on every change, so clearing the field by hand
                // flags it at once.
                nameStr = etAddName.getText().toString();

                if (TextUtils.isEmpty(nameStr)) {
                    tvNameError.setVisibility(View.VISIBLE);
                    llName.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                } else {
                    llName.setBackground(getDrawable(R.drawable.shape_border_grey_input));
                    tvNameError.setVisibility(View.GONE);
                }

                if (firstIn[1]){
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("giftcard_detail_page",
                            "click","input From","Store_Event");
                    firstIn[1]=false;
                }


            }
        });

        etAddMessage.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rlMessage.requestFocus();
                    slContent.smoothScrollToChild(rlMessage);
                    final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("add_a_message")
                            .withEventCategory("gift_page")
                            .withEventAction("click");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                }
            }
        });

        etAddMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                messageStr = etAddMessage.getText().toString();
                // The counter shows the current length over 250; 12 characters show "12/250". The
                // toast fires on every change while the length is 250 or more.
                int num = etAddMessage.getText().toString().length();
                String str = num + "" + "/250";
                tvCount.setText(str);
                if (messageStr.length() >= 250) {
                    ToastUtil.showActivityToastTranslated(GiftCardActivity.this, "giftcard_add_message_error", 2, true);
                }

                if (firstIn[2]){
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("giftcard_detail_page",
                            "click","input Message","Store_Event");
                    firstIn[2]=false;
                }
            }
        });

        etAddNumber.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Number and PIN focus shows the bottom spacer and posts SCROLL_DELAY, so the
                // content scrolls to the spacer once it is laid out. Blur shows or clears the
                // empty error.
                if (hasFocus) {
                    vBottom.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(SCROLL_DELAY,200);
                } else {
                    if (TextUtils.isEmpty(numberStr)) {
                        tvNumberError.setVisibility(View.VISIBLE);
                        llNumber.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                    } else {
                        tvNumberError.setVisibility(View.GONE);
                        llNumber.setBackground(getDrawable(R.drawable.shape_border_grey_input));
                    }
                }
            }
        });
        etAddNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // numberStr keeps whatever the field holds, spaces included; the balance tap
                // strips them.
                numberStr = etAddNumber.getText().toString();
                if (TextUtils.isEmpty(numberStr)) {
                    tvNumberError.setVisibility(View.VISIBLE);
                    llNumber.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                } else {
                    tvNumberError.setVisibility(View.GONE);
                    llNumber.setBackground(getDrawable(R.drawable.shape_border_grey_input));
                }
            }
        });

        etAddPin.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vBottom.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(SCROLL_DELAY,200);
                } else {
                    if (TextUtils.isEmpty(pinStr)) {
                        llPin.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                        tvPinError.setVisibility(View.VISIBLE);
                    } else {
                        tvPinError.setVisibility(View.GONE);
                        llPin.setBackground(getDrawable(R.drawable.shape_border_grey_input));
                    }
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
                    llPin.setBackground(getDrawable(R.drawable.shape_gift_input_wrong));
                    tvPinError.setVisibility(View.VISIBLE);
                } else {
                    tvPinError.setVisibility(View.GONE);
                    llPin.setBackground(getDrawable(R.drawable.shape_border_grey_input));
                }
            }
        });

        etAddPin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key hides the keyboard and spacer, and returning true consumes the
                // action; other actions go to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hiddenKeyboard();
                    vBottom.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }

    public void setFontsStyle() {
        // Builds the policy text from the translated terms and privacy labels, which
        // changeTextStyle then finds inside the translated sentence.
        changeTextStyle(LanguageChangeManager.getInstance().translate("giftcard_policy_terms"), LanguageChangeManager.getInstance().translate("giftcard_policy_privacy"));
    }

    @Override
    public void setGifiCardDetail(ProductDetailBean detailBean) {
        // Closes the loading dialog first. The activity finishes when the response has no
        // commodities or every commodity has status 0. For example, statuses [0, 1, 2] keep two
        // designs, and the one with status 1 is shown first.
        cancelDialogLoading();
        if (detailBean == null || detailBean.getCommodities() == null || detailBean.getCommodities().size() == 0) {
            finish();
            return;
        }
        commodityBeans = new ArrayList<>();
        for (int i = 0; i < detailBean.getCommodities().size(); i++) {
            if (detailBean.getCommodities().get(i).getStatus() != 0) {
                commodityBeans.add(detailBean.getCommodities().get(i));
            }
        }
        if (commodityBeans.size() == 0) {
            finish();
            return;
        }
        ProductDetailBean.CommodityBean commodityBean = null;
        if (commodityBeans.get(0) != null) {
            commodityBean = commodityBeans.get(0);
        }
        if (commodityBean != null) {
            this.skuBeans = commodityBean.getSkus();
        }

        // Only the first media item is used. A type 1 item is loaded into the picture; here
        // another type leaves the picture's visibility unchanged, unlike the design tap, which
        // hides it.
        if (commodityBean.getMedias() == null || commodityBean.getMedias().size() == 0) {
            ivCardPic.setVisibility(View.INVISIBLE);
        } else {
            ProductDetailBean.MediaBean mediaBean = commodityBean.getMedias().get(0);
            if (mediaBean.getType() == 1) {
                ivCardPic.setVisibility(View.VISIBLE);
                ImageLoader.load(this, mediaBean.getSrc(), ivCardPic);
            }
        }

        tvCardTitle.setText(commodityBean.getTitle());
        // The description is wrapped in body and div tags so the font rule in fontTxt applies to
        // it. A null base URL is passed, and utf-8 is the declared encoding.
        String asString = "<body><div>" + commodityBean.getDescription() + "</div></body>";
        wbDesc.loadDataWithBaseURL(null, fontTxt + asString, "text/html", "utf-8", null);
        // Sets the price from the first sku, or passes null for an empty list, which leaves the
        // price views unchanged. setGiftCardAmountInfo then sets the same price again.
        setGiftCardPrice(skuBeans.size() != 0 && skuBeans.get(0) != null ? skuBeans.get(0) : null);
        setGiftCardDesignInfo(commodityBeans);
        setGiftCardAmountInfo(skuBeans);
    }

    public void setGiftCardAmountInfo(List<ProductDetailBean.SkuBean> skuBeans) {
        // An empty sku list clears skuCode and closes the form. Otherwise the first sku is
        // preselected for price and skuCode, and the form opens or closes depending on that sku's
        // inventory.
        if (skuBeans.size() == 0) {
            skuCode = "";
            setCompomentStateClose();
        } else {
            setGiftCardPrice(skuBeans.get(0));
            skuCode = skuBeans.get(0).getSkuCode();
            if (!skuBeans.get(0).isHasInventory()) {
                setCompomentStateClose();
            } else {
                setCompomentStateOpen();
            }
        }
        // A new five-column adapter replaces the grid's old one on each call, so a design change
        // rebuilds the amount options.
        amountAdapter = new GiftCardAmountAdapter(this, skuBeans);
        amountAdapter.notifyDataSetChanged();
        rvAmount.setLayoutManager(new GridLayoutManager(this, 5));
        rvAmount.setAdapter(amountAdapter);
        amountAdapter.setOnItemClickListener(new GiftCardAmountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProductDetailBean.SkuBean skuBean, int position) {
                // A tap applies the tapped sku's price, code and inventory state. The logged
                // amount is read after setGiftCardPrice: it is old when only old is set, and now
                // otherwise. For example, now "" and old "50" log "50", while now "45" logs "45".
                setGiftCardPrice(skuBean);
                skuCode = skuBean.getSkuCode();
                if (!skuBean.isHasInventory()) {
                    setCompomentStateClose();
                } else {
                    setCompomentStateOpen();
                }
                final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("amount")
                        .withEventCategory("gift_page")
                        .withEventAction("click")
                        .withEventParam("position", position)
                        .withEventParam("amount", !TextUtils.isEmpty(old) && TextUtils.isEmpty(now) ? old : now);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("giftcard_detail_page",
                        "click",skuBean.getSize(),"Store_Event");
            }
        });
    }

    @Override
    public void setGiftCardBalance(GiftCardBalanceBean giftCardBalance) {
        cancelDialogLoading();
        // Hides the balance unless a non-empty display string exists under remainingAmount. When
        // shown, the translated label is followed directly by that string, with no separator added
        // here.
        if (giftCardBalance == null || giftCardBalance.getMultiPrices() == null || giftCardBalance.getMultiPrices().get("remainingAmount") == null || TextUtils.isEmpty(giftCardBalance.getMultiPrices().get("remainingAmount").getShowPriceWithCur())) {
            tvBalance.setVisibility(View.GONE);
        } else {
            tvBalance.setVisibility(View.VISIBLE);
            tvBalance.setText(LanguageChangeManager.getInstance().translate("giftcard_balance_amount") + giftCardBalance.getMultiPrices().get("remainingAmount").getShowPriceWithCur());
        }
    }

    @Override
    public void setGiftCardBalanceFail(String code, String msg) {
        // Hides any earlier balance so a stale amount is not left next to the failure toast.
        cancelDialogLoading();
        tvBalance.setVisibility(View.GONE);
        ToastUtil.showActivityToast(this, msg, 2);
    }

    public void setGiftCardDesignInfo(List<ProductDetailBean.CommodityBean> commodityBeans) {
        // Four-column design grid. A tap applies that design's skus, which resets the selected
        // amount to its first sku, along with its title, description and picture. Non-image media
        // hide the picture. The design event is logged even when the tapped item is null.
        designAdapter = new GiftCardDesignAdapter(this, commodityBeans);
        designAdapter.notifyDataSetChanged();
        rvDesign.setLayoutManager(new GridLayoutManager(this, 4));
        rvDesign.setAdapter(designAdapter);
        designAdapter.setOnItemClickListener(new GiftCardDesignAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProductDetailBean.CommodityBean commodityBean, int position) {
                if (commodityBean != null) {
                    setGiftCardAmountInfo(commodityBean.getSkus());
                    tvCardTitle.setText(commodityBean.getTitle());
                    String asString = "<body><div>" + commodityBean.getDescription() + "</div></body>";

                    wbDesc.loadDataWithBaseURL(null, fontTxt + asString, "text/html", "utf-8", null);

                    if (commodityBean.getMedias() == null || commodityBean.getMedias().size() == 0) {
                        ivCardPic.setVisibility(View.INVISIBLE);
                    } else {
                        ProductDetailBean.MediaBean mediaBean = commodityBean.getMedias().get(0);
                        if (mediaBean.getType() == 1) {
                            ivCardPic.setVisibility(View.VISIBLE);
                            ImageLoader.load(GiftCardActivity.this, mediaBean.getSrc(), ivCardPic);
                        } else {
                            ivCardPic.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                final TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("design")
                        .withEventCategory("gift_page")
                        .withEventAction("click")
                        .withEventParam("position", position);
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

                //Firebase埋点
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("giftcard_detail_page",
                        "click","design","Store_Event");
            }
        });
    }

    public void setGiftCardPrice(ProductDetailBean.SkuBean skuBean) {
        // A null sku changes nothing, including the now and old fields.
        if (skuBean != null) {
            String inventoryAlert = skuBean.getInventoryAlert();
            if (!TextUtils.isEmpty(inventoryAlert)) {
                tvAmountTip.setVisibility(View.VISIBLE);
            } else {
                tvAmountTip.setVisibility(View.GONE);
            }

            Map<String, ProductDetailBean.NewPriceBean> multiPrices = skuBean.getMultiPrices();
            ProductDetailBean.NewPriceBean now = null;
            ProductDetailBean.NewPriceBean old = null;
            if (multiPrices != null) {
                // discountPriceStr is read as the current price and retailPriceStr as the original
                // price; a missing key leaves that side as "".
                if (multiPrices.containsKey("discountPriceStr")) {
                    now = multiPrices.get("discountPriceStr");
                }
                if (multiPrices.containsKey("retailPriceStr")) {
                    old = multiPrices.get("retailPriceStr");
                }
            }

            this.now = "";
            this.old = "";
            if (now != null) {
                this.now = now.getShowPriceWithCur();
            }

            if (old != null) {
                this.old = old.getShowPriceWithCur();
            }
            // Sets the strike-through and anti-alias paint flags on every call, replacing the
            // other paint flags of the old price view.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Both prices empty hides both views. Different values show the original struck
            // through next to the current one. Equal values show a single price and hide the
            // struck one; for example, "50" and "50" show only "50".
            if (TextUtils.isEmpty(this.old) && TextUtils.isEmpty(this.now)) {
                newPrice.setVisibility(View.GONE);
                oldPrice.setVisibility(View.GONE);
            } else {
                if (!TextUtils.equals(this.old, this.now)) {
                    oldPrice.setText(this.old);
                    newPrice.setText(this.now);
                    oldPrice.setVisibility(View.VISIBLE);
                } else {
                    newPrice.setText(!TextUtils.isEmpty(this.now) ? this.now : this.old);
                    oldPrice.setVisibility(View.GONE);
                }
                newPrice.setVisibility(View.VISIBLE);
            }
            String discountRatio = skuBean.getDiscountRatio();

            // The discount ratio text is shown as given, and hidden when empty.
            if (!TextUtils.isEmpty(discountRatio)) {
                tvRate.setVisibility(View.VISIBLE);
                tvRate.setText(discountRatio);
            } else {
                tvRate.setVisibility(View.GONE);
            }
        }
    }

    public void showAnimation() {
        // The overlay is made visible before the 300 ms fade from clear to opaque starts, and it
        // becomes clickable right away.
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0.0f, 1.0f);
        animator.setDuration(300);
        animator.start();
        dialog_rela.setClickable(true);
    }
}
