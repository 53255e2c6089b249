/*
 * Looks up every view the gift card screen needs in the source view tree and stores each one in a
 * field of the GiftCardActivity passed in, then clears those fields again on unbind. The
 * constructor must run after the layout holding all these ids has been inflated, because each
 * lookup is required and fails on a missing id or on a view of the wrong class. The target
 * reference is the only state kept. unbind nulls it first, so the object allows one bind and one
 * unbind. After unbind, every view field of the activity is null, and code that reads them
 * afterwards gets null.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CustomerLinearLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zhpan.bannerview.BannerViewPager;

public class GiftCardActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is null once unbind has run, which is how a second
     * unbind is detected.
     */
    private GiftCardActivity target;

    /**
     * Fills the target's fields in one pass over source. Each Utils.findRequiredViewAsType call
     * finds the id under source and casts the view to the given class. The quoted field name is
     * used only in the error message when the view is absent or of another type. A failure partway
     * stops the pass, so fields looked up earlier stay set and later ones stay unset.
     */
    @UiThread
    public GiftCardActivity_ViewBinding(GiftCardActivity target, View source) {
        this.target = target;

        // These lookups cover the top of the screen: the dialog container, the scrolling content
        // layout, the bottom view, the top bar, the banner pager, and the title bar with its logo,
        // name and back views.
        target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
        target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ConsecutiveScrollerLayout.class);
        // vBottom is found with findRequiredView, without a class check, because the field takes a
        // plain View.
        target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
        target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
        target.giftTitle = Utils.findRequiredViewAsType(source, R.id.ttb_gift_card_title, "field 'giftTitle'", TopTitleBar.class);
        target.titleLogo = Utils.findRequiredViewAsType(source, R.id.top_title_logo, "field 'titleLogo'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.top_title_name, "field 'titleName'", FontTextView.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.top_title_back, "field 'titleBack'", ImageView.class);
        target.cllContent = Utils.findRequiredViewAsType(source, R.id.cll_content, "field 'cllContent'", CustomerLinearLayout.class);
        // These cover the card summary: the picture, the two price texts, the rate text and the
        // card title.
        target.ivCardPic = Utils.findRequiredViewAsType(source, R.id.iv_gift_card_pic, "field 'ivCardPic'", ImageView.class);
        target.newPrice = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'newPrice'", FontTextView.class);
        target.oldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'oldPrice'", FontTextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_rate, "field 'tvRate'", FontTextView.class);
        target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.gift_card_title, "field 'tvCardTitle'", FontTextView.class);
        // These are the design and amount RecyclerViews, with the amount error container and tip
        // text.
        target.rvDesign = Utils.findRequiredViewAsType(source, R.id.rv_design_option, "field 'rvDesign'", RecyclerView.class);
        target.rlAmountError = Utils.findRequiredViewAsType(source, R.id.rl_amount_error, "field 'rlAmountError'", RelativeLayout.class);
        target.tvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'tvAmountTip'", FontTextView.class);
        target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount_option, "field 'rvAmount'", RecyclerView.class);
        // The email section has a container, a layout, an input field and two separate error
        // texts, one for empty input and one for format, going by their ids.
        target.rlEamilAddress = Utils.findRequiredViewAsType(source, R.id.rl_gift_card_email, "field 'rlEamilAddress'", RelativeLayout.class);
        target.llEmailAddress = Utils.findRequiredViewAsType(source, R.id.ll_email_address, "field 'llEmailAddress'", LinearLayout.class);
        target.etAddEmail = Utils.findRequiredViewAsType(source, R.id.et_add_email_address, "field 'etAddEmail'", FontEditText.class);
        target.tvEmailEmpeyError = Utils.findRequiredViewAsType(source, R.id.tv_input_email_empty_error, "field 'tvEmailEmpeyError'", FontTextView.class);
        target.tvEmailFormatError = Utils.findRequiredViewAsType(source, R.id.tv_input_email_format_error, "field 'tvEmailFormatError'", FontTextView.class);
        // The name and message sections follow the same container, layout and input pattern. The
        // message section has a count text where the name section has an error text.
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_gift_card_from, "field 'rlName'", RelativeLayout.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.etAddName = Utils.findRequiredViewAsType(source, R.id.et_add_name, "field 'etAddName'", FontEditText.class);
        target.tvNameError = Utils.findRequiredViewAsType(source, R.id.tv_input_name_error, "field 'tvNameError'", FontTextView.class);
        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_gift_card_message, "field 'rlMessage'", RelativeLayout.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        target.etAddMessage = Utils.findRequiredViewAsType(source, R.id.et_add_message, "field 'etAddMessage'", FontEditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", FontTextView.class);
        // These are the checkbox, the policy text, the checkout control (a FontTextView, not a
        // Button) and the WebView for the description.
        target.cbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbChecked'", CheckBox.class);
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", FontTextView.class);
        target.btnCheckOut = Utils.findRequiredViewAsType(source, R.id.tv_check_out, "field 'btnCheckOut'", FontTextView.class);
        target.wbDesc = Utils.findRequiredViewAsType(source, R.id.wb_desc_info, "field 'wbDesc'", WebView.class);
        // The balance section has number and pin layouts with their inputs and error texts, the
        // balance button and the balance result text.
        target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
        target.etAddNumber = Utils.findRequiredViewAsType(source, R.id.et_add_number, "field 'etAddNumber'", FontEditText.class);
        target.tvNumberError = Utils.findRequiredViewAsType(source, R.id.tv_input_number_error, "field 'tvNumberError'", FontTextView.class);
        target.llPin = Utils.findRequiredViewAsType(source, R.id.ll_pin, "field 'llPin'", LinearLayout.class);
        target.tvPinError = Utils.findRequiredViewAsType(source, R.id.tv_input_pin_error, "field 'tvPinError'", FontTextView.class);
        target.etAddPin = Utils.findRequiredViewAsType(source, R.id.et_add_pin, "field 'etAddPin'", FontEditText.class);
        target.btnCheckBalance = Utils.findRequiredViewAsType(source, R.id.tv_check_balance, "field 'btnCheckBalance'", FontTextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", FontTextView.class);
    }

    /**
     * Copies target to a local and throws IllegalStateException if it is already null. It nulls
     * the stored reference before clearing fields, so a repeated call always throws rather than
     * clearing twice. Each field set in the constructor is set back to null, which drops the
     * activity's references to these views.
     */
    @Override
    public void unbind() {
        GiftCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialog_rela = null;
        target.slContent = null;
        target.vBottom = null;
        target.llTopBar = null;
        target.bannerView = null;
        target.giftTitle = null;
        target.titleLogo = null;
        target.titleName = null;
        target.titleBack = null;
        target.cllContent = null;
        target.ivCardPic = null;
        target.newPrice = null;
        target.oldPrice = null;
        target.tvRate = null;
        target.tvCardTitle = null;
        target.rvDesign = null;
        target.rlAmountError = null;
        target.tvAmountTip = null;
        target.rvAmount = null;
        target.rlEamilAddress = null;
        target.llEmailAddress = null;
        target.etAddEmail = null;
        target.tvEmailEmpeyError = null;
        target.tvEmailFormatError = null;
        target.rlName = null;
        target.llName = null;
        target.etAddName = null;
        target.tvNameError = null;
        target.rlMessage = null;
        target.llMessage = null;
        target.etAddMessage = null;
        target.tvCount = null;
        target.cbChecked = null;
        target.tvPolicy = null;
        target.btnCheckOut = null;
        target.wbDesc = null;
        target.llNumber = null;
        target.etAddNumber = null;
        target.tvNumberError = null;
        target.llPin = null;
        target.tvPinError = null;
        target.etAddPin = null;
        target.btnCheckBalance = null;
        target.tvBalance = null;
    }
}
