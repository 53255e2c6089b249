/*
 * Shows a mixed list of ProductCouponDialogBean rows in a RecyclerView and picks one of four row
 * kinds from each bean's type. getItemViewType returns a layout id. onCreateViewHolder inflates
 * that same layout into the matching holder, and onBindViewHolder fills the holder and wires its
 * clicks. Clicks go out through the optional OnItemClickListener. A coupon's arrow instead flips
 * the expanded flag on that coupon's bean and redraws the whole list.
 */
package com.dravetra.dravetra.ui.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductCouponDialogBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class ProductCouponDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * A raw list whose elements are cast to ProductCouponDialogBean on every access. getItemCount
     * treats a null list as empty, so no row is ever bound from it.
     */
    private List items;
    /**
     * May stay null. Every listener callback in this class is preceded by a null check.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ProductCouponDialogAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ProductCouponDialogBean bean = (ProductCouponDialogBean) items.get(position);
        if (bean.getType() == 0) {
            return R.layout.item_product_coupon_dialog_tag;
        } else if (bean.getType() == 1) {
            return R.layout.item_product_coupon_dialog_exclusive;
        } else if (bean.getType() == 2) {
            return R.layout.item_product_coupon_dialog;
        } else {
            return R.layout.item_product_coupon_dialog_des;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ProductCouponDialogBean bean = (ProductCouponDialogBean) items.get(position);
        if (bean.getType() == 0) {
            if (holder instanceof TagHolder) {
                TagHolder tagHolder = (TagHolder) holder;
                // A type-0 bean must carry a non-null tag detail, since it is dereferenced here
                // with no check.
                tagHolder.tvName.setText(bean.getTagDetail().getContent());
                tagHolder.tvLimit.setText(bean.getTagDetail().getDescription());
                tagHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTagClick(position);
                        }
                    }
                });
                //设置登录下划线
                tagHolder.tvLogin.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
                // A jump type of 3 is the only case that shows the activity block. Any other value
                // hides it, so a recycled row does not keep an earlier row's block.
                if (bean.getTagDetail().getJumpType() == 3) {
                    tagHolder.llActivity.setVisibility(View.VISIBLE);
                    tagHolder.tvTagTitle.setText(bean.getTagDetail().getName());
                    // A signed-out user sees the login area in place of the count. The two views
                    // are toggled as a pair on every bind, so a recycled row never shows both.
                    if (!bean.getTagDetail().isLogin()) {
                        tagHolder.llLogin.setVisibility(View.VISIBLE);
                        tagHolder.tvValidCount.setVisibility(View.GONE);
                        tagHolder.llLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onLoginClick();
                                }
                            }
                        });
                    } else {
                        tagHolder.llLogin.setVisibility(View.GONE);
                        tagHolder.tvValidCount.setVisibility(View.VISIBLE);
                        String validCountStr = LanguageChangeManager.getInstance().translate("scrape_promotion_times");
                        // The translated template has its ${times} placeholder replaced by the
                        // count. For example, a count of 2 turns "${times} left" into "2 left". A
                        // null or empty translation skips the replace and is set unchanged.
                        if (!TextUtils.isEmpty(validCountStr)) {
                            validCountStr = validCountStr.replace("${times}", bean.getTagDetail().getValidCount() + "");
                        }
                        tagHolder.tvValidCount.setText(validCountStr);
                    }
                } else {
                    tagHolder.llActivity.setVisibility(View.GONE);
                }
            }
        }
        // These are separate ifs, not else-ifs, but the type values exclude each other, so at most
        // one branch runs for each bind.
        if (bean.getType() == 1) {
            if (holder instanceof ExclusiveHolder) {
                ExclusiveHolder exclusiveHolder = (ExclusiveHolder) holder;
                exclusiveHolder.tvName.setText(bean.getExclusiveActivityBean().getExclusivePriceAvtivityName());
                exclusiveHolder.tvLimit.setText(bean.getExclusiveActivityBean().getLimitDesc());

                exclusiveHolder.itemView.setOnClickListener(view -> onExclusiveItemClick(position, view));
            }
        }

        if (bean.getType() == 2) {
            if (holder instanceof CouponHolder) {
                CouponHolder couponHolder = (CouponHolder) holder;
                // Only the last row of the whole list shows the divider. With 5 items, only
                // position 4 shows it. Every other coupon row hides it, which also resets recycled
                // views.
                if (position == items.size() - 1) {
                    couponHolder.viewDivide.setVisibility(View.VISIBLE);
                } else {
                    couponHolder.viewDivide.setVisibility(View.GONE);
                }
                ProductDetailCouponInfoResponse.ProductDetailCouponInfoBean couponInfo = bean.getCouponInfoBean();
                couponHolder.tvType.setText(couponInfo.getCode());
                couponHolder.tvRule.setText(couponInfo.getReductionStr());
                couponHolder.tvExpire.setText(couponInfo.getDateFrom() + " - " + couponInfo.getDateTo());
                couponHolder.tvRange.setText(couponInfo.getPdDescription());
                // This setText fires the holder's text watcher, which updates
                // couponHolder.expanded. It must therefore run before the check below reads that
                // flag.
                couponHolder.tvDes.setText(couponInfo.getMinimumAmountStr());

                // Collapses to one line only when the watcher found overflowing text and the user
                // has not expanded this coupon. Otherwise the multi-line setting is restored.
                if (couponHolder.expanded && !couponInfo.isExpanded()) {
                    // 读取一行
                    couponHolder.tvDes.setSingleLine();
                } else {
                    // 重置
                    couponHolder.tvDes.setSingleLine(false);
                }
                // Posting runs the overflow check later on the UI thread instead of inside this
                // bind, after the line-limit change above. The arrow then shows only if the text
                // still overflows.
                couponHolder.tvDes.post(new Runnable() {
                    @Override
                    public void run() {
                        //Precondition: View has valid Layout
                        // or wait for a pass via
                        // ViewTreeObserver.OnGlobalLayoutListener
                        couponHolder.ivArrow.setVisibility(couponHolder.tvDes.isTextOverflowing() ? View.VISIBLE : View.GONE);
                    }
                });

                // Ellipsizing at the end makes a collapsed single line end with an ellipsis
                // instead of being cut off.
                couponHolder.tvDes.setEllipsize(TextUtils.TruncateAt.END);
                // The arrow's direction follows the bean's expanded flag, not the holder's. The
                // state lives in the data, so it survives recycling.
                if (couponInfo.isExpanded()) {
                    couponHolder.ivArrow.setImageResource(R.drawable.ic_coupon_arrow_up);
                } else {
                    couponHolder.ivArrow.setImageResource(R.drawable.ic_coupon_arrow_down);
                }
                // The lambda captures this couponInfo, so a tap flips that bean's flag before the
                // whole list rebinds.
                couponHolder.ivArrow.setOnClickListener(view -> toggleExpanded(couponInfo, view));
                couponHolder.tvShopNow.setOnClickListener(view -> onShopNowClick(position, view));
            }
        }

        if (bean.getType() == 3) {
            if (holder instanceof DesHolder) {
                DesHolder desHolder = (DesHolder) holder;
                desHolder.tvName.setText(bean.getDescription());
                // The description row's login text reports through the same onLoginClick callback
                // as the tag row's login area.
                desHolder.tvLogin.setOnClickListener(view -> onLoginClick(view));
            }
        }
    }

    private void onLoginClick(View view) {
        if (listener != null) {
            listener.onLoginClick();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always a layout id from getItemViewType, so each branch inflates exactly
        // that layout. Unknown ids fall back to the description row, like the default in
        // getItemViewType. Passing false for attachToRoot leaves attaching to RecyclerView.
        if (viewType == R.layout.item_product_coupon_dialog_tag) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_product_coupon_dialog_tag, parent, false);
            return new TagHolder(view);
        } else if (viewType == R.layout.item_product_coupon_dialog_exclusive) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_product_coupon_dialog_exclusive, parent, false);
            return new ExclusiveHolder(view);
        } else if (viewType == R.layout.item_product_coupon_dialog) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_product_coupon_dialog, parent, false);
            return new CouponHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_product_coupon_dialog_des, parent, false);
            return new DesHolder(view);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are non-null from
     * construction on.
     */
    class TagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.tv_limit)
        FontTextView tvLimit;

        @BindView(R.id.ll_activity)
        LinearLayout llActivity;

        @BindView(R.id.tv_tag_title)
        FontTextView tvTagTitle;

        @BindView(R.id.ll_login)
        LinearLayout llLogin;

        @BindView(R.id.tv_login)
        FontTextView tvLogin;

        @BindView(R.id.tv_valid_count)
        FontTextView tvValidCount;

        public TagHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ExclusiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.tv_limit)
        FontTextView tvLimit;

        public ExclusiveHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_rule)
        FontTextView tvRule;
        @BindView(R.id.coupon_type)
        FontTextView tvType;

        @BindView(R.id.coupon_description)
        FontTextView tvDes;
        @BindView(R.id.coupon_expire)
        FontTextView tvExpire;
        @BindView(R.id.coupon_range)
        FontTextView tvRange;

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.view_divide)
        View viewDivide;

        @BindView(R.id.tv_shop_now)
        FontTextView tvShopNow;

        /**
         * Despite the name, this records whether the description overflowed at its last text
         * change, not whether the user expanded the coupon. That choice lives in the coupon bean.
         */
        private boolean expanded;

        public CouponHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The watcher re-checks overflow whenever tvDes text changes, including the setText in
            // onBindViewHolder. It hides the arrow when nothing overflows.
            tvDes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    expanded = tvDes.isTextOverflowing();
                    ivArrow.setVisibility(expanded ? View.VISIBLE : View.GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }

    class DesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        FontTextView tvName;

        @BindView(R.id.tv_login)
        FontTextView tvLogin;

        public DesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Flips the flag on the bean itself, so the new state persists across rebinds.
     * notifyDataSetChanged then redraws every row, and each re-applies its line limit and arrow.
     */
    private void toggleExpanded(ProductDetailCouponInfoResponse.ProductDetailCouponInfoBean couponInfo, View view) {
        couponInfo.setExpanded(!couponInfo.isExpanded());
        notifyDataSetChanged();
    }

    /**
     * Forwards the bound position and does nothing when no listener is set. onShopNowClick below
     * works the same way.
     */
    private void onExclusiveItemClick(int position, View view) {
        if (listener != null) {
            listener.onExclusiveClick(position);
        }
    }

    private void onShopNowClick(int position, View view) {
        if (listener != null) {
            listener.onShopNowClick(position);
        }
    }

    /**
     * Callbacks for the host screen. Positions are adapter indices into items, and the login
     * callback carries none.
     */
    public interface OnItemClickListener {
        void onTagClick(int position);

        void onShopNowClick(int position);

        void onExclusiveClick(int position);

        void onLoginClick();
    }

}
