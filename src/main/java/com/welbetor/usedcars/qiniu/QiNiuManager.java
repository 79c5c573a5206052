package com.welbetor.usedcars.qiniu;

import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.welbetor.usedcars.base.AppApplication;
import com.welbetor.usedcars.model.AccessToken;
import com.welbetor.usedcars.uitl.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads files with the Qiniu SDK to the upload host of AppConfig (plain http). Call qiNiu(token)
 * before the uploads; each upload answers through its handler on the main thread, with the key
 * the file was stored under.
 */
public class QiNiuManager {
    private static QiNiuManager sInstance;
    private UploadManager uploadManager;

    public static synchronized QiNiuManager getQiNiuManager() {
        if (sInstance == null) sInstance = new QiNiuManager();
        return sInstance;
    }

    /** Prepares the uploads for the token's replies, aimed at AppConfig.uploadHost. */
    public void qiNiu(AccessToken accessToken) {
        String host = AppConfig.INSTANCE.getUploadHost().replaceFirst("^https?://", "").replaceAll("/+$", "");
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps(false)
                .build();
        uploadManager = new UploadManager(config);
    }

    /** Uploads the file at path under key. */
    public void upload(String path, String key, String token, UpCompletionHandler handler) {
        uploadManager.put(path, key, token, handler, null);
    }

    /** Uploads the content behind uri (e.g. a picked PDF) under key. */
    public void upload(Uri uri, UploadOptions options, String key, String token, UpCompletionHandler handler) {
        byte[] data;
        try (InputStream in = AppApplication.Companion.getInstance().getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            data = out.toByteArray();
        } catch (IOException | SecurityException e) {
            handler.complete(key, ResponseInfo.fileError(e, null), null);
            return;
        }
        uploadManager.put(data, key, token, handler, options);
    }
}
