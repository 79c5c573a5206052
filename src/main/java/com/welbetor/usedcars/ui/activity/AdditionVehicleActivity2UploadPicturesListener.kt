/*
 * Uploads the first picked image to Qiniu for AdditionVehicleActivity2 and routes the resulting
 * URL by type. Once the token arrives, it configures QiNiuManager and uploads the compressed or
 * original path under a key from MmkvExt.ImageCurrentTime. It then stores the URL in the activity
 * field matching type, triggers driving-license recognition for types 1 and 6, or treats type 7 as
 * the report upload. Every outcome hides the loading dialog, and failures show a toast.
 */
package com.welbetor.usedcars.ui.activity

import android.util.Log
import android.widget.ImageView
import com.luck.picture.lib.entity.LocalMedia
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnQiNiuInfoListener
import com.welbetor.usedcars.mmkv.MmkvExt
import com.welbetor.usedcars.model.AccessToken
import com.welbetor.usedcars.qiniu.QiNiuManager
import com.welbetor.usedcars.uitl.GlideUtil
import com.welbetor.usedcars.work.BaseTinfo

class AdditionVehicleActivity2UploadPicturesListener(
    /**
     * 结果
     */
    private val result: ArrayList<LocalMedia>,
    private val activity: AdditionVehicleActivity2,
    /**
     * 1 行驶证 正页 2 行驶证 副页 3 车辆外观  4里程 6 登记时间  7上传报告
     */
    private val type: Int,
    private val ivImage: ImageView?) : OnQiNiuInfoListener {

    override fun onAccessToken(model: AccessToken?) {
        QiNiuManager.getQiNiuManager().apply {
            qiNiu(model!!)
            // Only result[0] is used; the compressed path is preferred, and realPath is the
            // fallback when it is null or empty.
            var file = result[0].compressPath
            if (file.isNullOrEmpty()) {
                file = result[0].realPath
            }
            upload(
                file,
                MmkvExt.ImageCurrentTime(),
                model.token
            ) { key, info, response ->
                activity.hideDialog()
                if (info != null && info.isOK) {
                    //上传成功，回调的key就是七牛返回的图片名称
                    //将七牛返回的图片名称拼接成完整的图片路径
                    val imgUrl = model.apiHost + "/$key"
                    when (type) {
                        1 -> {
                            // The URL is stored first and then sent for front-side recognition.
                            activity.drivingLicenseImgUrl1 = imgUrl
                            activity.mCarDealerTinfo.getDrivingLicense(
                                activity.drivingLicenseImgUrl1,
                                BaseTinfo.FRONT
                            )
                        }
                        2 -> activity.drivingLicenseImgUrl2 = imgUrl
                        3 -> activity.imgUrl = imgUrl
                        4 -> activity.mileageImgUrl = imgUrl
                        // Type 6 sends the URL for recognition with an extra argument of 1 but
                        // keeps no field.
                        6 -> {
                            activity.mCarDealerTinfo.getDrivingLicense(
                                imgUrl,
                                BaseTinfo.FRONT, 1
                            )
                        }
                        // Same outcome as the file listener: the report URL is set, check status
                        // becomes 1, and setUploadReport is called.
                        7 -> {
                            activity.userCartReportUrl = imgUrl
                            activity.guaranteeSellCheckStatus = 1
                            activity.setUploadReport()
                        }
                    }
                    // The preview loads from the local path, not the uploaded URL; types that have
                    // no when branch also get it.
                    if (type != 7 && type != 6) {
                        GlideUtil.load(activity.getContext(), file, ivImage)
                    }
                } else {
                    Log.e("111111111", "失败：${info?.error}:::${info?.response}")
                    activity.toast(R.string.image_upload_failed_please_upload_again)
                }
            }
        }
    }

    override fun onError(code: Int, msg: String) {
        activity.hideDialog()
        activity.toast(R.string.image_upload_failed_please_upload_again)
        Log.e("111111111", "失败：$code:::$msg")
    }
}
