/*
 * Renders the options of one filter group. Type 3 uses a color-swatch layout and every other type
 * uses a checkbox layout. For swatches, the lowercased option name is compared against translated
 * color names to pick a swatch color or image. The checked flag then decides which of two swatch
 * views is visible. The showMore flag given at construction caps the displayed count at five, and
 * each option's ll_content is registered for child clicks that the parent adapter listens to.
 */
package com.dravetra.dravetra.ui.searchresult;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionFilterBean;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

public class SearchResultFilterItemAdapter extends BaseQuickAdapter<CollectionFilterBean.DataBean, BaseViewHolder> {

    /**
     * Filter group type: 3 selects swatches, while 7 and 8 label options with titles instead of
     * names.
     */
    private int type;
    /**
     * When true and there are more than five options, only the first five are shown.
     */
    private boolean showMore;

    public SearchResultFilterItemAdapter(int type, boolean showMore) {
        // Layout id 0 is never used, because the delegate below picks a layout for each item.
        super(0);
        this.showMore = showMore;
        this.type = type;
        // The item type returned is the layout id itself, and the two registrations below map each
        // such type to that same layout.
        setMultiTypeDelegate(new MultiTypeDelegate<CollectionFilterBean.DataBean>() {
            @Override
            protected int getItemType(CollectionFilterBean.DataBean s) {
                if (type == 3) {
                    return R.layout.item_search_result_filter_color;
                } else {
                    return R.layout.item_collection_filter_category;
                }
            }
        });
        getMultiTypeDelegate().registerItemType(R.layout.item_search_result_filter_color, R.layout.item_search_result_filter_color);
        getMultiTypeDelegate().registerItemType(R.layout.item_collection_filter_category, R.layout.item_collection_filter_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionFilterBean.DataBean item) {
        if (type == 3) {
            helper.setText(R.id.tv_name, item.getName());
            if (!TextUtils.isEmpty(item.getName())) {
                // The match is against the translated string for the current language, so which
                // names match depends on the translation table.
                if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_black"))) {
                    helper.setImageResource(R.id.civ_check, R.color.colorBlack);
                    helper.setImageResource(R.id.civ_uncheck, R.color.colorBlack);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_pink"))) {
                    helper.setImageResource(R.id.civ_check, R.color.pink);
                    helper.setImageResource(R.id.civ_uncheck, R.color.pink);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_red"))) {
                    helper.setImageResource(R.id.civ_check, R.color.red);
                    helper.setImageResource(R.id.civ_uncheck, R.color.red);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_wine"))) {
                    helper.setImageResource(R.id.civ_check, R.color.wine);
                    helper.setImageResource(R.id.civ_uncheck, R.color.wine);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_yellow"))) {
                    helper.setImageResource(R.id.civ_check, R.color.yellow);
                    helper.setImageResource(R.id.civ_uncheck, R.color.yellow);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_orange"))) {
                    helper.setImageResource(R.id.civ_check, R.color.orange);
                    helper.setImageResource(R.id.civ_uncheck, R.color.orange);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_brown"))) {
                    helper.setImageResource(R.id.civ_check, R.color.brown);
                    helper.setImageResource(R.id.civ_uncheck, R.color.brown);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_beige"))) {
                    helper.setImageResource(R.id.civ_check, R.color.beige);
                    helper.setImageResource(R.id.civ_uncheck, R.color.beige);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_green"))) {
                    helper.setImageResource(R.id.civ_check, R.color.green);
                    helper.setImageResource(R.id.civ_uncheck, R.color.green);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_teal"))) {
                    helper.setImageResource(R.id.civ_check, R.color.teal);
                    helper.setImageResource(R.id.civ_uncheck, R.color.teal);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_blue"))) {
                    helper.setImageResource(R.id.civ_check, R.color.blue);
                    helper.setImageResource(R.id.civ_uncheck, R.color.blue);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_navy"))) {
                    helper.setImageResource(R.id.civ_check, R.color.navy);
                    helper.setImageResource(R.id.civ_uncheck, R.color.navy);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_purple"))) {
                    helper.setImageResource(R.id.civ_check, R.color.purple);
                    helper.setImageResource(R.id.civ_uncheck, R.color.purple);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_gray"))) {
                    helper.setImageResource(R.id.civ_check, R.color.gray);
                    helper.setImageResource(R.id.civ_uncheck, R.color.gray);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_white"))) {
                    helper.setImageResource(R.id.civ_check, R.color.colorWhite);
                    helper.setImageResource(R.id.civ_uncheck, R.color.colorWhite);
                } else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_neon"))) {
                    helper.setImageResource(R.id.civ_check, R.drawable.icon_collection_filter_neon);
                    helper.setImageResource(R.id.civ_uncheck, R.drawable.icon_collection_filter_neon);
                } else {
                    item.getName().toLowerCase().contains(LanguageChangeManager.getInstance().translate("app_dialog_multi"));
                    helper.setImageResource(R.id.civ_check, R.drawable.icon_collection_filter_multi);
                    helper.setImageResource(R.id.civ_uncheck, R.drawable.icon_collection_filter_multi);
                }
            } else {
                helper.setImageResource(R.id.civ_check, R.drawable.icon_collection_filter_multi);
                helper.setImageResource(R.id.civ_uncheck, R.drawable.icon_collection_filter_multi);
            }
            // Both swatch views hold the same image. The checked state is shown by which one is
            // visible, while the other is made invisible instead of being removed.
            if (item.isChecked()) {
                helper.setVisible(R.id.civ_check, true);
                helper.setVisible(R.id.civ_uncheck, false);
            } else {
                helper.setVisible(R.id.civ_check, false);
                helper.setVisible(R.id.civ_uncheck, true);
            }
        } else if (type == 7 || type == 8) {
            helper.setText(R.id.tv_name, item.getTitle());
            helper.setImageResource(R.id.iv_check, !item.isChecked() ? R.drawable.icon_collection_filter_uncheck : R.drawable.icon_collection_filter_check);
        } else {
            helper.setText(R.id.tv_name, item.getName());
            helper.setImageResource(R.id.iv_check, !item.isChecked() ? R.drawable.icon_collection_filter_uncheck : R.drawable.icon_collection_filter_check);
        }
        // This is registered for every layout, so both layouts need an ll_content view.
        helper.addOnClickListener(R.id.ll_content);
    }

    @Override
    public int getItemCount() {
        // The count comes from the data alone. With 8 options and showMore true it returns 5. With
        // showMore false, or with 4 options, it returns the full size.
        if (getData().size() <= 5 || !showMore) {
            return getData().size();
        } else {
            return 5;
        }
    }
}
