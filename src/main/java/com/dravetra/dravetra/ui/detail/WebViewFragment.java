/*
 * Inflates a layout holding a single WebView and renders the HTML string passed in the "webView"
 * argument, with a null base URL. The fragment must be created with arguments that contain that
 * key.
 */
package com.dravetra.dravetra.ui.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dravetra.dravetra.R;

public class WebViewFragment extends Fragment {

    private View rootView;
    private String content;
    private WebView fullWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_webview_detail, container, false);
        fullWebView = rootView.findViewById(R.id.fullWebView);
        content = getArguments().getString("webView");
        fullWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        return rootView;
    }
}
