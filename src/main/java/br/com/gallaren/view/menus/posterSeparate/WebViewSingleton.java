package br.com.gallaren.view.menus.posterSeparate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The one WebView that shows the poster preview, kept across the poster screens so a page posted
 * while editing is ready when the preview tab opens. It tracks whether its last page finished
 * loading and tells the callback when it does.
 */
public class WebViewSingleton {

    private static WebViewSingleton instance;

    private final WebView webView;
    private boolean pageLoaded = false;
    private OnPageLoadedCallback onPageLoadedCallback;

    @SuppressLint("SetJavaScriptEnabled")
    private WebViewSingleton(Context context) {
        webView = new WebView(context.getApplicationContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageLoaded = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                if (onPageLoadedCallback != null) onPageLoadedCallback.onPageLoaded();
            }
        });
    }

    public static synchronized WebViewSingleton getInstance(Context context) {
        if (instance == null) instance = new WebViewSingleton(context);
        return instance;
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    public void setOnPageLoadedCallback(OnPageLoadedCallback onPageLoadedCallback) {
        this.onPageLoadedCallback = onPageLoadedCallback;
    }
}
