/*
 * Feeds a RecyclerView of shop-the-look cards, each showing a large image over a blurred copy, an
 * optional discount tag, an add-to-bag icon and a nested horizontal row of small product images.
 * It reports fifty times the number of looks and maps each adapter position back with modulo, so
 * the looks repeat many times over. Each Holder owns a product list and a
 * HomeShopLookSmallImgAdapter; binding refills that list and routes the small adapter's
 * selections, and taps on the big image and bag icon, to SetItemSelectListener with the look's
 * comma-joined SKC codes and its index in looks.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.BlurTransformation;
import com.dravetra.dravetra.core.widget.NestedRecycleView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeShopLookBigImgAdapter extends RecyclerView.Adapter<HomeShopLookBigImgAdapter.Holder> {

    private Context context;
    /**
     * Held by reference; getItemCount returns 0 when it is empty, so onBindViewHolder never
     * divides by a zero size.
     */
    private List<ShopLookBean.ListBean> looks;

    private SetItemSelectListener itemSelectListener;

    public void setItemSelectListener(SetItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }


    public HomeShopLookBigImgAdapter(Context context, List<ShopLookBean.ListBean> looks) {
        this.context = context;
        this.looks = looks;
    }

    @Override
    public HomeShopLookBigImgAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_shop_look_big_img, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(HomeShopLookBigImgAdapter.Holder holder, int position) {

        // Folds the repeated position back into the real list: with 3 looks, position 7 binds look
        // 1.
        ShopLookBean.ListBean shopLook = looks.get(position % looks.size());

        ImageLoader.load(context,shopLook.getMainImage(),holder.ivBigImgShow);

        Glide.with(context).load(shopLook.getMainImage())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(60))).into(holder.ivBigImgBlur);

        if(TextUtils.isEmpty(shopLook.getDiscountTag())){
            holder.rlTag.setVisibility(View.GONE);
        }else{
            holder.rlTag.setVisibility(View.VISIBLE);
            holder.tvRate.setText(shopLook.getDiscountTag());
            // Screen readers hear the tag followed by the translated "%OFF" text rather than the
            // bare tag.
            holder.tvRate.setContentDescription(shopLook.getDiscountTag() + LanguageChangeManager.getInstance().translate("%OFF"));
            holder.tvRate.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    //将其字体朗读置空,由属性值自定义
                    info.setText(null);
                    info.setContentDescription(holder.tvRate.getContentDescription());
                }
            });
        }

        // Read later by the small adapter's attach hook, so analytics use the look currently bound
        // to this holder.
        holder.lookId = shopLook.getLookId();

        // Holders are recycled, so the previous look's products are cleared before this look's are
        // added.
        holder.products.clear();
        if(shopLook.getProducts() != null && shopLook.getProducts().size() != 0){
            holder.products.addAll(shopLook.getProducts());
        }
        holder.smallImgAdapter.notifyDataSetChanged();


        // Products with an empty SKC code are skipped: codes "A", "" and "C" give "A,C".
        List<String> codeList = new ArrayList<>();
        if(shopLook.getProducts() != null){
            for(int i = 0 ; i < shopLook.getProducts().size() ; i++){
                if(!TextUtils.isEmpty(shopLook.getProducts().get(i).getSkcCode())){
                    codeList.add(shopLook.getProducts().get(i).getSkcCode());
                }
            }
        }

        String skuCodes = String.join(",", codeList);

        // Replaced on every bind so the callback carries this look's skuCodes instead of a
        // recycled look's.
        holder.smallImgAdapter.setItemSelectedListener(new HomeShopLookSmallImgAdapter.SetItemSelectedListener() {
            @Override
            public void onItemSelected(String code, int position) {
                if(itemSelectListener != null){
                    itemSelectListener.onItemSelected(code, skuCodes,position, holder.getBindingAdapterPosition() % looks.size());
                }
            }
        });

        // The icon has no text, so it gets a translated description for screen readers.
        holder.ivAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        holder.ivAddBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemSelectListener != null && shopLook.getProducts() != null && !shopLook.getProducts().isEmpty()){
                    // Uses the first product with child index 0; a look without products is
                    // ignored.
                    itemSelectListener.onItemSelected(shopLook.getProducts().get(0).getSkcCode(), skuCodes,0, holder.getBindingAdapterPosition() % looks.size());
                }
            }
        });
        // A tap on the big image acts like the bag icon: first product, child index 0.
        holder.ivBigImgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemSelectListener != null && shopLook.getProducts() != null && !shopLook.getProducts().isEmpty()){
                    itemSelectListener.onItemSelected(shopLook.getProducts().get(0).getSkcCode(), skuCodes,0, holder.getBindingAdapterPosition() % looks.size());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 4 looks this reports 200 items; onBindViewHolder maps each back with modulo.
        return looks.size() == 0 ? 0 : looks.size() * 50;
    }



    /**
     * Non-static so the constructor can reach the adapter's context and hand it to the small-image
     * adapter.
     */
    public  class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_big_img_blur)
        ImageView ivBigImgBlur;
        @BindView(R.id.iv_big_img_show)
        ImageView ivBigImgShow;
        @BindView(R.id.iv_add_bag)
        ImageView ivAddBag;
        @BindView(R.id.rv_small_img)
        NestedRecycleView rvSmallImg;
        @BindView(R.id.rl_discount_tag)
        RelativeLayout rlTag;
        @BindView(R.id.tv_discount_rate)
        FontTextView tvRate;

        private String lookId;


        /**
         * Owned by this holder and shared by reference with smallImgAdapter; onBindViewHolder
         * clears and refills it.
         */
        private List<ShopLookBean.ProductBean> products;
        private HomeShopLookSmallImgAdapter smallImgAdapter;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            products = new ArrayList<>();
            // The anonymous subclass logs a "view" promotion event each time a thumbnail is
            // attached to the window, for example when it scrolls into view.
            smallImgAdapter = new HomeShopLookSmallImgAdapter(context, products){
                @Override
                public void onViewAttachedToWindow(HomeShopLookSmallImgAdapter.Holder holder) {
                    super.onViewAttachedToWindow(holder);

                    int pos = holder.getLayoutPosition();

                    // Guards against a position of -1 or one past a list that has just shrunk.
                    if(pos >= 0 && pos < products.size()){
                        ShopLookBean.ProductBean productBean =  products.get(pos);
                        Map<String, MultiPricesBean> multiPricesMap = null;
                        // The product's price map is used only when its first size entry has
                        // multi-prices; the discount price is preferred, then the retail price,
                        // otherwise the price stays empty.
                        if(productBean.getSizeList().get(0).getMultiPrices() != null){
                            multiPricesMap = productBean.getMultiPrices();
                        }
                        String price = "";
                        if (multiPricesMap != null){
                            // 单位货币价格
                            if (multiPricesMap.containsKey("discountPriceStr")){
                                // 折扣价
                                price = multiPricesMap.get("discountPriceStr").getShowPrice();
                            }else if (multiPricesMap.containsKey("retailPriceStr")){
                                // 零售价
                                price = multiPricesMap.get("retailPriceStr").getShowPrice();
                            }

                        }

                        // The final label is built from lookId at attach time, so look "12" is
                        // logged as "new_year_12".
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionClick("view","","",
                                price,
                                "homepage_shop_the_look",
                                "homepage_shop_the_look",
                                "", "home page","new_year_"+lookId);
                    }

                }
            };
            rvSmallImg.setAdapter(smallImgAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvSmallImg.setLayoutManager(linearLayoutManager);

        }
    }

    interface SetItemSelectListener{
        /**
         * skcCode is the chosen product, skcCodes the look's joined codes, children the product's
         * index in the small row (0 for the big image and bag icon), and position the look's index
         * in looks.
         */
        void onItemSelected(String skcCode, String skcCodes, int children, int position);
    }
}
