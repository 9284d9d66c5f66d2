/*
 * Presenter that issues goods, category, user, device, works, banner and share HTTP calls through
 * BBCHttpUtil and hands each reply to the shared GoodModel. Every request is asynchronous: a
 * method builds a parameter map and fires a GET or POST. Its LangHttpInterface callback stores the
 * parsed bean in the model, then calls model.notifyData with a key the view listens for, usually
 * the method name on success and "error" or "Error" on failure. The two paged queries,
 * queryGoodVideosByParam and reqPlatformVideo, share the pageIndex and haveMore fields, so they
 * move one paging cursor between them. Some methods send no notification at all for some failure
 * outcomes.
 */
package com.nn.nnvideo.presenter;

import android.util.ArrayMap;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.BasePage;
import com.nn.nnvideo.bean.ParCodeBean;
import com.nn.nnvideo.bean.PlatformVideoBean;
import com.nn.nnvideo.bean.ShareBean;
import com.nn.nnvideo.bean.good.BrandBean;
import com.nn.nnvideo.bean.good.BrandClassBean;
import com.nn.nnvideo.bean.good.GoodBean;
import com.nn.nnvideo.bean.good.PosterBean;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.bean.setting.DyDeviceStateBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.model.GoodModel;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodPresenter extends BaseLangPresenter<GoodModel> {

    /**
     * Page number the next paged request sends as pageNum; it starts at 1 and moves forward only
     * in a success callback, so a page whose request failed is asked for again next time.
     */
    public int pageIndex = 1;

    /**
     * Whether the server reported another page; a next-page request sets it to false while in
     * flight, and the success reply sets it from hasNextPage.
     */
    public boolean haveMore = true;

    /**
     * Builds the presenter for an activity-hosted screen; the view-model class is handed to the
     * base class.
     */
    public GoodPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModels) {
        super(activity, viewModels);
    }

    /**
     * Variant for a fragment, which still takes the activity because every HTTP call below is
     * issued with activity.
     */
    public GoodPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModels) {
        super(fragment, activity, viewModels);
    }

    @Override
    public void initModel() {

    }

    /**
     * 分页获取视频（首页视频，搜索视频）
     *
     * @param jsonObject 查询参数
     * @param next       是否加载下一页
     */
    public void queryGoodVideosByParam(Map<String, Object> jsonObject, boolean next) {
        // A fresh query (next false) rewinds to page 1; a next-page query clears haveMore until
        // the reply arrives and sets it again.
        if (!next) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        try {
            // The search text is URL-encoded in place in the caller's map, e.g. "a b" becomes
            // "a+b"; any exception here, including a name that is not a String, leaves the map as
            // it was.
            String name = (String) jsonObject.get("name");
            if (!BBCUtil.isEmpty(name)) {
                jsonObject.put("name", URLEncoder.encode(name, "utf-8"));
            }
        } catch (Exception ignored) {

        }
        // pageNum is also written into the caller's map, replacing any earlier value under that
        // key.
        jsonObject.put("pageNum", pageIndex);
        // Captured so the reply is judged by the page actually requested, since the field may have
        // moved by the time the callback runs.
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<HomeVideoBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/douDianGoods/queryGoodVideosByParam", jsonObject, type, new LangHttpInterface<BasePage<HomeVideoBean>>() {
            @Override
            public void success(BasePage<HomeVideoBean> responseBody) {
                // The list is created lazily so the clear and addAll below never run on null.
                if (model.getHomeVideoBeanList() == null) {
                    model.setHomeVideoBeanList(new ArrayList<HomeVideoBean>());
                }
                // Only a page-1 reply wipes the accumulated list and later pages append; e.g. page
                // 1 with 10 items then page 2 with 10 leaves 20 items and pageIndex at 3.
                if (thePageIndex == 1) {
                    model.getHomeVideoBeanList().clear();
                    pageIndex = 1;
                }
                // A null list in the page is treated as zero items, while hasNextPage still
                // decides haveMore.
                if (responseBody.getList() != null) {
                    model.getHomeVideoBeanList().addAll(responseBody.getList());
                }
                // haveMore comes only from the server's hasNextPage flag, whatever the number of
                // items returned.
                haveMore = responseBody.isHasNextPage();
                pageIndex++;
                model.notifyData("queryGoodVideosByParam");
            }

            @Override
            public void empty() {
                // An empty reply is reported with the same "error" key as a failure.
                model.notifyData("error");
            }

            @Override
            public void error() {
                // Failure reopens paging so the same pageIndex, which was not advanced, can be
                // retried by the next call.
                haveMore = true;
                model.notifyData("error");
            }

            @Override
            public void fail() {
                haveMore = true;
                model.notifyData("error");

            }
        });
    }

    /**
     * 请求商品详情
     *
     * @param goodId 商品id
     */
    public void reqGoodDetail(String goodId) {
        // The detail request sends the single goodsId parameter; on success the parsed GoodBean is
        // put on the model, and every failure outcome sends "Error" with a capital E.
        Map<String, Object> jsonObject = new ArrayMap<>();
        jsonObject.put("goodsId", goodId);
        BBCHttpUtil.getHttp(activity, "/yxrweb/douDianGoods/queryDyGoodsDetail", jsonObject, GoodBean.class, new LangHttpInterface<GoodBean>() {
            @Override
            public void success(GoodBean goodBean) {
                model.setGoodDetailBean(goodBean);
                model.notifyData("reqGoodDetail");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");

            }
        });
    }

    /**
     * 获取品类列表
     */
    public void findBrandTypeList() {
        Type type = new TypeToken<List<BrandBean>>() {
        }.getType();
        // The top-level category list is requested with no parameters, and the reply is handed to
        // the model unchanged.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douDianGoods/getTopDyCatecory", null, type, new LangHttpInterface<List<BrandBean>>() {
            @Override
            public void success(List<BrandBean> brandBeans) {
                model.setBrandTypeList(brandBeans);
                model.notifyData("findBrandTypeList");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");

            }
        });
    }

    /**
     * 获取子品类列表
     *
     * @param brandId 父级品类id
     */
    public void reqBrandALL(String brandId) {
        Map<String, Object> jsonObject = new HashMap<>();
        // Child categories are looked up by the parent's id under the parentId key.
        jsonObject.put("parentId", brandId);
        Type type = new TypeToken<List<BrandClassBean.BrandClassItemBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douDianGoods/getDyCatecory", jsonObject, type, new LangHttpInterface<List<BrandClassBean.BrandClassItemBean>>() {
            @Override
            public void success(List<BrandClassBean.BrandClassItemBean> brandClassItemBeans) {

                model.setBrandBeanList(brandClassItemBeans);
                model.notifyData("reqBrandALL");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");

            }
        });
    }

    /**
     * 查询登录用户信息
     */
    public void reqMineInfo() {
        HashMap<String, Object> jsonObject = new HashMap<>();
        // Phone and user id are read from MMKV storage under USER_PHONE and USER_ID, so the
        // request depends on those keys having been saved earlier.
        jsonObject.put("mobile", MMKVUtil.getString("USER_PHONE"));
        jsonObject.put("id", MMKVUtil.getString("USER_ID"));
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/getDyUserInfo", jsonObject, UserInfoBean.class, new LangHttpInterface<UserInfoBean>() {
            @Override
            public void success(UserInfoBean reponseBean) {
                model.setUserInfoBean(reponseBean);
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
     * 查询热门搜索词
     */
    public void reqHotSearch(int type) {
        Map<String, Object> jsonObject = new HashMap<>();
        // The caller's value is sent unchanged as the type parameter.
        jsonObject.put("type", type);
        Type listType = new TypeToken<List<ParCodeBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/base/getParCode", jsonObject, listType, new LangHttpInterface<List<ParCodeBean>>() {
            @Override
            public void success(List<ParCodeBean> data) {
                model.setHotSearchList(data);
                model.notifyData("reqHotSearch");
            }

            // Empty, error and fail are all ignored here, so the view receives no notification and
            // the model keeps any earlier hot-word list.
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
     * 获取当前设备绑定状态
     */
    public void reqDeviceState() {
        HashMap<String, Object> jsonObject = new HashMap<>();
        // The device is identified by the value BBCUtil.getIMEI returns for this activity, sent as
        // devNo.
        jsonObject.put("devNo", BBCUtil.getIMEI(activity));
        BBCHttpUtil.getHttp(activity, "/yxrweb/userActiveCodeKey/douIfBind", jsonObject, DyDeviceStateBean.class, new LangHttpInterface<DyDeviceStateBean>() {
            @Override
            public void success(DyDeviceStateBean dyDeviceStateBean) {
                model.setDyDeviceStateBean(dyDeviceStateBean);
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
     * 验证用户视频
     *
     * @param goodsId 商品id
     */
    public void reqVerifyVideo(String goodsId) {
        Map<String, Object> jsonObject = new ArrayMap<>();
        // goodsId is sent only when non-empty; otherwise the POST goes out with an empty map.
        if (!BBCUtil.isEmpty(goodsId)) {
            jsonObject.put("goodsId", goodsId);
        }
        BBCHttpUtil.postHttp(activity, "/yxrweb/douDianGoods/verifyUserVideos", jsonObject, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String str) {

                // The response string is not read; only the "reqVerifyVideo" key tells the view
                // the call succeeded.
                model.notifyData("reqVerifyVideo");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");

            }
        });
    }

    /**
     * 获取我的作品列表
     */
    public void reqPlatformVideo(String a_platform, boolean nextPage) {
        // Stops a next-page call while another is in flight, since haveMore is false until its
        // reply, and also once the server has said there are no further pages.
        if (!haveMore && nextPage) {
            return;
        }
        if (!nextPage) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> jsonObject = new ArrayMap<>();
        jsonObject.put("pageNum", pageIndex);
        final int thePageIndex = pageIndex;
        // platform is optional; an empty value leaves the key out of the request.
        if (!BBCUtil.isEmpty(a_platform)) {
            jsonObject.put("platform", a_platform);
        }
        Type type = new TypeToken<BasePage<PlatformVideoBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/pushVideo/myWorks", jsonObject, type, new LangHttpInterface<BasePage<PlatformVideoBean>>() {
            @Override
            public void success(BasePage<PlatformVideoBean> data) {
                if (model.getPlatformVideoBeans() == null) {
                    model.setPlatformVideoBeans(new ArrayList<PlatformVideoBean>());
                }
                // Uses the page that was requested rather than the field at reply time, so only a
                // first-page reply clears the list.
                if (thePageIndex == 1) {
                    model.getPlatformVideoBeans().clear();
                    pageIndex = 1;
                }
                if (data.getList() != null) {
                    model.getPlatformVideoBeans().addAll(data.getList());
                }
                // Same cursor arithmetic as queryGoodVideosByParam: the field moves one page ahead
                // after each successful reply.
                haveMore = data.isHasNextPage();
                pageIndex++;
                model.notifyData("reqPlatformVideo");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            // Failures report "Error" and leave pageIndex where it was, without advancing it.
            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");

            }
        });
    }

    /**
     * 删除我的作品
     */
    public void reqDeleteVideo(String a_id) {
        Map<String, Object> jsonObject = new ArrayMap<>();
        // id is sent only when non-empty; success reports "reqDeleteVideo" without changing the
        // model's works list.
        if (!BBCUtil.isEmpty(a_id)) {
            jsonObject.put("id", a_id);
        }
        BBCHttpUtil.postHttp(activity, "/yxrweb/pushVideo/deleteMyWorks", jsonObject, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqDeleteVideo");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");

            }
        });
    }

    /**
     * 请求首页的Banner列表
     */
    public void reqNewHomeBanner() {
        Map<String, Object> jsonObject = new HashMap<>();
        // Fixed type value sent to the theme list endpoint; the resulting ActivityBean list is
        // stored as the banner list.
        jsonObject.put("type", 29);
        Type listType = new TypeToken<List<ActivityBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goods/theme/findThemeListByType", jsonObject, listType, new LangHttpInterface<List<ActivityBean>>() {
            @Override
            public void success(List<ActivityBean> data) {
                model.setBannerList(data);
                model.notifyData("reqNewHomeBanner");
            }

            // Empty, error and fail are ignored, so a failed load leaves the earlier banner list
            // in place and sends no notification.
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
     * 分享界面
     *
     * @param shareId   分享id
     * @param shareType 分享界面类型
     */
    public void reqShareInfo(String shareId, String shareType) {
        Map<String, Object> jsonObject = new HashMap<>();
        // dataId is omitted when shareId is empty, while shareType is always put into the map.
        if (!BBCUtil.isEmpty(shareId)) {
            jsonObject.put("dataId", shareId);
        }
        jsonObject.put("type", shareType);
        BBCHttpUtil.getHttp(activity, "/yxrweb/core/share/detail", jsonObject, ShareBean.class, new LangHttpInterface<ShareBean>() {
            @Override
            public void success(ShareBean shareBean) {
                model.setShareBean(shareBean);
                // Success is reported under "webViewShareInfo" rather than the method name; of the
                // failure outcomes only error() notifies, while empty and fail stay silent.
                model.notifyData("webViewShareInfo");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * 获取分享广告图
     */
    public void reqShareAdvList() {
        HashMap<String, Object> jsonObject = new HashMap<>();
        // Fixed site value sent to the ad list endpoint; the PosterBean reply becomes the model's
        // poster bean.
        jsonObject.put("site", "07");
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/getAdvListApp", jsonObject, PosterBean.class, new LangHttpInterface<PosterBean>() {
            @Override
            public void success(PosterBean reponseBean) {
                model.setPosterBean(reponseBean);
                model.notifyData("reqShareAdvList");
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
