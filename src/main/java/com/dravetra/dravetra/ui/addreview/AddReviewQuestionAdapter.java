/*
 * Binds each review question to one row. Type 0 shows a text input with a styled label, and types
 * 1 and 2 show a wrapping set of option chips drawn by AddReviewQuestionItemAdapter. The bound
 * ListBean holds the row's state: typing writes the input back into it, and tapping a chip changes
 * the options' select flags. Either action clears the row's error flag and re-binds the row, so
 * its tips and margins follow. Holders are recycled, so convert removes the previous TextWatcher,
 * which is kept in the EditText tag, before it attaches a new one.
 */
package com.dravetra.dravetra.ui.addreview;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommentQasResponse;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class AddReviewQuestionAdapter extends BaseQuickAdapter<CommentQasResponse.ListBean, BaseViewHolder> {


    /**
     * One layout holds both the input block and the option list, and convert chooses which of them
     * is visible.
     */
    public AddReviewQuestionAdapter() {
        super(R.layout.item_add_review_question);
    }


    /**
     * Builds the label for an input question. When the question is required, a star is put in
     * front and given its own colour span, while the question text gets the other colour. For
     * example, "Fit" becomes "*Fit", with the star spanning 0..1 and the text spanning 1..4. When
     * it is not required, the coloured text becomes the hint and the text itself is cleared.
     */
    private void setTitleText(FontTextView tv, String text, boolean isNeed) {
        if (isNeed) {
            String starText = "*" + text;
            SpannableString spanneString = new SpannableString(starText);
            //设置颜色
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color1F1F1F));
            spanneString.setSpan(span, starText.indexOf(text), starText.indexOf(text) + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorFA5050));
            spanneString.setSpan(span2, starText.indexOf("*"), starText.indexOf("*") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spanneString);
        } else {
            SpannableString spanneString = new SpannableString(text);
            //设置颜色
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color1F1F1F));
            // A string's indexOf itself is always 0, so this span covers the whole text.
            spanneString.setSpan(span, text.indexOf(text), text.indexOf(text) + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText("");
            tv.setHint(spanneString);
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, CommentQasResponse.ListBean item) {
        // tv_title is filled for every row, but it is made visible only for option questions
        // below.
        helper.setText(R.id.tv_title, item.getQuestion());

        EditText editText = helper.getView(R.id.et_input);
        /**
         * 复用时移除旧的TextWatcher
         */
        if (editText.getTag() != null)
            editText.removeTextChangedListener((TextWatcher) editText.getTag());


        // In the error state, both the option list and the input block get a 4dp top margin so the
        // tip text fits; otherwise they get 12dp. Both branches set the margins because a recycled
        // holder may still carry the other state's values.
        if (item.isShowErrorTip()) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.rv_data).getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dip2px(mContext, 4), 0, 0);
            helper.getView(R.id.rv_data).setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) helper.getView(R.id.ll_input).getLayoutParams();
            layoutParams2.setMargins(0, DensityUtil.dip2px(mContext, 4), 0, 0);
            helper.getView(R.id.ll_input).setLayoutParams(layoutParams2);

            // Both tip views get the same message, and the question type below decides which one
            // is shown.
            helper.setText(R.id.tv_tips, item.getTitle() + " " + LanguageChangeManager.getInstance().translate("app_address_is_required"));
            helper.setText(R.id.tv_tips_2, item.getTitle() + " " + LanguageChangeManager.getInstance().translate("app_address_is_required"));
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.rv_data).getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dip2px(mContext, 12), 0, 0);
            helper.getView(R.id.rv_data).setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) helper.getView(R.id.ll_input).getLayoutParams();
            layoutParams2.setMargins(0, DensityUtil.dip2px(mContext, 12), 0, 0);
            helper.getView(R.id.ll_input).setLayoutParams(layoutParams2);
        }

        /**
         * 判断是flex数据还是标题,input数据 0输入框 1单选 2多选
         */

        if (item.getInputType() == 0){
            //输入框
            helper.setGone(R.id.tv_require, false);
            // With this library's setGone, true shows a view and false hides it. Input questions
            // show only the input block, with tv_tips_2 appearing under it when the error flag is
            // set.
            helper.setGone(R.id.tv_title, false);
            helper.setGone(R.id.rv_data, false);
            helper.setGone(R.id.ll_input, true);
            // The saved answer is restored after the old watcher has been removed and before the
            // new one is attached, so this setText does not trigger either of them.
            helper.setText(R.id.et_input, item.getInput());
            helper.setGone(R.id.tv_tips, false);
            helper.setGone(R.id.tv_tips_2, item.isShowErrorTip());


            FontTextView tvTitle = helper.getView(R.id.tvl_title);
            // Only a required value of 1 gives the starred label; any other value gives the hint
            // form.
            setTitleText(tvTitle,item.getQuestion(), item.getRequired() == 1);

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Runs after every edit. The first non-empty text while the error flag is set
                // clears the flag and re-binds this row, which hides the tip and restores the 12dp
                // margins. The text is then stored in the item so it survives recycling, and the
                // cursor is moved to the end.
                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(editText.getText().toString()) &&  item.isShowErrorTip()) {
                        item.setShowErrorTip(false);
                        // The position is read when the event fires, not captured at bind time, so
                        // it follows the row if the list has shifted since.
                        notifyItemChanged(helper.getAbsoluteAdapterPosition());
                        editText.setSelection(editText.getText().toString().length());
                    }
                    item.setInput(editText.getText().toString());
                    editText.setSelection(editText.getText().toString().length());
                }
            };
            editText.addTextChangedListener(textWatcher);
            // The tag keeps the watcher so the next bind of this holder can remove it.
            editText.setTag(textWatcher);
        }else {
            // Option questions show the required marker only when required is 1, along with the
            // title and the chip list, and they use tv_tips for the error message.
            helper.setGone(R.id.tv_require, item.getRequired() == 1);
            helper.setGone(R.id.tv_title, true);
            helper.setGone(R.id.rv_data, true);
            helper.setGone(R.id.ll_input, false);
            helper.setGone(R.id.tv_tips, item.isShowErrorTip());
            helper.setGone(R.id.tv_tips_2, false);
            RecyclerView recyclerView = helper.getView(R.id.rv_data);


            // The chips work on the item's own option list, so select flags set by taps stay on
            // the item across re-binds.
            List<CommentQasResponse.ListBean.OptionsBean> list = item.getOptions();
            // A new flexbox manager and a new chip adapter are built on every bind. The chips run
            // left to right and wrap onto new lines.
            MyFlexboxLayoutManager mFlexboxLayoutManager = new MyFlexboxLayoutManager(mContext);
            mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerView.setLayoutManager(mFlexboxLayoutManager);
            AddReviewQuestionItemAdapter adapter = new AddReviewQuestionItemAdapter();
            adapter.setNewData(list);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_name:


                            // isSelect is the chip's state before the tap. Only a tap that selects
                            // a chip clears the error flag; a tap that deselects one does not.
                            boolean isSelect = list.get(position).isSelect();
                            if (!isSelect && item.isShowErrorTip()) {
                                item.setShowErrorTip(false);
                                notifyItemChanged(helper.getAbsoluteAdapterPosition());
                            }


                            // In type 1, tapping the selected chip deselects it and leaves none
                            // selected, while tapping another chip clears all and selects that
                            // one. For example, with A selected among A, B and C, a tap on C
                            // leaves only C selected. Type 2 flips only the tapped chip, and any
                            // other type returns without redrawing.
                            if (item.getInputType() == 1) {
                                //单选
                                if (isSelect) {
                                    list.get(position).setSelect(false);
                                } else {
                                    for (int i = 0; i < list.size(); i++) {
                                        list.get(i).setSelect(false);
                                    }
                                    list.get(position).setSelect(true);
                                }
                            }else if (item.getInputType() == 2) {
                                //多选
                                list.get(position).setSelect(!isSelect);

                            }else {
                                return;
                            }

                            // Every chip is redrawn, so a single-choice chip that was cleared is
                            // updated too.
                            adapter.notifyDataSetChanged();
                            break;

                    }

                }
            });


        }


    }


}
