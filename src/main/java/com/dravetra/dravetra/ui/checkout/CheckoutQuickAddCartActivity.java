/*
 * Shows a single SKU, passed in as JSON, in a bottom-sheet style screen and lets the user add it
 * to a cart, remove it, or see that it can't be added. initComponent reads the intent extras and
 * styles the submit button from type and isAdded. It then wires throttled click handlers and asks
 * the presenter for product detail. The presenter calls back setProductDetail, which finds the
 * matching commodity and SKU, fills images, title, size, the return notice and prices, and then
 * requests the size-guide bubble, which setProductSizeGuideBubble renders. Add success finishes
 * the screen with result extras, while remove success keeps it open in add mode and posts an
 * event.
 */
package com.dravetra.dravetra.ui.checkout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommoditiesBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean.CommodityBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean.SkuBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean.SkuListBean;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;
import com.dravetra.dravetra.core.eventbus.CheckoutRemoveBuyEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's View, so the presenter delivers product detail, size-guide data and
 * cart results to the callback methods below.
 */
public class CheckoutQuickAddCartActivity extends BaseAbsActivity<CheckoutQuickAddCartPresenter> implements CheckoutQuickAddCartContract.View {

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.csl_content)
    ConsecutiveScrollerLayout cslContent;
    @BindView(R.id.iv_dialog_loading)
    ImageView ivDialogLoading;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    FontTextView tvTitle;
    @BindView(R.id.tv_size)
    FontTextView tvSize;
    @BindView(R.id.tv_old_price)
    FontTextView tvOldPrice;
    @BindView(R.id.tv_new_price)
    FontTextView tvNewPrice;
    @BindView(R.id.tv_submit)
    FontTextView tvSubmit;
    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.rv_product_info)
    RecyclerView rvProductInfo;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.tv_no_return)
    FontTextView tvNoReturn;
    @BindView(R.id.ll_no_return)
    LinearLayout llNoReturn;
    @BindView(R.id.iv_no_return)
    ImageView ivNoReturn;
    @BindView(R.id.tv_tag)
    FontTextView tvTag;
    @BindView(R.id.view_tag)
    View viewTag;
    @BindView(R.id.view_no_return)
    View viewNoReturn;

    private CheckoutImageAdapter imageAdapter;
    private CheckoutSizeGuideAdapter sizeGuideAdapter;
    /**
     * Parsed from skusBeanStr in initComponent. It supplies the skc code for the detail request
     * and the title, size, refund flag and prices shown, and it is the item sent in add and remove
     * requests.
     */
    private WithBuyRespBean.SkusBean skusBean;
    private String cart2Id;
    /**
     * Taken from the intent and passed as the last argument of both cart requests.
     * setProductDetail shadows it with a local read from skusBean instead.
     */
    private String skuCode;
    /**
     * Kept as the raw JSON so addCart2SkuSuccess can return it to the caller unchanged.
     */
    private String skusBeanStr;
    private String withBuyActivityType;
    /**
     * Reset to 0 by modifyCart2SkuSuccess, so after a removal the next tap adds the item again.
     */
    private int type; // 0:添加购物车  1:移除  2:不可添加
    /**
     * When true it overrides type: the button shows the unavailable label and taps do nothing.
     */
    private boolean isAdded;

    @Override
    protected int setContentView() {
        return R.layout.activity_checkout_quick_add_cart;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Makes the status bar fully transparent with dark icons. showStatusBar returns false to
        // match this.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0f).statusBarDarkFont(true).init();
        skusBeanStr = getIntent().getStringExtra("skusBeanStr");
        cart2Id = getIntent().getStringExtra("cart2Id");
        withBuyActivityType = getIntent().getStringExtra("withBuyActivityType");
        type = getIntent().getIntExtra("type", 0);// 0:添加购物车  1:移除  2:不可添加
        skuCode = getIntent().getStringExtra("skuCode");
        isAdded = getIntent().getBooleanExtra("isAdded", false);
        // Gson returns null for a missing extra. In that case the method stops here, so no click
        // handlers are wired and no detail request is made.
        skusBean = new Gson().fromJson(skusBeanStr, WithBuyRespBean.SkusBean.class);
        if (skusBean == null) return;

        // isAdded is tested before type, so for example type 1 with isAdded true shows the
        // unavailable label, not the remove label. Any type other than 0 or 2 gets the remove
        // styling.
        if(isAdded) {
            tvSubmit.setText(LanguageChangeManager.getInstance().translate("Quickshop_Button_unavailableAdd"));
            tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_corner_e5e5e5_4));
            tvSubmit.setTextColor(getResources().getColor(R.color.colorB5B5B5));
        } else if(0 == type) {
            tvSubmit.setText(LanguageChangeManager.getInstance().translate("checkout_Pick_a_Deal_add_to_bag"));
            tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_corner_black_4));
            tvSubmit.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if(2 == type){
            tvSubmit.setText(LanguageChangeManager.getInstance().translate("Quickshop_Button_unavailableAdd"));
            tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_corner_grey_e5e5e5));
            tvSubmit.setTextColor(getResources().getColor(R.color.colorB5B5B5));
        } else {
            tvSubmit.setText(LanguageChangeManager.getInstance().translate("checkout_Pick_a_Deal_REMOVE"));
            tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_border_d8d8d8_4));
            tvSubmit.setTextColor(getResources().getColor(R.color.color1F1F1F));
        }

        // Content stays hidden behind a loading image until setProductDetail swaps the two.
        ImageLoader.loadLocalRes(this, R.drawable.ic_logo_image_loading, ivDialogLoading);
        cslContent.setVisibility(View.GONE);
        ivDialogLoading.setVisibility(View.VISIBLE);

        // Lays the size-guide attribute items out left to right, wrapping onto new rows when a row
        // is full.
        FlexboxLayoutManager manager = new MyFlexboxLayoutManager(this);
        //设置主轴排列方式
        manager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        manager.setFlexWrap(FlexWrap.WRAP);
        //设置子项对齐方式
        manager.setJustifyContent(JustifyContent.FLEX_START);
        sizeGuideAdapter = new CheckoutSizeGuideAdapter();
        rvProductInfo.setLayoutManager(manager);
        rvProductInfo.setAdapter(sizeGuideAdapter);

        // Product images scroll in a single horizontal row.
        imageAdapter = new CheckoutImageAdapter();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvProduct.setLayoutManager(mLinearLayoutManager);
        rvProduct.setAdapter(imageAdapter);

        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap cannot
        // finish twice or send two cart requests.
        RxView.clicks(ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Closing returns RESULT_OK with no Intent, unlike addCart2SkuSuccess,
                        // which attaches type, skuCode and skusBeanStr.
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    }
                });
        // Tapping the dimmed background closes the screen exactly like the close icon.
        RxView.clicks(viewBg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    }
                });
        RxView.clicks(tvSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // isAdded blocks every action. Otherwise type 1 removes, type 2 does
                        // nothing, and any other value adds.
                        if(isAdded) {
                            return;
                        }
                        if(1 == type) {
                            removeBuyItWithProduct(skusBean, skuCode);
                        } else if(2 == type) {

                        } else
                            addBuyItWithProduct(skusBean, skuCode);
                    }
                });
        // Only the token and the skc code are sent; the remaining six arguments are empty strings.
        // The reply arrives in setProductDetail or setProductDetailFailed.
        mPresenter.queryProductDetail(mPresenter.getUserToken(), skusBean.getSkcCode(),"","","","","","");

        // Maps 0 to "add", 1 to "remove" and every other value, such as 2, to "can_not_add". One
        // view event is logged each time the screen is created with a parsed SKU.
        String click_type = type == 0 ? "add" : (1 == type ? "remove" : "can_not_add");
        TrackEventBuilder mTrackEventBuilder = new TrackEventBuilder()
                .withEventName("add_to_bag")
                .withEventCategory("check_payment_page")
                .withEventAction("view")
                .withEventParam("skccode", skusBean.getSkcCode())
                .withEventParam("type", click_type);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(mTrackEventBuilder);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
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

    /**
     * Turns raw size-guide lines into key/value beans. It strips the strong tags and splits on
     * ':', so "<strong>Bust</strong>:88cm" gives key "Bust" and value "88cm". With "a:b:c" only
     * "b" becomes the value, and a line with no colon, or ending in ':', gets no value because
     * split drops trailing empty parts.
     */
    private static List<ProductGuideAttributeBean> getProductGuideAttributeBeans(List<String> tmp) {
        List<ProductGuideAttributeBean> sizeGuideAttributeBeans = new ArrayList<>();
        for (int i = 0; i < tmp.size(); i++) {
            String s = tmp.get(i);
            s = s.replace("<strong>", "");
            s = s.replace("</strong>", "");
            String[] temp = s.split(":");
            ProductGuideAttributeBean guideAttributeBean = new ProductGuideAttributeBean();
            if (temp.length > 0 && temp[0] != null) {
                guideAttributeBean.setKey(temp[0]);
            }
            if (temp.length > 1 && temp[1] != null) {
                guideAttributeBean.setValue(temp[1]);
            }
            sizeGuideAttributeBeans.add(guideAttributeBean);
        }
        return sizeGuideAttributeBeans;
    }

    /**
     * Fades the overlay in over 300 ms and makes it clickable so it absorbs touches meant for
     * views beneath.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", new float[]{0f, 1f});
        alpha.setDuration(300);
        alpha.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades out over 200 ms. The view is set to GONE only in onAnimationEnd, so the fade stays
     * visible before the overlay disappears.
     */
    public void hideAnimation() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", new float[]{1f, 0f});
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        alpha.setDuration(200);
        alpha.start();
        dialog_rela.setClickable(false);
    }

    /**
     * Orders tags by ascending position, so after sorting, index 0 holds the tag with the lowest
     * position.
     */
    static class ProductIdComparator implements Comparator<ProductTagDetail> {

        @Override
        public int compare(ProductTagDetail o1, ProductTagDetail o2) {
            return o1.getPosition() - o2.getPosition();
        }
    }

    /**
     * Called by the presenter with the detail for skusBean's skc code. Every early return below
     * leaves some views unfilled; the return at the multiPrices check also skips the size-guide
     * request, so the size info is never shown.
     */
    @Override
    public void setProductDetail(ProductDetailBean productDetailBean) {
        cslContent.setVisibility(View.VISIBLE);
        ivDialogLoading.setVisibility(View.GONE);
        // The splicer, or " / " when it is empty, is passed on to build size keys in showSizeInfo.
        String newUnit = TextUtils.isEmpty(productDetailBean.getSplicer()) ? " / " : productDetailBean.getSplicer();
        List<CommodityBean> commodities = productDetailBean.getCommodities();
        if (commodities == null || commodities.size() == 0) {
            return;
        }

        // 找到某个色码下的商品
        CommodityBean commodity = null;
        // Only the commodity whose skc code equals skusBean's is used; the first match wins.
        for (int i = 0; i < commodities.size(); i++) {
            if (TextUtils.equals(skusBean.getSkcCode(), commodities.get(i).getSkcCode())) {
                commodity = commodities.get(i);
                break;
            }
        }
        if (commodity == null) {
            return;
        }
        // When the commodity has no tags, tvTag and viewTag keep whatever visibility the layout
        // gave them.
        if(commodity.getTags() != null && commodity.getTags().size() > 0) {
            // 侧边Tag
            Map<String, ProductTagDetail> sideTagMap = TagListInternal.getInstance().getSideTagMap();
            List<ProductTagDetail> productTagDetails = new ArrayList<>();
            for (int i = 0; i < commodity.getTags().size(); i++) {
                // Tag codes absent from the side-tag map, or mapped to null, are skipped.
                if (sideTagMap.containsKey(commodity.getTags().get(i)) && sideTagMap.get(commodity.getTags().get(i)) != null) {
                    productTagDetails.add(sideTagMap.get(commodity.getTags().get(i)));
                }
            }
            Collections.sort(productTagDetails, new ProductIdComparator());
            //只用增加新品的标识
            if (commodity.getTagType() == 4) {
                tvTag.setVisibility(View.VISIBLE);
                viewTag.setVisibility(View.VISIBLE);
                tvTag.setText(LanguageChangeManager.getInstance().translate("pdp_new_label"));
                tvTag.setTextColor(getResources().getColor(R.color.color1F1F1F));
                tvTag.setBackground(getResources().getDrawable(R.drawable.shape_corner_f5f5f5_2));
            } else if (productTagDetails.size() > 0) {
                tvTag.setText(productTagDetails.get(0).getContent());
                tvTag.setTextColor(getResources().getColor(R.color.color666666));
                tvTag.setBackground(getResources().getDrawable(R.drawable.shape_border_ececec_2));
                tvTag.setVisibility(View.VISIBLE);
                viewTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
                viewTag.setVisibility(View.GONE);
            }
        }

        SkuListBean currentSkuListBean = null;
        SkuBean skuBean = null;
        // This local shadows the field, so the lookup uses skusBean's sku code rather than the
        // intent extra.
        String skuCode = skusBean.getSkuCode();

        String skuTitle = null;

        // 如果sku列表只有一个, 则直接在skus中按skuCode查找
        if (commodity.getSkusList().size() == 1) {
            if (commodity.getSkus() == null || commodity.getSkus().size() <= 0 || TextUtils.isEmpty(skuCode)) {
                return;
            }
            for (int j = 0; j < commodity.getSkus().size(); j++) {
                if (TextUtils.equals(skuCode, commodity.getSkus().get(j).getSkuCode())) {
                    skuBean = commodity.getSkus().get(j);
                    break;
                }
            }
            if (skuBean == null) {
                return;
            }
        } else if (commodity.getSkusList().size() > 1) { // 否则查找虚拟sku
            if (commodity.getVirtualSkuMap() == null) {
                return;
            }
            // Only the first list's title is kept. It reaches showSizeInfo as standardSize, while
            // in the single-list case skuTitle stays null.
            currentSkuListBean = commodity.getSkusList().get(0);
            skuTitle = currentSkuListBean.getTitle();

            // 选中虚拟sku下的sku
            Map<String, SkuBean> virtualSkuMap = commodity.getVirtualSkuMap();
            // The first map entry whose sku code matches is used; entries with null values or
            // empty codes are skipped.
            for (Map.Entry<String, SkuBean> entry : virtualSkuMap.entrySet()) {
                if (entry.getValue() == null || TextUtils.isEmpty(entry.getValue().getSkuCode())) {
                    continue;
                }
                if (TextUtils.equals(entry.getValue().getSkuCode(), skuCode)) {
                    skuBean = entry.getValue();
                    break;
                }
            }
            if (skuBean == null) {
                return;
            }
        } else {
            return;
        }


        // Only media of type 1 are put into the image row.
        List<String> mList = new ArrayList<>();
        // 商品图
        for (int i = 0; i < commodity.getMedias().size(); i++) {
            if(commodity.getMedias().get(i).getType() == 1) {
                mList.add(commodity.getMedias().get(i).getSrc());
            }
        }
        imageAdapter.setNewData(mList);

        // Title and size come from skusBean, not from the fetched commodity.
        tvTitle.setText(skusBean.getTitle());
        tvSize.setText(skusBean.getSize());

        // An empty refund flag or "1" hides the no-return notice; any other value shows
        // refundableText.
        if(TextUtils.isEmpty(skusBean.getRefundable()) || TextUtils.equals(skusBean.getRefundable(), "1")) {
            llNoReturn.setVisibility(View.GONE);
            viewNoReturn.setVisibility(View.GONE);
        } else {
            llNoReturn.setVisibility(View.VISIBLE);
            viewNoReturn.setVisibility(View.VISIBLE);
            tvNoReturn.setText(skusBean.getRefundableText());
        }

        if (skusBean.getMultiPrices() == null) {
            return;
        }

        //原价格
        String price = "";
        //抢购价
        String arrivalPrice = "";

        // The sale price is arrivalPrice, falling back to discountPrice. The struck price is
        // sellPrice, except that when both arrival and discount prices exist and differ, the
        // discount price is struck instead. For example, arrival $8, discount $10 and sell $12
        // show $8 with $10 struck. Discount $10 and sell $12 alone show $10 with $12 struck. Equal
        // arrival and discount prices keep $12 struck.
        if (skusBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
            arrivalPrice = skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
        } else if (skusBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            arrivalPrice = skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }

        if (skusBean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
            price = skusBean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
        }

        if (skusBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur()) && skusBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur()) && !TextUtils.equals(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur(), skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
            price = skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
        }


        //最后显示的价格
        String showPriceWithCur = "";

        if (!TextUtils.isEmpty(arrivalPrice)) {
            showPriceWithCur = arrivalPrice;
        }

        // With no sale price, sellPrice is shown plainly in dark text; if that is empty too, the
        // price view is blank.
        if (TextUtils.isEmpty(showPriceWithCur)) {
            tvNewPrice.setText(price);
            tvOldPrice.setVisibility(View.GONE);
            tvNewPrice.setTextColor(getResources().getColor(R.color.color1F1F1F));
        } else {
            tvNewPrice.setText(showPriceWithCur);
            if (TextUtils.isEmpty(price)) {
                tvOldPrice.setVisibility(View.GONE);
                tvNewPrice.setTextColor(getResources().getColor(R.color.color1F1F1F));
            } else {
                tvOldPrice.setText(price);
                tvOldPrice.setVisibility(View.VISIBLE);
                tvNewPrice.setTextColor(getResources().getColor(R.color.colorE20909));
            }

            // setFlags replaces the paint's flags with strike-through plus anti-aliasing.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // skuBean is the matched SKU and skuTitle is the first list's title, or null. The response
        // comes back through setProductSizeGuideBubble.
        mPresenter.queryProductSizeGuideBubble(commodity.getSkcCode(), commodity.getProductType().getProductTypeName(), skuBean, commodity.getItemPattern(), skuTitle, newUnit);
    }

    /**
     * Hides the size info when any input is missing, when the size-guide flag is 0, or when the
     * SKU has neither a local nor a standard size.
     */
    private void showSizeInfo(SizeGuideBubbleResponse data, SkuBean skuBean, String standardSize, String newUnit) {
        if (skuBean == null || data == null || data.getSizeGuideFlag() == 0 || data.getBubbles() == null || (TextUtils.isEmpty(skuBean.getLocalSize()) && TextUtils.isEmpty(skuBean.getStandardSize()))) {
            llProductInfo.setVisibility(View.GONE);
            return;
        }
        List<String> values = null;
        for (int i = 0; i < data.getBubbles().size(); i++) {
            SizeGuideBubbleResponse.BubbleBean bubbleBean = data.getBubbles().get(i);
            // With no standardSize, a bubble's key must equal the local or standard size itself.
            // Otherwise the key must be size + newUnit + standardSize; for example, local size
            // "M", unit " / " and list title "EU" need key "M / EU". The first matching bubble
            // wins.
            boolean sizeEnable = TextUtils.isEmpty(standardSize)
                    ? ((!TextUtils.isEmpty(skuBean.getLocalSize()) && TextUtils.equals(bubbleBean.getSizeKey(), skuBean.getLocalSize())) || (!TextUtils.isEmpty(skuBean.getStandardSize()) && TextUtils.equals(bubbleBean.getSizeKey(), skuBean.getStandardSize())))
                    : ((!TextUtils.isEmpty(skuBean.getLocalSize()) && TextUtils.equals(bubbleBean.getSizeKey(), skuBean.getLocalSize() + newUnit + standardSize)) || !TextUtils.isEmpty(skuBean.getStandardSize()) && TextUtils.equals(bubbleBean.getSizeKey(), skuBean.getStandardSize() + newUnit + standardSize));
            if (sizeEnable) {
                values = bubbleBean.getValue();
                break;
            }
        }
        // An empty value list hides the section just like no match does.
        if (values != null && values.size() > 0) {
            llProductInfo.setVisibility(View.VISIBLE);
            List<ProductGuideAttributeBean> data1 = getProductGuideAttributeBeans(values);
            sizeGuideAdapter.setNewData(data1);
        } else {
            llProductInfo.setVisibility(View.GONE);
        }
    }

    // 快捷添加商品到购物袋
    private void addBuyItWithProduct(WithBuyRespBean.SkusBean skusBean, String skuCode) {
        // Sends a one-item list with module "1" and quantity "1". The activity type is parsed from
        // withBuyActivityType and the sku code comes from skusBean. cart2Id and the intent skuCode
        // go alongside it, and success arrives in addCart2SkuSuccess.
        showDialogLoading();
        List<CommoditiesBean> datas = new ArrayList<>();
        CommoditiesBean bean = new CommoditiesBean();
        bean.setActivityId(skusBean.getActivityId());
        bean.setAddModule("1");
        bean.setSourceName(skusBean.getSourceName());
        bean.setActivityType(Integer.parseInt(withBuyActivityType));
        bean.setSkuCode(skusBean.getSkuCode());
        bean.setSkuNum("1");
        bean.setItemNo(skusBean.getItemNo());
        datas.add(bean);
        mPresenter.addCart2Sku(mPresenter.getUserToken(), cart2Id, null, datas, skuCode);

        // Prices are chosen by the same rules as setProductDetail, so "price" gets the sale price
        // and "price_off" the struck price. The click is logged right after the request is sent,
        // whatever its outcome.
        String price = "";
        String arrivalPrice = "";

        if (skusBean.getMultiPrices() != null) {
            if (skusBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                arrivalPrice = skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (skusBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                arrivalPrice = skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }

            if (skusBean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                price = skusBean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }

            if (skusBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur()) && skusBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur()) && !TextUtils.equals(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur(), skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                price = skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
        }
        String showPriceWithCur = "";

        if (!TextUtils.isEmpty(arrivalPrice)) {
            showPriceWithCur = arrivalPrice;
        }

        TrackEventBuilder mTrackEventBuilder = new TrackEventBuilder()
                .withEventName("add_to_bag")
                .withEventCategory("check_payment_page")
                .withEventAction("click")
                .withEventParam("skccode", skusBean.getSkcCode())
                .withEventParam("skc_seotitle", skusBean.getTitle())
                .withEventParam("first_picture", skusBean.getImageSrc())
                .withEventParam("price", showPriceWithCur)
                .withEventParam("price_off", price);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(mTrackEventBuilder);
    }

    // 快捷移除商品从购物袋
    private void removeBuyItWithProduct(WithBuyRespBean.SkusBean skusBean, String skuCode) {
        // Removes the item by skusBean's item number together with the intent skuCode. Success
        // arrives in modifyCart2SkuSuccess, which keeps the screen open.
        showDialogLoading();
        mPresenter.modifyCart2Sku(mPresenter.getUserToken(), cart2Id, null, skusBean.getItemNo(), skuCode);
        // Builds the same two prices as addBuyItWithProduct for the remove_from_bag click event.
        String price = "";
        String arrivalPrice = "";

        if (skusBean.getMultiPrices() != null) {
            if (skusBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur())) {
                arrivalPrice = skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur();
            } else if (skusBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                arrivalPrice = skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }

            if (skusBean.getMultiPrices().get("sellPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("sellPrice").getShowPriceWithCur())) {
                price = skusBean.getMultiPrices().get("sellPrice").getShowPriceWithCur();
            }

            if (skusBean.getMultiPrices().get("arrivalPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur()) && skusBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur()) && !TextUtils.equals(skusBean.getMultiPrices().get("arrivalPrice").getShowPriceWithCur(), skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur())) {
                price = skusBean.getMultiPrices().get("discountPrice").getShowPriceWithCur();
            }
        }
        String showPriceWithCur = "";

        if (!TextUtils.isEmpty(arrivalPrice)) {
            showPriceWithCur = arrivalPrice;
        }

        TrackEventBuilder mTrackEventBuilder = new TrackEventBuilder()
                .withEventName("remove_from_bag")
                .withEventCategory("check_payment_page")
                .withEventAction("click")
                .withEventParam("skc_seotitle", skusBean.getTitle())
                .withEventParam("skccode", skusBean.getSkcCode())
                .withEventParam("first_picture", skusBean.getImageSrc())
                .withEventParam("price", showPriceWithCur)
                .withEventParam("price_off", price);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(mTrackEventBuilder);
    }

    /**
     * Hands off to the base class's error display; this method itself does not swap the loading
     * image and content.
     */
    @Override
    public void setProductDetailFailed(String error_message) {
        showError();
    }

    @Override
    public void setProductSizeGuideBubble(SizeGuideBubbleResponse data, SkuBean skuBean, String standardSize, String newUnit) {
        // The presenter echoes back the SKU, title and unit it was given, so the bubble can be
        // matched against the SKU chosen in setProductDetail.
        showSizeInfo(data, skuBean, standardSize, newUnit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 200 with RESULT_OK fades the overlay out.
        if(requestCode == 200 && resultCode == RESULT_OK) {
            hideAnimation();
        }
    }

    /**
     * Returns the current type, the server's new sku code and the original JSON so the caller can
     * update its list, then closes with the slide-down animation.
     */
    @Override
    public void addCart2SkuSuccess(String cartToken, String cart2Id, String oldSkuCode, String newSkuCode) {
        cancelDialogLoading();
        Intent mIntent = new Intent();
        mIntent.putExtra("type", type);
        mIntent.putExtra("skuCode", newSkuCode);
        mIntent.putExtra("skusBeanStr", skusBeanStr);
        setResult(RESULT_OK, mIntent);
        finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public void modifyCart2SkuSuccess(String cartToken, String cart2Id, String skuCode, String newSkuCode) {
        cancelDialogLoading();
        // The screen stays open: type becomes 0 and the button is restyled like the add branch in
        // initComponent, so the next tap adds the item back. isAdded is left unchanged.
        type = 0;
        tvSubmit.setText(LanguageChangeManager.getInstance().translate("checkout_Pick_a_Deal_add_to_bag"));
        tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_corner_black_4));
        tvSubmit.setTextColor(getResources().getColor(R.color.colorWhite));
        // Other subscribers learn of the removal through this event, since this screen does not
        // finish here.
        EventBus.getDefault().post(new CheckoutRemoveBuyEvent());
    }

    @Override
    public void recDeliveryFailed(String errorCode, String displayMessage) {
        cancelDialogLoading();
        // The loading dialog is always dismissed, but a toast appears only when both the error
        // code and the message are non-empty.
        if(!TextUtils.isEmpty(errorCode) && !TextUtils.isEmpty(displayMessage)) {
            ToastUtil.showActivityToast(this, displayMessage, 2);
        }
    }
}
