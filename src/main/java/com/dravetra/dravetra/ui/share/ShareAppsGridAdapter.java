/*
 * Fills a grid in which each cell shows a share target's icon and label, and reports a tap on a
 * cell to an OnItemClickListener along with that cell's ResolveInfo.
 */
package com.dravetra.dravetra.ui.share;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ShareAppsGridAdapter extends BaseQuickAdapter<ResolveInfo, BaseViewHolder> {
    private OnItemClickListener listener;

    public ShareAppsGridAdapter(OnItemClickListener listener) {
        super(R.layout.item_app);
        this.listener = listener ;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResolveInfo info) {

        PackageManager pm = mContext.getPackageManager();
        String label = getAppLabel(pm, info);
        LinearLayout linearLayout = helper.getView(R.id.ll_app);
        ImageView imageView = helper.getView(R.id.app_icon);
        TextView textView = (FontTextView) helper.getView(R.id.app_name);
        imageView.setImageDrawable(info.loadIcon(pm));
        textView.setText(label);

        // throttleFirst keeps a tap and drops further taps on the cell for the next 500 ms; with
        // no listener a tap does nothing.
        Observable<Object> observable = RxView.clicks(linearLayout);
        observable.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener!=null){
                            listener.onAppClick(info);
                        }
                    }
                });
    }

    /**
     * Returns an empty string for null info. When the activity's own label is exactly "Direct",
     * the owning application's label is used instead, as long as activityInfo and its
     * applicationInfo are present.
     */
    public String getAppLabel(PackageManager pm, ResolveInfo info) {
        String appName = "";
        if (info != null) {
            appName = info.loadLabel(pm).toString();
        }
        if (appName.equals("Direct") && info.activityInfo != null && info.activityInfo.applicationInfo != null) {
            appName = info.activityInfo.applicationInfo.loadLabel(pm).toString();
        }
        return appName;
    }

    /**
     * onAppClick gets the tapped target; onPopupDismiss gets the finish flag that
     * ProductShareWindow passes when it closes.
     */
    public interface OnItemClickListener {
        void onAppClick(ResolveInfo info);
        public void onPopupDismiss(boolean b);
    }


}
