/*
 * Shows a bottom popup that lists checkout products in a vertical RecyclerView backed by a
 * CheckoutSelfProductV2Adapter, with a close icon that dismisses it. initContentView binds the
 * views and creates the adapter, so it must have run before updateProducts or refreshProducts push
 * data. showWithAnimation applies the height limit, gravity, dimmed background and slide
 * animations, then shows the popup.
 */
package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.BottomPopupWindow;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class ProductsBottomPopupWindow extends BottomPopupWindow {
    private Context context;
    private TextView titleView;
    private CheckoutSelfProductV2Adapter adapter;
    private RecyclerView productList;
    private ImageView closeView;
    /**
     * Both gravity modes are read only when showWithAnimation runs, so a caller can change these
     * public fields any time before that call.
     */
    public BasePopupWindow.GravityMode gravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    public BasePopupWindow.GravityMode alignGravity = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;

    public ProductsBottomPopupWindow(Context context) {
        super(context, R.layout.popup_products);
        this.context = context;
    }

    @Override
    public void initContentView(View contentView) {
        titleView = contentView.findViewById(R.id.product_window_title);
        closeView = contentView.findViewById(R.id.iv_close);
        productList = contentView.findViewById(R.id.rcv_products);
        adapter = new CheckoutSelfProductV2Adapter();
        productList.setLayoutManager(new LinearLayoutManager(context));
        productList.setAdapter(adapter);
        closeView.setOnClickListener(v -> onCloseClicked(v));
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Sets whether rows offer a checkbox, then replaces the adapter's whole data list.
     */
    public void updateProducts(boolean couldCheckbox, List products) {
        adapter.setCheckable(couldCheckbox);
        adapter.setNewData(products);
    }

    /**
     * Runs the same two steps as updateProducts.
     */
    public void refreshProducts(boolean couldCheckbox, List products) {
        adapter.setCheckable(couldCheckbox);
        adapter.setNewData(products);
    }

    public void showWithAnimation(View view) {
        ScaleConfig scaleConfig = ScaleConfig.BOTTOM_TO_TOP;
        AnimationHelper.asAnimation().withScale(scaleConfig).toShow();
        AnimationHelper.asAnimation().withScale(scaleConfig).toDismiss();

        // The first animation goes on y from 1 to 0 and the second from 0 to 1, with no x
        // movement. They are passed to setShowAnimation and setDismissAnimation respectively.
        Animation animation = createTranslateAnimation(0, 0, 1, 0);
        Animation anim = createTranslateAnimation(0, 0, 0, 1);
        // Caps the height at 90% of the screen height plus the status bar height. For example, a
        // 2000 px screen with a 60 px status bar gives 1800 + 60 = 1860 px.
        setMaxHeight((int) (DensityUtil.getScreenHeight(context) * 0.9F) + DensityUtil.getStatusBarHeight(context));
        setPopupGravityMode(gravityMode, alignGravity);
        setBackground(new ColorDrawable(BasePopupWindow.DEFAULT_BACKGROUND_COLOR));
        setShowAnimation(animation);
        setDismissAnimation(anim);
        showPopupWindow();
    }
}
