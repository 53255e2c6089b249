/*
 * Holds one subscribe popup configuration and decides whether it may be shown on a page.
 * setPopupBean stores the bean, dropping it when its status is 0, and restarts a main-thread timer
 * that ticks once a second. Each tick calls onDelayElapsed. Once the configured delay in
 * milliseconds has passed, onDelayElapsed clears the delay and asks the current activity to
 * re-check subscribe popups. getPopupToShow returns the bean only if the switch is on, the delay
 * is zero, the status is open, the page is listed and the per-site frequency limits read from
 * SPUtil allow it.
 */
package com.dravetra.dravetra.autopup.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.facebook.react.BaseAsyncReactActivity;

import java.util.Calendar;

public class SubscribePopupWindowManager {

    /**
     * Master switch set by setEnabled; when it is false, getPopupToShow returns null without
     * looking at the bean.
     */
    private boolean enabled = true;

    /**
     * Current configuration; onDelayElapsed changes its delay time in place.
     */
    private TopPopInfoBean.PopupBean popupBean;

    private static final int DELAY_TIME_COUNT_MESSAGE = 54322;

    /**
     * Counts the seconds since the popup was handed over (arg1), once a second, until
     * onDelayElapsed answers true.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Stops once onDelayElapsed answers true. Otherwise it reposts with arg1 increased by
            // one, so arg1 is the number of seconds elapsed.
            if (msg.what == DELAY_TIME_COUNT_MESSAGE && !onDelayElapsed(msg.arg1)) {
                sendMessageDelayed(obtainMessage(DELAY_TIME_COUNT_MESSAGE, msg.arg1 + 1, 0), 1000);
            }
        }
    };

    private SubscribePopupWindowManager() {
    }
    /**
     * 获取实例
     */
    public static SubscribePopupWindowManager getInstance() {
        return SubscribePopupWindowManagerHolder.INSTANCE;
    }
    public static class SubscribePopupWindowManagerHolder {
        private static final SubscribePopupWindowManager INSTANCE = new SubscribePopupWindowManager();
    }

    /**
     * 获取订阅
     */
    public TopPopInfoBean.PopupBean getPopupToShow(Integer pageId) {
        if (!enabled) {// 总开关
            return null;
        }
        if (popupBean == null) {
            return null;
        }
        if (popupBean.getDelayTime() > 0) {// 延时出现
            return null;
        }
        if (popupBean.getStatus() == 0) {// 关闭状态
            return null;
        }
        // A null or empty page list means no page qualifies.
        if (popupBean.getNotShowUrls() == null || popupBean.getNotShowUrls().size() == 0) {// 不包含此页面
            return null;
        }
        if (pageId == null) {// 页面id为空
            return null;
        }
        if (popupBean.getPopupTextList() == null || popupBean.getPopupTextList().size() == 0) {// 没有弹框文案
            return null;
        }

        // 是否有此页面
        boolean hasPage = false;
        for (int i = 0; i < popupBean.getNotShowUrls().size(); i++) {
            // Page ids are compared as strings, so page 12 matches the entry "12".
            if (TextUtils.equals(popupBean.getNotShowUrls().get(i), pageId + "")) {
                hasPage = true;
                break;
            }
        }
        if (!hasPage) {// 没有此页面
            return null;
        }

        // 频率控制（同类型）
        long lastShowTime = SPUtil.getInstance().getLong("subscribePopupListTime" + SiteLanguageUtil.getCurrentSiteId(), 0L);
        // The last show time is stored per site id, and 0 means never shown. This method only
        // reads it.
        if (popupBean.isOncePopPerUser() && lastShowTime != 0) {// 已经弹过一次，不再弹出
            return null;
        }
        // 间隔时长控制
        Calendar currentTime = Calendar.getInstance();
        long currentTimemills = currentTime.getTimeInMillis();
        // popFrequency is in days, so 3 gives 259,200,000 ms: the popup is withheld until that
        // long after the last show. With lastShowTime 0, the gap is the full epoch time and the
        // check passes.
        if (currentTimemills - lastShowTime < popupBean.getPopFrequency() * 24 * 60 * 60 * 1000L) {// 一定时间段内，不再弹出
            return null;
        }

        return popupBean;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    /**
     * 设置订阅
     */
    public void setPopupBean(TopPopInfoBean.PopupBean bean) {
        // A null bean is stored as null, like a closed one, and the timer still starts. Its first
        // tick then returns true and stops.
        if (bean != null && bean.getStatus() == 0) {// 关闭状态
            this.popupBean = null;
        } else {
            this.popupBean = bean;
        }
        // The delay counts from this handover.
        delayHandler.removeMessages(DELAY_TIME_COUNT_MESSAGE);
        // Removing pending ticks first keeps only one timer running. The first tick arrives after
        // 1 s carrying second 1.
        delayHandler.sendMessageDelayed(delayHandler.obtainMessage(DELAY_TIME_COUNT_MESSAGE, 1, 0), 1000);
    }

    /**
     * 延时时间设置
     */
    public boolean onDelayElapsed(int second) {
        if (popupBean == null) {
            return true;
        }
        // The delay is in ms and truncated to whole seconds: 2500 ms becomes 2, so the popup opens
        // at the second tick. A delay under 1000 ms opens at the first tick.
        boolean enable = second >= popupBean.getDelayTime() / 1000;
        if (enable) {
            // Zeroing the delay lets getPopupToShow pass its delay check from now on.
            popupBean.setDelayTime(0);

            // 强制刷新页面
            Activity currentActivity = App.getInstance().getCurrentActivity();
            if (currentActivity instanceof BaseAbsActivity) {
                ((BaseAbsActivity) currentActivity).checkSubscribePopupConditions();
            }
            if (currentActivity instanceof BaseAsyncReactActivity) {
                ((BaseAsyncReactActivity) currentActivity).checkSubscribePopupConditions();
            }
            if (currentActivity instanceof MainActivity) {
                ((MainActivity) currentActivity).checkFragmentSubscribePopup();
            }
        }

        return enable;
    }


}
