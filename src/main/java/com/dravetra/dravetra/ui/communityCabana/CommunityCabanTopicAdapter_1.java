/*
 * Binds topic rows that show an image, a title, an optional icon, a post count, a follow button
 * and, for topics with an event time, a live day, hour, minute and second countdown to the event
 * end. Each running event gets a CountDownTimer stored on its data item, so a later bind can
 * cancel it. Every tick recomputes the remaining seconds from the end time and the clock. When a
 * timer finishes it marks the item finished and asks the adapter to rebind that row, which then
 * hides the countdown. A string payload of "0" refreshes only the post count.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CommunityCabanTopicAdapter_1 extends BaseQuickAdapter<CommunityTopicParentBean.CommunityTopicBean, BaseViewHolder> {
    public CommunityCabanTopicAdapter_1() {
        super(R.layout.item_community_home_topic_1, null);
    }

    /**
     * 带payload的局部刷新
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
        // 第一次或者调用notifyDataSetChanged()进入这里
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads);
            return;
        }
        // 第一次或者调用notifyDataSetChanged()进入上面的方法，其它情况进入这里
        CommunityTopicParentBean.CommunityTopicBean item = getData().get(position);
        // Each payload is read as a String and only "0" has an effect: it rewrites the count as,
        // for example, "12 posts" and leaves the rest of the row as it was.
        for (String s : (List<String>) (List) payloads) {
            switch (s) {
                case "0":
                    TextView goodCount = helper.getView(R.id.outfit);
                    goodCount.setText(item.getMomentCount()+" posts");
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTopicParentBean.CommunityTopicBean item) {
        // In this library setGone(id, true) makes the view visible and false hides it, so the top
        // divider shows only on the row at position 0.
        if(helper.getAdapterPosition()==0){
            helper.setGone(R.id.divider, true);
        }else {
            helper.setGone(R.id.divider, false);

        }
        ImageLoader.load_community_square(mContext, item.getSmallImage(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.topic_name, item.getTitle());
        TextView other = helper.getView(R.id.topic_name);
        // With no icon the title may be up to 140dp wide. When the icon is shown beside it, the
        // title is limited to 110dp.
        if (TextUtils.isEmpty(item.getIconImage())) {
            helper.setGone(R.id.topic_img, false);
            other.setMaxWidth(DensityUtil.dip2px(mContext, 140));
        } else {
            helper.setGone(R.id.topic_img, true);
            ImageLoader.load(mContext, item.getIconImage(), (ImageView) helper.getView(R.id.topic_img));
            other.setMaxWidth(DensityUtil.dip2px(mContext, 110));
        }
        // There are three cases: finished events hide the countdown, running events show it, and
        // topics without an event time hide it. The end marker stays hidden in every case.
        if (item.isHasEventTime()) {
            if (item.isFinished()) {
                helper.setGone(R.id.topic_end, false);
                helper.setGone(R.id.topic_end, false);
                helper.setGone(R.id.countdown_line, false);
                helper.setGone(R.id.countdown_line, false);
            } else {
                helper.setGone(R.id.countdown_line, true);
                helper.setGone(R.id.countdown_line, true);
                helper.setGone(R.id.topic_end, false);
                helper.setGone(R.id.topic_end, false);
                // Any timer left on this item by an earlier bind is cancelled first, so a rebound
                // row is not driven by two timers at once.
                CountDownTimer countDownTimer = item.getCountDownTimer();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (countDownTimer == null) {
                    // The duration is the remaining whole seconds times 1000, with a tick every
                    // second. For example, an end time 90 seconds ahead gives 90000 ms. An end
                    // time already past gives a zero or negative duration, and the timer finishes
                    // as soon as it starts.
                    countDownTimer = new CountDownTimer((dateToStamp(item.getEventEndTime()) - dateToStamp(getCurrentUtc())) * 1000, 1000) {
                        @Override
                        public void onTick(long l) {

                            // The tick is skipped, while the timer keeps running, when the holder
                            // no longer maps to an adapter row (a negative position) or has been
                            // reused for another item.
                            if (helper.getAdapterPosition() < 0 || getItem(helper.getAdapterPosition()) != item) {
                                return;
                            }
                            if (helper != null) {
                                // The remaining time is recomputed from the clock on each tick, so
                                // the digits shown do not depend on the timer's own
                                // millisUntilFinished argument.
                                int[] intTime = formatLongToTimeStr(dateToStamp(item.getEventEndTime()) - dateToStamp(getCurrentUtc()));//格式化时间
                                int intday = intTime[0];
                                int inthour = intTime[1];
                                int intminute = intTime[2];
                                int intsecond = intTime[3];
                                helper.setText(R.id.home_day, addZero(intday, true));
                                helper.setText(R.id.home_hour, addZero(inthour, false));
                                helper.setText(R.id.home_minute, addZero(intminute, false));
                                helper.setText(R.id.home_second, addZero(intsecond, false));


                            } else {
                                cancel();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // The finished flag makes the next bind take the finished branch. The
                            // rebind of the holder's current position is posted through a Handler
                            // to run 100 ms later, not run inside the timer callback.
                            item.setFinished(true);
                            if (helper != null) {
                                new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        notifyItemChanged(helper.getAdapterPosition());
                                    }
                                }.sendEmptyMessageDelayed(0, 100);

                            }
                        }
                    };
                    // The timer is stored on the item at the holder's position, so the next bind
                    // of that item can find it and cancel it.
                    getData().get(helper.getAdapterPosition()).setCountDownTimer(countDownTimer);
                }
                countDownTimer.cancel();
                countDownTimer.start();
            }
        } else {
            helper.setGone(R.id.countdown_line, false);
            helper.setGone(R.id.countdown_line, false);
            helper.setGone(R.id.topic_end, false);
            helper.setGone(R.id.topic_end, false);

        }

        // A full bind writes the same "N posts" text as the payload path, so both paths show
        // identical counts.
        helper.setText(R.id.outfit, item.getMomentCount()+" posts");
        TextView follow = helper.getView(R.id.follow);
        // The background, text colour and label are all set in both branches because a recycled
        // holder may still carry the other follow state.
        if (item.isFollowed()) {
            follow.setBackgroundResource(R.drawable.community_message_following);
            follow.setTextColor(mContext.getResources().getColor(R.color.color333333));
            follow.setText("Following");
        } else {
            follow.setBackgroundResource(R.drawable.community_home_topic_follow);
            follow.setTextColor(mContext.getResources().getColor(R.color.color222222));
            follow.setText("Follow");
        }
        // Taps on the follow view are reported through the adapter's item child click listener.
        helper.addOnClickListener(R.id.follow);


    }

    /**
     * Days get a "D" suffix with no padding, while other units are padded to two digits. For
     * example, 3 days gives "3D", 3 minutes gives "03" and 12 minutes gives "12".
     */
    private String addZero(int time, boolean isday) {
        if (time < 10) {
            if (isday) {
                return time + "D";
            } else {
                return "0" + time;
            }
        } else {
            if (isday) {
                return time + "D";
            } else {
                return time + "";
            }
        }
    }

    /**
     * 格式化时间
     */
    public int[] formatLongToTimeStr(Long time) {
        // Splits a count of seconds into day, hour, minute and second. For example, 3725 gives
        // minute 62 and second 5, then hour 1 and minute 2; the hour is not above 24, so the
        // result is [0, 1, 2, 5].
        int[] intTime = new int[4];
        Long day = (long) 0;
        Long hour = (long) 0;
        Long minute = (long) 0;
        Long second = (long) 0;
        second = time;
        if (second > 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 24) {
            day = hour / 24;
            hour = hour % 24;
        }
        intTime[0] = day.intValue();
        intTime[1] = hour.intValue();
        intTime[2] = minute.intValue();
        intTime[3] = second.intValue();
        return intTime;
    }


    public long dateToStamp(String s) {
        //按格林尼治时区解析
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string is read as UTC and turned into whole seconds since the epoch. A
        // ParseException is logged and leaves the result at 0.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long ts = 0L;
        try {
            ts = simpleDateFormat.parse(s).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }


    public String getCurrentUtc() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats the current moment as America/Los_Angeles wall-clock time in the same pattern
        // that dateToStamp parses. dateToStamp then reads that string as UTC, so the remaining
        // time is measured against that reading.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
}
