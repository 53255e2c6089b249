/*
 * Looks up every view the product detail screen needs inside an already inflated root view and
 * stores each one in a field of the given ProductDetailNewActivity. It also attaches debouncing
 * click listeners to five of those views, and all five forward to the activity's single
 * onViewClicked handler. The constructor does all binding at once, so the activity's view fields
 * are usable as soon as it returns. unbind reverses this by nulling every field it set on the
 * activity and then detaching the five listeners through references this class kept for that
 * purpose. The binding is single use: unbind may run once after construction, and a second call
 * throws.
 */
package com.dravetra.dravetra.ui.detail;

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

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CustomerLinearLayout;
import com.dravetra.dravetra.core.widget.MyWebView;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zhpan.bannerview.BannerViewPager;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Implements Butterknife's Unbinder, so the owner can hold it as an Unbinder and call unbind when
 * the activity's views should be released. Nothing here binds again after unbind, so binding a
 * second time needs a new instance.
 */
public class ProductDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind treats null as the "already cleared"
   * marker, so this field is also the binding's only state flag.
   */
  private ProductDetailNewActivity target;

  // Views with click listeners, kept so unbind() can detach them
  private View viewIvLiveChat;

  /**
   * Holds the same view object as target.ivWish. unbind needs this copy because it nulls
   * target.ivWish before it detaches the listeners.
   */
  private View viewIvWish;

  /**
   * The back button is bound only for its click and not to any activity field, so this reference
   * is the only handle on it that unbind can use to remove the listener.
   */
  private View viewIvBack;

  /**
   * Same view as target.detail_product_add_tv, kept for the same reason: the activity field is
   * already null when unbind detaches the listener.
   */
  private View viewAddTv;

  /**
   * Same view as target.detail_product_bag_image, kept separately so its listener can still be
   * removed after the activity field is cleared.
   */
  private View viewBagImage;

  /**
   * The constructor reads views and sets listeners on them, which Android expects on the main
   * thread; the annotation lets lint flag calls from other threads.
   */
  @UiThread
  public ProductDetailNewActivity_ViewBinding(final ProductDetailNewActivity target, View source) {
    // Stored before any lookup. If a later lookup throws, the constructor never returns and there
    // is no binding to unbind, but activity fields assigned before the failure stay set.
    this.target = target;

    // Reused for the five click-bound views, each of which is held as an untyped View long enough
    // to be cast, remembered and given a listener.
    View view;
    // Each findRequiredViewAsType call finds the id under source and casts the view to the given
    // class. A missing id or a view of another class throws IllegalStateException, and its message
    // includes the quoted description naming the field. Every id in this constructor must
    // therefore exist in the layout that source comes from.
    target.logoTopTitleBar = Utils.findRequiredViewAsType(source, R.id.logo_top_title_bar, "field 'logoTopTitleBar'", TopTitleBar.class);
    target.flTopBarBg = Utils.findRequiredViewAsType(source, R.id.fl_top_bar_bg, "field 'flTopBarBg'", FrameLayout.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", RelativeLayout.class);
    // Click-bound views take two steps instead of one. The untyped lookup comes first so the same
    // View can be cast into the typed field and also kept for the listener. The description names
    // the method too, so a missing view reports both bindings in its error.
    view = Utils.findRequiredView(source, R.id.iv_wish, "field 'ivWish' and method 'onViewClicked'");
    target.ivWish = Utils.castView(view, R.id.iv_wish, "field 'ivWish'", ImageView.class);
    // Remembered before the listener is set so unbind can always reach this view, even after
    // target.ivWish has been cleared.
    viewIvWish = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable it posted after the previous click. That flag is shared by every debouncing
    // listener, so a fast double tap, or taps on two of these buttons in quick succession, reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so one handler serves all five buttons and has to
        // tell them apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so this binding sets up nothing for a tap on it.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Field names do not always follow their ids, as with lottie_view and lavView here. To find
    // which layout view a field holds, read the R.id on its line rather than going by the name.
    target.lavView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lavView'", LottieAnimationView.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    // Another name that differs from its id: the bag count text comes from detail_product_bag_num.
    target.tvBagNum = Utils.findRequiredViewAsType(source, R.id.detail_product_bag_num, "field 'tvBagNum'", TextView.class);
    target.bubble = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'bubble'", ImageView.class);
    // Second click-bound view, handled exactly like ivWish: a typed field, a remembered reference
    // and a debounced listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_livechat, "field 'ivLiveChat' and method 'onViewClicked'");
    target.ivLiveChat = Utils.castView(view, R.id.iv_livechat, "field 'ivLiveChat'", ImageView.class);
    viewIvLiveChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This binding only finds views. It sets no adapter, layout manager or content on this or any
    // other RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // Click-bound under a field named after its id rather than in the camel case used by most
    // fields; the description string quotes that name as it stands.
    view = Utils.findRequiredView(source, R.id.detail_product_add_tv, "field 'detail_product_add_tv' and method 'onViewClicked'");
    target.detail_product_add_tv = Utils.castView(view, R.id.detail_product_add_tv, "field 'detail_product_add_tv'", FontTextView.class);
    viewAddTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fourth click-bound view, wired the same way. Its count label tvBagNum and the surrounding
    // relative and frame layouts are bound as plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.detail_product_bag_image, "field 'detail_product_bag_image' and method 'onViewClicked'");
    target.detail_product_bag_image = Utils.castView(view, R.id.detail_product_bag_image, "field 'detail_product_bag_image'", ImageView.class);
    viewBagImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.animation_frame = Utils.findRequiredViewAsType(source, R.id.animation_frame, "field 'animation_frame'", FrameLayout.class);
    target.detail_product_bag_num_relative = Utils.findRequiredViewAsType(source, R.id.detail_product_bag_num_relative, "field 'detail_product_bag_num_relative'", RelativeLayout.class);
    target.detail_product_bag_framelayout = Utils.findRequiredViewAsType(source, R.id.detail_product_bag_framelayout, "field 'detail_product_bag_framelayout'", FrameLayout.class);
    target.ivGotoTop = Utils.findRequiredViewAsType(source, R.id.goto_top, "field 'ivGotoTop'", ImageView.class);
    // CustomerLinearLayout is this app's own widget class, and the cast checks against it. If the
    // layout declared a plain LinearLayout under this id, the lookup would throw.
    target.cllContainer = Utils.findRequiredViewAsType(source, R.id.cll_container, "field 'cllContainer'", CustomerLinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'rlBottom'", RelativeLayout.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    target.ivBannerTag = Utils.findRequiredViewAsType(source, R.id.iv_banner_tag, "field 'ivBannerTag'", ImageView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", FontTextView.class);
    target.ivPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_place_holder, "field 'ivPlaceHolder'", ImageView.class);
    // One of two ShimmerLayout fields: this one comes from info_shimmer, and slLeft further down
    // comes from sl_left.
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.info_shimmer, "field 'shimmerLayout'", ShimmerLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.info_root, "field 'llRoot'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.detail_product_new_tv, "field 'tvNew'", TextView.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.detail_product_old_tv, "field 'tvOld'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.detail_product_water_mark, "field 'tvMark'", TextView.class);
    target.ivFlashSale = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale, "field 'ivFlashSale'", ImageView.class);
    target.llRating = Utils.findRequiredViewAsType(source, R.id.detail_product_rating_linear, "field 'llRating'", LinearLayout.class);
    // Uses the app's own RatingBar from core.widget, not android.widget.RatingBar. reviewRatingBar
    // further down is a second instance of the same class, bound from rating_bar.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.detail_product_rating, "field 'ratingBar'", RatingBar.class);
    target.tvReviewSum = Utils.findRequiredViewAsType(source, R.id.review_sum, "field 'tvReviewSum'", TextView.class);
    target.tvTagReturn = Utils.findRequiredViewAsType(source, R.id.tag_return, "field 'tvTagReturn'", TextView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.detail_product_name_tv, "field 'tvName'", TextView.class);
    // Lookups ignore visibility. A view marked gone in the layout still has to be present under
    // its id, or construction fails.
    target.llKlarna = Utils.findRequiredViewAsType(source, R.id.llKlarna_pay, "field 'llKlarna'", LinearLayout.class);
    target.tvKlarnaText = Utils.findRequiredViewAsType(source, R.id.tv_klarna_text, "field 'tvKlarnaText'", TextView.class);
    target.ivKlarna = Utils.findRequiredViewAsType(source, R.id.iv_klarna, "field 'ivKlarna'", ImageView.class);
    target.ivKlarnaInfo = Utils.findRequiredViewAsType(source, R.id.iv_klarna_info, "field 'ivKlarnaInfo'", ImageView.class);
    target.llAfterPay = Utils.findRequiredViewAsType(source, R.id.after_pay, "field 'llAfterPay'", LinearLayout.class);
    // MyWebView is the app's own class, so the layout must declare that class or a subclass under
    // wv_after_pay for the cast to succeed.
    target.wvAfterPay = Utils.findRequiredViewAsType(source, R.id.wv_after_pay, "field 'wvAfterPay'", MyWebView.class);
    target.rlPayLater = Utils.findRequiredViewAsType(source, R.id.pay_later, "field 'rlPayLater'", RelativeLayout.class);
    target.llColorHead = Utils.findRequiredViewAsType(source, R.id.color_linear, "field 'llColorHead'", LinearLayout.class);
    target.tvColorTip = Utils.findRequiredViewAsType(source, R.id.detail_product_color_tv, "field 'tvColorTip'", TextView.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.detail_product_color_tag, "field 'rvColor'", RecyclerView.class);
    target.llSizeHead = Utils.findRequiredViewAsType(source, R.id.size_linear, "field 'llSizeHead'", LinearLayout.class);
    target.tvSizeTip = Utils.findRequiredViewAsType(source, R.id.product_detail_size_signal, "field 'tvSizeTip'", TextView.class);
    target.tvSizeGuide = Utils.findRequiredViewAsType(source, R.id.detail_product_size_guide_tv, "field 'tvSizeGuide'", TextView.class);
    // Size, pre-order and size-guide views come in matching top and bottom sets, such as rvSizeTop
    // with rvSizeBottom and llPreOrderTop with llPreOrderBottom. Each set is bound from its own
    // ids, so updating one set does not touch the other.
    target.rvSizeTop = Utils.findRequiredViewAsType(source, R.id.rv_size_top, "field 'rvSizeTop'", RecyclerView.class);
    target.llSizeInfoTop = Utils.findRequiredViewAsType(source, R.id.ll_size_info_top, "field 'llSizeInfoTop'", LinearLayout.class);
    target.llPreOrderTop = Utils.findRequiredViewAsType(source, R.id.ll_pre_order_top, "field 'llPreOrderTop'", LinearLayout.class);
    target.tvPreOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_pre_order_top, "field 'tvPreOrderTop'", TextView.class);
    // Bound with findRequiredView and no cast, so the field is a plain View and any view class in
    // the layout is accepted; only a missing id throws.
    target.viewPreOrderTop = Utils.findRequiredView(source, R.id.view_pre_order_top, "field 'viewPreOrderTop'");
    target.rvSizeGuideTop = Utils.findRequiredViewAsType(source, R.id.rv_size_guide_info_top, "field 'rvSizeGuideTop'", RecyclerView.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.model_layout, "field 'llModel'", LinearLayout.class);
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    target.llModelNew = Utils.findRequiredViewAsType(source, R.id.model_layout_new, "field 'llModelNew'", LinearLayout.class);
    // tvModelNewSizeStart and tvModelNewSizeEnd form one pair; tvModelSizeStart and
    // tvModelSizeEnd, bound at the end of the constructor, are a separate pair from different ids.
    target.tvModelNewSizeStart = Utils.findRequiredViewAsType(source, R.id.tv_model_new_size_start, "field 'tvModelNewSizeStart'", FontTextView.class);
    target.tvModelNewSizeEnd = Utils.findRequiredViewAsType(source, R.id.tv_model_new_size_end, "field 'tvModelNewSizeEnd'", FontTextView.class);
    target.rvModelNew = Utils.findRequiredViewAsType(source, R.id.rv_model_new, "field 'rvModelNew'", RecyclerView.class);
    target.llMixMatch = Utils.findRequiredViewAsType(source, R.id.mixmatch_layout, "field 'llMixMatch'", LinearLayout.class);
    target.tvMixMatch = Utils.findRequiredViewAsType(source, R.id.mixmatch_title, "field 'tvMixMatch'", FontTextView.class);
    target.rvMixMatch = Utils.findRequiredViewAsType(source, R.id.mixmatch_recycler, "field 'rvMixMatch'", RecyclerView.class);
    target.rlViewAll = Utils.findRequiredViewAsType(source, R.id.view_all_layout, "field 'rlViewAll'", RelativeLayout.class);
    target.llReviews = Utils.findRequiredViewAsType(source, R.id.ll_reviews, "field 'llReviews'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", FontTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'ivArrow'", ImageView.class);
    target.llWriteLayout = Utils.findRequiredViewAsType(source, R.id.write_reviews, "field 'llWriteLayout'", LinearLayout.class);
    target.tvFirstWrite = Utils.findRequiredViewAsType(source, R.id.first_write, "field 'tvFirstWrite'", FontTextView.class);
    target.llReviewsLayout = Utils.findRequiredViewAsType(source, R.id.reviews_layout, "field 'llReviewsLayout'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'tvPoint'", FontTextView.class);
    target.reviewRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'reviewRatingBar'", RatingBar.class);
    target.tvWrite = Utils.findRequiredViewAsType(source, R.id.write, "field 'tvWrite'", TextView.class);
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.reviews, "field 'rvReviews'", RecyclerView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.view_all_tv, "field 'tvViewAll'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    // Two scroll containers: svInfo must be a NestedScrollView and slContent a
    // ConsecutiveScrollerLayout from the consecutivescroller library.
    target.svInfo = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'svInfo'", NestedScrollView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ConsecutiveScrollerLayout.class);
    target.slLeft = Utils.findRequiredViewAsType(source, R.id.sl_left, "field 'slLeft'", ShimmerLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.rvSizeBottom = Utils.findRequiredViewAsType(source, R.id.rv_size_bottom, "field 'rvSizeBottom'", RecyclerView.class);
    target.llSizeGuideBottom = Utils.findRequiredViewAsType(source, R.id.ll_size_info_bottom, "field 'llSizeGuideBottom'", LinearLayout.class);
    target.llPreOrderBottom = Utils.findRequiredViewAsType(source, R.id.ll_pre_order_bottom, "field 'llPreOrderBottom'", LinearLayout.class);
    target.tvPreOrderBottom = Utils.findRequiredViewAsType(source, R.id.tv_pre_order_bottom, "field 'tvPreOrderBottom'", TextView.class);
    // A plain View like viewPreOrderTop, accepted whatever its class.
    target.viewPreOrderBottom = Utils.findRequiredView(source, R.id.view_pre_order_bottom, "field 'viewPreOrderBottom'");
    target.tvSizeTipBottom = Utils.findRequiredViewAsType(source, R.id.tv_size_tip_bottom, "field 'tvSizeTipBottom'", FontTextView.class);
    target.llSizeTipBottom = Utils.findRequiredViewAsType(source, R.id.ll_size_tip_bottom, "field 'llSizeTipBottom'", LinearLayout.class);
    target.rvSizeGuideInfoBottom = Utils.findRequiredViewAsType(source, R.id.rv_size_guide_info_bottom, "field 'rvSizeGuideInfoBottom'", RecyclerView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", FontTextView.class);
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", FontTextView.class);
    // Promotion views come in two parallel groups, A and B. Each group has a container, three text
    // views, an exclusive row with its own text and tip, and an outer relative layout. The groups
    // are bound from distinct ids and share no view.
    target.llPromotionA = Utils.findRequiredViewAsType(source, R.id.ll_promotion_a, "field 'llPromotionA'", LinearLayout.class);
    target.tvPromotionA1 = Utils.findRequiredViewAsType(source, R.id.tv_promotion_a_1, "field 'tvPromotionA1'", FontTextView.class);
    target.tvPromotionA2 = Utils.findRequiredViewAsType(source, R.id.tv_promotion_a_2, "field 'tvPromotionA2'", FontTextView.class);
    target.tvPromotionA3 = Utils.findRequiredViewAsType(source, R.id.tv_promotion_a_3, "field 'tvPromotionA3'", FontTextView.class);
    target.llPromotionB = Utils.findRequiredViewAsType(source, R.id.ll_promotion_b, "field 'llPromotionB'", LinearLayout.class);
    target.tvPromotionB1 = Utils.findRequiredViewAsType(source, R.id.tv_promotion_b_1, "field 'tvPromotionB1'", FontTextView.class);
    target.tvPromotionB2 = Utils.findRequiredViewAsType(source, R.id.tv_promotion_b_2, "field 'tvPromotionB2'", FontTextView.class);
    target.tvPromotionB3 = Utils.findRequiredViewAsType(source, R.id.tv_promotion_b_3, "field 'tvPromotionB3'", FontTextView.class);
    target.llPromotionAExclusive = Utils.findRequiredViewAsType(source, R.id.ll_promotion_a_exclusive, "field 'llPromotionAExclusive'", LinearLayout.class);
    target.tvPromotionAExclusive = Utils.findRequiredViewAsType(source, R.id.tv_promotion_a_exclusive, "field 'tvPromotionAExclusive'", FontTextView.class);
    target.tvPromotionAExclusiveTip = Utils.findRequiredViewAsType(source, R.id.tv_promotion_a_exclusive_tip, "field 'tvPromotionAExclusiveTip'", FontTextView.class);
    target.rlPromotionA = Utils.findRequiredViewAsType(source, R.id.rl_promotion_a, "field 'rlPromotionA'", RelativeLayout.class);
    target.llPromotionBExclusive = Utils.findRequiredViewAsType(source, R.id.ll_promotion_b_exclusive, "field 'llPromotionBExclusive'", LinearLayout.class);
    target.tvPromotionBExclusive = Utils.findRequiredViewAsType(source, R.id.tv_promotion_b_exclusive, "field 'tvPromotionBExclusive'", FontTextView.class);
    target.tvPromotionBExclusiveTip = Utils.findRequiredViewAsType(source, R.id.tv_promotion_b_exclusive_tip, "field 'tvPromotionBExclusiveTip'", FontTextView.class);
    target.rlPromotionB = Utils.findRequiredViewAsType(source, R.id.rl_promotion_b, "field 'rlPromotionB'", RelativeLayout.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    // Second BannerViewPager field besides bannerView, bound from bv_search.
    target.bvSearch = Utils.findRequiredViewAsType(source, R.id.bv_search, "field 'bvSearch'", BannerViewPager.class);
    target.llRankNum = Utils.findRequiredViewAsType(source, R.id.ll_rank_num, "field 'llRankNum'", LinearLayout.class);
    target.ivRankNum = Utils.findRequiredViewAsType(source, R.id.iv_rank_num, "field 'ivRankNum'", ImageView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", FontTextView.class);
    target.tvRankDes = Utils.findRequiredViewAsType(source, R.id.tv_rank_des, "field 'tvRankDes'", FontTextView.class);
    target.ivRankNumBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_num_bg, "field 'ivRankNumBg'", ImageView.class);
    target.llSimilar = Utils.findRequiredViewAsType(source, R.id.ll_similar, "field 'llSimilar'", LinearLayout.class);
    target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
    target.ivActivityClose = Utils.findRequiredViewAsType(source, R.id.iv_activity_close, "field 'ivActivityClose'", ImageView.class);
    target.ivActivityPicture = Utils.findRequiredViewAsType(source, R.id.iv_activity_picture, "field 'ivActivityPicture'", ImageView.class);
    target.llFlashSale = Utils.findRequiredViewAsType(source, R.id.ll_flash_sale, "field 'llFlashSale'", LinearLayout.class);
    target.tvFlashSaleDes = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_des, "field 'tvFlashSaleDes'", FontTextView.class);
    target.tvFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvFlashSaleTitle'", FontTextView.class);
    // The flash sale countdown uses three separate text views for hour, minute and second.
    target.tvFlashSaleHour = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_hour, "field 'tvFlashSaleHour'", FontTextView.class);
    target.tvFlashSaleMinute = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_minute, "field 'tvFlashSaleMinute'", FontTextView.class);
    target.tvFlashSaleSecond = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_second, "field 'tvFlashSaleSecond'", FontTextView.class);
    target.tvHotMediaNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_media_num, "field 'tvHotMediaNum'", FontTextView.class);
    target.llHotMedia = Utils.findRequiredViewAsType(source, R.id.ll_hot_media, "field 'llHotMedia'", LinearLayout.class);
    target.rvHotMedia = Utils.findRequiredViewAsType(source, R.id.rv_hot_media, "field 'rvHotMedia'", RecyclerView.class);
    target.tvHotMediaTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_media_title, "field 'tvHotMediaTitle'", FontTextView.class);
    target.tvCouponPoint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_point, "field 'tvCouponPoint'", FontTextView.class);
    target.rlWash = Utils.findRequiredViewAsType(source, R.id.rl_wash, "field 'rlWash'", RelativeLayout.class);
    target.rlProductInstructions = Utils.findRequiredViewAsType(source, R.id.rl_product_instructions, "field 'rlProductInstructions'", RelativeLayout.class);
    target.rlLightingDeals = Utils.findRequiredViewAsType(source, R.id.rl_lightning_deals, "field 'rlLightingDeals'", RelativeLayout.class);
    target.ivSaleImg = Utils.findRequiredViewAsType(source, R.id.iv_sale_img, "field 'ivSaleImg'", ImageView.class);
    target.tvDescBlack = Utils.findRequiredViewAsType(source, R.id.tv_desc_black, "field 'tvDescBlack'", FontTextView.class);
    target.tvBlackTime = Utils.findRequiredViewAsType(source, R.id.tv_black_time, "field 'tvBlackTime'", FontTextView.class);
    // A second countdown set with its own ids. The two separators are text views of their own, so
    // all five are bound and cleared individually.
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", FontTextView.class);
    target.tvTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_time_minute, "field 'tvTimeMinute'", FontTextView.class);
    target.tvTimeSeconds = Utils.findRequiredViewAsType(source, R.id.tv_time_seconds, "field 'tvTimeSeconds'", FontTextView.class);
    target.tvTimeSeparate1 = Utils.findRequiredViewAsType(source, R.id.tv_time_separate1, "field 'tvTimeSeparate1'", FontTextView.class);
    target.tvTimeSeparate2 = Utils.findRequiredViewAsType(source, R.id.tv_time_separate2, "field 'tvTimeSeparate2'", FontTextView.class);
    target.rlPdpPopup = Utils.findRequiredViewAsType(source, R.id.rl_pdp_popup, "field 'rlPdpPopup'", RelativeLayout.class);
    target.tvPdpPopupInfo = Utils.findRequiredViewAsType(source, R.id.tv_pdp_popup_info, "field 'tvPdpPopupInfo'", FontTextView.class);
    target.pdpNewStyle = Utils.findRequiredViewAsType(source, R.id.pdp_new_style, "field 'pdpNewStyle'", LinearLayout.class);
    target.rlPdpShippingNew = Utils.findRequiredViewAsType(source, R.id.detail_product_shipping_new, "field 'rlPdpShippingNew'", RelativeLayout.class);
    target.tvShippingNew1 = Utils.findRequiredViewAsType(source, R.id.tv_shipping_new1, "field 'tvShippingNew1'", FontTextView.class);
    target.tvShippingNew2 = Utils.findRequiredViewAsType(source, R.id.tv_shipping_new2, "field 'tvShippingNew2'", FontTextView.class);
    target.iv2New = Utils.findRequiredViewAsType(source, R.id.iv2_new, "field 'iv2New'", ImageView.class);
    target.rlPdpReturnNew = Utils.findRequiredViewAsType(source, R.id.detail_product_return_new, "field 'rlPdpReturnNew'", RelativeLayout.class);
    target.tvReturnNew = Utils.findRequiredViewAsType(source, R.id.tv_return_new, "field 'tvReturnNew'", FontTextView.class);
    target.rlPdpPriceProtection = Utils.findRequiredViewAsType(source, R.id.rl_pdp_price_protection, "field 'rlPdpPriceProtection'", RelativeLayout.class);
    target.pdpEcoInfo = Utils.findRequiredViewAsType(source, R.id.rl_pdp_eco_info, "field 'pdpEcoInfo'", RelativeLayout.class);
    target.pdpEcoImg = Utils.findRequiredViewAsType(source, R.id.pdp_eco_img, "field 'pdpEcoImg'", ImageView.class);
    target.tvEcoInfo = Utils.findRequiredViewAsType(source, R.id.tv_eco_info, "field 'tvEcoInfo'", FontTextView.class);
    target.tvPricePre = Utils.findRequiredViewAsType(source, R.id.tv_price_pre, "field 'tvPricePre'", FontTextView.class);
    target.llPrePriceDetail = Utils.findRequiredViewAsType(source, R.id.ll_pre_sale_price, "field 'llPrePriceDetail'", LinearLayout.class);
    target.rlPreSaleStage = Utils.findRequiredViewAsType(source, R.id.rl_pre_sale_stage, "field 'rlPreSaleStage'", RelativeLayout.class);
    target.llPrePriceRule = Utils.findRequiredViewAsType(source, R.id.ll_pre_sale_rule, "field 'llPrePriceRule'", LinearLayout.class);
    target.tvDepositTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_title, "field 'tvDepositTitle'", FontTextView.class);
    target.tvDepositTime = Utils.findRequiredViewAsType(source, R.id.tv_deposit_time, "field 'tvDepositTime'", FontTextView.class);
    // Field name and id differ here: tvPayBalanceTitle comes from tv_wait_pay_title.
    target.tvPayBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_title, "field 'tvPayBalanceTitle'", FontTextView.class);
    target.tvPayBalanceTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance_time, "field 'tvPayBalanceTime'", FontTextView.class);
    target.tvPreSaleStyle = Utils.findRequiredViewAsType(source, R.id.tv_pdp_pre_sale_style, "field 'tvPreSaleStyle'", FontTextView.class);
    target.tvPreSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_pdp_pre_sale_price, "field 'tvPreSalePrice'", FontTextView.class);
    target.llPreSaleBtn = Utils.findRequiredViewAsType(source, R.id.ll_pre_sale_btn, "field 'llPreSaleBtn'", LinearLayout.class);
    target.tvLocalSale = Utils.findRequiredViewAsType(source, R.id.tv_local_sale, "field 'tvLocalSale'", FontTextView.class);
    target.llBuyTogether = Utils.findRequiredViewAsType(source, R.id.ll_buy_together, "field 'llBuyTogether'", LinearLayout.class);
    target.rvBuyTogether = Utils.findRequiredViewAsType(source, R.id.rv_buy_together, "field 'rvBuyTogether'", RecyclerView.class);
    target.tvBuyTogether = Utils.findRequiredViewAsType(source, R.id.tv_buy_together, "field 'tvBuyTogether'", FontTextView.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
    target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
    target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
    target.llAutoPush = Utils.findRequiredViewAsType(source, R.id.ll_auto_push, "field 'llAutoPush'", LinearLayout.class);
    target.tvAutoPushDes = Utils.findRequiredViewAsType(source, R.id.tv_auto_push_des, "field 'tvAutoPushDes'", FontTextView.class);
    target.tvAutoPush = Utils.findRequiredViewAsType(source, R.id.tv_auto_push, "field 'tvAutoPush'", FontTextView.class);
    target.ivAutoPush = Utils.findRequiredViewAsType(source, R.id.iv_auto_push, "field 'ivAutoPush'", ImageView.class);
    target.tvModelSizeStart = Utils.findRequiredViewAsType(source, R.id.tv_model_size_start, "field 'tvModelSizeStart'", FontTextView.class);
    target.tvModelSizeEnd = Utils.findRequiredViewAsType(source, R.id.tv_model_size_end, "field 'tvModelSizeEnd'", FontTextView.class);
    // The back button is bound for its click only, with no activity field, so the description
    // names just the method and the view is held only in viewIvBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Same debounced forwarding as the other four. Because it is attached last, this listener is
    // in place only if every lookup above succeeded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases what the constructor bound: first every activity field, then the five listeners.
   * After it returns, any activity code that reads one of these fields gets null, so bound views
   * must not be touched once unbind has run.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the rest of the method still
    // works on the activity.
    ProductDetailNewActivity target = this.target;
    // Example: the first call finds a target and sets the field to null. A second call then sees
    // null here and throws IllegalStateException with this message, so unbind cannot succeed twice
    // on one instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, the binding already counts as
    // cleared and a retry fails at the check above.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order. A field added to the
    // constructor has to be added here too, or the activity keeps a reference to that view after
    // unbind.
    target.logoTopTitleBar = null;
    target.flTopBarBg = null;
    target.flTopBar = null;
    target.ivWish = null;
    target.ivShare = null;
    target.lavView = null;
    target.flSearch = null;
    target.bannerView = null;
    target.tvBagNum = null;
    target.bubble = null;
    // Clearing this field leaves the view's listener attached; the listener is removed further
    // down through viewIvLiveChat.
    target.ivLiveChat = null;
    target.rvData = null;
    target.detail_product_add_tv = null;
    target.detail_product_bag_image = null;
    target.dialog_rela = null;
    target.animation_frame = null;
    target.detail_product_bag_num_relative = null;
    target.detail_product_bag_framelayout = null;
    target.ivGotoTop = null;
    target.cllContainer = null;
    target.rlBottom = null;
    target.llDiscount = null;
    target.rvBanner = null;
    target.ivBannerTag = null;
    target.tvCircle = null;
    target.ivPlaceHolder = null;
    target.shimmerLayout = null;
    target.llRoot = null;
    target.llPrice = null;
    target.tvNew = null;
    target.tvOld = null;
    target.tvMark = null;
    target.ivFlashSale = null;
    target.llRating = null;
    target.ratingBar = null;
    target.tvReviewSum = null;
    target.tvTagReturn = null;
    target.llReturn = null;
    target.tvName = null;
    target.llKlarna = null;
    target.tvKlarnaText = null;
    target.ivKlarna = null;
    target.ivKlarnaInfo = null;
    target.llAfterPay = null;
    target.wvAfterPay = null;
    target.rlPayLater = null;
    target.llColorHead = null;
    target.tvColorTip = null;
    target.rvColor = null;
    target.llSizeHead = null;
    target.tvSizeTip = null;
    target.tvSizeGuide = null;
    target.rvSizeTop = null;
    target.llSizeInfoTop = null;
    target.llPreOrderTop = null;
    target.tvPreOrderTop = null;
    target.viewPreOrderTop = null;
    target.rvSizeGuideTop = null;
    target.llModel = null;
    target.rvModel = null;
    target.llModelNew = null;
    target.tvModelNewSizeStart = null;
    target.tvModelNewSizeEnd = null;
    target.rvModelNew = null;
    target.llMixMatch = null;
    target.tvMixMatch = null;
    target.rvMixMatch = null;
    target.rlViewAll = null;
    target.llReviews = null;
    target.tvTotal = null;
    target.ivArrow = null;
    target.llWriteLayout = null;
    target.tvFirstWrite = null;
    target.llReviewsLayout = null;
    target.tvPoint = null;
    target.reviewRatingBar = null;
    target.tvWrite = null;
    target.rvReviews = null;
    target.tvViewAll = null;
    target.flBanner = null;
    target.svInfo = null;
    target.slContent = null;
    target.slLeft = null;
    target.llLeft = null;
    target.rvSizeBottom = null;
    target.llSizeGuideBottom = null;
    target.llPreOrderBottom = null;
    target.tvPreOrderBottom = null;
    target.viewPreOrderBottom = null;
    target.tvSizeTipBottom = null;
    target.llSizeTipBottom = null;
    target.rvSizeGuideInfoBottom = null;
    target.tvBottomTip = null;
    target.tvTopTip = null;
    target.llPromotionA = null;
    target.tvPromotionA1 = null;
    target.tvPromotionA2 = null;
    target.tvPromotionA3 = null;
    target.llPromotionB = null;
    target.tvPromotionB1 = null;
    target.tvPromotionB2 = null;
    target.tvPromotionB3 = null;
    target.llPromotionAExclusive = null;
    target.tvPromotionAExclusive = null;
    target.tvPromotionAExclusiveTip = null;
    target.rlPromotionA = null;
    target.llPromotionBExclusive = null;
    target.tvPromotionBExclusive = null;
    target.tvPromotionBExclusiveTip = null;
    target.rlPromotionB = null;
    target.llTopBar = null;
    target.bvSearch = null;
    target.llRankNum = null;
    target.ivRankNum = null;
    target.tvRankNum = null;
    target.tvRankDes = null;
    target.ivRankNumBg = null;
    target.llSimilar = null;
    target.flActivity = null;
    target.ivActivityClose = null;
    target.ivActivityPicture = null;
    target.llFlashSale = null;
    target.tvFlashSaleDes = null;
    target.tvFlashSaleTitle = null;
    target.tvFlashSaleHour = null;
    target.tvFlashSaleMinute = null;
    target.tvFlashSaleSecond = null;
    target.tvHotMediaNum = null;
    target.llHotMedia = null;
    target.rvHotMedia = null;
    target.tvHotMediaTitle = null;
    target.tvCouponPoint = null;
    target.rlWash = null;
    target.rlProductInstructions = null;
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
    target.rlPdpShippingNew = null;
    target.tvShippingNew1 = null;
    target.tvShippingNew2 = null;
    target.iv2New = null;
    target.rlPdpReturnNew = null;
    target.tvReturnNew = null;
    target.rlPdpPriceProtection = null;
    target.pdpEcoInfo = null;
    target.pdpEcoImg = null;
    target.tvEcoInfo = null;
    target.tvPricePre = null;
    target.llPrePriceDetail = null;
    target.rlPreSaleStage = null;
    target.llPrePriceRule = null;
    target.tvDepositTitle = null;
    target.tvDepositTime = null;
    target.tvPayBalanceTitle = null;
    target.tvPayBalanceTime = null;
    target.tvPreSaleStyle = null;
    target.tvPreSalePrice = null;
    target.llPreSaleBtn = null;
    target.tvLocalSale = null;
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
    target.tvModelSizeStart = null;
    target.tvModelSizeEnd = null;

    // Listeners are detached through this binding's own references because the matching activity
    // fields were already nulled above. Setting a null listener also drops the anonymous listener,
    // which captured the activity, and each reference is then cleared so the binding holds no
    // views afterwards.
    viewIvWish.setOnClickListener(null);
    viewIvWish = null;
    viewIvLiveChat.setOnClickListener(null);
    viewIvLiveChat = null;
    viewAddTv.setOnClickListener(null);
    viewAddTv = null;
    viewBagImage.setOnClickListener(null);
    viewBagImage = null;
    // The back button's listener is removed last. After this, no view bound here forwards clicks
    // to onViewClicked.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
