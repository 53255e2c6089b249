/*
 * Connects each widget field of PdpV2Activity to a view in an inflated layout, looks each one up
 * by resource id and cast to its declared type, and later clears every one of those references
 * again. The constructor runs once with the activity and the root view that holds the layout. It
 * fills the activity's fields in a fixed order and attaches one debounced click listener to each
 * of three views, all of which forward to the activity's onViewClicked. unbind reverses this: it
 * drops the held activity, nulls every field it set, and detaches the three listeners. A second
 * unbind call fails with IllegalStateException because the held activity is already null.
 */
package com.dravetra.dravetra.ui.pdp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CustomerLinearLayout;
import com.dravetra.dravetra.core.widget.MyWebView;
import com.dravetra.dravetra.core.widget.PdpIndicator;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.language.view.FontRadioButton;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the activity between binding and unbinding, plus the raw views that carry click listeners.
 * The Unbinder contract means the activity calls unbind once, when it no longer needs its views.
 */
public class PdpV2Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run. unbind reads this field first and treats null
   * as proof that the bindings were already cleared.
   */
  private PdpV2Activity target;

  /**
   * Keeps the uncast view behind ivWish so unbind can still reach it to remove its listener, even
   * after the activity's own field has been nulled.
   */
  private View ivWishView;

  /**
   * Same role as ivWishView, for the view bound to flBag; it is needed for the same reason when
   * listeners are detached.
   */
  private View flBagView;

  /**
   * Same role as ivWishView, for the view bound to ivBack.
   */
  private View ivBackView;

  /**
   * Must run on the main thread, because it touches views and sets click listeners. Every lookup
   * is required: if any id is missing from source or names a view of the wrong class, the lookup
   * throws IllegalStateException and the rest of the constructor is skipped. The fields before
   * that point stay assigned and those after it stay null, and no Unbinder is returned to the
   * caller.
   */
  @UiThread
  public PdpV2Activity_ViewBinding(final PdpV2Activity activity, View source) {
    // Stored before any lookup so the binding refers to its activity from the start; unbind later
    // depends on this field being non-null.
    this.target = activity;
    // findRequiredViewAsType searches the hierarchy under source for the id and casts the hit to
    // the given class. The quoted text is used only to build the error message, which then names
    // the field that failed, so it should match the field name.
    activity.nsReviews = Utils.findRequiredViewAsType(source, R.id.ns_reviews, "field 'nsReviews'", NestedScrollView.class);
    activity.detailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_pdp_info_details, "field 'detailsTitle'", FontTextView.class);
    activity.detailsSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_pdp_info_details_sub, "field 'detailsSubTitle'", FontTextView.class);
    activity.rlPdpItemDetails = Utils.findRequiredViewAsType(source, R.id.rl_pdp_item_details, "field 'rlPdpItemDetails'", RelativeLayout.class);
    // The three tab frames are found by numbered ids fl_tab1 to fl_tab3. Their roles come only
    // from the field names they are assigned to, so reordering these ids in the layout silently
    // swaps the tabs.
    activity.tabProducts = Utils.findRequiredViewAsType(source, R.id.fl_tab1, "field 'tabProducts'", FrameLayout.class);
    activity.tabReviews = Utils.findRequiredViewAsType(source, R.id.fl_tab2, "field 'tabReviews'", FrameLayout.class);
    activity.tabRecommends = Utils.findRequiredViewAsType(source, R.id.fl_tab3, "field 'tabRecommends'", FrameLayout.class);
    // The three radio buttons are paired by position with the three tab frames above: rb1 goes
    // with fl_tab1, and so on. A layout change must keep both numbered sets in step.
    activity.rbProducts = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rbProducts'", FontRadioButton.class);
    activity.rbReviews = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rbReviews'", FontRadioButton.class);
    activity.rbRecommends = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rbRecommends'", FontRadioButton.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    activity.flTopBarBg = Utils.findRequiredViewAsType(source, R.id.fl_top_bar_bg, "field 'flTopBarBg'", FrameLayout.class);
    activity.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", RelativeLayout.class);
    // The field name and the resource id differ here (rlEdit versus rl_search). To find the view
    // in the layout, search for the id, not the field name.
    activity.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlEdit'", RelativeLayout.class);
    activity.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", FontTextView.class);
    activity.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", LinearLayout.class);
    // One local is reused for the three views that also get click listeners. Each is first fetched
    // uncast, so the same object can be stored, cast into the activity field, and given a
    // listener.
    View view;
    // findRequiredView returns a plain View with no cast. The description names both the field and
    // the click method, so a missing id reports both parts of the binding.
    view = Utils.findRequiredView(source, R.id.iv_wish, "field 'ivWish' and method 'onViewClicked'");
    // castView only checks and casts the view already found. If the layout's view is not an
    // ImageView it throws IllegalStateException instead of a ClassCastException.
    activity.ivWish = Utils.castView(view, R.id.iv_wish, "field 'ivWish'", ImageView.class);
    // The uncast reference is kept in this binding object because unbind nulls activity.ivWish
    // before it detaches listeners.
    ivWishView = view;
    // The debouncing listener passes a click through only when no other debounced click is still
    // being handled. It then blocks further debounced clicks until a reset posted to the main
    // thread runs, so a double tap runs doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call this same activity method. The activity must tell them
        // apart by the clicked view, for example by v.getId() against iv_wish, fl_bag and iv_back.
        // The activity parameter is final so that this anonymous listener can capture it.
        activity.onViewClicked(v);
      }
    });
    // From here on, plain field lookups resume. A binding that lacks an onViewClicked entry gets
    // no listener here, so any other click handling must be set up by the activity itself.
    activity.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    activity.tvAddBag = Utils.findRequiredViewAsType(source, R.id.tv_add_bag, "field 'tvAddBag'", FontTextView.class);
    activity.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    activity.animation_frame = Utils.findRequiredViewAsType(source, R.id.animation_frame, "field 'animation_frame'", FrameLayout.class);
    activity.flGoTop = Utils.findRequiredViewAsType(source, R.id.fl_go_top, "field 'flGoTop'", FrameLayout.class);
    activity.flChat = Utils.findRequiredViewAsType(source, R.id.fl_chat, "field 'flChat'", FrameLayout.class);
    // CustomerLinearLayout is the project's own widget class. The cast succeeds only if the layout
    // declares that exact class or a subclass of it.
    activity.cllContainer = Utils.findRequiredViewAsType(source, R.id.cll_container, "field 'cllContainer'", CustomerLinearLayout.class);
    // The field is named rlBottom but is bound to the id bottom_layout. Its type is
    // RelativeLayout, so the layout element must be one.
    activity.rlBottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'rlBottom'", RelativeLayout.class);
    activity.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    activity.ivBannerTag = Utils.findRequiredViewAsType(source, R.id.iv_banner_tag, "field 'ivBannerTag'", ImageView.class);
    activity.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PdpIndicator.class);
    activity.ivPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_place_holder, "field 'ivPlaceHolder'", ImageView.class);
    // shimmerLayout is typed only as FrameLayout here. Any richer type the layout uses is not
    // visible through this field without a further cast.
    activity.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.info_shimmer, "field 'shimmerLayout'", FrameLayout.class);
    // llRoot maps to the id info_root, not to a name that matches the field. Keep this in mind
    // when searching the layout.
    activity.llRoot = Utils.findRequiredViewAsType(source, R.id.info_root, "field 'llRoot'", LinearLayout.class);
    activity.llKlarna = Utils.findRequiredViewAsType(source, R.id.llKlarna_pay, "field 'llKlarna'", LinearLayout.class);
    activity.tvKlarnaText = Utils.findRequiredViewAsType(source, R.id.tv_klarna_text, "field 'tvKlarnaText'", TextView.class);
    activity.ivKlarna = Utils.findRequiredViewAsType(source, R.id.iv_klarna, "field 'ivKlarna'", ImageView.class);
    activity.ivKlarnaInfo = Utils.findRequiredViewAsType(source, R.id.iv_klarna_info, "field 'ivKlarnaInfo'", ImageView.class);
    activity.llAfterPay = Utils.findRequiredViewAsType(source, R.id.after_pay, "field 'llAfterPay'", LinearLayout.class);
    // MyWebView is a project widget class. The layout's view with this id must be that class or a
    // subclass, or the cast in the lookup fails.
    activity.wvAfterPay = Utils.findRequiredViewAsType(source, R.id.wv_after_pay, "field 'wvAfterPay'", MyWebView.class);
    activity.rlPayLater = Utils.findRequiredViewAsType(source, R.id.pay_later, "field 'rlPayLater'", RelativeLayout.class);
    activity.llMixMatch = Utils.findRequiredViewAsType(source, R.id.mixmatch_layout, "field 'llMixMatch'", LinearLayout.class);
    activity.tvMixMatch = Utils.findRequiredViewAsType(source, R.id.mixmatch_title, "field 'tvMixMatch'", FontTextView.class);
    activity.rvMixMatch = Utils.findRequiredViewAsType(source, R.id.mixmatch_recycler, "field 'rvMixMatch'", RecyclerView.class);
    // The rl prefix does not match the LinearLayout type. Only the class passed here and the
    // layout's actual element decide whether the cast succeeds.
    activity.rlViewAll = Utils.findRequiredViewAsType(source, R.id.view_all_layout, "field 'rlViewAll'", LinearLayout.class);
    activity.llReviews = Utils.findRequiredViewAsType(source, R.id.ll_reviews, "field 'llReviews'", LinearLayout.class);
    activity.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", FontTextView.class);
    activity.llWriteLayout = Utils.findRequiredViewAsType(source, R.id.write_reviews, "field 'llWriteLayout'", LinearLayout.class);
    activity.tvFirstWrite = Utils.findRequiredViewAsType(source, R.id.first_write, "field 'tvFirstWrite'", FontTextView.class);
    activity.llReviewsLayout = Utils.findRequiredViewAsType(source, R.id.reviews_layout, "field 'llReviewsLayout'", LinearLayout.class);
    activity.tvPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'tvPoint'", FontTextView.class);
    // RatingBar is the one imported from the project's core.widget package, not the Android
    // framework class of the same simple name. The layout must use that same widget.
    activity.reviewRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'reviewRatingBar'", RatingBar.class);
    activity.tvWrite = Utils.findRequiredViewAsType(source, R.id.write, "field 'tvWrite'", TextView.class);
    activity.rvReviews = Utils.findRequiredViewAsType(source, R.id.reviews, "field 'rvReviews'", RecyclerView.class);
    // rlViewAllNew (rl_view_all) and rlViewAll (view_all_layout) are separate views with different
    // ids and types. Do not merge them when editing.
    activity.rlViewAllNew = Utils.findRequiredViewAsType(source, R.id.rl_view_all, "field 'rlViewAllNew'", RelativeLayout.class);
    activity.reviewSpotlight = Utils.findRequiredViewAsType(source, R.id.review_spotlight, "field 'reviewSpotlight'", RelativeLayout.class);
    activity.rlFirstWrite = Utils.findRequiredViewAsType(source, R.id.rl_first_write, "field 'rlFirstWrite'", RelativeLayout.class);
    // tvWrite and tvViewAll are typed as plain TextView, unlike most text fields here, which are
    // FontTextView. Either kind of layout element passes this cast, because a FontTextView is a
    // TextView only if it extends it.
    activity.tvViewAll = Utils.findRequiredViewAsType(source, R.id.view_all_tv, "field 'tvViewAll'", TextView.class);
    activity.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    activity.svInfo = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'svInfo'", NestedScrollView.class);
    // ConsecutiveScrollerLayout comes from the consecutivescroller library, and the layout must
    // use that class for this id.
    activity.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ConsecutiveScrollerLayout.class);
    activity.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    // BannerViewPager is the banner library's view. The field's generic type comes from the
    // activity's declaration, and the lookup only checks the raw class.
    activity.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    activity.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
    activity.ivActivityClose = Utils.findRequiredViewAsType(source, R.id.iv_activity_close, "field 'ivActivityClose'", ImageView.class);
    activity.ivActivityPicture = Utils.findRequiredViewAsType(source, R.id.iv_activity_picture, "field 'ivActivityPicture'", ImageView.class);
    activity.llFlashSale = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale, "field 'llFlashSale'", LinearLayout.class);
    activity.tvFlashSaleDes = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_des, "field 'tvFlashSaleDes'", FontTextView.class);
    activity.tvFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvFlashSaleTitle'", FontTextView.class);
    // The hour, minute and second text views are bound as separate fields. Code that updates a
    // countdown writes each one on its own.
    activity.tvFlashSaleHour = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_hour, "field 'tvFlashSaleHour'", FontTextView.class);
    activity.tvFlashSaleMinute = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_minute, "field 'tvFlashSaleMinute'", FontTextView.class);
    activity.tvFlashSaleSecond = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_second, "field 'tvFlashSaleSecond'", FontTextView.class);
    activity.llHotMedia = Utils.findRequiredViewAsType(source, R.id.ll_product_hot_media, "field 'llHotMedia'", LinearLayout.class);
    activity.tvProductHotMediaNum = Utils.findRequiredViewAsType(source, R.id.tv_product_hot_media_num, "field 'tvProductHotMediaNum'", FontTextView.class);
    activity.rvHotMedia = Utils.findRequiredViewAsType(source, R.id.rv_product_hot_media, "field 'rvHotMedia'", RecyclerView.class);
    activity.tvHotMediaTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_hot_media_title, "field 'tvHotMediaTitle'", FontTextView.class);
    // The field is spelled rlLightingDeals, while the id is rl_lightning_deals. A text search for
    // one spelling will not find the other.
    activity.rlLightingDeals = Utils.findRequiredViewAsType(source, R.id.rl_lightning_deals, "field 'rlLightingDeals'", RelativeLayout.class);
    activity.ivSaleImg = Utils.findRequiredViewAsType(source, R.id.iv_sale_img, "field 'ivSaleImg'", ImageView.class);
    activity.tvDescBlack = Utils.findRequiredViewAsType(source, R.id.tv_desc_black, "field 'tvDescBlack'", FontTextView.class);
    activity.tvBlackTime = Utils.findRequiredViewAsType(source, R.id.tv_black_time, "field 'tvBlackTime'", FontTextView.class);
    activity.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", FontTextView.class);
    activity.tvTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_time_minute, "field 'tvTimeMinute'", FontTextView.class);
    activity.tvTimeSeconds = Utils.findRequiredViewAsType(source, R.id.tv_time_seconds, "field 'tvTimeSeconds'", FontTextView.class);
    // The two separator text views are numbered in both field and id. They sit between the hour,
    // minute and second views bound just above them.
    activity.tvTimeSeparate1 = Utils.findRequiredViewAsType(source, R.id.tv_time_separate1, "field 'tvTimeSeparate1'", FontTextView.class);
    activity.tvTimeSeparate2 = Utils.findRequiredViewAsType(source, R.id.tv_time_separate2, "field 'tvTimeSeparate2'", FontTextView.class);
    activity.rlPdpPopup = Utils.findRequiredViewAsType(source, R.id.rl_pdp_popup, "field 'rlPdpPopup'", RelativeLayout.class);
    activity.tvPdpPopupInfo = Utils.findRequiredViewAsType(source, R.id.tv_pdp_popup_info, "field 'tvPdpPopupInfo'", FontTextView.class);
    activity.pdpNewStyle = Utils.findRequiredViewAsType(source, R.id.pdp_new_style, "field 'pdpNewStyle'", LinearLayout.class);
    activity.rlPdpShippingNew = Utils.findRequiredViewAsType(source, R.id.detail_product_shipping_new, "field 'rlPdpShippingNew'", RelativeLayout.class);
    activity.tvShippingNew1 = Utils.findRequiredViewAsType(source, R.id.tv_shipping_new1, "field 'tvShippingNew1'", FontTextView.class);
    activity.tvShippingNew2 = Utils.findRequiredViewAsType(source, R.id.tv_shipping_new2, "field 'tvShippingNew2'", FontTextView.class);
    // iv2New is used as it stands and maps to the id iv2_new.
    activity.iv2New = Utils.findRequiredViewAsType(source, R.id.iv2_new, "field 'iv2New'", ImageView.class);
    activity.rlPdpReturnNew = Utils.findRequiredViewAsType(source, R.id.detail_product_return_new, "field 'rlPdpReturnNew'", RelativeLayout.class);
    activity.tvReturnNew = Utils.findRequiredViewAsType(source, R.id.tv_return_new, "field 'tvReturnNew'", FontTextView.class);
    // llReturnUnLogin and tvReturnUnLogin are looked up unconditionally. Both ids must be present
    // in the layout even when that part of the screen is never shown.
    activity.llReturnUnLogin = Utils.findRequiredViewAsType(source, R.id.ll_return_un_login, "field 'llReturnUnLogin'", LinearLayout.class);
    activity.tvReturnUnLogin = Utils.findRequiredViewAsType(source, R.id.tv_return_un_login, "field 'tvReturnUnLogin'", FontTextView.class);
    activity.tvReturnNew2 = Utils.findRequiredViewAsType(source, R.id.tv_return_new2, "field 'tvReturnNew2'", FontTextView.class);
    activity.rlPdpPriceProtection = Utils.findRequiredViewAsType(source, R.id.rl_pdp_price_protection, "field 'rlPdpPriceProtection'", RelativeLayout.class);
    activity.llBuyTogether = Utils.findRequiredViewAsType(source, R.id.ll_buy_together, "field 'llBuyTogether'", LinearLayout.class);
    activity.rvBuyTogether = Utils.findRequiredViewAsType(source, R.id.rv_buy_together, "field 'rvBuyTogether'", RecyclerView.class);
    activity.tvBuyTogether = Utils.findRequiredViewAsType(source, R.id.tv_buy_together, "field 'tvBuyTogether'", FontTextView.class);
    activity.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    activity.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
    activity.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
    activity.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
    activity.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
    activity.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
    activity.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
    activity.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
    activity.tvNewTag = Utils.findRequiredViewAsType(source, R.id.tv_new_tag, "field 'tvNewTag'", FontTextView.class);
    activity.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", FontTextView.class);
    activity.tvProductNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_new_price, "field 'tvProductNewPrice'", FontTextView.class);
    activity.tvProductOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_old_price, "field 'tvProductOldPrice'", FontTextView.class);
    activity.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tv_product_discount, "field 'tvProductDiscount'", FontTextView.class);
    activity.llProductStar = Utils.findRequiredViewAsType(source, R.id.ll_product_star, "field 'llProductStar'", LinearLayout.class);
    activity.ivProductStar = Utils.findRequiredViewAsType(source, R.id.iv_product_star, "field 'ivProductStar'", ImageView.class);
    activity.tvProductStar = Utils.findRequiredViewAsType(source, R.id.tv_product_star, "field 'tvProductStar'", FontTextView.class);
    activity.tvProductReviewNum = Utils.findRequiredViewAsType(source, R.id.tv_product_review_num, "field 'tvProductReviewNum'", FontTextView.class);
    activity.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    activity.llPromotionExclusive = Utils.findRequiredViewAsType(source, R.id.ll_promotion_exclusive, "field 'llPromotionExclusive'", LinearLayout.class);
    activity.tvPromotionExclusive = Utils.findRequiredViewAsType(source, R.id.tv_promotion_exclusive, "field 'tvPromotionExclusive'", FontTextView.class);
    activity.tvPromotionExclusiveTip = Utils.findRequiredViewAsType(source, R.id.tv_promotion_exclusive_tip, "field 'tvPromotionExclusiveTip'", FontTextView.class);
    activity.llPromotionTag = Utils.findRequiredViewAsType(source, R.id.ll_promotion_tag, "field 'llPromotionTag'", LinearLayout.class);
    activity.llColorSize = Utils.findRequiredViewAsType(source, R.id.ll_color_size, "field 'llColorSize'", LinearLayout.class);
    activity.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    activity.tvRankDes = Utils.findRequiredViewAsType(source, R.id.tv_rank_des, "field 'tvRankDes'", FontTextView.class);
    activity.llProductColor = Utils.findRequiredViewAsType(source, R.id.ll_product_color, "field 'llProductColor'", LinearLayout.class);
    activity.tvProductColor = Utils.findRequiredViewAsType(source, R.id.tv_product_color, "field 'tvProductColor'", FontTextView.class);
    activity.rvProductColor = Utils.findRequiredViewAsType(source, R.id.rv_product_color, "field 'rvProductColor'", RecyclerView.class);
    activity.tvProductSizeGuide = Utils.findRequiredViewAsType(source, R.id.tv_product_size_guide, "field 'tvProductSizeGuide'", FontTextView.class);
    activity.llFitSize = Utils.findRequiredViewAsType(source, R.id.ll_fit_size, "field 'llFitSize'", LinearLayout.class);
    // viewMargin is bound with findRequiredView and no cast, because the activity declares it as a
    // plain View. Any view class in the layout is accepted.
    activity.viewMargin = Utils.findRequiredView(source, R.id.view_margin, "field 'viewMargin'");
    activity.tvFitGuideM1 = Utils.findRequiredViewAsType(source, R.id.tv_fit_guide_m1, "field 'tvFitGuideM1'", FontTextView.class);
    activity.tvFitGuideM2 = Utils.findRequiredViewAsType(source, R.id.tv_fit_guide_m2, "field 'tvFitGuideM2'", FontTextView.class);
    activity.tvProductSizeTopTip = Utils.findRequiredViewAsType(source, R.id.tv_product_size_top_tip, "field 'tvProductSizeTopTip'", FontTextView.class);
    // The size section has a top pair and a bottom pair (tip, list, info container, info list).
    // Each pair is bound by its own ids, so the two sets stay independent.
    activity.rvProductSizeTop = Utils.findRequiredViewAsType(source, R.id.rv_product_size_top, "field 'rvProductSizeTop'", RecyclerView.class);
    activity.llProductSizeTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_size_top_info, "field 'llProductSizeTopInfo'", LinearLayout.class);
    activity.rvProductSizeTopInfo = Utils.findRequiredViewAsType(source, R.id.rv_product_size_top_info, "field 'rvProductSizeTopInfo'", RecyclerView.class);
    activity.tvProductSizeBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_product_size_bottom_tip, "field 'tvProductSizeBottomTip'", FontTextView.class);
    activity.rvProductSizeBottom = Utils.findRequiredViewAsType(source, R.id.rv_product_size_bottom, "field 'rvProductSizeBottom'", RecyclerView.class);
    activity.llProductSizeBottomInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_size_bottom_info, "field 'llProductSizeBottomInfo'", LinearLayout.class);
    activity.rvProductSizeBottomInfo = Utils.findRequiredViewAsType(source, R.id.rv_product_size_bottom_info, "field 'rvProductSizeBottomInfo'", RecyclerView.class);
    activity.tvProductQuickShip = Utils.findRequiredViewAsType(source, R.id.tv_product_quick_ship, "field 'tvProductQuickShip'", FontTextView.class);
    activity.llProductQuickShip = Utils.findRequiredViewAsType(source, R.id.ll_product_quick_ship, "field 'llProductQuickShip'", LinearLayout.class);
    activity.ivProductQuickShip = Utils.findRequiredViewAsType(source, R.id.iv_product_quick_ship, "field 'ivProductQuickShip'", ImageView.class);
    activity.llQuickShipTip = Utils.findRequiredViewAsType(source, R.id.ll_quick_ship_tip, "field 'llQuickShipTip'", LinearLayout.class);
    activity.tvQuickShipTipStart = Utils.findRequiredViewAsType(source, R.id.tv_quick_ship_tip_start, "field 'tvQuickShipTipStart'", FontTextView.class);
    activity.tvQuickShipTipEnd = Utils.findRequiredViewAsType(source, R.id.tv_quick_ship_tip_end, "field 'tvQuickShipTipEnd'", FontTextView.class);
    activity.llProductPreOrder = Utils.findRequiredViewAsType(source, R.id.ll_product_pre_order, "field 'llProductPreOrder'", LinearLayout.class);
    activity.ivProductPreOrder = Utils.findRequiredViewAsType(source, R.id.iv_product_pre_order, "field 'ivProductPreOrder'", ImageView.class);
    activity.tvProductPreOrder = Utils.findRequiredViewAsType(source, R.id.tv_product_pre_order, "field 'tvProductPreOrder'", FontTextView.class);
    // llModeSzie is the field name as the activity declares it, and it is bound to the id
    // ll_model_size. Renaming the field means changing this line and the matching unbind line.
    activity.llModeSzie = Utils.findRequiredViewAsType(source, R.id.ll_model_size, "field 'llModeSzie'", LinearLayout.class);
    activity.tvModelSizeStart = Utils.findRequiredViewAsType(source, R.id.tv_model_size_start, "field 'tvModelSizeStart'", FontTextView.class);
    activity.tvModelSizeEnd = Utils.findRequiredViewAsType(source, R.id.tv_model_size_end, "field 'tvModelSizeEnd'", FontTextView.class);
    activity.rvProductModel = Utils.findRequiredViewAsType(source, R.id.rv_product_model, "field 'rvProductModel'", RecyclerView.class);
    activity.rvProductModelIn = Utils.findRequiredViewAsType(source, R.id.rv_product_model_in, "field 'rvProductModelIn'", RecyclerView.class);
    // Bound as a plain View with no cast, like viewMargin.
    activity.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    activity.ivBackShim = Utils.findRequiredViewAsType(source, R.id.iv_back_shim, "field 'ivBackShim'", ImageView.class);
    activity.tvSizeTip = Utils.findRequiredViewAsType(source, R.id.tv_size_tip, "field 'tvSizeTip'", FontTextView.class);
    activity.tvSizeSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_size_select_tip, "field 'tvSizeSelectTip'", FontTextView.class);
    activity.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    // dot and viewDotLine are plain Views and flDot is a FrameLayout. Only flDot is cast-checked
    // against a specific container class.
    activity.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    activity.viewDotLine = Utils.findRequiredView(source, R.id.view_dot_line, "field 'viewDotLine'");
    activity.flDot = Utils.findRequiredViewAsType(source, R.id.fl_dot, "field 'flDot'", FrameLayout.class);
    // The field is spelled tvTureToSize, while the id is tv_true_to_size.
    activity.tvTureToSize = Utils.findRequiredViewAsType(source, R.id.tv_true_to_size, "field 'tvTureToSize'", FontTextView.class);
    activity.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    activity.flBagNum = Utils.findRequiredViewAsType(source, R.id.fl_bag_num, "field 'flBagNum'", FrameLayout.class);
    // This is the second clickable view. It follows the same steps as iv_wish: an uncast lookup, a
    // cast into the field, a stored copy and a debounced listener.
    view = Utils.findRequiredView(source, R.id.fl_bag, "field 'flBag' and method 'onViewClicked'");
    activity.flBag = Utils.castView(view, R.id.fl_bag, "field 'flBag'", FrameLayout.class);
    // Kept here so unbind can detach the listener after activity.flBag has been set to null.
    flBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Goes to the same onViewClicked as the wish and back views. Because the debounce is
        // shared, a tap here right after a tap on one of them may be dropped.
        activity.onViewClicked(v);
      }
    });
    activity.tvBagNum = Utils.findRequiredViewAsType(source, R.id.tv_bag_num, "field 'tvBagNum'", FontTextView.class);
    activity.llLack = Utils.findRequiredViewAsType(source, R.id.ll_lack, "field 'llLack'", LinearLayout.class);
    activity.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    activity.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    activity.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", FontTextView.class);
    activity.tvShopSimilar = Utils.findRequiredViewAsType(source, R.id.tv_shop_similar, "field 'tvShopSimilar'", FontTextView.class);
    // This is the third and last clickable view. After this point no further listeners are
    // attached in this constructor.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored for unbind, as with the other two click views.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Routed to the shared handler. Only views that come through this method's three listeners
        // reach onViewClicked from this binding.
        activity.onViewClicked(v);
      }
    });
    activity.llQuickShipArrow = Utils.findRequiredViewAsType(source, R.id.ll_quick_ship_arrow, "field 'llQuickShipArrow'", LinearLayout.class);
    activity.flPdpContent = Utils.findRequiredViewAsType(source, R.id.fl_pdp_content, "field 'flPdpContent'", FrameLayout.class);
    // Despite the fl prefix, this field is typed RelativeLayout. The layout element for
    // fl_quick_ship_arrow must be a RelativeLayout or a subclass.
    activity.flQuickShipArrow = Utils.findRequiredViewAsType(source, R.id.fl_quick_ship_arrow, "field 'flQuickShipArrow'", RelativeLayout.class);
    activity.llHighLight = Utils.findRequiredViewAsType(source, R.id.ll_high_light, "field 'llHighLight'", LinearLayout.class);
    activity.rvHighLight = Utils.findRequiredViewAsType(source, R.id.rv_high_light, "field 'rvHighLight'", RecyclerView.class);
    // nsvHighLight is a NestedScrollView separate from svInfo and nsReviews. The three scroll
    // views are distinct ids and distinct fields.
    activity.nsvHighLight = Utils.findRequiredViewAsType(source, R.id.nsv_high_light, "field 'nsvHighLight'", NestedScrollView.class);
    activity.tvHighLightViewLess = Utils.findRequiredViewAsType(source, R.id.tv_high_light_view_less, "field 'tvHighLightViewLess'", FontTextView.class);
    activity.tvHighLightViewMore = Utils.findRequiredViewAsType(source, R.id.tv_high_light_view_more, "field 'tvHighLightViewMore'", FontTextView.class);
    activity.rvHighLightVideo = Utils.findRequiredViewAsType(source, R.id.rv_high_light_video, "field 'rvHighLightVideo'", RecyclerView.class);
    // A plain View with no cast, bound by id only.
    activity.viewHighLightDivide = Utils.findRequiredView(source, R.id.view_high_light_divide, "field 'viewHighLightDivide'");
    activity.flCouponPg = Utils.findRequiredViewAsType(source, R.id.fl_coupon_pg, "field 'flCouponPg'", FrameLayout.class);
    // This is the last lookup, so the whole constructor succeeds only if every id above resolved
    // to a view of the right class.
    activity.ivCouponPgLittle = Utils.findRequiredViewAsType(source, R.id.iv_coupon_pg_little, "field 'ivCouponPgLittle'", ImageView.class);
  }

  /**
   * Releases every view reference the constructor placed in the activity. It must be called at
   * most once: a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // A local copy lets the method keep working on the activity after the field below is cleared.
    PdpV2Activity target = this.target;
    // A null here means unbind already ran, so calling it twice fails at once instead of touching
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled. If anything below throws, a later unbind call still
    // reports the bindings as cleared and will not run again.
    this.target = null;

    // Each field the constructor set is reset to null in the same order. Any activity code that
    // reads one of these fields after unbind gets null and must check before using it.
    target.nsReviews = null;
    target.detailsTitle = null;
    target.detailsSubTitle = null;
    target.rlPdpItemDetails = null;
    target.tabProducts = null;
    target.tabReviews = null;
    target.tabRecommends = null;
    target.rbProducts = null;
    target.rbReviews = null;
    target.rbRecommends = null;
    target.tabLayout = null;
    target.flTopBarBg = null;
    target.flTopBar = null;
    target.rlEdit = null;
    target.tvRecommend = null;
    target.topContainer = null;
    // Only the activity's field is cleared here. The listener stays attached until the final
    // steps, which reach the view through ivWishView.
    target.ivWish = null;
    target.rvData = null;
    target.tvAddBag = null;
    target.dialog_rela = null;
    target.animation_frame = null;
    target.flGoTop = null;
    target.flChat = null;
    target.cllContainer = null;
    target.rlBottom = null;
    target.rvBanner = null;
    target.ivBannerTag = null;
    target.indicator = null;
    target.ivPlaceHolder = null;
    target.shimmerLayout = null;
    target.llRoot = null;
    target.llKlarna = null;
    target.tvKlarnaText = null;
    target.ivKlarna = null;
    target.ivKlarnaInfo = null;
    target.llAfterPay = null;
    target.wvAfterPay = null;
    target.rlPayLater = null;
    target.llMixMatch = null;
    target.tvMixMatch = null;
    target.rvMixMatch = null;
    target.rlViewAll = null;
    target.llReviews = null;
    target.tvTotal = null;
    target.llWriteLayout = null;
    target.tvFirstWrite = null;
    target.llReviewsLayout = null;
    target.tvPoint = null;
    target.reviewRatingBar = null;
    target.tvWrite = null;
    target.rvReviews = null;
    target.rlViewAllNew = null;
    target.reviewSpotlight = null;
    target.rlFirstWrite = null;
    target.tvViewAll = null;
    target.flBanner = null;
    target.svInfo = null;
    target.slContent = null;
    target.llTopBar = null;
    target.bannerView = null;
    target.flActivity = null;
    target.ivActivityClose = null;
    target.ivActivityPicture = null;
    target.llFlashSale = null;
    target.tvFlashSaleDes = null;
    target.tvFlashSaleTitle = null;
    target.tvFlashSaleHour = null;
    target.tvFlashSaleMinute = null;
    target.tvFlashSaleSecond = null;
    target.llHotMedia = null;
    target.tvProductHotMediaNum = null;
    target.rvHotMedia = null;
    target.tvHotMediaTitle = null;
    target.rlLightingDeals = null;
    target.ivSaleImg = null;
    target.tvDescBlack = null;
    target.tvBlackTime = null;
    target.tvTimeHour = null;
    target.tvTimeMinute = null;
    target.tvTimeSeconds = null;
    target.tvTimeSeparate1 = null;
    target.tvTimeSeparate2 = null;
    target.rlPdpPopup = null;
    target.tvPdpPopupInfo = null;
    target.pdpNewStyle = null;
    // The shipping, return and price protection fields are cleared one by one, like all the
    // others. A field added to the constructor needs its own matching line here, or the activity
    // keeps that view.
    target.rlPdpShippingNew = null;
    target.tvShippingNew1 = null;
    target.tvShippingNew2 = null;
    target.iv2New = null;
    target.rlPdpReturnNew = null;
    target.tvReturnNew = null;
    target.llReturnUnLogin = null;
    target.tvReturnUnLogin = null;
    target.tvReturnNew2 = null;
    target.rlPdpPriceProtection = null;
    target.llBuyTogether = null;
    target.rvBuyTogether = null;
    target.tvBuyTogether = null;
    target.llPopup = null;
    target.ivPopupClose = null;
    target.tvPopupDesc = null;
    target.tvPopupBtn = null;
    target.llAutoPush = null;
    target.tvAutoPushDes = null;
    target.tvAutoPush = null;
    target.ivAutoPush = null;
    target.tvNewTag = null;
    target.tvProductName = null;
    target.tvProductNewPrice = null;
    target.tvProductOldPrice = null;
    target.tvProductDiscount = null;
    target.llProductStar = null;
    target.ivProductStar = null;
    target.tvProductStar = null;
    target.tvProductReviewNum = null;
    target.llPromotion = null;
    target.llPromotionExclusive = null;
    target.tvPromotionExclusive = null;
    target.tvPromotionExclusiveTip = null;
    target.llPromotionTag = null;
    target.llColorSize = null;
    target.llRank = null;
    target.tvRankDes = null;
    target.llProductColor = null;
    target.tvProductColor = null;
    target.rvProductColor = null;
    target.tvProductSizeGuide = null;
    target.llFitSize = null;
    target.viewMargin = null;
    target.tvFitGuideM1 = null;
    target.tvFitGuideM2 = null;
    target.tvProductSizeTopTip = null;
    target.rvProductSizeTop = null;
    target.llProductSizeTopInfo = null;
    target.rvProductSizeTopInfo = null;
    target.tvProductSizeBottomTip = null;
    target.rvProductSizeBottom = null;
    target.llProductSizeBottomInfo = null;
    target.rvProductSizeBottomInfo = null;
    target.tvProductQuickShip = null;
    target.llProductQuickShip = null;
    target.ivProductQuickShip = null;
    target.llQuickShipTip = null;
    target.tvQuickShipTipStart = null;
    target.tvQuickShipTipEnd = null;
    target.llProductPreOrder = null;
    target.ivProductPreOrder = null;
    target.tvProductPreOrder = null;
    // The odd spelling has to match the activity's field exactly, the same as in the constructor.
    target.llModeSzie = null;
    target.tvModelSizeStart = null;
    target.tvModelSizeEnd = null;
    target.rvProductModel = null;
    target.rvProductModelIn = null;
    target.viewStatus = null;
    target.ivBackShim = null;
    target.tvSizeTip = null;
    target.tvSizeSelectTip = null;
    target.llCountDown = null;
    target.dot = null;
    target.viewDotLine = null;
    target.flDot = null;
    target.tvTureToSize = null;
    target.ivShare = null;
    target.flBagNum = null;
    // flBag is cleared on the activity, but flBagView still holds the same view so its listener
    // can be removed below.
    target.flBag = null;
    target.tvBagNum = null;
    target.llLack = null;
    target.llNotification = null;
    target.ivNotification = null;
    target.tvNotification = null;
    target.tvShopSimilar = null;
    // ivBack is the last of the three clickable fields to be nulled. All three listeners are
    // removed only after every field is cleared.
    target.ivBack = null;
    target.llQuickShipArrow = null;
    target.flPdpContent = null;
    target.flQuickShipArrow = null;
    target.llHighLight = null;
    target.rvHighLight = null;
    target.nsvHighLight = null;
    target.tvHighLightViewLess = null;
    target.tvHighLightViewMore = null;
    target.rvHighLightVideo = null;
    target.viewHighLightDivide = null;
    target.flCouponPg = null;
    // This is the last field reset. It mirrors the final lookup in the constructor, so the two
    // lists match in length and order.
    target.ivCouponPgLittle = null;

    // The anonymous listeners capture the activity. Setting each listener to null stops the view
    // from holding the activity, and nulling the stored view stops this binding from holding the
    // view.
    ivWishView.setOnClickListener(null);
    ivWishView = null;
    // Same detaching step for the flBag view. It relies on flBagView having been set in the
    // constructor, which happens only if binding got that far.
    flBagView.setOnClickListener(null);
    flBagView = null;
    // The back view's listener is removed last. After this, the binding holds no activity and no
    // views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
