/*
 * Renders each home module as a row with an optional title and a horizontally paged list of
 * elements. On bind, every element is measured and packed greedily into lines no wider than the
 * screen minus margins. The lines are grouped three per page, and the pages go to an inner
 * snapping list (HomeListShowAdapter). A second inner list (HomeLightDivideAdapter) shows one
 * indicator bar per page. A scroll listener keeps the highlighted bar in step with the snapped
 * page, and element clicks from the inner adapter are forwarded to itemClickListener.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeLightShowBean;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeLightAdapter extends RecyclerView.Adapter<HomeLightAdapter.Holder> {

    private Context context;
    /**
     * Raw list; each entry is cast to HomeModuleBean.HomeCommonModuleBean at bind time, so any
     * other type fails with ClassCastException.
     */
    private List items;

    private boolean everyday;

    public void setEveryday(boolean everyday) {
        this.everyday = everyday;
    }

    public HomeLightAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_light, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        HomeViewHelper.applyTitleStyle(holder.tvName);
        holder.tvName.setText(((HomeModuleBean.HomeCommonModuleBean) items.get(position)).getName());

        // The title is shown only when titleShow is exactly 1; any other value collapses it.
        holder.tvName.setVisibility(((HomeModuleBean.HomeCommonModuleBean) items.get(position)).getTitleShow() == 1 ? View.VISIBLE : View.GONE);

        // The element list must be non-null, because the loop below iterates it directly.
        List<HomeModuleBean.ElementListBean> originList = ((HomeModuleBean.HomeCommonModuleBean) items.get(position)).getElementList();

        // Keys are line numbers starting at 1, and each value is the list of elements on that
        // line. Keys are only added as size()+1, so map.size() is always the key of the last line.
        Map map = new HashMap();

        for (HomeModuleBean.ElementListBean elementListBean : originList) {
            int itemWidth = 0;

            // An element without copywriting takes a flat 76dp. Otherwise it takes its text width
            // at 12sp plus 76dp, e.g. text measuring 60px at density 2 gives 60 + 152 = 212px.
            if (TextUtils.isEmpty(elementListBean.getCopywriting())) {
                itemWidth = DensityUtil.dip2px(context, 76);
            } else {
                itemWidth = (int) Layout.getDesiredWidth(elementListBean.getCopywriting(), holder.textPaint) + DensityUtil.dip2px(context, 76);
            }
            elementListBean.setItemWidth(itemWidth);

            List list = null;

            if (map.size() > 0) {
                List temp = (List) map.get(map.size());
                if (temp == null) {
                    list = new ArrayList();
                } else {
                    // Sums the widths already on the last line so the new element can be checked
                    // against the remaining room.
                    int totalWidth = 0;
                    for (HomeModuleBean.ElementListBean bean : (List<HomeModuleBean.ElementListBean>) temp) {
                        totalWidth += bean.getItemWidth();
                    }
                    // The element joins the line if it fits. For example, with maxWidth 984px and
                    // a line holding 212 + 600 = 812px, a 200px element would make 1012px, so it
                    // opens a new line instead. The continue statement skips creating that new
                    // line.
                    if (totalWidth + itemWidth <= holder.maxWidth) {
                        temp.add(elementListBean);
                        continue;
                    } else {
                        list = new ArrayList();
                    }
                }

            } else {
                list = new ArrayList();
            }
            list.add(elementListBean);
            // The new one-element line is stored under the next key, which keeps keys contiguous.
            map.put(map.size() + 1, list);
        }


        List<HomeLightShowBean> showBeanList = new ArrayList<>();

        int num = map.size() % 3 == 0 ? map.size() / 3 : map.size() / 3 + 1;

        for (int i = 0; i < num; i++) {
            HomeLightShowBean bean = new HomeLightShowBean();
            List<HomeModuleBean.ElementListBean> beans = new ArrayList<>();

            // The null checks let the last page carry fewer than three lines.
            if (map.get(i * 3 + 1) != null) {
                beans.addAll((List<HomeModuleBean.ElementListBean>) map.get(i * 3 + 1));
            }
            if (map.get(i * 3 + 2) != null) {
                beans.addAll((List<HomeModuleBean.ElementListBean>) map.get(i * 3 + 2));
            }
            if (map.get(i * 3 + 3) != null) {
                beans.addAll((List<HomeModuleBean.ElementListBean>) map.get(i * 3 + 3));
            }
            bean.setShowList(beans);
            showBeanList.add(bean);
        }
        // The holder's lists are the same instances the inner adapters hold, so they are refilled
        // in place rather than replaced.
        holder.showList.clear();
        holder.showList.addAll(showBeanList);
        holder.dataAdapter.notifyDataSetChanged();

        // One empty placeholder per page; the indicator adapter uses only the count.
        holder.divideList.clear();
        for (HomeLightShowBean bean : showBeanList) {
            holder.divideList.add("");
        }
        holder.divideAdapter.notifyDataSetChanged();

        // The indicator bar row is hidden only when there is exactly one page. With zero pages it
        // stays visible but has no items.
        if(showBeanList.size() == 1){
            holder.rvDivide.setVisibility(View.GONE);
        }else{
            holder.rvDivide.setVisibility(View.VISIBLE);
        }

        // A listener is set on every bind. It reads itemClickListener when the click happens, so a
        // later setItemClickListener call still takes effect.
        holder.dataAdapter.setOnItemClickListener(new HomeListShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeModuleBean.ElementListBean bean, int i) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(bean, i);
                }
            }
        });
    }

    /**
     * holder绑定
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        FontTextView tvName;

        @BindView(R.id.rv_data)
        RecyclerView rvData;

        @BindView(R.id.rv_divide)
        RecyclerView rvDivide;

        /**
         * Page beans backing dataAdapter; each page holds the elements of up to three lines.
         */
        private List showList;
        private HomeListShowAdapter dataAdapter;

        private List divideList;
        private HomeLightDivideAdapter divideAdapter;

        private TextPaint textPaint;
        /**
         * Line width limit in pixels, e.g. a 1080px screen at density 3 gives 1080 - 96 = 984px.
         */
        private int maxWidth;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Must run before rvData and rvDivide are used below, since it fills those fields.
            ButterKnife.bind(this, itemView);

            textPaint = new TextPaint();
            // Used only to measure copywriting widths when packing lines.
            textPaint.setTextSize(DensityUtil.sp2px(context, 12));

            maxWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 32);

            showList = new ArrayList();
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
            linearLayoutManager1.setOrientation(linearLayoutManager1.HORIZONTAL);
            rvData.setLayoutManager(linearLayoutManager1);
            dataAdapter = new HomeListShowAdapter(context, showList);
            rvData.setAdapter(dataAdapter);

            // Makes the horizontal list settle on one page at a time; the scroll listener relies
            // on this to find the current page.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(rvData);

            divideList = new ArrayList();
            divideAdapter = new HomeLightDivideAdapter(context, divideList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
            rvDivide.setLayoutManager(linearLayoutManager);
            rvDivide.setAdapter(divideAdapter);

            rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //滚动停止时获取当前可见item的position
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling stops, the adapter position of the snapped page becomes
                        // the highlighted indicator bar, and the whole bar row is redrawn.
                        View view = pagerSnapHelper.findSnapView(linearLayoutManager1);
                        int position = rvData.getChildAdapterPosition(view);
                        divideAdapter.setSelectedPosition(position);
                        divideAdapter.notifyDataSetChanged();
                    }

                }
            });

        }
    }

    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener{
        void onItemClick(HomeModuleBean.ElementListBean bean, int position);
    }

    /**
     * Receives the element and the position reported by HomeListShowAdapter.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
