/*
 * Shows a home-page "shop the look" module: up to three looks in a horizontally snapping big-image
 * list, a three-bar indicator, and a view-more link. The constructor calls initView, which builds
 * the views, the adapter and the listeners, so bindHeadData can be called at any time afterwards.
 * bindHeadData takes the first module's ShopLookBean and drops looks that contain an unavailable
 * product. It hides the module unless at least three looks remain, then fills the shared lookList
 * that the adapter and all listeners index into. Attached items report a one-time view event;
 * product selection posts a quick-add event and logs click events; scroll idle updates indicator
 * alpha.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.MultiPricesBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.eventbus.ShopQuickAddBag;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.PagerStartSnapHelper;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.ModuleBaseHeaderView;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;
import com.dravetra.dravetra.ui.shoplook.ShopLookActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * shop the look view
 */
public class HomeShopLookView extends ModuleBaseHeaderView {

    private String pageName;
    /**
     * Set by bindHeadData and sent as the theme_type user parameter on view events; null until the
     * first bind.
     */
    private String themeType;
    /**
     * Backing list shared with bigImgAdapter; bindHeadData clears it and adds exactly three looks,
     * and the attach, click and scroll handlers all read it by position.
     */
    private List lookList;

    public HomeShopLookView(Context context) {
        this(context, null);
    }

    public HomeShopLookView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeShopLookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 大图列表
    private RecyclerView bigImgRecyclerView;

    // 大图适配器
    private HomeShopLookBigImgAdapter bigImgAdapter;

    /**
     * Context given to the constructor, used for the adapter and for dp-to-pixel conversion of
     * indicator sizes.
     */
    private Context viewContext;

    // 指示器控件
    private View[] indicatorViews;

    private LinearLayout navigateLayout;
    private RelativeLayout shimLayout;
    private LinearLayout shopLookLayout;

    private FontTextView titleText;
    private FontTextView viewMoreText;

    /**
     * Last non-null bean seen by bindHeadData; passed whole into each ShopQuickAddBag event so the
     * subscriber can resolve the product from the two indices.
     */
    private ShopLookBean shopLookBean;

    public void initView(Context context) {
        viewContext = context;
        LayoutInflater.from(context)
                .inflate(R.layout.layout_shop_the_look, this);

        shopLookLayout = findViewById(R.id.ll_home_shop_look_view);
        shimLayout = findViewById(R.id.rl_shim);
        titleText = findViewById(R.id.tv_home_look_shop_title);
        bigImgRecyclerView = findViewById(R.id.rv_big_img);
        viewMoreText = findViewById(R.id.tv_view_more);
        navigateLayout = findViewById(R.id.ll_navigate);

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bigImgRecyclerView.setLayoutManager(manager);

        //关联列表
        lookList = new ArrayList();
        // Anonymous subclass so that view reporting happens when an item actually becomes
        // attached, not when it is bound.
        bigImgAdapter = new HomeShopLookBigImgAdapter(viewContext, lookList) {
            @Override
            public void onViewAttachedToWindow(Holder holder) {
                super.onViewAttachedToWindow(holder);
                // The modulo maps a layout position into lookList; with three looks, position 4
                // becomes 1. NO_POSITION (-1) gives -1 % 3 = -1, which the range check below
                // rejects.
                int position = holder.getLayoutPosition() % (lookList.size());

                if (position >= 0 && position < lookList.size()) {
                    ShopLookBean.ListBean item = (ShopLookBean.ListBean) lookList.get(position);
                    // The report flag lives on the bean, so each look's view event fires once per
                    // bean instance; a later bind with fresh beans reports again.
                    if (item.isReport()) {
                        return;
                    }

                    item.setReport(true);

                    {
                        //ShopTheLook模块中，每个大图下面skc
                        List<String> skcCodeList = new ArrayList<>();
                        // Non-empty SKC codes are comma-joined, so codes "A", "" and "B" become
                        // "A,B".
                        for (int i = 0; i < item.getProducts().size(); i++) {
                            if (!TextUtils.isEmpty(item.getProducts().get(i).getSkcCode())) {
                                skcCodeList.add(item.getProducts().get(i).getSkcCode());
                            }
                        }

                        String join = String.join(",", skcCodeList);


                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
                        trackEventBuilder
                                .withEventName("look_the_book")
                                .withEventCategory("home_page")
                                .withEventAction("view")
                                .withEventLabel("module_name", "shopthelook")
                                .withEventParam("look_the_book_id", item.getLookId())
                                .withEventParam("image_url", item.getMainImage())
                                .withEventParam("position", "" + position)
                                .withEventParam("skc_code", join)
                                .withUserParam("theme_type", themeType);


                        // 图片地址去掉参数后上报
                        String imgUrl = item.getMainImage();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // Strips the query string for the Firebase label, e.g. "x.jpg?w=300"
                            // becomes "x.jpg". A URL that is only "?" splits to an empty array,
                            // which the length check skips.
                            String[] split = imgUrl.split("\\?");
                            if (split.length > 0) {
                                imgUrl = split[0];
                            }
                        }
                        // The first tracker receives the full image URL in image_url; only the
                        // Firebase label uses the stripped one.
                        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("homepage","View",item.getLookId()+"_"+imgUrl,"Dravetra_Event");
                    }
                }
            }
        };
        bigImgRecyclerView.setAdapter(bigImgAdapter);

        //关联列表贴边滑动
        PagerStartSnapHelper pagerStartSnapHelper = new PagerStartSnapHelper();
        pagerStartSnapHelper.attachToRecyclerView(bigImgRecyclerView);


        //关联列表点击事件
        bigImgAdapter.setItemSelectListener(new HomeShopLookBigImgAdapter.SetItemSelectListener() {
            @Override
            public void onItemSelected(String code, String skcCode,int productPosition, int position) {
                // Posts the quick-add request with this view as the source tag, the whole bean,
                // and both the product index and the look index.
                EventBus.getDefault().post(new ShopQuickAddBag(code, "HomeShopLookView", "", "", "", "", shopLookBean,productPosition,position));

                // Here position indexes lookList directly, without the modulo used in the attach
                // handler.
                ShopLookBean.ListBean item = (ShopLookBean.ListBean) lookList.get(position);

                {
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
                    trackEventBuilder
                            .withEventName("look_the_book")
                            .withEventAction("click").withEventCategory("home_page")
                            .withEventLabel("module_name", "shopthelook")
                            .withEventParam("look_the_book_id", item.getLookId())
                            .withEventParam("image_url", item.getMainImage())
                            .withEventParam("position", "" + position)
                            .withEventParam("skc_code", skcCode);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);


                    // 图片地址去掉参数后上报
                    String imgUrl = item.getMainImage();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        String[] split = imgUrl.split("\\?");
                        if (split.length > 0) {
                            imgUrl = split[0];
                        }
                    }
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().
                            logEvent("homepage",
                                    "click",
                                    item.getLookId()+"_"+imgUrl+"_"+code,
                                    "Dravetra_Event");

                }
                // 上报商品点击事件
                String price = "";
                // productPosition selects the clicked product within the look for price reporting.
                com.dravetra.dravetra.core.bean.ShopLookBean.ProductBean productBean = item.getProducts().get(productPosition);
                Map<String, MultiPricesBean> multiPricesBeanArrayList = productBean.getMultiPrices();
                // Price is the discount show-price if present, otherwise the retail one; it stays
                // an empty string when the map is null or has neither key.
                if (multiPricesBeanArrayList != null) {
                    if (multiPricesBeanArrayList.containsKey("discountPriceStr")) {
                        price = multiPricesBeanArrayList.get("discountPriceStr").getShowPrice();
                    } else if (multiPricesBeanArrayList.containsKey("retailPriceStr")) {
                        price = multiPricesBeanArrayList.get("retailPriceStr").getShowPrice();
                    }
                }

                DravetraAnalysisManager.getFirebaseAnalysisFactory().logPromotionClick(
                        "click",
                        "",
                        "",
                        price,
                        "homepage_shop_the_look",
                        "homepage_shop_the_look",
                        "",
                        "home page",
                        "new_year_" + ((ShopLookBean.ListBean) lookList.get(position)).getLookId()
                );
            }
        });

        //关联列表滑动事件
        bigImgRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当页面滑动完之后，获取当前做图的下标

                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager == null) {
                            return;
                        }

                        // The snap helper's snap target is taken as the page now shown.
                        View currentView = pagerStartSnapHelper.findSnapView(layoutManager);
                        if (currentView == null) {
                            return;
                        }
                        if (currentView.getLayoutParams() == null) {
                            return;
                        }
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) currentView.getLayoutParams();

                        // Modulo 3 maps the adapter position onto the three bars, e.g. 5 becomes
                        // 2. NO_POSITION gives -1, so no bar matches and all three fade to 0.1.
                        int position = params.getAbsoluteAdapterPosition()%3;

                        for (int i = 0; i < 3; i++) {//现实三项
                            if (position == i) {
                                indicatorViews[i].setAlpha(1f);
                            } else {
                                indicatorViews[i].setAlpha(0.1f);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });


        // View-more opens ShopLookActivity with empty pageNum and pageSize strings.
        viewMoreText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View onClick) {
                Bundle bundle = new Bundle();
                bundle.putString("pageNum", "");
                bundle.putString("pageSize", "");
                openActivity(ShopLookActivity.class, bundle);
            }
        });

    }

    @Override
    public void bindHeadData(HomeCommonModel viewData, String pageName, Lifecycle lifecycle, int minSize, Long time, String themeType) {

        this.pageName = pageName;
        this.themeType = themeType;
        final HomeCommonModel model = viewData;
        // A null model returns early and leaves the views as they were.
        if (model == null) {
            return;
        }

        HomeViewHelper.applyTitleStyle(titleText);

        final List<HomeModuleBean.HomeCommonModuleBean> homeModuleBeanList = model.getData();

        List<ShopLookBean.ListBean> listBeans = new ArrayList<ShopLookBean.ListBean>();
        ShopLookBean shopLookBean = null;

        boolean isLoad = model.isLoad();
        //处理关联数据
        if (homeModuleBeanList.get(0).getShopLookBean() != null) {
            shopLookBean = homeModuleBeanList.get(0).getShopLookBean();
            this.shopLookBean = shopLookBean;
            titleText.setText(homeModuleBeanList.get(0).getName());
        }
        // Hides the module when there is no bean or no looks; the shim placeholder stays visible
        // only while the model is not yet loaded.
        if (shopLookBean == null || shopLookBean.getLookList().getList() == null || shopLookBean.getLookList().getList().size() == 0) {
            shopLookLayout.setVisibility(GONE);
            shimLayout.setVisibility(isLoad ? GONE : VISIBLE);
            return;
        } else {
            // Filters a copy so that the bean's own list is not changed.
            listBeans.addAll(shopLookBean.getLookList().getList());

            //筛选列表
            for (int i = 0; i < listBeans.size(); i++) {
                ShopLookBean.ListBean listBean = listBeans.get(i);

                List<ShopLookBean.ProductBean> products = listBean.getProducts();
                for (int j = 0; j < products.size(); j++) {
                    ShopLookBean.ProductBean product = products.get(j);
                    // A look is dropped as soon as any product is both not stock-enabled and has
                    // status 0. Decrementing i re-checks the same index after the shift; removing
                    // index 1 of 4 moves the old index 2 into slot 1.
                    if (!product.isStockEnable() && product.getStatus() == 0) {
                        listBeans.remove(i);
                        i--;
                        break;
                    }
                }
            }

            // With fewer than three surviving looks, both the module and the shim are hidden,
            // since the list and indicator assume three pages.
            if (listBeans.size() < 3) {
                shopLookLayout.setVisibility(GONE);
                shimLayout.setVisibility(GONE);
                return;
            }

            shopLookLayout.setVisibility(VISIBLE);
            shimLayout.setVisibility(GONE);

            //加载大图关联列表
            lookList.clear();
            lookList.add(listBeans.get(0));
            lookList.add(listBeans.get(1));
            lookList.add(listBeans.get(2));
            bigImgAdapter.notifyDataSetChanged();

            //添加indicator
            if (indicatorViews == null) {
                addIndicators(navigateLayout, 3);
            }
        }


    }


    /**
     * 动态添加指示器
     *
     * @param layout 布局
     */
    public void addIndicators(LinearLayout layout, int count) {
        // 设置指示器的宽高和间距
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(viewContext, 36f),
                DensityUtil.dip2px(viewContext, 3f));
        // The width and height are converted from dp, but the 6-pixel right margin is raw pixels;
        // one params object is shared by every bar.
        params.setMargins(0, 0, 6, 0);
        // count sets the array length; the scroll listener indexes bars 0 to 2, so count must be
        // at least 3.
        indicatorViews = new View[count];
        // 循环动态添加指示器
        for (int i = 0; i < count; i++) {
            View indicatorView = new View(getContext());
            indicatorView.setLayoutParams(params);
            indicatorView.setBackgroundColor(getContext().getColor(R.color.black));
            // The first bar starts opaque and the others at 0.1 alpha, the same two values the
            // scroll listener switches between.
            if (i == 0) {
                // 设置初始状态为选中
                indicatorView.setSelected(true);
                indicatorView.setAlpha(1f);
            } else {
                indicatorView.setSelected(false);
                indicatorView.setAlpha(0.1f);
            }
            indicatorViews[i] = indicatorView;
            layout.addView(indicatorView);
        }
    }

}
