// Stand-in for xUtils 2 ResponseInfo: the body of a successful reply.
package com.lidroid.xutils.http;

/**
 * Reply handed to RequestCallBack.onSuccess.
 */
public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
