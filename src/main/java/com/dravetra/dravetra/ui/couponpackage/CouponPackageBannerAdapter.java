/*
 * Feeds a banner pager with strings, one page per string, all using a single page layout. Each
 * page shows the upper-cased first character of its string and a translated tip in which the
 * ${email} placeholder is replaced by the whole string.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class CouponPackageBannerAdapter extends BaseBannerAdapter<String> {

    private Context context;

    public CouponPackageBannerAdapter(Context context){
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // The cast holds because createViewHolder only ever returns BannerHolder.
        BannerHolder bannerHolder = (BannerHolder) holder;
        TextView tvFirstLetter = (FontTextView) bannerHolder.findView(R.id.tv_fist_letter);
        TextView tvTips = (FontTextView) bannerHolder.findView(R.id.tv_tips);
        // An empty or null string returns here, so neither view is written for that page.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The string is known to be non-empty here, so taking its first character is in range. For
        // "mail" the letter shown is "M".
        tvFirstLetter.setText(data.substring(0, 1).toUpperCase());
        String emailTips = LanguageChangeManager.getInstance().translate("couponpack_email");
        // An empty translation is shown as it is. Otherwise each ${email} in it is replaced, so
        // "Sent to ${email}" with "mail" becomes "Sent to mail".
        tvTips.setText(TextUtils.isEmpty(emailTips) ? emailTips : emailTips.replace("${email}", data));
    }

    @Override
    public BannerHolder createViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return new BannerHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_coupon_package_banner;
    }

    public class BannerHolder extends BaseViewHolder<String> {

        public BannerHolder(View itemView) {
            super(itemView);
        }
    }
}
