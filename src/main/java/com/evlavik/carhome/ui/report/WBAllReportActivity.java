/*
 * Hosts a JavaScript-enabled WebView for one URL from the intent. The fixed title is replaced by
 * the page's own title once it arrives, and back walks the page history before leaving the screen.
 */
package com.evlavik.carhome.ui.report;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;

/**
 * 报表页：在 WebView 中打开 extra "WEBURL" 的网页，标题取网页标题。
 */
public class WBAllReportActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wb_all_report);
        initTitleView();
        topTitleView.setText("报表");
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                topTitleView.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("WEBURL"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first and closes the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
