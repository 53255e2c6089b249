/*
 * Connects CardListActivity's annotated fields to views in its layout and sends clicks on
 * card_list_tv to onViewClicked. The constructor looks up each required view by id and type and
 * keeps the clicked view, so unbind can detach its listener. unbind clears every field and works
 * once; a second call throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.cardlist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CardListActivity_ViewBinding implements Unbinder {
    private CardListActivity target;

    /**
     * Kept only so unbind can remove the click listener it sets.
     */
    private View view7f08013b;

    @UiThread
    public CardListActivity_ViewBinding(CardListActivity target) {
        // The window's decor view is the lookup root, so every id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardListActivity_ViewBinding(final CardListActivity target, View source) {
        this.target = target;

        View view;
        target.cardListTitleBar = Utils.findRequiredViewAsType(source, R.id.cardlist_title_bar, "field 'cardListTitleBar'", TopTitleBar.class);
        target.cardListRlv = Utils.findRequiredViewAsType(source, R.id.card_list_rlv, "field 'cardListRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.card_list_tv, "field 'cardListTv' and method 'onViewClicked'");
        target.cardListTv = Utils.castView(view, R.id.card_list_tv, "field 'cardListTv'", TextView.class);
        view7f08013b = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relative_cardlist = Utils.findRequiredViewAsType(source, R.id.relative_cardlist, "field 'relative_cardlist'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardListActivity target = this.target;
        // The target is set to null below, so this check catches a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardListTitleBar = null;
        target.cardListRlv = null;
        target.cardListTv = null;
        target.relative_cardlist = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        view7f08013b.setOnClickListener(null);
        view7f08013b = null;
    }
}
