/*
 * Shows community topics in a list using the item_community_topic_list layout. Each row shows an
 * image, an optional icon and a title, then either a post count or a follow button depending on
 * the mode set through setType. A partial rebind with payload "0" refreshes only the post count
 * text. Helper methods split a seconds count into day, hour, minute and second parts, pad numbers
 * for display, and parse a date-time string into epoch milliseconds.
 */
package com.dravetra.dravetra.ui.communityTopic;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CommunityTopicListAdapter extends BaseQuickAdapter<CommunityTopicParentBean.CommunityTopicBean, BaseViewHolder> {
    /**
     * Display mode: 1 shows a follow button in each row, and any other value, including the
     * default 0, shows the post count. convert reads this on every bind.
     */
    int type = 0;
    public void setType(int type) {
        this.type = type;
    }

    public CommunityTopicListAdapter() {
        // Passing null starts the adapter with no rows.
        super(R.layout.item_community_topic_list, null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        // An empty payload list means a full bind through convert. Otherwise only recognised
        // payloads are applied to the existing row.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, positions, payloads);
        } else {
            CommunityTopicParentBean.CommunityTopicBean momentLineBean = getData().get(positions);
            // Payloads are read as strings. "0" rewrites the post count from the current item, and
            // any other string is ignored.
            for (String payload : (List<String>) (List) payloads) {
                switch (payload) {
                    case "0":
                        ((TextView) holder.getView(R.id.post_number)).setText(momentLineBean.getMomentCount() + " posts");
                        break;
                }
            }
        }
    }

    protected void convert(BaseViewHolder holder, CommunityTopicParentBean.CommunityTopicBean item) {
        // Only the row at adapter position 0 passes true for the border flag, and every other row
        // passes false.
        if (holder.getAdapterPosition()==0){
            holder.setGone(R.id.border,true);
        }else{
            holder.setGone(R.id.border,false);
        }
        ImageLoader.load_community_square(mContext,item.getSmallImage(),((ImageView)holder.getView(R.id.img)));
        // An empty or null icon URL sets the topic_img flag to false and skips loading. Otherwise
        // the flag is set to true and the icon is loaded into that view.
        if(TextUtils.isEmpty(item.getIconImage())){
            holder.setGone(R.id.topic_img,false);
        }else{
            holder.setGone(R.id.topic_img,true);
            ImageLoader.load(mContext,item.getIconImage(),((ImageView)holder.getView(R.id.topic_img)));
        }
        holder.setText(R.id.topic_name,item.getTitle());
        // In follow mode, the follow view's background, text color and label reflect isFollowed. A
        // child-click listener is registered on it so the host receives taps along with the row
        // position.
        if (type == 1){
            holder.setGone(R.id.post_number,false);
            holder.setGone(R.id.follow,true);
            TextView  textView  = holder.getView(R.id.follow);
            if (item.isFollowed()){
                textView.setBackgroundResource(R.drawable.community_message_following);
                textView.setTextColor(mContext.getResources().getColor(R.color.color333333));
                textView.setText("Following");
            }else{
                textView.setBackgroundResource(R.drawable.community_message_follow);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorF5A503));
                textView.setText("Follow");
            }
            holder.addOnClickListener(R.id.follow);
        }else{
            holder.setText(R.id.post_number,item.getMomentCount()+" posts");
        }


    }

    /**
     * Pads values under 10 to two digits, so 7 gives "07". With day set to true it instead appends
     * D without padding, so 7 gives "7D".
     */
    private String addZero(int item,boolean day) {
        if (item < 10) {
            if(day){
                return item + "D";
            }else{
                return "0" + item;
            }

        } else {
            if(day){
                return item + "D";
            }else{
                return item + "";
            }
        }
    }
    /**
     * Splits a non-null count of seconds into {days, hours, minutes, seconds}. For example, 90061
     * becomes 1501 minutes and 1 second, then 25 hours and 1 minute, then 1 day and 1 hour, giving
     * {1, 1, 1, 1}. Values under 60, including negatives, come back as seconds only.
     */
    public int[] formatLongToTimeStr(Long destTime) {
        Long day = 0L;
        Long hour = 0L;
        Long min = 0L;
        Long second = destTime;

        if (destTime >= 60) {
            second = destTime % 60;
            min = destTime / 60;
        }

        if (min >= 60) {
            hour = min / 60;
            min = min % 60;
        }

        if (hour >= 24) {
            day = hour / 24;
            hour = hour % 24;
        }

        int ret[] = new int[4];
        ret[0] = day.intValue();
        ret[1] = hour.intValue();
        ret[2] = min.intValue();
        ret[3] = second.intValue();
        return ret;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone and returns epoch milliseconds, or 0
     * when the string does not match.
     */
    public long dateToStamp(String time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long ts = 0;
        try {
             ts =  simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

}
