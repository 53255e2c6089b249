/*
 * Shows a list of channel rows, each holding up to two stacked cells (top and bottom) taken from
 * one HomeChannelShowBean. Every item view contains two alternative layouts, and the style value
 * picks which one is visible. The first layout is one third of the screen wide, uses imageHeight
 * for its images and textMode for its captions. The second is one quarter wide and uses showTitle
 * for its captions. The setters only store values that onBindViewHolder reads, so the adapter must
 * be notified after a change. Image taps are throttled with RxView and sent to OnItemClickListener
 * along with the element, its collection id and the position stored in the bean.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeChannelItemAdapter extends RecyclerView.Adapter<HomeChannelItemAdapter.Holder> {

    private Context context;

    /**
     * Raw list. onBindViewHolder casts each entry to HomeChannelShowBean, so any other element
     * type throws ClassCastException when bound.
     */
    private List items;

    /**
     * Values 1, 5 and 6 select the first layout. Any other value, including the default 0, selects
     * the second.
     */
    private int style;

    /**
     * Height in dp for the first layout's images. It is converted with DensityUtil.dip2px on every
     * bind.
     */
    private int imageHeight;

    /**
     * Applies only to the second layout: 0, which is also the default, hides the names, and any
     * other value shows them.
     */
    private int showTitle;

    private OnItemClickListener itemClickListener;

    /**
     * Applies to both layouts. A value of 1 shows the first layout's captions and makes both
     * spacers 12dp tall. Any other value hides those captions and makes the spacers 27dp.
     */
    private int textMode;

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setTextMode(int textMode) {
        this.textMode = textMode;
    }

    public HomeChannelItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_channel_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // Both widths are set on every bind, even though only one layout is visible. Integer
        // division is used, so a 1080px screen gives 360px for the first layout and 270px for the
        // second. The casts require the parent of both layouts to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams1 = ((FrameLayout.LayoutParams) holder.llStyle1.getLayoutParams());
        layoutParams1.width = DensityUtil.getScreenWidth(context) / 3;
        FrameLayout.LayoutParams layoutParams2 = ((FrameLayout.LayoutParams) holder.llStyle2.getLayoutParams());
        layoutParams2.width = DensityUtil.getScreenWidth(context) / 4;

        // The adapter position indexes items directly, so items must not change without the
        // adapter being notified.
        HomeModuleBean.HomeChannelShowBean channel = ((HomeModuleBean.HomeChannelShowBean) items.get(position));
        // styles 1, 5 and 6 use the first layout, all others the second
        if (style == 1 || style == 5 || style == 6) {
            holder.llStyle1.setVisibility(View.VISIBLE);
            holder.llStyle2.setVisibility(View.GONE);
            // A missing first element only hides the top cell. Its image and caption keep whatever
            // a recycled holder last showed, but they stay invisible.
            if (channel.getElementBean1() == null) {
                holder.llStyle1Top.setVisibility(View.GONE);
            } else {
                holder.llStyle1Top.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) holder.ivStyle1Top.getLayoutParams());
                // Changing params in place takes effect at the next layout pass. The height is
                // reset on every bind, so a new imageHeight applies to recycled holders too.
                params.height = DensityUtil.dip2px(context, imageHeight);
                ImageLoader.load(context, channel.getElementBean1().getImageUrl(), holder.ivStyle1Top);
                if (textMode == 1) {
                    holder.tvStyle1Top.setVisibility(View.VISIBLE);
                    holder.tvStyle1Top.setText(channel.getElementBean1().getName());
                } else {
                    holder.tvStyle1Top.setVisibility(View.GONE);
                }
            }
            // A missing second element also hides viewStyle1, the spacer above the bottom cell, so
            // a single-element row has no trailing gap.
            if (channel.getElementBean2() == null) {
                holder.llStyle1Bottom.setVisibility(View.GONE);
                holder.viewStyle1.setVisibility(View.GONE);
            } else {
                holder.llStyle1Bottom.setVisibility(View.VISIBLE);
                holder.viewStyle1.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) holder.ivStyle1Bottom.getLayoutParams());
                params.height = DensityUtil.dip2px(context, imageHeight);
                ImageLoader.load(context, channel.getElementBean2().getImageUrl(), holder.ivStyle1Bottom);
                if (textMode == 1) {
                    holder.tvStyle1Bottom.setVisibility(View.VISIBLE);
                    holder.tvStyle1Bottom.setText(channel.getElementBean2().getName());
                } else {
                    holder.tvStyle1Bottom.setVisibility(View.GONE);
                }
            }

            // The spacer height is set even when the spacer is hidden. With textMode 1 the
            // captions already add space, so the gap shrinks from 27dp to 12dp.
            if (textMode != 1) {
                ((LinearLayout.LayoutParams) holder.viewStyle1.getLayoutParams()).height = DensityUtil.dip2px(context, 27);
            } else {
                ((LinearLayout.LayoutParams) holder.viewStyle1.getLayoutParams()).height = DensityUtil.dip2px(context, 12);
            }

        } else {
            holder.llStyle1.setVisibility(View.GONE);
            holder.llStyle2.setVisibility(View.VISIBLE);
            if (channel.getElementBean1() == null) {
                holder.llStyle2Top.setVisibility(View.GONE);
            } else {
                holder.llStyle2Top.setVisibility(View.VISIBLE);

                // Titles here depend on showTitle, not on textMode.
                if (showTitle == 0) {
                    holder.tvStyle2Top.setVisibility(View.GONE);
                } else {
                    holder.tvStyle2Top.setVisibility(View.VISIBLE);
                    holder.tvStyle2Top.setText(channel.getElementBean1().getName());
                }

                ImageLoader.load(context, channel.getElementBean1().getImageUrl(), holder.ivStyle2Top);
            }

            if (channel.getElementBean2() == null) {
                holder.llStyle2Bottom.setVisibility(View.GONE);
                holder.viewStyle2.setVisibility(View.GONE);
            } else {
                holder.llStyle2Bottom.setVisibility(View.VISIBLE);
                holder.viewStyle2.setVisibility(View.VISIBLE);

                if (showTitle == 0) {
                    holder.tvStyle2Bottom.setVisibility(View.GONE);
                } else {
                    holder.tvStyle2Bottom.setVisibility(View.VISIBLE);
                    holder.tvStyle2Bottom.setText(channel.getElementBean2().getName());
                }

                ImageLoader.load(context, channel.getElementBean2().getImageUrl(), holder.ivStyle2Bottom);
            }

            if (textMode != 1) {
                ((LinearLayout.LayoutParams) holder.viewStyle2.getLayoutParams()).height = DensityUtil.dip2px(context, 27);
            } else {
                ((LinearLayout.LayoutParams) holder.viewStyle2.getLayoutParams()).height = DensityUtil.dip2px(context, 12);
            }
        }

        // Listeners are attached to all four images whatever the style, but only images in the
        // visible layout can receive taps. throttleFirst passes the first click and drops any
        // others for the next 500 ms, which stops a double tap from opening two screens.
        RxView.clicks(holder.ivStyle1Top)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The element is checked again because the cell may be hidden. The
                        // consumer uses the channel captured when this row was bound.
                        if (itemClickListener != null && channel.getElementBean1() != null) {
                            // The position passed on is the one stored in the bean (getPosition1),
                            // not the adapter position.
                            itemClickListener.onItemClick(channel.getElementBean1(), channel.getElementBean1().getCollectionId(), channel.getPosition1());
                        }
                    }
                });
        RxView.clicks(holder.ivStyle1Bottom)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null && channel.getElementBean2() != null) {
                            itemClickListener.onItemClick(channel.getElementBean2(), channel.getElementBean2().getCollectionId(), channel.getPosition2());
                        }
                    }
                });

        RxView.clicks(holder.ivStyle2Top)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null && channel.getElementBean1() != null) {
                            itemClickListener.onItemClick(channel.getElementBean1(), channel.getElementBean1().getCollectionId(), channel.getPosition1());
                        }
                    }
                });
        RxView.clicks(holder.ivStyle2Bottom)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null && channel.getElementBean2() != null) {
                            itemClickListener.onItemClick(channel.getElementBean2(), channel.getElementBean2().getCollectionId(), channel.getPosition2());
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the views of both layouts. The constructor binds every field through ButterKnife, so
     * all ids must exist in item_home_channel_item.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_style_1)
        LinearLayout llStyle1;
        @BindView(R.id.iv_style_1_top)
        ImageView ivStyle1Top;
        @BindView(R.id.iv_style_1_bottom)
        ImageView ivStyle1Bottom;

        @BindView(R.id.ll_style_2)
        LinearLayout llStyle2;
        @BindView(R.id.iv_style_2_top)
        ImageView ivStyle2Top;
        @BindView(R.id.iv_style_2_bottom)
        ImageView ivStyle2Bottom;

        @BindView(R.id.tv_style_2_top)
        TextView tvStyle2Top;
        @BindView(R.id.tv_style_2_bottom)
        TextView tvStyle2Bottom;

        @BindView(R.id.ll_style_2_top)
        LinearLayout llStyle2Top;
        @BindView(R.id.ll_style_2_bottom)
        LinearLayout llStyle2Bottom;

        @BindView(R.id.ll_style_1_top)
        LinearLayout llStyle1Top;

        @BindView(R.id.tv_style_1_top)
        FontTextView tvStyle1Top;
        @BindView(R.id.ll_style_1_bottom)
        LinearLayout llStyle1Bottom;
        @BindView(R.id.tv_style_1_bottom)
        FontTextView tvStyle1Bottom;
        @BindView(R.id.view_style_1)
        View viewStyle1;
        @BindView(R.id.view_style_2)
        View viewStyle2;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped element, its collection id and the position the bean reports for it.
     */
    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.ElementListBean item, String collectionId, int position);
    }
}
