/*
 * Sends the settings screen's network requests and reports each outcome through a shared model by
 * notifying a string tag. Each public method builds a parameter map, passes it with an endpoint
 * path and a result type to a BBCHttpUtil helper, and its anonymous callback either stores the
 * parsed data on the model and notifies a tag equal to the method's name, or notifies "error" when
 * the response is empty, an error or a failure. Every failing request reports the same "error"
 * tag, so an observer cannot tell from the tag alone which request failed. The exceptions are
 * reqUpdateInfo, which stays silent on failure, and uploadImage, which has only a success path.
 * The user id and phone are read from MMKV storage at call time rather than passed in.
 */
package com.nn.nnvideo.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.bean.setting.CancelAccountBean;
import com.nn.nnvideo.bean.setting.DyDeviceStateBean;
import com.nn.nnvideo.bean.setting.LikeTagBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.bean.setting.VersionBean;
import com.nn.nnvideo.model.SettingModel;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type argument ties the inherited model field to SettingModel, so callbacks can call its
 * setters without casts.
 */
public class SettingPresenter extends BaseLangPresenter<SettingModel> {

    /**
     * Both arguments go straight to the base presenter; nothing else is set up here.
     */
    public SettingPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> extendsViewModelClass) {
        super(activity, extendsViewModelClass);
    }

    /**
     * Left empty; every callback below writes to the inherited model field, so that field has to
     * be non-null by the time a response arrives.
     */
    @Override
    public void initModel() {

    }

    /**
     * Asks whether this device is bound, identifying it only by the IMEI from BBCUtil, and sent as
     * a GET rather than a POST.
     */
    public void reqDeviceState() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("devNo",BBCUtil.getIMEI(activity));

        BBCHttpUtil.getHttp(activity, "/yxrweb/userActiveCodeKey/douIfBind", map, DyDeviceStateBean.class, new LangHttpInterface<DyDeviceStateBean>() {
            @Override
            public void success(DyDeviceStateBean data) {
                // The bean is stored before the tag is sent, so an observer reacting to
                // "reqDeviceState" already reads the new value from the model.
                model.setDyDeviceStateBean(data);
                model.notifyData("reqDeviceState");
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
     * Binds this device to a key: the ccKey argument is sent under the parameter name "cdKey" next
     * to the same IMEI-based "devNo" used by reqDeviceState.
     */
    public void reqDeviceActivity(String ccKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("devNo",BBCUtil.getIMEI(activity));
        map.put("cdKey",ccKey);

        BBCHttpUtil.getHttp(activity, "/yxrweb/userActiveCodeKey/douLsBind", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                // The returned string is discarded; only the tag tells the view that the bind went
                // through.
                model.notifyData("reqDeviceActivity");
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
     * The phone and id come from the "USER_PHONE" and "USER_ID" entries in MMKV, so this reflects
     * whatever was last stored there, not any value held by the presenter.
     */
    public void reqMineInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", MMKVUtil.getString("USER_PHONE"));
        map.put("id",MMKVUtil.getString("USER_ID"));
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/getDyUserInfo", map, UserInfoBean.class, new LangHttpInterface<UserInfoBean>() {
            @Override
            public void success(UserInfoBean data) {
                // Same store-then-notify order as the other success paths, so observers read the
                // fresh UserInfoBean.
                model.setUserInfoBean(data);
                model.notifyData("reqMineInfo");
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
     * Unlike the other requests this one uses a String-valued map and the postCpsHttp helper, and
     * it always sends the fixed "reqsource" value "99".
     */
    public void reqRegisterCode(String phone){
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("reqsource", "99");

        BBCHttpUtil.postCpsHttp(activity, "/yxrweb/user/sendSms", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqRegisterCode");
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
     * First step of a phone change: checks the SMS code against the current number. Nothing here
     * makes reqChangePhone2 wait for this to succeed; the caller has to sequence the two on the
     * "reqChangePhone1" tag.
     */
    public void reqChangePhone1(String phone,String sms) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smscode", sms);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/oldphoneverifica", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqChangePhone1");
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
     * Second step: sends the old number as "mobile", the new one as "mobile1" and the SMS code,
     * and reports "reqChangePhone2" on success.
     */
    public void reqChangePhone2(String phone,String newPhone,String sms) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("mobile1", newPhone);
        map.put("smscode", sms);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/modifyMoblie", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqChangePhone2");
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
     * Updates the profile for the stored user id; either field may be left out. For example
     * headPath "" and nickName "Ann" send only "id" and "nickName", so the server gets no
     * "headUrl" key at all instead of an empty one.
     */
    public void saveUserHeadImg(String headPath,String nickName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", MMKVUtil.getString("USER_ID"));
        if (!BaseLangUtil.isEmpty(headPath)){
            map.put("headUrl",headPath);
        }
        if (!BaseLangUtil.isEmpty(nickName)) {
            map.put("nickName",nickName);
        }

        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/moidyfyInfo", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("saveUserHeadImg");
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
     * Uploads through the activity passed in rather than the presenter's own, and on success keeps
     * the returned path on the model as the upload URL before notifying "uploadImage".
     */
    public void uploadImage(BaseLangActivity langActivity, File file, String code, boolean isGX, String name) {
        // Only a success callback is given, so a failed upload never notifies any tag and a view
        // waiting on "uploadImage" gets no signal.
        BBCHttpUtil.upImage(langActivity, file, code, isGX, name, true, new LangImageUpInterface() {
            @Override
            public void success(String path) {
                model.setUpImgUrl(path);
                model.notifyData("uploadImage");
            }
        });

    }

    /**
     * Fetches version information with an empty parameter map via GET.
     */
    public void reqUpdateInfo() {
        HashMap<String, Object> map = new HashMap<>();
        BBCHttpUtil.getHttp(activity, "/yxrweb/base/queryCoreSysVer", map, VersionBean.class, new LangHttpInterface<VersionBean>() {
            @Override
            public void success(VersionBean data) {
                model.setVersionBean(data);
                model.notifyData("reqUpdateInfo");
            }

            // The empty, error and fail callbacks do nothing, so unlike the other requests a
            // failed version check sends no "error" tag and the view simply hears nothing.
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    public void reqTagList() {
        HashMap<String, Object> map = new HashMap<>();
        // An anonymous TypeToken subclass keeps the full List<LikeTagBean> type at runtime; a
        // plain Class object cannot carry the element type because of erasure.
        Type type = new TypeToken<List<LikeTagBean>>(){}.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douDianGoods/getTopDyCatecory", map, type, new LangHttpInterface<List<LikeTagBean>>() {
            @Override
            public void success(List<LikeTagBean> data) {
                model.setLikeTagBeanList(data);
                model.notifyData("reqTagList");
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
     * Saves the chosen tag: the groudId argument goes out as "groupUserId" together with the
     * stored user id.
     */
    public void reqSaveTag(String groudId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", MMKVUtil.getString("USER_ID"));
        map.put("groupUserId", groudId);
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/detail/updateUserDeatailCate", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqSaveTag");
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
     * Fetches the account cancellation content and stores it on the model through setResult before
     * notifying.
     */
    public void reqDancellationContent() {
        HashMap<String, Object> map = new HashMap<>();
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/userCancelInit", map, CancelAccountBean.class, new LangHttpInterface<CancelAccountBean>() {
            @Override
            public void success(CancelAccountBean data) {
                model.setResult(data);
                model.notifyData("reqDancellationContent");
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
     * Sends the cancellation itself with an empty map; no user id is added here, unlike
     * reqMineInfo and reqSaveTag.
     */
    public void reqDancellation() {
        HashMap<String, Object> map = new HashMap<>();
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/userCancel", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqDancellation");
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

    public void reqIfAuthorize() {
        HashMap<String, Object> map = new HashMap<>();
        // The response is parsed into a fresh SettingModel object that only serves to carry the
        // two flags; it is separate from the presenter's model.
        BBCHttpUtil.postHttp(activity, "/yxrweb/pushVideo/ifAuthorize", map, SettingModel.class, new LangHttpInterface<SettingModel>() {
            @Override
            public void success(SettingModel data) {
                // Only the Douyin and Kuaishou authorization flags are copied across; any other
                // fields of the parsed object are ignored.
                model.setDouyin(data.isDouyin());
                model.setKuaishou(data.isKuaishou());
                model.notifyData("reqIfAuthorize");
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
     * Sends the platform name and authorization code as given, with no emptiness checks, and
     * reports "setIfAuthorize" on success.
     */
    public void setIfAuthorize(String platform,String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);
        map.put("code", code);
        BBCHttpUtil.postHttp(activity, "/yxrweb/pushVideo/authorize", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("setIfAuthorize");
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
     * The description and image URL are put in the map as they are, so a null image still goes in
     * under "attrUrl", unlike saveUserHeadImg, which leaves out empty fields.
     */
    public void reqFeedBack(String content,String image) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", content);
        map.put("attrUrl", image);
        BBCHttpUtil.postHttp(activity, "/yxrweb/base/insertFeedback", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqFeedBack");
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
}
