/*
 * Client for a server-side key-value store that saves, looks up and deletes Base64-encoded string
 * values over HTTP POST, all through one shared xUtils HttpUtils instance. Every request body is
 * built the same way. buildRequestParams copies the user, token, device and version fields from
 * the user preferences, serializes the object to JSON, then gzips and DES-encrypts it. Every reply
 * goes through parseData, which reverses those steps. Each public method then checks the decoded
 * success flag and status code: 200 hands the text to handlerResult or handlerFindResult, and 400
 * logs the user out. Network failures and replies with success false reach the caller through
 * OnCloudStoreListener.onError.
 */
package com.evlavik.carhome.cloudStorage;

import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.http.CompressUtil;
import com.evlavik.carhome.http.EncryptUtil;
import com.evlavik.carhome.http.SystemUtil;
import com.evlavik.carhome.tools.LogoutTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.net.util.Base64;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class CloudStoreHttp {
    private static final String TAG = CloudStoreHttp.class.getSimpleName();
    /**
     * httputils
     */
    private HttpUtils httpUtils;
    /**
     * 请求方式
     */
    private HttpRequest.HttpMethod requestMethod = HttpRequest.HttpMethod.POST;
    /**
     * Static and shared by all requests; buildRequestBaseObject replaces it on every call, and
     * buildRequestParams works from the returned object, not from this field.
     */
    private static volatile RequestBaseObject requestBaseObject;

    /**
     * 网络连接,读取的超时时间,单位：毫秒
     */

    private static final int TIME_OUT = 20 * 1000;

    /**
     * Private, so the only instance is the one the Builder holder creates; the response cache size
     * is set to zero.
     */
    private CloudStoreHttp() {
        // The 20000 ms value from TIME_OUT is applied to this one HttpUtils, which every request
        // shares.
        httpUtils = new HttpUtils(TIME_OUT);
        httpUtils.configHttpCacheSize(0);
    }

    /**
     * Holder class: the JVM creates the single instance the first time newInstance touches this
     * class.
     */
    private static class Builder {
        private static CloudStoreHttp http = new CloudStoreHttp();
    }

    /**
     * Always returns the same instance, so every caller shares one HttpUtils and its settings.
     */
    public static CloudStoreHttp newInstance() {
        return Builder.http;
    }

    /**
     * 系统数据暂存
     *
     * @param saveType
     * @param saveValue
     * @param saveKey
     * @param listener
     */
    public void save(String saveType, String saveValue, String saveKey, final OnCloudStoreListener listener) {
        try {
            Log.d(TAG, saveValue);
            // The value is Base64-encoded from its default-charset bytes before it is sent; for
            // saveValue "hi" the stored value is "aGk=", which handlerFindResult decodes back when
            // the value is read.
            byte[] saveValueBytes = Base64.encodeBase64(saveValue.getBytes());
            CloudStroeRequestObject cloudStroeRequestObject = new CloudStroeRequestObject();
            CloudStoreParamObject cloudStoreParamObject = new CloudStoreParamObject();
            cloudStoreParamObject.setSaveType(saveType);
            cloudStoreParamObject.setSaveValue(new String(saveValueBytes));
            cloudStoreParamObject.setSaveKey(saveKey);
            cloudStroeRequestObject.setParam(cloudStoreParamObject);
            RequestParams requestParams = buildRequestParams(cloudStroeRequestObject);
            // Sent with the instance's requestMethod, which is POST; the callbacks run later,
            // outside this try block.
            httpUtils.send(requestMethod, URLConfig.SAVE, requestParams, new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException e, String s) {
                    listener.onError("系统暂存失败,网络连接错误");
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.d(TAG, responseInfo.result);
                    // The reply is decrypted and unzipped first; if any step throws, parseData
                    // returns an empty string instead of failing.
                    String str = parseData(responseInfo.result);
                    ResponseBaseObject e = JSON.parseObject(str, ResponseBaseObject.class);
                    if(e != null){

                    ResponseBaseObject re = e;

                    boolean success = re.isSuccess();
                    int statusCode = re.getStatusCode();
                    String msg = re.getMessage();
                    // With success true, status 200 forwards the text to handlerResult, which
                    // calls onSuccess; 400 forces a logout with no listener call; any other status
                    // is reported through onError with the server message.
                    if (success) {
                        if (statusCode == 200) {
                            handlerResult(str, listener);
                            Log.e("HTTP_NET", "请求的返回:----" + str);
                            Logger.i("请求的返回******************" + URLConfig.SAVE);
                            Logger.json(str);
                        }

                        if (statusCode == 400) {
                            LogoutTool.logout();
                        } else if (statusCode != 200) {
                            listener.onError(msg);
                        }
                    } else {
                        // With success false, the user sees a fixed network-error toast while the
                        // listener gets the server's message.
                        Log.e("请求失败", msg);
                            ToastView.show("系统暂存失败,网络连接错误");
                        listener.onError(msg);
                    }
                  } else {
                      // Reached when the decoded text does not parse to a response object.
                      listener.onError("系统参数错误");
                  }
                }
            });

        } catch (Exception e) {
            // Catches failures while the request is being built, such as a null saveValue throwing
            // at getBytes.
            listener.onError("系统错误");
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 根据类型和键获取缓存
     *
     * @param type
     * @param key
     * @param listener
     */
    public void findById(final String type, String key, final OnCloudStoreListener listener) {
        try {
            // Sends both type and key; a 200 reply goes to handlerFindResult, which decodes the
            // returned list of values.
            CloudStroeRequestObject cloudStroeRequestObject = new CloudStroeRequestObject();
            CloudStoreParamObject cloudStoreParamObject = new CloudStoreParamObject();
            cloudStoreParamObject.setType(type);
            cloudStoreParamObject.setKey(key);
            cloudStroeRequestObject.setParam(cloudStoreParamObject);
            RequestParams requestParams = buildRequestParams(cloudStroeRequestObject);
            // Uses the FIND endpoint, the same one findAll uses; the only difference is that a key
            // is set here.
            httpUtils.send(HttpRequest.HttpMethod.POST, URLConfig.FIND, requestParams, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String str = parseData(responseInfo.result);
                    ResponseBaseObject e = JSON.parseObject(str, ResponseBaseObject.class);
                    if(e != null){

                        ResponseBaseObject re = e;

                        boolean success = re.isSuccess();
                        int statusCode = re.getStatusCode();
                        String msg = re.getMessage();
                        if (success) {
                            if(statusCode == 200){
                                // The type is passed along only so it can be included in the log
                                // lines.
                                handlerFindResult(str, listener, type);
                                Log.e("HTTP_NET", "请求的返回:----" + str);
                                Logger.i("请求的返回******************" + URLConfig.FIND);
                                Logger.json(str);
                            }

                            if (statusCode == 400){
                                LogoutTool.logout();
                            }

                        }else{
                            Log.e("请求失败",msg);
                            ToastView.show("系统暂存失败,网络连接错误");
                            listener.onError(msg);
                        }
                    } else {
                        listener.onError("系统参数错误");
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    listener.onError("系统暂存失败,网络连接错误");
                }
            });

        } catch (Exception e) {
            // Failures while building the request are reported as a parameter error, not as the
            // generic error that save uses.
            listener.onError("系统参数错误");
            Logger.e("系统参数错误1:" + e.getMessage());
        }

    }

    /**
     * 根据类型获取缓存
     *
     * @param type
     * @param listener
     */
    public void findAll(final String type, final OnCloudStoreListener listener) {
        try {
            // Builds the same request as findById, with a type and no key.
            CloudStroeRequestObject cloudStroeRequestObject = new CloudStroeRequestObject();
            CloudStoreParamObject cloudStoreParamObject = new CloudStoreParamObject();
            cloudStoreParamObject.setType(type);
            cloudStroeRequestObject.setParam(cloudStoreParamObject);
            RequestParams requestParams = buildRequestParams(cloudStroeRequestObject);
            httpUtils.send(HttpRequest.HttpMethod.POST, URLConfig.FIND, requestParams, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String str = parseData(responseInfo.result);
                    ResponseBaseObject e = JSON.parseObject(str, ResponseBaseObject.class);
                    if(e != null){

                        ResponseBaseObject re = e;

                        boolean success = re.isSuccess();
                        int statusCode = re.getStatusCode();
                        String msg = re.getMessage();
                        if (success) {
                            if(statusCode == 200){
                                handlerFindResult(str, listener, type);
                                Log.e("HTTP_NET", "请求的返回:----" + str);
                                Logger.i("请求的返回******************" + URLConfig.FIND);
                                Logger.json(str);
                            }

                            if (statusCode== 400){
                                LogoutTool.logout();
                            }

                        }else{
                            Log.e("请求失败",msg);
                            ToastView.show("系统暂存失败,网络连接错误");
                            listener.onError(msg);
                        }
                    } else {
                        listener.onError("系统参数错误");
                    }


                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // Unlike findById, a network failure here also shows a toast before onError is
                    // called.
                    ToastView.show("系统暂存失败,网络连接错误");
                    listener.onError("系统暂存失败,网络连接错误");
                }
            });
        } catch (Exception e) {
            listener.onError("系统参数错误");
            Logger.e("系统参数错误2:" + e.getMessage());
        }
    }

    /**
     * 解析数据
     *
     * @param str
     * @return
     */
    private String parseData(String str) {
        // Starts empty, so a failure at any decoding step returns an empty string rather than
        // null.
        String sendString = "";
        try {

            // Reverses buildRequestParams: the reply text as UTF-8 bytes, then DES decryption with
            // the same key, then gzip decompression, then decoding the result as UTF-8.
            byte[] newstrsan = CompressUtil.uncompressByGzip(EncryptUtil.decryptDES(str.getBytes("UTF-8"), "YOUR_DES_KEY"), "UTF-8");

            sendString = new String(newstrsan, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendString;
    }

    /**
     * 删除缓存
     *
     * @param key
     * @param listener
     */
    public void delete(String key, final OnCloudStoreListener listener) {
        try {
            Log.d(TAG+"删除", key);
            // Sends only the delete key; a 200 reply goes through handlerResult, the same path
            // save uses.
            CloudStroeRequestObject cloudStroeRequestObject = new CloudStroeRequestObject();
            CloudStoreParamObject cloudStoreParamObject = new CloudStoreParamObject();
            cloudStoreParamObject.setDeleteKey(key);
            cloudStroeRequestObject.setParam(cloudStoreParamObject);
            RequestParams requestParams = buildRequestParams(cloudStroeRequestObject);
            httpUtils.send(requestMethod, URLConfig.DELETE, requestParams, new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException e, String s) {
                    ToastView.show("系统暂存失败,网络连接错误");
                    listener.onError("系统暂存失败,网络连接错误");
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.d(TAG, responseInfo.result);
                    String str = parseData(responseInfo.result);
                    ResponseBaseObject e = JSON.parseObject(str, ResponseBaseObject.class);
                    if(e != null){

                        ResponseBaseObject re = e;

                        boolean success = re.isSuccess();
                        int statusCode = re.getStatusCode();
                        String msg = re.getMessage();
                        if (success) {
                            if(statusCode == 200){
                                handlerResult(str, listener);
                                Log.e("HTTP_NET", "请求的返回:----" + str);
                                Logger.i("请求的返回******************" + URLConfig.DELETE);
                                Logger.json(str);
                            }

                            if (statusCode == 400){
                                LogoutTool.logout();
                            }

                        }else{
                            Log.e("请求失败",msg);
                            // Here the failure toast shows the server's message instead of the
                            // fixed network-error text.
                            ToastView.show(msg);
                            listener.onError(msg);
                        }
                    } else {
                        listener.onError("系统参数错误");
                    }


                }
            });

        } catch (Exception e) {
            listener.onError("系统错误");
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Parses the already decoded text again. The callers invoke it only after that same text
     * parsed with success true and status 200, so from them it always reaches onSuccess with the
     * message and null data.
     */
    private void handlerResult(String result, final OnCloudStoreListener listener) {
        try {
            ResponseBaseObject e = JSON.parseObject(result, ResponseBaseObject.class);
            if(e != null){

                ResponseBaseObject re = e;

                boolean success = re.isSuccess();
                int statusCode = re.getStatusCode();
                String msg = re.getMessage();
                if (success) {
                    if(statusCode == 200){
                        listener.onSuccess(msg, null);
                    }

                    if (statusCode == 400){
                        LogoutTool.logout();
                    }

                }else{
                    listener.onError(msg);
                }
            }

        } catch (Exception e) {
            listener.onError("系统参数错误");
            Logger.e("系统参数错误3:" + e.getMessage());
        }
    }

    private void handlerFindResult(String result, final OnCloudStoreListener listener, String type) {
        try {
            // Parsed with org.json, where statusCode, message and success are required keys; a
            // missing key throws into the catch, which reports a parameter error.
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("statusCode");
            String errorMsg = jsonObject.getString("message");
            boolean success = jsonObject.getBoolean("success");
            if (success && errorCode == 200) {
                // data must be an array of objects, and each element's value field is
                // Base64-decoded into a string using the default charset.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<String> list = null;
                // An empty array leaves list null, so callers get null and not an empty list; data
                // [{"value":"aGk="}] yields the list ["hi"].
                if (jsonArray.length() > 0) {
                    list = new LinkedList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {

                        String dataStr = jsonArray.getJSONObject(i).getString("value");
                        byte[] bytes = Base64.decodeBase64(dataStr.getBytes());
                        String value = new String(bytes);
                        Log.d(TAG + "type:" + type + ":返回数据:", value);
                        list.add(value);
                    }

                }

                listener.onSuccess(errorMsg, list);

            }else {

                // Reached when success is false or the status is not 200, passing the server
                // message on.
                listener.onError(errorMsg);
            }


        } catch (Exception e) {
            Logger.e("系统参数错误4:" + e.getMessage() + "type:" + type);
            listener.onError("系统参数错误");
        }
    }

    /**
     * 构造公共参数
     *
     * @return
     * @throws UnsupportedEncodingException
     */
    private RequestParams buildPublicParams() throws UnsupportedEncodingException {
        String token;
        // Reads the stored session token, or the default given here when none is stored.
        token = CustomApplication.getAppUserSharedPreferences().getString("SESSION_KEY", "YOUR_SESSION_KEY");

        // The token's Base64 form goes into a Basic Authorization header, unlike
        // buildRequestParams, which sends the raw token.
        byte[] tokenBytes = Base64.encodeBase64(token.getBytes());
        RequestParams params = new RequestParams();
        params.addHeader("Authorization", "Basic " + new String(tokenBytes));
        params.addHeader("appVersionCode", "1.5.2");
        return params;

    }

    /**
     * 构造请求参数
     *
     * @param baseObject
     * @return
     */
    private RequestParams buildRequestParams(RequestBaseObject baseObject) {

        // Copies the token, user id, device number, platform and version from a freshly built base
        // object onto the caller's object, so the object passed in is changed in place.
        RequestBaseObject requestBaseObject = buildRequestBaseObject();
        RequestBaseObject requestParams = baseObject;
        requestParams.setToken(requestBaseObject.getToken());
        requestParams.setUserId(requestBaseObject.getUserId());
        requestParams.setAppDeviceNumber(requestBaseObject.getAppDeviceNumber());
        requestParams.setPlatform(requestBaseObject.getPlatform());
        requestParams.setVersion(requestBaseObject.getVersion());
        RequestParams params = new RequestParams();
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Authorization", requestBaseObject.getToken());
        // Builds the body as JSON text, gzips its default-charset bytes and DES-encrypts the
        // result, then reads the encrypted bytes as UTF-8 text for the entity; parseData undoes
        // these steps on the reply.
        final String jsonParams = JSON.toJSONString(requestParams);
        byte[] bs = CompressUtil.compressByGzip(jsonParams.getBytes());
        try {
            byte[] bytes = EncryptUtil.encryptDES(bs, "YOUR_DES_KEY");
            StringEntity entity = new StringEntity(new String(bytes, "utf-8"));
            params.setBodyEntity(entity);

        } catch (Exception e1) {
            // If encryption or entity creation throws, the trace is printed and the params are
            // returned without a body.
            e1.printStackTrace();
        }

        return params;
    }

    /**
     * 构造requestbase
     *
     * @return
     */
    private RequestBaseObject buildRequestBaseObject() {
        // Reads the preferences on every call, so a changed login or token is used on the very
        // next request; a missing user id becomes an empty string.
        SharedPreferences sharedPreferences = CustomApplication.getAppUserSharedPreferences();
        requestBaseObject = new RequestBaseObject();
        String userId = sharedPreferences.getString("USER_ID", "");
        String token = sharedPreferences.getString("SESSION_KEY", "YOUR_SESSION_KEY");
        requestBaseObject.setToken(token);
        requestBaseObject.setUserId(userId);
        requestBaseObject.setAppDeviceNumber(SystemUtil.getIMEI());
        requestBaseObject.setPlatform("0");
        // The version matches the appVersionCode header set in buildPublicParams.
        requestBaseObject.setVersion("1.5.2");
        return requestBaseObject;
    }

    /**
     * onSuccess receives the server message and, for lookups, the decoded values or null; save and
     * delete always pass null data.
     */
    public interface OnCloudStoreListener {
        void onSuccess(String msg, List<String> data);

        void onError(String msg);
    }


}
