/*
 * Shows a full-width bottom sheet with four share targets and a cancel entry, and helps carry out
 * a share. A tap is mapped to one of the int constants and passed to the registered
 * OnShareClickListener. For the four targets it is also logged as an Adjust event, and then the
 * dialog is cancelled. shareWith takes a code from the same set but acts only on PINTEREST and
 * MESSAGE, using filterByPackageName and urlEncode. The listener is cleared in onDestroyView, so
 * it must be set again whenever the dialog view is recreated.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class BottomShareDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Receives the chosen code. While null, clicks only cancel the dialog, with no callback and no
     * Adjust event.
     */
    private OnShareClickListener onShareClickListener;
    /**
     * Codes passed to OnShareClickListener.onShare and accepted by shareWith; shareWith does
     * nothing for FACEBOOK, INSTAGRAM and CANCEL.
     */
    public static final int FACEBOOK = 0;
    public static final int INSTAGRAM = 1;
    public static final int PINTEREST = 2;
    public static final int MESSAGE = 3;
    public static final int CANCEL = 4;

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Runs each time the dialog starts. Width is the full display width in pixels and
            // height wraps the layout, so the sheet spans edge to edge.
            dialog.getWindow().setLayout( 1 * dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT );
        }
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        // getDialog() is used without a null check, so this must only run once the dialog exists.
        // The window is anchored to the bottom and uses the bottom slide animation.
        Window win = getDialog().getWindow();
        win.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        return R.layout.layout_dialog_bottom_share;
    }

    @Override
    protected void initComponent(View rootView, Bundle savedInstanceState) {
        TextView facebook = rootView.findViewById(R.id.facebook);
        TextView instagram = rootView.findViewById(R.id.instagram);
        TextView pinterest = rootView.findViewById(R.id.pinterest);
        TextView msg = rootView.findViewById(R.id.msg);
        TextView cancel = rootView.findViewById(R.id.share_cancel);

        // All five entries share onClick, which tells them apart by view id.
        facebook.setOnClickListener(this);
        instagram.setOnClickListener(this);
        pinterest.setOnClickListener(this);
        msg.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onShareClickListener != null) {
            switch (v.getId()) {
                case R.id.facebook:
                    onShareClickListener.onShare(FACEBOOK);
                    // Each analytics event is sent after the listener call and only when a
                    // listener is set; the cancel entry sends none.
                    Adjust.trackEvent(new AdjustEvent("rlzhbu"));
                    break;
                case R.id.instagram:
                    onShareClickListener.onShare(INSTAGRAM);
                    Adjust.trackEvent(new AdjustEvent("jdq83x"));
                    break;
                case R.id.pinterest:
                    onShareClickListener.onShare(PINTEREST);
                    Adjust.trackEvent(new AdjustEvent("tb0m4u"));
                    break;
                case R.id.msg:
                    onShareClickListener.onShare(MESSAGE);
                    Adjust.trackEvent(new AdjustEvent("o98rz3"));
                    break;
                case R.id.share_cancel:
                    onShareClickListener.onShare(CANCEL);
                    break;
            }
        }
        // Runs for every click, with or without a listener, so the sheet closes after any choice.
        cancel();
    }

    public interface OnShareClickListener {
        void onShare(int source);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * Needs the fragment to be attached, since it uses getActivity(). Codes other than PINTEREST
     * and MESSAGE fall through and do nothing, and des and picUrl are used only for Pinterest.
     */
    public void shareWith(int source, String url, String des, String picUrl) {
        switch (source) {
            case PINTEREST:
                // Each value is form-encoded before insertion so it can't break the query string;
                // e.g. a url of "a b&c" becomes "a+b%26c".
                String pinterestUrl = String.format("https://www.pinterest.com/pin/create/button/?url=%s&media=%s&description=%s",urlEncode(url),urlEncode(picUrl),urlEncode(des));
                Intent pInterestIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pinterestUrl));
                // Succeeds only when an installed app whose package starts with com.pinterest can
                // open the link, and the intent is then pinned to that app. On success the dialog
                // stays open; otherwise a toast is shown and the dialog is dismissed.
                if (filterByPackageName(getActivity(), pInterestIntent, "com.pinterest")) {
                    getActivity().startActivity(pInterestIntent);
                } else {
                    ToastUtil.showNormal_custom_time(getActivity(), "Please install pinterest first", 2);
                    dismiss();
                }
                break;
            case MESSAGE:
                Uri smsToUri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                String string = "#DRAVETRA helps me to be summer pool ready! Dive in and download DRAVETRA app to receive 10% off on your First order with purchase $65+!";
                // The url is appended straight after the fixed text with no separator.
                intent.putExtra("sms_body", string + url);
                try {
                    // If no messaging app handles smsto:, the exception is only printed and the
                    // user sees nothing.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Changes the intent: on a match its package is set, so it opens only in that app. The first
     * resolved activity whose lowercased package name starts with name wins, so name must be
     * lowercase; e.g. "com.pinterest" matches com.pinterest. Returns false when nothing resolves.
     */
    public boolean filterByPackageName(Context ctx, Intent intent,
                                              String name) {
        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resInfo : matches) {
            if (resInfo.activityInfo.packageName.toLowerCase().startsWith(name)) {
                intent.setPackage(resInfo.activityInfo.packageName);
                return true;
            }
        }
        return false;
    }

    /**
     * Encodes with application/x-www-form-urlencoded rules, so spaces become "+". Returns an empty
     * string only if UTF-8 were unsupported.
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("", "UTF-8 should always be supported", e);
            return "";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the dialog no longer holds the caller once its view is gone.
        onShareClickListener = null;
    }
}
