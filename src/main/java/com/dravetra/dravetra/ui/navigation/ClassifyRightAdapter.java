/*
 * Binds category entries into one of five row layouts chosen by each entry's view type: an
 * uppercase title, a single banner image, a pair of images, a row with nothing bound, or an
 * optionally titled three-column grid of child images backed by MulitiRecycleAdapter. Tapping any
 * image or grid cell starts CategoryActivity with that child's category id in the "cg_Id" extra,
 * then reports a Google Analytics promotion click and a Branch custom event. Whole-row taps take a
 * separate path: every bound row view is tagged with its data index and forwarded to the listener
 * given to setOnItemClickListener.
 */
package com.dravetra.dravetra.ui.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Promotion;

import io.branch.referral.util.BranchEvent;

/**
 * The adapter is its own View.OnClickListener, so one instance receives the taps on every row view
 * and hands them to mOnItemClickListener.
 */
public class ClassifyRightAdapter extends BaseQuickAdapter<NavigationBean.CategoriesBean, BaseViewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener;

    public ClassifyRightAdapter() {
        // No single layout is given here; the multi-type delegate set below supplies the layout
        // for each view type.
        super(0);
        setMultiTypeDelegate(new MultiTypeDelegate<NavigationBean.CategoriesBean>() {
            @Override
            protected int getItemType(NavigationBean.CategoriesBean cg) {
                // The bean's view type is itself a layout resource id, so it must equal one of the
                // five ids registered below, each of which maps to itself.
                return cg.getViewType();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(R.layout.layout_catergory_adapter_title, R.layout.layout_catergory_adapter_title)
                .registerItemType(R.layout.layout_catergory_adapter_one, R.layout.layout_catergory_adapter_one)
                .registerItemType(R.layout.layout_catergory_adapter_two, R.layout.layout_catergory_adapter_two)
                .registerItemType(R.layout.layout_catergory_adapter_three, R.layout.layout_catergory_adapter_three)
                .registerItemType(R.layout.layout_catergory_adapter_muilt, R.layout.layout_catergory_adapter_muilt);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NavigationBean.CategoriesBean item) {
        // The same layout-id value picks the branch here, so branches and registrations must stay
        // in step.
        int itemViewType = item.getViewType();
        if (itemViewType == R.layout.layout_catergory_adapter_title) {
            // The name must be non-null here, because it is uppercased without a check.
            helper.setText(R.id.title, item.getName().toUpperCase());
        } else if (itemViewType == R.layout.layout_catergory_adapter_one) {
            //one line one img
            if (item.getChildren().size() > 0) {
                // BaseViewHolder.setGone(id, true) makes the view visible and false hides it, so
                // this shows the banner only when a first child exists.
                helper.setGone(R.id.thumnail, true);
                ImageView img = helper.getView(R.id.thumnail);
                ViewGroup.LayoutParams ps = img.getLayoutParams();
                // The height comes from DensityUtil and is applied again on every bind, because a
                // recycled row view may carry another item's size.
                double ps_h = DensityUtil.setCategoryOneImageHeight(mContext);
                ps.height = (int) ps_h;
                img.setLayoutParams(ps);
                ImageLoader.load_category_one(mContext, item.getChildren().get(0).getImg_link(), img);
                // A new listener is attached on each bind so that a recycled view opens the
                // category of the item now bound, not of an earlier one.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CategoryActivity.class);
                        intent.putExtra("cg_Id", item.getChildren().get(0).getId_category());
                        mContext.startActivity(intent);
                        // Navigation has already started, so a failure in either tracking call is
                        // only printed and does not affect the screen change.
                        try {
                            // In the single-image row, the promotion id and name are the parent's;
                            // only the position string joins the parent and child names, for
                            // example "Shoes_Sneakers".
                            setGAAdvertisingClick(item.getId_category(), item.getName(), item.getCategory_name(),
                                    item.getName() + "_" + item.getChildren().get(0).getName());
                            setBranchEventCustom(mContext,"Category_1_" + item.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                helper.setGone(R.id.thumnail, false);
            }

        } else if (itemViewType == R.layout.layout_catergory_adapter_two) {
            //two line two img
            double h = DensityUtil.setCategoryTwoImageHeight(mContext);
            // Both images in the pair share this width and height, and both are computed once per
            // bind.
            double w = DensityUtil.setCategoryTwoImageWidth(mContext);
            if (item.getChildren().size() > 0) {
                helper.setGone(R.id.img_1, true);
                ImageView img_1 = helper.getView(R.id.img_1);
                ViewGroup.LayoutParams ps = img_1.getLayoutParams();
                ps.height = (int) h;
                ps.width = (int) w;
                img_1.setLayoutParams(ps);
                ImageLoader.load_category_two(mContext, item.getChildren().get(0).getImg_link(), img_1);
                img_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CategoryActivity.class);
                        intent.putExtra("cg_Id", item.getChildren().get(0).getId_category());
                        mContext.startActivity(intent);
                        try {
                            // Unlike the single-image row, the promotion id and name here are the
                            // first child's own.
                            setGAAdvertisingClick(item.getChildren().get(0).getId_category(), item.getChildren().get(0).getName(), item.getCategory_name(),
                                    item.getName() + "_" + item.getChildren().get(0).getName());
                            setBranchEventCustom(mContext,"Category_1_" + item.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // With no children, both cells are hidden; the check below then hides the second
                // cell again.
                helper.setGone(R.id.img_1, false);
                helper.setGone(R.id.img_2, false);
            }

            // The second cell needs at least two children; in this layout any third or later child
            // is not shown.
            if (item.getChildren().size() > 1) {
                helper.setGone(R.id.img_2, true);
                ImageView img_2 = helper.getView(R.id.img_2);
                ViewGroup.LayoutParams ps = img_2.getLayoutParams();
                ps.height = (int) h;
                ps.width = (int) w;
                img_2.setLayoutParams(ps);
                ImageLoader.load_category_two(mContext, item.getChildren().get(1).getImg_link(), img_2);
                img_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CategoryActivity.class);
                        intent.putExtra("cg_Id", item.getChildren().get(1).getId_category());
                        mContext.startActivity(intent);
                        try {
                            setGAAdvertisingClick(item.getChildren().get(1).getId_category(), item.getChildren().get(1).getName(), item.getCategory_name(),
                                    item.getName() + "_" + item.getChildren().get(1).getName());
                            setBranchEventCustom(mContext,"Category_1_" + item.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                helper.setGone(R.id.img_2, false);
            }
        } else if (itemViewType == R.layout.layout_catergory_adapter_three) {
            // nothing is bound for this type
        } else if (itemViewType == R.layout.layout_catergory_adapter_muilt) {
            // The title bar shows only for a non-empty name, so a grid can appear without a
            // heading.
            if (item.getName() != null && !item.getName().isEmpty()) {
                helper.setGone(R.id.title_rela, true);
                TextView title = helper.getView(R.id.title);
                title.setText(item.getName().toUpperCase());
            } else {
                helper.setGone(R.id.title_rela, false);
            }
            if (item.getChildren() != null) {
                helper.setGone(R.id.img_grid, true);
                // A fresh child adapter is built on every bind, so the grid always reflects the
                // current item's children.
                MulitiRecycleAdapter mulitiRecycleAdapter = new MulitiRecycleAdapter();
                mulitiRecycleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position is an index into the child adapter's own data, not into
                        // this adapter's rows.
                        NavigationBean.CategoriesBean.ChildrenBean childrenBean = (NavigationBean.CategoriesBean.ChildrenBean) adapter.getData().get(position);
                        Intent intent = new Intent(mContext, CategoryActivity.class);
                        intent.putExtra("cg_Id", childrenBean.getId_category());
                        mContext.startActivity(intent);
                        // For the third cell of a category named "Bags", the position string is
                        // "Bags2" and the Branch event below is "Category_3_" plus the child name,
                        // since that event counts from one.
                        setGAAdvertisingClick(childrenBean.getId_category(), item.getCategoryName() + "_" + childrenBean.getName(),
                                childrenBean.getName(), item.getCategoryName() + position);
                        setBranchEventCustom(mContext,"Category_" + (position+1)  + "_" + childrenBean.getName());
                    }
                });
                mulitiRecycleAdapter.addData(item.getChildren());
                RecyclerView recyclerView = helper.getView(R.id.img_grid);
                // Three columns match the column alignment that MulitiRecycleAdapter computes from
                // each cell's position.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(mulitiRecycleAdapter);
            } else {
                helper.setGone(R.id.img_grid, false);
            }
        }
        if (helper.itemView != null) {
            // The tag is the data index: with one header view, adapter position 3 is stored as 2.
            helper.itemView.setTag(helper.getAdapterPosition() - getHeaderLayoutCount());
            helper.itemView.setOnClickListener(this);
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Views with no tag are ignored, so only rows bound by convert reach the listener.
        Object tag = v.getTag();
        if (tag != null) {
            int position = (Integer) tag;
            OnItemClickListener clickListener = this.mOnItemClickListener;
            if (clickListener != null) {
                clickListener.onItemClick(this, v, position);
            }
        }
    }
    /**
     * Builds a Promotion from the four values, attaches it to an event with promotion action
     * "click", a fixed category and action, and a label ending in the category id, then sends it
     * on the app tracker.
     */
    protected void setGAAdvertisingClick(String categoryGoogleTagId, String name, String creative, String position) {
        // The application object must be App, or this cast throws.
        App application = (App) mContext.getApplicationContext();
        Tracker mTracker = application.getTracker(App.TrackerName.APP_TRACKER);
        //1.创建 Promotion
        Promotion mPromotion = new Promotion()
                .setId(categoryGoogleTagId)
                .setName(name)  //分类名
                .setCreative(creative)
                .setPosition(position);
        //2.添加到容器中
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .addPromotion(mPromotion);
        //3.适配google analytics
        HitBuilders.EventBuilder googleEventBuilder = eventBuilder
                .setPromotionAction("click")  //设置为"click"
                .setCategory("ECO_App_CategoryPage") //GA界面名字
                .setAction("Click") //点击
                .setLabel("Promotion_Collections_" + categoryGoogleTagId);
        mTracker.send(googleEventBuilder.build());
    }

    /**
     * Logs a Branch custom event under the given name; the grid and image handlers build names
     * such as "Category_1_Bags".
     */
    public void setBranchEventCustom(Context context, String eventCustom) {
        BranchEvent branchEvent = new BranchEvent(eventCustom);
        branchEvent.logEvent(context);
    }
}
