// Stand-in for xUtils 2 HttpRequest: only its HttpMethod enum is used.
package com.lidroid.xutils.http.client;

/**
 * Holds the request methods HttpUtils can send.
 */
public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
