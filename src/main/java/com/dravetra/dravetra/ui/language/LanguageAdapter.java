/*
 * Renders the language options as rows, marking the selected one with a check icon and bold font,
 * and forwards throttled row clicks to a single listener. The activity supplies the list and the
 * selected code at construction and sets the listener afterwards. The listener is read at click
 * time, so setting it after the adapter is attached still works.
 */
package com.dravetra.dravetra.ui.language;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder>{
    private Context context;
    private List<SiteConfigBean.CurrencyBean> currencies;
    /**
     * Compared by code with each item. It never changes after construction, so the check mark
     * stays on the language that was current when the screen opened.
     */
    private String selectedCode;
    private OnItemClickListener onItemClickListener;


    public LanguageAdapter(Context context, List<SiteConfigBean.CurrencyBean> currencies, String selectedCode) {
        this.context = context;
        this.currencies =currencies;
        this.selectedCode = selectedCode;
    }

    @Override
    public LanguageAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_currency, parent, false);
        return new LanguageAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final LanguageAdapter.Holder holder, int position) {
        final SiteConfigBean.CurrencyBean item = this.currencies.get(position);
        // TextUtils.equals treats two nulls as equal, so an item with no code is marked when
        // selectedCode is also null.
        if (TextUtils.equals(item.getCode(), selectedCode)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            // The font is loaded from assets on every bind, and createFromAsset throws if the file
            // is not under assets/fonts.
            holder.tvName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
        } else {
            holder.ivCheck.setVisibility(View.GONE);
            holder.tvName.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
        }
        holder.tvName.setText(item.getShowName());

        // throttleFirst passes the first click and drops any others within 500 ms, so a double tap
        // starts only one language check.
        RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Clicks that arrive before a listener is set are ignored.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(item);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return this.currencies == null ? 0 : this.currencies.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public Holder(View itemView) {
            super(itemView);
            // Binding in the constructor sets both fields before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(SiteConfigBean.CurrencyBean currency);
    }
}
