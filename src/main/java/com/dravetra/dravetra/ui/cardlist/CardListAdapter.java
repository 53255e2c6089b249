/*
 * Binds each CardListBean.CardsBean to an item_card_list row with the card number, the expiry as
 * month/year, the card type and a default marker. It registers the delete icon as a child click,
 * so the activity can tell a delete from a row tap.
 */
package com.dravetra.dravetra.ui.cardlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CardListBean;

public class CardListAdapter extends BaseQuickAdapter<CardListBean.CardsBean, BaseViewHolder> {

    public CardListAdapter() {
        // Starts with no data; rows arrive later through setNewData.
        super(R.layout.item_card_list, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean.CardsBean item) {

        // The isIs_default flag decides the visibility of the default marker image.
        if (item.isIs_default()) {
            helper.setGone(R.id.item_card_default_img, true);
        } else {
            helper.setGone(R.id.item_card_default_img, false);
        }
        helper.setText(R.id.item_card_number_tv, item.getCard_number());
        // Month and year are joined with a slash as given, without padding.
        helper.setText(R.id.item_card_date_tv, item.getExp_month()+"/"+item.getExp_year());
        helper.setText(R.id.item_card_type_tv, item.getCard_type());
        helper.addOnClickListener(R.id.item_delete_card_img);
    }
}
