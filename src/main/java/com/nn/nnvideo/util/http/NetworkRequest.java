/*
 * Sends signed, form-encoded POST requests with OkHttp and reports each outcome through
 * HttpCallback. POST builds a client with logging and progress interceptors, adds the stored token
 * as a header, and takes its body from getFormBody. getFormBody adds common device fields, plus
 * userId when logged in, and then an MD5 sign computed over the parameters followed by
 * ApiUtil.SignKey. The asynchronous JSON reply counts as success when its result field is "1".
 * Other result values report failure with the server msg, and network or parse errors report
 * failure with the exception text.
 */
package com.nn.nnvideo.util.http;

import android.util.Log;

import com.example.test.andlang.http.HttpCallback;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.VersionUtil;
import com.nn.nnvideo.MyApp;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.SystemUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class NetworkRequest {
    /**
     * The instance is created lazily on the first getInstance call. The private constructor leaves
     * getInstance as the only way to obtain one.
     */
    private static NetworkRequest instance;
    public static int FAILED = 1;
    private static int SUCCESS;

    /**
     * This single value is used for the connect, read and write timeouts alike.
     */
    private int timeoutSeconds = 30;

    public static NetworkRequest getInstance() {
        if (instance == null) {
            instance = new NetworkRequest();
        }
        return instance;
    }

    private NetworkRequest() {
    }

    public void POST(final String url, final HashMap<String, String> params, final HttpCallback callback) {
        // A new client is built on every POST call, so the interceptors, timeouts and dispatcher
        // limit apply per call.
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor("url"))
                .addInterceptor(new ProgressInterceptor())
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false) // okhttp 无网络重连策略
                .build();
        client.dispatcher().setMaxRequestsPerHost(8);

        Request request = new Request.Builder()
                .addHeader("DOUTOKEN", MMKVUtil.getString(ApiUtil.MyToken))
                .url(url)
                .post(getFormBody(url, params))
                .build();
        Log.d("0.0", "post请求的接口：" + url);
        Log.d("0.0", "post请求的报文：" + params);
        // enqueue runs the call asynchronously, so the callback runs on OkHttp's worker thread,
        // not the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("0.0",e.toString());
                // The failure shape is an empty body, a third argument of true and the exception
                // text as the message.
                callback.onResponse("", false, true, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String result = response.body().string();
                    Log.d("0.0", "url:" + url + "\n ----返回的报文：" + result);
                    // If the body is not JSON, this line throws, and the catch below reports
                    // failure.
                    final JSONObject resultObj = new JSONObject(result);
                    if (resultObj.has("result")) {
                        String resultCode = resultObj.optString("result");
                        // result 为 "1" 时成功，其余按失败回调，带上服务器的 msg
                        switch (resultCode) {
                            case "1":
                                    callback.onResponse(result, false, false, "");
                                break;
                            default:
                                callback.onResponse(result, false, true, resultObj.optString("msg"));
                                break;
                        }

                    }
                } catch (Exception e) {
                    LogUtil.e("0.0", "POST:" + e);
                    callback.onResponse("", false, true, e.toString());
                }
            }
        });
    }

    /**
     * The caller's map is modified in place, because the common fields and the sign are put into
     * it. A null map is replaced with a new empty one.
     */
    private FormBody getFormBody(String url, HashMap<String, String> params) {
        //公共参数及签名
        if (null == params) {
            params = new HashMap<>();
        }
        params.put("version", String.valueOf(VersionUtil.getVersionCode(MyApp.getInstance())));
        params.put("clientType", String.valueOf(4));
        params.put("versionAndr", String.valueOf(VersionUtil.getVersionCode(MyApp.getInstance())));
        params.put("mobileModel", SystemUtil.getSystemModel());
        params.put("systemVersion", SystemUtil.getSystemVersion());
        params.put("imei", BBCUtil.getIMEI(MyApp.getInstance()));
        params.put("appType", "4");
        params.put("fromType", "1");

        // userId is added only for a logged-in user, before the sign is computed, so it is covered
        // by the sign.
        if (BBCUtil.isLogin()) {
            params.put("userId", MMKVUtil.getString("USER_ID"));
        }
        // Every field must be put into the map before this step. Only then is it included in the
        // signed string, and sign is added after hashing.
        String Md5Str = BBCUtil.getMapStringAscii(url, params) + ApiUtil.SignKey;

        String sign = BBCUtil.getMD5(Md5Str);
        params.put("sign", sign);


        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            formBodyBuilder.add(key, params.get(key));
        }
        return formBodyBuilder.build();
    }
}
