package com.welbetor.usedcars.countdown

import android.os.CountDownTimer
import android.widget.TextView

/**
 * SMS-code countdown on a TextView: while it runs the view is disabled and shows the seconds
 * left; at the end it is enabled again.
 */
class NoteTimeCount(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    private var textView: TextView? = null

    fun setTextView(textView: TextView) {
        this.textView = textView
    }

    override fun onTick(millisUntilFinished: Long) {
        textView?.isEnabled = false
        textView?.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
    }

    override fun onFinish() {
        textView?.isEnabled = true
        textView?.text = "重新获取"
    }
}
