/*
 * Loads the "h5Url" page in a WebView and mirrors each received page title into the title bar. The
 * back arrow walks back through page history before it closes the screen.
 */
package com.welbetor.usedcars.ui.activity

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welbetor.usedcars.R

/**
 * Shows the page of the "h5Url" extra; the title bar takes the page's title.
 */
class WebActivity : TitleActivity(R.layout.activity_web, 0) {
    private lateinit var mWebView: WebView

    override fun initData() {
        mWebView = findViewById(R.id.webView)
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening
        // another app.
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                this@WebActivity.setTitle(title ?: "")
            }
        }
        // A missing extra loads an empty url.
        mWebView.loadUrl(intent.getStringExtra("h5Url") ?: "")
    }

    override fun leftOnClick() {
        // Steps back through page history first, and closes the screen only on the first page.
        if (mWebView.canGoBack()) mWebView.goBack() else finish()
    }

    override fun onDestroy() {
        // Releases the WebView before the activity itself is torn down.
        mWebView.destroy()
        super.onDestroy()
    }
}
