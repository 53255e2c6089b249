package com.dravetra.dravetra.ui.pdp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.ScrollDismissTopLinearLayout;
import com.dravetra.dravetra.core.widget.ScrollDismissTopTextView;
import com.dravetra.dravetra.core.widget.TopPopupWindow;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationApi;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * Product summary popup with a share action. Dragging either the share button or the scrollable
 * layout moves the dialog with the drag, and f() is called when that drag finishes.
 */
public class SharePopupWindow extends TopPopupWindow {
    private Context context;
    ShowCallback callback;
    private ImageView productImage;
    private TextView productInfo;
    private TextView productPrice;
    private ScrollDismissTopTextView shareButton;
    private ScrollDismissTopLinearLayout scrollDismissLayout;
    private RelativeLayout dialogLayout;
    int touchSlop;
    public interface ShowCallback {
        void onVisibilityChanged(boolean visible);
        void onShare();
    }
    public BasePopupWindow.GravityMode enterGravity;
    public BasePopupWindow.GravityMode exitGravity;

    {
        enterGravity = exitGravity = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    }
    /**
     * Kept here rather than read from the base class. It is set true only at the end of
     * showWithAnimation, cleared in f(), and reported by o().
     */
    private boolean isShowing = false;

    /**
     * The share callback runs before f(), so a listener sees onShare first and
     * onVisibilityChanged(false) after it.
     */
    private void onShareButtonClick(View v) {
        if (callback!=null){
            callback.onShare();
        }
        f();
    }

    /**
     * Every closing path (share click, or a finished drag on either view) goes through this
     * override. The callback hears visible=false once per call, with no check for an earlier call.
     */
    @Override
    public void f() {
        super.f();
        isShowing = false;
        if (callback != null) {
            callback.onVisibilityChanged(false);
        }
    }

    @Override
    public boolean o() {
        return isShowing;
    }

    /**
     * The views are looked up from the content view passed in here, so bindProduct and the drag
     * listeners depend on this having run first. Both drag views feed the same dialog Y position.
     */
    @Override
    public void o0(View contentView) {
        productImage = contentView.findViewById(R.id.iv_product_img);
        productInfo = contentView.findViewById(R.id.tv_product_info);
        productPrice = contentView.findViewById(R.id.tv_product_price);
        shareButton = contentView.findViewById(R.id.tv_share_btn);
        scrollDismissLayout = contentView.findViewById(R.id.ll_can_scroll_dismiss);
        dialogLayout = contentView.findViewById(R.id.rl_share_dialog);

        shareButton.setOnClickListener(this::onShareButtonClick);
        shareButton.setScrollChangeYListener(new ScrollDismissTopTextView.OnScrollChangeYListener() {
            @Override
            public void onPositionChanged(float y) {
                dialogLayout.setY(y);
            }
        });
        shareButton.setOnFinishListener(new ScrollDismissTopTextView.OnFinishListener() {
            @Override
            public void onFinish() {
                f();
            }
        });
        scrollDismissLayout.setScrollChangeYListener(new ScrollDismissTopLinearLayout.OnScrollChangeYListener() {
            @Override
            public void onPositionChanged(float y) {
                dialogLayout.setY(y);
            }
        });
        scrollDismissLayout.setOnFinishListener(new ScrollDismissTopLinearLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                f();
            }
        });
    }

    /**
     * Does nothing when productDetail is null, and getMedias() must not be null. The placeholder
     * is set first, so a product with no type-1 media shows it instead of an earlier image. Only
     * the first type-1 media is loaded.
     */
    public void bindProduct(String price, ProductDetailBean.CommodityBean productDetail) {
        if (productDetail != null) {
            productImage.setImageResource(R.drawable.ic_launcher_background);
            productInfo.setText(productDetail.getTitle());
            productPrice.setText(price);

            for (int i = 0; i < productDetail.getMedias().size(); i++) {
                if (productDetail.getMedias().get(i).getType() == 1) {
                    ImageLoader.load(context,
                            productDetail.getMedias().get(i).getSrc(),
                            productImage);
                    break;
                }
            }
        }
    }

    public void showWithAnimation(View refView) {
        AnimationApi builder = AnimationHelper.a();
        final ScaleConfig btnConfig = ScaleConfig.x;
        ((AnimationHelper.AnimationBuilder) builder.c(btnConfig)).f();

        AnimationApi builder1 = AnimationHelper.a();
        final ScaleConfig dialogConfig = ScaleConfig.x;
        ((AnimationHelper.AnimationBuilder) builder1.c(dialogConfig)).d();

        // Define the enter animation for dialog popup
        float startDegree = 0.0f;
        // The enter and exit animations are built from the same call. They differ only in which of
        // the last two arguments is -1.
        float endDegree = 0.0f;
        float translationX = -1.0f;
        float translationY = 0.0f;
        Animation enterAnimation = n0(startDegree, endDegree, translationX, translationY);

        startDegree = 0.0f;
        endDegree = 0.0f;
        translationX = 0.0f;
        translationY = -1.0f;
        Animation exitAnimation = n0(startDegree, endDegree, translationX, translationY);

        // enterGravity and exitGravity are public and start as RELATIVE_TO_ANCHOR. Changes to them
        // take effect on the next show.
        e0(enterGravity, exitGravity);

        R(new ColorDrawable(Color.TRANSPARENT));
        g0(enterAnimation);
        W(exitAnimation);

        i0();
        // The flag and the visible=true callback are set only after i0() returns.
        isShowing = true;
        if (callback != null) {
            callback.onVisibilityChanged(true);
        }
    }

    public SharePopupWindow(Context context, ShowCallback callback) {
        super(context, R.layout.popup_share);
        this.context = context;
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
