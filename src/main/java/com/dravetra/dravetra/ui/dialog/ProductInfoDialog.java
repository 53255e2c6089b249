/*
 * Shows a full-width dialog anchored to the bottom of the screen. It displays a product's image,
 * name, optional watermark and prices, plus wrapping rows of color and size chips built from a
 * ProductDetailBean. The bean must be handed in through setProductDetailInfo before the view is
 * built, because initComponent and setColorAndSizeList read it directly. Chip clicks store the
 * chosen color id and size id in the color and size fields and narrow the other chip list to the
 * options linked to that choice. The confirm button passes both ids to the sure listener and the
 * close button notifies the close listener; both then cancel the dialog.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean.AttributesBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Product being shown. It is null until setProductDetailInfo is called, and initComponent
     * dereferences it without a check.
     */
    private ProductDetailBean mBean;
    private OnBagDialogCloseClickListener mBagDialogCloseClickListener;

    private TextView mDialogColorTv;
    private TextView mDialogSizeTv;
    private RecyclerView mDialogColorRlv;
    private RecyclerView mDialogSizeRlv;
    private OnBagDialogSureClickListener mBagDialogSureClickListener;
    /**
     * Ids of the selected color and size. They start as the default ids when those ids appear in
     * the built lists and stay null otherwise; these are the values onSure receives.
     */
    private String color,size;

    @Override
    protected int setStyle() {
        return STYLE_NORMAL;
    }

    @Override
    protected int setContentView() {
        // The window animation and bottom gravity are applied here, while the layout id is being
        // chosen, so the dialog uses the bottom animation style and sits at the bottom edge.
        Window window = getDialog().getWindow();
        //设置动画
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        WindowManager.LayoutParams params = window.getAttributes();
        //靠近底部
        params.gravity = Gravity.BOTTOM;

        return R.layout.layout_dialog_productinfo;
    }

    /**
     * 设置弹窗宽
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // Screen width is read from the activity's default display. Height stays WRAP_CONTENT,
            // so the dialog is only as tall as its content.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 弹窗宽度为屏幕宽
            dialog.getWindow().setLayout(1 * dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        ImageView dogBagImg = view.findViewById(R.id.dialog_bag_img);
        TextView dialogBagTitleTv = view.findViewById(R.id.dialog_bag_title_tv);
        TextView dialogBagWatermarkTv = view.findViewById(R.id.dialog_bag_watermark_tv);
        TextView itemBagNewTv = view.findViewById(R.id.item_bag_new_tv);
        TextView itemBagOldTv = view.findViewById(R.id.item_bag_old_tv);
        ImageView dialogBagClose = view.findViewById(R.id.dialog_bag_close);
        mDialogColorTv = view.findViewById(R.id.dialog_bag_color_tv);
        mDialogColorRlv = view.findViewById(R.id.dialog_bag_color_rlv);
        mDialogSizeTv = view.findViewById(R.id.dialog_bag_size_tv);
        mDialogSizeRlv = view.findViewById(R.id.dialog_bag_size_rlv);
        TextView dialogBagSure = view.findViewById(R.id.dialog_bag_sure);

        dialogBagClose.setOnClickListener(this);
        dialogBagSure.setOnClickListener(this);

        //Download the product image
        ImageLoader.load(getContext().getApplicationContext(), mBean.getImage_link(),dogBagImg);
        dialogBagTitleTv.setText(mBean.getName());

        // An empty or null watermark hides its label entirely rather than leaving a blank line.
        if (TextUtils.isEmpty(mBean.getWatermark())) {
            dialogBagWatermarkTv.setVisibility(View.GONE);
        } else {
            dialogBagWatermarkTv.setText(mBean.getWatermark());
        }

        itemBagNewTv.setText(mBean.getNew_price());
        itemBagOldTv.setText(mBean.getOld_price());
        // setFlags replaces all paint flags, so anti-aliasing has to be set again alongside the
        // strike-through.
        itemBagOldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // TextUtils.equals also treats two null prices as equal. In that case, or when both
        // strings match, there is no discount to show and the struck-through old price is hidden.
        if (TextUtils.equals(mBean.getNew_price(), mBean.getOld_price())) {
            itemBagNewTv.setTextColor(getActivity().getResources().getColor(R.color.color333333));
            itemBagOldTv.setVisibility(View.GONE);
        } else {
            itemBagNewTv.setTextColor(getResources().getColor(R.color.color333333));
            itemBagOldTv.setVisibility(View.VISIBLE);
        }

        // Chips flow left to right and wrap onto new lines. Each RecyclerView gets its own manager
        // because a layout manager can be attached to only one RecyclerView at a time.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mDialogColorRlv.setLayoutManager(flexboxLayoutManager);

        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        mDialogSizeRlv.setLayoutManager(flexboxLayoutManager1);

        setColorAndSizeList(mBean);
    }

    @Override
    public void onClick(View v) {
        // Each button fires its listener first and cancels afterwards, so the callback runs while
        // the dialog is still attached. A null listener just skips straight to cancelling.
        switch (v.getId()) {
            case R.id.dialog_bag_close:
                if (mBagDialogCloseClickListener != null) {
                    mBagDialogCloseClickListener.onClose();
                }
                cancel();
                break;
            case R.id.dialog_bag_sure:
                if (mBagDialogSureClickListener != null ) {
                    // Either id may be null here if its default was missing from its list and the
                    // user never tapped a chip.
                    mBagDialogSureClickListener.onSure(color,size);
                }
                cancel();
                break;
        }
    }

    public void setOnBagDialogCloseClickListener(
            OnBagDialogCloseClickListener bagDialogCloseClickListener) {
        mBagDialogCloseClickListener = bagDialogCloseClickListener;
    }

    public void setOnBagDialogSureClickListener(
            OnBagDialogSureClickListener bagDialogSureClickListener) {
        mBagDialogSureClickListener = bagDialogSureClickListener;
    }

    public interface OnBagDialogCloseClickListener {
        void onClose();
    }

    /**
     * Receives the selected color id and size id, not their display names.
     */
    public interface OnBagDialogSureClickListener {
        void onSure(String color, String size);
    }

    /**
     * Must be called before the dialog's view is created. The bean is only read in initComponent,
     * so a later call does not refresh what is shown.
     */
    public void setProductDetailInfo(ProductDetailBean bean) {
        mBean = bean;
    }

    /**
     * 设置颜色和尺码
     */
    private void setColorAndSizeList(ProductDetailBean bean) {
        // Builds both chip lists, preselects the default color and size, and wires the chip clicks
        // that narrow one list by the other. The color list gets a copy of every color entry. The
        // size list gets copies of the sizes listed under the entry whose id equals
        // getDefault_color(). For example, colors red and blue with default blue show both color
        // chips but only blue's sizes.
        List<AttributesBean> colorData=new ArrayList<>();
        List<AttributesBean> sizeData=new ArrayList<>();

        //设置颜色
        for (int i = 0; bean.getProduct_attribute_colors() != null && i < bean.getProduct_attribute_colors().size(); i++) {
            AttributesBean attributes_color = new AttributesBean();
            attributes_color.setColor_image_url(bean.getProduct_attribute_colors().get(i).getColor_image_url());
            attributes_color.setColor(bean.getProduct_attribute_colors().get(i).getName());
            attributes_color.setId_color(bean.getProduct_attribute_colors().get(i).getId_color());
            colorData.add(attributes_color);

        }


        //设置尺码
        if (bean.getProduct_attribute_colors() != null && bean.getProduct_attribute_colors().size() > 0) {
            for (int j = 0; j < bean.getProduct_attribute_colors().size(); j++) {
                // getDefault_color() is dereferenced here, so it must be non-null whenever the
                // color list is non-empty. If no entry matches, the size list stays empty.
                if (bean.getDefault_color().equals(bean.getProduct_attribute_colors().get(j).getId_color())) {
                    if (bean.getProduct_attribute_colors().size() > 0) {
                        for (int i = 0; i < bean.getProduct_attribute_colors().get(j).getAttributes().size(); i++) {
                            AttributesBean attributes_size = new AttributesBean();
                            attributes_size.setSize(bean.getProduct_attribute_colors().get(j).getAttributes().get(i).getSize());
                            attributes_size.setId_size(bean.getProduct_attribute_colors().get(j).getAttributes().get(i).getId_size());
                            attributes_size.setQty(bean.getProduct_attribute_colors().get(j).getAttributes().get(i).getQty());
                            sizeData.add(attributes_size);
                        }
                    }
                }
            }


        }

        // setPosition stores the selected id and refreshes every chip. convert then marks the chip
        // whose id equals it, so an id absent from the list marks no chip.
        ColorTagAdapter colorTagAdapter = new ColorTagAdapter(colorData);
        mDialogColorRlv.setAdapter(colorTagAdapter);
        colorTagAdapter.setPosition(bean.getDefault_color());
        SizeTagAdapter sizeTagAdapter = new SizeTagAdapter(sizeData);
        mDialogSizeRlv.setAdapter(sizeTagAdapter);
        sizeTagAdapter.setPosition(bean.getDefault_size());

        // The labels and the color and size fields take the default ids only when those ids occur
        // in the built lists. getDefault_size() must be non-null whenever the size list has
        // entries.
        if (colorData.size() > 0) {
            for (int i = 0; i < colorData.size(); i++) {
                if (bean.getDefault_color().equals(colorData.get(i).getId_color())) {
                    mDialogColorTv.setText(colorData.get(i).getColor());
                    color=colorData.get(i).getId_color();
                }
            }
        }

        if (sizeData.size() > 0) {
            for (int i = 0; i < sizeData.size(); i++) {
                if (bean.getDefault_size().equals(sizeData.get(i).getId_size())) {
                    mDialogSizeTv.setText(sizeData.get(i).getSize());
                    size=sizeData.get(i).getId_size();
                }
            }
        }

        // On a color tap, this marks the chip and replaces the contents of sizeData, the same list
        // the size adapter was built on, with the attribute entries of the matching color. It also
        // stores the color id. The size selection and the size field are left unchanged, so the
        // old size id stays marked only if it is in the new list, yet onSure still receives it
        // either way.
        colorTagAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            AttributesBean item = colorTagAdapter.getItem(i);
            colorTagAdapter.setPosition(item.getId_color());
            mDialogColorTv.setText(colorData.get(i).getColor());
            sizeData.clear();
            //获取id对应的size
            for (int m = 0; m < bean.getProduct_attribute_colors().size(); m++) {
                if (item.getId_color().equals(bean.getProduct_attribute_colors().get(m).getId_color())) {
                    for (int j = 0; j < bean.getProduct_attribute_colors().get(m).getAttributes().size(); j++) {
                        sizeData.add(bean.getProduct_attribute_colors().get(m).getAttributes().get(j));
                    }
                }
            }

            color=colorData.get(i).getId_color();
            sizeTagAdapter.setNewData(sizeData);

            setRecordReturn("Product Detail","Choose color");
        });

        // Mirrors the color click using getProduct_attribute_sizes(): colorData is refilled with
        // the colors listed under the tapped size id, and the current color id is kept. Because
        // both lambdas share colorData and sizeData, an index i read from either list refers to
        // whatever the last refill put there.
        sizeTagAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            AttributesBean item = sizeTagAdapter.getItem(i);
            sizeTagAdapter.setPosition(item.getId_size());
            mDialogSizeTv.setText(sizeData.get(i).getSize());
            colorData.clear();

            //获取对应的颜色集合
            for (int m = 0; m < bean.getProduct_attribute_sizes().size(); m++) {
                if (item.getId_size().equals(bean.getProduct_attribute_sizes().get(m).getId_size())) {
                    for (int j = 0; j < bean.getProduct_attribute_sizes().get(m).getAttributes().size(); j++) {
                        colorData.add(bean.getProduct_attribute_sizes().get(m).getAttributes().get(j));
                    }
                }
            }


            size=sizeData.get(i).getId_size();
            colorTagAdapter.setNewData(colorData);
            setRecordReturn("Product Detail","Choose size");
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the listeners when the view goes away stops the fragment from holding
        // references to its callers.
        mBagDialogSureClickListener = null;
        mBagDialogCloseClickListener = null;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }


    /**
     * Renders one color swatch per entry and loads its image. It picks the checked or unchecked
     * background by comparing id_color with the stored selected id.
     */
    private static class ColorTagAdapter extends BaseQuickAdapter<AttributesBean, BaseViewHolder> {
        private String pos, size;

        ColorTagAdapter(List<AttributesBean> data) {
            super(R.layout.layout_item_detail_color_tag, data);
        }

        public void setPosition(String pos) {
            this.pos = pos;
            notifyDataSetChanged();
        }
        @Override
        protected void convert(BaseViewHolder baseViewHolder, AttributesBean attributesBean) {
            ImageLoader.load(mContext,attributesBean.getColor_image_url(), baseViewHolder.getView(R.id.item_detail_color_tag));
            if (attributesBean.getId_color().equals(pos)) {
                baseViewHolder.setBackgroundRes(R.id.item_detail_color_tag, R.drawable.stroke_detail_filter_circle_tag_checked);
            } else {
                baseViewHolder.setBackgroundRes(R.id.item_detail_color_tag, R.drawable.stroke_detail_filter_circle_tag_check);
            }
        }
    }


    private static class SizeTagAdapter extends BaseQuickAdapter<AttributesBean, BaseViewHolder> {
        private String pos;

        SizeTagAdapter(List<AttributesBean> data) {
            super(R.layout.layout_item_detail_size_tag, data);
        }

        public void setPosition(String pos) {
            this.pos = pos;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, AttributesBean attributesBean) {
            // "one size" in any letter case is shortened to "OS". The selected chip gets black
            // text in the bold font, the others color333333 in the regular font, and both fonts
            // are loaded from assets on every bind.
            if (attributesBean.getSize().equalsIgnoreCase("one size")) {
                baseViewHolder.setText(R.id.item_detail_size_tag, "OS");
            } else {
                baseViewHolder.setText(R.id.item_detail_size_tag, attributesBean.getSize());
            }
            TextView textView = baseViewHolder.getView(R.id.item_detail_size_tag);
            if (attributesBean.getId_size().equals(pos)) {
                baseViewHolder.setBackgroundRes(R.id.item_detail_size_tag, R.drawable.stroke_detail_filter_circle_tag_checked);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                textView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + "Muli-Bold.ttf"));
            } else {
                baseViewHolder.setBackgroundRes(R.id.item_detail_size_tag, R.drawable.stroke_detail_filter_circle_tag_check);
                textView.setTextColor(mContext.getResources().getColor(R.color.color333333));
                textView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + "Muli-Regular.ttf"));
            }
        }
    }
}
