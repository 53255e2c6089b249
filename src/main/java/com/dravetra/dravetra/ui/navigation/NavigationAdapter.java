/*
 * Feeds an ExpandableListView with categories as groups and their children as rows. Each group
 * shows a banner image with a height from DensityUtil. An arrow and a title view are shown or
 * hidden according to the entry's arrow flag, its expanded state and whether it has children. Each
 * child row shows the child's name, in bold when its mobile category id equals the value given to
 * setPosition, and the last child in a group hides its divider. Both setList and setPosition
 * refresh every visible view.
 */
package com.dravetra.dravetra.ui.navigation;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends BaseExpandableListAdapter {
    private OnGroupClickListener onGroupClickListener;
    private List<NavigationBean.CategoriesBean> mList;
    private Context mContext;
    /**
     * This holds the selected child's mobile category id, not a list index, and starts at 0 until
     * setPosition is called.
     */
    private int position;

    public NavigationAdapter(Context mContext) {
        this.mContext = mContext;
        this.mList = new ArrayList<>();
    }

    /**
     * Storing the id and refreshing lets getChildView bold the matching child and set every other
     * child back to the regular font.
     */
    public void setPosition(int position) {
        this.position = position;
        this.notifyDataSetChanged();
    }


    /**
     * The entries are copied into the adapter's own list after it is cleared, so later changes to
     * the caller's list do not reach it.
     */
    public void setList(List<NavigationBean.CategoriesBean> list) {
        this.mList.clear();
        this.mList.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (mList.size() == 0) {
            return 0;
        } else {
            return mList.size();
        }
    }

    /**
     * Every category must have a non-null children list; an empty list gives zero rows.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (mList.get(groupPosition).getChildren().size() == 0) {
            return 0;
        } else {
            return mList.get(groupPosition).getChildren().size();
        }

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * group display
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; every field below is set again so that no state is
        // left from an earlier group.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_nav_group, null);
        }

        ImageView titleImg = (ImageView) convertView.findViewById(R.id.item_nav_group_title_img);
        ImageView arrowImg = (ImageView) convertView.findViewById(R.id.item_nav_group_arrow_img);
        View titleView = convertView.findViewById(R.id.item_nav_group_title_view);
        ViewGroup.LayoutParams layoutParams = titleImg.getLayoutParams();
        double imageHeightValue = DensityUtil.setNewInImgHeight(mContext);
        layoutParams.height = (int) imageHeightValue;
        titleImg.setLayoutParams(layoutParams);
        ImageLoader.load(mContext, mList.get(groupPosition).getImg_link(), titleImg);

        //新分类用arrow判断向下的箭头是否显示
        if (mList.get(groupPosition).getArrow().equals("1")) {
            arrowImg.setVisibility(View.VISIBLE);
        } else {
            arrowImg.setVisibility(View.GONE);
        }

        // An expanded group hides its title view and shows the hide arrow, and a collapsed group
        // shows both the title view and the show arrow.
        if (isExpanded) {
            titleView.setVisibility(View.GONE);
            arrowImg.setImageDrawable(mContext.getDrawable(R.drawable.ic_nav_hide_arrow));
        } else {
            titleView.setVisibility(View.VISIBLE);
            arrowImg.setImageDrawable(mContext.getDrawable(R.drawable.ic_nav_show_arrow));
        }
        //只有图片显示, 没有文字的情况
        if (mList.get(groupPosition).getChildren().size() == 0) {
            // A group with no children cannot expand, so this overrides the arrow flag and the
            // expanded state set above.
            arrowImg.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * child display
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_nav_child, null);
        }

        TextView nameView = (TextView) convertView.findViewById(R.id.item_nav_child_name);
        View lineView = convertView.findViewById(R.id.item_nav_child_view);
        nameView.setText(mList.get(groupPosition).getChildren().get(childPosition).getName());

        //click then light
        if (position == Integer.valueOf(mList.get(groupPosition).getChildren().get(childPosition).getId_mobile_category())) {
            // The font is loaded from assets again on every bind of a child row.
            nameView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Muli-Bold.ttf"));
        } else {
            nameView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Muli-Regular.ttf"));
        }
        // hide the bottom line
        if (childPosition == mList.get(groupPosition).getChildren().size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver taps on child rows.
        return true;
    }


    /**
     * This stores the callback; setIdCategory takes two category id strings.
     */
    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    interface OnGroupClickListener {
        void setIdCategory(String id_category, String id_category1);
    }
}
