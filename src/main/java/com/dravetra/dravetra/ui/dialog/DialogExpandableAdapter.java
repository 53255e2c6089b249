package com.dravetra.dravetra.ui.dialog;

import com.yanzhenjie.recyclerview.ExpandableAdapter;

/**
 * The grouped lists of the country, state and city dialogs. ExpandableAdapter (x 1.3.2) reserves
 * its own default view types 1 and 2 and throws on them, so a list that has one kind of parent
 * row and one kind of child row names two other values.
 */
public abstract class DialogExpandableAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    @Override
    public int parentItemViewType(int parentPosition) {
        return 0;
    }

    @Override
    public int childItemViewType(int parentPosition, int childPosition) {
        return 3;
    }
}
