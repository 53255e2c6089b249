/*
 * Binds one filter option into a chip row whose look depends on a filter kind fixed when the
 * adapter is built. convert picks the text source by that kind. For colour filters it also picks a
 * swatch by comparing the option name with translated colour words. It then applies the checked or
 * unchecked styling and registers the row tap. Every row in one adapter goes through the same
 * switch branch, since the kind is held by the adapter and not by each item.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

public class CollectionFilterItemNewAdapter extends BaseQuickAdapter<CollectionDetailResponse.FilterMapListBean, BaseViewHolder> {

    /**
     * Filter kind shared by every row and set only in the constructor. It is not RecyclerView's
     * per-item view type, so showing another kind needs a new adapter. Values 9, 14, 16, 17 and
     * 9999 have their own branches, and any other value goes to default.
     */
    private int viewType;

    public CollectionFilterItemNewAdapter(int viewType) {
        // One layout serves every filter kind and the branches only hide or fill parts of it. So
        // the layout must contain civ_color, tv_name, ll_name, iv_close, iv_vector and ll_content.
        super(R.layout.item_collection_filter_color_new);
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDetailResponse.FilterMapListBean item) {
        switch (viewType) {
            // colour filter: name plus a colour swatch matched by the translated colour name
            case 9:
                // BRVAH's setGone treats its flag as visible: true shows the swatch, while the
                // other branches pass false to drop it from the layout.
                helper.setGone(R.id.civ_color, true);
                helper.setText(R.id.tv_name, item.getName());
                // An empty or null name skips all matching and falls to the multi icon in the
                // outer else.
                if (!TextUtils.isEmpty(item.getName())) {
                    // Each test lowercases the name and compares it exactly with the text
                    // translate returns for a colour key, and the first match wins. Example: name
                    // "Black" becomes "black" and gets colorBlack only when
                    // translate("app_collection_black") yields exactly "black". translate is
                    // called again for every branch tried, so an unmatched name costs seventeen
                    // lookups.
                    if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_black"))) {
                        // setImageResource with a colour resource id fills the swatch with that
                        // solid colour.
                        helper.setImageResource(R.id.civ_color, R.color.colorBlack);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_pink"))) {
                        helper.setImageResource(R.id.civ_color, R.color.pink);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_red"))) {
                        helper.setImageResource(R.id.civ_color, R.color.red);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_wine"))) {
                        helper.setImageResource(R.id.civ_color, R.color.wine);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_yellow"))) {
                        helper.setImageResource(R.id.civ_color, R.color.yellow);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_orange"))) {
                        helper.setImageResource(R.id.civ_color, R.color.orange);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_brown"))) {
                        helper.setImageResource(R.id.civ_color, R.color.brown);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_beige"))) {
                        helper.setImageResource(R.id.civ_color, R.color.beige);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_green"))) {
                        helper.setImageResource(R.id.civ_color, R.color.green);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_teal"))) {
                        helper.setImageResource(R.id.civ_color, R.color.teal);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_blue"))) {
                        helper.setImageResource(R.id.civ_color, R.color.blue);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_navy"))) {
                        helper.setImageResource(R.id.civ_color, R.color.navy);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_purple"))) {
                        helper.setImageResource(R.id.civ_color, R.color.purple);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_gray"))) {
                        helper.setImageResource(R.id.civ_color, R.color.gray);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_white"))) {
                        helper.setImageResource(R.id.civ_color, R.color.colorWhite);
                    } else if (TextUtils.equals(item.getName().toLowerCase(),
                            LanguageChangeManager.getInstance().translate("app_collection_neon"))) {
                        // Neon uses a drawable instead of a colour resource.
                        helper.setImageResource(R.id.civ_color, R.drawable.icon_collection_filter_neon);
                    }else if(item.getName().toLowerCase().contains(LanguageChangeManager.getInstance().translate("app_dialog_multi"))){
                        helper.setImageResource(R.id.civ_color, R.drawable.icon_collection_filter_multi);
                    }else {
                        helper.setImageResource(R.id.civ_color, R.drawable.icon_collection_filter_multi);
                    }

                } else {
                    helper.setImageResource(R.id.civ_color, R.drawable.icon_collection_filter_multi);
                }
                break;
            // these filter types show the title instead of the name
            case 14:
            case 16:
            case 17:
                helper.setText(R.id.tv_name, item.getTitle());
                helper.setGone(R.id.civ_color, false);
                break;
            // this filter type shows the raw value
            case 9999:
                helper.setText(R.id.tv_name, item.getValue());
                helper.setGone(R.id.civ_color, false);
                break;

            default:
                helper.setText(R.id.tv_name, item.getName());
                helper.setGone(R.id.civ_color, false);
                break;
        }
        // Selection styling runs after the switch for every kind. setVisible switches between
        // VISIBLE and INVISIBLE, so the two icons keep their space and the chip width stays the
        // same when toggled.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.ll_name, R.drawable.shape_home_collection_filter_check_new);
            helper.setVisible(R.id.iv_close,true);
            helper.setVisible(R.id.iv_vector,true);
        } else {
            helper.setBackgroundRes(R.id.ll_name, R.drawable.shape_home_collection_filter_uncheck_new);
            helper.setVisible(R.id.iv_close,false);
            helper.setVisible(R.id.iv_vector,false);
        }
        // Routes taps on ll_content to the adapter's item-child click listener rather than to a
        // whole-item listener.
        helper.addOnClickListener(R.id.ll_content);
    }
}
