/*
 * Calls BBCHttpUtil's GET and POST helpers directly with a bare Activity and an Outcome recorder,
 * and checks which of the four LangHttpInterface callbacks the backend's reply leads to. Each test
 * starts requests, then settles once so replies are delivered before the assertions. Successful
 * replies must be parsed into the requested type, either a TypeToken list or a model class.
 */
package com.nn.nnvideo.util.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.Start;
import com.nn.nnvideo.bean.ParCodeBean;
import com.nn.nnvideo.model.MainModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/** BBCHttpUtil's reply mapping against the backend stand-in. */
public class BBCHttpUtilTest extends AppTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A plain activity is enough context for the HTTP helpers.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records which callback ran, and with what. */
    static class Outcome<T> implements LangHttpInterface<T> {
        /**
         * Starts empty, so an assertion fails when no callback ran.
         */
        String which = "";
        T data;

        public void success(T data) { which = "success"; this.data = data; }
        public void empty() { which = "empty"; }
        public void error() { which = "error"; }
        public void fail() { which = "fail"; }
    }

    @Test
    public void successParsesTheDataIntoTheGivenType() throws Exception {
        Outcome<List<ParCodeBean>> out = new Outcome<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 2);
        // A null-valued parameter is passed along, and the request must still succeed.
        params.put("ignored", null);
        Type type = new TypeToken<List<ParCodeBean>>() {}.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/base/getParCode", params, type, out);
        Start.settle();
        assertEquals("success", out.which);
        assertFalse(out.data.isEmpty());
        assertFalse(out.data.get(0).getValue().isEmpty());
    }

    @Test
    public void aModelIsAGsonTarget() throws Exception {
        // MainModel extends java.util.Observable, whose fields Gson must leave alone
        Outcome<MainModel> out = new Outcome<>();
        // null parameters are allowed for a POST.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/editing/isShowTheButton", null, MainModel.class, out);
        Start.settle();
        assertEquals("success", out.which);
        assertEquals("1", out.data.getEasyClipButton());
    }

    @Test
    public void noDataIsEmptyRefusalIsErrorUnreachableIsFail() throws Exception {
        Outcome<Object> empty = new Outcome<>(), error = new Outcome<>(), fail = new Outcome<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("randomCode", "NOSUCH");
        // An unknown random code gives a reply without data, reported through empty.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/getUserInfoByRandomCode", params, Object.class, empty);
        // Missing parameters make the server refuse, reported through error; an unknown path is
        // not reachable, reported through fail.
        BBCHttpUtil.getHttp(activity, "/yxrweb/userActiveCodeKey/douLsBind", new HashMap<String, Object>(), String.class, error);
        BBCHttpUtil.postHttp(activity, "/yxrweb/no/such/path", null, String.class, fail);
        // One settle delivers all three replies.
        Start.settle();
        assertEquals("empty", empty.which);
        assertEquals("error", error.which);
        assertEquals("fail", fail.which);
    }
}
