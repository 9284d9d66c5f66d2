/*
 * Sends GET, form POST and multipart upload requests through one lazily built OkHttpClient. Every
 * request gets the shared parameters and a sign from commonParams, plus a token header in send.
 * reply reads the response envelope and picks one outcome: success with parsed data, empty, error
 * after showing the server message, or fail on network, HTTP or parse problems. That outcome is
 * posted to the main thread and skipped if the activity is already destroyed.
 */
package com.nn.nnvideo.util.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VersionUtil;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nn.nnvideo.MyApp;
import com.nn.nnvideo.myinterface.UpVideoI;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：ApiUtil.HOST + path，公共参数和签名同 NetworkRequest，返回 {"result":"1","msg":"","data":...}；
 * 回调都在主线程。
 */
public class BBCHttpUtil {
    // 模型类继承 java.util.Observable，解析时跳过它的字段
    public static Gson gson = new GsonBuilder().addDeserializationExclusionStrategy(new ObservableExclusion())
            .addSerializationExclusionStrategy(new ObservableExclusion()).create();
    /**
     * Main-looper handler through which every outcome is posted.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built on first use by client() and then shared by all requests.
     */
    private static OkHttpClient client;

    public static <T> void getHttp(Activity activity, String path, Map<String, ?> params, Type type, LangHttpInterface<T> callback) {
        // The sign is computed over HOST + path, and the parameters then travel in the query
        // string.
        HttpUrl.Builder url = HttpUrl.parse(ApiUtil.HOST + path).newBuilder();
        for (Map.Entry<String, String> e : commonParams(ApiUtil.HOST + path, params).entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        send(activity, new Request.Builder().url(url.build()).get(), type, callback);
    }

    public static <T> void postHttp(Activity activity, String path, Map<String, ?> params, Type type, LangHttpInterface<T> callback) {
        // The same signed parameter set goes into a URL-encoded form body instead of the query.
        send(activity, new Request.Builder().url(ApiUtil.HOST + path).post(formBody(ApiUtil.HOST + path, params)), type, callback);
    }

    public static <T> void postCpsHttp(Activity activity, String path, HashMap<String, String> params, Type type, LangHttpInterface<T> callback) {
        postHttp(activity, path, params, type, callback);
    }

    public static void upImage(Activity activity, File file, String url, boolean isGX, String name, boolean isShow, final LangImageUpInterface callback) {
        // Only success is forwarded; empty, error and fail end silently in Reply's no-op methods.
        upload(activity, file, url, name, new Reply<String>() {
            @Override
            public void success(String data) {
                callback.success(data);
            }
        });
    }

    public static void upImage(Activity activity, File file, String url, String name, boolean isShow, final int index, final UpVideoI callback) {
        upload(activity, file, url, name, new Reply<String>() {
            @Override
            public void success(String data) {
                // Echoes the caller's index so results of parallel uploads can be matched to their
                // files.
                callback.success(data, index);
            }
        });
    }

    /**
     * Unlike the other requests, url is used as given, without HOST. The file goes in a part named
     * "file" under its own file name, followed by the signed parameters, and the data comes back
     * as a string.
     */
    private static void upload(Activity activity, File file, String url, String name, LangHttpInterface<String> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        HashMap<String, String> params = new HashMap<>();
        // name is sent, and signed, only when it is not null.
        if (name != null) {
            params.put("name", name);
        }
        for (Map.Entry<String, String> e : commonParams(url, params).entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        send(activity, new Request.Builder().url(url).post(body.build()), String.class, callback);
    }

    private static FormBody formBody(String url, Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : commonParams(url, params).entrySet()) {
            builder.add(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /**
     * 公共参数及签名；空值不传
     */
    private static HashMap<String, String> commonParams(String url, Map<String, ?> params) {
        HashMap<String, String> map = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) {
                    // Values are stringified with String.valueOf; a caller key such as "version"
                    // is then overwritten by the shared value below.
                    map.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        String version = String.valueOf(VersionUtil.getVersionCode(MyApp.getInstance()));
        map.put("version", version);
        map.put("clientType", "4");
        map.put("versionAndr", version);
        map.put("mobileModel", SystemUtil.getSystemModel());
        map.put("systemVersion", SystemUtil.getSystemVersion());
        map.put("imei", BBCUtil.getIMEI(MyApp.getInstance()));
        map.put("appType", "4");
        map.put("fromType", "1");
        // userId is added only for a logged-in user, read from MMKV under "USER_ID".
        if (BBCUtil.isLogin()) {
            map.put("userId", MMKVUtil.getString("USER_ID"));
        }
        // Computed last, over every entry already in the map plus the URL and key; anything put
        // after this line would travel unsigned.
        map.put("sign", BBCUtil.getMD5(BBCUtil.getMapStringAscii(url, map) + ApiUtil.SignKey));
        return map;
    }

    /**
     * synchronized so two threads arriving at the same time cannot build two clients.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            // Calls fail after 30 s without connect, read or write progress, and a failed
            // connection goes to onFailure instead of being retried silently.
            client = new OkHttpClient.Builder()
                    .addInterceptor(new LogInterceptor("url"))
                    .addInterceptor(new ProgressInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build();
            // Up to 8 requests to one host run at once; more wait in the dispatcher queue.
            client.dispatcher().setMaxRequestsPerHost(8);
        }
        return client;
    }

    private static <T> void send(final Activity activity, Request.Builder request, final Type type, final LangHttpInterface<T> callback) {
        // The token is read on each send, so a new login takes effect on the next request.
        request.addHeader("DOUTOKEN", MMKVUtil.getString(ApiUtil.MyToken));
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("0.0", call.request().url() + " " + e);
                post(activity, callback::fail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Runnable result;
                try {
                    // Any exception while reading or parsing, such as a body that is not a JSON
                    // object, also ends in fail.
                    result = reply(activity, response, type, callback);
                } catch (Exception e) {
                    LogUtil.e("0.0", call.request().url() + " " + e);
                    result = callback::fail;
                } finally {
                    // Closed in every case so the connection is released even when parsing throws.
                    response.close();
                }
                post(activity, result);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> Runnable reply(final Activity activity, Response response, Type type, final LangHttpInterface<T> callback) throws IOException {
        if (!response.isSuccessful()) {
            return callback::fail;
        }
        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
        // getAsString accepts both "1" and 1, so {"result":1} counts as success;
        // {"result":"0","msg":"x"} shows x and calls error().
        if (!json.has("result") || !"1".equals(json.get("result").getAsString())) {
            // 服务器的提示语（如"验证码错误"）直接提示给用户
            final String msg = json.has("msg") ? json.get("msg").getAsString() : "";
            return () -> {
                if (activity != null && !msg.isEmpty()) {
                    ToastUtil.show(activity, msg);
                }
                callback.error();
            };
        }
        JsonElement data = json.get("data");
        final T value;
        if (type == String.class) {
            // For String results, null data gives "", a primitive gives its plain text ("abc"
            // without quotes), and an object or array gives its JSON text.
            value = (T) (data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString());
        } else if (data == null || data.isJsonNull()) {
            // Other types treat missing or null data as empty rather than success.
            return callback::empty;
        } else {
            // The Gson above skips fields declared by Observable, so models extending it fill only
            // their own fields.
            value = gson.fromJson(data, type);
        }
        return () -> callback.success(value);
    }

    private static void post(final Activity activity, final Runnable runnable) {
        handler.post(() -> {
            // Outcomes for a destroyed activity are dropped, callback included; a null activity
            // still runs the callback.
            if (activity == null || !activity.isDestroyed()) {
                // 请求结束，关掉页面的加载框
                if (activity instanceof BaseLangActivity) {
                    ((BaseLangActivity) activity).dismissWaitDialog();
                }
                runnable.run();
            }
        });
    }

    /**
     * 只处理成功的回复（上传接口没有失败的回调）
     */
    public abstract static class Reply<T> implements LangHttpInterface<T> {
        @Override
        public void empty() {
        }

        @Override
        public void error() {
        }

        @Override
        public void fail() {
        }
    }

    /**
     * Used for both parsing and writing; shouldSkipClass returns false, so no whole class is
     * excluded.
     */
    private static class ObservableExclusion implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass() == Observable.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }
}
