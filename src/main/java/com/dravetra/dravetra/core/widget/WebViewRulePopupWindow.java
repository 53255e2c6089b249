/*
 * Shows a bottom popup with a title bar, a close button and a WebView that displays either a
 * remote page or an HTML fragment passed in a Bundle. initContentView looks up the views and
 * caches the WebView settings. bindArguments reads the title, url and type, and it uses those
 * cached views, so it must be called after initContentView. configurePopup sets the height,
 * gravity, background and slide animations, and then shows the popup.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationApi;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class WebViewRulePopupWindow extends BottomPopupWindow {

    private Context context;
    private String title;
    private String url;
    private int type;
    private FontTextView titleView;
    private ImageView closeButton;
    private WebView webView;
    Bundle arguments;

    private String returnPolicyUrl = "https://api.example//help/return.html";

    private String shippingUrl = "https://api.example/help/shipping.html";
    WebSettings webSettings;
    public GravityMode horizontalGravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    public GravityMode verticalGravityMode = GravityMode.RELATIVE_TO_ANCHOR;

    public WebViewRulePopupWindow(Context context) {
        super(context, R.layout.popup_window_webview);
        this.context = context;
    }


    @Override
    public void initContentView(View view) {

        titleView = (FontTextView) view.findViewById(R.id.title);
        closeButton = (ImageView) view.findViewById(R.id.close_btn);
        webView = (WebView) view.findViewById(R.id.webView);

        closeButton.setOnClickListener(this::onCloseClicked);

        webSettings = webView.getSettings();
        // Overview mode zooms out so the page's full width fits the view, together with the wide
        // viewport enabled in bindArguments.
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void bindArguments(Bundle arguments) {
        this.arguments = arguments;
        // A missing key gives an empty title and url and type 0, so a Bundle with no keys takes
        // the loadUrl branch with an empty url.
        title = arguments.getString("title", "");
        url = arguments.getString("url", "");
        type = arguments.getInt("type", 0);
        titleView.setText(title);
        // type 2: the "url" argument holds HTML text to show directly
        if (type == 2) {

            // The fragment is wrapped in a div whose font comes from the app's assets; with a null
            // base URL, relative links inside the fragment have nothing to resolve against.
            webView.loadDataWithBaseURL(null, "<style> @font-face {     font-family: \"FontName\";     src: url('file:///android_asset/fonts/Satoshi-Regular.otf') format('truetype'); } div{  font-family: \"FontName\"; }</style><body><div>" + url + "</div></body>", "text/html", "utf-8", null);
        } else {

            // If initContentView has not cached the settings, nothing is configured or loaded for
            // a remote page.
            if (webSettings != null) {
                // 启用JavaScript
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setDisplayZoomControls(false);

                // LOAD_NO_CACHE makes each open fetch the page from the network rather than reuse
                // a cached copy.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setDomStorageEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                // 让web加载的网络资源中  如果包含了其他域名-> http的图片  但没有设置跨域支持  也可以正常去取
                webSettings.setBlockNetworkImage(false);
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //允许
                webView.loadUrl(url);
            }
        }

    }

    public void configurePopup(View view) {

        AnimationApi animationApi = AnimationHelper.asAnimation();
        ((AnimationHelper.AnimationBuilder) animationApi.withScale(ScaleConfig.CENTER)).toShow();
        AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();

        // Show and dismiss take the same arguments in reverse order, so dismissing replays the
        // entry slide backwards.
        Animation showAnimation = createTranslateAnimation(0f, 0f, 1.0f, 0f);
        Animation dismissAnimation = createTranslateAnimation(0f, 0f, 0f, 1.0f);

        // The product is truncated to an int. For example, a screen 2340 pixels tall gives 2106.
        setHeight((int) (0.9f * DensityUtil.getScreenHeight(context)));
        // The two public gravity fields are read only here, so a change to them must come before
        // configurePopup.
        setPopupGravityMode(horizontalGravityMode, verticalGravityMode);
        setBackground(new ColorDrawable(BasePopupWindow.DEFAULT_BACKGROUND_COLOR));
        setShowAnimation(showAnimation);
        setDismissAnimation(dismissAnimation);

        // The popup is shown last, after height, gravity, background and animations are set.
        showPopupWindow();
    }


}
