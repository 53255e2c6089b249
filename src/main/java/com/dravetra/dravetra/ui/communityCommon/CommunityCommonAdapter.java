/*
 * Shows community posts in a list of two card kinds: article cards for types 1 and 2 and
 * two-option vote cards for type 3. convert does a full bind of a row: it sizes views to a width
 * from DensityUtil, loads images, and registers child click targets. onBindViewHolder handles
 * partial refreshes sent as string payloads, which update the like state, the hot badge or the
 * vote state without a full rebind. Whole-row clicks go through this adapter's own onClick, which
 * turns the tagged view holder into a data index for the stored listener.
 */
package com.dravetra.dravetra.ui.communityCommon;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.rclayout.RCRelativeLayout;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.util.List;

public class CommunityCommonAdapter extends BaseQuickAdapter<CommunityCabanaParentBean.CommunityCabanaBean,BaseViewHolder> implements View.OnClickListener{

    /**
     * When true, the first two rows show the hot badge, both in full binds and in payload "1"
     * refreshes.
     */
    private boolean isNeedHot;
    /**
     * When true, only the first two rows show the top view; when false, no row shows it.
     */
    private boolean isNeedBorder = true;

    public void setIsNeedHot(){
        isNeedHot = true;
    }

    /**
     * Sets the flag to false, despite the name; no method sets it back to true.
     */
    public void setIsNeedBorder(){
        isNeedBorder = false;
    }

    public CommunityCommonAdapter() {
        // The layout id 0 is not used for inflation here, because the multi-type delegate set
        // below picks the layout for each type.
        super(0);
        MultiTypeDelegate<CommunityCabanaParentBean.CommunityCabanaBean> multiTypeDelegate = new MultiTypeDelegate<CommunityCabanaParentBean.CommunityCabanaBean>() {
            @Override
            protected int getItemType(CommunityCabanaParentBean.CommunityCabanaBean entity) {
                // The row type is read straight from the bean: 1 and 2 share the article layout
                // and 3 uses the vote layout.
                return entity.getType();
            }
        };
        multiTypeDelegate.registerItemType(1,R.layout.layout_community_common_artilce);
        multiTypeDelegate.registerItemType(2,R.layout.layout_community_common_artilce);
        multiTypeDelegate.registerItemType(3,R.layout.layout_community_common_vote);

        setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {

        // An empty payload list means a full bind, which ends in convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder,position,payloads);
            return;
        }

        // position counts header rows, so the header count is taken off. With one header, position
        // 4 reads data index 3.
        CommunityCabanaParentBean.CommunityCabanaBean bean = getData().get(position - getHeaderLayoutCount());
        for (int i = 0; i < payloads.size(); i++) {
            // Each payload must be a String, or the cast throws; flags not matched below are
            // ignored.
            String flag = (String) payloads.get(i);
            switch (flag){
                // "0" repaints the like icon, colour and count from the bean, matching the like
                // block in convert.
                case "0":
                    ImageView support_img = holder.getView(R.id.support_img);
                    TextView supportCount = holder.getView(R.id.supportCount);
                    if(bean.isLiked()){
                        support_img.setImageResource(R.drawable.icon_community_support_on_common);
                        supportCount.setTextColor(Color.parseColor("#F7BE49"));
                    }else {
                        support_img.setImageResource(R.drawable.icon_community_support_common);
                        supportCount.setTextColor(Color.parseColor("#333333"));
                    }
                    supportCount.setText(""+bean.getLikeNum());
                    break;
                case "1":
                    if(!isNeedHot){
                        break;
                    }
                    TextView hot_sign = holder.getView(R.id.hot_sign);
                    // This uses the raw adapter position, as convert does, so with headers the
                    // badge follows positions 0 and 1, not the first two posts.
                    if(position != 0 && position !=1){
                        hot_sign.setVisibility(View.GONE);
                    }else {
                        hot_sign.setVisibility(View.VISIBLE);
                    }
                    break;
                case "2":
                    View vote_1_btn = holder.getView(R.id.vote_1_btn);
                    TextView vote_1_txt = holder.getView(R.id.vote_1_txt);
                    View hide_view_1 = holder.getView(R.id.hide_view_1);
                    View shop_1 = holder.getView(R.id.shop_1);
                    View vote_2_btn = holder.getView(R.id.vote_2_btn);
                    TextView vote_2_txt = holder.getView(R.id.vote_2_txt);
                    View hide_view_2 = holder.getView(R.id.hide_view_2);
                    View shop_2 = holder.getView(R.id.shop_2);

                    // A non-empty chosen product id means the user has voted: the percentages and
                    // shop links are shown and both vote buttons hidden. This must stay in step
                    // with the same logic in convert.
                    if (!TextUtils.isEmpty(bean.getChoiceProductId())){
                        vote_1_btn.setVisibility(View.GONE);
                        vote_1_txt.setVisibility(View.VISIBLE);
                        hide_view_1.setVisibility(View.VISIBLE);
                        shop_1.setVisibility(View.VISIBLE);
                        vote_2_btn.setVisibility(View.GONE);
                        vote_2_txt.setVisibility(View.VISIBLE);
                        hide_view_2.setVisibility(View.VISIBLE);
                        shop_2.setVisibility(View.VISIBLE);
                        vote_1_txt.setText(bean.getOneProductRate());
                        vote_2_txt.setText(bean.getTwoProductRate());
                        // Only an exact match with the first product highlights option 1; any
                        // other chosen id highlights option 2.
                        if (bean.getChoiceProductId().equals(bean.getOneProductId()) ){
                            vote_1_txt.setBackground(mContext.getResources().getDrawable(R.drawable.community_common_vote_on));
                            vote_2_txt.setBackground(mContext.getResources().getDrawable(R.drawable.community_common_vote_off));
                        }else {
                            vote_1_txt.setBackground(mContext.getResources().getDrawable(R.drawable.community_common_vote_off));
                            vote_2_txt.setBackground(mContext.getResources().getDrawable(R.drawable.community_common_vote_on));
                        }
                    }else {
                        vote_1_btn.setVisibility(View.VISIBLE);
                        vote_1_txt.setVisibility(View.GONE);
                        hide_view_1.setVisibility(View.GONE);
                        shop_1.setVisibility(View.GONE);
                        vote_2_btn.setVisibility(View.VISIBLE);
                        vote_2_txt.setVisibility(View.GONE);
                        hide_view_2.setVisibility(View.GONE);
                        shop_2.setVisibility(View.GONE);
                    }

                    // For example, a sum of 12 shows "12 votes".
                    holder.setText(R.id.vote_num,bean.getChoiceSum() + " votes");
                    break;
            }


        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityCabanaParentBean.CommunityCabanaBean item) {
        int type = item.getType();
        // This single width is applied to the top view, the article image block and the vote
        // container, and it also sets the vote option heights.
        double width = DensityUtil.setCommunityCommonWidth(mContext);
        View top = helper.getView(R.id.top);
        ViewGroup.LayoutParams topLp = top.getLayoutParams();
        topLp.width = (int) width;
        top.setLayoutParams(topLp);
        if(isNeedBorder){
            // Positions include header rows, so the top view appears on adapter positions 0 and 1.
            if(helper.getAdapterPosition() == 0 ||helper.getAdapterPosition() == 1){
                top.setVisibility(View.VISIBLE);
            }else {
                top.setVisibility(View.GONE);
            }
        }else{
            top.setVisibility(View.GONE);
        }

        switch (type){
            case 1:
            case 2:
                if(isNeedHot){
                    if(helper.getAdapterPosition() == 0 ||helper.getAdapterPosition() == 1){
                        // In this holder's setGone the boolean means visible: true shows the view
                        // and false hides it.
                        helper.setGone(R.id.hot_sign,true);
                    }else {
                        helper.setGone(R.id.hot_sign,false);
                    }
                }

                // The image height comes from the card width and the item's aspect ratio, so
                // images keep their shape as the width changes.
                double height = DensityUtil.setCommunityCommonHeight(mContext,width,item.getAspectRatio());
                RelativeLayout img_rela = helper.getView(R.id.img_rela);
                ViewGroup.LayoutParams imgrelalp = img_rela.getLayoutParams();
                imgrelalp.width = (int) width;
                img_rela.setLayoutParams(imgrelalp);
                ImageView img = helper.getView(R.id.img);
                ViewGroup.LayoutParams imglp = img.getLayoutParams();
                imglp.height = (int) height;
                img.setLayoutParams(imglp);
                ImageLoader.load(mContext,item.getImageUrl(),img);
                if (TextUtils.isEmpty(item.getContent())){
                    helper.setGone(R.id.content,false);
                }else {
                    helper.setGone(R.id.content,true);
                    helper.setText(R.id.content,item.getContent());
                }

                // The avatar URL is used first. Without one, the first character of the username
                // is shown, so "abc" shows "a". With neither, the head image is loaded from an
                // empty string.
                if (item.getAvatar() != null && !item.getAvatar().isEmpty()){
                    helper.setGone(R.id.userHead,true);
                    helper.setGone(R.id.headText,false);
                    ImageLoader.load_head(mContext,item.getAvatar(), helper.getView(R.id.userHead));
                }else if(item.getUsername() != null && !item.getUsername().isEmpty()){
                    helper.setGone(R.id.userHead,false);
                    helper.setGone(R.id.headText,true);
                    if (item.getUsername() != null && !item.getUsername().isEmpty()){
                        helper.setText(R.id.headText,String.valueOf(item.getUsername().charAt(0)));
                    }
                }else {
                    helper.setGone(R.id.userHead,true);
                    helper.setGone(R.id.headText,false);
                    ImageLoader.load_head(mContext,"", helper.getView(R.id.userHead));
                }

                ImageView support_img = helper.getView(R.id.support_img);
                TextView supportCount = helper.getView(R.id.supportCount);
                if(item.isLiked()){
                    support_img.setImageResource(R.drawable.icon_community_support_on_common);
                    supportCount.setTextColor(Color.parseColor("#F7BE49"));
                }else {
                    support_img.setImageResource(R.drawable.icon_community_support_common);
                    supportCount.setTextColor(Color.parseColor("#333333"));
                }
                supportCount.setText(""+item.getLikeNum());
                helper.setText(R.id.userName,item.getUsername());

                // These register child clicks for the like area, head and name, which the library
                // reports separately from the whole-row click set below.
                helper.addOnClickListener(R.id.support_linear);
                helper.addOnClickListener(R.id.headRela);
                helper.addOnClickListener(R.id.userName);
                break;
            case 3:
                RCRelativeLayout container = helper.getView(R.id.container);
                ViewGroup.LayoutParams containerlp = container.getLayoutParams();
                containerlp.width = (int) width;
                container.setLayoutParams(containerlp);

                RelativeLayout rela_1 = helper.getView(R.id.rela_1);
                ViewGroup.LayoutParams rela_1_lp = rela_1.getLayoutParams();
                // Each option block is 0.89 times the card width: a width of 400 gives a height of
                // 356.
                rela_1_lp.height = (int) (width * 0.89);
                rela_1.setLayoutParams(rela_1_lp);
                RelativeLayout rela_2 = helper.getView(R.id.rela_2);
                ViewGroup.LayoutParams rela_2_lp = rela_2.getLayoutParams();
                rela_2_lp.height = (int) (width * 0.89);
                rela_2.setLayoutParams(rela_2_lp);

                ImageLoader.load_community_square(mContext,item.getOneProductSmallImage(),helper.getView(R.id.img_1));
                ImageLoader.load_community_square(mContext,item.getTwoProductSmallImage(),helper.getView(R.id.img_2));

                // Same voted and not-voted split as payload "2", written with setGone where true
                // shows the view.
                if (!TextUtils.isEmpty(item.getChoiceProductId())){
                    helper.setGone(R.id.vote_1_txt,true);
                    helper.setGone(R.id.hide_view_1,true);
                    helper.setGone(R.id.shop_1,true);
                    helper.setGone(R.id.vote_1_btn,false);
                    helper.setGone(R.id.vote_2_txt,true);
                    helper.setGone(R.id.hide_view_2,true);
                    helper.setGone(R.id.shop_2,true);
                    helper.setGone(R.id.vote_2_btn,false);
                    helper.setText(R.id.vote_1_txt,item.getOneProductRate());
                    helper.setText(R.id.vote_2_txt,item.getTwoProductRate());
                    if (item.getChoiceProductId().equals(item.getOneProductId()) ){
                        helper.getView(R.id.vote_1_txt).setBackground(mContext.getResources().getDrawable(R.drawable.community_common_vote_on));
                        helper.getView(R.id.vote_2_txt).setBackground(mContext.getResources().getDrawable(R.drawable.community_common_vote_off));
                    }else {
                        helper.getView(R.id.vote_1_txt).setBackground(mContext.getResources().getDrawable(R.drawable.community_common_vote_off));
                        helper.getView(R.id.vote_2_txt).setBackground(mContext.getResources().getDrawable(R.drawable.community_common_vote_on));
                    }
                }else {
                    helper.setGone(R.id.vote_1_txt,false);
                    helper.setGone(R.id.hide_view_1,false);
                    helper.setGone(R.id.shop_1,false);
                    helper.setGone(R.id.vote_1_btn,true);
                    helper.setGone(R.id.vote_2_txt,false);
                    helper.setGone(R.id.hide_view_2,false);
                    helper.setGone(R.id.shop_2,false);
                    helper.setGone(R.id.vote_2_btn,true);
                }

                // Unlike article cards, content is set with no empty check, so the view stays
                // visible even when the text is empty.
                helper.setText(R.id.content,item.getContent());
                helper.setText(R.id.vote_num,item.getChoiceSum() + " votes");

                // Vote buttons and shop links are child click targets; the listener has to tell
                // the two options apart by view id.
                helper.addOnClickListener(R.id.vote_1_btn);
                helper.addOnClickListener(R.id.vote_2_btn);
                helper.addOnClickListener(R.id.shop_1);
                helper.addOnClickListener(R.id.shop_2);
                break;
        }
       // Item click is dispatched through this adapter, with the view holder tagged on the view
       if(helper.itemView !=null){
           // The tag holds the view holder, and onClick reports the data index, not the adapter
           // position. For example, with one header, adapter position 3 gives index 2.
           helper.itemView.setTag(helper);
           helper.itemView.setOnClickListener(this);
       }

    }

    /**
     * Holds the row click listener in this adapter; onClick below is where it is called.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            // Only views tagged in convert() carry a view holder here, and untagged views are skipped
            // above. A row already removed from the list has no position and is skipped too.
            int position = ((BaseViewHolder) view.getTag()).getAdapterPosition() - getHeaderLayoutCount();
            // Clicks are dropped while no listener is set.
            if (mOnItemClickListener != null && position >= 0) {
                mOnItemClickListener.onItemClick(CommunityCommonAdapter.this, view, position);
            }
        }
    }
}
