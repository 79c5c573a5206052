package com.welbetor.usedcars.uitl

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable text span running the given action; underlined only when asked.
 */
class SpannableClickSpan(
    private val underline: Boolean,
    private val action: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = underline
    }
}
