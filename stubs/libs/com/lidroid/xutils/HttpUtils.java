// Stand-in for xUtils 2 HttpUtils: sends one HTTP request with HttpURLConnection on a background
// thread and reports the reply to the callback on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP client: a reply with a status below 300 goes to onSuccess with its body as text (UTF-8),
 * any other status or an I/O failure goes to onFailure.
 */
public class HttpUtils {

    private final int timeout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param connTimeout connect and read timeout in milliseconds
     */
    public HttpUtils(int connTimeout) {
        this.timeout = connTimeout;
    }

    /**
     * Replies are never cached by this stand-in, so any size means "no cache".
     */
    public HttpUtils configHttpCacheSize(int httpCacheSize) {
        return this;
    }

    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        // Each request gets its own daemon thread and is tried only once, unlike xUtils 2, which
        // runs requests on a shared thread pool and retries failed ones; send returns nothing
        // here, while the library returns an HttpHandler that can cancel the request.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ResponseInfo<String> info = execute(method, url, params);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only onSuccess or onFailure is ever called; the library's onStart
                            // and onLoading callbacks are not made.
                            callBack.onSuccess(info);
                        }
                    });
                } catch (final HttpException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        }, "HttpUtils");
        thread.setDaemon(true);
        thread.start();
    }

    private ResponseInfo<String> execute(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws HttpException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method.name());
            if (params != null) {
                for (String[] header : params.getHeaders()) {
                    conn.setRequestProperty(header[0], header[1]);
                }
                HttpEntity entity = params.getBodyEntity();
                if (entity != null) {
                    conn.setDoOutput(true);
                    if (conn.getRequestProperty("Content-Type") == null && entity.getContentType() != null) {
                        conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                    }
                    OutputStream out = conn.getOutputStream();
                    entity.writeTo(out);
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            String body = in == null ? "" : read(in);
            if (code >= 300) {
                throw new HttpException(code, body.length() > 0 ? body : conn.getResponseMessage());
            }
            return new ResponseInfo<String>(body);
        } catch (IOException e) {
            throw new HttpException(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
