package com.welbetor.usedcars.work;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.welbetor.usedcars.http.ApiService;
import com.welbetor.usedcars.http.BaseResponse;
import com.welbetor.usedcars.mmkv.MmkvExt;
import com.welbetor.usedcars.uitl.AppConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the request classes: ApiService on AppConfig.hostUrl, each request carrying the stored
 * login token in the "token" header, and the one place that turns a reply into data or
 * onError(code, msg). Results are delivered on the main thread.
 */
public abstract class BaseTinfo {
    /** The front side of a licence, for the OCR requests. */
    public static final String FRONT = "front";
    /** Rows per page of every paged list. */
    protected static final int PAGE_SIZE = 30;

    private static ApiService sApiService;
    private static String sBaseUrl;

    /** The ApiService, built again when the host setting changed. */
    protected static synchronized ApiService api() {
        String base = AppConfig.INSTANCE.getHostUrl();
        if (!base.endsWith("/")) base += "/";
        if (sApiService == null || !base.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                String token = MmkvExt.getToken();
                if (!TextUtils.isEmpty(token)) request.header("token", token);
                return chain.proceed(request.build());
            }).build();
            Handler main = new Handler(Looper.getMainLooper());
            sApiService = new Retrofit.Builder().baseUrl(base).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build().create(ApiService.class);
            sBaseUrl = base;
        }
        return sApiService;
    }

    /** Receives a failed request's code (-1 when no reply arrived) and message (never null). */
    protected interface OnFail {
        void onError(int code, String msg);
    }

    /** Receives a successful reply's data and message. */
    protected interface OnData<T> {
        void onData(T data, String msg);
    }

    /**
     * Sends the call. A reply with code 200 goes to onData (with null data only when nullData
     * allows it); anything else is shown as a toast and goes to onFail.
     */
    protected static <T> void request(Call<BaseResponse<T>> call, boolean nullData, OnFail onFail, OnData<T> onData) {
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(Call<BaseResponse<T>> c, Response<BaseResponse<T>> response) {
                BaseResponse<T> body = response.body();
                if (!response.isSuccessful() || body == null) {
                    fail(onFail, response.code(), response.message());
                } else if (body.getCode() != BaseResponse.SUCCESS) {
                    fail(onFail, body.getCode(), body.getMsg());
                } else if (body.getData() == null && !nullData) {
                    fail(onFail, body.getCode(), "no data");
                } else {
                    onData.onData(body.getData(), body.getMsg() == null ? "" : body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<T>> c, Throwable t) {
                fail(onFail, -1, t.getMessage());
            }
        });
    }

    private static void fail(OnFail onFail, int code, String msg) {
        if (msg == null) msg = "";
        if (!msg.isEmpty()) ToastUtils.show(msg);
        onFail.onError(code, msg);
    }

    /** A request body of key / value pairs: params("id", id, "status", 1). */
    protected static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** A request body of String key / value pairs. */
    protected static Map<String, String> strings(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** A page request body: pageNum, pageSize and the given pairs. */
    protected static Map<String, Object> page(int page, Object... keyValues) {
        Map<String, Object> map = params(keyValues);
        map.put("pageNum", page);
        map.put("pageSize", PAGE_SIZE);
        return map;
    }

    /** A model as a request body, under its JSON field names (whole numbers stay whole). */
    protected static Map<String, Object> toMap(Object model) {
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        return gson.fromJson(gson.toJson(model), new TypeToken<Map<String, Object>>() {}.getType());
    }
}
