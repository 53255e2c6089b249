/*
 * Shows each measurement as a row built from the item_model_size_input layout, with a title, a
 * read-only value field and an error hint. Required measurements get a red asterisk before their
 * name. Rows flagged with an error show the hint and a red border. Tapping the value field passes
 * that row's item to the listener given to the constructor.
 */
package com.dravetra.dravetra.ui.pdp;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.language.view.FontTextView;

public class ModelSizeAdapter extends BaseQuickAdapter<MeasurementListBean.MeasurementBean, BaseViewHolder> {
    private ModelSizeAdapter.OnItemClickListener listener;

    /**
     * Puts "*" in front of the text, colouring the asterisk red and the rest dark; for "Waist" the
     * result is "*Waist", with red on index 0–1 and dark on 1–6.
     */
    private void setRequiredText(FontTextView textView, String string) {
        String debugString = "*" + string;
        SpannableString text = new SpannableString(debugString);
        text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color1F1F1F)), debugString.indexOf(string),
                debugString.indexOf(string) + string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorFA5050)), debugString.indexOf("*"),
                debugString.indexOf("*") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeasurementListBean.MeasurementBean item) {
        FontTextView tvTitle = helper.getView(R.id.tv_model_size_input_title);
        FontTextView etInput = helper.getView(R.id.et_model_size_input);
        FontTextView tvHint = helper.getView(R.id.tv_hint_error_msg);

        // getIsRequired can be null, so it is checked before the comparison; any value other than
        // 1 gives a plain, uncoloured title.
        if (item.getIsRequired() != null && item.getIsRequired() == 1) {
            setRequiredText(tvTitle, item.getMeasurementName());
        } else {
            tvTitle.setText(item.getMeasurementName());
        }

        //是否显示错误提示
        if (item.isVisiableError()) {
            tvHint.setVisibility(View.VISIBLE);
            // Both branches set a border, because rows are recycled and a view could otherwise
            // keep the red border of an earlier item.
            etInput.setBackground(mContext.getResources().getDrawable(R.drawable.shape_border_e20909_4));
        } else {
            tvHint.setVisibility(View.GONE);
            etInput.setBackground(mContext.getResources().getDrawable(R.drawable.shape_border_d8d8d8_white_4));
        }
        // Set to empty when nothing is selected, so a recycled row does not show another item's
        // value.
        etInput.setText(item.getSelectedItem() != null ? item.getSelectedItem().getMeasurementTypeName() : "");

        // A new listener is attached on every bind, so the click reports the item currently shown
        // in this row, not the one it was first bound to.
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }


    public ModelSizeAdapter(ModelSizeAdapter.OnItemClickListener listener) {
        super(R.layout.item_model_size_input);
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public interface OnItemClickListener {
        void onItemClick(MeasurementListBean.MeasurementBean item);
    }
}
