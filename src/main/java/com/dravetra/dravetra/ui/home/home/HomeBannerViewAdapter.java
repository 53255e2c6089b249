/*
 * Banner adapter for top-bar items. Each page shows a text colored per item and may show a day,
 * hour, minute and second countdown with a prefix text. bindData compares the item's preheat,
 * start and end times with currentTime, supplied through setCurrentTime, to choose the prefix and
 * the countdown target. After layout it may scroll an over-wide text once, using a ValueAnimator
 * kept in the scroll view's tag, but only on the page whose position matches the one set by
 * setPosition; other pages cancel their animator. The values from setPosition, setCurrentTime and
 * setDuration are read at bind time, so they must be set before pages are bound.
 */
package com.dravetra.dravetra.ui.home.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.ClickableHorizontalScrollView;
import com.dravetra.dravetra.language.view.FontTextView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

public class HomeBannerViewAdapter extends BaseBannerAdapter<TopPopInfoBean.TopBarItemBean> {

    /**
     * Unit sizes in seconds, used to split a remaining time into days, hours, minutes and seconds;
     * a day is 86400.
     */
    private long secondsPerDay = 24 * 60 * 60;
    private long secondsPerHour = 60 * 60;
    private long secondsPerMinute = 60;
    private long secondsPerSecond = 1;
    /**
     * Index of the page allowed to run the scroll animation; bindData compares it with each page's
     * own position.
     */
    private int position;
    /**
     * Reference time compared with the item's times after they are divided by 1000; it is 0 until
     * setCurrentTime is called.
     */
    private long currentTime;
    /**
     * Scroll animation length in milliseconds; a value of 0 is replaced by 4000 on the next bind.
     */
    private long duration;

    @Override
    protected void bindData(BaseViewHolder holder, TopPopInfoBean.TopBarItemBean item, int position, int pageSize) {

        BannerHolder bannerHolder = (BannerHolder) holder;
        TextView tvDesc = (FontTextView) bannerHolder.findView(R.id.tv_text);
        LinearLayout tvTime = (LinearLayout) bannerHolder.findView(R.id.ll_time);
        TextView tvPrefix = (FontTextView) bannerHolder.findView(R.id.tv_start_in_text);
        TextView hour = (FontTextView) bannerHolder.findView(R.id.tv_hour);
        TextView minute = (FontTextView) bannerHolder.findView(R.id.tv_minute);
        TextView second = (FontTextView) bannerHolder.findView(R.id.tv_second);
        TextView hourText = (FontTextView) bannerHolder.findView(R.id.tv_hour_tip);
        TextView minuteText = (FontTextView) bannerHolder.findView(R.id.tv_minute_tip);
        TextView secondText = (FontTextView) bannerHolder.findView(R.id.tv_second_tip);
        TextView day = (FontTextView) bannerHolder.findView(R.id.tv_day);
        TextView dayText = (FontTextView) bannerHolder.findView(R.id.tv_day_tip);

        ClickableHorizontalScrollView scrollview = (ClickableHorizontalScrollView) bannerHolder.findView(R.id.scroll_view);
        String textColor = item.getTextColor();
        String countDownColor = item.getColor();
        // With no text color, every label and digit is white. Otherwise labels use the text color
        // and the four digit views use the item's countdown color, so both must then be strings
        // Color.parseColor accepts, or the bind throws.
        if (TextUtils.isEmpty(textColor)) {
            tvDesc.setTextColor(Color.parseColor("#ffffff"));
            tvPrefix.setTextColor(Color.parseColor("#ffffff"));
            day.setTextColor(Color.parseColor("#ffffff"));
            hour.setTextColor(Color.parseColor("#ffffff"));
            minute.setTextColor(Color.parseColor("#ffffff"));
            second.setTextColor(Color.parseColor("#ffffff"));
            dayText.setTextColor(Color.parseColor("#ffffff"));
            hourText.setTextColor(Color.parseColor("#ffffff"));
            minuteText.setTextColor(Color.parseColor("#ffffff"));
            secondText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvDesc.setTextColor(Color.parseColor(textColor));
            tvPrefix.setTextColor(Color.parseColor(textColor));
            day.setTextColor(Color.parseColor(countDownColor));
            hour.setTextColor(Color.parseColor(countDownColor));
            minute.setTextColor(Color.parseColor(countDownColor));
            second.setTextColor(Color.parseColor(countDownColor));
            dayText.setTextColor(Color.parseColor(textColor));
            hourText.setTextColor(Color.parseColor(textColor));
            minuteText.setTextColor(Color.parseColor(textColor));
            secondText.setTextColor(Color.parseColor(textColor));
        }

        // Dividing by 1000 converts the item's times to the unit currentTime must use; for
        // millisecond timestamps that unit is seconds.
        long preheatTimestamp = item.getPreheatStartTime() / 1000;
        long startTimestamp = item.getStartTimestamp() / 1000;
        long endTimestamp = item.getEndTimestamp() / 1000;

        // Visible by default; each branch below without a countdown hides it again.
        tvTime.setVisibility(View.VISIBLE);

        // the countdown is only calculated while the item's time window is active
        boolean countdownActive = false;
        // Mode 2 opens the window at the preheat time: before the start time the prefix is the
        // start text, from then on the end text. Example: preheat 1000, start 2000, end 5000 and
        // currentTime 1500 activate the countdown with the start text. Outside the window the end
        // text is shown and the time row is hidden.
        if (item.getCountdown() == 2) {
            if (preheatTimestamp <= currentTime && currentTime < endTimestamp) {
                countdownActive = true;
                if (currentTime < startTimestamp) {
                    String str = "";
                    if (!TextUtils.isEmpty(item.getStartText())) {
                        str = item.getStartText();
                    }
                    tvPrefix.setText(str);
                } else {
                    String str = "";
                    if (!TextUtils.isEmpty(item.getEndText())) {
                        str = item.getEndText();
                    }
                    tvPrefix.setText(str);
                }
            } else {
                String str = "";
                if (!TextUtils.isEmpty(item.getEndText())) {
                    str = item.getEndText();
                }
                tvPrefix.setText(str);
                tvTime.setVisibility(View.GONE);
            }
        } else if (item.getCountdown() == 1) {
            // In mode 1 the window opens only at the start time, so the prefix of an active
            // countdown is always the end text.
            if (startTimestamp <= currentTime && currentTime < endTimestamp) {
                countdownActive = true;
                String str = "";
                if (!TextUtils.isEmpty(item.getEndText())) {
                    str = item.getEndText();
                }
                tvPrefix.setText(str);
            } else {
                String str;
                if (!TextUtils.isEmpty(item.getEndText())) {
                    str = item.getEndText();
                } else {
                    str = "";
                }
                tvPrefix.setText(str);
                tvTime.setVisibility(View.GONE);
            }
        } else {
            // Any mode other than 1 or 2 shows only the end text and never a timer.
            String str;
            if (!TextUtils.isEmpty(item.getEndText())) {
                str = item.getEndText();
            } else {
                str = "";
            }
            tvPrefix.setText(str);
            tvTime.setVisibility(View.GONE);
        }

        if (countdownActive) {
            int dayCountdown = 0, hourCountdown = 0, minuteCountdown = 0, secondCountDown = 0;
            // false when 100 days or more are left; the maximum values are shown instead
            boolean withinLimit = false;
            // Chooses the countdown target: the start time while preheating, otherwise the end
            // time. In the example above, currentTime 1500 counts down the 500 seconds left before
            // the start at 2000.
            if (preheatTimestamp <= currentTime && currentTime < startTimestamp) {
                tvTime.setVisibility(View.VISIBLE);
                // Replaces the prefix chosen above with the raw start text, without the
                // empty-string fallback.
                tvPrefix.setText(item.getStartText());
                long endTime = startTimestamp - currentTime;
                // Below 100 days (8,640,000 seconds), the remainder is split unit by unit. For
                // example, 90061 seconds gives 1 day and leaves 3661, which gives 1 hour and
                // leaves 61, which gives 1 minute and 1 second. A unit stays 0 when its quotient
                // is 0.
                if (endTime < secondsPerDay * 100) {
                    withinLimit = true;
                    if (endTime / secondsPerDay > 0) {
                        dayCountdown = (int) (endTime / secondsPerDay);
                        endTime = endTime % secondsPerDay;
                    }
                    if (endTime / secondsPerHour > 0) {
                        hourCountdown = (int) (endTime / secondsPerHour);
                        endTime = endTime % secondsPerHour;
                    }
                    if (endTime / secondsPerMinute > 0) {
                        minuteCountdown = (int) (endTime / secondsPerMinute);
                        endTime = endTime % secondsPerMinute;
                    }
                    if (endTime / secondsPerSecond > 0) {
                        secondCountDown = (int) (endTime / secondsPerSecond);
                    }
                } else {
                    // These caps stay on screen because withinLimit is still false, so the
                    // formatting below skips them.
                    day.setText("99");
                    hour.setText("99");
                    minute.setText("59");
                    second.setText("59");
                }
            } else if (startTimestamp <= currentTime && currentTime <= endTimestamp) {
                tvTime.setVisibility(View.VISIBLE);
                // Same split as above, measured to the end time; active mode 1 windows always land
                // here because their currentTime is never before the start.
                tvPrefix.setText(item.getEndText());
                long endTime = endTimestamp - currentTime;
                if (endTime < secondsPerDay * 100) {
                    withinLimit = true;
                    if (endTime / secondsPerDay > 0) {
                        dayCountdown = (int) (endTime / secondsPerDay);
                        endTime = endTime % secondsPerDay;
                    }
                    if (endTime / secondsPerHour > 0) {
                        hourCountdown = (int) (endTime / secondsPerHour);
                        endTime = endTime % secondsPerHour;
                    }
                    if (endTime / secondsPerMinute > 0) {
                        minuteCountdown = (int) (endTime / secondsPerMinute);
                        endTime = endTime % secondsPerMinute;
                    }
                    if (endTime / secondsPerSecond > 0) {
                        secondCountDown = (int) (endTime / secondsPerSecond);
                    }
                } else {
                    day.setText("99");
                    hour.setText("99");
                    minute.setText("59");
                    second.setText("59");
                }
            } else {
                tvTime.setVisibility(View.GONE);
            }
            // Because of the 100-day limit, days are at most 99, so two digits always suffice; for
            // example, 1 day shows as "01".
            if (withinLimit) {
                String dayFormat, hourFormat, minuteFormat, secondFormat;
                dayFormat = formatTwoDigits(dayCountdown);
                hourFormat = formatTwoDigits(hourCountdown);
                minuteFormat = formatTwoDigits(minuteCountdown);
                secondFormat = formatTwoDigits(secondCountDown);
                day.setText(dayFormat);
                hour.setText(hourFormat);
                minute.setText(minuteFormat);
                second.setText(secondFormat);
            }
        }

        tvDesc.setText(item.getContent());

        // The default is written back to the field, so later binds also use 4000 ms until
        // setDuration supplies another non-zero value.
        if (duration == 0) {
            duration = 4000L;
        }
        // scrolls the text horizontally once when it is wider than the scroll view
        tvTime.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the posted task, after layout has given the scroll view and its child
                // real widths.
                ViewGroup group = scrollview;
                if (group != null && group.getChildAt(0) != null) {

                    // Overflow in pixels: the child's right edge plus a 16dp margin, minus the
                    // visible width. Example: a right edge of 500px, a 48px margin at density 3
                    // and a width of 400px give diff 148, so the text scrolls from 0 to 148.
                    int diff = scrollview.getChildAt(0).getRight() + DensityUtil.dip2px(holder.itemView.getContext(), 16f) - scrollview.getWidth();
                    if (diff > 0) {
                        ValueAnimator animator;

                        // Here position is this page's bind position and the field is the page set
                        // by setPosition. A page that is not the current one cancels any animator
                        // in its tag; cancelling a running animator also fires onAnimationEnd,
                        // which scrolls the text back to 0.
                        if (HomeBannerViewAdapter.this.position != position) {
                            if (scrollview.getTag() != null && scrollview.getTag() instanceof ValueAnimator) {
                                ((ValueAnimator) scrollview.getTag()).cancel();
                                scrollview.setTag(null);
                            }
                            return;
                        }

                        // A running animator is left alone. A stopped one is reused after its
                        // listeners are cleared, so none is added twice.
                        if (scrollview.getTag() == null || !(scrollview.getTag() instanceof ValueAnimator)) {
                            animator = ValueAnimator.ofInt(0, diff);
                        } else {
                            ValueAnimator existAnimator;
                            if ((existAnimator = (ValueAnimator) scrollview.getTag()).isRunning()) {
                                return;
                            }
                            existAnimator.removeAllListeners();
                            existAnimator.removeAllUpdateListeners();
                            animator = existAnimator;
                        }
                        // Set on every run, so a changed duration also applies to a reused
                        // animator.
                        animator.setDuration(duration);
                        ValueAnimator finalAnimator = animator;
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                // Each frame scrolls the view horizontally to the animated value,
                                // which moves from 0 up to diff.
                                int scrollX = (int) finalAnimator.getAnimatedValue();
                                scrollview.scrollTo(scrollX, 0);
                            }
                        });
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Returns the text to its start when a run ends or is cancelled;
                                // the animator does not repeat, so each run scrolls once.
                                scrollview.scrollTo(0, 0);
                            }
                        });
                        animator.setInterpolator(new LinearInterpolator());
                        if (!animator.isStarted())
                            animator.start();
                        // Keeping the animator in the tag is what lets later binds of this view
                        // find it, reuse it or cancel it.
                        scrollview.setTag(animator);
                    }
                }
            }
        });
    }

    @Override
    public BannerHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BannerHolder(itemView);
    }

    /**
     * Adds nothing to the library's own binding.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner_view;
    }

    public class BannerHolder extends BaseViewHolder<TopPopInfoBean.TopBarItemBean> {
        public BannerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Pads a single digit with a leading zero: 7 gives "07", and 12 stays "12".
     */
    private String formatTwoDigits(int digit) {
        return digit >= 10 ? digit + "" : "0" + digit;
    }

    /**
     * Must be updated when the visible page changes, because only the page with this index scrolls
     * its text.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Read at bind time; pages already shown keep their countdown until they are rebound.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
