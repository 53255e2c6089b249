/*
 * Shows a list of ShopLookBean.ProductBean rows, each with an image, a colour and size label,
 * prices, a sales tag, a checkmark toggle and an add-to-bag button. onBindViewHolder first
 * overlays the highlight prices, then runs bindProduct for stock, price and tag display. It then
 * applies per-row state from selectedStates (row checked) and sizeValidStates (size chosen), both
 * keyed by Integer position with Boolean values. Click handlers write these maps and forward
 * events to SetOnClickListener, and the host reads them back through the getters. No setter
 * redraws rows; changes show after the host notifies the adapter.
 */
package com.dravetra.dravetra.ui.detail;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品列表 子条目Adapter
 */

public class ShopProductItemAdapter extends RecyclerView.Adapter<ShopProductItemAdapter.Holder> {

    /**
     * Maps position to Boolean, true when the row's checkmark is on. A position with no entry
     * keeps the checkmark bindProduct set and shows no size error.
     */
    private Map selectedStates = new ArrayMap();

    public int getHighlightPosition() {
        return highlightPosition;
    }
    public Map getSizeValidStates() {
        return sizeValidStates;
    }
    public int getSelectedSizePosition() {
        return selectedSizePosition;
    }

    /**
     * Chosen size label for the single row at selectedSizePosition, shown after the colour in
     * tvSize.
     */
    private String selectedSizeText;
    private int selectedSizePosition;


    public String getHighlightNewPrice() {
        return highlightNewPrice;
    }

    public String getHighlightOldPrice() {
        return highlightOldPrice;
    }

    /**
     * Price overrides for the single row at highlightPosition; an empty or null string leaves that
     * view alone.
     */
    private String highlightNewPrice;
    private String highlightOldPrice;
    private int highlightPosition;


    /**
     * When false, onBindViewHolder skips bindProduct, so a rebind only reapplies highlight,
     * selection and listeners, and the other views keep what an earlier bind set.
     */
    private boolean bindEnabled = true;

    public Map getSelectedStates() {
        return selectedStates;
    }

    /**
     * 为了记录点击size的选中状态
     */
    private Map sizeValidStates = new ArrayMap();

    private Context context;

    /**
     * Raw list; every read casts the element to ShopLookBean.ProductBean.
     */
    private List items;

    public ShopProductItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size() == 0 ? 0 : items.size();
    }


    /**
     * Fills a row from the product: image, colour with the translated size prompt, sold-out state,
     * prices, sales tag and price colour by activity. Each branch sets visibility both ways
     * because holders are recycled and may still show another row's state.
     */
    public void bindProduct(Holder holder, ShopLookBean.ProductBean bean) {
        // The strike-through flag is OR'd into the paint, so repeated binds leave it set once and
        // tvPriceOld draws crossed out.
        holder.tvPriceOld.getPaint().setFlags(holder.tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoader.load(context, bean.getImageSrc(), holder.ivProductImg);
        holder.tvSize.setText(bean.getColor() + " / " + LanguageChangeManager.getInstance().translate("pdp_stl_select_size"));
        if (bean.getSizeList() != null && bean.getSizeList().size() != 0) {
            List<ShopLookBean.SizeListBean> stockList = bean.getSizeList();
            List<ShopLookBean.SizeListBean> notStockList = new ArrayList<>();
            // The loop stops at the first size that has inventory and a non-zero status, and
            // enables the row. Otherwise every size lands in notStockList, and the check below is
            // true only on the last pass. With three sizes all out of stock, after i = 2 the list
            // holds 3 of 3 and the row is shown sold out and disabled.
            for (int i = 0; i < stockList.size(); i++) {
                if (stockList.get(i).isHasInventory() && stockList.get(i).getStatus() != 0) {
                    holder.rlNoProducts.setVisibility(View.GONE);
                    holder.ivIsSelected.setVisibility(View.VISIBLE);
                    holder.ivAddBag.setVisibility(View.VISIBLE);
                    holder.viewSelect.setEnabled(true);
                    holder.llSize.setEnabled(true);
                    break;
                } else {
                    notStockList.add(stockList.get(i));
                }

                if (notStockList.size() == stockList.size()) {
                    holder.rlNoProducts.setVisibility(View.VISIBLE);
                    holder.ivAddBag.setVisibility(View.GONE);
                    holder.ivIsSelected.setVisibility(View.GONE);
                    holder.viewSelect.setEnabled(false);
                    holder.llSize.setEnabled(false);
                }
            }
        } else {//库存为0
            holder.rlNoProducts.setVisibility(View.VISIBLE);
            holder.ivAddBag.setVisibility(View.GONE);
            holder.ivIsSelected.setVisibility(View.GONE);
            holder.viewSelect.setEnabled(false);
            holder.llSize.setEnabled(false);
        }
        holder.ivAddBag.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        // oldPrice holds the discount price, newPrice the retail price
        String oldPrice = "";
        String newPrice = "";
        Map<String, MultiPricesBean> multiPrices = null;
        // The price map is read from the product only when the size list is non-empty and its
        // first size carries a price map; otherwise both prices stay empty.
        if (bean.getSizeList() != null && !bean.getSizeList().isEmpty()
                && bean.getSizeList().get(0).getMultiPrices() != null) {
            multiPrices = bean.getMultiPrices();
        }

        if (multiPrices != null) {
            if (multiPrices.containsKey("discountPriceStr")) {
                oldPrice = multiPrices.get("discountPriceStr").getShowPriceWithCur();
            }
            if (multiPrices.containsKey("retailPriceStr")) {
                newPrice = multiPrices.get("retailPriceStr").getShowPriceWithCur();
            }
        }

        holder.tvPriceNew.setVisibility(View.VISIBLE);

        // There are three cases. With a discount, tvPriceNew shows it and tvPriceOld shows the
        // retail price if there is one. With only a retail price, tvPriceNew shows it and
        // tvPriceOld is hidden. With neither price, both are hidden. For example, a $20 discount
        // and a $30 retail price give $20 in tvPriceNew and a crossed-out $30 in tvPriceOld.
        if (!TextUtils.isEmpty(oldPrice)) {
            holder.tvPriceNew.setText(oldPrice);
            holder.tvPriceNew.setContentDescription(oldPrice);
            if (!TextUtils.isEmpty(newPrice)) {
                holder.tvPriceOld.setVisibility(View.VISIBLE);
                holder.tvPriceOld.setText(newPrice);
                holder.tvPriceOld.setContentDescription(LanguageChangeManager.getInstance().translate("Previous price was") + newPrice);
                // Clearing the node text makes accessibility services read only the content
                // description, which is the translated prefix plus the price, instead of both.
                holder.tvPriceOld.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(null);
                        info.setContentDescription(holder.tvPriceOld.getContentDescription());

                    }
                });
            } else {
                holder.tvPriceOld.setVisibility(View.GONE);
            }

        } else {
            holder.tvPriceOld.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(newPrice)) {
                holder.tvPriceNew.setText(newPrice);
                holder.tvPriceNew.setContentDescription(newPrice);
            } else {
                holder.tvPriceNew.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(bean.getSalesTag())) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(bean.getSalesTag());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // This runs after the price branch. For a first activity of type 3 it replaces
        // tvPriceNew's text with the first size's pre-sale price. Other activity types only
        // recolour the price, and with no activity the default colour is restored for recycled
        // rows.
        if (bean.getActivities().size() != 0) {
            if (bean.getActivities().get(0).getType() == 3) {
                holder.tvPriceNew.setTextColor(context.getColor(R.color.colorC6382D));
                MultiPricesBean tempSalePrice = bean.getSizeList().get(0).getPreSaleActivityPrice().getMultiPrices().get("preSalePrice");
                String nowPrice = tempSalePrice.getShowPriceWithCur();
                holder.tvPriceNew.setText(nowPrice);
                holder.tvPriceNew.setContentDescription(nowPrice);
            } else {
                holder.tvPriceNew.setTextColor(context.getColor(R.color.colorEB3C36));
            }
        } else {
            holder.tvPriceNew.setTextColor(context.getColor(R.color.color333333));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_shop_product_item, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShopLookBean.ProductBean bean = (ShopLookBean.ProductBean) items.get(position);
        // These are set before bindProduct; when bindEnabled is true bindProduct then writes the
        // price views again, so these texts remain only where it leaves a view unchanged.
        if (!TextUtils.isEmpty(getHighlightNewPrice()) && getHighlightPosition() == position) {
            holder.tvPriceNew.setText(getHighlightNewPrice());
        }
        if (!TextUtils.isEmpty(getHighlightOldPrice()) && getHighlightPosition() == position) {
            holder.tvPriceOld.setVisibility(View.VISIBLE);
            holder.tvPriceOld.setText(getHighlightOldPrice());
        }

        if (bindEnabled)
            bindProduct(holder, bean);

        // Checked rows show the checkmark, plus the size error and error border when
        // sizeValidStates holds false for the position; unchecked rows hide the checkmark and the
        // error. A checked row with no sizeValidStates entry keeps its previous error display.
        if (getSelectedStates().containsKey(position)) {
            if (!(Boolean) getSelectedStates().get(position)) {
                holder.ivIsSelected.setVisibility(View.GONE);
                holder.tvNoSizeError.setVisibility(View.GONE);
                holder.llSize.setBackground(context.getDrawable(R.drawable.shape_shop_size_back));
            } else {
                holder.ivIsSelected.setVisibility(View.VISIBLE);
                if (getSizeValidStates().containsKey(position)) {
                    if (!(Boolean) getSizeValidStates().get(position)) {
                        holder.tvNoSizeError.setVisibility(View.VISIBLE);
                        holder.llSize.setBackground(context.getDrawable(R.drawable.shape_gift_input_wrong));
                    } else {
                        holder.tvNoSizeError.setVisibility(View.GONE);
                        holder.llSize.setBackground(context.getDrawable(R.drawable.shape_shop_size_back));
                    }
                }
            }
        } else {
            holder.tvNoSizeError.setVisibility(View.GONE);
            holder.llSize.setBackground(context.getDrawable(R.drawable.shape_shop_size_back));
        }
        // Only the row set through setSelectedSize has its size prompt replaced by the chosen
        // size.
        if (getSelectedSizePosition() == position && !TextUtils.isEmpty(selectedSizeText)) {
            holder.tvSize.setText(bean.getColor() + " / " + selectedSizeText);
        }

        //保存选中尺码position
        holder.llSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a size marks it valid and checks the row if it has no state yet, then
                // tells the listener. The map keys here are the position captured when the row was
                // bound.
                holder.ivIsSelected.setVisibility(View.VISIBLE);
                sizeValidStates.put(position, true);
                setSizeValidStates(sizeValidStates);
                if (!getSelectedStates().containsKey(position)) {
                    selectedStates.put(position, true);
                    setSelectedStates(selectedStates);
                }
                if (clickListener != null) {
                    clickListener.onSizeClick(bean, position);
                }
            }
        });

        //点击添加条目到购物车
        holder.ivAddBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read at click time, so it follows the row even if items
                    // moved after binding.
                    clickListener.onAddBagClick(((ShopLookBean.ProductBean) items.get(holder.getBindingAdapterPosition())).getSkcCode(), holder.getBindingAdapterPosition());
                }
            }
        });

        holder.viewSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the checkmark's visibility. Unchecking also stores false in
                // sizeValidStates, so if the row is checked again without a new size click, the
                // next bind shows the size error.
                if (holder.ivIsSelected.getVisibility() == View.VISIBLE) {
                    holder.ivIsSelected.setVisibility(View.GONE);
                    holder.tvNoSizeError.setVisibility(View.GONE);
                    holder.llSize.setBackground(context.getDrawable(R.drawable.shape_shop_size_back));
                    sizeValidStates.put(position, false);
                    setSizeValidStates(sizeValidStates);

                    selectedStates.put(position, false);
                    setSelectedStates(selectedStates);
                    if (clickListener != null) {
                        clickListener.onSizeSelectChanged(holder.getBindingAdapterPosition(), false, (ShopLookBean.ProductBean) items.get(holder.getBindingAdapterPosition()));
                    }
                } else if (holder.ivIsSelected.getVisibility() == View.GONE) {
                    holder.ivIsSelected.setVisibility(View.VISIBLE);
                    selectedStates.put(position, true);
                    setSelectedStates(selectedStates);
                    if (clickListener != null) {
                        clickListener.onSizeSelectChanged(holder.getBindingAdapterPosition(), true, (ShopLookBean.ProductBean) items.get(holder.getBindingAdapterPosition()));
                    }
                }
            }
        });

        holder.ivProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onProductImageClick(bean.getSkcCode(), holder.getBindingAdapterPosition(), bean);
                }
            }
        });
    }

    /**
     * Replaces the map used by onBindViewHolder and the click handlers; no row is redrawn.
     */
    public void setSelectedStates(Map selectedStates) {
        this.selectedStates = selectedStates;
    }

    /**
     * Setting this to false before a notify refreshes only highlight, selection and listeners
     * without rebinding product data.
     */
    public void setBindEnabled(boolean bindEnabled) {
        this.bindEnabled = bindEnabled;
    }

    /**
     * 自定义点击 接口
     */
    interface SetOnClickListener {
        void onAddBagClick(String skcCode, int position);

        void onProductImageClick(String skcCode, int position, ShopLookBean.ProductBean bean);

        /**
         * isSelect is the checkmark's new state, and position is read at click time.
         */
        void onSizeSelectChanged(int position, boolean isSelect, ShopLookBean.ProductBean bean);

        void onSizeClick(ShopLookBean.ProductBean bean, int position);
    }


    /**
     * May stay null; every handler checks it before calling.
     */
    private SetOnClickListener clickListener;

    public void setClickListener(SetOnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public void setSizeValidStates(Map sizeValidStates) {
        this.sizeValidStates = sizeValidStates;
    }


    /**
     * Only one row holds a chosen size label at a time, so a new call moves it; nothing is
     * redrawn.
     */
    public void setSelectedSize(int position, String selectedSize) {
        selectedSizeText = selectedSize;
        selectedSizePosition = position;
    }

    /**
     * Stores overrides that onBindViewHolder reads; they show once the caller notifies the
     * adapter.
     */
    public void setHighlight(int position, String newPrice, String oldPrice) {
        highlightPosition = position;
        highlightNewPrice = newPrice;
        highlightOldPrice = oldPrice;

    }

    /**
     * ButterKnife.bind fills these fields through ShopProductItemAdapter$Holder_ViewBinding, which
     * throws if any id is missing from the row layout.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.rl_no_products)
        RelativeLayout rlNoProducts;
        @BindView(R.id.tv_tag_info)
        FontTextView tvTag;
        @BindView(R.id.iv_is_selected)
        ImageView ivIsSelected;
        @BindView(R.id.iv_add_bag)
        ImageView ivAddBag;
        @BindView(R.id.ll_size)
        LinearLayout llSize;
        @BindView(R.id.tv_size)
        FontTextView tvSize;
        @BindView(R.id.tv_price_new)
        FontTextView tvPriceNew;
        @BindView(R.id.tv_price_old)
        FontTextView tvPriceOld;
        @BindView(R.id.view_select)
        View viewSelect;
        @BindView(R.id.tv_no_size_error)
        FontTextView tvNoSizeError;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
