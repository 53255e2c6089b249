/*
 * Binds each option of one filter group to a pill with text, an optional colour swatch and a
 * checked look, choosing what to show from the group code passed to the constructor. For colour
 * groups the swatch is picked by comparing the item's name with translated colour words, and any
 * name that matches none of them gets the multi-colour icon.
 */
package com.dravetra.dravetra.ui.collection;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

/**
 * 筛选弹出窗的列表项
 * 根据布局item_collection_filter_color设置文本或图片
 */
public class CollectionFilterItemAdapter extends BaseQuickAdapter<CollectionDetailResponse.FilterMapListBean, BaseViewHolder> {
	/**
	 * Group code fixed at construction; it decides which item field is shown as text and whether
	 * the swatch appears.
	 */
	private int type;

	@Override
	protected void convert(BaseViewHolder helper, CollectionDetailResponse.FilterMapListBean item) {
		//类型14、16、17显示title
		if (type == 16||type == 17||type == 14) {
			helper.setGone(R.id.civ_color, false);
			helper.setText(R.id.tv_name, item.getTitle());
		} else if (type == 9) {//颜色类型显示名称和色块
			helper.setGone(R.id.civ_color, true);
			helper.setText(R.id.tv_name, item.getName());
			// An empty name gets the multi-colour icon without any colour comparison.
			if (TextUtils.isEmpty(item.getName())){
				helper.setImageResource(R.id.civ_color, R.drawable.icon_collection_filter_multi);
			}else {
				// Matches only when the translation equals the lower-cased name exactly, so a name
				// "Black" matches only if app_collection_black translates to "black".
				if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_black"))) {
					helper.setImageResource(R.id.civ_color, R.color.colorBlack);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_pink"))) {
					helper.setImageResource(R.id.civ_color, R.color.pink);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_red"))) {
					helper.setImageResource(R.id.civ_color, R.color.red);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_wine"))) {
					helper.setImageResource(R.id.civ_color, R.color.wine);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_yellow"))) {
					helper.setImageResource(R.id.civ_color, R.color.yellow);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_orange"))) {
					helper.setImageResource(R.id.civ_color, R.color.orange);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_brown"))) {
					helper.setImageResource(R.id.civ_color, R.color.brown);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_beige"))) {
					helper.setImageResource(R.id.civ_color, R.color.beige);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_green"))) {
					helper.setImageResource(R.id.civ_color, R.color.green);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_teal"))) {
					helper.setImageResource(R.id.civ_color, R.color.teal);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_blue"))) {
					helper.setImageResource(R.id.civ_color, R.color.blue);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_navy"))) {
					helper.setImageResource(R.id.civ_color, R.color.navy);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_purple"))) {
					helper.setImageResource(R.id.civ_color, R.color.purple);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_gray"))) {
					helper.setImageResource(R.id.civ_color, R.color.gray);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_white"))) {
					helper.setImageResource(R.id.civ_color, R.color.colorWhite);
				} else if (TextUtils.equals(item.getName().toLowerCase(), LanguageChangeManager.getInstance().translate("app_collection_neon"))) {
					helper.setImageResource(R.id.civ_color, R.drawable.icon_collection_filter_neon);
				} else if (item.getName().toLowerCase().contains(LanguageChangeManager.getInstance().translate("app_dialog_multi"))){
					helper.setImageResource(R.id.civ_color, R.drawable.icon_collection_filter_multi);
				} else {
					helper.setImageResource(R.id.civ_color, R.drawable.icon_collection_filter_multi);
				}
			}
		} else if (type == 9999){//价格设置
			// Price options show their value rather than their name.
			helper.setText(R.id.tv_name, item.getValue());
			helper.setGone(R.id.civ_color, false);
		} else {//其他类型显示名称
			helper.setText(R.id.tv_name, item.getName());
			helper.setGone(R.id.civ_color, false);
		}
		// Checked items get the checked background and show both corner icons; unchecked items
		// hide the icons with setVisible, which keeps their space in the layout.
		if (item.isChecked()) {//根据点击与否设置item背景
			helper.setBackgroundRes(R.id.ll_name, R.drawable.shape_home_collection_filter_check);
			helper.setVisible(R.id.iv_close, true);
			helper.setVisible(R.id.iv_vector, true);
		} else {
			helper.setBackgroundRes(R.id.ll_name, R.drawable.shape_home_collection_filter_uncheck);
			helper.setVisible(R.id.iv_close, false);
			helper.setVisible(R.id.iv_vector, false);
		}
		// Registers ll_content so that taps on it go to the child-click listener set on this
		// adapter.
		helper.addOnClickListener(R.id.ll_content);
	}

	/**
	 * Every instance uses the same item layout; only the group code differs.
	 */
	public CollectionFilterItemAdapter(int type) {
		super(R.layout.item_collection_filter_color);
		this.type = type;
	}
}
