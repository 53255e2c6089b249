/*
 * Shows the products of one tracked package in a bottom sheet, with the package name as its title.
 * Callers pass the product list and the name through the setters before showing. initComponent
 * gives the list to a TrackProductAdapter and fills in the name, and onStart sizes the window to
 * full width with a height chosen from the number of products. The close icon cancels the dialog.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.MaxHeightRecyclerView;
import com.dravetra.dravetra.ui.ordertrack.TrackProductAdapter;

import java.util.List;

public class TrackDialog extends BaseDialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Height steps with item count: 1 item gives 192dp, 2 items give 336dp, and any other
            // count, including 0, gives 387dp. A null list counts as 0.
            int count = trackProductBeans == null ? 0 : trackProductBeans.size();
            if (count == 1) {
                dialog.getWindow().setLayout(dm.widthPixels, DensityUtil.dip2px(getActivity(), 192));
            } else if (count == 2) {
                dialog.getWindow().setLayout(dm.widthPixels, DensityUtil.dip2px(getActivity(), 336));
            } else {
                dialog.getWindow().setLayout(dm.widthPixels, DensityUtil.dip2px(getActivity(), 387));
            }

        }
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        // Sets the slide animation and bottom gravity. No height is set here; the height comes
        // only from onStart.
        this.getDialog().getWindow().setWindowAnimations(R.style.BottomAnimationsDialogTheme);//添加动画
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;//紧贴底部
        return R.layout.layout_dialog_track;
    }

    @Override
    protected void initComponent(View mRootView, Bundle savedInstanceState) {
        MaxHeightRecyclerView rv = mRootView.findViewById(R.id.list);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        TrackProductAdapter adapter = new TrackProductAdapter();
        rv.setAdapter(adapter);

        // This is the same list reference that onStart counts to pick the window height.
        adapter.setNewData(trackProductBeans);


        ImageView ivClose = mRootView.findViewById(R.id.size_close);
        // bringToFront raises the close icon above any siblings that overlap it within its parent.
        ivClose.bringToFront();
        ivClose.setOnClickListener(v -> {
            cancel();
        });
        TextView textView= mRootView.findViewById(R.id.package_name);
        // A null name and an empty name both end up as empty text.
        if(!TextUtils.isEmpty(packageName)){
            textView.setText(packageName);
        }else{
            textView.setText("");
        }

    }

    /**
     * Both fields are set only through their setters and are read when the view is built and when
     * the dialog starts.
     */
    List<TrackPackageParentBean.TrackProductBean> trackProductBeans;

    public void setProductList(List<TrackPackageParentBean.TrackProductBean> list) {
        this.trackProductBeans = list;
    }
    private String packageName;

    public void setPackageName(String name) {
        this.packageName = name;

    }
}
