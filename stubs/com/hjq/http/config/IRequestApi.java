// Stand-in for EasyHttp (com.hjq.http), not served: a request's API path.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
