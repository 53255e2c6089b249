package com.dravetra.dravetra.ui.detail;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AttentiveReportBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartResponse;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.eventbus.AddCartEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.ThemeTabDialogEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.ValueChangeUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.core.widget.MyTypefaceSpan;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.TabChangeDialog;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import com.google.gson.Gson;
import com.zhpan.bannerview.BannerViewPager;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {
    @BindView
    BannerViewPager bannerView;
    @BindView
    FrameLayout animation_frame;
    @BindView
    RelativeLayout detail_product_bag_num_relative;
    @BindView
    LinearLayout llPopup;
    @BindView
    LinearLayout llTopBar;

    @BindView
    LinearLayout llPreOrderTop;
    @BindView
    LinearLayout llPreOrderBottom;

    @BindView
    TextView tvBagNum;

    private HomeBannerViewAdapter bannerViewAdapter;
    private String splicer;
    private String color_image_url;

    private boolean isAddNow;
    private boolean isShowAutoPopup;

    private String name, ga_price;
    private String productId = "";
    private String skcCode = "";

    private boolean isVirtual;//是否是虚拟商品
    //记录用户选中的sku
    private ProductDetailBean.SkuBean selectSku;
    private ProductDetailBean.CommodityBean selectSkc;

    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();
    private ProductDetailBean productDetailBean;

    /**
     * Fills one pre-order row and one size-guide row. llPreOrder is compared by identity with
     * llPreOrderTop and llPreOrderBottom to tell the two panels apart. flag records whether the
     * pre-order row ended up visible, and it later decides the divider and whether llSize may stay
     * visible without its detail list.
     */
    private void showSizeGuideAndPreOrder(ProductDetailBean.SkuBean showBeanSize, LinearLayout llPreOrder, TextView tvPreOrderContent,
                                          View lineTop, LinearLayout llSize, RecyclerView moreSizeDetail, List<ProductGuideAttributeBean> selectSizeBean, String size) {
        boolean flag;

        // Virtual products decide from selectSku, not from showBeanSize. The top panel never shows
        // pre-order, and a panel that is neither top nor bottom keeps its current visibility with
        // flag false.
        if (isVirtual) {
            if (llPreOrder == llPreOrderTop) {
                llPreOrder.setVisibility(View.GONE);
                flag = false;
            } else if (llPreOrder == llPreOrderBottom) {
                if (selectSku != null && selectSku.getPreSaleFlag() == 1) {
                    llPreOrder.setVisibility(View.VISIBLE);
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    Typeface typefaceRegular = Typeface.createFromAsset(getResources().getAssets(), "fonts/Satoshi-Regular.otf");
                    Typeface typefaceBold = Typeface.createFromAsset(getResources().getAssets(), "fonts/Satoshi-Bold.otf");
                    MyTypefaceSpan regularSpan = new MyTypefaceSpan("", typefaceRegular);
                    MyTypefaceSpan boldSpan = new MyTypefaceSpan("", typefaceBold);
                    // Only arrival types 0 and 1 set the text. Any other type still shows the row
                    // and counts it as visible, but leaves the previous text in place.
                    if (selectSku.getPredictArrivalTimeType() == 0) {
                        String text1 = selectSku.getPredictArrivalText();
                        String text2 = selectSku.getPredictArrivalTime();
                        stringBuilder.append(text1);
                        stringBuilder.append(text2);
                        // The first text is regular and the second is bold. For text1 of length 9
                        // and text2 of length 5, regular covers 0 to 9 and bold covers 9 to 14.
                        stringBuilder.setSpan(regularSpan, 0, text1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        stringBuilder.setSpan(boldSpan, text1.length(), text1.length() + text2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tvPreOrderContent.setText(stringBuilder);
                    } else if (selectSku.getPredictArrivalTimeType() == 1) {
                        String text1 = selectSku.getPredictArrivalText();
                        String text2 = selectSku.getPredictArrivalTime();
                        stringBuilder.append(text1);
                        stringBuilder.append(text2);
                        stringBuilder.setSpan(regularSpan, 0, text1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        stringBuilder.setSpan(boldSpan, text1.length(), text1.length() + text2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tvPreOrderContent.setText(stringBuilder);
                    }
                    flag = true;
                } else {
                    llPreOrder.setVisibility(View.GONE);
                    flag = false;
                }
            } else {
                flag = false;
            }
        } else {
            // Non-virtual products use the size passed in, so each panel can reflect a different
            // SKU from the one stored in selectSku.
            if (showBeanSize != null && showBeanSize.getPreSaleFlag() == 1) {
                llPreOrder.setVisibility(View.VISIBLE);
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                Typeface typefaceRegular = Typeface.createFromAsset(getResources().getAssets(), "fonts/Satoshi-Regular.otf");
                Typeface typefaceBold = Typeface.createFromAsset(getResources().getAssets(), "fonts/Satoshi-Bold.otf");
                MyTypefaceSpan regularSpan = new MyTypefaceSpan("", typefaceRegular);
                MyTypefaceSpan boldSpan = new MyTypefaceSpan("", typefaceBold);
                if (showBeanSize.getPredictArrivalTimeType() == 0 || showBeanSize.getPredictArrivalTimeType() == 1) {
                    String text1 = showBeanSize.getPredictArrivalText();
                    String text2 = showBeanSize.getPredictArrivalTime();
                    stringBuilder.append(text1);
                    stringBuilder.append(text2);
                    stringBuilder.setSpan(regularSpan, 0, text1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    stringBuilder.setSpan(boldSpan, text1.length(), text1.length() + text2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvPreOrderContent.setText(stringBuilder);
                }
                flag = true;
            } else {
                llPreOrder.setVisibility(View.GONE);
                flag = false;
            }
        }
        //show size guild
        selectSizeBean.clear();
        // The guide is looked up by the current skcCode field, not by anything on showBeanSize.
        ProductSizeGuideMapBean productSizeGuideMapBean = sizeGuideMap.get(skcCode);
        SizeGuideBubbleResponse sizeGuideBubbleResponse = null;
        List<String> selectSizeGuideBeans = null;
        if (productSizeGuideMapBean != null) {
            sizeGuideBubbleResponse = productSizeGuideMapBean.getSizeGuideBubbleResponse();
        }

        // The guide is consulted only when its flag is non-zero, bubbles exist, and the SKU has a
        // local or a standard size.
        if (showBeanSize != null && sizeGuideBubbleResponse != null && sizeGuideBubbleResponse.getSizeGuideFlag() != 0 && sizeGuideBubbleResponse.getBubbles() != null
                && (!TextUtils.isEmpty(showBeanSize.getLocalSize()) || !TextUtils.isEmpty(showBeanSize.getStandardSize()))) {
            for (int i = 0; i < sizeGuideBubbleResponse.getBubbles().size(); i++) {
                SizeGuideBubbleResponse.BubbleBean bubbleBean = sizeGuideBubbleResponse.getBubbles().get(i);
                //如果没有两组尺码
                if (TextUtils.isEmpty(size)) {
                    //如果尺码有本地尺码就使用本地尺码
                    //如果尺码只有标准尺码就使用标准尺码
                    //尺码为空
                    if ((!TextUtils.isEmpty(showBeanSize.getLocalSize()) && TextUtils.equals(bubbleBean.getSizeKey(), showBeanSize.getLocalSize()))
                            || (!TextUtils.isEmpty(showBeanSize.getStandardSize()) && TextUtils.equals(bubbleBean.getSizeKey(), showBeanSize.getStandardSize()))) {
                        selectSizeGuideBeans = bubbleBean.getValue();
                        break;
                    }
                } else {//尺码为有显示本地尺码
                    //如果尺码有本地尺码就使用本地尺码
                    //如果尺码只有标准尺码就使用标准尺码
                    if ((!TextUtils.isEmpty(showBeanSize.getLocalSize()) && TextUtils.equals(bubbleBean.getSizeKey(), showBeanSize.getLocalSize() + splicer + size))
                            || (!TextUtils.isEmpty(showBeanSize.getStandardSize()) && TextUtils.equals(bubbleBean.getSizeKey(), showBeanSize.getStandardSize() + splicer + size))) {
                        selectSizeGuideBeans = bubbleBean.getValue();
                        break;
                    }
                }
            }

            if (selectSizeGuideBeans != null && selectSizeGuideBeans.size() > 0) {
                llSize.setVisibility(View.VISIBLE);
                moreSizeDetail.setVisibility(View.VISIBLE);
                //数据清空
                selectSizeBean.clear();

                //数据填充
                List<ProductGuideAttributeBean> selectSizeBeans = new ArrayList<>();
                // Bold tags are stripped before splitting on ':', so "<strong>Bust</strong>:34"
                // becomes key "Bust" and value "34".
                for (int i = 0; i < selectSizeGuideBeans.size(); i++) {
                    String item = selectSizeGuideBeans.get(i);
                    item = item.replace("<strong>", "");
                    item = item.replace("</strong>", "");
                    String[] sizes = item.split(":");
                    ProductGuideAttributeBean productGuideAttributeBean = new ProductGuideAttributeBean();
                    String itemKey = sizes[0];
                    if (itemKey != null) {
                        productGuideAttributeBean.setKey(itemKey);
                    }
                    String itemValue = sizes[1];
                    if (itemValue != null) {
                        productGuideAttributeBean.setValue(itemValue);
                    }
                    selectSizeBeans.add(productGuideAttributeBean);
                }
                selectSizeBean.addAll(selectSizeBeans);

                // The divider shows only when both the pre-order row and the size detail are
                // visible.
                if (flag) {
                    //两派都显示
                    lineTop.setVisibility(View.VISIBLE);
                } else {
                    //这个显示，那个不显示
                    lineTop.setVisibility(View.GONE);
                }
            } else {
                // No matching guide was found. llSize stays visible only because the pre-order row
                // is showing.
                if (flag) {
                    //两派都显示
                    llSize.setVisibility(View.VISIBLE);
                    //this icon 不显示
                    moreSizeDetail.setVisibility(View.GONE);
                    lineTop.setVisibility(View.GONE);
                } else {
                    llSize.setVisibility(View.GONE);
                }
            }
        } else {
            //判断this是否需要显示
            if (flag) {
                //两派都显示
                llSize.setVisibility(View.VISIBLE);
                //this icon 不显示
                moreSizeDetail.setVisibility(View.GONE);
                lineTop.setVisibility(View.GONE);
            } else {
                llSize.setVisibility(View.GONE);
            }
        }
    }
    //end show size guild

    private void showTabChangeDialog(AutoPopupWindowQueryBean.DetailBean autoPopupWindowBean, Integer orderShow) {
        // The popup bean travels as JSON, and a null orderShow is sent as an empty string.
        TabChangeDialog communicationDialog = TabChangeDialog.newInstance(new Gson().toJson(autoPopupWindowBean), orderShow != null ? orderShow + "" : "", "product_detail_page");
        communicationDialog.setOnTabChangeClickListener(new TabChangeDialog.OnTabChangeClickListener() {
            @Override
            public void onClose(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
            }

            @Override
            public void onSubmit(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                // The theme event and the home-tab switch to index 0 are posted before
                // MainActivity opens.
                EventBus.getDefault().post(new ThemeTabDialogEvent());
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                openActivity(MainActivity.class);
            }
        });
        communicationDialog.show(getSupportFragmentManager(), "tabChangeDialog");
    }


    private long bannerCurrentTime;

    /**
     * Builds the rotating top bar from the items that are currently active. The bar is hidden when
     * the data is missing, inactive, or empty, or when no item passes the time filter.
     */
    private void showTopBar(TopPopInfoBean topPopInfoBean) {
        if (topPopInfoBean == null || topPopInfoBean.getTopBar() == null || topPopInfoBean.getTopBar().getActive() == 0 || topPopInfoBean.getTopBar().getTopBarItems() == null || topPopInfoBean.getTopBar().getTopBarItems().size() == 0) {
            llTopBar.setVisibility(View.GONE);
            return;
        }
        List<TopPopInfoBean.TopBarItemBean> dataBeans = new ArrayList<>();

        for (int i = 0; i < topPopInfoBean.getTopBar().getTopBarItems().size(); i++) {
            TopPopInfoBean.TopBarItemBean topBarItemBean = topPopInfoBean.getTopBar().getTopBarItems().get(i);

            // Countdown 0 always shows. Countdown 1 shows from start until end, and countdown 2
            // from preheat start until end. After the end, either shows only while isShow is true.
            // With current 1000, start 500 and end 2000 the item shows; at current 2500 it needs
            // isShow.
            if ((topBarItemBean.getCountdown() == 1 && ((topBarItemBean.getStartTimestamp() <= topPopInfoBean.getTopBar().getCurrentTimestamp() && topPopInfoBean.getTopBar().getCurrentTimestamp() < topBarItemBean.getEndTimestamp())
                    || (topPopInfoBean.getTopBar().getCurrentTimestamp() >= topBarItemBean.getEndTimestamp() && topBarItemBean.isShow())))
                    || (topBarItemBean.getCountdown() == 2 && ((topBarItemBean.getPreheatStartTime() <= topPopInfoBean.getTopBar().getCurrentTimestamp() && topPopInfoBean.getTopBar().getCurrentTimestamp() < topBarItemBean.getEndTimestamp())
                    || (topPopInfoBean.getTopBar().getCurrentTimestamp() >= topBarItemBean.getEndTimestamp() && topBarItemBean.isShow())))
                    || (topBarItemBean.getCountdown() == 0)) {
                dataBeans.add(topBarItemBean);
            }
        }

        if (dataBeans.size() == 0) {
            llTopBar.setVisibility(View.GONE);
            return;
        }

        llTopBar.setVisibility(View.VISIBLE);
        TopPopInfoBean.TopBarInfoBean topBarInfoBean = topPopInfoBean.getTopBar();
        if (topBarInfoBean == null) {
            return;
        }
        // The background string must be in a form Color.parseColor accepts, such as "#RRGGBB". Any
        // other form throws here.
        if (!TextUtils.isEmpty(topBarInfoBean.getBackground())) {
            llTopBar.setBackgroundColor(Color.parseColor(topBarInfoBean.getBackground()));
        }

        // The pending tick is removed before a new one is queued, so repeated calls keep a single
        // 1-second tick running.
        handler.removeMessages(100004);
        // The timestamp is divided by 1000 for the banner clock and the adapter, so 5000 becomes
        // 5.
        bannerCurrentTime = topBarInfoBean.getCurrentTimestamp() / 1000;

        bannerViewAdapter.setCurrentTime(topBarInfoBean.getCurrentTimestamp() / 1000);
        bannerViewAdapter.setDuration(topBarInfoBean.getScrollRightTime());
        bannerView.O(topBarInfoBean.getScrollUpTime());
        bannerView.A(dataBeans);
        handler.sendEmptyMessageDelayed(100004, 1000);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
     */
    public static void toApplicationInfo(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    /**
     * If the app-details screen cannot be opened, the general settings screen is tried instead.
     */
    private void toPermissionSetting(Context context) {//打开应用详情界面
        try {
            toApplicationInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            toSystemConfig(context);
        }
    }

    /**
     * 启动到系统设置界面
     */
    public static void toSystemConfig(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void addBagAnimation() {
        CircleImageView circleImageView = new CircleImageView(ProductDetailNewActivity.this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dip2px(getApplicationContext(), 300), DensityUtil.dip2px(getApplicationContext(), 300));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        circleImageView.setLayoutParams(params);
        animation_frame.addView(circleImageView);

        ImageLoader.loadImage(ProductDetailNewActivity.this, color_image_url, circleImageView);
        animation_frame.setVisibility(View.VISIBLE);
        shapeScaleAnimation(circleImageView);
    }

    /**
     * UTF-8 is a charset every Java runtime must support, so the empty-string branch only
     * satisfies the checked exception.
     */
    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitySwitchEvent(ActivitySwitchEvent event) {
        checkShowActivity();
    }

    @Override
    public void cartAdd(CartResponse info, String message, int cartResponseNum, boolean isSuccess) {
        cancelDialogLoading();
        if (isSuccess) {
            if (info != null && info.getCartAddCheck() != null && info.getCartAddCheck().isPopup() && !TextUtils.isEmpty(info.getCartAddCheck().getDesc())) {
                DraveTraDialog.getInstance().showMessageDialog(ProductDetailNewActivity.this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                    }
                }, null, info.getCartAddCheck().getDesc(), false, 1);
                return;
            }

            // Any exception thrown while building or sending these reports is printed and
            // swallowed, so the bag count and animation below still run.
            if (selectSku != null) {
                try {
                    String price = "";
                    // The discount price is preferred, then the retail price. If neither has a
                    // show price, an empty string is reported.
                    if (selectSku.getMultiPrices() != null && selectSku.getMultiPrices().get("discountPriceStr") != null && !TextUtils.isEmpty(selectSku.getMultiPrices().get("discountPriceStr").getShowPrice())) {
                        price = selectSku.getMultiPrices().get("discountPriceStr").getShowPrice();
                    } else if (selectSku.getMultiPrices() != null && selectSku.getMultiPrices().get("retailPriceStr") != null && !TextUtils.isEmpty(selectSku.getMultiPrices().get("retailPriceStr").getShowPrice())) {
                        price = selectSku.getMultiPrices().get("retailPriceStr").getShowPrice();
                    }

                    List<AttentiveReportBean> reportBeans = new ArrayList<>();
                    AttentiveReportBean reportBean = new AttentiveReportBean();
                    reportBean.setPrice(price);
                    reportBean.setSkcCode(selectSkc.getSkcCode());
                    reportBean.setSpuCode(productDetailBean.getSpuCode());
                    reportBeans.add(reportBean);
                    mPresenter.submitQuietly(mPresenter.readSavedSettingThirteen(), "add_to_cart", reportBeans);

                    String finalPrice = price;
                    // An empty readSavedSettingThirteen() sends a custom "cart" event. Otherwise
                    // the item goes through the predict cart with quantity 1.
                    if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("item", selectSku.getSkuCode());
                        map.put("price", finalPrice);
                        map.put("quantity", "1");
                        Emarsys.trackCustomEvent("cart", map);
                    } else {
                        CartItem cartItem = new CartItem() {
                            @Override
                            public double getQuantity() {
                                return 1;
                            }

                            @Override
                            public double getPrice() {
                                return Double.parseDouble(finalPrice);
                            }

                            @Override
                            public String getItemId() {
                                return selectSku.getSkuCode();
                            }
                        };
                        List<CartItem> cartItems = new ArrayList<>();
                        cartItems.add(cartItem);
                        Emarsys.getPredict().trackCart(cartItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(App.getInstance().getPushType())) {
                mPresenter.postSilentRecord(App.getInstance().getPushType(), "3", mPresenter.readSavedSettingThirteen(), ga_price);
            }

            // isAddNow is set before the animation and the badge update.
            isAddNow = true;

            addBagAnimation();
            ValueChangeUtil.getInstance().setValueChanged(true);
            detail_product_bag_num_relative.setVisibility(View.VISIBLE);
            // The badge shows the count returned by the cart call, not a local increment.
            tvBagNum.setText(String.valueOf(cartResponseNum));
            if (selectSku != null) {
                DravetraAnalysisManager.getAppFlyAnalysisFactory().logAddToCart(ga_price, selectSku.getSkuCode(), SiteLanguageUtil.getCurrencyCode(), "1", mPresenter.readSavedSettingFourteen());
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToCart(productId, name, "category", ga_price, mPresenter.readSavedSettingThirteen());
            }
            //通知加购事件
            EventBus.getDefault().post(new AddCartEvent());

            // Skc activities are queried again only when at least 24 hours have passed since
            // readSavedLongOne(). That is 1000 * 60 * 60 * 24 = 86,400,000 ms.
            if (Calendar.getInstance().getTimeInMillis() - mPresenter.readSavedLongOne() >= 1000 * 60 * 60 * 24) {
                List<String> skcCodes = new ArrayList<>();
                skcCodes.add(skcCode);
                mPresenter.querySkcActivities(mPresenter.readSavedSettingThirteen(), mPresenter.readSavedSettingTwentyNine(), skcCodes);
            }
        } else {//加购失败
            ToastUtil.showActivityToast(this, message, 2);
        }
    }

    @Override
    public void attendsStateV2Result(List<AttendStateBean> list, boolean isOpenService, boolean isVip, String countryCode) {

    }

    @Override
    public void attendCustomizeResult(boolean isSubscribe) {
        if (isSubscribe) {
            ToastUtil.showLongToastTranslated(this, "app_dialog_coupon_issued_tip", 2, true);
        }
    }

    @Override
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> bean) {
        // A null or empty rule list skips the popup query.
        if (bean == null || bean.size() == 0) {
            return;
        }
        mPresenter.queryPopupWindow6(mPresenter.readSavedSettingTwentyNine(), mPresenter.readSavedSettingThirteen(), bean);
    }

    @Override
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
        // The subscribe popup is loaded only when readSavedSettingThirteen() is not empty.
        if (TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
            return;
        }
        mPresenter.loadNewsLetter(mPresenter.readSavedSettingThirteen(), mPresenter.readSavedSettingTwentyNine(), popupBean);
    }
}
