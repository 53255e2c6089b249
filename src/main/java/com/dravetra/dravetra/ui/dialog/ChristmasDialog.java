/*
 * Shows a full-width promotional pop-up whose text, colours, background image and countdown all
 * come from a JSON detail passed in as an argument. newInstance stores the arguments, and
 * initComponent later parses them, styles the views, starts the countdown and registers the click
 * handlers. The countdown runs on a Handler loop that calls updateCountdown once per second and
 * moves a local copy of the server time forward by 1000 ms on each tick. Close and submit clicks
 * call the optional listener, log an analytics event and dismiss the dialog. A view event is
 * logged when the dialog is built.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChristmasDialog extends BaseDialogFragment {

    /**
     * Set in onAttach, which runs before initComponent, and used there for resource colours, the
     * arrow drawable and image loading.
     */
    private Context context;
    private FontTextView descText, submitText, timeOneText, timeTwoText, timeOneTip, timeTwoTip, timeDescText;
    private ImageView backgroundIv, closeIv;
    private OnTabChangeClickListener clickListener;
    private LinearLayout timeLayout, submitLayout, timeOneLayout, timeTwoLayout;
    private RelativeLayout contentLayout;
    /**
     * Server time in milliseconds. The handler moves it forward one second per tick, and a value
     * of 0 keeps the loop from rescheduling.
     */
    private long serverTimestamp;
    /**
     * Stays null when the arguments or JSON are missing, and in that case initComponent returns
     * before the timer starts or any handler is registered.
     */
    private AutoPopupWindowQueryBean.DetailBean detail;
    private String ruleId;
    private String pageName;

    /**
     * Drives the countdown: each tick redraws the two time fields, moves the local clock forward
     * and posts the next tick one second later.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0x186A4:// 消息标识
                    // Without a server time there is nothing to count from, so no redraw is done
                    // and no next tick is queued.
                    if (serverTimestamp != 0) {
                        updateCountdown();
                        // The clock moves forward locally by the same second the tick waits, so
                        // the server is not queried again.
                        serverTimestamp = serverTimestamp + 1000;
                        sendEmptyMessageDelayed(0x186A4, 1000);
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 格式化时间为两位数
     **/
    private String formatTwoDigits(int time) {
        // Pads single digits for the timer boxes, for example 5 gives "05" and 12 gives "12".
        return time >= 10 ? time + "" : "0" + time;
    }

    /**
     * 参数
     */
    public static ChristmasDialog newInstance(String detailStr, String ruleId, String pageName, Long serverTimestamp) {
        ChristmasDialog fragment = new ChristmasDialog();
        Bundle args = new Bundle();
        args.putString("detailStr", detailStr);
        args.putString("pageName", pageName);
        args.putString("ruleId", ruleId);
        args.putLong("serverTimestamp", serverTimestamp);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the time left until the detail's end timestamp in two boxes. It uses days and hours
     * when two days or more remain, and hours and minutes otherwise.
     */
    private void updateCountdown() {
        timeLayout.setVisibility(View.VISIBLE);
        timeDescText.setVisibility(View.VISIBLE);
        // Once the end is reached or passed, the boxes show "00" hours and "00" minutes instead of
        // a negative value.
        if (serverTimestamp >= detail.getEndTimestamp()) {
            handler.removeMessages(0x186A4);
            timeOneText.setText("00");
            timeTwoText.setText("00");
            timeOneTip.setKeyText("Time_hour");
            timeTwoTip.setKeyText("Time_min");
        } else {
            long countdown = detail.getEndTimestamp() - serverTimestamp;
            // For example, 50 hours left (180,000,000 ms) gives days = 2, and the remaining
            // 7,200,000 ms gives hours = 2, shown as "02" day and "02" hour.
            if (countdown >= 48 * 60 * 60 * 1000) {//不少于两天
                int days = (int) (countdown / (24 * 3600 * 1000));
                int hours = (int) ((countdown - (days * 24 * 3600 * 1000L)) / (60 * 60 * 1000));
                timeOneText.setText(formatTwoDigits(days));
                timeTwoText.setText(formatTwoDigits(hours));
                timeOneTip.setKeyText("Time_day");
                timeTwoTip.setKeyText("Time_hour");
            } else {
                // For example, 90 minutes left (5,400,000 ms) gives hours = 1 and minutes = 30,
                // shown as "01" and "30".
                int hours = (int) (countdown / (60 * 60 * 1000));
                int minutes = (int) ((countdown - (hours * 60 * 60 * 1000L)) / (60 * 1000));
                timeOneText.setText(formatTwoDigits(hours));
                timeTwoText.setText(formatTwoDigits(minutes));
                timeOneTip.setKeyText("Time_hour");
                timeTwoTip.setKeyText("Time_min");
            }
        }
    }

    /**
     * Accepts "#RRGGBB", "#RRGGBBAA" (alpha last) or "rgba(r, g, b, a)". An empty string, any
     * other length after "#", any other text or a parse error returns defaultColor.
     */
    public int parseColor(String color, int defaultColor) {
        if(TextUtils.isEmpty(color)){
            return defaultColor;
        }
        // 检查颜色字符串是否以#开头
        if (color.startsWith("#")) {
            try {
                // 如果颜色代码是8位（包括透明度），例如#FFE4E1FF
                if (color.length() == 9) {
                    // 提取透明度并直接转换为Color值
                    String alpha = color.substring(7, 9);
                    // 移除末尾的透明度代码并将其添加到开头
                    String colorWithoutAlpha = color.substring(0, 7).replace("#", "#" + alpha);
                    return Color.parseColor(colorWithoutAlpha);
                }
                // 如果颜色代码是7位（不包括透明度），例如#F7D0E7
                else if (color.length() == 7) {
                    return Color.parseColor(color);
                }
            } catch (Exception e) {
                return defaultColor;
            }
        } else {
            // 检查颜色字符串是否是rgba格式
            Pattern rgbaPattern = Pattern.compile("rgba\\((\\d+),\\s*(\\d+),\\s*(\\d+),\\s*(0\\.\\d+|1)\\)");
            Matcher matcher = rgbaPattern.matcher(color);
            if (matcher.matches()) {
                int red = Integer.parseInt(matcher.group(1));
                int green = Integer.parseInt(matcher.group(2));
                int blue = Integer.parseInt(matcher.group(3));
                float alpha = Float.parseFloat(matcher.group(4));
                // The fraction is scaled to 0–255 and truncated. For example, 0.5 gives 127, and
                // "1" gives 255.
                int alphaColor = (int) (alpha * 255);
                return Color.argb(alphaColor, red, green, blue);
            }
        }
        return defaultColor;
    }

    public void setClickListener(OnTabChangeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // A tap outside the dialog does not close it. Only the close and submit buttons dismiss
        // it.
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_christmas;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        closeIv = view.findViewById(R.id.iv_close);
        descText = view.findViewById(R.id.tv_desc);
        backgroundIv = view.findViewById(R.id.iv_bg);
        submitText = view.findViewById(R.id.tv_submit);
        submitLayout = view.findViewById(R.id.ll_submit);
        timeLayout = view.findViewById(R.id.ll_time);
        timeOneText = view.findViewById(R.id.tv_time_1);
        timeOneTip = view.findViewById(R.id.tv_time_1_tip);
        timeTwoText = view.findViewById(R.id.tv_time_2);
        timeTwoTip = view.findViewById(R.id.tv_time_2_tip);
        timeDescText = view.findViewById(R.id.tv_time_desc);
        timeOneLayout = view.findViewById(R.id.ll_time_1);
        timeTwoLayout = view.findViewById(R.id.ll_time_2);
        contentLayout = view.findViewById(R.id.rl_content);
        if (getArguments() == null) {
            return;
        }
        ruleId = getArguments().getString("ruleId", "");
        pageName = getArguments().getString("pageName", "");
        serverTimestamp = getArguments().getLong("serverTimestamp", 0);
        String detailStr = getArguments().getString("detailStr", "");
        if (TextUtils.isEmpty(detailStr)) {
            return;
        }
        detail = new Gson().fromJson(detailStr, AutoPopupWindowQueryBean.DetailBean.class);
        if (detail == null) {
            return;
        }
        // The end is already reached: shows the same zeroed hour/minute display as
        // updateCountdown, without starting the tick loop.
        if (serverTimestamp >= detail.getEndTimestamp()) {
            handler.removeMessages(0x186A4);
            timeLayout.setVisibility(View.VISIBLE);
            timeDescText.setVisibility(View.VISIBLE);
            timeOneText.setText("00");
            timeTwoText.setText("00");
            timeOneTip.setKeyText("Time_hour");
            timeTwoTip.setKeyText("Time_min");
        } else {
            timeLayout.setVisibility(View.VISIBLE);
            timeDescText.setVisibility(View.VISIBLE);
            // Sends the first tick at once, so the countdown fills in without waiting a second.
            handler.sendEmptyMessage(0x186A4);
        }

        descText.setText(detail.getTitle());
        submitText.setText(detail.getButtonText());
        timeDescText.setText(detail.getCountdownTitle());
        // parseColor already falls back for each bad colour value. The catch handles failures
        // outside it, such as a layout background that is not a GradientDrawable, and applies the
        // default palette instead.
        try {
            timeDescText.setTextColor(parseColor(detail.getCountdownTitleColor(), context.getResources().getColor(R.color.colorWhite)));
            ((GradientDrawable) timeOneLayout.getBackground()).setColor(parseColor(detail.getCountdownBackgroundColor(), context.getResources().getColor(R.color.colorWhite)));
            ((GradientDrawable) timeTwoLayout.getBackground()).setColor(parseColor(detail.getCountdownBackgroundColor(), context.getResources().getColor(R.color.colorWhite)));
            timeOneText.setTextColor(parseColor(detail.getCountdownFontColor(), context.getResources().getColor(R.color.color1F1F1F)));
            timeOneTip.setTextColor(parseColor(detail.getCountdownFontColor(), context.getResources().getColor(R.color.color1F1F1F)));
            timeTwoText.setTextColor(parseColor(detail.getCountdownFontColor(), context.getResources().getColor(R.color.color1F1F1F)));
            timeTwoTip.setTextColor(parseColor(detail.getCountdownFontColor(), context.getResources().getColor(R.color.color1F1F1F)));
            // 获取GradientDrawable对象
            ((GradientDrawable) contentLayout.getBackground()).setColor(parseColor(detail.getBackgroundColor(), context.getResources().getColor(R.color.colorWhite)));
            descText.setTextColor(parseColor(detail.getTitleColor(), context.getResources().getColor(R.color.colorC2200C)));
            ((GradientDrawable) submitLayout.getBackground()).setColor(parseColor(detail.getButtonBackgroundColor(), context.getResources().getColor(R.color.colorC2200C)));
            submitText.setTextColor(parseColor(detail.getButtonTextColor(), context.getResources().getColor(R.color.colorWhite)));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_christmas_copy);
            // 创建一个颜色滤镜，指定要改变的颜色
            ColorFilter filter = new PorterDuffColorFilter(parseColor(detail.getButtonTextColor(), context.getResources().getColor(R.color.colorWhite)), PorterDuff.Mode.SRC_IN);
            // 把颜色滤镜应用到图片上
            drawable.setColorFilter(filter);
            // Puts the tinted icon at the end side of the submit label, which respects
            // right-to-left layouts.
            submitText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } catch (Exception e) {
            timeDescText.setTextColor(context.getResources().getColor(R.color.colorWhite));
            ((GradientDrawable) timeOneLayout.getBackground()).setColor(context.getResources().getColor(R.color.colorWhite));
            ((GradientDrawable) timeTwoLayout.getBackground()).setColor(context.getResources().getColor(R.color.colorWhite));
            timeOneText.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            timeOneTip.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            timeTwoText.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            timeTwoTip.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            // 获取GradientDrawable对象
            ((GradientDrawable) contentLayout.getBackground()).setColor(context.getResources().getColor(R.color.colorWhite));
            descText.setTextColor(context.getResources().getColor(R.color.colorC2200C));
            ((GradientDrawable) submitLayout.getBackground()).setColor(context.getResources().getColor(R.color.colorC2200C));
            submitText.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        ImageLoader.load(context, detail.getBigImageSrc(), backgroundIv);
        // throttleFirst ignores further taps for 500 ms, so a double tap cannot send the callback
        // and event twice.
        RxView.clicks(closeIv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (clickListener != null) {
                    // The listener is called before tracking and dismissal, while the dialog is
                    // still showing.
                    clickListener.onCloseClick(detail);
                }
                // autoPopupType is left blank for styles 0 and 1. link is sent only when
                // autoPopupType is 0, and copy_text only when it is 2. The submit and view events
                // use the same rules.
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("retaining_popup_close")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", (detail.getStyle() == 0 || detail.getStyle() == 1) ? "" : detail.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", pageName);
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(event);
                // Using the state-loss variant means dismissing still works after the host has
                // saved its state.
                dismissAllowingStateLoss();
            }
        });
        RxView.clicks(submitLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (clickListener != null) {
                    clickListener.onSubmitClick(detail);
                }
                TrackEventBuilder event = new TrackEventBuilder()
                        .withEventName("retaining_popup_btn")
                        .withEventAction("click")
                        .withEventCategory("popup")
                        .withEventParam("autoPopupType", (detail.getStyle() == 0 || detail.getStyle() == 1) ? "" : detail.getAutoPopupType() + "")
                        .withEventParam("popupStyle", detail.getStyle() + "")
                        .withEventParam("activity_event", detail.getActivityEvent())
                        .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                        .withEventParam("ruleId", ruleId + "")
                        .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                        .withEventParam("page_name", pageName);
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(event);
                dismissAllowingStateLoss();
            }
        });
        // Logged each time initComponent fills the dialog, so a recreated view logs another view
        // event.
        TrackEventBuilder event = new TrackEventBuilder()
                .withEventName("retaining_popup")
                .withEventAction("view")
                .withEventCategory("popup")
                .withEventParam("autoPopupType", (detail.getStyle() == 0 || detail.getStyle() == 1) ? "" : detail.getAutoPopupType() + "")
                .withEventParam("popupStyle", detail.getStyle() + "")
                .withEventParam("activity_event", detail.getActivityEvent())
                .withEventParam("link", detail.getAutoPopupType() == 0 ? detail.getLinkUrl() : "")
                .withEventParam("ruleId", ruleId + "")
                .withEventParam("copy_text", detail.getAutoPopupType() == 2 ? detail.getCopyCopywriting() : "")
                .withEventParam("page_name", pageName);
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(event);
    }

    /**
     * 点击回调
     */
    public interface OnTabChangeClickListener {
        /**
         * The detail passed here is never null, because the click handlers are registered only
         * after parsing succeeds.
         */
        void onCloseClick(AutoPopupWindowQueryBean.DetailBean bean);

        void onSubmitClick(AutoPopupWindowQueryBean.DetailBean bean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Together with setCanceledOnTouchOutside returning false, this leaves the two buttons as
        // the only way to close the dialog.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && dialog.getWindow() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sizes the window to the full screen width and the parent's height. This runs in
            // onStart, after the dialog window exists.
            dialog.getWindow().setLayout(dm.widthPixels, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every pending message stops further ticks from touching views that have been
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
