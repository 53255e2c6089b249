/*
 * Turns a list of strings into rows of the item_email_signal layout, setting each row's text and
 * showing the border view only on the row at adapter position 0.
 */
package com.dravetra.dravetra.ui.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;

public class EmailSignalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmailSignalAdapter() {
        super(R.layout.item_email_signal, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The position is read from the holder on each bind, so a row that moves to or from the
        // top shows the right border only once it is bound again.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.border, false);
        } else {
            helper.setGone(R.id.border, true);
        }
        helper.setText(R.id.email_signal_text, item);
    }
}
