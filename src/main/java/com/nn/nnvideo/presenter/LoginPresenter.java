/*
 * Runs the login and registration requests for LoginModel: sending an SMS code, logging in or
 * registering, reading the invite-code rule and looking up an inviter. Every reply ends in a
 * model.notifyData call. Most failures collapse into a single "error" tag, while the inviter
 * lookup reports failure as a null inviter under its own tag. When a login returns a token, the
 * token, user id and phone are saved to MMKV before the listener is notified, so other pages can
 * read them immediately.
 */
package com.nn.nnvideo.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.bean.DiscountCodeBean;
import com.nn.nnvideo.bean.LoginBean;
import com.nn.nnvideo.bean.RandomCodeBean;
import com.nn.nnvideo.model.LoginModel;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.Constants;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 登录、注册：验证码、验证码/微信登录、邀请码注册
 */
public class LoginPresenter extends BaseLangPresenter<LoginModel> {

    public LoginPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> extendsViewModelClass) {
        super(activity, extendsViewModelClass);
    }

    /**
     * Lets a fragment host this presenter alongside its activity; the requests work the same way
     * in both cases.
     */
    public LoginPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> extendsViewModelClass) {
        super(fragment, activity, extendsViewModelClass);
    }

    @Override
    public void initModel() {

    }

    public void reqRegisterCode(String mobile) {
        // This request uses a String-valued map and goes through postCpsHttp instead of postHttp,
        // unlike the other requests here.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("reqsource", "99");
        BBCHttpUtil.postCpsHttp(activity, ApiUtil.REQ_SMS_CODE, map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqRegisterCode");
            }

            // Empty, error and fail all report "error", so the screen cannot tell these cases
            // apart.
            @Override
            public void empty() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }
        });
    }

    /**
     * 验证码登录(loginType 0)或微信登录(loginType 1)；新用户没有 token，去填邀请码/绑定手机号("reqCodeLoginYh")
     */
    public void reqCodeLogin(HashMap<String, Object> map) {
        // Shares login() with reqCode, so the contents of the map decide what the server does.
        login(map, "reqCodeLogin");
    }

    /**
     * 填写(或跳过)邀请码后注册并登录
     */
    public void reqCode(HashMap<String, Object> map) {
        // Goes through the same endpoint as reqCodeLogin; only the tag sent after a full login
        // differs.
        login(map, "reqCode");
    }

    /**
     * Both public login paths send the map unchanged to one endpoint and pass their own tag
     * through to the success step.
     */
    private void login(HashMap<String, Object> map, final String tag) {
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_CODE_LOGIN, map, LoginBean.class, new LangHttpInterface<LoginBean>() {
            @Override
            public void success(LoginBean data) {
                // Stored before the token check so that the no-token branch can still read the
                // returned user data.
                model.setLoginBean(data);
                // No token means a new user: "reqCodeLoginYh" is reported whatever the caller's
                // tag was, and nothing is saved. For example, a reqCode reply without a token also
                // leads there.
                if (BBCUtil.isEmpty(data.getToken())) {
                    model.notifyData("reqCodeLoginYh");
                    return;
                }
                //登录态：其他页面读这几个值
                MMKVUtil.putString(ApiUtil.MyToken, data.getToken());
                MMKVUtil.putString(Constants.USER_ID, data.getId());
                MMKVUtil.putString(Constants.USER_PHONE, data.getMobile());
                // Notifies only after the three values are saved, so a listener that reads them
                // from MMKV sees the new login.
                model.notifyData(tag);
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }
        });
    }

    /**
     * 新用户是否必须填邀请码：value 为 "0" 时必须填
     */
    public void reqParCode() {
        HashMap<String, Object> map = new HashMap<>();
        // Type 8 on the shared parameter-code endpoint returns the invite-code rule entries.
        map.put("type", 8);
        BBCHttpUtil.getHttp(activity, ApiUtil.REQ_PAR_CODE, map, new TypeToken<List<DiscountCodeBean>>() {
        }.getType(), new LangHttpInterface<List<DiscountCodeBean>>() {
            @Override
            public void success(List<DiscountCodeBean> data) {
                model.setDiscountCodeBean(data);
                model.notifyData("reqParCode");
            }

            @Override
            public void empty() {
                // Any failure reports "error", and the previous list stays in the model.
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }
        });
    }

    /**
     * 按邀请码查邀请人；查不到时 randomCodeBean 为 null，同样通知 "reqRandomCode"
     */
    public void reqRandomCode(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("randomCode", code);
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_RADOME_CODE, map, RandomCodeBean.class, new LangHttpInterface<RandomCodeBean>() {
            @Override
            public void success(RandomCodeBean data) {
                // All four outcomes go through setRandomCode, so "reqRandomCode" fires exactly
                // once per call. A null inviter means the lookup failed or found no one.
                setRandomCode(data);
            }

            @Override
            public void empty() {
                setRandomCode(null);
            }

            @Override
            public void error() {
                setRandomCode(null);
            }

            @Override
            public void fail() {
                setRandomCode(null);
            }
        });
    }

    /**
     * Stores the result first and then notifies, so the listener sees this lookup's result and not
     * an earlier one.
     */
    private void setRandomCode(RandomCodeBean bean) {
        model.setRandomCodeBean(bean);
        model.notifyData("reqRandomCode");
    }
}
