/*
 * Lists benefit coupons, one row each. The name view shows ": " plus the truncated code. The
 * description view is sized from its measured text width and capped so the row fits the screen.
 * Tapping the copy icon puts the full coupon code on the clipboard and shows a translated toast.
 */
package com.dravetra.dravetra.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ViewTextUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.Holder> {

    private Context context;
    private List<TopPopInfoBean.BenefitCouponCodeBean> coupons;

    @Override
    public void onBindViewHolder(BenefitAdapter.Holder holder, int position) {
        TopPopInfoBean.BenefitCouponCodeBean coupon = coupons.get(position);
        // Stays 0 when there is no coupon code, which leaves the description more room in the
        // width cap below.
        int nameWidth = 0;
        if (!TextUtils.isEmpty(coupon.getCouponCode())) {
            String couponCodes = ViewTextUtil.truncate(coupon.getCouponCode(), 10);
            LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) holder.tvBenefitName.getLayoutParams();
            // Measures at size 16 in the bold font, so the view is exactly as wide as the text it
            // will show.
            nameWidth = DensityUtil.getTextWidth(context, 16, ": " + couponCodes, "fonts/Satoshi-Bold.otf");
            nameParams.width = nameWidth;
            holder.tvBenefitName.setLayoutParams(nameParams);
            holder.tvBenefitName.setText(": " + couponCodes);
        } else {
            holder.tvBenefitName.setText(": ");
        }

        if (!TextUtils.isEmpty(coupon.getCouponDesc())) {
            int desWidth = DensityUtil.getTextWidth(context, 16, coupon.getCouponDesc(), "fonts/Satoshi-Bold.otf");
            LinearLayout.LayoutParams desParams = (LinearLayout.LayoutParams) holder.tvBenefitDesc.getLayoutParams();
            // For example, on a 1080px screen at density 3, 64dp + 52dp is 348px. With a 300px
            // name, the cap is 1080 - 648 = 432px, so a 600px description is set to 432 and a
            // 400px one keeps 400.
            int maxWidth = DensityUtil.getScreenWidth(context) - (DensityUtil.dip2px(context, 64) + DensityUtil.dip2px(context, 52) + nameWidth);
            if (desWidth > maxWidth) {
                desParams.width = maxWidth;
            } else {
                desParams.width = desWidth;
            }

            holder.tvBenefitDesc.setLayoutParams(desParams);
            holder.tvBenefitDesc.setText(coupon.getCouponDesc());
        } else {
            LinearLayout.LayoutParams desParams = (LinearLayout.LayoutParams) holder.tvBenefitDesc.getLayoutParams();
            // An empty description gets zero width, so it takes no room in the row.
            desParams.width = 0;
            holder.tvBenefitDesc.setLayoutParams(desParams);
            holder.tvBenefitDesc.setText("");
        }

        // throttleFirst passes the first tap and drops further taps for 1800 ms, so quick repeats
        // copy and toast only once.
        RxView.clicks(holder.ivCopyIcon).throttleFirst(1800, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Rows without a code do nothing when the icon is tapped.
                if (!TextUtils.isEmpty(coupon.getCouponCode())) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (Build.VERSION.SDK_INT >= 29) {
                        // On API 29 and later, a listener is added that removes itself on the
                        // first clip change, which setPrimaryClip below causes.
                        clipboard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                            public void onPrimaryClipChanged() {
                                clipboard.removePrimaryClipChangedListener(this);
                            }
                        });
                    }
                    // The full code is used as both the clip label and its text, not the truncated
                    // form shown in the row.
                    ClipData clip = ClipData.newPlainText(coupon.getCouponCode(), coupon.getCouponCode());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showContextToastTranslated(context, "popup_coupon_copy",2, true);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(BenefitAdapter.Holder holder, int position, List<Object> payloads) {
        // RecyclerView's default payload bind calls the two-argument onBindViewHolder, so payload
        // updates redo the full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public BenefitAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_benefit_code, parent, false);
        BenefitAdapter.Holder holder = new BenefitAdapter.Holder(itemView);
        return holder;
    }

    public BenefitAdapter(Context context, List<TopPopInfoBean.BenefitCouponCodeBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        // A null coupon list shows no rows.
        int count = coupons == null ? 0 : coupons.size();
        return count;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_benefit_desc)
        FontTextView tvBenefitDesc;  //描述
        @BindView(R.id.tv_benefit_name)
        FontTextView tvBenefitName;  //名称
        @BindView(R.id.iv_copy_icon)
        ImageView ivCopyIcon;  //拷贝icon

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
    }
}
