/*
 * Binds a topic list with two row layouts chosen by each item's type. Type 0 rows show an image, a
 * title, a bare post count and an optional live countdown to the event end. Type 1 rows are left
 * as inflated. The countdown uses a CountDownTimer stored on the data item, recomputes the
 * remaining seconds from the clock on each tick, and on finish marks the item finished and rebinds
 * its row. A "0" payload refreshes only the count of type 0 rows.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CommunityCabanTopicAdapter_New extends BaseQuickAdapter<CommunityTopicParentBean.CommunityTopicBean, BaseViewHolder> {
    public CommunityCabanTopicAdapter_New() {
        // No single layout id is used here; the delegate below maps type 0 to the topic layout and
        // type 1 to the more layout.
        super(0);
        MultiTypeDelegate<CommunityTopicParentBean.CommunityTopicBean> multiTypeDelegate = new MultiTypeDelegate<CommunityTopicParentBean.CommunityTopicBean>() {
            @Override
            protected int getItemType(CommunityTopicParentBean.CommunityTopicBean entity) {
                return entity.getType();
            }
        };
        multiTypeDelegate.registerItemType(0, R.layout.item_community_home_topic_new);
        multiTypeDelegate.registerItemType(1, R.layout.item_community_home_topic_more);
        setMultiTypeDelegate(multiTypeDelegate);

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
        // Type 1 rows ignore payloads entirely, so only type 0 rows take partial refreshes.
        if (item.getType() == 1) {
            return;
        }
        for (String s : (List<String>) (List) payloads) {
            switch (s) {
                case "0":
                    TextView goodCount = helper.getView(R.id.outfit);
                    // The payload path writes the count as a bare number, for example "12",
                    // matching what convert sets.
                    goodCount.setText(item.getMomentCount() + "");
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTopicParentBean.CommunityTopicBean item) {
        // Only type 0 rows are filled in; a type 1 row keeps its inflated layout unchanged.
        if (item.getType() == 0) {
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.divider, true);
            } else {
                helper.setGone(R.id.divider, false);

            }
            ImageLoader.load_community_article_list(mContext,item.getSmallImage(), (ImageView) helper.getView(R.id.img));
            helper.setText(R.id.topic_name, item.getTitle());
            helper.setText(R.id.outfit, item.getMomentCount() + "");
            // A finished event and a topic with no event time both hide the countdown, and only an
            // unfinished event shows it. The end marker is hidden in all three cases.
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
                    // Cancelling a timer kept from an earlier bind stops it from updating this
                    // holder alongside the new one.
                    CountDownTimer countDownTimer = item.getCountDownTimer();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if (countDownTimer == null) {
                        // The timer runs for the remaining seconds times 1000 and ticks once a
                        // second. For example, 3600 seconds left gives 3600000 ms. A past end time
                        // gives a non-positive duration, and the timer finishes as soon as it
                        // starts.
                        countDownTimer = new CountDownTimer((dateToStamp(item.getEventEndTime()) - dateToStamp(getCurrentUtc())) * 1000, 1000) {
                            @Override
                            public void onTick(long l) {

                                // A holder with no adapter position, or reused for another item,
                                // skips the update, but the timer keeps running.
                                if (helper.getAdapterPosition() < 0 || getItem(helper.getAdapterPosition()) != item) {
                                    return;
                                }
                                if (helper != null) {
                                    // Each tick reads the clock again instead of trusting the tick
                                    // argument, so a delayed tick still shows the true remaining
                                    // time.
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
                                // Once flagged finished, the item's next bind hides the countdown.
                                // The rebind of the holder's position is posted 100 ms later on a
                                // Handler.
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
                        // Saving the timer on the item at this position lets the next bind of the
                        // same item cancel it.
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
        }
    }

    /**
     * Day values get a "D" suffix and are never padded, and the other units get a leading zero
     * below 10. For example, 7 days gives "7D" and 7 seconds gives "07".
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
        // Turns seconds into [day, hour, minute, second]. For example, 90061 seconds gives minute
        // 1501 and second 1, then hour 25 and minute 1, then day 1 and hour 1, so the result is
        // [1, 1, 1, 1].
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
        // Parses the string in UTC to whole epoch seconds. If parsing fails, the exception is
        // printed and 0 is returned.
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
        // The current time is written as America/Los_Angeles wall-clock text, and dateToStamp
        // later parses that text as if it were UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
}
