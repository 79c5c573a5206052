// Stand-in for EasyHttp (com.hjq.http), not served: keeps the HTTP configuration the app sets at start.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.RequestServer;

import okhttp3.OkHttpClient;

public final class EasyConfig {
    private static volatile EasyConfig instance;

    private final OkHttpClient client;
    private RequestServer server;
    private IRequestHandler handler;
    private boolean logEnabled;
    private int retryCount;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    /** The configuration made current by into(), or null before. */
    public static EasyConfig getInstance() {
        // Returns null before into(), whereas EasyHttp's getInstance() throws
        // IllegalStateException.
        return instance;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(RequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        if (count < 0) throw new IllegalArgumentException("retry count must be >= 0");
        this.retryCount = count;
        return this;
    }

    /** Makes this the current configuration; a server and a handler are required. */
    public void into() {
        // A null client is not checked here, whereas EasyHttp's into() rejects one with
        // IllegalArgumentException.
        if (server == null) throw new IllegalArgumentException("no server set");
        if (handler == null) throw new IllegalArgumentException("no handler set");
        instance = this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public RequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
