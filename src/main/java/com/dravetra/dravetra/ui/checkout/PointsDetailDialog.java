/*
 * A dialog fragment that shows reward-points text. newInstance stores the enum's name and three
 * strings from a CartCalPointsTipsBean in the arguments Bundle. initComponent reads them back to
 * fill the points line and the alert line. The dialog closes from its close icon or from a tap
 * outside it.
 */
package com.dravetra.dravetra.ui.checkout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.language.view.FontTextView;

/**
 * Explains the reward points of a page: the points line (its ${points} filled in) and the alert
 * tips under it. Opened from the checkout's reward points row.
 */
public class PointsDetailDialog extends BaseDialogFragment {

    /** The page that opens the dialog. */
    public enum PointsDetailEnum {
        checkout
    }

    /**
     * A static holder, so callers write PointsDetailDialog.Companion.newInstance(...).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * type must not be null because its name() is stored. A null tipsBean leaves only "type"
         * in the Bundle, so both text lines come out empty through the "" defaults.
         */
        public PointsDetailDialog newInstance(PointsDetailEnum type, CartCalPointsTipsBean tipsBean) {
            PointsDetailDialog dialog = new PointsDetailDialog();
            Bundle bundle = new Bundle();
            bundle.putString("type", type.name());
            if (tipsBean != null) {
                bundle.putString("points", tipsBean.getPoints());
                bundle.putString("pointsTips", tipsBean.getPointsTips());
                bundle.putString("alertTips", tipsBean.getAlertTips());
            }
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_points_detail;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        ImageView ivClose = view.findViewById(R.id.iv_points_detail_close);
        FontTextView tvPoints = view.findViewById(R.id.tv_points_detail_points);
        FontTextView tvAlert = view.findViewById(R.id.tv_points_detail_alert);
        // The close listener is set before the arguments check, so the icon still dismisses the
        // dialog when there are no arguments.
        ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        if (getArguments() == null) {
            return;
        }
        String points = getArguments().getString("points", "");
        String pointsTips = getArguments().getString("pointsTips", "");
        // Example: pointsTips "Earn ${points} points" with points "120" shows "Earn 120 points".
        // Every occurrence of the placeholder is replaced. An empty pointsTips shows the bare
        // points value instead.
        tvPoints.setText(TextUtils.isEmpty(pointsTips) ? points : pointsTips.replace("${points}", points == null ? "" : points));
        tvAlert.setText(getArguments().getString("alertTips", ""));
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setStyle() {
        return 0;
    }
}
