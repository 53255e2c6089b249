/*
 * Shows search suggestion words and highlights the current keyword inside them. setKeyword stores
 * the keyword that later binds read, so callers set it before refreshing the list. With an empty
 * keyword the word goes unstyled into the medium title view; otherwise highlight() styles it and
 * the result goes into the regular title view.
 */
package com.dravetra.dravetra.ui.search;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.SearchRelationBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchInfoAdapter extends BaseQuickAdapter<SearchRelationBean, BaseViewHolder> {
    private String keyword;

    public SearchInfoAdapter() {
        super(R.layout.item_search_relation_info);
    }

    /**
     * 设置高亮字段
     */
    public static Spanned highlight(final String text, String keyword) {
        // Pattern.quote makes the keyword match as literal text, so "a.b" matches only "a.b" and
        // not "axb". Every match gets a black colour span and a TypefaceSpan, not just the first.
        // A null keyword makes Pattern.quote throw; that is caught and printed, and the text comes
        // back without spans.
        SpannableString spannableString = new SpannableString(text);
        try {
            Pattern p = Pattern.compile(Pattern.quote(keyword));
            Matcher m = p.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TypefaceSpan("fonts/Satoshi-Medium.otf"), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return spannableString;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRelationBean item) {
        // A null item returns early, so the reused row keeps whatever text it showed before.
        if (item == null) return;
        String content = item.getAssociativeWord();
        String quaryStr = this.keyword;
        // TextUtils.isEmpty treats null and "" the same, so in both cases the plain word is bound.
        if (!TextUtils.isEmpty(quaryStr)) {
            Spanned spanned = highlight(content, quaryStr);
            helper.setText(R.id.tv_title_regular, spanned);
        } else {
            helper.setText(R.id.tv_title_medium, content);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
