/*
 * Shows a bottom-sheet grid, four columns wide, of share targets supplied as
 * ChooserIntentUtil.TargetInfo items. Tapping a target cancels the sheet and starts that item's
 * target intent; the cancel button only cancels. setTargetInfos must be called before the view is
 * built, because the list is read once in initComponent and later calls never reach the adapter.
 */
package com.dravetra.dravetra.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.utils.ChooserIntentUtil;

import java.util.List;

public class BottomShareDialog2 extends BaseDialogFragment {
    private List<ChooserIntentUtil.TargetInfo> targetInfos;

    public void setTargetInfos(List<ChooserIntentUtil.TargetInfo> targetInfos) {
        this.targetInfos = targetInfos;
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
        return R.layout.layout_dialog_bottom_share2;
    }

    @Override
    protected void initComponent(View rootView, Bundle savedInstanceState) {
        rootView.findViewById(R.id.cancel_button).setOnClickListener(v -> {
            cancel();
        });

        final RecyclerView shareRecyclerView = rootView.findViewById(R.id.share_recycler_view);
        // Four targets per row; e.g. six targets give a row of four and a row of two.
        shareRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        final BottomShareAdapter bottomShareAdapter = new BottomShareAdapter();
        shareRecyclerView.setAdapter(bottomShareAdapter);
        bottomShareAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChooserIntentUtil.TargetInfo item = bottomShareAdapter.getItem(position);
            // A null item means nothing is launched and the sheet stays open.
            if (item == null) {
                return;
            }
            // Cancel comes before the launch, so the sheet is already closing while the target app
            // opens.
            cancel();
            startActivity(item.getTargetIntent());
        });

        // With no targets set, the grid stays empty.
        if (this.targetInfos != null) {
            bottomShareAdapter.setNewData(this.targetInfos);
        }
    }

    private static class BottomShareAdapter extends BaseQuickAdapter<ChooserIntentUtil.TargetInfo, BaseViewHolder> {
        public BottomShareAdapter() {
            super(R.layout.item_dialog_bottom_share2);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChooserIntentUtil.TargetInfo item) {
            // Each cell shows the target's title and icon from its TargetInfo.
            helper.setText(R.id.item_share_text, item.getTitle());
            helper.setImageDrawable(R.id.item_share_image, item.getDrawable());
        }
    }

}
