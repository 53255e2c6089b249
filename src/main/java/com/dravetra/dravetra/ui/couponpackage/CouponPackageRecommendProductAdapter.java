/*
 * Fills each recommended-product card from the first skc of a CollectionSpuBean: it picks the
 * current and previous prices, styles the discount badge and tag views, loads an image and
 * registers child clicks. Because rows are recycled, convert resets the discount, "new" and first
 * tag views on every bind and then turns on only what the current skc needs. It passes an isH flag
 * to bindTags so that, when tv_tag1 already shows an exclusive-price activity name, the top corner
 * tag keeps that text. bindTags reads the three tag maps held by the TagListInternal singleton.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.SpanUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.service.TagListInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CouponPackageRecommendProductAdapter extends BaseQuickAdapter<CollectionSpuBean, BaseViewHolder> {

    public CouponPackageRecommendProductAdapter() {
        super(R.layout.item_coupon_package_recommend_product);
    }
    /**
     * Looks up each tag id in the top, side and bottom maps and shows, in each group, only the
     * detail with the smallest position. For example, ids [7, 3] whose top details have positions
     * 2 and 1 show the text of id 3. An id absent from a map, or mapped to null, is skipped, and a
     * null map yields no details for its group. When isH is true the top view is never changed,
     * even when tags is empty.
     */
    private void bindTags (FontTextView topTag, FontTextView sideTag, ImageView bottomTag, List tags, boolean isH) {
        if (tags == null || tags.size() == 0) {
            bottomTag.setVisibility(View.GONE);
            sideTag.setVisibility(View.GONE);
            if (!isH) {
                //无角标就不显示
                topTag.setVisibility(View.GONE);
            }
        } else {
            Map<Integer, ProductTagDetail> topList = TagListInternal.getInstance().getTopTagMap();
            Map<Integer, ProductTagDetail> sideList = TagListInternal.getInstance().getSideTagMap();
            Map<Integer, ProductTagDetail> BottomList = TagListInternal.getInstance().getBottomTagMap();

            List<ProductTagDetail> topDetailsList = new ArrayList<>();
            List<ProductTagDetail> sideDetailsList = new ArrayList<>();
            List<ProductTagDetail> BottomDetailsList = new ArrayList<>();
            // tags is a raw List, so each element is used as a map key as it stands; only elements
            // equal to an Integer key match.
            for (int i = 0; i < tags.size(); i++) {
                if (topList != null && topList.containsKey(tags.get(i)) && topList.get(tags.get(i)) != null) {//角标id
                    topDetailsList.add(topList.get(tags.get(i)));
                }
                if (sideList != null && sideList.containsKey(tags.get(i)) && sideList.get(tags.get(i)) != null) {
                    sideDetailsList.add(sideList.get(tags.get(i)));
                }
                if (BottomList != null && BottomList.containsKey(tags.get(i)) && BottomList.get(tags.get(i)) != null) {
                    BottomDetailsList.add(BottomList.get(tags.get(i)));
                }
            }

            //排序设置值显示第一个
            Collections.sort(topDetailsList, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail productTagDetail, ProductTagDetail t1) {
                    return productTagDetail.getPosition() - t1.getPosition();
                }
            });

            //排序设置值显示第一个
            Collections.sort(sideDetailsList, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail productTagDetail, ProductTagDetail t1) {
                    return productTagDetail.getPosition() - t1.getPosition();
                }
            });

            //排序设置值显示第一个
            Collections.sort(BottomDetailsList, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail productTagDetail, ProductTagDetail t1) {
                    return productTagDetail.getPosition() - t1.getPosition();
                }
            });
            // Only the top view is guarded by isH; the side and bottom views are always decided
            // here.
            if (!isH) {
                if (topDetailsList.size() > 0) {
                    topTag.setVisibility(View.VISIBLE);
                    topTag.setText(topDetailsList.get(0).getContent());
                } else {
                    topTag.setVisibility(View.GONE);
                }
            }
            //边上角标
            if (sideDetailsList.size() > 0) {
                sideTag.setVisibility(View.VISIBLE);
                sideTag.setText(sideDetailsList.get(0).getContent());
            } else {
                sideTag.setVisibility(View.GONE);
            }
            //图片角标
            if (BottomDetailsList.size() > 0) {
                bottomTag.setVisibility(View.VISIBLE);
                // The bottom tag is an image loaded from the first detail's image url, not text.
                ImageLoader.load(mContext, BottomDetailsList.get(0).getImageUrl(), bottomTag);
            } else {
                bottomTag.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void convert(BaseViewHolder holder, CollectionSpuBean item) {

            //默认显示skc集合的第一个数据
        if (item.getSkcs() == null || item.getSkcs().size() == 0) {
            // An spu with no skcs clears its name, prices and image, then returns.
            holder.setText(R.id.tv_name, null);
            holder.setText(R.id.tv_new_price, null);
            holder.setText(R.id.tv_old_price, null);
            holder.setImageDrawable(R.id.iv_product, null);
            return;
        }
        CollectionSkcBean bean = item.getSkcs().get(0);
        String newPrice=null;
        String oldPrice=null;

        // newPrice comes only from the "appSkcDiscountPrice" entry of multiPrices and stays null
        // when that map or entry is missing.
        if(bean.getMultiPrices()!=null&&bean.getMultiPrices().get("appSkcDiscountPrice")!=null)
        {
            newPrice=bean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
        }
        // The old price is chosen in this order. A retail entry with empty text falls back to the
        // "appSkcPrice" entry when that exists. Otherwise any retail entry is used, even if its
        // text is empty. Without a multiPrices retail entry, the bean's appSkcRetailPrice is used,
        // or appSkcPrice when that is empty. Example: a retail entry of "" and an appSkcPrice
        // entry of "$20" give oldPrice "$20".
        if(bean.getMultiPrices()!=null&&bean.getMultiPrices().get("appSkcRetailPrice")!=null    && TextUtils.isEmpty(bean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur()) && bean.getMultiPrices().get("appSkcPrice")!=null)
        {
            oldPrice=bean.getMultiPrices().get("appSkcPrice").getShowPriceWithCur();
        }
        else  if (bean.getMultiPrices()!=null&&bean.getMultiPrices().get("appSkcRetailPrice")!=null)
        {
            oldPrice=bean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
        }
        else  if (TextUtils.isEmpty(bean.getAppSkcRetailPrice()))
        {
            oldPrice=bean.getAppSkcPrice();
        }
        else
        {
            oldPrice=bean.getAppSkcRetailPrice();
        }

        holder.setText(R.id.tv_name, bean.getTitle());
        holder.setText(R.id.tv_new_price,newPrice);

        holder.setText(R.id.tv_old_price,oldPrice);

        holder.getView(R.id.tv_old_price).setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was")+oldPrice);
        //读整個小view需要重寫accessibility
        holder.getView(R.id.tv_old_price).setAccessibilityDelegate(new View.AccessibilityDelegate(){
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host,info);
                // Clearing the node text leaves the content description as the only thing
                // announced. It is read from the view when the node is built, so it reflects the
                // latest bind.
                info.setText(null);
                info.setContentDescription(holder.getView(R.id.tv_old_price).getContentDescription());
            }
        });
        holder.getView(R.id.tv_new_price).setContentDescription(newPrice);

        FontTextView tvOldPrice = (FontTextView) holder.getView(R.id.tv_old_price);
        // setFlags replaces the paint's whole flag set, so the old price is drawn anti-aliased
        // with a strike-through line on every bind.
        tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // BaseViewHolder.setGone(id, true) shows a view and false hides it. The old price is
        // hidden when it is empty or equal to the new price, e.g. both "$10".
        if (TextUtils.isEmpty(oldPrice) || TextUtils.equals(newPrice,oldPrice)) {
            holder.setGone(R.id.tv_old_price,false);
        }else{
            holder.setGone(R.id.tv_old_price,true);
        }

        holder.getView(R.id.iv_add_bag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));

        // A recycled row may still show a previous item's badge, "new" label, tag1 text and red
        // price, so these are reset before the checks below.
        holder.setGone(R.id.ll_discount,false);
        holder.setGone(R.id.tv_new,false);
        holder.setGone(R.id.tv_tag1,false);
        // isH becomes true only when tv_tag1 carries an exclusive-price activity name, which tells
        // bindTags not to overwrite or hide it.
        boolean isH=false;//是否空出角标
        holder.setTextColor(R.id.tv_new_price,mContext.getResources().getColor(R.color.color333333));

        //显示折扣 tagtye 0 无闪购   1闪购
        if (!TextUtils.isEmpty(newPrice) && !TextUtils.isEmpty(oldPrice) && !TextUtils.equals(newPrice,oldPrice)) {

            // An exclusive-price activity name takes precedence over tagType: the price turns red,
            // the name goes in tv_tag1, the flash-sale icon is hidden and the plain sale
            // background is used.
            if (!TextUtils.isEmpty(bean.getExclusivePriceAvtivityName())) {
                holder.setTextColor(R.id.tv_new_price,mContext.getResources().getColor(R.color.colorEB3C36));
                holder.setGone(R.id.tv_tag1,true);

                holder.setText(R.id.tv_tag1,bean.getExclusivePriceAvtivityName());
                holder.setGone(R.id.iv_flash_sale,false);
                holder.setTextColor(R.id.tv_discount,mContext.getResources().getColor(R.color.colorWhite));
                holder.setBackgroundRes(R.id.ll_discount,R.drawable.shape_sale_tag);
                isH=true;
            } else {

                // A tagType of 1 selects the flash-sale icon, black badge text and the flash-sale
                // background; any other value uses the plain sale style.
                if (bean.getTagType()==1) {
                    holder.setGone(R.id.iv_flash_sale,true);
                    holder.setTextColor(R.id.tv_discount,mContext.getResources().getColor(R.color.colorBlack));
                    holder.setBackgroundRes(R.id.ll_discount,R.drawable.shape_flash_sale_tag);
                }
                else
                {
                    holder.setGone(R.id.iv_flash_sale,false);
                    holder.setTextColor(R.id.tv_discount,mContext.getResources().getColor(R.color.colorWhite));
                    holder.setBackgroundRes(R.id.ll_discount,R.drawable.shape_sale_tag);
                }

            }
            holder.setGone(R.id.ll_discount,true);

        } else {
            // Without a markdown, a non-empty new tag is merged into the title through SpanUtil,
            // using the title view's extra line spacing, while tv_new and the badge stay hidden.
            if (!TextUtils.isEmpty(bean.getNewTag())) {
                holder.setGone(R.id.tv_new,false);
                holder.setGone(R.id.ll_discount,false);
                holder.setText(R.id.tv_new,bean.getNewTag());
                holder.setText(R.id.tv_name,
                        SpanUtil.getTagTitleSpan(mContext, bean.getNewTag(), bean.getTitle(),
                                ((TextView)holder.getView(R.id.tv_name)).getLineSpacingExtra()));
            }
        }

        // The discount ratio text is set when it is non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(bean.getDiscountRatio())) {
            holder.setText(R.id.tv_discount, bean.getDiscountRatio());
        } else {
            holder.setText(R.id.tv_discount, null);
        }
        // The shelf-days tag view is shown only when the skc has that text.
        String desc = bean.getSkcShelfDaysTag();
        if(TextUtils.isEmpty(desc)) {
            holder.setGone(R.id.tv_tag,false);
        }else{
            holder.setGone(R.id.tv_tag,true);
            holder.setText(R.id.tv_tag,desc);
        }

        //角标
        bindTags((FontTextView) holder.getView(R.id.tv_tag1),(FontTextView) holder.getView(R.id.tv_tag2),
                (ImageView) holder.getView(R.id.iv_tag3),bean.getTags(),isH);

        String imageUrl = null;
        // Only the first media whose type equals "1" supplies the image. With no such media, or an
        // empty src, the image view is cleared so a recycled row shows no earlier picture.
        if (bean.getMedias() != null && bean.getMedias().size() != 0) {
            for (MediaBean mediaBean : bean.getMedias()) {
                if(TextUtils.equals(mediaBean.getType(), "1")){
                    imageUrl = mediaBean.getSrc();
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.load(mContext, imageUrl,
                    (ImageView) holder.getView(R.id.iv_product));
        } else {
            holder.setImageDrawable(R.id.iv_product, null);
        }

        // These ids are reported to the base adapter's child click listener, so the owner of this
        // adapter handles add-to-bag and image taps.
        holder.addOnClickListener(R.id.iv_add_bag);
        holder.addOnClickListener(R.id.iv_product);
    }
}
