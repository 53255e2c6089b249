package com.dravetra.dravetra.ui.pdp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.R2;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.service.TagListInternal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product detail page that shows the local quick-ship tip, the shop-look or mix-and-match
 * recommendations, and model measurements with a CM/IN toggle.
 */
public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {
    @BindView(R2.id.llMixMatch)
    LinearLayout llMixMatch;
    @BindView(R2.id.tvMixMatch)
    FontTextView tvMixMatch;
    @BindView(R2.id.llBuyTogether)
    LinearLayout llBuyTogether;
    @BindView(R2.id.tvBuyTogether)
    FontTextView tvBuyTogether;
    @BindView(R2.id.llModeSzie)
    LinearLayout llModeSzie;
    @BindView(R2.id.tvModelSizeStart)
    FontTextView tvModelSizeStart;
    @BindView(R2.id.tvModelSizeEnd)
    FontTextView tvModelSizeEnd;

    @BindView(R2.id.rvProductModelIn)
    RecyclerView rvProductModelIn;

    @BindView(R2.id.viewHighLightDivide)
    View viewHighLightDivide;

    @BindView(R2.id.tv_shipping_new2)
    FontTextView tvShippingNew2;
    @BindView(R2.id.ll_quick_ship_tip)
    LinearLayout llQuickShipTip;

    /**
     * This is the currently selected SKC. showModelInfo reads its related models.
     */
    private ProductDetailBean.CommodityBean selectSkc;
    /**
     * This is the currently selected SKU. When it is null, showLocalSale treats it as having no
     * local stock.
     */
    private ProductDetailBean.SkuBean selectSku;


    private ProductDetailModelNewAdapter modelAdapter;
    private ProductModelInfoInAdapter infoInAdapter;
    private MixMatchResponse mixMatchResponse;
    private PdpMixMatchAdapter mixMatchAdapter;
    private PdpShopLookAdapter lookAdapter;
    private ShopLookBean shopLookBean;

    private List<ShopLookBean.ListBean> lookList;
    private List<ModelResponse> modelResponseList;
    /**
     * Until this is true, both recommendation sections stay hidden.
     */
    private boolean isShopLookFinish;

    /**
     * Sent as main_skccode when a recommended product is tapped.
     */
    private String skcCode = "";
    String shippingPrompt = "";
    /**
     * The shipping prompt text is always applied first. The return value tells the caller whether
     * the quick-ship tip is showing, and the tracking event fires on every call that shows it.
     */
    private boolean showLocalSale() {
        tvShippingNew2.setText(shippingPrompt);
        if(selectSku != null && selectSku.isHasLocalSaleStock()) {
            showPdpShippingInfoSubTitle(true);
            llQuickShipTip.setVisibility(View.VISIBLE);
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("size_label_guide")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            return true;
        }else {
            showPdpShippingInfoSubTitle(false);
            llQuickShipTip.setVisibility(View.GONE);
            return false;
        }
    }
    private void showMixMatchInfo(boolean isShopLook) {
        // Both sections stay hidden until the shop-look result has arrived, so mix-and-match never
        // shows before shop look has had its chance.
        if (!isShopLookFinish) {
            llMixMatch.setVisibility(View.GONE);
            llBuyTogether.setVisibility(View.GONE);
            return;
        }

        // When called for the shop look and the buy-together section is already showing, return
        // early so the list on screen is not rebuilt.
        if (isShopLook && llBuyTogether.getVisibility() == View.VISIBLE && isShopLookFinish) {
            return;
        }

        // Shop-look data wins over mix-and-match. The buy-together section is shown only when the
        // look list is non-null and has at least one entry. Otherwise the code falls through to
        // mix-and-match.
        if (shopLookBean != null && shopLookBean.getLookList() != null && shopLookBean.getLookList().getList() != null && shopLookBean.getLookList().getList().size() > 0) {
            llMixMatch.setVisibility(View.GONE);
            llBuyTogether.setVisibility(View.VISIBLE);
            tvBuyTogether.setText(shopLookBean.getTitle());
            // lookList is cleared and refilled in place, then lookAdapter is notified.
            lookList.clear();
            lookList.addAll(shopLookBean.getLookList().getList());
            lookAdapter.notifyDataSetChanged();
        } else {
            llBuyTogether.setVisibility(View.GONE);
            if (mixMatchResponse != null) {
                llMixMatch.setVisibility(View.VISIBLE);
                // mixType "1" gives the mix-and-match title. Any other value, including null,
                // gives the buy-it-with title. getMixmatchInfo() is dereferenced here without a
                // check.
                tvMixMatch.setText(TextUtils.equals(mixMatchResponse.getMixmatchInfo().getMixType(), "1") ? LanguageChangeManager.getInstance().translate("pdp_MIX&MATCH") : LanguageChangeManager.getInstance().translate("pdp_BUY_IT_WITH"));
                // A content description is set only when the buy-it-with title is showing.
                if(TextUtils.equals(tvMixMatch.getText().toString(), LanguageChangeManager.getInstance().translate("pdp_BUY_IT_WITH"))){
                    tvMixMatch.setContentDescription(LanguageChangeManager.getInstance().translate("pdp_BUY_IT_WITH"));
                }

                mixMatchAdapter.setShowSecondImage(mixMatchResponse.getMixmatchInfo().getMixType());
                if (mixMatchResponse.getMixFlowProduct() != null && mixMatchResponse.getMixFlowProduct().size() > 0) {
                    boolean hasArema = false;
                    Map<?, ?> tagMap = TagListInternal.getInstance().getTopTagMap();
                    for (MixMatchResponse.MixFlowProduct flowProduct : mixMatchResponse.getMixFlowProduct()) {
                        MixMatchResponse.Commodities item = flowProduct.getCommodities().get(0);
                        if (item == null) {
                            continue;
                        }
                        MixMatchResponse.PriceDetailBean priceDetail = item.getPriceDetail();
                        if (priceDetail != null && !TextUtils.isEmpty(priceDetail.getDiscountRatio()) && item.getPriceDetail() != null && item.getPriceDetail().getPriceType() == 1) {
                            break;
                        } else if (!hasArema && item.getTags() != null && item.getTags().size() > 0) {
                            for (int i = 0; i < item.getTags().size(); i++) {
                                if (tagMap != null && tagMap.containsKey(item.getTags().get(i)) && tagMap.get(item.getTags().get(i)) != null) {
                                    hasArema = true;
                                    break;
                                }
                            }
                        }
                        if (hasArema) {
                            break;
                        }
                    }
                }
                // New data and a new click listener are set on every call, and the listener
                // replaces any earlier one.
                mixMatchAdapter.setNewData(mixMatchResponse.getMixFlowProduct());
                mixMatchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                        TrackEventBuilder trackEventBuilder = null;
                        // The add-cart child starts a quick add to cart. Any other child view
                        // opens that product's detail page.
                        if (view.getId() == R.id.add_cart) {
                            // The loading dialog is shown before the presenter request starts.
                            showDialogLoading();
                            MixMatchResponse.Commodities item = ((MixMatchResponse.MixFlowProduct) adapter.getData().get(position1)).getCommodities().get(0);
                            mPresenter.loadMixMatchDetail(mPresenter.readSavedSettingThirteen(), item.getSkcCode(), true, item.getItemType(),
                                    "buyitwith_popup_add_to_cart",
                                    "product_detail_page", "App_ProductDetailPage", "quick_cart_atw_pdp_mix","buy_it_with");


                            String discountPrice = item.getSkcDiscountPrice();
                            String retailPrice = item.getSkcRetailPrice();

                            trackEventBuilder = new TrackEventBuilder()
                                    .withEventName("buyitwith_quick_add_to_cart")
                                    .withEventAction("click")
                                    .withEventCategory("product_detail_page")
                                    .withEventLabel("skccode", item.getSkcCode())
                                    .withEventParam("position", "" + position1)
                                    .withEventParam("new", "")
                                    .withEventParam("sale",!TextUtils.isEmpty(discountPrice)&&!TextUtils.isEmpty(retailPrice)&&!TextUtils.equals(discountPrice,retailPrice)?"1":"0")
                                    .withEventParam("flashsale",item.isFlashSale()?"1":"0");
                        } else {

                            MixMatchResponse.MixFlowProduct product = (MixMatchResponse.MixFlowProduct) adapter.getData().get(position1);
                            if (product == null || product.getCommodities() == null || product.getCommodities().get(0) == null) {
                                return;
                            }
                            MixMatchResponse.Commodities item = product.getCommodities().get(0);


                            Bundle bundle = new Bundle();
                            // The detail page receives the first commodity's SKC code under the
                            // key "skcCode".
                            bundle.putString("skcCode", product.getCommodities().get(0).getSkcCode());
                            openActivity(SiteLanguageUtil.getProductDetailActivityClass(),bundle);
                            String categoryTag = "";
                            if(item != null && item.getSeo() != null) {
                                categoryTag = item.getSeo().getSeoTitle();
                            }
                            String discountPrice = item.getSkcDiscountPrice();
                            String retailPrice = item.getSkcRetailPrice();

                            // Marks are joined with commas and no trailing comma. For example,
                            // marks 3 and 7 give "3,7", and no marks give an empty string.
                            StringBuilder strategy_source = new StringBuilder();
                            if(item.getMarks() != null && item.getMarks().size() > 0) {
                                for (int i = 0; i < item.getMarks().size(); i++) {
                                    strategy_source.append("" + String.valueOf(item.getMarks().get(i)));
                                    if (i < item.getMarks().size() - 1) {
                                        strategy_source.append(",");
                                    }
                                }
                            }

                            trackEventBuilder = new TrackEventBuilder()
                                    .withEventName("buy_it_with")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click")
                                    .withEventLabel("skccode", item.getSkcCode())
                                    .withEventLabel("theme_tag", product.getMainSkcTab())
                                    .withEventParam("main_skccode", skcCode)
                                    .withEventParam("new", item.isNewProduct() ? "1" : "0")
                                    .withEventParam("samebody", ((MixMatchResponse.MixFlowProduct) adapter.getData().get(position1)).getCommodities().size() > 1 ? "1" : "0")
                                    .withEventParam("skc_seotitle", categoryTag)
                                    .withEventParam("position", "" + position1)
                                    .withEventParam("sale",!TextUtils.isEmpty(discountPrice)&&!TextUtils.isEmpty(retailPrice)&&!TextUtils.equals(discountPrice,retailPrice)?"1":"0")
                                    .withEventParam("flashsale",item.isFlashSale()?"1":"0");

                            trackEventBuilder.withEventParam("strategy_source", strategy_source.toString());

                            trackEventBuilder.withEventParam("abtest_id","umayalsoliketuijian");
                            trackEventBuilder.withEventParam("abtest_variant", mPresenter.readSavedSettingEighteen());
                        }
                        // Both branches assign the builder, so one event is sent for every child
                        // click.
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                    }
                });
            } else {
                // With neither shop-look nor mix-and-match data, both sections end up hidden.
                llMixMatch.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The first model in modelResponseList drives the unit labels and the initial selection. An
     * empty or null list hides the whole model section.
     */
    private void showModelInfo() {
        if (modelResponseList != null && modelResponseList.size() > 0) {
            ModelResponse modelResponse = modelResponseList.get(0);
            List<ModelResponse> modelList;
            // selectSkc must be set before this runs, because it is dereferenced without a check.
            // When the SKC has related models, each model is copied into a new list with
            // SKC-specific sizes, so modelResponseList itself is not changed. Without related
            // models, the shared list is used as it is.
            if (selectSkc.getRelateModels() != null && selectSkc.getRelateModels().size() != 0) {
                modelList = new ArrayList<>();
                ModelResponse model;
                Map<String, String> shopLook = new HashMap<>();
                // This maps model code to wearing size for the selected SKC. If a model code is
                // repeated, the last entry wins.
                for (ProductDetailBean.RelateModelsBean bean : selectSkc.getRelateModels()) {
                    shopLook.put(bean.getModelCode(), bean.getWearingSize());
                }
                for (int i = 0; i < modelResponseList.size(); i++) {
                    ModelResponse in = modelResponseList.get(i);
                    model = new ModelResponse();
                    model.setShowSizeType(in.getShowSizeType());
                    model.setSizeType(in.getSizeType());
                    model.setSize(in.getSize());
                    model.setHeight(in.getHeight());
                    model.setBust(in.getBust());
                    model.setHips(in.getHips());
                    model.setImage(in.getImage());
                    model.setModelCode(in.getModelCode());
                    model.setWearingSize(in.getWearingSize());
                    model.setName(in.getName());
                    model.setWaist(in.getWaist());
                    model.setWeight(in.getWeight());
                    // A model whose code matches a related model takes that SKC wearing size as
                    // both size and wearing size. A model with no match keeps its own wearing size
                    // but gets an empty size.
                    if (!TextUtils.isEmpty(modelResponseList.get(i).getModelCode()) && !TextUtils.isEmpty(shopLook.get(modelResponseList.get(i).getModelCode()))) {
                        model.setSize(shopLook.get(modelResponseList.get(i).getModelCode()));
                        model.setWearingSize(shopLook.get(modelResponseList.get(i).getModelCode()));
                    } else {
                        model.setSize("");
                    }
                    //封装cm信息
                    List<ModelResponse.ModelGuideInfo> cmGuideArr = new ArrayList<>();
                    if(in.getHeight()!=null){
                        ModelResponse.ModelGuideInfo modelInfo = new ModelResponse.ModelGuideInfo();
                        modelInfo.setModelKey(in.getHeight().getName());
                        modelInfo.setModelValue(in.getHeight().getCmValue()+" cm");
                        cmGuideArr.add(modelInfo);
                    }

                    if(in.getWeight()!=null){
                        ModelResponse.ModelGuideInfo modelInfo = new ModelResponse.ModelGuideInfo();
                        modelInfo.setModelKey(in.getWeight().getName());
                        modelInfo.setModelValue(in.getWeight().getKgValue()+" kg");
                        cmGuideArr.add(modelInfo);
                    }

                    if(in.getBust()!=null){
                        ModelResponse.ModelGuideInfo modelInfo = new ModelResponse.ModelGuideInfo();
                        modelInfo.setModelKey(in.getBust().getName());
                        modelInfo.setModelValue(in.getBust().getCmValue()+" cm");
                        cmGuideArr.add(modelInfo);
                    }

                    if(in.getWaist()!=null){
                        ModelResponse.ModelGuideInfo modelInfo = new ModelResponse.ModelGuideInfo();
                        modelInfo.setModelKey(in.getWaist().getName());
                        modelInfo.setModelValue(in.getWaist().getCmValue()+" cm");
                        cmGuideArr.add(modelInfo);
                    }

                    if(in.getHips()!=null){
                        ModelResponse.ModelGuideInfo modelInfo = new ModelResponse.ModelGuideInfo();
                        modelInfo.setModelKey(in.getHips().getName());
                        modelInfo.setModelValue(in.getHips().getCmValue()+" cm");
                        cmGuideArr.add(modelInfo);
                    }
                    model.setCmModelGuideArr(cmGuideArr);

                    //封装的 inModelGuideArr 数据
                    List<ModelResponse.ModelGuideInfo> inchGuideArr = new ArrayList<>();
                    if(in.getHeight()!=null){
                        ModelResponse.ModelGuideInfo modelInfo = new ModelResponse.ModelGuideInfo();
                        modelInfo.setModelKey(in.getHeight().getName());
                        modelInfo.setModelValue(in.getHeight().getInchValue()+" in");
                        inchGuideArr.add(modelInfo);
                    }

                    if(in.getWeight()!=null){
                        ModelResponse.ModelGuideInfo modelInfo = new ModelResponse.ModelGuideInfo();
                        modelInfo.setModelKey(in.getWeight().getName());
                        modelInfo.setModelValue(in.getWeight().getLbValue()+" lb");
                        inchGuideArr.add(modelInfo);
                    }

                    if(in.getBust()!=null){
                        ModelResponse.ModelGuideInfo modelInfo = new ModelResponse.ModelGuideInfo();
                        modelInfo.setModelKey(in.getBust().getName());
                        modelInfo.setModelValue(in.getBust().getInchValue()+" in");
                        inchGuideArr.add(modelInfo);
                    }

                    if(in.getWaist()!=null){
                        ModelResponse.ModelGuideInfo modelInfo = new ModelResponse.ModelGuideInfo();
                        modelInfo.setModelKey(in.getWaist().getName());
                        modelInfo.setModelValue(in.getWaist().getInchValue()+" in");
                        inchGuideArr.add(modelInfo);
                    }

                    if(in.getHips()!=null){
                        ModelResponse.ModelGuideInfo modelInfo = new ModelResponse.ModelGuideInfo();
                        modelInfo.setModelKey(in.getHips().getName());
                        modelInfo.setModelValue(in.getHips().getInchValue()+" in");
                        inchGuideArr.add(modelInfo);
                    }
                    model.setInModelGuideArr(inchGuideArr);

                    modelList.add(model);
                }
            } else {
                // The guide arrays are not rebuilt on this path, so the models are shown as
                // received.
                modelList = modelResponseList;
            }

            llModeSzie.setVisibility(View.VISIBLE);
            viewHighLightDivide.setVisibility(View.VISIBLE);
            // The first model's sizeType decides which unit label sits on the start toggle. Value
            // 1 puts CM first; anything else puts IN first. In both layouts, showSizeType 1 means
            // CM and 2 means IN, so the highlighted side always matches the chosen unit.
            if (modelResponse.getSizeType() == 1) {
                tvModelSizeStart.setText("CM");
                tvModelSizeEnd.setText("IN");
                if (modelResponse.getShowSizeType() == 2) {
                    tvModelSizeStart.setBackground(null);
                    tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_product_model_size_select));
                } else {
                    tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_product_model_size_select));
                    tvModelSizeEnd.setBackground(null);
                }
                tvModelSizeStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click updates the first entry of modelResponseList, not the copy in
                        // modelList. The adapter's selected and default positions both move to the
                        // chosen unit.
                        modelResponse.setShowSizeType(1);
                        modelAdapter.setSelectedPosition(1);
                        modelAdapter.setDefaultPosition(1);
                        modelAdapter.notifyDataSetChanged();

                        tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_product_model_size_select));
                        tvModelSizeEnd.setBackground(null);
                    }
                });
                tvModelSizeEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modelResponse.setShowSizeType(2);
                        modelAdapter.setSelectedPosition(2);
                        modelAdapter.setDefaultPosition(2);
                        modelAdapter.notifyDataSetChanged();

                        tvModelSizeStart.setBackground(null);
                        tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_product_model_size_select));
                    }
                });
            } else {
                tvModelSizeStart.setText("IN");
                tvModelSizeEnd.setText("CM");
                if (modelResponse.getShowSizeType() == 1) {
                    tvModelSizeStart.setBackground(null);
                    tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_product_model_size_select));
                } else {
                    tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_product_model_size_select));
                    tvModelSizeEnd.setBackground(null);
                }

                tvModelSizeStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modelResponse.setShowSizeType(2);
                        modelAdapter.setSelectedPosition(2);
                        modelAdapter.setDefaultPosition(2);
                        modelAdapter.notifyDataSetChanged();

                        tvModelSizeStart.setBackground(getResources().getDrawable(R.drawable.shape_product_model_size_select));
                        tvModelSizeEnd.setBackground(null);
                    }
                });
                tvModelSizeEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modelResponse.setShowSizeType(1);
                        modelAdapter.setSelectedPosition(1);
                        modelAdapter.setDefaultPosition(1);
                        modelAdapter.notifyDataSetChanged();

                        tvModelSizeStart.setBackground(null);
                        tvModelSizeEnd.setBackground(getResources().getDrawable(R.drawable.shape_product_model_size_select));
                    }
                });
            }

            // The selected position follows the unit being shown, and the default position follows
            // the model's native unit.
            modelAdapter.setSelectedPosition(modelResponse.getShowSizeType());
            modelAdapter.setDefaultPosition(modelResponse.getSizeType());
            modelAdapter.setNewData(modelList);

            // The second model list is shown only when there is more than one model. With a single
            // model it is hidden.
            if (modelList.size() > 1) {
                infoInAdapter.setNewData(modelList);
                rvProductModelIn.setVisibility(View.VISIBLE);
            } else {
                rvProductModelIn.setVisibility(View.GONE);
            }
        } else {
            llModeSzie.setVisibility(View.GONE);
            // INVISIBLE, not GONE, so the divider keeps its space in the layout.
            viewHighLightDivide.setVisibility(View.INVISIBLE);
        }
    }
}
