package com.dravetra.dravetra.ui.detail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.core.bean.PdpJumpPathBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailSizeGuideResponse;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoResponse;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.bean.SizeGuideMeasureResponse;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.MyImageSpan;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.zhpan.bannerview.BannerViewPager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Product detail screen that acts on presenter callbacks. Size guide, bubble and measurement
 * responses are cached per SKC in sizeGuideMap, and the UI is rebuilt from the currently selected
 * SKC and sizes.
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View{
    @BindView
    ImageView ivShare;
    @BindView
    ImageView ivWish;
    @BindView
    FrameLayout detail_product_bag_framelayout;
    @BindView
    BannerViewPager bvSearch;
    @BindView
    RelativeLayout dialog_rela;
    @BindView
    LottieAnimationView lavView;
    @BindView
    LinearLayout llSimilar;
    @BindView
    RelativeLayout rlPdpPopup;
    @BindView
    ImageView bubble;
    @BindView
    FontTextView tvPdpPopupInfo;

    @BindView
    LinearLayout llSizeInfoTop;
    @BindView
    RecyclerView rvSizeGuideTop;
    @BindView
    TextView tvPreOrderTop;
    @BindView
    LinearLayout llPreOrderTop;
    @BindView
    View viewPreOrderTop;
    @BindView
    LinearLayout llSizeGuideBottom;
    @BindView
    RecyclerView rvSizeGuideInfoBottom;
    @BindView
    TextView tvPreOrderBottom;
    @BindView
    LinearLayout llPreOrderBottom;
    @BindView
    View viewPreOrderBottom;
    @BindView
    TextView tvSizeGuide;

    private String topSizeTitle;
    private String bottomSizeTitle;

    private String enterSource;
    private FloatingActionButton shareButton;
    private FloatingActionMenu shareMenu;
    private ShopLookBean shopLookBean;
    private boolean isShopLookFinish;
    private boolean isWishlist;
    private ProductDetailShopLookAdapter lookAdapter;
    private  ProductDetailRecommendAdapter recommandAdapter;

    private String productId = "";
    private String skcCode = "";

    private String topSizeName = "";
    private String bottomSizeName = "";

    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean showSkuInfo;
    private List<ProductDetailBean.SkuBean> topSkuList;
    private List<ProductDetailBean.SkuBean> bottomSkuList;
    private ProductDetailBean.SkuBean selectBottomSkuItem;

    private List<ProductSubscribeInfoResponse.ProductSubscribeInfoBean> productSubscribeInfoBeans = new ArrayList<>();
    private String shippingDetail="";
    private String ga_price;

    /**
     * Merged per-SKC state, so a guide, bubble or measure response that arrives first creates the
     * entry and later ones fill it in.
     */
    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();    // 缓存数据
    @Override
    public void setSkcByJumpPath(boolean isSuccess, PdpJumpPathBean pdpJumpPathBean) {
        // On failure or a null bean, skcCode stays as it was and no detail load starts.
        if (isSuccess && pdpJumpPathBean != null) {
            skcCode = pdpJumpPathBean.getSkcCode();
            mPresenter.loadProductDetail(mPresenter.readSavedSettingThirteen(), skcCode, productId, "", "", "", enterSource, mPresenter.readPictureVideoAbTestVariant());
        }
    }

    @Override
    public void setSubscribeResult(boolean isAlert,String skuCode,String msg) {
        cancelDialogLoading();
        if (isAlert) {
            // Records the subscription locally so setBottomBtn reflects it without reloading the
            // subscription list.
            ProductSubscribeInfoResponse.ProductSubscribeInfoBean productSubscribeInfoBean = new ProductSubscribeInfoResponse.ProductSubscribeInfoBean();
            productSubscribeInfoBean.setProductSku(skuCode);
            productSubscribeInfoBeans.add(productSubscribeInfoBean);
            setBottomBtn();
        } else {
            ToastUtil.showShortToast(this, msg, 2);
        }
    }

    @Override
    public void setSubscribeInfo(boolean isSuccess, ProductSubscribeInfoResponse productSubscribeInfoResponse) {
        // The list is cleared first, so a failed load leaves no stale subscriptions. The bottom
        // button is refreshed in both cases.
        productSubscribeInfoBeans.clear();
        if (isSuccess) {
            productSubscribeInfoBeans.addAll(productSubscribeInfoResponse.getList());
        }
        setBottomBtn();
    }

    @Override
    public void setTagData() {
        if (selectSkc != null && showSkuInfo != null) {
            setTagInfo(selectSkc.getTags(), showSkuInfo.getTitle());
        }
    }

    @Override
    public void setUserType(String type) {
    }

    @Override
    public void setV2ActivityRule(ActivityRuleSenceResponse activityRuleResponse) {
    }

    @Override
    public void setUserGroupType(boolean isGroupUser, boolean isVipUser) {
    }

    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer isPopup, Long serverTimestamp) {
        // Without a server time, no dialog is shown.
        if(serverTimestamp==null){
            return;
        }
        showChristmasDialog(detailBean,isPopup,serverTimestamp);
    }

    @Override
    public void setShippingDetail(String res) {
        cancelDialogLoading();
        shippingDetail=res;
    }

    @Override
    public void setShopLookResult(ShopLookBean shopLookBean) {
        isShopLookFinish = true;
        this.shopLookBean = shopLookBean;
        showMixMatchInfo(false);
    }

    @Override
    public void setSearchAssociative(List<HotSearchResponse.SearchBean> list) {
        if (bvSearch == null) {
            return;
        }
        // The hint text is used when the list is null or empty, so the banner is never given an
        // empty list.
        List<HotSearchResponse.SearchBean> searchList = new ArrayList<>();
        if (list != null && list.size() != 0) {
            searchList.addAll(list);
        } else {
            HotSearchResponse.SearchBean bean = new HotSearchResponse.SearchBean();
            bean.setHotWord(LanguageChangeManager.getInstance().translate("search_inputbox_typing"));
            searchList.add(bean);
        }
        bvSearch.A(searchList);
        if (searchList.size() < 2) {
            bvSearch.W();
        }
    }

    @Override
    public void setRecommendSizeResult(MeasurementListBean.RecommendSizeResultBean recommendSize) {
    }
    @Override
    public void setWishModify(boolean isFollow) {
        cancelDialogLoading();
        // Haptic feedback is given only when the item is followed, but the wish ids are refreshed
        // either way.
        if (isFollow) {
            vibrate(50);
        }
        lookAdapter.refreshWishIds();
        lookAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSizeGuide(String skcCode, ProductDetailSizeGuideResponse guideResponse, boolean isFinished) {
        cancelDialogLoading();
        boolean isShowSizeGuide = false;
        // The link is shown when at least one of the body, product or cup charts is present.
        if (guideResponse == null || (guideResponse.getBodySizeChart() == null && guideResponse.getProductSizeChart() == null && guideResponse.getCupSizeChart() == null)) {
            tvSizeGuide.setVisibility(View.GONE);
        } else {
            tvSizeGuide.setVisibility(View.VISIBLE);
            isShowSizeGuide = true;
        }

        ProductSizeGuideMapBean mapBean = sizeGuideMap.get(skcCode);
        if (mapBean == null) {
            mapBean = new ProductSizeGuideMapBean();
            mapBean.setProductDetailSizeGuideResponse(guideResponse);
            mapBean.setShowSizeGuide(isShowSizeGuide);
            sizeGuideMap.put(skcCode, mapBean);
        } else {
            mapBean.setProductDetailSizeGuideResponse(guideResponse);
            mapBean.setShowSizeGuide(isShowSizeGuide);
        }
        // 1: loaded, 2: failed, 3: finished without data
        if (isFinished) {
            mapBean.setStatus(guideResponse != null ? 1 : 3);
            return;
        }
        mapBean.setStatus(2);
    }

    @Override
    public void setProductSizeGuideBubble(SizeGuideBubbleResponse bubbleResponse) {
        // The bubble is filed under the current skcCode field, while guide and measure responses
        // use the skcCode passed in. These keys differ if the selection changed while a request
        // was in flight.
        ProductSizeGuideMapBean mapBean = sizeGuideMap.get(skcCode);
        if (mapBean == null) {
            mapBean = new ProductSizeGuideMapBean();
            mapBean.setSizeGuideBubbleResponse(bubbleResponse);
            sizeGuideMap.put(skcCode, mapBean);
        } else {
            mapBean.setSizeGuideBubbleResponse(bubbleResponse);
        }
        checkShowSizeTip();

        ProductDetailBean.SkuBean selectSkuItem = null;
        // The first SKU whose size equals the remembered name wins. With an empty name or no list,
        // the section is hidden.
        if (!TextUtils.isEmpty(topSizeName) && topSkuList != null) {
            for (int i = 0; i < topSkuList.size(); i++) {
                if (TextUtils.equals(topSkuList.get(i).getSize(), topSizeName)) {
                    selectSkuItem = topSkuList.get(i);
                    break;
                }
            }
        }
        if (selectSkuItem != null) {
            showSizeGuideAndPreOrder(selectSkuItem, llPreOrderTop, tvPreOrderTop, viewPreOrderTop, llSizeInfoTop, rvSizeGuideTop, guideTopAttributeBeans, topSizeTitle);
        } else {
            llSizeInfoTop.setVisibility(View.GONE);
        }
        selectSkuItem = null;
        if (!TextUtils.isEmpty(bottomSizeName) && bottomSkuList != null) {
            for (int i = 0; i < bottomSkuList.size(); i++) {
                if (TextUtils.equals(bottomSkuList.get(i).getSize(), bottomSizeName)) {
                    selectSkuItem = bottomSkuList.get(i);
                    break;
                }
            }
        }
        // selectBottomSkuItem is updated only on a match. Otherwise it keeps its earlier value.
        if (selectSkuItem != null) {
            selectBottomSkuItem = selectSkuItem;
            showSizeGuideAndPreOrder(selectSkuItem, llPreOrderBottom, tvPreOrderBottom, viewPreOrderBottom, llSizeGuideBottom, rvSizeGuideInfoBottom, guideBottomAttributeBeans, bottomSizeTitle);
        } else {
            llSizeGuideBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSizeGuideMeasure(String skcCode, SizeGuideMeasureResponse mearResponse) {
        ProductSizeGuideMapBean mapBean = sizeGuideMap.get(skcCode);
        if (mapBean == null) {
            mapBean = new ProductSizeGuideMapBean();
            mapBean.setSizeGuideMeasureResponse(mearResponse);
            sizeGuideMap.put(skcCode, mapBean);
        } else {
            mapBean.setSizeGuideMeasureResponse(mearResponse);
        }
    }

    @Override
    public void setSkcAmbiance(String content) {
        // The popup and its view tracking happen only for non-empty content.
        if (!TextUtils.isEmpty(content)) {
            rlPdpPopup.setVisibility(View.VISIBLE);
            tvPdpPopupInfo.setText(content);
            fadeAnimation();
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("hot_purchase")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skcCode);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
        } else {
            rlPdpPopup.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWishResult(boolean isSuccess, boolean isFollow, int followSum, String msg) {
        cancelDialogLoading();
        if (isSuccess) {
            // The shared wish ids and EventBus subscribers are updated before the icon changes, so
            // other screens match this one.
            WishListIdInternal.getInstance().updateWishListId(isFollow, skcCode);
            EventBus.getDefault().post(new ProductWishEvent(skcCode, isFollow));
            vibrate(50);
            if (isFollow) {
                isWishlist = true;
                lavView.setVisibility(View.GONE);
                ivWish.setVisibility(View.VISIBLE);
                ivWish.setImageResource(R.drawable.icon_detail_wish_checked);

                DravetraAnalysisManager.getAppFlyAnalysisFactory().trackAddToWishlist(ga_price, skcCode, SiteLanguageUtil.getCurrencyCode(), mPresenter.readSavedSettingFourteen());
                if (showSkuInfo != null) {
                    // The tracked price prefers discountPriceStr, then retailPrice, and is "0"
                    // when neither has a non-empty showPrice.
                    String showPrice = "0";
                    if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("discountPriceStr") != null && !TextUtils.isEmpty(showSkuInfo.getMultiPrices().get("discountPriceStr").getShowPrice())) {
                        showPrice = showSkuInfo.getMultiPrices().get("discountPriceStr").getShowPrice();
                    } else if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("retailPrice") != null && !TextUtils.isEmpty(showSkuInfo.getMultiPrices().get("retailPrice").getShowPrice())) {
                        showPrice = showSkuInfo.getMultiPrices().get("retailPrice").getShowPrice();
                    }
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductEvent(skcCode, showSkuInfo.getTitle(), "category", showPrice, "1", "",
                            "product detail page", "App_ProductDetailPage", "", "add_to_wishlist_success");
                }
            } else {
                isWishlist = false;
                ivWish.setImageResource(R.drawable.icon_detail_wish_unchecked_new);
            }
        } else {
            ToastUtil.showShortToast(this, msg, 2);
        }
    }

    public void shakeAnimation() {
        // Guards against starting animations on views of a finished activity.
        if (isDestroyed()) {
            return;
        }

        ImageLoader.loadGif(this, R.drawable.gif_product_detail_bubble, bubble);
        bubble.setVisibility(View.VISIBLE);
        // Rotates between -10 and 10 degrees about the centre. Each pass takes 100 ms, and 5
        // reversed repeats make 6 passes, about 600 ms, after which the bubble is hidden.
        Animation b = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        b.setDuration(100);
        b.setRepeatMode(Animation.REVERSE);
        b.setRepeatCount(5);
        b.setAnimationListener(new Animation.AnimationListener() {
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
        animationSet.addAnimation(b);
        detail_product_bag_framelayout.startAnimation(animationSet);
    }

    public void shapeScaleAnimation(CircleImageView headPic) {
        if (isDestroyed()) {
            return;
        }
        //创建一个集合动画
        AnimatorSet animatorSet = new AnimatorSet();

        // Shrinks the avatar to 40% over 500 ms, then hands it to dropAnimation. The alpha
        // animator runs from 1 to 1, so the avatar stays fully opaque.
        ObjectAnimator animScale1 = ObjectAnimator.ofFloat(headPic, "ScaleX", 1f, 0.4f);
        ObjectAnimator animScale2 = ObjectAnimator.ofFloat(headPic, "ScaleY", 1f, 0.4f);
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(headPic, "alpha", 1f, 1f);
        animatorSet.play(animScale1).with(animScale2).with(animAlpha);

        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dropAnimation(headPic);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void showAnimation() {
        // An open share menu is closed first so it does not stay over the dialog.
        if (shareMenu != null && shareMenu.i()) {
            shareMenu.c(false);
        }
        shareButton.setVisibility(View.GONE);
        ivShare.setVisibility(View.VISIBLE);
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0.0f, 1.0f);
        animator.setDuration(300);
        animator.start();
        // A clickable overlay consumes taps instead of passing them to the views beneath it.
        dialog_rela.setClickable(true);
    }

    private ArrayList<ProductGuideAttributeBean> guideTopAttributeBeans = new ArrayList<>();
    private ArrayList<ProductGuideAttributeBean> guideBottomAttributeBeans = new ArrayList<>();

    /**
     * 1-based page index for the recommendation list.
     */
    private int mCurrentPage = 1;
    @Override
    public void setRecommendProduct(boolean isHasData, List<CommodityRecommendBean.SkcBean> result, boolean isHasMore, String errorMsg) {
        // When isHasData is false, nothing changes and errorMsg is not shown.
        if (isHasData) {
            // Removes at most one type 1 placeholder before new data arrives. The break keeps the
            // index valid after the remove.
            for (int i = 0; i < recommandAdapter.getData().size(); i++) {
                if (recommandAdapter.getData().get(i).getType() == 1) {
                    recommandAdapter.getData().remove(i);
                    break;
                }
            }
            // Page 1 replaces the list, and later pages append to it. When nothing is shown after
            // that, a single type 1 item is inserted as the empty-state row.
            if (mCurrentPage == 1) {
                recommandAdapter.setNewData(result);
                if (result.size() > 0) {
                    llSimilar.setVisibility(View.VISIBLE);
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("shop_similar")
                            .withEventCategory("product_detail_page")
                            .withEventAction("view")
                            .withEventParam("skccode", skcCode);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                } else {
                    llSimilar.setVisibility(View.GONE);
                }
            } else {
                recommandAdapter.addData(result);
            }
            if (recommandAdapter.getData().size() == 0) {
                CommodityRecommendBean.SkcBean errorBean = new CommodityRecommendBean.SkcBean();
                errorBean.setType(1);
                List<CommodityRecommendBean.SkcBean> emptyList = new ArrayList<>();
                emptyList.add(errorBean);
                recommandAdapter.setNewData(emptyList);
            }
            recommandAdapter.setEnableLoadMore(isHasMore);
            // The page advances only when the server reports more, so a finished list keeps its
            // last page number.
            if (isHasMore) {
                mCurrentPage++;
                recommandAdapter.loadMoreComplete();
            } else {
                recommandAdapter.loadMoreEnd();
            }
        }
    }
    /**
     * Tints an icon with the given colour and puts it in front of value. A colour that is not
     * exactly 7 characters falls back to "#ff3200", so the colour must be in "#RRGGBB" form. A
     * non-hex 7-character string throws NumberFormatException.
     */
    public void setText(TextView view, String value, String color,int imageId) {
        String c = "#ff3200";
        if (!TextUtils.isEmpty(color) && color.length() == 7) {
            c = color;
        }

        // Each two-digit hex pair becomes 0..255. For example, "#ff3200" gives red 255, green 50
        // and blue 0.
        int colorRed = Integer.parseInt(c.substring(1, 3), 16);
        int colorGreen = Integer.parseInt(c.substring(3, 5), 16);
        int colorBlue = Integer.parseInt(c.substring(5, 7), 16);

        // imageId must be a decodable bitmap resource. decodeResource returns null otherwise, and
        // getWidth() below would then throw.
        Bitmap orgBitmap = BitmapFactory.decodeResource(getResources(), imageId);
        Bitmap bmp = Bitmap.createBitmap(orgBitmap.getWidth(), orgBitmap.getHeight(), orgBitmap.getConfig());
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        // ColorMatrix takes a 4x5 row-major array. The diagonal 1s keep the source channels, and
        // indices 4, 9 and 14 add the chosen colour as an offset to R, G and B. Results clamp at
        // 255, so white pixels stay white while dark pixels move toward the colour. Alpha (index
        // 18) is passed through unchanged.
        float[] gray = new float[20];
        gray[0] = 1;
        gray[1] = 0;
        gray[2] = 0;
        gray[3] = 0;
        /*finalcolor red*/
        gray[4] = colorRed;
        gray[5] = 0;
        gray[6] = 1;
        gray[7] = 0;

        gray[8] = 0;
        /*finalcolor green*/
        gray[9] = colorGreen;
        gray[10] = 0;
        gray[11] = 0;
        gray[12] = 1;

        gray[13] = 0;
        /*finalcolor blue*/
        gray[14] = colorBlue;
        gray[15] = 0;
        gray[16] = 0;
        gray[17] = 0;
        gray[18] = 1;

        gray[19] = 0;

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(gray);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(gray);
        paint.setColorFilter(colorMatrixColorFilter);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(orgBitmap, matrix, paint);
        view.setTextColor(Color.parseColor(c));
        // The two leading spaces are needed because the image span covers only index 0. The second
        // space separates the icon from the text.
        String blank = "  " + value;
        SpannableString spannableString = new SpannableString(blank);
        spannableString.setSpan(new MyImageSpan(this, bmp), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }
}
