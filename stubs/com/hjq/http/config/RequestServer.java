// Stand-in for EasyHttp (com.hjq.http), not served: the host requests go to.
package com.hjq.http.config;

public class RequestServer {
    private final String host;

    public RequestServer(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
