package com.dravetra.dravetra.ui.detail;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.widget.BorderColorSpan;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品详情页
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    /**
     * 选中的sku
     */
    private ProductDetailBean.SkuBean selectSku;
    /**
     * 选中的skc
     */
    private ProductDetailBean.CommodityBean selectSkc;
    /**
     * Key into sizeGuideMap for the size tip of the current SKC.
     */
    private String skcCode = "";


    @BindView(R.id.tvLocalSale)
    FontTextView tvLocalSale;//本地现货信息
    @BindView(R.id.llPreSaleBtn)
    LinearLayout llPreSaleBtn;//预售按钮
    @BindView(R.id.llPrePriceDetail)
    LinearLayout llPrePriceDetail;//预售价格明细


    /**
     * 定金支付尾款支付时间
     */
    @BindView(R.id.tvDepositTime)
    FontTextView tvDepositTime;
    @BindView(R.id.tvPayBalanceTime)
    FontTextView tvPayBalanceTime;

    @BindView(R.id.tvOld)
    TextView tvOld;//原价，预售时隐藏

    //展示sizetip
    @BindView(R.id.llSizeTipBottom)
    LinearLayout llSizeTipBottom;
    @BindView(R.id.tvSizeTipBottom)
    FontTextView tvSizeTipBottom;
    //打折tag判断
    @BindView(R.id.tvMark)
    TextView tvMark;
    //预售阶段
    @BindView(R.id.rlPreSaleStage)
    RelativeLayout rlPreSaleStage;
    @BindView(R.id.llDiscount)
    LinearLayout llDiscount;
    @BindView(R.id.detail_product_add_tv)
    FontTextView detail_product_add_tv;

    /**
     * Holds the selected SKC's presale while it has one, and null otherwise.
     */
    private ProductDetailBean.PreSaleActivityBean preSaleBean;
    /**
     * 记录每个SKC 展示SIZE TIP
     * Key SkcCode
     */
    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();


    /**
     * 本地现货相关信息
     */
    private Map<String, ProductDetailBean.SkuBean> virtualSkuMap;

    /**
     * 是否展示本地现货标签
     */
    private boolean checkShowLocalSale() {
        // A non-null virtualSkuMap decides availability across all of its SKUs. When it is null,
        // only the sizes of the selected SKC are checked.
        if (virtualSkuMap != null) {
            boolean flag = (boolean) false;
            for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
                if (entry.getValue().isHasLocalSaleStock()) {
                    flag = (boolean) true;
                    break;
                }
            }
            if (selectSku != null) {
                //选中
                if (selectSku.isHasLocalSaleStock()) {
                    //绿色
                    tvLocalSale.setVisibility(View.VISIBLE);
                    tvLocalSale.setTextColor(getResources().getColor(R.color.color00B45A));
                    String tag = LanguageChangeManager.getInstance().translate("tag_localSale");
                    // The size gets a space on each side before it goes into the template, so the
                    // bold span also covers those spaces.
                    String localSale = " " + selectSku.getSize() + " ";
                    String str = tag + "  " + LanguageChangeManager.getInstance().translate("pdp_detail_localSizeAVL").replace("{size}", localSale);
                    //设置字体
                    SpannableString spannableString = new SpannableString(str);
                    //边框
                    BorderColorSpan borderSpan = new BorderColorSpan(this, tvLocalSale.getLineSpacingExtra(), R.color.color00B45A);
                    // TypefaceSpan(Typeface) exists only from API 28, so older devices show the
                    // text in the view's own font. The border span below is applied on every
                    // version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Typeface customTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf");
                        spannableString.setSpan(new TypefaceSpan(customTypeFace), 0, tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // str always begins with tag, so this border covers 0 to tag.length().
                    spannableString.setSpan(borderSpan, str.indexOf(tag), str.indexOf(tag) + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    //过滤避免索引为-1崩溃
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && -1 != str.indexOf(localSale)) {
                        Typeface customTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf");
                        spannableString.setSpan(new TypefaceSpan(customTypeFace), str.indexOf(localSale), str.indexOf(localSale) + localSale.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    tvLocalSale.setText(spannableString);
                    // Returns whether any entry in virtualSkuMap has local stock, which does not
                    // depend on the tag being shown.
                    return flag;
                } else {
                    //灰色判断有无
                    for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
                        if (entry.getValue().isHasLocalSaleStock()) {
                            tvLocalSale.setVisibility(View.VISIBLE);
                            tvLocalSale.setTextColor(getResources().getColor(R.color.color666666));
                            String tag = LanguageChangeManager.getInstance().translate("tag_localSale");
                            String localSale = " " + selectSku.getSize() + " ";
                            String str = tag + "  " + LanguageChangeManager.getInstance().translate("pdp_detail_localSizeUA").replace("{size}", localSale);
                            SpannableString spannableString = new SpannableString(str);
                            //边框
                            BorderColorSpan borderSpan = new BorderColorSpan(this, tvLocalSale.getLineSpacingExtra(), R.color.color666666);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                Typeface customTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf");
                                spannableString.setSpan(new TypefaceSpan(customTypeFace), 0, tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            spannableString.setSpan(borderSpan, str.indexOf(tag), str.indexOf(tag) + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            //过滤避免索引为-1崩溃
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && -1 != str.indexOf(localSale)) {
                                Typeface customTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf");
                                spannableString.setSpan(new TypefaceSpan(customTypeFace), str.indexOf(localSale), str.indexOf(localSale) + localSale.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            tvLocalSale.setText(spannableString);
                            return true;
                        }
                    }
                    // No SKU in the map has local stock here, so flag is false.
                    tvLocalSale.setVisibility(View.GONE);
                    return flag;
                }
            } else {
                // With no SKU selected the tag stays hidden even when the map has stock, but flag
                // still reports that stock.
                tvLocalSale.setVisibility(View.GONE);
                return flag;
            }
        } else {
            //当前单色下的尺码展示
            List<String> localSaleSizeList = new ArrayList<>();
            // Sizes are gathered only when the SKC has exactly one skusList entry. With none or
            // several, the list stays empty and the tag is hidden.
            if (selectSkc != null
                    && selectSkc.getSkusList() != null
                    && selectSkc.getSkusList().size() == 1
                    && selectSkc.getSkusList().get(0).getSkus() != null) {
                for (int i = 0; i < selectSkc.getSkusList().get(0).getSkus().size(); i++
                ) {
                    if (selectSkc.getSkusList().get(0).getSkus().get(i).isHasLocalSaleStock()) {
                        localSaleSizeList.add(selectSkc.getSkusList().get(0).getSkus().get(i).getSize());
                    }
                }
            }


            if (localSaleSizeList.size() == 0) {
                tvLocalSale.setVisibility(View.GONE);
                return false;
            } else {
                tvLocalSale.setVisibility(View.VISIBLE);
                if (selectSku == null) {
                    //多size展示
                    StringBuilder stringBuilder = new StringBuilder();
                    // Sizes are joined with a bare comma, so S, M and L give "S,M,L", without the
                    // padding used for a single size.
                    for (int i = 0; i < localSaleSizeList.size(); i++) {
                        stringBuilder.append(localSaleSizeList.get(i));
                        if (i < localSaleSizeList.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    tvLocalSale.setTextColor(getResources().getColor(R.color.color00B45A));
                    //多SIZE展示 绿色
                    String tag = LanguageChangeManager.getInstance().translate("tag_localSale");
                    String localSale = stringBuilder.toString();
                    String str = tag + "  " + LanguageChangeManager.getInstance().translate("pdp_detail_localAVL").replace("{size}", localSale);
                    //设置字体
                    SpannableString spannableString = new SpannableString(str);
                    //边框
                    BorderColorSpan borderSpan = new BorderColorSpan(this, tvLocalSale.getLineSpacingExtra(), R.color.color00B45A);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Typeface customTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf");
                        spannableString.setSpan(new TypefaceSpan(customTypeFace), 0, tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    //过滤避免索引为-1崩溃
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && -1 != str.indexOf(localSale)) {
                        Typeface customTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf");
                        spannableString.setSpan(new TypefaceSpan(customTypeFace), str.indexOf(localSale), str.indexOf(localSale) + localSale.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    spannableString.setSpan(borderSpan, str.indexOf(tag), str.indexOf(tag) + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvLocalSale.setText(spannableString);

                } else {
                    //size选中
                    if (selectSku.isHasLocalSaleStock()) {
                        tvLocalSale.setTextColor(getResources().getColor(R.color.color00B45A));
                        //绿色 单个size拼接
                        String tag = LanguageChangeManager.getInstance().translate("tag_localSale");
                        String localSale = " " + selectSku.getSize() + " ";
                        String str = tag + "  " + LanguageChangeManager.getInstance().translate("pdp_detail_localSizeAVL").replace("{size}", localSale);
                        //设置字体
                        SpannableString spannableString = new SpannableString(str);
                        BorderColorSpan borderSpan = new BorderColorSpan(this, tvLocalSale.getLineSpacingExtra(), R.color.color00B45A);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Typeface customTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf");
                            spannableString.setSpan(new TypefaceSpan(customTypeFace), 0, tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        spannableString.setSpan(borderSpan, str.indexOf(tag), str.indexOf(tag) + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        //过滤避免索引为-1崩溃
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && -1 != str.indexOf(localSale)) {
                            Typeface customTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf");
                            spannableString.setSpan(new TypefaceSpan(customTypeFace), str.indexOf(localSale), str.indexOf(localSale) + localSale.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        tvLocalSale.setText(spannableString);
                    } else {
                        //灰色 单个size拼接
                        tvLocalSale.setTextColor(getResources().getColor(R.color.color666666));
                        String tag = LanguageChangeManager.getInstance().translate("tag_localSale");
                        String localSale = " " + selectSku.getSize() + " ";
                        String str = tag + "  " + LanguageChangeManager.getInstance().translate("pdp_detail_localSizeUA").replace("{size}", localSale);
                        //设置字体
                        SpannableString spannableString = new SpannableString(str);
                        //边框
                        BorderColorSpan borderSpan = new BorderColorSpan(this, tvLocalSale.getLineSpacingExtra(), R.color.color666666);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Typeface customTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf");
                            spannableString.setSpan(new TypefaceSpan(customTypeFace), 0, tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        spannableString.setSpan(borderSpan, str.indexOf(tag), str.indexOf(tag) + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        //过滤避免索引为-1崩溃
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && -1 != str.indexOf(localSale)) {
                            Typeface customTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf");
                            spannableString.setSpan(new TypefaceSpan(customTypeFace), str.indexOf(localSale), str.indexOf(localSale) + localSale.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        tvLocalSale.setText(spannableString);
                    }
                }
                // Any non-empty size list returns true, whether the text ends up green or gray.
                return true;
            }
        }
    }

    /**
     * 判断是否展示预售信息
     */
    private void checkShowPreSale() {
        // A presale on the selected SKC replaces the original price and discount tag with the
        // deposit and balance schedule. Each call made while a presale is present sends one more
        // view event.
        if (null != selectSkc && selectSkc.getPreSaleActivity() != null) {
            tvOld.setVisibility(View.GONE);
            llDiscount.setVisibility(View.GONE);
            // The add button text is 12 during a presale, and the other branch sets it back to 14.
            detail_product_add_tv.setTextSize(12f);
            preSaleBean = selectSkc.getPreSaleActivity();
            //定金及尾款支付时间
            long depositPaymentStartTime = preSaleBean.getDepositPaymentStartTime();
            long depositPaymentEndTime = preSaleBean.getDepositPaymentEndTime();
            long balancePaymentStartTime = preSaleBean.getBalancePaymentStartTime();
            long balancePaymentEndTime = preSaleBean.getBalancePaymentEndTime();
            // Start times are formatted with mode 0 and end times with mode 1, so each line reads
            // start - end.
            String depositstartdate = transDateForm(depositPaymentStartTime, 0);
            String depositenddate = transDateForm(depositPaymentEndTime, 1);
            String payBalancestartDate = transDateForm(balancePaymentStartTime, 0);
            String payBalanceenddate = transDateForm(balancePaymentEndTime, 1);
            tvDepositTime.setText(depositstartdate + " - " + depositenddate);
            tvPayBalanceTime.setText(payBalancestartDate + " - " + payBalanceenddate);
            llPreSaleBtn.setVisibility(View.VISIBLE);
            llPrePriceDetail.setVisibility(View.VISIBLE);
            rlPreSaleStage.setVisibility(View.VISIBLE);
            //上报
            DravetraAnalysisManager.getInstance().trackEvent("product_detail_page", "view",
                    selectSkc.getPreSaleActivity().getPreSaleActId() + "", "Dravetra_Event");

        } else {
            //隐藏
            llPreSaleBtn.setVisibility(View.GONE);
            llPrePriceDetail.setVisibility(View.GONE);
            rlPreSaleStage.setVisibility(View.GONE);
            // The original price and discount tag come back only when they carry text. Otherwise
            // their visibility is left as it was.
            if (!TextUtils.isEmpty(tvOld.getText())) {
                tvOld.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(tvMark.getText())) {
                llDiscount.setVisibility(View.VISIBLE);
            }
            detail_product_add_tv.setTextSize(14f);
            // Cleared so that no presale from a previously selected SKC remains.
            preSaleBean = null;
        }
    }

    /**
     * 根据当前SKC判断是否显示size 指南提示
     */
    private void checkShowSizeTip() {
        // Looked up by the current skcCode. A missing entry, a missing bubble response or blank
        // tips all hide the bar.
        ProductSizeGuideMapBean productDetaiSizeTipBean = sizeGuideMap.get(skcCode);
        SizeGuideBubbleResponse sizeGuide = productDetaiSizeTipBean != null ? productDetaiSizeTipBean.getSizeGuideBubbleResponse() : null;
        if (sizeGuide != null && !TextUtils.isEmpty(sizeGuide.getSizeTips())) {
            llSizeTipBottom.setVisibility(View.VISIBLE);
            tvSizeTipBottom.setText(sizeGuide.getSizeTips());
        } else {
            llSizeTipBottom.setVisibility(View.GONE);
        }
    }

}
