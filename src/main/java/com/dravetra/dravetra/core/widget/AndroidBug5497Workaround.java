/*
 * Keeps an activity's root layout sized to the window's visible area as the soft keyboard shows
 * and hides. assistActivity builds an instance that registers a global-layout listener on the
 * first child of the content frame, so it must be called after setContentView. The listener keeps
 * the instance reachable. On each layout pass the visible frame height is compared with the one
 * seen last. When it changes, the child's layout height is rewritten and a new layout is
 * requested.
 */
package com.dravetra.dravetra.core.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时，根据可见区域调整内容高度
 */
public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity (Activity activity) {
        // The new instance is not stored; the listener lambda refers to it, which keeps it alive
        // as long as the view tree holds the listener.
        new AndroidBug5497Workaround(activity); 
    }

    private final View contentView;
    private int previousHeight;

    private final FrameLayout.LayoutParams childLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        //获取content面板，这个view的子view是根布局
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        //给root布局添加全局布局监听器
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayout(activity));
        //根布局参数
        childLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void onGlobalLayout(Activity activity) {
        possiblyResizeContent(activity);
    }

    private void possiblyResizeContent(Activity activity) {
        //计算可见区域的高度
        int usableHeight = computeUsableHeight();
        // Comparing with the stored height stops a loop. The requestLayout below fires another
        // global layout, but the height then matches and nothing is changed.
        if (usableHeight != previousHeight) {// 判断是否改变，改变了则重新放置
            int heightDiff = contentView.getRootView().getHeight() - usableHeight; //root高度与可见高度之差
            int heightDiff2 = contentView.getRootView().getHeight();
            // Example: root 2000 and visible 1200 give a difference of 800, which is more than
            // 500, so the height becomes 1200 plus the navigation bar height. Visible 1900 gives
            // 100, so the height goes back to the full 2000.
            if (heightDiff > (heightDiff2 / 4)) {//如果超过root高度的四分之一，可上推距离
                childLayoutParams.height = heightDiff2 - heightDiff + getNavigationBarHeight(activity);
            } else {
                childLayoutParams.height = heightDiff2;// 不需要上推时则取root高度
            }
            contentView.requestLayout(); //重新布局root视图
            previousHeight = usableHeight;//保存本次可见区域高度（不是root的高度）
        }
    }

    //获取底部虚拟按键的高度
    private int getNavigationBarHeight(Activity activity){
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        // The system dimension is looked up by name; an id of 0 (not found), or a device with a
        // permanent menu key, yields 0.
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = 0;
        if (id > 0 && !hasMenuKey) {
            navigationBarHeight = activity.getResources().getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    // 计算窗口可见区域的高度
    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The visible display frame leaves out the area the keyboard covers, so this height
        // shrinks when the keyboard opens.
        return r.bottom - r.top;
    }
    
}
