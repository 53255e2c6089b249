/*
 * Shows one product's detail page, where the user picks a color and size, adds the variant to the
 * bag or subscribes to its restock, and can wishlist, review or share it. initComponent reads the
 * ids from the intent, and initData or onReload asks the presenter for detail, size guide,
 * recommendations, links, coupons and flags. The detail answer chains through setProductDetail
 * into the Shopify-id and subscription requests, and setSubscribeInfo then fills the page. Tag
 * clicks update the selected color, size and sku fields, which setBottomBtn turns into the bottom
 * button's mode. EventBus events keep wishlist state in step and close the page on a home switch.
 */
package com.dravetra.dravetra.ui.detail;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.BagAddItemFinishBean;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommonUrlBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.eventbus.CouponDialogEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.imageloader.BannerImageLoader;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ChooserIntentUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.utils.ValueChangeUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.core.widget.CouponDialog;
import com.dravetra.dravetra.core.widget.CustomerLinearLayout;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.dialog.BottomShareDialog;
import com.dravetra.dravetra.ui.dialog.BottomShareDialog2;
import com.dravetra.dravetra.ui.dialog.SizeDialog;
import com.dravetra.dravetra.ui.dialog.SizeDialogNew;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.review.ProductReviewActivity;
import com.dravetra.dravetra.ui.review.ProductReviewAdapter;
import com.dravetra.dravetra.ui.review.ShowReviewImageActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.tantan.TanTan;
import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.TanTanParamBean;
import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.ui.ChatUI;
import com.salesforce.android.chat.ui.ChatUIClient;
import com.salesforce.android.chat.ui.ChatUIConfiguration;
import com.salesforce.android.chat.ui.model.PreChatTextInputField;
import com.salesforce.android.service.common.utilities.control.Async;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.usebutton.merchant.ButtonMerchant;
import com.usebutton.merchant.ButtonProduct;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.branch.referral.Branch;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter answers each request through the ProductDetailContract.View callbacks below,
 * always on the view side, so each callback both stores state in fields and updates the views
 * bound here.
 */
public class ProductDetailActivity extends BaseAbsActivity<ProductDetailPresenter> implements ProductDetailContract
        .View {

    /**
     * Bag button in the bottom bar; dropAnimation also reads its window position as the point
     * where the flying product image lands.
     */
    @BindView(R.id.detail_product_bag_image)
    ImageView detail_product_bag_image;
    /**
     * Root layout that holds the loading state from showLoading; its intercept flag is cleared
     * once content is shown and again by handler message 1, and its touch listener swallows
     * touches while need_hide is true.
     */
    @BindView(R.id.detail_product_lin)
    CustomerLinearLayout mDetailProductLin;
    /**
     * Scrolling page body; its vertical offset drives the opacity of top_bar_bg in the listener
     * set in initComponent.
     */
    @BindView(R.id.detail_product_content)
    NestedScrollView mDetailProductContent;
    @BindView(R.id.detail_product_banner)
    Banner mDetailProductBanner;
    @BindView(R.id.detail_product_new_tv)
    TextView mDetailProductNewTv;
    @BindView(R.id.detail_product_color_tag)
    RecyclerView mDetailProductColorTag;
    @BindView(R.id.detail_product_collection_img)
    ImageView mDetailProductCollectionImg;
    /**
     * Description row; it starts disabled in initComponent and is enabled by setProductDetailInfo
     * once a description has arrived.
     */
    @BindView(R.id.detail_product_desc_web)
    View detail_product_desc_web;
    @BindView(R.id.detail_product_size_tag)
    RecyclerView mDetailProductSizeTag;
    @BindView(R.id.detail_product_link_list_view)
    RecyclerView mDetailProductLinkListView;
    @BindView(R.id.detail_product_review_list_view)
    RecyclerView mDetailProductReviewListView;
    @BindView(R.id.detail_product_num_tv)
    TextView mDetailProductNumTv;
    @BindView(R.id.detail_product_old_tv)
    TextView mDetailProductOldTv;
    @BindView(R.id.detail_product_name_tv)
    TextView mDetailProductNameTv;
    @BindView(R.id.detail_product_size_tv)
    TextView mDetailProductSizeTv;
    @BindView(R.id.detail_product_add_tv)
    TextView detail_product_add_tv;
    @BindView(R.id.detail_product_color_tv)
    TextView mDetailProductColorTv;
    @BindView(R.id.detail_product_rating)
    RatingBar mDetailProductRating;
    /**
     * Bag count badge, kept hidden whenever the presenter reports a stored bag quantity of zero.
     */
    @BindView(R.id.detail_product_bag_num_relative)
    RelativeLayout detail_product_bag_num_relative;
    @BindView(R.id.detail_product_shipping_web_img)
    ImageView detail_product_shipping_web_img;
    @BindView(R.id.detail_product_desc_web_img)
    ImageView detail_product_desc_web_img;
    /**
     * Shipping and return panel. Its enabled flag doubles as the expanded state that the shipping
     * row toggles, so setProductDetailInfo disabling it means the panel starts collapsed.
     */
    @BindView(R.id.detail_product_shipping_and_return)
    RelativeLayout detail_product_shipping_and_return;
    @BindView(R.id.coupon_signal)
    TextView coupon_signal;
    @BindView(R.id.coupon_signal_relative)
    RelativeLayout coupon_signal_relative;
    @BindView(R.id.detail_product_image_tv)
    TextView detail_product_image_tv;
    @BindView(R.id.detail_product_review_total_number)
    TextView detail_product_review_total_number;
    @BindView(R.id.wish_btn)
    ImageView wish_btn;
    @BindView(R.id.detail_top_image)
    CircleImageView detail_top_image;
    /**
     * Dim overlay faded in by showAnimation behind the bottom-sheet style screens and faded out by
     * hideAnimation.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.after_pay)
    LinearLayout after_pay;



    @BindView(R.id.detail_product_bag_framelayout)
    FrameLayout detail_product_bag_framelayout;
    // 产品
    private String productId = "";
    /**
     * Attribute id from the "ab_id" extra, sent with detail and cart requests and passed on to the
     * review screen; empty when the extra is absent.
     */
    private String attributeId = "";
    /**
     * Colors of the loaded product with their size attributes; setBottomBtn searches it to find
     * the selected variant's sku and stock.
     */
    private List<ProductDetailBean.ProductColors> productColors = new ArrayList<>();
    /**
     * Review list adapter, built in setReviewList; setProductReviewSupport reads from it, so it
     * must exist before a like result arrives.
     */
    ProductReviewAdapter adapter;

    /**
     * Wishlist state of this product, set from the detail and from ProductWishEvent; the wish
     * button uses it to choose between adding and cancelling.
     */
    private boolean isWishlist;
    /**
     * Sku of the selected color and size, resolved by setBottomBtn; sent with restock
     * subscriptions and analytics events and matched against subscription and Shopify-id lists.
     */
    private String sku = "";
    // 颜色
    private String color = "";
    /**
     * Display label of the selected color; color holds its id, which is what the cart request and
     * setBottomBtn compare.
     */
    private String colorName = "";
    // 尺寸
    private String size = "";
    /**
     * Display label of the selected size. The size id above stays empty until a size is chosen or
     * preselected, and an empty size id stops the add button and shows the size prompt.
     */
    private String sizeName = "";
    // 数量
    private int quantity = 1;
    // 操作
    private String type = "up";
    /**
     * Variant id from the intent, forwarded unchanged to every product detail request.
     */
    private String variantId = "";
    private String categoryId = "";
    // 评论
    private Bundle bundle = new Bundle();
    /**
     * First product image, passed as "p_url" to the review screen.
     */
    private String url = "";
    // GA
    private String id_product;
    /**
     * Product name, kept for analytics, sharing and the review screen extras.
     */
    private String name;
    private String category;
    private String ga_price;
    private List<String> images;
    /**
     * Share link of the product, used for the Facebook link share, the Pinterest and message
     * shares and the Button product url.
     */
    private String shareLink;
    /**
     * Description HTML from the detail; loaded into the WebView and also handed as the "url" extra
     * to the description dialog screen.
     */
    private String webViewDetail;
    /**
     * Current opacity of the top bar background, from 0 at the top of the page to 1 once the
     * scroll passes the bar's height.
     */
    double alpha = 0;
    double headHight = 0;

    /**
     * Facebook share dialog for product links; callbackManager is fed from onActivityResult so the
     * SDK can finish its share flow.
     */
    ShareDialog shareDialog;
    CallbackManager callbackManager;
    /**
     * isBag and isSubscribe are derived by setBottomBtn: isBag means the selected variant is in
     * stock, isSubscribe means the user already subscribed to its restock.
     */
    private boolean isSubscribe;
    private boolean isBag;
    @BindView(R.id.top_bar)
    FrameLayout top_bar;
    @BindView(R.id.top_bar_bg)
    FrameLayout top_bar_bg;
    @BindView(R.id.animation_frame)
    FrameLayout animation_frame;
    @BindView(R.id.animation_img)
    CircleImageView animation_img;
    @BindView(R.id.back_btn)
    ImageView back_btn;
    @BindView(R.id.share_btn)
    ImageView share_btn;
    @BindView(R.id.description_linear)
    LinearLayout description_linear;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.add_linear)
    LinearLayout add_linear;
    @BindView(R.id.color_linear)
    LinearLayout color_linear;
    @BindView(R.id.size_linear)
    LinearLayout size_linear;
    @BindView(R.id.review_sum)
    TextView review_sum;


    @BindView(R.id.color_recycle)
    LinearLayout color_recycle;
    /**
     * Bubble image shown over the bag button while shakeAnimation runs and hidden when it ends.
     */
    @BindView(R.id.bubble)
    ImageView bubble;
    @BindView(R.id.detail_product_kefu_image)
    ImageView detail_product_kefu_image;
    /**
     * Prompt asking for a size; shown when add is pressed with no size chosen and hidden once a
     * size tag is clicked.
     */
    @BindView(R.id.product_detail_size_signal)
    TextView product_detail_size_signal;


    @BindView(R.id.detail_product_bag_num)
    TextView mDetailProductBagNum;


    /**
     * Request code for the image picker opened by the Instagram share; onActivityResult matches it
     * to share the picked image.
     */
    private static final int IMAGE_REQUEST_CODE = 100;
    /**
     * Shipping and return page urls; they stay null until setShippingInfo gets a non-empty url,
     * and the matching buttons do nothing while they are empty.
     */
    private String shippingInfo;
    private String returnInfo;
    /**
     * Size guide from the presenter, holding up to three tables; the size guide click picks a
     * dialog from which tables are non-empty.
     */
    private ProductSizeGuideBean.SizeGuideBean size_guide;
    /**
     * Image used for the fly-to-bag animation: the first color's image after loading, then the
     * image of whichever color tag was clicked.
     */
    private String color_image_url;
    /**
     * While true the root layout consumes every touch and the add button returns at once.
     */
    private boolean need_hide = false;
    /**
     * After-pay page and Q&A urls, stored only when the after-pay flag is 1.
     */
    private String afterPayUrl;
    private String afterPayQaUrl;
    /**
     * Launch flags read from the "is_b_f" and "is_b_a_f" extras; they change what the bag button
     * does, finishing this screen instead of opening a new bag screen.
     */
    private boolean isBagFrom;
    private boolean isBagAddFrom;

    /**
     * Handler on the thread that creates the activity. Message 0 scrolls to the bottom and queues
     * message 1 for 800 ms later, which clears the root's intercept flag; message 2 shows the
     * stored description in the WebView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // fullScroll with FOCUS_DOWN jumps the page to its end; the intercept flag is
                    // only cleared after the delay, once the scroll has had time to settle.
                    mDetailProductContent.fullScroll(View.FOCUS_DOWN);
                    handler.sendEmptyMessageDelayed(1, 800);
                    break;
                case 1:
                    mDetailProductLin.setNeedIntercept(false);
                    break;
                case 2:
                    // Lazily create the description WebView if it was not bound
                    if (webView == null) {
                        webView = new WebView(ProductDetailActivity.this);
                        webView.getSettings().setLoadWithOverviewMode(true);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        params.setMargins(DensityUtil.dip2px(ProductDetailActivity.this, 15), 0,
                                DensityUtil.dip2px(ProductDetailActivity.this, 15), 0);
                        webView.setLayoutParams(params);
                        description_linear.addView(webView);
                    }
                    // Loads webViewDetail as is, without the font wrapper that
                    // setProductDetailInfo adds.
                    webView.loadDataWithBaseURL(null, webViewDetail, "text/html", "utf-8", null);
                    break;
            }
        }
    };

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Branch session re-init and Button intent tracking only feed attribution; any exception
        // is swallowed so the screen still sets up.
        try {
            Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
            ButtonMerchant.trackIncomingIntent(this, this.getIntent());
        } catch (Exception e) {
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Registers for the @Subscribe handlers below; onDestroy unregisters, so every later
        // register must keep that pairing.
        EventBus.getDefault().register(this);

        // Fully transparent status bar with dark icons; the top bars get extra top padding further
        // down so their content sits below it.
        ImmersionBar
                .with(this)
                .reset()
                .statusBarAlpha(0)
                .statusBarDarkFont(true)
                .init();
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        // Loading state stays over the root until setSubscribeInfo calls showContent, or onFailure
        // switches it to the error state.
        showLoading(mDetailProductLin);

        // The "ab_id" extra is read with an empty default, so attributeId is never null even when
        // the extra is missing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            attributeId = bundle.getString("ab_id", "");
        }
        Intent intent = getIntent();
        if (intent.hasExtra("p_id")) {
            productId = intent.getStringExtra("p_id");
        }
        if (intent.hasExtra("variantId")) {
            variantId = intent.getStringExtra("variantId");
        }
        if (intent.hasExtra("categoryId")) {
            categoryId = intent.getStringExtra("categoryId");
        }

        // Both flags default to false, which gives the bag button its normal behavior of opening
        // the bag screen.
        isBagFrom = intent.getBooleanExtra("is_b_f",false);
        isBagAddFrom = intent.getBooleanExtra("is_b_a_f",false);

        initBanner();
        initAllListView();
        // Badge reflects the stored bag count: hidden at zero, otherwise showing the number.
        // onResume repeats this so the badge catches up after other screens change the bag.
        if (mPresenter.readBagQuantity() == 0) {
            detail_product_bag_num_relative.setVisibility(View.GONE);

        } else {
            detail_product_bag_num_relative.setVisibility(View.VISIBLE);
            mDetailProductBagNum.setText(String.valueOf(mPresenter.readBagQuantity()));
        }

        // Description row stays disabled until setProductDetailInfo has loaded a description.
        detail_product_desc_web.setEnabled(false);
        if (intent != null) {
            // Only intents flagged "isBranch" report to the Branch endpoint, with the optional
            // "value" extra or an empty string.
            if (intent.hasExtra("isBranch") && intent.getBooleanExtra("isBranch", false)) {
                String value = "";
                if (intent.hasExtra("value")) {
                    value = intent.getStringExtra("value");
                }
                mPresenter.postBranch(mPresenter.readUserToken(),value);
            }
        }
        // Returning true consumes the event so nothing in the page reacts; false lets touches
        // through normally.
        mDetailProductLin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (need_hide){
                    return true;
                }
                return false;
            }
        });
        // Fades the top bar background in as the page scrolls: with a 100 px bar and scrollY 50
        // the alpha is 50 / 100 = 0.5, and any scroll of 100 or more keeps it at 1. headHight is
        // read each time because the bar is not measured yet when the listener is set.
        mDetailProductContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int i2, int i3) {
                headHight = top_bar_bg.getMeasuredHeight();
                if (scrollY < headHight) {
                    alpha = scrollY / headHight;
                } else {
                    alpha = 1;
                }
                top_bar_bg.setAlpha((float) alpha);
            }
        });
        // Both bars get the status bar height as top padding and 10 dp at the bottom, then
        // bringToFront keeps them above the scroll content in their parent.
        top_bar_bg.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, DensityUtil.dip2px(this, 10));
        top_bar_bg.bringToFront();
        top_bar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, DensityUtil.dip2px(this, 10));
        top_bar.bringToFront();

    }

    @Override
    protected void initData() {
        // Fires every first-load request at once; only the detail request has follow-up steps,
        // chaining through setProductDetail and setSubscribeInfo. The false flag means a full load
        // rather than a wishlist and review refresh.
        mPresenter.getProductDetail(mPresenter.readUserToken(), productId, attributeId, variantId, false);
        mPresenter.getProductSizeGuide(mPresenter.readUserToken(), productId);
        mPresenter.isShowAfterPay(mPresenter.readUserToken(), "");
        mPresenter.getProductDetailRecommendProduct(mPresenter.readUserToken(), categoryId, productId);
        mPresenter.isShowService_preLoad(mPresenter.readUserToken(), productId);
        mPresenter.getShippingInfo(mPresenter.readUserToken());
        mPresenter.getCouponInfo(mPresenter.readUserToken());
    }

    @Override
    protected void onReload() {
        // Same requests as initData for the retry after an error, except that the service check
        // calls isShowService instead of isShowService_preLoad.
        mPresenter.getProductDetail(mPresenter.readUserToken(), productId, attributeId, variantId, false);
        mPresenter.getProductSizeGuide(mPresenter.readUserToken(), productId);
        mPresenter.isShowAfterPay(mPresenter.readUserToken(), "");
        mPresenter.getProductDetailRecommendProduct(mPresenter.readUserToken(), categoryId, productId);
        mPresenter.isShowService(mPresenter.readUserToken(), productId);
        mPresenter.getShippingInfo(mPresenter.readUserToken());
        mPresenter.getCouponInfo(mPresenter.readUserToken());
    }

    @Override
    public void setProductDetail(ProductDetailBean productDetailBean, boolean isReView) {
        // Collects the sku of every size attribute across all sizes so one request can fetch their
        // Shopify ids.
        List<String> skuList = new ArrayList<>();
        for (ProductDetailBean.ProductSizes productSizes : productDetailBean.getProduct_attribute_sizes()) {
            for (ProductDetailBean.AttributesBean attributesBean : productSizes.getAttributes()) {
                skuList.add(attributesBean.getSku());
            }
        }

        // The detail bean travels with both requests and comes back in setShopifyIds and
        // setSubscribeInfo, so the page is only filled after the subscription list has arrived.
        mPresenter.getShopifyIds(mPresenter.readUserToken(), skuList, productDetailBean);
        mPresenter.getSubscribeInfo(mPresenter.readUserToken(), productId, productDetailBean, isReView);
    }

    private List<ProductSubscribeInfoParentBean.ProductSubscribeInfoBean> productSubscribeInfoBeans = new ArrayList<>();

    @Override
    public void setProductSizeGuide(ProductSizeGuideBean productSizeGuideBean) {
        // The size section becomes visible even when the guide is null; size_guide then keeps its
        // old value and the guide button falls through to its toast.
        size_linear.setVisibility(View.VISIBLE);

        if (productSizeGuideBean != null) {
            size_guide = productSizeGuideBean.getSize_guide();
        }
    }

    @Override
    public void cartAdd(String msg, int quantity, boolean isSuccess) {
        cancelDialogLoading();
        if (isSuccess) {
            addBagAnimation();
            ValueChangeUtil.getInstance().setBagRefresh(true);
            // Reports the add with a fixed quantity of 1, whatever quantity the user chose.
            setGAProductAddBag(id_product, name, category, "variant", ga_price, 1, 1, "ProductDetailActivity", "ECO_App_ProductDetail_" + name, "Product_" + name);
            detail_product_bag_num_relative.setVisibility(View.VISIBLE);
            mDetailProductBagNum.setText(String.valueOf(quantity));
            setGACommon("Add to Cart","Get CartID",mPresenter.readUserCartId(),true);
        } else {
            ToastUtil.showFail_custom_time(this, msg, 2);
        }
    }

    @Override
    public void setProductReviewSupport(Boolean isSuccess, boolean isSupport, int position) {
        cancelDialogLoading();
        CommentNewBean commentNewBean = adapter.getData().get(position);
        commentNewBean.setCanClick(true);
        if (isSuccess) {
            if (isSupport) {
                commentNewBean.setLikeStatus(1);
                commentNewBean.setLikeCount(commentNewBean.getLikeCount() + 1);
            } else {
                commentNewBean.setLikeStatus(0);
                // The like count never goes below zero: unliking a review with 0 likes leaves it
                // at 0, while 5 becomes 4.
                if (commentNewBean.getLikeCount() == 0) {
                    commentNewBean.setLikeCount(0);
                } else {
                    commentNewBean.setLikeCount(commentNewBean.getLikeCount() - 1);
                }

            }
            // Replaces the item at the same position so the adapter redraws the updated like state
            // and count.
            adapter.setData(position, commentNewBean);

        }

    }

    @Override
    public void setProductReview(CommentNewBean bean) {
        setReviewList(bean);
    }

    @Override
    public void isShowAfterpay(boolean isShow, LiveChatOrAfterPayBean result) {
        // The after-pay row shows only when the request succeeded and the flag is 1; both other
        // cases hide it, and the urls are stored only in the visible case.
        if (isShow){

            if (result.getAfterPayShowFlag()==1) {
                after_pay.setVisibility(View.VISIBLE);
                afterPayUrl = result.getAfterPayFaqUrl();
                afterPayQaUrl = result.getAfterPayQaUrl();
            }else {
                after_pay.setVisibility(View.GONE);
            }
        }else {
            after_pay.setVisibility(View.GONE);
        }
    }


    @Override
    public void setRecommendProduct(boolean isSuccess, List<RecommendProductParentBean.RecommendProductBean> result) {
        // Maps each recommendation into the detail bean's recommendation type that the horizontal
        // list adapter takes; on failure the list keeps what it had.
        if (isSuccess) {

            List<ProductDetailBean.RecommendProductsBean> recommendProductsBeans = new ArrayList<>();

            for (RecommendProductParentBean.RecommendProductBean item : result) {
                ProductDetailBean.RecommendProductsBean recommendProductsBean = new ProductDetailBean.RecommendProductsBean();
                recommendProductsBean.setId_product(item.getProductId());
                recommendProductsBean.setImg_url(item.getImageUrl());
                recommendProductsBean.setNewprice(item.getNewPrice());
                recommendProductsBean.setOldprice(item.getOldPrice());
                recommendProductsBean.setWatermark(item.getWaterMark());
                recommendProductsBean.setName(item.getProductName());
                recommendProductsBeans.add(recommendProductsBean);
            }
            setRecommendProductsList(recommendProductsBeans);
        }
    }

    @Override
    public void isShowService(boolean isShow) {
        if (isShow) {
            detail_product_kefu_image.setVisibility(View.VISIBLE);
        } else {
            detail_product_kefu_image.setVisibility(View.GONE);
        }

    }

    /**
     * 获取商品订阅信息
     */
    @Override
    public void setSubscribeInfo(boolean isSuccess, ProductSubscribeInfoParentBean bean, ProductDetailBean productDetailBean, boolean isReview) {

        // Reviews are requested and the detail is drawn before the isReview check, so a refresh
        // from onRestart still updates reviews and wishlist icons.
        mPresenter.getComment(productId, mPresenter.readUserToken(), mPresenter.readUserToken());
        setProductDetailInfo(productDetailBean, isReview);

        // A refresh stops here, so the selections, banner and subscriptions gathered on first load
        // are left as they are.
        if (isReview) {
            return;
        }

        // Subscriptions are added before setColorAndSizeList runs, because it ends in
        // setBottomBtn, which needs them to show the subscribed state.
        if (isSuccess) {
            productSubscribeInfoBeans.addAll(bean.getList());
        }

        // Content replaces the loading state and the color section appears, while add_linear stays
        // hidden.
        showContent();
        color_linear.setVisibility(View.VISIBLE);
        color_recycle.setVisibility(View.VISIBLE);
        add_linear.setVisibility(View.GONE);
        mDetailProductLin.setNeedIntercept(false);

        category = productDetailBean.getCategory();
        ga_price = productDetailBean.getGa_price();
        // All tracking below is inside one try, so a bad price string or an empty color or
        // attribute list skips the remaining events without stopping the page setup.
        try {
            ButtonProduct product = new ButtonProduct();
            List<String> categories = new ArrayList<String>();
            categories.add(category);
            Map<String, String> attributes = new HashMap<String, String>();
            // Attributes are keyed by size name with the color as value, so for a size stocked in
            // several colors the last color seen is kept.
            for (ProductDetailBean.ProductSizes item : productDetailBean.getProduct_attribute_sizes()) {
                for (ProductDetailBean.AttributesBean attributesBean : item.getAttributes()) {
                    attributes.put(attributesBean.getSize(), attributesBean.getColor());

                }
            }
            product.setId(productDetailBean.getId_product());
            product.setCategories(categories);
            product.setName(productDetailBean.getName());
            product.setCurrency("USD");
            // The Button value is the price with its dot removed, so a price string of "12.99" is
            // sent as 1299.
            product.setValue(Integer.parseInt(ga_price.toString().replace(".", "")));
            product.setQuantity(1);
            product.setUrl(productDetailBean.getShare_link());
            product.setAttributes(attributes);
            ButtonMerchant.activity().productViewed(product);

            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
            // The viewed-content id is the sku of the first size of the first color, not of the
            // selected variant.
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID,
                    productDetailBean.getProduct_attribute_colors().get(0).getAttributes().get(0).getSku());
            facebookEvents(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, -1, params);
            setBranchEventProductRelated(this, BRANCH_STANDARD_EVENT.VIEW_ITEM, Double.parseDouble(productDetailBean.getGa_price()), productDetailBean.getName(), (double) 1, "",
                    productDetailBean.getProduct_attribute_colors().get(0).getAttributes().get(0).getSku(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The watermark label is hidden when the text is empty.
        detail_product_image_tv.setText(productDetailBean.getWatermark());
        if (productDetailBean.getWatermark().isEmpty()) {
            detail_product_image_tv.setVisibility(View.GONE);
        } else {
            detail_product_image_tv.setVisibility(View.VISIBLE);
        }
        // The first image is kept for the review screen and also shown in the top bar image after
        // the null and empty check below.
        setBannerData(productDetailBean.getImages());
        if (productDetailBean.getImages() != null && !productDetailBean.getImages().isEmpty()) {
            url = productDetailBean.getImages().get(0);
        }
        // Builds the color and size tags and the initial selection; id_product, name and images
        // are set afterwards and are used later by tracking and sharing.
        setColorAndSizeList(productDetailBean);
        id_product=productDetailBean.getId_product();
        name=productDetailBean.getName();
        images = productDetailBean.getImages();
        try {
            setGAProductDetailShow(productDetailBean.getProduct_attribute_colors().get(0).getAttributes().get(0).getItem_id(), productDetailBean.getName(), productDetailBean.getCategory(),
                    "variant", productDetailBean.getGa_price(), 1, 1, "ProductDetailActivity", "ECO_App_ProductDetail_" + productDetailBean.getName(), "Product_" + productDetailBean.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!productDetailBean.getImages().isEmpty()) {
            ImageLoader.load(this, productDetailBean.getImages().get(0), detail_top_image);
        }
    }

    @Override
    public void setSubscribeResult(boolean isSuccess, String sku, String reqMsg) {
        cancelDialogLoading();
        if (isSuccess) {
            ProductSubscribeInfoParentBean.ProductSubscribeInfoBean bean = new ProductSubscribeInfoParentBean.ProductSubscribeInfoBean();
            bean.setProductSku(sku);
            productSubscribeInfoBeans.add(bean);
            setBottomBtn();
        } else {
            ToastUtil.showNormal_custom_time(this, reqMsg, 2);
        }

    }

    @Override
    public void setShippingInfo(CommonUrlBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getShippingUrl())) {
                shippingInfo = bean.getShippingUrl();
            }
            if (!TextUtils.isEmpty(bean.getReturnUrl())) {
                returnInfo = bean.getReturnUrl();
            }
        }
    }

    @Override
    public void setCouponInfo(boolean isAvilable, String page_info, List<ProductDetailCouponInfoParentBean.ProductDetailCouponInfoBean> result, String signal) {
        if (isAvilable) {
            productDetailCouponInfoBeans = result;
            coupon_signal_relative.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(page_info)) {
                coupon_signal.setText(page_info);
            }
        } else {
            coupon_signal_relative.setVisibility(View.GONE);
        }
    }


    @Override
    public void setWishResult(boolean isSuccess, boolean isAdd, int position, String message) {
        cancelDialogLoading();
        if (isSuccess) {

            EventBus.getDefault().post(new ProductWishEvent(productId, isAdd));

        } else {
            ToastUtil.showNormal_custom_time(this, message, 2);
        }
    }


    /**
     * Shopify ids for the product's skus, stored by setShopifyIds and searched by sku when
     * tracking an add to bag.
     */
    private List<ShopifyIdParentBean.ShopifyIdBean> shopifyIdBeans = new ArrayList<>();

    @Override
    public void setShopifyIds(boolean isSuccess, List<ShopifyIdParentBean.ShopifyIdBean> shopifyIdBeans, ProductDetailBean productDetailBean) {
        // Tracks the product view with Adjust. item_id is the first color's first sku, and
        // shopify_id is the first returned id; an empty list throws inside the try, so the event
        // is still sent without the missing parameters.
        AdjustEvent adjustEvent = new AdjustEvent("jufvvw");
        adjustEvent.addPartnerParameter("fb_currency", "USD");
        adjustEvent.addPartnerParameter("fb_content_type", "product");
        try {
            adjustEvent.addPartnerParameter("item_id", productDetailBean.getProduct_attribute_colors().get(0).getAttributes().get(0).getSku());
            if (isSuccess) {
                this.shopifyIdBeans = shopifyIdBeans;
                adjustEvent.addPartnerParameter("shopify_id", shopifyIdBeans.get(0).getConcatResult());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void onFailure(String msg) {
        cancelDialogLoading();
        showError();
        ToastUtil.showFail_custom_time(this, msg, 2);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getComment(productId, mPresenter.readUserToken(), mPresenter.readUserToken());
        mPresenter.getProductDetail(mPresenter.readUserToken(), productId, attributeId, variantId,true);
        mPresenter.getCouponInfo(mPresenter.readUserToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        setGABasics(mPresenter.readUserToken(), "ProductDetailActivity", mPresenter.readUserFBAppId());
        TanTan.getDefaultInstance(this).reportCommonEvent(new TanTanParamBean("view", "01"), new EventParamBean(mPresenter.readUserEmail(), "product_detail_page", "3001"));
        // Banner autoplay runs only while the screen is in front; onPause stops it.
        mDetailProductBanner.startAutoPlay();
        LogUtil.i("readBagQuantity:" + mPresenter.readBagQuantity());
        if (mPresenter.readBagQuantity() == 0) {
            detail_product_bag_num_relative.setVisibility(View.GONE);

        } else {
            detail_product_bag_num_relative.setVisibility(View.VISIBLE);
            mDetailProductBagNum.setText(String.valueOf(mPresenter.readBagQuantity()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDetailProductBanner.stopAutoPlay();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_product_detail_new;
    }

    /**
     * One handler for all bound click targets; the overlay-based screens are started with request
     * code 200 so onActivityResult can fade the overlay out when they return RESULT_OK.
     */
    @OnClick({R.id.back_btn, R.id.wish_btn, R.id.share_btn, R.id.detail_product_size_guide_tv,
            R.id.detail_product_shipping_web_re, R.id.detail_product_desc_web_rela, R.id.detail_product_review_total_number,
            R.id.detail_product_rating_linear, R.id.detail_product_more_review_tv_re, R.id.detail_product_in_tv,
             R.id.detail_product_de_tv, R.id.detail_product_bag_image, R.id.detail_product_add_tv, R.id.detail_product_kefu_image,
            R.id.detail_product_shipping_web_btn, R.id.detail_product_return_web_btn, R.id.coupon_signal_relative,R.id.after_pay,
            2131231215})
    public void onViewClicked(View v) {
        Bundle bundle;
        Intent intent;
        switch (v.getId()) {
            // Opens the support page with the after-pay urls; they are null when the after-pay
            // flag was not 1.
            case R.id.after_pay:
                bundle = new Bundle();
                bundle.putString("s_link",afterPayUrl);
                bundle.putString("s_title",getString(R.string.after_pay));
                bundle.putString("afterPay_FAQ", afterPayQaUrl);
                openActivity(SupportDetailActivity.class,bundle);
                setGACommon("App_ProductDetail","Click","btnAfterpayDetail",false);
                break;
            // Closes the screen before recording the return event.
            case R.id.back_btn:
                finish();
                setRecordReturn("Header", "ProductDetail_Return");
                break;
            case R.id.share_btn:
                showShare();
                break;
            // Without a token the login screen opens with "l_o_r" = "0" and "type" = 1, and
            // this.bundle also keeps the "l_o_r" value for the review screen. With a token,
            // isWishlist chooses between cancel and add; position -1 marks that no list row is
            // involved.
            case R.id.wish_btn:
                setRecordReturn("Product Detail", "product_wishlist");
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    this.bundle.putString("l_o_r", "0");
                    intent = new Intent(this, LoginNewActivity.class);
                    intent.putExtra("l_o_r", "0");
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    showDialogLoading();
                    if (isWishlist) {
                        mPresenter.addOrCancelWish(mPresenter.readUserToken(), productId, false, -1);
                    } else {
                        mPresenter.addOrCancelWish(mPresenter.readUserToken(), productId, true, -1);
                        try {
                            setBranchEventProductRelated(this, BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST, Double.parseDouble(ga_price),name,1.0, webViewDetail, sku, "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Opens the description as a bottom sheet screen of type 2 only when a description was
            // loaded; showAnimation dims the page behind it.
            case R.id.detail_product_desc_web_rela:
                setGACommon("Product Detail","Click","btnDescription",false);
                if (!TextUtils.isEmpty(webViewDetail)){
                    intent = new Intent(this, WebViewDialogStyleActivity.class);
                    bundle = new Bundle();
                    bundle.putString("url", webViewDetail);
                    bundle.putString("title", getString(R.string.product_detail));
                    bundle.putInt("type", 2);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 200);
                    overridePendingTransition(R.anim.bottom_activity_in,R.anim.bottom_activity_out);
                    showAnimation();
                }
                break;
            // Toggles the shipping and return panel, using its enabled flag as the open state and
            // swapping the row icon between the plus and minus drawables.
            case R.id.detail_product_shipping_web_re:
                setGACommon("Product Detail","Click","btnShipping",false);
                if (detail_product_shipping_and_return.isEnabled()) {
                    detail_product_shipping_and_return.setEnabled(false);
                    detail_product_shipping_and_return.setVisibility(View.GONE);
                    detail_product_shipping_web_img.setBackground(getDrawable(R.drawable.icon_detail_add));
                } else {
                    detail_product_shipping_and_return.setEnabled(true);
                    detail_product_shipping_and_return.setVisibility(View.VISIBLE);
                    detail_product_shipping_web_img.setBackground(getDrawable(R.drawable.icon_detail_reduce));
                }
                break;
            // Opens the LiveChat window in group "4" with the stored nickname and email as visitor
            // details.
            case R.id.detail_product_kefu_image:
                setGACommon("Product Detail","Click","btnCustomerService",false);
                intent = new Intent(this, ChatWindowActivity.class);
                intent.putExtra(ChatWindowActivity.KEY_GROUP_ID, "4"); // add group ID to specific group
                intent.putExtra(ChatWindowActivity.KEY_LICENCE_NUMBER, "YOUR_LIVECHAT_LICENCE_NUMBER"); // add your license number
                intent.putExtra(ChatWindowActivity.KEY_VISITOR_NAME, mPresenter.readNickName()); // add visitor name
                intent.putExtra(ChatWindowActivity.KEY_VISITOR_EMAIL, mPresenter.readUserEmail()); // add visitor e-mail
                intent.putExtra("myParam", "Android Rules!"); // add pre chat parameters
                startActivity(intent);
                break;
            // Shipping page in the bottom sheet screen, type 0; the return page uses type 1 and
            // the description type 2.
            case R.id.detail_product_shipping_web_btn:
                if (!TextUtils.isEmpty(shippingInfo)) {
                    intent = new Intent(this, WebViewDialogStyleActivity.class);
                    bundle = new Bundle();
                    bundle.putString("url", shippingInfo);
                    bundle.putString("title", getString(R.string.shipping_uppper));
                    bundle.putInt("type", 0);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 200);
                    overridePendingTransition(R.anim.bottom_activity_in,R.anim.bottom_activity_out);
                    showAnimation();
                }
                break;
            case R.id.detail_product_return_web_btn:
                if (!TextUtils.isEmpty(returnInfo)) {
                    intent = new Intent(this, WebViewDialogStyleActivity.class);
                    bundle = new Bundle();
                    bundle.putString("url", returnInfo);
                    bundle.putString("title", getString(R.string.return_policy));
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 200);
                    overridePendingTransition(R.anim.bottom_activity_in,R.anim.bottom_activity_out);
                    showAnimation();
                }
                break;

            // Quantity only grows on "in" and never goes below 1 on "de": at 1 a decrease does
            // nothing, at 3 it becomes 2.
            case R.id.detail_product_in_tv:
                quantity = quantity + 1;
                mDetailProductNumTv.setText(String.valueOf(quantity));
                break;
            case R.id.detail_product_de_tv:
                if (quantity > 1) {
                    quantity = quantity - 1;
                    mDetailProductNumTv.setText(String.valueOf(quantity));
                }
                break;
            // The more-reviews row and the rating row both open the review screen with
            // this.bundle, which may still carry "l_o_r" from the wish button.
            case R.id.detail_product_more_review_tv_re:
            case R.id.detail_product_rating_linear:
                this.bundle.putString("p_id", productId);
                this.bundle.putString("ab_id", attributeId);
                this.bundle.putString("p_name", name);
                this.bundle.putString("p_url", url);
                intent = new Intent(this, ProductReviewActivity.class);
                intent.putExtras(this.bundle);
                startActivityForResult(intent, 200);
                overridePendingTransition(R.anim.bottom_activity_in,R.anim.bottom_activity_out);
                showAnimation();
                setRecordReturn("Product Detail", "poduct_review");
                break;
            // Add button: with no size chosen it shows the size prompt and scrolls to 300 dp below
            // the price; otherwise isBag decides between adding to the bag and subscribing to the
            // restock.
            case R.id.detail_product_add_tv:
                if (need_hide) {
                    return;
                }
                if (TextUtils.isEmpty(size)) {
                    product_detail_size_signal.setVisibility(View.VISIBLE);
                    mDetailProductContent.scrollTo(0, mDetailProductNewTv.getTop() + DensityUtil.dip2px(this, 300));
                    return;
                }
                // "bag_refresh" is posted as a plain string event before the cart request is sent.
                if (isBag) {
                    EventBus.getDefault().post("bag_refresh");
                    setRecordReturn("Product Detail", "product_add_bag");

                    // Nothing is sent when id, name, category and price are all empty; any one of
                    // them being set lets the request through.
                    if (TextUtils.isEmpty(id_product) && TextUtils.isEmpty(name) && TextUtils.isEmpty(category) && TextUtils.isEmpty(ga_price)) {
                        return;
                    }
                    showDialogLoading();


                    // Adds quantity of the selected color and size id with the "up" operation; the
                    // result comes back in cartAdd, which ends the dialog loading.
                    mPresenter.modifyCart(mPresenter.readUserToken(), mPresenter.readUserCartId(), quantity, type, productId, color, size, attributeId);
                    AdjustEvent adjustEvent = new AdjustEvent("6rqydu");
                    adjustEvent.addPartnerParameter("fb_content_type", "product");
                    adjustEvent.addPartnerParameter("item_id", sku);

                    // Attaches the Shopify id whose sku matches the selected sku, ignoring case,
                    // and stops at the first match.
                    if (shopifyIdBeans != null && !shopifyIdBeans.isEmpty() && !TextUtils.isEmpty(sku)) {
                        for (ShopifyIdParentBean.ShopifyIdBean bean : shopifyIdBeans) {
                            if (bean.getProductSku().equalsIgnoreCase(sku)) {
                                adjustEvent.addPartnerParameter("shopify_id", bean.getConcatResult());
                                break;
                            }
                        }
                    }
                    adjustEvent.addPartnerParameter("fb_currency", "USD");
                    Adjust.trackEvent(adjustEvent);
                    try {

                        // Branch, Facebook and Button tracking share one try, so a price that
                        // fails to parse skips all three. Branch gets the chosen quantity and a
                        // "color/size" label such as "Black/M".
                        setBranchEventProductRelated(this, BRANCH_STANDARD_EVENT.ADD_TO_CART, Double.parseDouble(ga_price), name, Double.parseDouble(quantity + ""), webViewDetail, sku, colorName + "/" + sizeName);

                        Bundle params = new Bundle();
                        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
                        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, sku);
                        facebookEvents(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, Double.parseDouble(ga_price), params);
                        ButtonProduct product = new ButtonProduct();
                        List<String> categories = new ArrayList<String>();
                        categories.add(category);
                        Map<String, String> attributes = new HashMap<String, String>();
                        attributes.put(size, color);
                        product.setId(productId);
                        product.setCategories(categories);
                        product.setName(name);
                        product.setCurrency("USD");
                        // Same price conversion as the product view: "12.99" becomes 1299.
                        product.setValue(Integer.parseInt(ga_price.toString().replace(".", "")));
                        product.setQuantity(1);
                        product.setUrl(shareLink);
                        product.setAttributes(attributes);
                        ButtonMerchant.activity().productAddedToCart(product);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Out of stock and not yet subscribed: without a token the login screen opens,
                    // otherwise a one-item restock subscription for this product and sku is sent.
                    // When already subscribed the button does nothing.
                    if (!isSubscribe) {
                        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                            intent = new Intent(this, LoginNewActivity.class);
                            intent.putExtra("l_o_r", "0");
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else {
                            showDialogLoading();
                            ProductSubscribeUtilParentBean bean = new ProductSubscribeUtilParentBean();
                            bean.setToken(mPresenter.readUserToken());
                            List<ProductSubscribeUtilParentBean.ProductSubscribeUtilBean> beans = new ArrayList<>();
                            ProductSubscribeUtilParentBean.ProductSubscribeUtilBean productSubscribeUtilBean = new ProductSubscribeUtilParentBean.ProductSubscribeUtilBean();
                            productSubscribeUtilBean.setProductId(productId);
                            productSubscribeUtilBean.setProductSku(sku);
                            beans.add(productSubscribeUtilBean);
                            bean.setProductInfoList(beans);

                            mPresenter.subscribeSku(mPresenter.readUserToken(), bean, sku);

                        }
                    }
                }
                break;
            // Opened from the bag's add flow, it posts BagAddItemFinishBean and closes; opened
            // from the bag, it just closes; otherwise it opens the bag screen.
            case R.id.detail_product_bag_image:
                if (isBagAddFrom){
                    EventBus.getDefault().post(new BagAddItemFinishBean());
                    finish();
                } else if (isBagFrom){
                    finish();
                }else {
                    openActivity(BagReactActivity.class);
                    setRecordReturn("Product Detail", "product_bag");
                    setBranchEventCustom(this,"Details_To_Bag");
                }
                break;
            // The new dialog needs the first table plus the second or third; any other non-empty
            // combination uses the old dialog; with no tables a toast appears.
            case R.id.detail_product_size_guide_tv:
                setGACommon("Product Detail","Click","btnSize",false);
                if (size_guide != null && size_guide.getSizeguide_list1() != null && size_guide.getSizeguide_list1().size() != 0 && ((size_guide.getSizeguide_list2() != null && size_guide.getSizeguide_list2().size() != 0) || (size_guide.getSizeguide_list3() != null && size_guide.getSizeguide_list3().size() != 0))) {
                    SizeDialogNew sdn = new SizeDialogNew();
                    sdn.setSizeList(size_guide);
                    sdn.show(getSupportFragmentManager(), "SizeDialog");
                } else if (size_guide != null && ((size_guide.getSizeguide_list1() != null && size_guide.getSizeguide_list1().size() != 0) || (size_guide.getSizeguide_list2() != null && size_guide.getSizeguide_list2().size() != 0) || (size_guide.getSizeguide_list3() != null && size_guide.getSizeguide_list3().size() != 0))) {
                    SizeDialog dialog = new SizeDialog();
                    dialog.setSizeList(size_guide);
                    dialog.show(getSupportFragmentManager(), "SizeDialog");
                } else {
                    ToastUtil.showNormal_custom_time(this, getString(R.string.product_size_guide), 2);
                }
                break;
            // The coupon row needs login; when logged in it opens the coupon list screen only if
            // the list is non-empty.
            case R.id.coupon_signal_relative:
                setGACommon("App_ProductDetail","Click","Campaign_"+coupon_signal.getText().toString(),false);

                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    intent = new Intent(this, LoginNewActivity.class);
                    intent.putExtra("l_o_r", "0");
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }else {
                    if (productDetailCouponInfoBeans!=null && !productDetailCouponInfoBeans.isEmpty()){
                        intent = new Intent(this, ProductCouponDialogActivity.class);
                        bundle = new Bundle();
                        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) productDetailCouponInfoBeans);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,200);
                        overridePendingTransition(R.anim.bottom_activity_in,R.anim.bottom_activity_out);
                        showAnimation();
                    }
                }
                break;
        }
    }

    /**
     * Sets the banner height from DensityUtil before loading images; a tap opens the image viewer
     * at the tapped index with the whole image list.
     */
    private void setBannerData(List<String> imageUrl) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDetailProductBanner.getLayoutParams();
        layoutParams.height = (int) DensityUtil.setProductBannerHeight(this);
        mDetailProductBanner.setLayoutParams(layoutParams);
        mDetailProductBanner.setImages(imageUrl);
        mDetailProductBanner.setOnBannerListener(i -> {

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ig_array", (ArrayList<String>) imageUrl);
            bundle.putInt("pos", i);
            openActivity(ShowReviewImageActivity.class, bundle);
        });
        mDetailProductBanner.start();
    }

    /**
     * Draws name, prices, description and wishlist icons. On a refresh only the wishlist icons are
     * updated.
     */
    private void setProductDetailInfo(ProductDetailBean productDetailBean, boolean isReview) {

        // Page load time is reported once, measured from the App's pageStartTime, and the flag is
        // then cleared so later loads skip it.
        if (pageMonitor) {
            setGAPageMonitor("Page loading speed",System.currentTimeMillis() - App.getInstance().pageStartTime,"Product Detail","Product Detail_"+productDetailBean.getName());
            pageMonitor = false;
        }

        if (productDetailBean.isWishlist()) {
            mDetailProductCollectionImg.setImageResource(R.drawable.ic_detail_wishlist_checked);
            wish_btn.setBackgroundResource(R.mipmap.ic_detail_wish_checked_new);
        } else {
            mDetailProductCollectionImg.setImageResource(R.drawable.ic_detail_wishlist_check);
            wish_btn.setBackgroundResource(R.mipmap.ic_detail_wish_ring);
        }
        if (isReview) {
            return;
        }
        shareLink = productDetailBean.getShare_link();
        isWishlist = productDetailBean.isWishlist();
        mDetailProductNameTv.setText(productDetailBean.getName());
        mDetailProductNewTv.setText(productDetailBean.getNew_price());

        // Old price is shown with a strike-through only when it differs from the new price; equal
        // prices leave the old price view untouched.
        if (!TextUtils.equals(productDetailBean.getNew_price(), productDetailBean.getOld_price())) {
            mDetailProductNewTv.setTextColor(getResources().getColor(R.color.colorMainTextBlack));
            mDetailProductOldTv.setText(productDetailBean.getOld_price());
            mDetailProductOldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // Wraps the description in a div using the bundled regular font asset before loading it
        // into the WebView.
        webViewDetail = productDetailBean.getDescription();
        detail_product_desc_web.setEnabled(true);
        webView.setBackgroundColor(getResources().getColor(R.color.colorFAFAFA));
        webView.loadDataWithBaseURL(null, "<style> @font-face {     font-family: \"FontName\";     src: url('file:///android_asset/fonts/Muli-Regular.ttf') format('truetype'); } div{  font-family: \"FontName\"; }</style>" +
                "<body><div>" + webViewDetail + "</div></body>", "text/html", "utf-8", null);
        // The WebView is disabled, and the shipping panel starts collapsed because its enabled
        // flag is its open state.
        webView.setEnabled(false);
        detail_product_shipping_and_return.setEnabled(false);
    }

    /**
     * Shows the review total and rating and lists one bean; a null bean shows "(0)" and leaves the
     * list as it was.
     */
    private void setReviewList(CommentNewBean bean) {
        review_sum.setVisibility(View.VISIBLE);
        if (bean == null) {
            review_sum.setText("(0)");
            return;
        }

        review_sum.setText("(" + bean.getComments() + ")");
        detail_product_review_total_number.setText("(" + bean.getComments() + ")");
        mDetailProductRating.setStarCount(5);
        mDetailProductRating.setStar(bean.getProductRating());
        List<CommentNewBean> listData = new ArrayList<>();
        listData.add(bean);

        // A fresh adapter is built on every review result, so the like listener always works on
        // the current list.
        adapter = new ProductReviewAdapter();
        adapter.setNeed_bubble();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {

                switch (view.getId()) {
                    case R.id.support_linear:
                        setGACommon("App_ProductDetail","Click","btnLikeReview",false);
                        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                            Intent intent = new Intent(ProductDetailActivity.this, LoginNewActivity.class);
                            intent.putExtra("l_o_r", "0");
                            intent.putExtra("type", 1);
                            ProductDetailActivity.this.startActivity(intent);
                        } else {
                            CommentNewBean bean = (CommentNewBean) adapter1.getData().get(position);
                            // canClick blocks repeated taps until setProductReviewSupport restores
                            // it; a liked review (status 1) sends "0" to unlike, anything else
                            // sends "1" to like.
                            if (bean.isCanClick()) {
                                if (bean.getLikeCount() >= 0) {
                                    showDialogLoading();
                                    bean.setCanClick(false);
                                    if (bean.getLikeStatus() == 1) {
                                        mPresenter.setReviewSupport(bean.getId() + "", "0", mPresenter.readUserToken(), position);
                                    } else {
                                        mPresenter.setReviewSupport(bean.getId() + "", "1", mPresenter.readUserToken(), position);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });
        mDetailProductReviewListView.setAdapter(adapter);
        // A zero change duration stops the like update from flashing when setData replaces the
        // item.
        mDetailProductReviewListView.getItemAnimator().setChangeDuration(0);
        adapter.addData(listData);
    }

    private HoriListAdapter recommendProductsListAdapter;

    /**
     * setNewData replaces, so each recommendation response refills the row rather than adding to it.
     */
    private void setRecommendProductsList(List<ProductDetailBean.RecommendProductsBean> recommendBean) {
        // setNewData replaces the list, so each result shows only the latest recommendations.
        recommendProductsListAdapter.setNewData(recommendBean);
    }

    /**
     * Builds the color tags for every color and the size tags for the default color, then selects
     * the default color and, for a single "one size" product, its size; without a default color or
     * any colors it returns with nothing built.
     */
    private void setColorAndSizeList(ProductDetailBean bean) {
        List<ProductDetailBean.AttributesBean> colorList = new ArrayList<>();
        List<ProductDetailBean.AttributesBean> sizeList = new ArrayList<>();
        productColors.addAll(bean.getProduct_attribute_colors());
        // A missing default color falls back to the first color.
        if (TextUtils.isEmpty(bean.getDefault_color())) {
            if (bean.getProduct_attribute_colors() != null && !bean.getProduct_attribute_colors().isEmpty()) {
                bean.setDefault_color(bean.getProduct_attribute_colors().get(0).getId_color());
            } else {
                return;
            }
        }
        String name = "";
        // Default size becomes the first size of the default color, and name keeps that size's
        // label to test for "one size" below.
        for (ProductDetailBean.ProductColors productColors : bean.getProduct_attribute_colors()) {
            if (productColors.getId_color().equals(bean.getDefault_color())) {
                bean.setDefault_size(productColors.getAttributes().get(0).getId_size());
                name = productColors.getAttributes().get(0).getSize();

            }
        }
        // Each color becomes a tag bean with its image, name and id; the first color's image is
        // stored for the bag animation.
        for (int i = 0, size = bean.getProduct_attribute_colors().size(); i < size; i++) {
            ProductDetailBean.AttributesBean attributesColorBean = new ProductDetailBean.AttributesBean();
            attributesColorBean.setColor_image_url(bean.getProduct_attribute_colors().get(i).getColor_image_url());
            attributesColorBean.setColor(bean.getProduct_attribute_colors().get(i).getName());
            attributesColorBean.setId_color(bean.getProduct_attribute_colors().get(i).getId_color());
            colorList.add(attributesColorBean);

            if (i == 0) {
                color_image_url = bean.getProduct_attribute_colors().get(i).getColor_image_url();
            }
        }

        // Size tags come only from the default color's attributes, copying size label, id and
        // stock.
        if (bean.getProduct_attribute_colors() != null && bean.getProduct_attribute_colors().size() > 0) {
            for (int i = 0; i < bean.getProduct_attribute_colors().size(); i++) {
                if (bean.getDefault_color().equals(bean.getProduct_attribute_colors().get(i).getId_color())) {
                    if (bean.getProduct_attribute_colors().size() > 0) {
                        for (int j = 0, size = bean.getProduct_attribute_colors().get(i).getAttributes().size(); j < size; j++) {
                            ProductDetailBean.AttributesBean attributesBean = new ProductDetailBean.AttributesBean();
                            attributesBean.setSize(bean.getProduct_attribute_colors().get(i).getAttributes().get(j).getSize());
                            attributesBean.setId_size(bean.getProduct_attribute_colors().get(i).getAttributes().get(j).getId_size());
                            attributesBean.setQty(bean.getProduct_attribute_colors().get(i).getAttributes().get(j).getQty());
                            sizeList.add(attributesBean);
                        }
                    }
                }

            }
        }

        ColorTagAdapter colorTagAdapter = new ColorTagAdapter(colorList);
        mDetailProductColorTag.setAdapter(colorTagAdapter);
        colorTagAdapter.setPosition(bean.getDefault_color());

        SizeTagAdapter sizeTagAdapter = new SizeTagAdapter(sizeList);
        // Only a "one size" product (any letter case) gets its size preselected; for others size
        // stays empty so the user must pick one.
        if (name.equalsIgnoreCase("one size")) {
            sizeTagAdapter.setPosition(bean.getDefault_size());
            if (sizeList.size() > 0) {
                for (int k = 0; k < sizeList.size(); k++) {
                    if (bean.getDefault_size().equals(sizeList.get(k).getId_size())) {
                        mDetailProductSizeTv.setText(sizeList.get(k).getSize());
                        size = sizeList.get(k).getId_size();

                        sizeName = sizeList.get(k).getSize();
                    }
                }

            }
        }
        mDetailProductSizeTag.setAdapter(sizeTagAdapter);

        // The color label, id and name come from the tag matching the default color.
        if (colorList.size() > 0) {
            for (int k = 0; k < colorList.size(); k++) {
                if (bean.getDefault_color().equals(colorList.get(k).getId_color())) {
                    mDetailProductColorTv.setText(colorList.get(k).getColor());
                    color = colorList.get(k).getId_color();

                    colorName = colorList.get(k).getColor();
                }
            }
        }

        // Sets sku and the bottom button mode from the selection made above.
        setBottomBtn();

        // Color click: marks the color by id, stores its image, refills the size tags with that
        // color's sizes and recomputes the button. The selected size id is kept, so a size missing
        // from the new color makes setBottomBtn leave sku and stock unchanged.
        colorTagAdapter.setOnItemClickListener((adapter1, view, position) -> {

            ProductDetailBean.AttributesBean bean12 = (ProductDetailBean.AttributesBean) adapter1.getItem(position);
            colorTagAdapter.setPosition(bean12.getId_color());
            color_image_url = bean12.getColor_image_url();

            mDetailProductColorTv.setText(colorList.get(position).getColor());

            // sizeList is cleared and refilled before setNewData, so the size click handler reads
            // positions from the new list.
            sizeList.clear();

            for (int j1 = 0, size = bean.getProduct_attribute_colors().size(); j1 < size; j1++) {
                if (bean12.getId_color().equals(bean.getProduct_attribute_colors().get(j1).getId_color())) {
                    for (int k = 0, size1 = bean.getProduct_attribute_colors().get(j1).getAttributes().size(); k < size1; k++) {
                        sizeList.add(bean.getProduct_attribute_colors().get(j1).getAttributes().get(k));
                    }
                }
            }
            color = colorList.get(position).getId_color();

            colorName = colorList.get(position).getColor();

            sizeTagAdapter.setNewData(sizeList);
            setRecordReturn("Product Detail", "Choose color");
            setBottomBtn();
        });

        // Size click: marks the size by id and refills the color tags with the attributes listed
        // for that size, so only colors offered in this size remain.
        sizeTagAdapter.setOnItemClickListener((adapter12, view, position) -> {
            ProductDetailBean.AttributesBean bean1 = (ProductDetailBean.AttributesBean) adapter12.getItem(position);
            sizeTagAdapter.setPosition(bean1.getId_size());
            mDetailProductSizeTv.setText(sizeList.get(position).getSize());
            // colorList is cleared and refilled, so later color clicks index into the filtered
            // list.
            colorList.clear();

            for (int j = 0, size = bean.getProduct_attribute_sizes().size(); j < size; j++) {
                if (bean1.getId_size().equals(bean.getProduct_attribute_sizes().get(j).getId_size())) {
                    for (int k = 0, size1 = bean.getProduct_attribute_sizes().get(j).getAttributes().size(); k < size1; k++) {
                        colorList.add(bean.getProduct_attribute_sizes().get(j).getAttributes().get(k));
                    }
                }
            }

            // Size id and label are read from sizeList by the clicked position, then setBottomBtn
            // recomputes sku and stock and the size prompt is hidden.
            size = sizeList.get(position).getId_size();

            sizeName = sizeList.get(position).getSize();
            colorTagAdapter.setNewData(colorList);
            setRecordReturn("Product Detail", "Choose size");
            setBottomBtn();
            product_detail_size_signal.setVisibility(View.GONE);
        });
    }

    /**
     * banner
     */
    private void initBanner() {
        // Indicator size and margin in dp, circle indicators centered, images loaded through
        // BannerImageLoader, five seconds between slides.
        mDetailProductBanner.setBannerStyle(DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 35));
        mDetailProductBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mDetailProductBanner.setIndicatorGravity(BannerConfig.CENTER);
        mDetailProductBanner.setImageLoader(new BannerImageLoader());
        mDetailProductBanner.setDelayTime(5000);
    }

    /**
     * RecyclerView
     */
    private void initAllListView() {
        // Reviews scroll vertically and recommendations horizontally; the recommendation row
        // reports an impression for each item as it attaches.
        mDetailProductReviewListView.setLayoutManager(new LinearLayoutManager(this));
        mDetailProductLinkListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDetailProductLinkListView.setHasFixedSize(true);
        recommendProductsListAdapter = new HoriListAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);

                // Header rows are subtracted to get the data index; a negative index means a
                // header and is skipped.
                int position = holder.getLayoutPosition() - recommendProductsListAdapter.getHeaderLayoutCount();
                if (position < 0) {
                    return;
                }
                // Only beans that are not marked over are reported, with the dollar sign removed
                // from the price ("$19.99" becomes "19.99") and a 1-based position.
                ProductDetailBean.RecommendProductsBean  bean = recommendProductsListAdapter.getItem(position);
                if (bean != null && !bean.isOver())
                try {
                    setGAProductShow(bean.getId_product(),bean.getName(),"category",
                            "variant",bean.getNewprice().replace("$",""), position+1,
                            "ProductDetail_YouMayAlsoLike","ECO_App_ProductDetail_"+bean.getName(),"Product_"+bean.getName());
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        };
        mDetailProductLinkListView.setAdapter(recommendProductsListAdapter);

        // Opens another instance of this screen for the clicked product, passing categoryId when
        // present.
        recommendProductsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductDetailBean.RecommendProductsBean bean = (ProductDetailBean.RecommendProductsBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            if (bean != null) {
                bundle.putString("p_id", bean.getId_product());
                if (!TextUtils.isEmpty(categoryId)) {
                    bundle.putString("categoryId", categoryId);
                }
                openActivity(ProductDetailActivity.class, bundle);
            }
            // A null bean makes the tracking calls throw inside the try, so the failure is only
            // printed.
            try {
                setGAProductClick(bean.getId_product(),bean.getName(), "category",
                        "variant",bean.getNewprice().replace("$",""), 1,
                        position+1,"ProductDetail_YouMayAlsoLike",
                        "ECO_App_ProductDetail_"+bean.getName(),"Product_"+bean.getName());
                setGAProductClick_New(bean.getId_product(),bean.getName(),"category",
                        "variant",bean.getNewprice().replace("$",""), position + 1,
                        "ProductDetail_YouMayAlsoLike","App_ProductDetail_"+bean.getName(),
                                "Product_"+bean.getName());
            } catch (Exception e){
                e.printStackTrace();
            }
        });


        // Color and size tags wrap into rows from the start edge.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mDetailProductColorTag.setLayoutManager(layoutManager);

        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this);
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        mDetailProductSizeTag.setLayoutManager(layoutManager1);

    }

    /**
     * Color tag list; pos holds the selected color id, not an index, and a tag is drawn checked
     * when its id equals it.
     */
    private static class ColorTagAdapter extends BaseQuickAdapter<ProductDetailBean.AttributesBean, BaseViewHolder> {

        private String pos;
        private String size;

        ColorTagAdapter(List<ProductDetailBean.AttributesBean> list) {
            super(R.layout.layout_item_detail_color_tag, list);
        }

        /**
         * Stores the selected id and redraws every tag so the old selection loses its checked
         * background.
         */
        public void setPosition(String pos) {
            this.pos = pos;
            notifyDataSetChanged();

        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailBean.AttributesBean item) {
            ImageView imageView = helper.getView(R.id.item_detail_color_tag);
            ImageLoader.load(mContext,item.getColor_image_url(),imageView);

            if (item.getId_color().equals(pos)) {
                helper.setBackgroundRes(R.id.item_detail_color_tag, R.drawable.stroke_detail_filter_circle_tag_checked);
            } else {
                helper.setBackgroundRes(R.id.item_detail_color_tag, R.drawable.stroke_detail_filter_circle_tag_check);
            }
        }
    }

    /**
     * Size tag list; pos holds the selected size id, not an index.
     */
    private static class SizeTagAdapter extends BaseQuickAdapter<ProductDetailBean.AttributesBean, BaseViewHolder> {

        private String pos;

        SizeTagAdapter(List<ProductDetailBean.AttributesBean> list) {
            super(R.layout.layout_item_detail_size_tag, list);
        }

        public void setPosition(String pos) {
            this.pos = pos;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailBean.AttributesBean item) {

            // "one size" in any letter case is shortened to "OS" on the tag.
            if (item.getSize().equalsIgnoreCase("one size")) {
                helper.setText(R.id.item_detail_size_tag, "OS");
            } else {
                helper.setText(R.id.item_detail_size_tag, item.getSize());
            }

            TextView textView = helper.getView(R.id.item_detail_size_tag);

            // The selected size is drawn bold and black, and the others regular and gray.
            if (item.getId_size().equals(pos)) {

                // Stock picks the background: a numeric quantity above 0 gets the normal style,
                // while an empty quantity or 0 gets the "_new" style.
                if (!TextUtils.isEmpty(item.getQty()) && Integer.valueOf(item.getQty()) > 0) {
                    helper.setBackgroundRes(R.id.item_detail_size_tag, R.drawable.stroke_detail_filter_circle_tag_checked);
                }else {
                    helper.setBackgroundRes(R.id.item_detail_size_tag, R.drawable.stroke_detail_filter_circle_tag_checked_new);
                }

                textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                textView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Muli-Bold.ttf"));

            } else {
                if (!TextUtils.isEmpty(item.getQty()) && Integer.valueOf(item.getQty()) > 0) {
                    helper.setBackgroundRes(R.id.item_detail_size_tag, R.drawable.stroke_detail_filter_circle_tag_check);
                }else {
                    helper.setBackgroundRes(R.id.item_detail_size_tag, R.drawable.stroke_detail_filter_circle_tag_check_new);
                }

                textView.setTextColor(mContext.getResources().getColor(R.color.color333333));
                textView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Muli-Regular.ttf"));
            }
        }
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            hideAnimation();
            return;
        }
        // Other results go to the Facebook callback manager, and a successful image pick shares
        // the first picked image.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> selectList = ImagePickerUtil.ImageResult(data);
            shareToInstagram(selectList.get(0));
        }
    }

    /**
     * Builds an image send intent for the file, with a content uri from FileProvider; the
     * authority is the package name plus ".fileprovider", which must match the provider declared
     * in the manifest.
     */
    private Intent getShareIntent(String filePath) {
        // Create the new Intent using the 'Send' action.
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("image/*");
        // Create the URI from the media
        File media = new File(filePath);

        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", media));
        return share;
    }

    /**
     * Looks for Instagram targets for the image; with none found the system chooser opens,
     * otherwise the bottom dialog lists the found targets.
     */
    private void shareToInstagram(String path) {
        PackageManager pm = this.getPackageManager();
        List<ChooserIntentUtil.TargetInfo> appList = ChooserIntentUtil.getChooserIntent(pm, getShareIntent(path), "com.instagram.android");

        if (appList.isEmpty()) {
            shareToPhone(path);
        } else {

            BottomShareDialog2 dialog2 = new BottomShareDialog2();
            dialog2.setTargetInfos(appList);
            dialog2.show(getSupportFragmentManager(), "shareDialog");
        }

    }

    private void shareToPhone(String filePath) {
        Intent share = getShareIntent(filePath);
        this.startActivity(Intent.createChooser(share, "Share to"));
    }


    /**
     * Free memory
     */
    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and drops the WebView after clearing its child views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.removeAllViews();
            webView = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        finish();
    }

    /**
     * Runs the fly-to-bag sequence: shrink, then drop along a curve into the bag button, then
     * shake the bag.
     */
    public void addBagAnimation() {
        shapeScaleAnimation(newImageview());
    }

    /**
     * Adds a 300 dp circular image, centered horizontally, to the animation frame, loading the
     * selected color's image into it, and shows the frame.
     */
    public CircleImageView newImageview() {
        CircleImageView frameView = new CircleImageView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dip2px(getApplicationContext(), 300), DensityUtil.dip2px(getApplicationContext(), 300));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        frameView.setLayoutParams(params);
        animation_frame.addView(frameView);
        ImageLoader.load(this,color_image_url,frameView);
        animation_frame.setVisibility(View.VISIBLE);
        return frameView;
    }

    /**
     * Shrinks the image from full size to 0.4 over 500 ms, with alpha held at 1, then starts
     * dropAnimation when the set ends.
     */
    public void shapeScaleAnimation(CircleImageView view) {
        if (isDestroyed())
            return;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "ScaleX", 1f, 0.4f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "ScaleY", 1f, 0.4f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        set.play(scaleX).with(scaleY).with(alpha);
        set.setDuration(500);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dropAnimation(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Moves the image from the start point toward the bag button on a quadratic curve over 600 ms
     * while fading and shrinking it to nothing, then removes it and shakes the bag.
     */
    public void dropAnimation(CircleImageView view) {
        if (isDestroyed())
            return;
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        view.getLocationInWindow(startLoc);
        detail_product_bag_image.getLocationInWindow(endLoc);
        Point a = new Point();
        Point c = new Point();
        // The control point is 20 dp right of the origin at y 0; the same point is used as the
        // curve's start value.
        a.x = DensityUtil.dip2px(getApplicationContext(), 20);
        a.y = 0;
        // End point is the bag icon's window position minus the image's window position, giving
        // the offset that is fed to setX and setY.
        c.x = endLoc[0] - startLoc[0];
        c.y = endLoc[1] - startLoc[1];

        BizierEvaluator2 evaluator = new BizierEvaluator2(new Point(a.x, a.y));
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "ScaleX", 0.4f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "ScaleY", 0.4f, 0f);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, a, c);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point s = (Point) animation.getAnimatedValue();
                // Writes the evaluated point as the view's x and y within the animation frame on
                // each frame.
                view.setX(s.x);
                view.setY(s.y);
            }
        });
        set.play(valueAnimator).with(alpha).with(scaleX).with(scaleY);
        set.setDuration(600);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the frame and removes the image so repeated adds do not pile up views.
                animation_frame.setVisibility(View.GONE);
                animation_frame.removeView(view);
                shakeAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
    }


    /**
     * Shows the bubble and rocks the bag between -10 and 10 degrees about its center; 100 ms per
     * pass, reversed and repeated 5 times, makes six passes of about 600 ms, after which the
     * bubble is hidden.
     */
    public void shakeAnimation() {
        if (isDestroyed())
            return;
        ImageLoader.loadLocalRes(this,R.drawable.product_detail_bubble,bubble);
        bubble.setVisibility(View.VISIBLE);
        Animation rotateAnimation = new RotateAnimation(-10f, 10f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(100);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(5);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bubble.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnimation);
        detail_product_bag_framelayout.startAnimation(animationSet);

    }

    /**
     * Quadratic Bezier evaluator: B(t) = (1-t)²·start + 2t(1-t)·control + t²·end, for x and y
     * separately, cast to int.
     */
    public class BizierEvaluator2 implements TypeEvaluator<Point> {

        private Point controllPoint;

        public BizierEvaluator2(Point point) {
            controllPoint = point;
        }


        /**
         * With start and control at (40, 0) and end (200, 600), t = 0.5 gives x = 0.25·40 + 0.5·40
         * + 0.25·200 = 80 and y = 0.25·600 = 150.
         */
        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controllPoint.x + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controllPoint.y + t * t * endValue.y);
            return new Point(x, y);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponDialogEvent(CouponDialogEvent event) {
        if (event.getType() == 1) {
            CouponDialog couponDialog = new CouponDialog();
            couponDialog.showCommentDialog(ProductDetailActivity.this);
        }
    }

    /**
     * Tracks the share tap and opens the share sheet; the chosen channel arrives in onShare.
     */
    public void showShare() {
        setGACommon("Product Detail","Click","btnShare",false);
        try {
            setBranchEventProductRelated(this, BRANCH_STANDARD_EVENT.SHARE, Double.parseDouble(ga_price),name,1.0, "", sku, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        BottomShareDialog dialog = new BottomShareDialog();
        dialog.show(getSupportFragmentManager(), "BottomShareDialog");
        dialog.setOnShareClickListener(new BottomShareDialog.OnShareClickListener() {
            @Override
            public void onShare(int type) {
                setRecordReturn("Product Detail", "Send Share::{Share Method}");
                switch (type) {
                    // Facebook shares the product link only when the share dialog can show link
                    // content; the event is recorded either way.
                    case BottomShareDialog.FACEBOOK:
                        if (ShareDialog.canShow(ShareLinkContent.class)) {
                            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareLink)).build();
                            shareDialog.show(shareLinkContent);
                        }
                        setRecordReturn("Product Detail", "Send Share::{FACEBOOK}");
                        break;
                    case BottomShareDialog.INSTAGRAM:
                        // Instagram first asks for storage and camera permissions, then opens the
                        // image picker for one image; the pick returns through onActivityResult to
                        // shareToInstagram.
                        new RxPermissions(ProductDetailActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA).subscribe(granted -> {
                            if (granted) {
                                ImagePickerUtil.openMedia(ProductDetailActivity.this, 1, IMAGE_REQUEST_CODE);
                            }
                        });

                        setRecordReturn("Product Detail", "Send Share::{INSTAGRAM}");
                        break;
                    case BottomShareDialog.PINTEREST:
                        // Uses the first product image. images is null until the product detail
                        // has loaded, so nothing is shared until then or when the list is empty.
                        if (images != null && !images.isEmpty()) {
                            dialog.shareWith(BottomShareDialog.PINTEREST, shareLink, name, images.get(0).toString());
                        }
                        setRecordReturn("Product Detail", "Send Share::{PINTEREST}");
                        break;
                    case BottomShareDialog.MESSAGE:
                        // The message carries only the link, so a product without images still
                        // shares it.
                        if (images != null) {
                            dialog.shareWith(BottomShareDialog.MESSAGE, shareLink, name, images.isEmpty() ? "" : images.get(0).toString());
                        }
                        setRecordReturn("Product Detail", "Send Share::{MESSAGE}");
                        break;
                    case BottomShareDialog.CANCEL:
                        setRecordReturn("Product Detail", "Cancel");
                        break;
                }
            }
        });

    }

    /**
     * Coupons from setCouponInfo, handed to the coupon screen as a parcelable list.
     */
    List<ProductDetailCouponInfoParentBean.ProductDetailCouponInfoBean> productDetailCouponInfoBeans = new ArrayList<>();


    /**
     * Derives the bottom button mode from color and size ids: in stock shows add to bag, out of
     * stock shows subscribe, or subscribed when the sku is in the subscription list. It does
     * nothing before colors load.
     */
    public void setBottomBtn() {
        if (productColors == null || productColors.isEmpty()) {
            return;
        }
        // Defaults to in stock; without a matching color and size, sku keeps its previous value
        // and isBag stays true.
        isBag = true;
        isSubscribe = false;
        boolean needOverCirculation = true;
        for (ProductDetailBean.ProductColors productColors : productColors) {
            if (color.equals(productColors.getId_color())) {
                for (ProductDetailBean.AttributesBean attributesBean : productColors.getAttributes()) {
                    if (size.equals(attributesBean.getId_size())) {
                        // An empty quantity or the string "0" counts as out of stock; any other
                        // text counts as in stock.
                        if ((TextUtils.isEmpty(attributesBean.getQty())) || attributesBean.getQty().equals("0")) {
                            isBag = false;
                        }
                        sku = attributesBean.getSku();
                        needOverCirculation = false;
                        break;
                    }
                }
            }
            if (!needOverCirculation) {
                break;
            }
        }

        // Subscriptions only matter for an out-of-stock variant, matched by exact sku.
        if (!isBag) {
            for (ProductSubscribeInfoParentBean.ProductSubscribeInfoBean bean : productSubscribeInfoBeans) {
                if (sku.equals(bean.getProductSku())) {
                    isSubscribe = true;
                }
            }
        }

        // Add and subscribe use black, while the subscribed state uses gray; the add button click
        // still reads isBag and isSubscribe.
        if (isBag) {
            detail_product_add_tv.setText(getResources().getString(R.string.add_to_bag));
            detail_product_add_tv.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            if (isSubscribe) {
                detail_product_add_tv.setText("SUBSCRIBED");
                detail_product_add_tv.setBackgroundColor(Color.parseColor("#999999"));
            } else {
                detail_product_add_tv.setText("SUBSCRIBE FOR RESTOCKS");
                detail_product_add_tv.setBackgroundColor(Color.parseColor("#000000"));
            }
        }


    }


    /**
     * Builds a Salesforce pre-chat form with required first name, last name, email and subject
     * fields mapped to transcript fields, plus a read-only site field.
     */
    public void showSaleForce() {

        PreChatTextInputField firstName = new PreChatTextInputField.Builder()
                .required(true)
                .mapToChatTranscriptFieldName("FirstName__c")
                .build("Please enter your first name", "First Name");


        PreChatTextInputField lastName = new PreChatTextInputField.Builder()
                .required(true)
                .mapToChatTranscriptFieldName("LastName__c")
                .build("Please enter your last name", "Last Name");


        PreChatTextInputField email = new PreChatTextInputField.Builder()
                .required(true)
                .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .mapToChatTranscriptFieldName("Email__c")
                .build("Please enter your email", "Email Address");


        PreChatTextInputField subject = new PreChatTextInputField.Builder()
                .required(true)
                .mapToChatTranscriptFieldName("Subject__c")
                .build("Case Subject", "Subject");


        // Site is fixed to "App" and can't be edited.
        PreChatTextInputField site = new PreChatTextInputField.Builder()
                .readOnly(true)
                .mapToChatTranscriptFieldName("Site__c")
                .initialValue("App")
                .build("Site", "Site");


        ChatConfiguration.Builder chatConfigurationBuilder = new ChatConfiguration.
                Builder("YOUR_ORGANIZATION_ID", "YOUR_BUTTON_ID",
                "YOUR_DEPLOYMENT_ID", "d.la1-c1cs-hnd.salesforceliveagent.com");
        chatConfigurationBuilder.chatUserData(
                firstName,
                lastName,
                email,
                subject,
                site);


        final ChatConfiguration chatConfiguration = chatConfigurationBuilder.build();
        // Creates the chat client asynchronously on the App context; when it is ready the App's
        // session listeners are attached and the session is started from this screen.
        try {
            final Async<ChatUIClient> chatUI = ChatUI.configure(
                    ChatUIConfiguration.create(chatConfiguration))
                    .createClient(App.getInstance());
            chatUI.onResult(new Async.ResultHandler<ChatUIClient>() {
                @Override
                public void handleResult(@NonNull Async<?> operation, @NonNull ChatUIClient client) {
                    client.addSessionStateListener(((App) getApplication()).getSessionStateListener());
                    client.addSessionInfoListener(((App) getApplication()).getSessionInfoListener());

                    client.startChatSession(ProductDetailActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 系统返回键监听
     */
    @Override
    public void onBackPressed() {
        // When a fragment is on the back stack the overlay fades out before the normal back
        // handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            hideAnimation();
        }
        super.onBackPressed();
    }

    /**
     * Makes the overlay visible, fades it in over 500 ms and makes it clickable so taps don't
     * reach the page below.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        animator.setDuration(500);
        animator.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades the overlay out over 200 ms and sets it GONE only when the fade ends, so the fade
     * stays visible.
     */
    public void hideAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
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
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        AutoSizeCompat.autoConvertDensity(super.getResources(), 667, false);
        return super.getResources();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductWishEvent(ProductWishEvent event) {

        if (event.getProductId().equals(productId)) {
            if (event.isAdd()) {
                isWishlist = true;
                mDetailProductCollectionImg.setImageResource(R.drawable.ic_detail_wishlist_checked);
                wish_btn.setBackgroundResource(R.mipmap.ic_detail_wish_checked_new);
                Adjust.trackEvent(new AdjustEvent("jfmp3w"));
            } else {
                isWishlist = false;
                mDetailProductCollectionImg.setImageResource(R.drawable.ic_detail_wishlist_check);
                wish_btn.setBackgroundResource(R.mipmap.ic_detail_wish_ring);
            }
        }
    }
}
