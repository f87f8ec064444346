// Stand-in for xUtils 2 HttpException: a failed request (I/O error or an HTTP status of 300 and up).
package com.lidroid.xutils.exception;

/**
 * Failure of an HttpUtils request; the message is the reply body or the I/O error.
 */
public class HttpException extends Exception {

    public HttpException(int statusCode, String message) {
        super("HTTP " + statusCode + ": " + message);
    }

    public HttpException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
