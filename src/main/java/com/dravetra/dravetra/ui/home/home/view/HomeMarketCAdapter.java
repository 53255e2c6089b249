/*
 * Shows a vertical list of home-page market modules, each with a title, a "view all" link and a
 * horizontal strip of product cards drawn by a nested HomeMarketCItemAdapter. A module with no
 * products shows only the rlShim view, unless hideShim is set. For a filled module the row copies
 * the products into the holder's own list and marks the last one as a view-more tile. It then
 * routes the nested adapter's clicks and the view-all link to one OnItemClickListener, along with
 * the module's name, collection id and other ids. Each nested adapter also logs a product
 * impression the first time a card is attached, tagged with topTab and themeType.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeMarketCAdapter extends RecyclerView.Adapter<HomeMarketCAdapter.Holder> {
    private Context context;
    /**
     * Raw list of module entries. Every element is cast to HomeModuleBean.HomeCommonModuleBean on
     * bind, so any other element type fails with ClassCastException.
     */
    private List items;
    /**
     * When true, an empty module collapses completely instead of showing rlShim.
     */
    private boolean hideShim;

    public void setViewAllEnabled(boolean viewAllEnabled) {
        this.viewAllEnabled = viewAllEnabled;
    }

    private boolean viewAllEnabled;

    public void setHideShim(boolean hideShim) {
        this.hideShim = hideShim;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTopTab(String topTab) {
        this.topTab = topTab;
    }

    /**
     * Used in impression labels such as topTab + "_" + the tab name. The constructor starts it as
     * "" rather than null.
     */
    private String topTab;

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    /**
     * Sent as the theme_type user parameter of impression events. The nested adapter is given
     * module.getId() as its own theme type instead.
     */
    private String themeType;


    private OnItemClickListener itemClickListener;

    public HomeMarketCAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.topTab = "";
        this.themeType = "";
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_market_c, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HomeViewHelper.applyTitleStyle(holder.tvTitle);
        holder.tvViewAll.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Satoshi-Medium.otf"));
        // underline + anti-alias
        holder.tvViewAll.getPaint().setFlags(9);
        final HomeModuleBean.HomeCommonModuleBean module = (HomeModuleBean.HomeCommonModuleBean) items.get(position);
        holder.tvTitle.setText(module.getName());

        List<HomeNewInBean.NewInProductBean> products = module.getProducts();
        // Null and empty product lists are handled alike: all content is hidden and only rlShim
        // may remain.
        if (products == null || products.size() == 0) {
            holder.llTitle.setVisibility(View.GONE);
            holder.rvProduct.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.GONE);
            holder.rlShim.setVisibility(hideShim ? View.GONE : View.VISIBLE);
        } else {
            holder.llContent.setVisibility(View.VISIBLE);
            holder.rlShim.setVisibility(View.GONE);
            holder.llTitle.setVisibility(View.VISIBLE);
            holder.rvProduct.setVisibility(View.VISIBLE);
            // This list is the same object the nested adapter was built with, so it is cleared and
            // refilled in place. Assigning a new list here would leave the nested adapter showing
            // the old one.
            holder.products.clear();
            holder.products.addAll(products);
            if (holder.products != null && holder.products.size() > 0) {
                // Marks the final product as the view-more tile. This changes the bean inside the
                // module's own list too. With three products, the third is rendered as the
                // view-more card on this bind and on every later bind.
                holder.products.get(holder.products.size() - 1).setViewMore(true);
            }
            // The tab name feeds the impression labels. The nested adapter also gets the module id
            // as its theme type and the marketing position type as its module name.
            holder.itemAdapter.setTabName(module.getName());
            holder.itemAdapter.setThemeType(module.getId());
            holder.itemAdapter.setModuleName(module.getMarketingPositionType());
            // The nested list is redrawn only after its data and labels are set, so cards attached
            // afterwards read this module's tab name.
            holder.itemAdapter.notifyDataSetChanged();

            // Each bind replaces the previous listener, so clicks on a recycled row report the
            // module bound to it now.
            holder.itemAdapter.setItemClickListener(new HomeMarketCItemAdapter.OnItemClickListener() {
                @Override
                public void onViewMoreClick(int position) {
                    if (itemClickListener != null) {
                        // Tile clicks pass the tile's position and isButton true. The header link
                        // below passes 0 and false, which lets the receiver tell the two apart.
                        itemClickListener.onViewAllClick(module.getName(), position, module.getCollectionId(),true);
                    }
                }

                @Override
                public void onProductClick(HomeNewInBean.NewInProductBean product, String skcCode, int position) {
                    if (itemClickListener != null) {
                        // Forwards the product with the skcCode that the nested adapter supplies
                        // as the url argument, plus the module's activity id and id.
                        itemClickListener.onProductClick(module.getName(),product, skcCode, module.getCollectionId(),position,module.getActivityId(),
                                module.getId());
                    }
                }
            });
            // throttleFirst lets one click through and drops further clicks for 500 ms, so a
            // double tap fires the view-all callback once.
            RxView.clicks(holder.tvViewAll).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            if (itemClickListener != null) {
                                itemClickListener.onViewAllClick(module.getName(), 0, module.getCollectionId(), false);
                            }
                        }
                    });
        }
        
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;
        @BindView(R.id.tv_view_all)
        FontTextView tvViewAll;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rl_shim)
        RelativeLayout rlShim;

        /**
         * The nested adapter and its backing list belong to this holder and outlive rebinds; only
         * the list's contents change.
         */
        private HomeMarketCItemAdapter itemAdapter;
        private List<HomeNewInBean.NewInProductBean> products;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The horizontal strip does not take part in nested scrolling with its parent list.
            rvProduct.setNestedScrollingEnabled(false);
            products = new ArrayList<>();
            // The anonymous subclass adds impression logging when a card becomes attached to the
            // window.
            itemAdapter = new HomeMarketCItemAdapter(context, products) {
                @Override
                public void onViewAttachedToWindow(Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    int layoutPosition = holder.getLayoutPosition();
                    // getLayoutPosition is -1 when the card has no position, and it may exceed the
                    // list after a refill, so both bounds are checked before indexing.
                    if (layoutPosition >= 0 && layoutPosition < products.size()) {
                        HomeNewInBean.NewInProductBean bean = products.get(layoutPosition);
                        // The report flag lives on the bean. Each product is therefore logged once
                        // while the flag stays set, even when its card scrolls out and back in.
                        if(bean.isReport()){
                            return;
                        }
                        // The flag is set before logging. The Firebase event sends the recommended
                        // SKU code when present and the SKC code otherwise. The own tracker sends
                        // the new price, falling back to the old price when the new one is empty.
                        bean.setReport(true);
                        // Analytics impression event
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductClick(
                                "View",
                                TextUtils.isEmpty(bean.getRecommendSkuCode())?bean.getSkcCode(): bean.getRecommendSkuCode(),
                                bean.getName(),
                                bean.getGa_price(),
                                topTab + "_" + itemAdapter.getTabName(),
                                "hp_marketlist_prod_C_" + topTab + "_" + itemAdapter.getTabName(),
                                "",
                                "homePage"
                        );

                        // Track event
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("hp_marketlist_prod_C")
                                .withEventCategory("home_page")
                                .withEventAction("product_view")
                                .withEventLabel("module_name", "productlistC")
                                .withEventParam("top_tab", topTab)
                                .withEventParam("marketlist_prod_tabname", itemAdapter.getTabName())
                                .withEventParam("skccode", bean.getSkcCode())
                                .withEventParam("position", layoutPosition + "")
                                .withEventParam("price", TextUtils.isEmpty(bean.getNewprice()) ? bean.getOldprice() : bean.getNewprice())
                                .withUserParam("theme_type", themeType);

                        //AGA 新增预售活动的activity_id
                        if (bean.getActivities() != null && bean.getActivities().size() > 0) {
                            // Takes the first activity whose type is "3" and sends its id as
                            // presale_id. For example, activities of types "1", "3", "3" yield the
                            // id of the second entry. When none match, the parameter is left out.
                            String activity_id = null;
                            for (int i = 0; i < bean.getActivities().size(); i++) {
                                if (TextUtils.equals("3", bean.getActivities().get(i).getType())) {
                                    activity_id = bean.getActivities().get(i).getActivityId();
                                    break;
                                }
                            }
                            if (!TextUtils.isEmpty(activity_id)) {
                                builder.withEventParam("presale_id", activity_id);
                            }
                        }

                        // The event is sent with the parameters gathered above; presale_id is
                        // included only when a non-empty id was found.
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                    }
                }
            };
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Cards scroll sideways inside each module row.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvProduct.setLayoutManager(linearLayoutManager);
            rvProduct.setAdapter(itemAdapter);
        }
    }

    public interface OnItemClickListener {
        void onViewAllClick(String moduleName, int position, String collectionId,boolean isButton);

        void onProductClick(String moduleName, HomeNewInBean.NewInProductBean product, String url, String collectionId, int position, Integer activityId, String modelId);
    }
}
