/*
 * Shows a web page inside a centered dialog with a close button. show stores the url in the
 * arguments and shows the dialog. initView reads the url back and loads it once the views exist.
 */
package com.welbetor.usedcars.dialogfragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import com.welbetor.usedcars.R
import com.welbetor.usedcars.base.VbDialogFragment
import com.welbetor.usedcars.databinding.DialogH5Binding
import com.welbetor.usedcars.enums.SingleClick

/**
 * Centered dialog showing a web page in a WebView; links open inside it.
 */
class H5Dialog : VbDialogFragment<DialogH5Binding>() {
    companion object {
        const val TAG = "H5Dialog"
    }

    /**
     * The url goes into the arguments, so it survives fragment recreation.
     */
    fun show(url: String?, manager: FragmentManager) {
        val bundle = Bundle()
        bundle.putString("URL", url)
        arguments = bundle
        show(manager, TAG)
    }

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogH5Binding {
        return DialogH5Binding.inflate(inflater, container, false)
    }

    override val sideMarginDp = 24

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // JavaScript and DOM storage are turned on, so pages that rely on script or local storage
        // can run.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(arguments?.getString("URL") ?: "")
    }

    override fun initData() {
        setOnClickListener(R.id.iv_close)
    }

    @SingleClick
    override fun onClick(view: View) {
        // The close icon is the only view given this listener in initData.
        if (view.id == R.id.iv_close) dismiss()
    }
}
