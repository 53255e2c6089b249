/*
 * Shows a full-width size guide anchored to the bottom of the screen, built from a
 * ProductSizeGuideBean with up to two lists filled by SizeListInAdapter and SizeListCmAdapter.
 * setSizeList must run before the view is created: it stores the guide and records which of its
 * three lists are non-empty. initComponent then uses those flags to pick one layout. Closing
 * cancels the dialog and records the action through setRecordReturn.
 */
package com.dravetra.dravetra.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.ProductSizeGuideBean;
import com.dravetra.dravetra.ui.detail.SizeListCmAdapter;
import com.dravetra.dravetra.ui.detail.SizeListInAdapter;

public class SizeDialog extends BaseDialogFragment {

    /**
     * Guide passed to setSizeList; initComponent reads it without a null check.
     */
    ProductSizeGuideBean.SizeGuideBean size_guide1;
    private TextView sizeTextIn, sizeTextCm;
    private RecyclerView sizeListIn, sizeListCm;
    private RelativeLayout size_list_in_rela, size_text_in_rela;
    /**
     * Each flag is true when sizeguide_list1, sizeguide_list2 or sizeguide_list3 respectively is
     * non-null and non-empty.
     */
    private boolean isIn, isCm, isSwimBody;

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected int setContentView() {
        Window window = getDialog().getWindow();
        //设置动画
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        WindowManager.LayoutParams params = window.getAttributes();
        //靠近底部
        params.gravity = Gravity.BOTTOM;
        return R.layout.layout_dialog_size;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {

        size_text_in_rela = view.findViewById(R.id.size_text_in_rela);
        size_list_in_rela = view.findViewById(R.id.size_list_in_rela);
        sizeListIn = view.findViewById(R.id.size_list_in);
        sizeTextIn = view.findViewById(R.id.size_text_in);
        sizeListCm = view.findViewById(R.id.size_list_cm);
        sizeTextCm = view.findViewById(R.id.size_text_cm);
        ImageView sizeClose = view.findViewById(R.id.size_close);

        // Branches are checked in order, so list1 wins. With list1 present, only the first list
        // shows it and the second list is hidden, whatever list2 and list3 hold.
        if (isIn) {
            sizeListCm.setVisibility(View.GONE);
            sizeTextCm.setVisibility(View.GONE);
            sizeTextIn.setText("SIZE MEASUREMENT(IN)");
            sizeListIn.setVisibility(View.VISIBLE);
            sizeTextIn.setVisibility(View.VISIBLE);
            sizeListIn.setLayoutManager(new LinearLayoutManager(getActivity()));
            SizeListInAdapter sizeListInAdapter = new SizeListInAdapter();
            sizeListIn.setAdapter(sizeListInAdapter);
            // Nested scrolling is turned off so the list does not take part in nested scrolling,
            // leaving scrolling to the enclosing container.
            sizeListIn.setNestedScrollingEnabled(false);
            sizeListInAdapter.setNewData(size_guide1.getSizeguide_list1());
            sizeListCm.setVisibility(View.GONE);
            sizeTextCm.setVisibility(View.GONE);
        } else if (isSwimBody) {
            sizeListIn.setVisibility(View.VISIBLE);
            sizeTextIn.setVisibility(View.VISIBLE);
            sizeListIn.setLayoutManager(new LinearLayoutManager(getActivity()));
            SizeListInAdapter sizeListInAdapter = new SizeListInAdapter();
            sizeListIn.setAdapter(sizeListInAdapter);
            sizeListIn.setNestedScrollingEnabled(false);
            sizeListInAdapter.setNewData(size_guide1.getSizeguide_list3());
            if (isCm) {
                sizeListCm.setVisibility(View.VISIBLE);
                sizeTextCm.setVisibility(View.VISIBLE);
                sizeListCm.setLayoutManager(new LinearLayoutManager(getActivity()));
                SizeListCmAdapter sizeListCmAdapter = new SizeListCmAdapter();
                sizeListCm.setAdapter(sizeListCmAdapter);
                sizeListCm.setNestedScrollingEnabled(false);
                sizeListCmAdapter.setNewData(size_guide1.getSizeguide_list2());

            } else {
                sizeListCm.setVisibility(View.GONE);
                sizeTextCm.setVisibility(View.GONE);
            }
        } else if (isCm) {
            sizeListIn.setVisibility(View.VISIBLE);
            sizeTextIn.setVisibility(View.VISIBLE);
            sizeListIn.setLayoutManager(new LinearLayoutManager(getActivity()));
            SizeListInAdapter sizeListInAdapter = new SizeListInAdapter();
            sizeListIn.setAdapter(sizeListInAdapter);
            sizeListIn.setNestedScrollingEnabled(false);
            sizeListInAdapter.setNewData(size_guide1.getSizeguide_list2());
            sizeListCm.setVisibility(View.GONE);
            sizeTextCm.setVisibility(View.GONE);
            sizeTextIn.setText("SWIM TOP SIZING GUIDE");
        }
        // The dialog is cancelled before the close action is recorded.
        sizeClose.setOnClickListener(v -> {
            cancel();
            setRecordReturn("Product Detail", "Size::Cancel");
        });
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // Width matches the screen's pixel width; height wraps the content.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 弹窗宽度为屏幕宽
            dialog.getWindow().setLayout(1 * dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Must be called before the view is built, since the flags are only read in initComponent. A
     * null argument throws here at the first getter call.
     */
    public void setSizeList(ProductSizeGuideBean.SizeGuideBean size_guide1) {
        this.size_guide1 = size_guide1;

        if (size_guide1.getSizeguide_list1() == null || size_guide1.getSizeguide_list1().size() == 0) {
            isIn = false;
        } else {
            isIn = true;
        }
        if (size_guide1.getSizeguide_list2() == null || size_guide1.getSizeguide_list2().size() == 0) {
            isCm = false;
        } else {
            isCm = true;
        }

        if (size_guide1.getSizeguide_list3() == null || size_guide1.getSizeguide_list3().size() == 0) {
            isSwimBody = false;
        } else {
            isSwimBody = true;
        }
    }
}
