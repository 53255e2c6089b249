/*
 * Banner adapter that binds each tag's name into item_collection_tag and colors the text by its
 * tag type.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.content.Context;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionNewTagBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class CollectionTagAdapter extends BaseBannerAdapter<CollectionNewTagBean> {

    private Context context;

    public CollectionTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<CollectionNewTagBean> holder, CollectionNewTagBean data, int position, int pageSize) {
        holder.setText(R.id.tv_name, data.getTagName());
        int color;
        // Types 0 and 3 map to the same grey, while 1 and 2 each get their own color.
        if (data.getTagType() == 0){
            color = this.context.getColor(R.color.color737373);
        }else if (data.getTagType() == 1){
            color = this.context.getColor(R.color.color407499);
        }else if (data.getTagType() == 2){
            color = this.context.getColor(R.color.color008060);
        }else if (data.getTagType() == 3){
            color = this.context.getColor(R.color.color737373);
        }else{
            // Any other type returns before setTextColor, so the text keeps whatever color the
            // view already had.
            return;
        }
        holder.setTextColor(R.id.tv_name, color);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_collection_tag;
    }
}
