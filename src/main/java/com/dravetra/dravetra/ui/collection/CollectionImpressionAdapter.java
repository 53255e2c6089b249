/*
 * Reports an analytics impression each time a collection grid row is attached to the
 * RecyclerView's window. The class extends the activity's inner CollectionAdapter and maps the
 * attached row back to a CollectionSpuBean held by the activity's mAdapter. A row with colour
 * variants sends a Firebase product impression and a collection_product track event for its
 * selected variant. A row without variants sends a promotion impression and a collection_banner
 * event for its advert. Activity fields such as the collection names, ids, spanCount and
 * recommendFlag are read at attach time, so they must already be set when rows appear.
 */
package com.dravetra.dravetra.ui.collection;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;

import java.util.List;

class CollectionImpressionAdapter extends CollectionActivity.CollectionAdapter {

    CollectionImpressionAdapter(CollectionActivity context, List data) {
        // CollectionAdapter is an inner class, so its constructor needs an enclosing instance; the
        // qualified super call makes the given activity that instance.
        context.super(data);
        this.collectionActivity = context;
    }

    /**
     * Assigned in the constructor after super returns, then read on every attach to reach the
     * activity's adapter, presenter and collection fields.
     */
    final CollectionActivity collectionActivity;

    /**
     * Runs whenever a row view attaches, including when a row scrolls back into view, so the same
     * product can be reported more than once.
     */
    @Override
    public void onViewAttachedToWindow(final BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 找到对应的数据并上报数据
        final int position = holder.getLayoutPosition() - collectionActivity.mAdapter.getHeaderLayoutCount();
        // Layout positions include header views, so the header count is subtracted. For example,
        // with one header, layout position 5 becomes item 4, and the header itself becomes -1 and
        // is skipped.
        if (position < 0) {
            return;
        }
        CollectionSpuBean collctionSpuBean = collectionActivity.mAdapter.getItem(position);
        if (collctionSpuBean == null) return;
        CollectionSkcBean skcsBean = null;
        CollctionAdvertBean storeadvertsBean = null;
        // Only the variant branch sets skcsBean and only the else branch sets storeadvertsBean, so
        // each attach produces at most one of the two event groups.
        if (collctionSpuBean.getSkcs() != null && !collctionSpuBean.getSkcs().isEmpty()){
            // The loop has no break, so the last selected variant wins. If none is selected,
            // skcsBean stays null and no product event is sent.
            for (CollectionSkcBean temp : collctionSpuBean.getSkcs()){
                if (temp.isSelect()){
                    skcsBean = temp;
                }
            }
        }else {
            storeadvertsBean = collctionSpuBean.getAdvert();
        }
        if (skcsBean != null) {
            String price = "";
            // Picks the first non-empty show price among discount, retail and base. For example,
            // with no discount entry and a retail show price of "20", price becomes "20"; if all
            // three are missing or empty, it stays "".
            if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcDiscountPrice") != null && !TextUtils.isEmpty(skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice())) {
                price = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
            } else if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null && !TextUtils.isEmpty(skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice())) {
                price = skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPrice();
            } else if (skcsBean.getMultiPrices() != null && skcsBean.getMultiPrices().get("appSkcPrice") != null && !TextUtils.isEmpty(skcsBean.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                price = skcsBean.getMultiPrices().get("appSkcPrice").getShowPrice();
            }
            // The recommended SKU code replaces the SKC code when present. The list name is just
            // "Collection_" when collection_name is empty.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductClick("Impression", TextUtils.isEmpty(skcsBean.getRecommendSkuCode()) ? skcsBean.getSkcCode() : skcsBean.getRecommendSkuCode(), skcsBean.getTitle(), price, "collection_list", TextUtils.isEmpty(collectionActivity.collection_name) ? "Collection_" : "Collection_" + collectionActivity.collection_name, "", "CategoryActivity");
            String strm = skcsBean.getAppSkcDiscountPrice();
            // The sale flag below is "1" only when both prices are non-empty and differ. With a
            // discount of "15" and a retail price of "20" it is "1"; "20" against "20" gives "0";
            // with no retail price, the base price is compared instead.
            String truesale = TextUtils.isEmpty(skcsBean.getAppSkcRetailPrice()) ? skcsBean.getAppSkcPrice() : skcsBean.getAppSkcRetailPrice();
            String pictureid = "";
            if (skcsBean.getMedias() != null && skcsBean.getMedias().size() > 0) {
                pictureid = skcsBean.getMedias().get(0).getUniqueCode();
            }
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("collection_product")
                    .withEventCategory("product_listing_page")
                    .withEventAction("product_view")
                    .withEventLabel("collection_seotitle", collectionActivity.collectionurlname)
                    .withEventLabel("collectionid", collectionActivity.collection_id)
                    .withEventLabel("collection_type", collectionActivity.collection_type)
                    .withEventParam("skccode", skcsBean.getSkcCode())
                    .withEventParam("recommendId", skcsBean.getRecommendationId())
                    .withEventParam("samebody", collctionSpuBean.getSkcs() == null || collctionSpuBean.getSkcs().size() <= 1 ? "0" : "1")
                    .withEventParam("skc_seotitle", skcsBean.getTitle())
                    .withEventParam("position", position + "")
                    .withEventParam("new", TextUtils.isEmpty(skcsBean.getNewTag()) ? "0" : "1")
                    .withEventParam("sale", (!TextUtils.isEmpty(strm) && !TextUtils.isEmpty(truesale) && !TextUtils.equals(strm, truesale)) ? "1" : "0")
                    .withEventParam("flashsale", skcsBean.isFlashSale() ? "1" : "0")
                    .withEventParam("new_support", skcsBean.isSupport() ? "1" : "0")
                    .withEventParam("view_mode", collectionActivity.spanCount == 2 ? "default" : "pure")
                    .withEventParam("change_picture", skcsBean.isChangeImg() ? "1" : "0")
                    .withEventParam("picturevideo_id", pictureid)
                    .withEventParam("is_local_sale",skcsBean.getLocalSaleFlag()+"")
                    .withEventParam("bestseller_support", skcsBean.isHotSupport() ? "1" : "0");
            // isSameColorBreak is checked for null before the ternary unboxes it, so rows without
            // the value simply omit same_color_breakup.
            if (skcsBean.isSameColorBreak() != null) {
                builder.withEventParam("same_color_breakup", skcsBean.isSameColorBreak() ? "1" : "0");
            }
            if (skcsBean.getActivities() != null && skcsBean.getActivities().size() > 0) {
                String activityId = null;
                // The first activity whose type is "3" supplies presale_id, and the break ignores
                // any later ones.
                for (int z = 0; z < skcsBean.getActivities().size(); z++) {
                    if (TextUtils.equals("3", skcsBean.getActivities().get(z).getType())) {
                        activityId = skcsBean.getActivities().get(z).getActivityId();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(activityId)) {
                    builder.withEventParam("presale_id", activityId);
                }
            }
            // A/B test parameters are attached only for recommended collections whose A/B site
            // check passes. The intervention defaults to "0" when the variant has no test data.
            if (collectionActivity.recommendFlag == 1) {
                if (collectionActivity.checkAbSiteOpen()) {
                    builder.withEventParam("abtest_id",
                            collectionActivity.mPresenter.getCollectionAbTestId());
                    builder.withEventParam("abtest_variant",
                            collectionActivity.mPresenter.getCollectionAbTestVariant());
                    builder.withEventParam("abtest_intervention",
                            skcsBean.getAbTest() != null ? skcsBean.getAbTest().getAbTestIntervention() + "" : "0");
                }
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        }
        // The advert id is passed as the id, name and creative, and its row position is sent as
        // the slot.
        if (storeadvertsBean!=null){
            //广告位
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionImpression("Impression",storeadvertsBean.getAdId(),storeadvertsBean.getAdId(),storeadvertsBean.getAdId(),position+"","Eco_App_collection","promo"+collectionActivity.collection_name,"","CategoryActivity");
            TrackEventBuilder builder = new TrackEventBuilder()
                    .withEventName("collection_banner")
                    .withEventCategory("product_listing_page")
                    .withEventAction("view")
                    .withEventLabel("url", storeadvertsBean.getJumpUrl())
                    .withEventParam("position",position+"")
                    .withEventParam("image_url",storeadvertsBean.getImageUrl());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        }
    }
}
