/*
 * Finishes a report file upload for AdditionVehicleActivity2 once a Qiniu access token arrives. It
 * configures QiNiuManager with the token and uploads the Uri under a key from
 * MmkvExt.PDFCurrentTime. On success it stores apiHost plus "/" plus the returned key as
 * userCartReportUrl, sets guaranteeSellCheckStatus to 1 and calls setUploadReport.
 */
package com.welbetor.usedcars.ui.activity

import android.net.Uri
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnQiNiuInfoListener
import com.welbetor.usedcars.model.AccessToken
import com.welbetor.usedcars.mmkv.MmkvExt
import com.welbetor.usedcars.qiniu.QiNiuManager

class AdditionVehicleActivity2UploadFileListener(
    /**
     * 文件
     */
    private val file: Uri,
    private val activity: AdditionVehicleActivity2
) :
    OnQiNiuInfoListener {

    override fun onAccessToken(model: AccessToken?) {
        QiNiuManager.getQiNiuManager().apply {
            // Throws if the token callback delivers null.
            qiNiu(model!!)
            upload(
                file,
                null,
                MmkvExt.PDFCurrentTime(),
                model.token
            ) { key, info, response ->
                activity.hideDialog()
                if (info != null && info.isOK) {
                    //上传成功，回调的key就是七牛返回的文件名称，拼接成完整的路径
                    activity.userCartReportUrl = model.apiHost + "/$key"
                    activity.guaranteeSellCheckStatus = 1
                    activity.setUploadReport()
                } else {
                    activity.toast(R.string.image_upload_failed_please_upload_again)
                }
            }
        }
    }

    /**
     * A failed token request ends like a failed upload: the loading dialog is hidden and the
     * failure toast is shown.
     */
    override fun onError(code: Int, msg: String) {
        activity.hideDialog()
        activity.toast(R.string.image_upload_failed_please_upload_again)
    }
}
