/*
 * Shares a mini program card to the WEIXIN platform through the Umeng share SDK. The ShareModel
 * supplies the path, title, description, thumbnail and GhId, and its version type picks which mini
 * program build is targeted. The share callbacks report the outcome as toasts on the activity's UI
 * thread.
 */
package com.welbetor.usedcars.uitl;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.AppActivity;
import com.welbetor.usedcars.model.ShareModel;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/**
 * 分享小程序
 */

public class ShareSmallProgramUtils {

    public  static void shareSmallProgram( final AppActivity context, ShareModel model) {
        // The GhPath is both the constructor argument and, further down, the path opened inside
        // the mini program.
        UMMin umMin = new UMMin(model.getGhPath());
        umMin.setTitle(model.getTitle());
        umMin.setDescription(model.getDesc());
        // With no image URL the launcher icon becomes the thumbnail; otherwise the remote image is
        // scaled and compressed as PNG.
        if (TextUtils.isEmpty(model.getImgUrl())){
            umMin.setThumb(new UMImage(context, R.mipmap.ic_launcher));
        }else {
            UMImage image = new UMImage(context, model.getImgUrl());
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.compressFormat = Bitmap.CompressFormat.PNG;
            umMin.setThumb(image);
        }

        umMin.setPath(model.getGhPath());
        //微信小程序的原始ID
        umMin.setUserName(model.getGhId());

        //切换分享的小程序版本
        if (model.getVersionType()==1){
            // Version type 1 selects the test build, 2 the preview build, and any other value the
            // release build; the choice goes through the static Config calls, not through umMin.
            Config.setMiniTest();
        }else if (model.getVersionType()==2){
            Config.setMiniPreView();
        }else {
            Config.setMini();
        }

        new ShareAction(context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Callbacks are not assumed to arrive on the main thread, so each toast is
                        // posted through runOnUiThread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                context.toast(" 分享成功");
                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, final Throwable throwable) {
                        if (throwable != null) {
                            // The error is logged only when a throwable is present; the failure
                            // toast is shown either way.
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                context.toast(" 分享失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                context.toast(" 分享取消");
                            }
                        });
                    }

                }).share();
    }

}
