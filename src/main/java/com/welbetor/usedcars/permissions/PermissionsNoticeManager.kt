package com.welbetor.usedcars.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welbetor.usedcars.R

/**
 * Shows, at the top of the screen, why permissions are wanted while the system asks for them.
 * Callers dismiss it from the permission result.
 */
object PermissionsNoticeManager {

    private var noticeView: View? = null

    /**
     * Shows the notice when at least one of the permissions is not granted yet; nothing otherwise.
     */
    fun checkPermissions(activity: Activity, permissions: Array<String>) {
        dismissNotice()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return
        val decor = activity.window.decorView as ViewGroup
        val view = LayoutInflater.from(activity).inflate(R.layout.permissions_notice_top_layout, decor, false)
        view.findViewById<TextView>(R.id.tv_notice_title).text = "权限使用说明"
        view.findViewById<TextView>(R.id.tv_notice_content).text =
            missing.map { purpose(it) }.distinct().joinToString("\n")
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        decor.addView(view, params)
        noticeView = view
    }

    fun dismissNotice() {
        noticeView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        noticeView = null
    }

    private fun purpose(permission: String): String = when (permission) {
        Manifest.permission.CAMERA -> "相机权限：用于拍摄车辆、证件照片并上传"
        Manifest.permission.READ_MEDIA_AUDIO -> "媒体权限：用于读取手机中的媒体文件"
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE -> "存储权限：用于从相册选择图片或文件并上传"
        else -> "用于实现当前功能"
    }
}
