package com.nn.nnvideo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nn.backend.Backend;
import com.nn.nnvideo.util.Constants;
import com.nn.nnvideo.util.http.ApiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the tests share: the backend stand-in on loopback with ApiUtil.HOST pointed at it, the permissions a
 * phone's user grants, a session, and screens opened the way Android opens the ones the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // the app's statics outlive a test while each test's clock starts anew: forget the last tap
        ButtonUtil.isFastDoubleClick(0);
        backend = Backend.start();
        ApiUtil.HOST = backend.url();
        MMKVUtil.putBoolean(Constants.IF_FIRST_BOOT, false);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopBackend() {
        // close the screens this test opened: their EventBus subscriptions and stack entries must not outlive it
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        ActivityUtil.getInstance().finishAllActivity();
        backend.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A session for a user the server knows, stored under the keys the app reads (as LoginPresenter stores it). */
    protected void login(String mobile) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String sms = backend.url() + ApiUtil.REQ_SMS_CODE, login = backend.url() + ApiUtil.REQ_CODE_LOGIN;
        client.newCall(new Request.Builder().url(sms).post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
        FormBody body = new FormBody.Builder().add("mobile", mobile).add("smscode", backend.store().smsCode(mobile))
                .add("loginType", "0").build();
        try (Response response = client.newCall(new Request.Builder().url(login).post(body).build()).execute()) {
            JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            MMKVUtil.putString(ApiUtil.MyToken, data.get("token").getAsString());
            MMKVUtil.putString(Constants.USER_ID, data.get("id").getAsString());
            MMKVUtil.putString(Constants.USER_PHONE, data.get("mobile").getAsString());
        }
    }

    /** Opens a screen and lets it load. */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) throws Exception {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        Start.settle();
        return screen.get();
    }

    /** Opens the screen the app started last (by class or by action), as Android would, and lets it load. */
    protected Activity next() throws Exception {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return launch(Start.screenFor(intent), intent);
    }
}
