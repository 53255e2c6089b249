/*
 * Shows home-page image rows; on each row a server-timed countdown may run over the image. Each
 * bind loads the image and applies fonts and colors. It then decides from countdownType and the
 * item's timestamps, converted to seconds, whether to start a per-holder Handler. That Handler
 * ticks once a second on message 100 and advances its own copy of the server time rather than
 * reading the device clock. Every Handler started is also stored in countDownHandlers, so
 * cancelCountDowns can drop all pending ticks at once. Row clicks are throttled and passed to
 * OnItemClickListener with the item's link and title.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页图片倒计时adapter
 */
public class HomeCountDownAdapter extends RecyclerView.Adapter<HomeCountDownAdapter.Holder> {

    private Context context;
    /**
     * Elements are cast to HomeModuleBean.HomeCommonModuleBean in onBindViewHolder. The caller
     * keeps the same list instance, so it can change the contents and then notify the adapter.
     */
    private List items;
    /**
     * Keyed by itemView.hashCode(), so a later counting bind on the same row view replaces that
     * row's entry.
     */
    private SparseArray countDownHandlers;
    /**
     * Seconds per unit: 3600 for hours, 60 for minutes and 1 for seconds, used to split the
     * remaining seconds into fields.
     */
    private final long hourDivisor = 60 * 60;
    private final long minuteDivisor = 60;
    private final long secondDivisor = 1;
    //首页点击事件回调
    private OnItemClickListener itemClickListener;

    public HomeCountDownAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        countDownHandlers = new SparseArray();
    }

    /**
     * 格式化两位数(当数字小于10,前面补0)
     */
    private String formatTwoDigits(int number) {
        // Pads single digits only, for example 7 gives "07" and 12 gives "12".
        return number >= 10 ? number + "" : "0" + number;
    }

    /**
     * 取消所有倒计时
     */
    public void cancelCountDowns() {
        // Only removes queued messages. The handlers stay in the map and the views keep their last
        // text.
        if (null == countDownHandlers) {
            return;
        }
        int size = countDownHandlers.size();
        for (int i = 0; i < size; i++) {
            // keyAt(i) gives the i-th stored key, so every registered handler is reached by index.
            Handler handler = (Handler) countDownHandlers.get(countDownHandlers.keyAt(i));
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public HomeCountDownAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // used for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_count_down, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeCountDownAdapter.Holder holder, int position) {
        // Typefaces are created from assets on every bind: Regular for the title, stage and unit
        // labels, and Black for the digits.
        holder.tvTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
        holder.tvStage.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
        holder.tvHour.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
        holder.tvHourUnit.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
        holder.tvMinute.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
        holder.tvMinuteUnit.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
        holder.tvSecond.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
        holder.tvSecondUnit.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));

        // The list entry must be a HomeCommonModuleBean, otherwise this cast throws
        // ClassCastException.
        final HomeModuleBean.HomeCommonModuleBean item = (HomeModuleBean.HomeCommonModuleBean) items.get(position);
        //设置背景
        ImageLoader.load(context, item.getImageUrl(), holder.ivBg);

        //倒计时展示逻辑
        //0.不展示倒计时
        //1.活动期间展示
        //2.预热+活动 都展示
        int countdownType = item.getCountdownType();
        // Runs before the type check, so binding a row stops only the countdown this holder was
        // running for its previous item.
        if (holder.countDownHandler != null) {
            holder.countDownHandler.removeCallbacksAndMessages(null);
        }
        // Type 0 shows only the image. Title, colors and timers are not set here, so the hidden
        // countdown keeps whatever a recycled view last had.
        if (countdownType == 0) {
            holder.ivBg.setVisibility(View.VISIBLE);
            holder.llCountDown.setVisibility(View.GONE);
        } else {
            //标题
            holder.tvTitle.setText(item.getTitle());
            // Colors are applied only when given. Otherwise the view keeps its previous color.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            if (!TextUtils.isEmpty(item.getTitleColor())) {
                holder.tvTitle.setTextColor(Color.parseColor(item.getTitleColor()));
            }
            //倒计时文案 颜色
            if (!TextUtils.isEmpty(item.getCountdownCopywritingColor())) {
                holder.tvStage.setTextColor(Color.parseColor(item.getCountdownCopywritingColor()));
                holder.tvHourUnit.setTextColor(Color.parseColor(item.getCountdownCopywritingColor()));
                holder.tvMinuteUnit.setTextColor(Color.parseColor(item.getCountdownCopywritingColor()));
                holder.tvSecondUnit.setTextColor(Color.parseColor(item.getCountdownCopywritingColor()));
            }
            //倒计时数字颜色
            if (!TextUtils.isEmpty(item.getCountdownColor())) {
                holder.tvHour.setTextColor(Color.parseColor(item.getCountdownColor()));
                holder.tvMinute.setTextColor(Color.parseColor(item.getCountdownColor()));
                holder.tvSecond.setTextColor(Color.parseColor(item.getCountdownColor()));
            }

            //当前服务器时间
            final long[] serverTimestamp = {item.getServerTimestamp() / 1000};
            //预热开始时间
            final long preheatStartTimestamp = item.getPreheatStartTimestamp() / 1000;
            //预热结束时间==活动开始时间
            final long activityStartTimestamp = item.getActivityStartTimestamp() / 1000;
            //活动结束时间
            final long activityEndTimestamp = item.getActivityEndTimestamp() / 1000;

            // A Handler starts only while the server time is inside the window. For type 2 the
            // window runs from preheat start, for type 1 from activity start, and both end just
            // before activity end. For example, with type 1, start 1000, end 5000 and now 900, the
            // row is hidden and no Handler is created.
            if ((countdownType == 2 && preheatStartTimestamp <= serverTimestamp[0] && serverTimestamp[0] < activityEndTimestamp) ||
                    (countdownType == 1 && activityStartTimestamp <= serverTimestamp[0] && serverTimestamp[0] < activityEndTimestamp)) {
                holder.ivBg.setVisibility(View.VISIBLE);
                holder.llCountDown.setVisibility(View.VISIBLE);

                // Each tick first adds one second to the time, so even the first render shows the
                // state one second after the given server time.
                Handler.Callback callback = new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == 100) {
                            serverTimestamp[0]++;
                            // Preheat phase: counts down to activity start and shows the to-start
                            // text.
                            if (preheatStartTimestamp <= serverTimestamp[0] && serverTimestamp[0] < activityStartTimestamp) {
                                //预热
                                holder.ivBg.setVisibility(View.VISIBLE);
                                holder.llCountDown.setVisibility(View.VISIBLE);
                                holder.tvStage.setText(item.getToStartCopywriting());

                                // Example: 3725 s gives 1 hour with 125 left, then 2 minutes with
                                // 5 left, then 5 seconds, shown as 01 02 05. The guards only skip
                                // dividing when the quotient is 0, which gives the same values.
                                long interval = activityStartTimestamp - serverTimestamp[0];
                                // 359999 is 99*3600 + 59*60 + 59, the largest time the two-digit
                                // fields can hold. Anything larger is shown capped.
                                if (interval <= 359999) {
                                    int hour = 0;
                                    if (interval / hourDivisor > 0) {
                                        hour = (int) (interval / hourDivisor);
                                        interval = interval % hourDivisor;
                                    }
                                    int minute = 0;
                                    if (interval / minuteDivisor > 0) {
                                        minute = (int) (interval / minuteDivisor);
                                        interval = interval % minuteDivisor;
                                    }
                                    int second = 0;
                                    if (interval / secondDivisor > 0) {
                                        second = (int) (interval / secondDivisor);
                                    }
                                    holder.tvHour.setText(formatTwoDigits(hour));
                                    holder.tvMinute.setText(formatTwoDigits(minute));
                                    holder.tvSecond.setText(formatTwoDigits(second));
                                } else {
                                    //倒计时超过99:59:59时显示 99 59 59
                                    holder.tvHour.setText("99");
                                    holder.tvMinute.setText("59");
                                    holder.tvSecond.setText("59");
                                }
                            } else if (activityStartTimestamp <= serverTimestamp[0] && serverTimestamp[0] <= activityEndTimestamp) {
                                //活动
                                holder.ivBg.setVisibility(View.VISIBLE);
                                holder.llCountDown.setVisibility(View.VISIBLE);
                                holder.tvStage.setText(item.getToEndCopywriting());

                                // Split into fields the same way as in the preheat branch, but
                                // measured to activity end.
                                long interval = activityEndTimestamp - serverTimestamp[0];
                                if (interval <= 359999) {
                                    int hour = 0;
                                    if (interval / hourDivisor > 0) {
                                        hour = (int) (interval / hourDivisor);
                                        interval = interval % hourDivisor;
                                    }
                                    int minute = 0;
                                    if (interval / minuteDivisor > 0) {
                                        minute = (int) (interval / minuteDivisor);
                                        interval = interval % minuteDivisor;
                                    }
                                    int second = 0;
                                    if (interval / secondDivisor > 0) {
                                        second = (int) (interval / secondDivisor);
                                    }
                                    holder.tvHour.setText(formatTwoDigits(hour));
                                    holder.tvMinute.setText(formatTwoDigits(minute));
                                    holder.tvSecond.setText(formatTwoDigits(second));
                                } else {
                                    //倒计时超过99:59:59时显示 99 59 59
                                    holder.tvHour.setText("99");
                                    holder.tvMinute.setText("59");
                                    holder.tvSecond.setText("59");
                                }
                            } else {
                                //其他
                                holder.ivBg.setVisibility(View.GONE);
                                holder.llCountDown.setVisibility(View.GONE);
                            }
                            // Reschedules every second while the time is at or before the end.
                            // With end 5000, the tick at 5000 shows 00 00 00 and schedules once
                            // more; the tick at 5001 hides the row and stops.
                            if (serverTimestamp[0] <= activityEndTimestamp) {
                                //当前时间<=活动结束时间, 则继续计时倒计时
                                holder.countDownHandler.sendEmptyMessageDelayed(100, 1000);
                            } else {
                                //当前时间>活动结束时间, 则停止倒计时
                                holder.countDownHandler.removeCallbacksAndMessages(null);
                            }
                        }
                        // Returning false lets the Handler also run its own handleMessage after
                        // this callback.
                        return false;
                    }
                };
                // The Handler uses the looper of the thread that binds, so ticks touch the views
                // on that thread.
                holder.countDownHandler = new Handler(callback);
                // Registered so that cancelCountDowns can also stop this row's ticks.
                countDownHandlers.put(holder.itemView.hashCode(), holder.countDownHandler);
                holder.countDownHandler.removeCallbacksAndMessages(null);
                // The first message is sent without delay, so the countdown renders right away
                // instead of after one second.
                holder.countDownHandler.sendEmptyMessage(100);
            } else {
                //其他
                holder.ivBg.setVisibility(View.GONE);
                holder.llCountDown.setVisibility(View.GONE);
            }

        }

        // 图片点击跳转
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item.getLinkUrl(), item.getTitle());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Row views are filled by ButterKnife in the constructor. countDownHandler belongs to the
     * current bind and is stopped before each rebind.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_stage)
        TextView tvStage;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_hour_unit)
        TextView tvHourUnit;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.tv_minute_unit)
        TextView tvMinuteUnit;
        @BindView(R.id.tv_second)
        TextView tvSecond;
        @BindView(R.id.tv_second_unit)
        TextView tvSecondUnit;
        @BindView(R.id.ll_count_down)
        LinearLayout llCountDown;
        @BindView(R.id.fl_content)
        FrameLayout flContent;

        //当前item的倒计时Handler
        private Handler countDownHandler;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the item's link URL and its title.
         */
        void onItemClick(String url, String name);
    }

    /**
     * Passing null disables click forwarding, because the click consumer checks for null.
     */
    public void setOnItemClickListener(HomeCountDownAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
