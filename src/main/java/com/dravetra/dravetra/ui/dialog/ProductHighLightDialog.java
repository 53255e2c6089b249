/*
 * Shows a product highlight popup with an explanation text, an image sized from a given aspect
 * ratio, and an optional button that opens a link. create stores the values in the arguments, and
 * initComponent copies them into fields before binding the views. Viewing, closing and clicking
 * the button each send a "highlights_icon_popup" tracking event with the skc code and jump URL.
 * Button taps are throttled and open the URL before dismissing, while sizing and image loading use
 * the context stored in onAttach.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.MaxHeightNestedScrollView;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ProductHighLightDialog extends BaseDialogFragment {
    /**
     * Captured in onAttach and used for sizing, image loading and opening the URL; it is null
     * before attach.
     */
    private Context context;
    private ImageView closeIcon;
    private MaxHeightNestedScrollView contentScroll;
    private ImageView backgroundImage;
    private FontTextView descText;
    private FontTextView submitText;
    private String explain;
    private String imageUrl;
    private String jumpUrl;
    private String skcCode;
    private int width;
    private int height;

    /**
     * width and height are the image's dimensions and matter only through their ratio; a width of
     * 0 leaves the layout's image height unchanged.
     */
    public static ProductHighLightDialog create(String explain, String image, String jumpUrl, String skcCode, int width, int height) {
        ProductHighLightDialog dialog = new ProductHighLightDialog();
        Bundle bundle = new Bundle();
        bundle.putString("explain", explain);
        bundle.putString("image", image);
        bundle.putString("jumpUrl", jumpUrl);
        bundle.putString("skcCode", skcCode);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        closeIcon = view.findViewById(R.id.iv_close);
        descText = view.findViewById(R.id.tv_desc);
        backgroundImage = view.findViewById(R.id.iv_bg);
        contentScroll = view.findViewById(R.id.nsv_content);
        submitText = view.findViewById(R.id.tv_submit);
        // Views are bound before this check, but without arguments no text, image or listener is
        // set and no view event is tracked.
        if (getArguments() == null) {
            return;
        }

        // The scroll area may grow to 80% of the screen height minus 140dp. For example, a 2000px
        // screen at density 3 gives (2000 - 420) * 0.8 = 1264px.
        int maxHeight = (int) ((DensityUtil.getScreenHeight(context) - DensityUtil.dip2px(context, 140.0F)) * 0.8);
        contentScroll.setMaxHeight(maxHeight);

        explain = getArguments().getString("explain", "");
        imageUrl = getArguments().getString("image", "");
        jumpUrl = getArguments().getString("jumpUrl", "");
        skcCode = getArguments().getString("skcCode", "");
        width = getArguments().getInt("width", 0);
        height = getArguments().getInt("height", 0);

        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) backgroundImage.getLayoutParams();
        // keep the image's aspect ratio only when a width is known
        if (width > 0) {
            // The multiplication comes before the integer division, so precision is kept. For
            // example, 279dp at density 3 is 837px, and an 800x600 image gives 837 * 600 / 800 =
            // 627px.
            contentLayoutParams.height = DensityUtil.dip2px(context, 279.0F) * height / width;
        }
        backgroundImage.setLayoutParams(contentLayoutParams);

        descText.setText(explain);
        ImageLoader.load(context, imageUrl, backgroundImage);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close event carries the same skc code and URL as the view and click events,
                // so only the "close" action tells them apart.
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("highlights_icon_popup")
                        .withEventCategory("product_detail_page")
                        .withEventAction("close")
                        .withEventParam("skccode", skcCode)
                        .withEventParam("jumpUrl", jumpUrl);
                DravetraAnalysisManager.getDravetraAnalysisFactory()
                        .track(trackEventBuilder);

                dismissAllowingStateLoss();
            }
        });

        // Without a jump URL the button is hidden, so only the close icon can end the dialog.
        submitText.setVisibility(TextUtils.isEmpty(jumpUrl) ? View.GONE : View.VISIBLE);
        // throttleFirst keeps only the first tap in each 500ms window, so a quick double tap opens
        // the URL and sends the click event once.
        RxView.clicks(submitText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        ARouterWithActionUtil.openUrl(context, jumpUrl);

                        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                                .withEventName("highlights_icon_popup")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventParam("skccode", skcCode)
                                .withEventParam("jumpUrl", jumpUrl);
                        DravetraAnalysisManager.getDravetraAnalysisFactory()
                                .track(trackEventBuilder);

                        dismissAllowingStateLoss();
                    }
                });

        // The "view" event is sent each time the view is built, right after the listeners are
        // attached.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("highlights_icon_popup")
                .withEventCategory("product_detail_page")
                .withEventAction("view")
                .withEventParam("skccode", skcCode)
                .withEventParam("jumpUrl", jumpUrl);
        DravetraAnalysisManager.getDravetraAnalysisFactory()
                .track(trackEventBuilder);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null && dialog.getWindow() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The width is the default display's width in pixels and the height fills the
                // parent, the same as the other dialogs in this package.
                dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);

            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_high_light;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }
}
