/*
 * Shares a web link card with title, description and thumbnail to whichever SHARE_MEDIA platform
 * the caller passes. Success, failure or cancellation is reported as a toast prefixed with the
 * platform name, and every toast is posted to the activity's UI thread.
 */
package com.welbetor.usedcars.uitl;

import android.text.TextUtils;
import android.util.Log;

import com.welbetor.usedcars.base.AppActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    /**
     * 分享网络文章
     */
    public static void shareWeb(final AppActivity context, String webUrl, String title, String description,
                                String image, int imageResId, SHARE_MEDIA share_media) {

        UMWeb umWeb = new UMWeb(webUrl);
        umWeb.setTitle(title);
        umWeb.setDescription(description);
        // An empty or null image URL falls back to the drawable imageResId, so callers must pass a
        // valid resource id whenever image may be empty.
        if (TextUtils.isEmpty(image)) {
            umWeb.setThumb(new UMImage(context, imageResId));
        } else {
            umWeb.setThumb(new UMImage(context, image));
        }

        new ShareAction(context)
                .setPlatform(share_media)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(final SHARE_MEDIA share_media) {
                        // Posting through runOnUiThread keeps the toast on the main thread
                        // whatever thread the SDK calls back on; share_media is final so the
                        // Runnable can read it.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The enum constant name picks out WEIXIN_FAVORITE, which gets the
                                // 收藏成功 message instead of the shared one.
                                if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                    context.toast(share_media + " 收藏成功");
                                } else {
                                    context.toast(share_media + " 分享成功");
                                }

                            }
                        });
                    }

                    @Override
                    public void onError(final SHARE_MEDIA share_media, final Throwable throwable) {
                        // A null throwable skips only the log line, not the failure toast.
                        if (throwable != null) {
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                context.toast(share_media + " 分享失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel(final SHARE_MEDIA share_media) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                context.toast(share_media + " 分享取消");
                            }
                        });
                    }

                }).share();

    }


}
