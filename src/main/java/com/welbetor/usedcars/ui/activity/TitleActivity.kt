package com.welbetor.usedcars.ui.activity

import androidx.viewbinding.ViewBinding
import com.welbetor.usedcars.base.AppActivity

/**
 * A screen of one layout under the shared title bar (head_layout_top); the layout is its binding.
 */
abstract class TitleActivity(private val layoutId: Int, private val titleId: Int) : AppActivity<ViewBinding>() {
    override fun getViewBinding(): ViewBinding {
        val root = layoutInflater.inflate(layoutId, null)
        return ViewBinding { root }
    }

    override fun isTitleBar(): Boolean = true

    override fun setTitle(): Int = titleId

    override fun initData() {}

    override fun setListener() {}
}
