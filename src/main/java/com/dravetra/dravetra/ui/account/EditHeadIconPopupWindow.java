/*
 * Bottom popup for changing the profile picture: it previews the current avatar and offers camera,
 * album and close actions. initContentView looks up the views from the dialog_photo layout and
 * wires the handlers. Each button forwards to the registered OnBtnClickListener and then dismisses
 * the window. Dragging the title area moves the whole page vertically, and the window dismisses
 * when that layout reports finish. showWithAnimation sets the height, gravity, background and
 * slide animations before showing, and setHeader fills the preview once the views exist.
 */
package com.dravetra.dravetra.ui.account;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.BottomPopupWindow;
import com.dravetra.dravetra.core.widget.PWindowTitleScrollRelativeLayout;
import com.dravetra.dravetra.language.view.FontTextView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationApi;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class EditHeadIconPopupWindow extends BottomPopupWindow {

    OnBtnClickListener listener;

    private TextView titleView;

    private ImageView closeIcon;

    TextView cameraButton;

    TextView albumButton;

    FontTextView cancelText;

    LinearLayout dialogPage;

    ImageView headerImage;

    FontTextView headerText;

    /**
     * Passed as the first argument of setPopupGravityMode in showWithAnimation; because it is
     * public, callers can change it before showing.
     */
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;

    /**
     * Starts equal to gravityMode. Both are public and are passed together to setPopupGravityMode when the window
     * is shown.
     */
    public GravityMode defaultGravityMode = gravityMode;

    /**
     * Kept for image loading and screen measurements; it is the same context handed to the base
     * class.
     */
    private Context context;

    PWindowTitleScrollRelativeLayout titleScrollLayout;

    public EditHeadIconPopupWindow(Context context) {
        super(context, R.layout.dialog_photo);
        this.context = context;
    }

    /**
     * Must run after initContentView has looked up the views, because headerImage and headerText are null
     * before that. Precedence is: a non-empty url, then the first character of firstName, then the
     * default no-header drawable.
     */
    public void setHeader(String url,String firstName){

        if(!TextUtils.isEmpty(url)){
            headerImage.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.GONE);
            // The check is case-sensitive on the raw suffix: "a.gif" goes to loadGif, while
            // "a.GIF" or "a.gif?x=1" go to the plain loader.
            if(!TextUtils.isEmpty(url) && url.endsWith("gif")){
                ImageLoader.loadGif(context, url, headerImage);
            }else{
                ImageLoader.load(context, url, headerImage);
            }

        }else if(!TextUtils.isEmpty(firstName)){
            headerImage.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            // Shows just the first character, so a firstName of "Alex" renders "A".
            headerText.setText(firstName.substring(0,1));
        }else{
            // The default drawable replaces whatever an earlier call may have loaded into
            // headerImage.
            headerImage.setImageResource(R.drawable.mine_account_no_header);
            headerImage.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initContentView(View contentView) {
        titleView = (TextView) contentView.findViewById(R.id.tv_window_title);
        closeIcon = (ImageView) contentView.findViewById(R.id.iv_close);
        titleScrollLayout = (PWindowTitleScrollRelativeLayout) contentView.findViewById(R.id.rl_pw_title);

        cameraButton = (TextView) contentView.findViewById(R.id.dialog_camera);
        albumButton = (TextView) contentView.findViewById(R.id.dialog_album);
        cancelText = (FontTextView) contentView.findViewById(R.id.dialog_cancel);
        headerImage = (ImageView) contentView.findViewById(R.id.iv_header_review);
        dialogPage = (LinearLayout) contentView.findViewById(R.id.ll_dialog_page);
        headerText = (FontTextView) contentView.findViewById(R.id.tv_header_txt);

        // The layout reports a vertical offset while the title is dragged, and the page follows by
        // taking that value as its Y position.
        titleScrollLayout.setScrollChangeYListener(new PWindowTitleScrollRelativeLayout.OnScrollChangeYListener() {
            @Override
            public void onScrollY(float y) {
                dialogPage.setY(y);
            }
        });

        // Finishing the drag closes the popup without calling any listener method.
        titleScrollLayout.setOnFinishListener(new PWindowTitleScrollRelativeLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                EditHeadIconPopupWindow.this.dismiss();
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap is ignored entirely, including the dismiss() call.
                if (null != listener){
                    listener.onCameraClick();
                    EditHeadIconPopupWindow.this.dismiss();
                }
            }
        });

        // Same contract as the camera button: with no listener there is no callback and no
        // dismiss.
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener){
                    listener.onAlbumClick();
                    EditHeadIconPopupWindow.this.dismiss();
                }
            }
        });

        // The close icon also depends on the listener; without one it does not close the window.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener){
                    listener.onCloseClick();
                    EditHeadIconPopupWindow.this.dismiss();
                }
            }
        });
    }


    public void setOnBtnClickListener(OnBtnClickListener listener){
        this.listener = listener;
    }

    public void showWithAnimation(View v) {
        AnimationApi animationApi = AnimationHelper.asAnimation();
        ScaleConfig scaleConfig = ScaleConfig.CENTER;
        ((AnimationHelper.AnimationBuilder) animationApi.withScale(scaleConfig)).toShow();
        AnimationHelper.asAnimation().withScale(scaleConfig).toDismiss();

        // Both animations use createTranslateAnimation and differ only in the last two arguments.
        // Entry goes from 1f to 0f and exit from 0f to 1f, so they mirror each other.
        Animation animationIn = createTranslateAnimation(0f, 0f, 1f, 0f);
        Animation animationOut = createTranslateAnimation(0f, 0f, 0f, 1f);

        // Height is 90% of the screen plus the status bar, truncated to int after the multiply.
        // For example, a 2000 px screen with a 60 px status bar gives 1800 + 60 = 1860 px.
        setHeight((int) (DensityUtil.getScreenHeight(context) * 0.9f) + DensityUtil.getStatusBarHeight(context));
        setPopupGravityMode(gravityMode, defaultGravityMode);
        setBackground(new ColorDrawable(BasePopupWindow.DEFAULT_BACKGROUND_COLOR));
        setShowAnimation(animationIn);
        setDismissAnimation(animationOut);
        // Showing comes last so that height, gravity, background and animations are all in place
        // first.
        showPopupWindow();
    }

    /**
     * Callbacks for the three action buttons. After each one the window calls dismiss().
     */
    public interface OnBtnClickListener {
        void onCameraClick();
        void onAlbumClick();
        void onCloseClick();
    }
}
