/*
 * Drives the video-publish screen. It loads platform options and nearby addresses into
 * AutopublishVideoModel, fetches upload credentials, then uploads and publishes. Each result is
 * stored in the model and announced with notifyData and a tag named after the request. Publishing
 * must start with reqOssToken, which opens the wait dialog and supplies the token that
 * reqReleaseVideo needs. That dialog stays open through the uploads and closes when the create
 * request succeeds or when a Reply-based request fails.
 */
package com.nn.nnvideo.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.bean.AddrPoiBean;
import com.nn.nnvideo.bean.OssTokenBean;
import com.nn.nnvideo.bean.ParCodeBean;
import com.nn.nnvideo.model.AutopublishVideoModel;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布视频：平台列表、周边地址、上传凭证，上传视频（和封面）后创建发布
 */
public class AutopublishVideoPresenter extends BaseLangPresenter<AutopublishVideoModel> {

    public AutopublishVideoPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        super(activity, cls);
    }

    /**
     * Nothing to prepare here, because every model field is filled by a request reply.
     */
    @Override
    public void initModel() {
    }

    /**
     * 只处理成功：失败时关掉等待框并提示
     */
    private abstract class Reply<T> implements LangHttpInterface<T> {
        /**
         * Empty and error both go to fail(), so any outcome other than success closes the wait
         * dialog and shows the same retry toast.
         */
        @Override
        public void empty() {
            fail();
        }

        @Override
        public void error() {
            fail();
        }

        @Override
        public void fail() {
            activity.dismissWaitDialog();
            ToastUtil.show(activity, "发布失败，请重试");
        }
    }

    //发布平台
    public void reqHotSearch(int type) {
        Map<String, Object> map = new HashMap<>();
        // Platform options come from the shared parameter-code endpoint, chosen by type;
        // LoginPresenter uses the same endpoint with type 8.
        map.put("type", type);
        BBCHttpUtil.getHttp(activity, ApiUtil.REQ_PAR_CODE, map, new TypeToken<List<ParCodeBean>>() {
        }.getType(), new LangHttpInterface<List<ParCodeBean>>() {
            @Override
            public void success(List<ParCodeBean> data) {
                model.setHotSearchList(data);
                model.notifyData("reqHotSearch");
            }

            // Failures are ignored: no tag fires and the model keeps its previous list, so the
            // screen goes on showing what it had.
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

    /**
     * 周边地址，lngLat 为 "经度,纬度"（可空）
     */
    public void reqSearchAddrList(String lngLat, String keyword) {
        Map<String, Object> map = new HashMap<>();
        // A null location still goes into the map as a key with a null value. This request uses
        // POST, unlike the platform list.
        map.put("location", lngLat);
        map.put("keyword", keyword);
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_SEARCH_ADDRLIST, map, new TypeToken<List<AddrPoiBean>>() {
        }.getType(), new LangHttpInterface<List<AddrPoiBean>>() {
            @Override
            public void success(List<AddrPoiBean> data) {
                model.setAddrPoiBeanList(data);
                model.notifyData("reqSearchAddrList");
            }

            // A failed search is also silent, leaving the previous address list in place.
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

    //上传凭证
    public void reqOssToken() {
        // This dialog is not closed by this method's success path. It stays up until reqCreate
        // succeeds or a Reply failure closes it, so it covers the whole publish flow.
        activity.showWaitDialog();
        // No body parameters are sent; the reply is parsed directly into OssTokenBean.
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_OSS_TOKEN, null, OssTokenBean.class, new Reply<OssTokenBean>() {
            @Override
            public void success(OssTokenBean data) {
                model.setOssTokenBean(data);
                model.notifyData("reqOssToken");
            }
        });
    }

    /**
     * 按凭证上传视频和封面（cover 可空），再创建发布：勾选的平台、提示词、描述、可见范围、地址
     */
    public void reqReleaseVideo(final OssTokenBean token, String videoPath, final File cover, final String describe, final int lookType,
                                final List<ParCodeBean> platforms, final List<String> tips, final String address) {
        // The token must not be null, and the same uploadUrl serves both files. The video uses
        // slot 0 and the cover slot 1, and the slot comes back as the callback's second argument.
        BBCHttpUtil.upImage(activity, new File(videoPath), token.getUploadUrl(), null, true, 0, (videoUrl, i) -> {
            // Without a cover, the create request goes out with an empty string for coverUrl
            // rather than null.
            if (cover == null) {
                reqCreate(videoUrl, "", describe, lookType, platforms, tips, address);
            } else {
                // The cover upload starts only after the video URL is known, so the two uploads
                // run one after the other and reqCreate receives both URLs.
                BBCHttpUtil.upImage(activity, cover, token.getUploadUrl(), null, true, 1, (coverUrl, j) ->
                        reqCreate(videoUrl, coverUrl, describe, lookType, platforms, tips, address));
            }
        });
    }

    private void reqCreate(String videoUrl, String coverUrl, String describe, int lookType, List<ParCodeBean> platforms,
                           List<String> tips, String address) {
        // Only platforms with the check flag set are sent. For example, three options whose values
        // are a, b and c, with the first and third checked, produce "a,c".
        List<String> checked = new ArrayList<>();
        for (ParCodeBean bean : platforms) {
            if (bean.isCheck()) {
                checked.add(bean.getValue());
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("videoUrl", videoUrl);
        map.put("coverUrl", coverUrl);
        map.put("description", describe);
        map.put("lookType", lookType);
        // String.join on an empty list gives "", so sending with nothing selected posts an empty
        // platform value.
        map.put("platform", String.join(",", checked));
        // tips must not be null; a null element inside it is written as the text "null".
        map.put("tips", String.join(",", tips));
        map.put("address", address);
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_RELEASE_VIDEO, map, String.class, new Reply<String>() {
            @Override
            public void success(String data) {
                // Closes the dialog opened in reqOssToken, then fires "reqReleaseVideo"; the reply
                // body itself is not used.
                activity.dismissWaitDialog();
                model.notifyData("reqReleaseVideo");
            }
        });
    }
}
