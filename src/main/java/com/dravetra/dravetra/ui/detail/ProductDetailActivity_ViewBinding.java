/*
 * Binds the views of the product detail layout to fields of ProductDetailActivity and sends taps
 * on a set of them to its single onViewClicked method. The constructor finds each view by resource
 * id in one pass and fails at once if an id is missing or has the wrong type. For each clickable
 * view it installs a debouncing listener and keeps the view in a private field. unbind undoes this
 * and may be called only once: it nulls every activity field the constructor filled and detaches
 * each listener it installed. Between the two calls the binding holds the activity through target
 * and through every listener.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.core.widget.CustomerLinearLayout;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, so a caller can hold the binding and release it through unbind without
 * knowing the activity type.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is non-null from construction until unbind, and
   * unbind treats null here as a sign that it has already run.
   */
  private ProductDetailActivity target;

  /**
   * This field and the other view fields below hold each view that got a click listener, whether
   * or not the activity also has a field for it. They are written once in the constructor and read
   * only in unbind, which uses them to remove exactly those listeners.
   */
  private View viewDetailProductCollectionImg;

  private View viewDetailProductBagImage;

  private View viewAnimationFrame;

  private View viewBackBtn;

  private View viewShareBtn;

  private View viewDetailProductKefuImage;

  private View viewWishBtn;

  private View viewDetailProductAddTv;

  private View viewAfterPay;

  private View viewCouponSignalRelative;

  private View viewDetailProductSizeGuideTv;

  private View viewDetailProductDeTv;

  private View viewDetailProductInTv;

  private View viewDetailProductMoreReviewTvRe;

  private View viewDetailProductDescWebRela;

  private View viewDetailProductShippingWebRe;

  private View viewDetailProductShippingWebBtn;

  private View viewDetailProductReturnWebBtn;

  private View viewDetailProductRatingLinear;

  /**
   * Convenience form for binding from inside the activity. The window's decor view is the root of
   * the whole hierarchy, so each id below is searched in everything the activity shows. It has to
   * run after the content view is set, or the required lookups fail.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup against source, which must contain all the ids listed. target is final so
   * the anonymous listeners below can capture it.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that is both stored and given a listener, so the
    // lookup, cast, field write and listener setup share one find.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field from the description
    // string when the id is missing. It also throws if the view is not of the given class. A
    // layout change that drops or retypes an id therefore fails here, not later as a null or
    // mistyped field.
    target.mDetailProductLin = Utils.findRequiredViewAsType(source, R.id.detail_product_lin, "field 'mDetailProductLin'", CustomerLinearLayout.class);
    target.mDetailProductBanner = Utils.findRequiredViewAsType(source, R.id.detail_product_banner, "field 'mDetailProductBanner'", Banner.class);
    target.detail_product_image_tv = Utils.findRequiredViewAsType(source, R.id.detail_product_image_tv, "field 'detail_product_image_tv'", TextView.class);
    target.mDetailProductContent = Utils.findRequiredViewAsType(source, R.id.detail_product_content, "field 'mDetailProductContent'", NestedScrollView.class);
    target.mDetailProductNameTv = Utils.findRequiredViewAsType(source, R.id.detail_product_name_tv, "field 'mDetailProductNameTv'", TextView.class);
    // A view that is both a field and a click target is first found untyped. The same instance is
    // then cast for the field, kept for unbind and given a listener. The description names both
    // uses, so a missing-id error points at each of them.
    view = Utils.findRequiredView(source, R.id.detail_product_collection_img, "field 'mDetailProductCollectionImg' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field name if it does
    // not match.
    target.mDetailProductCollectionImg = Utils.castView(view, R.id.detail_product_collection_img, "field 'mDetailProductCollectionImg'", ImageView.class);
    // Kept in the binding so unbind can still reach the view after it has nulled the activity
    // field, which happens before the listeners are cleared.
    viewDetailProductCollectionImg = view;
    // DebouncingOnClickListener calls doClick only when the click is not suppressed by one handled
    // just before it. A quick double tap therefore does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked and passes the tapped
        // view, so that one method receives which view fired.
        target.onViewClicked(v);
      }
    });
    target.mDetailProductBagNum = Utils.findRequiredViewAsType(source, R.id.detail_product_bag_num, "field 'mDetailProductBagNum'", TextView.class);
    target.mDetailProductNewTv = Utils.findRequiredViewAsType(source, R.id.detail_product_new_tv, "field 'mDetailProductNewTv'", TextView.class);
    target.mDetailProductOldTv = Utils.findRequiredViewAsType(source, R.id.detail_product_old_tv, "field 'mDetailProductOldTv'", TextView.class);
    target.mDetailProductColorTv = Utils.findRequiredViewAsType(source, R.id.detail_product_color_tv, "field 'mDetailProductColorTv'", TextView.class);
    target.mDetailProductRating = Utils.findRequiredViewAsType(source, R.id.detail_product_rating, "field 'mDetailProductRating'", RatingBar.class);
    target.mDetailProductSizeTv = Utils.findRequiredViewAsType(source, R.id.detail_product_size_tv, "field 'mDetailProductSizeTv'", TextView.class);
    target.mDetailProductNumTv = Utils.findRequiredViewAsType(source, R.id.detail_product_num_tv, "field 'mDetailProductNumTv'", TextView.class);
    target.mDetailProductColorTag = Utils.findRequiredViewAsType(source, R.id.detail_product_color_tag, "field 'mDetailProductColorTag'", RecyclerView.class);
    target.mDetailProductSizeTag = Utils.findRequiredViewAsType(source, R.id.detail_product_size_tag, "field 'mDetailProductSizeTag'", RecyclerView.class);
    target.mDetailProductReviewListView = Utils.findRequiredViewAsType(source, R.id.detail_product_review_list_view, "field 'mDetailProductReviewListView'", RecyclerView.class);
    target.mDetailProductLinkListView = Utils.findRequiredViewAsType(source, R.id.detail_product_link_list_view, "field 'mDetailProductLinkListView'", RecyclerView.class);
    // Bound with findRequiredView and no class argument, so the field gets a plain View with no
    // type check.
    target.detail_product_desc_web = Utils.findRequiredView(source, R.id.detail_product_desc_web, "field 'detail_product_desc_web'");
    target.animation_img = Utils.findRequiredViewAsType(source, R.id.animation_img, "field 'animation_img'", CircleImageView.class);
    // The same four steps as for the collection image: find untyped, cast to ImageView for the
    // field, keep for unbind, attach a listener.
    view = Utils.findRequiredView(source, R.id.detail_product_bag_image, "field 'detail_product_bag_image' and method 'onViewClicked'");
    target.detail_product_bag_image = Utils.castView(view, R.id.detail_product_bag_image, "field 'detail_product_bag_image'", ImageView.class);
    viewDetailProductBagImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A FrameLayout can be a click target too. The same find, cast, store and listen sequence
    // applies, with the cast checked against FrameLayout.
    view = Utils.findRequiredView(source, R.id.animation_frame, "field 'animation_frame' and method 'onViewClicked'");
    target.animation_frame = Utils.castView(view, R.id.animation_frame, "field 'animation_frame'", FrameLayout.class);
    viewAnimationFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detail_product_bag_framelayout = Utils.findRequiredViewAsType(source, R.id.detail_product_bag_framelayout, "field 'detail_product_bag_framelayout'", FrameLayout.class);
    target.bubble = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'bubble'", ImageView.class);
    target.detail_top_image = Utils.findRequiredViewAsType(source, R.id.detail_top_image, "field 'detail_top_image'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onViewClicked'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onViewClicked'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageView.class);
    viewShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_product_kefu_image, "field 'detail_product_kefu_image' and method 'onViewClicked'");
    target.detail_product_kefu_image = Utils.castView(view, R.id.detail_product_kefu_image, "field 'detail_product_kefu_image'", ImageView.class);
    viewDetailProductKefuImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_btn, "field 'wish_btn' and method 'onViewClicked'");
    target.wish_btn = Utils.castView(view, R.id.wish_btn, "field 'wish_btn'", ImageView.class);
    viewWishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers are stored only as activity fields and get no listener, so unbind has
    // nothing to detach for them.
    target.color_linear = Utils.findRequiredViewAsType(source, R.id.color_linear, "field 'color_linear'", LinearLayout.class);
    target.color_recycle = Utils.findRequiredViewAsType(source, R.id.color_recycle, "field 'color_recycle'", LinearLayout.class);
    target.size_linear = Utils.findRequiredViewAsType(source, R.id.size_linear, "field 'size_linear'", LinearLayout.class);
    target.add_linear = Utils.findRequiredViewAsType(source, R.id.add_linear, "field 'add_linear'", LinearLayout.class);
    // A TextView click target, so castView checks TextView here rather than ImageView.
    view = Utils.findRequiredView(source, R.id.detail_product_add_tv, "field 'detail_product_add_tv' and method 'onViewClicked'");
    target.detail_product_add_tv = Utils.castView(view, R.id.detail_product_add_tv, "field 'detail_product_add_tv'", TextView.class);
    viewDetailProductAddTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", FrameLayout.class);
    target.top_bar_bg = Utils.findRequiredViewAsType(source, R.id.top_bar_bg, "field 'top_bar_bg'", FrameLayout.class);
    // The LinearLayout itself receives the tap. A tap on a child reaches this listener only when
    // the child does not consume it.
    view = Utils.findRequiredView(source, R.id.after_pay, "field 'after_pay' and method 'onViewClicked'");
    target.after_pay = Utils.castView(view, R.id.after_pay, "field 'after_pay'", LinearLayout.class);
    viewAfterPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Typed as WebView, unlike detail_product_desc_web, which is bound as a plain View.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.description_linear = Utils.findRequiredViewAsType(source, R.id.description_linear, "field 'description_linear'", LinearLayout.class);
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.detail_product_bag_num_relative = Utils.findRequiredViewAsType(source, R.id.detail_product_bag_num_relative, "field 'detail_product_bag_num_relative'", RelativeLayout.class);
    target.detail_product_desc_web_img = Utils.findRequiredViewAsType(source, R.id.detail_product_desc_web_img, "field 'detail_product_desc_web_img'", ImageView.class);
    target.detail_product_shipping_web_img = Utils.findRequiredViewAsType(source, R.id.detail_product_shipping_web_img, "field 'detail_product_shipping_web_img'", ImageView.class);
    target.detail_product_shipping_and_return = Utils.findRequiredViewAsType(source, R.id.detail_product_shipping_and_return, "field 'detail_product_shipping_and_return'", RelativeLayout.class);
    target.product_detail_size_signal = Utils.findRequiredViewAsType(source, R.id.product_detail_size_signal, "field 'product_detail_size_signal'", TextView.class);
    target.review_sum = Utils.findRequiredViewAsType(source, R.id.review_sum, "field 'review_sum'", TextView.class);
    target.detail_product_review_total_number = Utils.findRequiredViewAsType(source, R.id.detail_product_review_total_number, "field 'detail_product_review_total_number'", TextView.class);
    // The last view that is both an activity field and a click target. coupon_signal, bound next,
    // is a field only.
    view = Utils.findRequiredView(source, R.id.coupon_signal_relative, "field 'coupon_signal_relative' and method 'onViewClicked'");
    target.coupon_signal_relative = Utils.castView(view, R.id.coupon_signal_relative, "field 'coupon_signal_relative'", RelativeLayout.class);
    viewCouponSignalRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.coupon_signal = Utils.findRequiredViewAsType(source, R.id.coupon_signal, "field 'coupon_signal'", TextView.class);
    // From here on the views are click targets only and have no activity field. The view fields in
    // this class are their only reference, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.detail_product_size_guide_tv, "method 'onViewClicked'");
    viewDetailProductSizeGuideTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_product_de_tv, "method 'onViewClicked'");
    viewDetailProductDeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_product_in_tv, "method 'onViewClicked'");
    viewDetailProductInTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_product_more_review_tv_re, "method 'onViewClicked'");
    viewDetailProductMoreReviewTvRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_product_desc_web_rela, "method 'onViewClicked'");
    viewDetailProductDescWebRela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_product_shipping_web_re, "method 'onViewClicked'");
    viewDetailProductShippingWebRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_product_shipping_web_btn, "method 'onViewClicked'");
    viewDetailProductShippingWebBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_product_return_web_btn, "method 'onViewClicked'");
    viewDetailProductReturnWebBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last listener installed. unbind clears the listeners in this same order and ends with
    // this view.
    view = Utils.findRequiredView(source, R.id.detail_product_rating_linear, "method 'onViewClicked'");
    viewDetailProductRatingLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It must follow a completed constructor and may run
   * only once.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are written
    // through the local.
    ProductDetailActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so a later call still reports the bindings as cleared
    // even if a step below throws.
    this.target = null;

    // Each field the constructor filled is nulled, so the activity no longer references its views.
    // Activity code that reads these fields after unbind sees null.
    target.mDetailProductLin = null;
    target.mDetailProductBanner = null;
    target.detail_product_image_tv = null;
    target.mDetailProductContent = null;
    target.mDetailProductNameTv = null;
    target.mDetailProductCollectionImg = null;
    target.mDetailProductBagNum = null;
    target.mDetailProductNewTv = null;
    target.mDetailProductOldTv = null;
    target.mDetailProductColorTv = null;
    target.mDetailProductRating = null;
    target.mDetailProductSizeTv = null;
    target.mDetailProductNumTv = null;
    target.mDetailProductColorTag = null;
    target.mDetailProductSizeTag = null;
    target.mDetailProductReviewListView = null;
    target.mDetailProductLinkListView = null;
    target.detail_product_desc_web = null;
    target.animation_img = null;
    target.detail_product_bag_image = null;
    target.animation_frame = null;
    target.detail_product_bag_framelayout = null;
    target.bubble = null;
    target.detail_top_image = null;
    target.back_btn = null;
    target.share_btn = null;
    target.detail_product_kefu_image = null;
    target.wish_btn = null;
    target.color_linear = null;
    target.color_recycle = null;
    target.size_linear = null;
    target.add_linear = null;
    target.detail_product_add_tv = null;
    target.top_bar = null;
    target.top_bar_bg = null;
    target.after_pay = null;
    target.webView = null;
    target.description_linear = null;
    target.dialog_rela = null;
    target.detail_product_bag_num_relative = null;
    target.detail_product_desc_web_img = null;
    target.detail_product_shipping_web_img = null;
    target.detail_product_shipping_and_return = null;
    target.product_detail_size_signal = null;
    target.review_sum = null;
    target.detail_product_review_total_number = null;
    target.coupon_signal_relative = null;
    target.coupon_signal = null;

    // Each listener captures target, so a view that outlived the activity would keep it reachable
    // through its listener. Removing the listener and then dropping the binding's reference to the
    // view breaks both links. None of these view fields is null-checked, so they rely on the
    // constructor having assigned all of them.
    viewDetailProductCollectionImg.setOnClickListener(null);
    viewDetailProductCollectionImg = null;
    viewDetailProductBagImage.setOnClickListener(null);
    viewDetailProductBagImage = null;
    viewAnimationFrame.setOnClickListener(null);
    viewAnimationFrame = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
    viewDetailProductKefuImage.setOnClickListener(null);
    viewDetailProductKefuImage = null;
    viewWishBtn.setOnClickListener(null);
    viewWishBtn = null;
    viewDetailProductAddTv.setOnClickListener(null);
    viewDetailProductAddTv = null;
    viewAfterPay.setOnClickListener(null);
    viewAfterPay = null;
    viewCouponSignalRelative.setOnClickListener(null);
    viewCouponSignalRelative = null;
    viewDetailProductSizeGuideTv.setOnClickListener(null);
    viewDetailProductSizeGuideTv = null;
    viewDetailProductDeTv.setOnClickListener(null);
    viewDetailProductDeTv = null;
    viewDetailProductInTv.setOnClickListener(null);
    viewDetailProductInTv = null;
    viewDetailProductMoreReviewTvRe.setOnClickListener(null);
    viewDetailProductMoreReviewTvRe = null;
    viewDetailProductDescWebRela.setOnClickListener(null);
    viewDetailProductDescWebRela = null;
    viewDetailProductShippingWebRe.setOnClickListener(null);
    viewDetailProductShippingWebRe = null;
    viewDetailProductShippingWebBtn.setOnClickListener(null);
    viewDetailProductShippingWebBtn = null;
    viewDetailProductReturnWebBtn.setOnClickListener(null);
    viewDetailProductReturnWebBtn = null;
    // Removal follows the order of installation. Each view is handled on its own, so the order
    // carries no dependency.
    viewDetailProductRatingLinear.setOnClickListener(null);
    viewDetailProductRatingLinear = null;
  }
}
