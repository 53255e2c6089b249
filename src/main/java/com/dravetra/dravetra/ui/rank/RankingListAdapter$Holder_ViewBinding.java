/*
 * Connects each view field of a ranking row holder to its child in the inflated row, and releases
 * those fields again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * its name and runs the constructor, which fills all sixteen fields from the row view. unbind
 * clears the same fields in the same order and can run only once per binding.
 */
package com.dravetra.dravetra.ui.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class RankingListAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private RankingListAdapter.Holder target;

    @UiThread
    public RankingListAdapter$Holder_ViewBinding(RankingListAdapter.Holder target,
            View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the row
        // layout or the view has another type, so the layout and these ids must stay in step.
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        target.ivRankNum = Utils.findRequiredViewAsType(source, R.id.iv_rank_num, "field 'ivRankNum'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
        target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", FontTextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", FontTextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", FontTextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", FontTextView.class);
        target.ivWish = Utils.findRequiredViewAsType(source, R.id.iv_wish, "field 'ivWish'", ImageView.class);
        target.ivAddBag = Utils.findRequiredViewAsType(source, R.id.iv_add_bag, "field 'ivAddBag'", ImageView.class);
        target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", FontTextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        // The plain find is used here because the field is typed as View, so no cast check is
        // needed.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.ivBgLeft = Utils.findRequiredViewAsType(source, R.id.iv_bg_left, "field 'ivBgLeft'", ImageView.class);
        target.ivBgRight = Utils.findRequiredViewAsType(source, R.id.iv_bg_right, "field 'ivBgRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        RankingListAdapter.Holder target = this.target;
        // A repeated unbind is rejected rather than ignored, so each binding must be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the holder even if a later step throws.
        this.target = null;

        // Nulling every field lets the holder outlive its row views without keeping them
        // reachable.
        target.ivProduct = null;
        target.ivRankNum = null;
        target.tvName = null;
        target.tvNewPrice = null;
        target.tvOldPrice = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.ivWish = null;
        target.ivAddBag = null;
        target.tvRankNum = null;
        target.ivBg = null;
        target.tvTitle = null;
        target.rlContent = null;
        target.viewBottom = null;
        target.ivBgLeft = null;
        target.ivBgRight = null;
    }
}
