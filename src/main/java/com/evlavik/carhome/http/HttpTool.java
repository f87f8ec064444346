/*
 * Sends JSON requests through one shared xUtils HttpUtils and turns the replies into calls on an
 * HttpCallBack. post merges the caller's request object with a lazily cached base object that
 * holds token, user ID, device number, platform and version. It then gzips and DES-encrypts the
 * JSON body and sends it. The reply is decrypted and ungzipped by parseData, parsed with fastjson
 * into the callback's type argument, and handed to the callback on the main thread. The cached
 * base object stays in a static field until clearRequestBaseObject resets it.
 */
package com.evlavik.carhome.http;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.tools.LogoutTool;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.apache.http.entity.StringEntity;

/**
 * 网络请求工具
 */

public class HttpTool {

    /**
     * Set to POST in the constructor and never changed, so every request from post goes out as
     * POST.
     */
    private HttpRequest.HttpMethod requestMethod;

    /**
     * Bound to the main looper, so callback methods and the 410 logout run on the UI thread
     * whatever thread the request callbacks arrive on.
     */
    private Handler handler;

    /**
     * Volatile so the double-checked locking in getInstance gives other threads a fully built
     * instance.
     */
    private static volatile HttpTool httpTool;

    /**
     * Static cache filled by buildRequestBaseObject on first use; the values it read from
     * SharedPreferences stay in effect until clearRequestBaseObject sets it back to null.
     */
    private static volatile RequestBaseObject requestBaseObject;

    private HttpTool() {
        requestMethod = HttpRequest.HttpMethod.POST;
        httpUtils = new HttpUtils(TIME_OUT);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static HttpTool getInstance() {
        // Checked once without the lock and again inside it, so two threads racing here create
        // only one HttpTool.
        if (httpTool == null) {
            synchronized (HttpTool.class) {
                if (httpTool == null) {
                    httpTool = new HttpTool();
                }
            }
        }
        return httpTool;
    }

    /**
     * 请求超时时间
     */
    private static final int TIME_OUT = 20000;
    /**
     * 网络请求工具
     */
    private HttpUtils httpUtils;

    /**
     * 发送请求
     *
     * @param requestObject 请求实体
     * @param url           地址
     * @param mCallBack     请求回调
     */
    public void post(RequestBaseObject requestObject, final String url, final HttpCallBack mCallBack) {
        Log.e("请求url：", url);
        // Identity fields are written into requestObject itself, so this call changes the caller's
        // object.
        final RequestParams params = buildRequestParams(requestObject);
        httpUtils.send(requestMethod, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String str = responseInfo.result;
                str = parseData(str);
                // The callback's class must directly implement HttpCallBack with a concrete type
                // argument as its first interface, as an anonymous new
                // HttpCallBack<SomeResponse>(){} does; otherwise these casts throw.
                Type typeClazz = ((Class) mCallBack.getClass()).getGenericInterfaces()[0];
                Type type = ((ParameterizedType) typeClazz).getActualTypeArguments()[0];
                // parseData returns an empty string when decrypting or decompressing fails, so
                // such replies go through onFailure with a 500 exception and end in onError with
                // the fixed 400 object.
                if (TextUtils.isEmpty(str)) {
                    Toast.makeText(CustomApplication.getCustomApplication(), "服务器内部错误！", Toast.LENGTH_LONG).show();
                    onFailure(new HttpException(500, "服务器内部错误！"), str);
                    return;
                }
                // The callback's type argument must extend ResponseBaseObject, or the cast below
                // throws.
                final Object object = JSON.parseObject(str, type);
                if (object != null) {
                    final ResponseBaseObject re = (ResponseBaseObject) object;
                    final boolean success = re.isSuccess();
                    final int statusCode = re.getStatusCode();
                    final String msg = re.getMessage();
                    final String finalStr = str;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.i("请求的返回******************" + url);
                            Logger.json(finalStr);
                            // Only a success flag with status 200 calls onSuccess; a success flag
                            // with any other status reaches neither callback method.
                            if (success) {
                                if (statusCode == 200) {
                                    mCallBack.onSuccess(re);
                                }
                            } else {
                                // Status 410 logs the user out and shows the server message
                                // without calling the callback.
                                if (statusCode == 410) {
                                    LogoutTool.logout();
                                    Toast.makeText(CustomApplication.getCustomApplication(), msg, Toast.LENGTH_LONG).show();
                                } else {
                                    Log.e("请求失败", msg);
                                    Toast.makeText(CustomApplication.getCustomApplication(), msg, Toast.LENGTH_LONG).show();
                                    mCallBack.onError(re);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure becomes this fixed reply with status 400, parsed into the
                // callback's own type, so onError receives the same kind of object as for a real
                // server error.
                String errorStr = "{\"statusCode\":\"400\",\"message\":\"与服务器断开连接啦！\",\"record\":{}}";
                Type typeClazz = ((Class) mCallBack.getClass()).getGenericInterfaces()[0];
                Type type = ((ParameterizedType) typeClazz).getActualTypeArguments()[0];
                final Object object = JSON.parseObject(errorStr, type);
                // With a null exception nothing is posted and the callback gets no call.
                if (e != null) {
                    final ResponseBaseObject re = (ResponseBaseObject) object;
                    final int statusCode = re.getStatusCode();
                    final String msg = re.getMessage();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mCallBack.onError(re);
                        }
                    });
                }
            }
        });
    }

    /**
     * 组装请求头
     *
     * @param requestObject 发送的请求体
     * @return 完整实体
     */
    private RequestParams buildRequestParams(RequestBaseObject requestObject) {
        // Token, user ID, device number, platform and version always come from the shared cached
        // object, overwriting whatever the caller set.
        RequestBaseObject requestBaseObject = buildRequestBaseObject();
        RequestBaseObject requestParams = requestObject;
        requestParams.setToken(requestBaseObject.getToken());
        requestParams.setUserId(requestBaseObject.getUserId());
        requestParams.setAppDeviceNumber(requestBaseObject.getAppDeviceNumber());
        requestParams.setPlatform(requestBaseObject.getPlatform());
        requestParams.setVersion(requestBaseObject.getVersion());
        RequestParams params = new RequestParams();
        params.addHeader("Content-Type", "application/json");
        // The Authorization header carries the same token that is copied into the body.
        params.addHeader("Authorization", requestBaseObject.getToken());
        String jsonParams = new Gson().toJson(requestParams);
        Logger.i("请求参数*********************************************************************");
        //压缩
        byte[] bs = CompressUtil.compressByGzip(jsonParams.getBytes());
        //加密
        try {
            // The JSON is gzipped before DES encryption with DesPK, and parseData undoes these
            // steps in reverse order; if this step throws, the params are returned with headers
            // but no body entity.
            byte[] bytes = EncryptUtil.encryptDES(bs, DesPK);
            params.setBodyEntity(new StringEntity(new String(bytes, "utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 压缩加密end
        return params;
    }

    /**
     * 对返回的数据进行解压解密
     *
     * @param str 返回原文
     * @return 数据
     */
    private String parseData(String str) {
        // Starts empty so any failure returns an empty string, which post treats as a server
        // error.
        String sendString = "";
        try {
            //解密并解压
            byte[] newstrsan = CompressUtil.uncompressByGzip(EncryptUtil.decryptDES(str.getBytes("UTF-8"),
                    DesPK), "UTF-8");
            sendString = new String(newstrsan, "UTF-8");
            //解压解密end

        } catch (Exception e) {

            e.printStackTrace();
        }
        return sendString;
    }

    private static final String DesPK = "YOUR_KEY";

    /**
     * 快速创建基础请求对象
     *
     * @return 基础请求对象
     */
    private RequestBaseObject buildRequestBaseObject() {
        // Built once per cache lifetime: later calls return the same object even if the stored
        // user ID or session key change, until clearRequestBaseObject is called.
        if (null == requestBaseObject) {
            SharedPreferences sharedPreferences = CustomApplication.getAppUserSharedPreferences();
            requestBaseObject = new RequestBaseObject();
            String userId = sharedPreferences.getString("USER_ID", "");
            // Missing preferences fall back to an empty user ID and a fixed default session key.
            String token = sharedPreferences.getString("SESSION_KEY", "YOUR_DEFAULT_SESSION_KEY");
            requestBaseObject.setToken(token);
            requestBaseObject.setUserId(userId);
            requestBaseObject.setAppDeviceNumber(SystemUtil.getIMEI());
            requestBaseObject.setPlatform("0");
            requestBaseObject.setVersion("1.5.2");
        }
        return requestBaseObject;
    }

    /**
     * 清除缓存的基础请求类
     */
    public static void clearRequestBaseObject() {
        // The next request rebuilds the object from SharedPreferences and so picks up a new user
        // ID or session key.
        requestBaseObject = null;
    }

    /**
     * 自定义回调
     *
     * @param <T> 解析类
     */
    public interface HttpCallBack<T> {
        /**
         * 请求成功
         *
         * @param response 返回源格式
         */
        void onSuccess(T response);

        /**
         * 请求失败
         *
         * @param response 返回源格式
         */
        void onError(T response);
    }
}
