/*
 * Holds what the vehicle-adding screens share: network helpers for Qiniu tokens and car-dealer
 * requests, plus the CartSaveModel that is filled and then submitted. uploadListPictures shows a
 * loading dialog and requests a token with UploadListPicturesListener. That listener uploads every
 * image, appends each returned URL to the model's cartImageList and the adapter, and hides the
 * dialog once all uploads succeed or any one fails. subMit sends the model through getSave.
 */
package com.welbetor.usedcars.ui.activity

import android.util.Log
import androidx.viewbinding.ViewBinding
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnQiNiuInfoListener
import com.welbetor.usedcars.adapter.AdditionVehicleAdapter
import com.welbetor.usedcars.base.AppActivity
import com.welbetor.usedcars.mmkv.MmkvExt
import com.welbetor.usedcars.model.AccessToken
import com.welbetor.usedcars.model.CartImageModel
import com.welbetor.usedcars.model.CartSaveModel
import com.welbetor.usedcars.qiniu.QiNiuManager
import com.welbetor.usedcars.work.CarDealerTinfo
import com.welbetor.usedcars.work.QiNiuTinfo

abstract class AdditionVehicleBaseActivity<VB : ViewBinding> : AppActivity<VB>() {
    /**
     * 七牛信息
     */
    protected var mQiNiuTinfo = QiNiuTinfo()

    /**
     * 车商网络信息
     */
    var mCarDealerTinfo = CarDealerTinfo()

    /**
     * 要提交的 数据
     */
    protected var mCartSaveModel = CartSaveModel()

    /**
     * 上传多图
     *
     * @param result  结果
     * @param imageAdapter 适配器
     */
    protected fun uploadListPictures(
        result: List<CartImageModel>,
        imageAdapter: AdditionVehicleAdapter?
    ) {
        // An empty list makes no request and shows the failure toast.
        if (result.size > 0) {
            // Created before any upload so the callbacks can append to it.
            if (mCartSaveModel.cartImageList == null) {
                mCartSaveModel.cartImageList = arrayListOf()
            }
            showDialog()
            mQiNiuTinfo.getAccessToken(
                2, UploadListPicturesListener(
                    result,
                    this,
                    imageAdapter
                )
            )
        } else {
            toast(R.string.image_upload_failed_please_upload_again)
        }
    }

    /**
     * 提交相关信息
     */
    open fun subMit() {
        // Open so subclasses can replace or extend submission; the base version sends the model as
        // currently filled.
        mCarDealerTinfo.getSave(mCartSaveModel)
    }

    /**
     * Nested rather than inner, so the activity is passed in and its mCartSaveModel is reached
     * through it.
     */
    class UploadListPicturesListener(
        /**
         * 结果
         */
        private val result: List<CartImageModel>,
        private val activity: AdditionVehicleBaseActivity<*>,
        /**
         * 适配器
         */
        private val imageAdapter: AdditionVehicleAdapter?
    ) : OnQiNiuInfoListener {
        override fun onAccessToken(model: AccessToken?) {
            QiNiuManager.getQiNiuManager().apply {
                qiNiu(model!!)
                // 记录已上传成功的图片，全部完成后关闭加载框
                val files: MutableList<CartImageModel> = arrayListOf()
                for ((index, file) in result.withIndex()) {
                    // Each image gets its own key, read before its upload starts.
                    val current = MmkvExt.ImageCurrentTime()
                    upload(
                        file.imgUrl,
                        current,
                        model.token
                    ) { key, info, response ->
                        if (info != null && info.isOK) {
                            //上传成功，回调的key就是七牛返回的图片名称
                            val image = CartImageModel()
                            image.imgUrl = model.apiHost + "/" + key
                            activity.mCartSaveModel.cartImageList.add(image)
                            imageAdapter?.addData(image)
                            files.add(image)
                            // With 3 images the dialog is hidden after the third success. On any
                            // failure it is hidden at once, while later successes still append
                            // their images.
                            if (files.size == result.size) {
                                //判断是否已经写完所有的图片上传工作
                                activity.hideDialog()
                            }
                        } else {
                            activity.hideDialog()
                            activity.toast(R.string.image_upload_failed_please_upload_again)
                        }
                        Log.e(
                            "qiniu_upload",
                            "resulut:index--> $index , isok--> " + info?.isOK + ", error--> " + info?.statusCode + " -- " + info?.error + ", file--> " + current
                        )
                    }
                }
            }
        }

        /**
         * On a token failure the dialog is hidden, the error is logged and the failure toast is
         * shown, and nothing is uploaded.
         */
        override fun onError(code: Int, msg: String) {
            activity.hideDialog()
            Log.e("qiniu_upload", "onError:code--> $code , msg--> $msg")
            activity.toast(R.string.image_upload_failed_please_upload_again)
        }

    }
}
