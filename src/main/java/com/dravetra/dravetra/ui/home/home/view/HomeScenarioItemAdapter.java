/*
 * Draws one scenario block's elements as full-width images sized from each element's width and
 * height, with an underlined caption in the element's own color, and passes throttled clicks to
 * one optional listener. In this package the list comes from a HomeScenarioAdapter holder, which
 * replaces its contents before each notify.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeScenarioItemAdapter extends RecyclerView.Adapter<HomeScenarioItemAdapter.Holder> {
    private Context context;
    private List<HomeModuleBean.ElementListBean> items;
    /**
     * Set by HomeScenarioAdapter on every bind of the enclosing block.
     */
    private boolean flag;

    private OnItemClickListener onItemClickListener;

    public HomeScenarioItemAdapter(Context context, List<HomeModuleBean.ElementListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_scenario_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final HomeModuleBean.ElementListBean bean = items.get(position);

        try {
            // Height is height × screen width ÷ width, rounded to two decimals and then truncated
            // by intValue: 600 × 1080 ÷ 1080 gives 600. Multiplying before dividing means the
            // ratio itself is never rounded.
            BigDecimal bigDecimal = new BigDecimal(bean.getHeight()).multiply(new BigDecimal(DensityUtil.getScreenWidth(context) + ""))
                    .divide(new BigDecimal(bean.getWidth()), 2, RoundingMode.HALF_UP);
            int height = bigDecimal.intValue();
            ((FrameLayout.LayoutParams) holder.ivImage.getLayoutParams()).height = height;
        } catch (Exception e) {
            // A zero width makes divide throw ArithmeticException; any failure here is caught, and
            // the image keeps the height its layout params already had, which on a recycled holder
            // is the previous element's.
            e.printStackTrace();
        }
        ImageLoader.load(context, bean.getImageUrl(), holder.ivImage);

        HomeViewHelper.applyTitleStyle(holder.tvName);
        try {
            holder.tvName.setTextColor(Color.parseColor(bean.getCopywritingColor()));
        } catch (Exception e) {
            // If the color string can't be parsed, the caption falls back to white.
            holder.tvName.setTextColor(Color.parseColor("#FFFFFF"));
        }
        holder.tvName.setText(bean.getCopywriting());
        // setFlags replaces all paint flags, leaving only underline and anti-aliasing on.
        holder.tvName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Only the first click in each 500 ms window reaches the listener, which is read at click
        // time; the position is the one captured at bind time.
        RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>(){
                    @Override
                    public void accept(Object o) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(bean, position);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (items == null) ? 0 : items.size();
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        FontTextView tvName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.ElementListBean data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
