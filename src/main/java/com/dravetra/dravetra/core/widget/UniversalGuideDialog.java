/*
 * Dialog fragment showing a guide layout that closes when the guide area, the close icon or the
 * continue text is tapped. Before dismissing it reports how it ended to an optional listener: 1
 * after the continue text, 0 otherwise. onAttach stores the context, and initComponent then uses
 * it to push a location layout down by a margin computed from screen and status-bar heights.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;

public class UniversalGuideDialog extends BaseDialogFragment implements View.OnClickListener {

    private LinearLayout guideLayout;
    private ImageView closeButton;
    private FontTextView continueText;
    private Context context;
    /**
     * Starts at 0 and is only ever set to 1, by the continue text; nothing resets it.
     */
    private int dismissResult = 0;

    public static interface DismissListener {
        public void onDismissListener(int from);
    }

    DismissListener dismissListener;

    /**
     * The listener is held on the instance, not in arguments, so a fragment recreated by the
     * system comes back without one.
     */
    public static UniversalGuideDialog newInstance(DismissListener listener) {
        UniversalGuideDialog dialog = new UniversalGuideDialog();
        dialog.setDismissListener(listener);
        return dialog;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    protected int setContentView() {
        return R.layout.universal_guide_dialog;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {


        guideLayout = (LinearLayout) view.findViewById(R.id.ll_guide_view);
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        continueText = (FontTextView) view.findViewById(R.id.tv_continue);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.location_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layout.getLayoutParams();
        // Top margin = 60 dp in pixels + 10% of the screen height − the status bar height. For
        // example, if dip2px gives 180 px, the screen is 2400 px and the status bar is 75 px: 180
        // + 240 − 75 = 345 px.
        layoutParams.setMargins(0,DensityUtil.dip2px(context,60)+ (int)(DensityUtil.getScreenHeight(context)*0.1) - DensityUtil.getStatusBarHeight(context),0,0);
        layout.setLayoutParams(layoutParams);


        guideLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        continueText.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // initComponent reads this field through DensityUtil, so it must be set before the view is
        // built.
        this.context = context;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // Taps outside the dialog do not close it, so only the three click targets end it.
        return false;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    public void onClick(View v) {
        // Compared by identity: only the continue text yields 1; the guide area and close icon
        // keep 0.
        if (v == continueText) {
            dismissResult = 1;
        }
        // The listener is notified before dismiss, so it runs while the fragment is still showing.
        if (dismissListener != null)
        dismissListener.onDismissListener(dismissResult);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DialogFragment reads the style when it creates its dialog, so it is set here in
        // onCreate, before that happens.
        setStyle(STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
