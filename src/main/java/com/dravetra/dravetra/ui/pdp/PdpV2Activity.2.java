package com.dravetra.dravetra.ui.pdp;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    @BindView(R.id.iv_activity_close)
    ImageView ivActivityClose;
    @BindView(R.id.iv_activity_picture)
    ImageView ivActivityPicture;
    @BindView(R.id.iv_product_pre_order)
    ImageView ivProductPreOrder;
    @BindView(R.id.tv_product_pre_order)
    FontTextView tvProductPreOrder;
    @BindView(R.id.ll_product_pre_order)
    LinearLayout llProductPreOrder;
    @BindView(R.id.iv_product_quick_ship)
    ImageView ivProductQuickShip;
    @BindView(R.id.tv_product_quick_ship)
    FontTextView tvProductQuickShip;
    @BindView(R.id.ll_product_quick_ship)
    LinearLayout llProductQuickShip;

    /**
     * When non-null, this takes precedence over the selected SKC's skus in checkShowLocalSale.
     */
    private Map<String, ProductDetailBean.SkuBean> virtualSkuMap;
    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean selectSku;
    private String skcCode = "";
    private ActivitySwitchBean switchBean;
    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();

    /**
     * 检测是否需要显示活动
     */
    private void checkShowActivity() {
        String switchSixteen = mPresenter.readSavedSettingSixteen();
        // An empty setting hides the banner and returns before the saved flag is read.
        if (TextUtils.isEmpty(switchSixteen)) {
            flActivity.setVisibility(View.GONE);
            return;
        } else {
            switchBean = null;
            // Malformed JSON is treated the same as no setting: switchBean stays null and the
            // banner is hidden below.
            try {
                switchBean = new Gson().fromJson(switchSixteen, ActivitySwitchBean.class);
            } catch (JsonSyntaxException e) {
                switchBean = null;
            }
        }
        boolean switchThree = mPresenter.readSavedFlagThree();
        // A missing bean or a status of 0 hides the banner before the flag or pages are looked at.
        if (switchBean != null && switchBean.getStatus() != 0) {
            if (!switchThree) {
                flActivity.setVisibility(View.GONE);
            }
            else if (switchBean.getShowPage() != null && switchBean.getShowPage().size() != 0) {
                boolean hasShow = false;
                for (int i = 0; i < switchBean.getShowPage().size(); i++) {
                    // Pages are compared as strings, and a null entry never matches.
                    if (TextUtils.equals(switchBean.getShowPage().get(i), "3")) {
                        hasShow = true;
                        break;
                    }
                }
                if (hasShow) {
                    flActivity.setVisibility(View.VISIBLE);

                    ivActivityClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            flActivity.setVisibility(View.GONE);
                            // Stores false for the current site, then posts an event for other
                            // subscribers.
                            mPresenter.saveSwitchState(SiteLanguageUtil.getCurrentSiteId(), false);
                            ActivitySwitchEvent activitySwitchEvent = new ActivitySwitchEvent();
                            EventBus.getDefault().l(activitySwitchEvent);
                        }
                    });
                    ImageLoader.loadImage(PdpV2Activity.this, switchBean.getAppImgUrl(), ivActivityPicture);
                    // throttleFirst passes the first tap and drops further taps for 500 ms, so a
                    // quick double tap opens the URL once.
                    RxView.a(ivActivityPicture).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // switchBean is read at tap time, so the URL comes from whatever a
                            // later call last stored in the field.
                            ARouterWithActionUtil.openUrl(PdpV2Activity.this,switchBean.getEntranceUrl());
                        }
                    });
                } else {
                    flActivity.setVisibility(View.GONE);
                }

            } else {
                flActivity.setVisibility(View.GONE);
            }
        } else {
            flActivity.setVisibility(View.GONE);
        }

    }

    // 当虚拟库存里有一个以上size显示localSale，则显示普通的localSale信息
    private boolean checkShowLocalSale() {
        // With virtualSkuMap set, the result is true only if some entry has local-sale stock, so
        // an empty map gives false. Without it, only a selected SKC whose skus list holds exactly
        // one group is checked; two or more groups, or a null SKC, give false.
        boolean showLocalSale = true;
        if (virtualSkuMap != null) {
            showLocalSale = false;
            Set<Map.Entry<String, ProductDetailBean.SkuBean>> entries = virtualSkuMap.entrySet();
            for (Map.Entry<String, ProductDetailBean.SkuBean> skuItem : entries) {
                if (skuItem.getValue().isHasLocalSaleStock()) {
                    showLocalSale = true;
                    break;
                }
            }
        } else {
            List<String> hasLocalSale = new ArrayList<>();
            if(selectSkc!=null && selectSkc.getSkusList() != null && selectSkc.getSkusList().size() ==1 && selectSkc.getSkusList().get(0).getSkus() != null){
                for (int i = 0; i < selectSkc.getSkusList().get(0).getSkus().size() ; i ++) {
                    if(selectSkc.getSkusList().get(0).getSkus().get(i).isHasLocalSaleStock()){
                        hasLocalSale.add(selectSkc.getSkusList().get(0).getSkus().get(i).getSize());
                    }
                }
            }
            if(hasLocalSale.size() > 0){
                showLocalSale = true;
            }else {
                showLocalSale = false;
            }
        }
        return showLocalSale;
    }

    private void checkShowSizeTip() {
        // Hidden up front so the row stays hidden when skcCode has no map entry or an empty tip.
        llProductQuickShip.setVisibility(View.GONE);
        ProductSizeGuideMapBean productSizeGuideMapBean = sizeGuideMap.get(skcCode);
        SizeGuideBubbleResponse sizeGuideBubbleResponse = null;
        if (productSizeGuideMapBean != null) {
            sizeGuideBubbleResponse = productSizeGuideMapBean.getSizeGuideBubbleResponse();
        }
        if (sizeGuideBubbleResponse != null && !TextUtils.isEmpty(sizeGuideBubbleResponse.getSizeTips())) {
            llProductQuickShip.setVisibility(View.VISIBLE);
            tvProductQuickShip.setText(sizeGuideBubbleResponse.getSizeTips());
            ivProductQuickShip.setVisibility(View.VISIBLE);
            ivProductQuickShip.setImageDrawable(getResources().getDrawable(R.drawable.ic_product_quick_ship));
        }
        showLocalSale();
        if (selectSku != null) {
            // Only a preSaleFlag of 1 shows the pre-order row; any other value, or no selected
            // SKU, hides it.
            if (selectSku.getPreSaleFlag() == 1) {
                llProductPreOrder.setVisibility(View.VISIBLE);
                // Text and time are joined with no separator, so any spacing must come from the
                // data.
                tvProductPreOrder.setText(selectSku.getPredictArrivalText() + selectSku.getPredictArrivalTime());
                ivProductPreOrder.setVisibility(View.VISIBLE);
                ivProductPreOrder.setImageDrawable(getResources().getDrawable(R.drawable.ic_product_pre_order));
            } else {
                llProductPreOrder.setVisibility(View.GONE);
            }
        } else {
            llProductPreOrder.setVisibility(View.GONE);
        }

    }

}
