/*
 * Fetches home, video, banner, version and commodity data over HTTP through BBCHttpUtil and hands
 * each result to the shared MainModel. In every request method the success callback first stores
 * the parsed payload on the model, then calls notifyData with a string key naming the request, so
 * listeners tell replies apart by that key. Most empty, error and fail callbacks are left blank,
 * so for those requests a listener hears only about success. The requests do not depend on each
 * other and may be issued in any order, but some write the same model field, so the last reply to
 * arrive wins.
 */
package com.nn.nnvideo.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.CommodityDetailsBean;
import com.nn.nnvideo.bean.CommodityTabBean;
import com.nn.nnvideo.bean.DouKlBean;
import com.nn.nnvideo.bean.ParCodeBean;
import com.nn.nnvideo.bean.TipsDetailsBean;
import com.nn.nnvideo.bean.home.HomeBean;
import com.nn.nnvideo.bean.setting.VersionBean;
import com.nn.nnvideo.model.MainModel;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request method builds a fresh parameter map, so calls share no request state, only the
 * inherited model, which every callback writes into.
 */
public class MainPresenter extends BaseLangPresenter<MainModel> {

    /**
     * Activity-hosted form; the class argument is passed through to the base presenter unchanged.
     */
    public MainPresenter(BaseLangActivity activity, Class cls) {
        super(activity, cls);
    }

    /**
     * Fragment-hosted form; the class is bounded to BaseLangViewModel, unlike the raw Class taken
     * by the activity constructor.
     */
    public MainPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        super(fragment, activity, cls);
    }

    /**
     * Left empty, so no setup runs here beyond what the constructors pass to the base class.
     */
    @Override
    public void initModel() {
    }


    /**
     * The reply is requested as a raw String and then dropped, so listeners of "reqHomeIndexOne"
     * get only a signal with no stored data; req7qb calls the same endpoint and keeps the parsed
     * body.
     */
    public void reqHomeIndexOne(){
        Map<String, Object> params = new HashMap<>();
        BBCHttpUtil.getHttp(activity, "/yxrweb/core/indexInfoOne", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String str) {
                model.notifyData("reqHomeIndexOne");
            }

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
     * Sends the given video link and stores the returned string as the model's video URL, with an
     * error key for failures.
     */
    public void reqVideoNoWater(String videoUrl){
        Map<String, Object> params = new HashMap<>();
        // Every '%' is removed before encoding, so an already percent-encoded link such as "a%20b"
        // becomes "a20b" and is then encoded once, instead of "%" being encoded again into "%25".
        if(!BBCUtil.isEmpty(videoUrl)){
            videoUrl = videoUrl.replaceAll("%", "");
        }
        // A null videoUrl skips the strip above and makes URLEncoder.encode throw; the empty catch
        // swallows it, so the request still goes out with no "url" parameter.
        try {
            params.put("url", URLEncoder.encode(videoUrl,"utf-8"));
        } catch (Exception e) {
        }
        BBCHttpUtil.getHttp(activity, "/yxrweb/douYin/getNoWaterUrl", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String str) {
                // The whole response body is stored as the link, with no parsing or checking.
                model.setVideoUrl(str);
                model.notifyData("reqVideoNoWater");
            }

            @Override
            public void empty() {
            }

            // Error and fail both emit "reqVideoNoWaterError", while empty emits nothing, so a
            // listener waiting on this call gets no signal for an empty reply.
            @Override
            public void error() {
                model.notifyData("reqVideoNoWaterError");
            }

            @Override
            public void fail() {
                model.notifyData("reqVideoNoWaterError");
            }
        });
    }

    /**
     * Requests themes of type 31 from the shared theme endpoint and stores them as the banner
     * list; reqNewHomeBanner writes the same list with type 18.
     */
    public void reqHomeBanner(){
        Map<String, Object> params = new HashMap<>();
        params.put("type", 31);
        Type type = new TypeToken<List<ActivityBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goods/theme/findThemeListByType", params, type,
                new LangHttpInterface<List<ActivityBean>>() {
                    @Override
                    public void success(List<ActivityBean> list) {
                        model.setBannerList(list);
                        model.notifyData("reqHomeBanner");
                    }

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
     * Same theme endpoint with type 32; the result goes to the home tag list rather than the
     * banner list.
     */
    public void reqHomeTab(){
        Map<String, Object> params = new HashMap<>();
        params.put("type", 32);
        Type type = new TypeToken<List<ActivityBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goods/theme/findThemeListByType", params, type,
                new LangHttpInterface<List<ActivityBean>>() {
                    @Override
                    public void success(List<ActivityBean> list) {
                        model.setHomeTagList(list);
                        model.notifyData("reqHomeTab");
                    }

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
     * Fetches the system version record and stores it whole; nothing here compares it with the
     * installed version.
     */
    public void reqUpdateInfo(){
        Map<String, Object> params = new HashMap<>();
        BBCHttpUtil.getHttp(activity, "/yxrweb/base/queryCoreSysVer", params, VersionBean.class,
                new LangHttpInterface<VersionBean>() {
                    @Override
                    public void success(VersionBean str) {
                        model.setVersionBean(str);
                        model.notifyData("reqUpdateInfo");
                    }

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
     * Type 17 is sent to the parameter-code endpoint, and the reply is parsed as ParCodeBean items
     * rather than ActivityBean themes.
     */
    public void reqWaterBanner(){
        Map<String, Object> params = new HashMap<>();
        params.put("type", 17);
        Type type = new TypeToken<List<ParCodeBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/base/getParCode", params, type,
                new LangHttpInterface<List<ParCodeBean>>() {
                    @Override
                    public void success(List<ParCodeBean> list) {
                        model.setWaterBannerList(list);
                        model.notifyData("reqWaterBanner");
                    }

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


    //查询剪辑按钮的显示状态
    public void reqThreeBotton(){
        // Posts an empty body and parses the reply as a MainModel used only as a carrier; just its
        // three clip-button flags are copied onto the presenter's own model, which is then
        // notified.
        Map<String, Object> params = new HashMap<>();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/editing/isShowTheButton", params, MainModel.class,
                new LangHttpInterface<MainModel>() {
                    @Override
                    public void success(MainModel model1) {
                        model.setEasyClipButton(model1.getEasyClipButton());
                        model.setFragmentClipButton(model1.getFragmentClipButton());
                        model.setMateriClipButton(model1.getMateriClipButton());
                        model.notifyData("reqThreeBotton");
                    }

                     @Override
                    public void empty() {
                       // Unlike most requests here, every non-success outcome, empty included,
                       // emits the generic "Error" key, so listeners must not read the button
                       // flags on that key.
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
     * Loads the commodity categories; empty, error and fail leave the stored tabs untouched and
     * send no signal.
     */
    public void reqCommodityTab() {
       Map<String, Object> params = new HashMap<>();
       Type type = new TypeToken<List<CommodityTabBean>>() {
       }.getType();
       BBCHttpUtil.getHttp(activity, "/yxrweb/douYin/hdkapi/getHdkGoodsCate", params, type,
               new LangHttpInterface<List<CommodityTabBean>>() {
                   @Override
                   public void success(List<CommodityTabBean> list) {
                       model.setCommodityTabBeans(list);
                       model.notifyData("reqCommodityTab");
                   }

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
     * The result replaces the previous CommodityDetailsBean and is not merged with it.
     */
    public void reqCommodityDetails(String cateID,int minId,String keyword,int sort) {
        // Optional filters are sent only when set: sort is left out when it is -1, and keyword and
        // cate_id are left out when empty, while min_id and back=10 are always sent. For example,
        // ("", 1, "shoe", -1) sends {keyword: "shoe", min_id: 1, back: 10}.
        Map<String, Object> params = new HashMap<>();
        if(sort!=-1){
            params.put("sort",sort);
        }
        if(!BBCUtil.isEmpty(keyword)){
            params.put("keyword", keyword);
        }
        if(!BBCUtil.isEmpty(cateID)){
          params.put("cate_id", cateID);
        }
        // Sent even when it is 0, because unlike the filters above this parameter has no skip
        // value.
        params.put("min_id",minId);
        params.put("back", 10);
        BBCHttpUtil.getHttp(activity, "/yxrweb/douYin/hdkapi/getHdkGoodsList", params, CommodityDetailsBean.class, new LangHttpInterface<CommodityDetailsBean>() {
          @Override
          public void success(CommodityDetailsBean commodityDetailsBean) {
              model.setCommodityDetailsBean(commodityDetailsBean);
              model.notifyData("reqCommodityDetails");
          }

          @Override
          public void empty() {

          }

          // Error and fail share the "reqCommodityDetailsFail" key; empty sends nothing, leaving
          // the previous details bean in place.
          @Override
          public void error() {
              model.notifyData("reqCommodityDetailsFail");
          }

          @Override
          public void fail() {
              model.notifyData("reqCommodityDetailsFail");
          }
       });
    }

    /**
     * Overwrites the same banner list as reqHomeBanner; only the notify key differs, so if both
     * replies arrive the list holds whichever came last, whatever the key says.
     */
    public void reqNewHomeBanner(){
        Map<String, Object> params = new HashMap<>();
        params.put("type", 18);
        Type type = new TypeToken<List<ActivityBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goods/theme/findThemeListByType", params, type,
                new LangHttpInterface<List<ActivityBean>>() {
                    @Override
                    public void success(List<ActivityBean> list) {
                        model.setBannerList(list);
                        model.notifyData("reqNewHomeBanner");
                    }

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
     * Stores the tips list and signals "reqTips"; every other outcome is silent.
     */
    public void reqTips() {
        Map<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<TipsDetailsBean>>() {}.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/douYin/hdkapi/findNavigationByVersion", params, type,
                new LangHttpInterface<List<TipsDetailsBean>>() {
                    @Override
                    public void success(List<TipsDetailsBean> list) {
                        model.setTipsDetailsBeans(list);
                        model.notifyData("reqTips");
                    }

                    @Override
                    public void empty() {}

                    @Override
                    public void error() {}

                    @Override
                    public void fail() {}
                });
    }

    /**
     * Posts the caller's text as "content" and parses the reply as a MainModel carrier, copying
     * only its result type and goods detail onto the presenter's model before notifying.
     */
    public void reqMonitor(String str){
        Map<String, Object> params = new HashMap<>();
        params.put("content", str);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/hdkapi/getHdkGoodsDetailByKl", params, MainModel.class,
                new LangHttpInterface<MainModel>() {
                    @Override
                    public void success(MainModel model1) {
                        model.setResultType(model1.getResultType());
                        model.setGoodsDetail(model1.getGoodsDetail());
                        model.notifyData("reqMonitor");
                    }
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
     * Hits the same endpoint as reqHomeIndexOne but parses the reply into HomeBean and stores it,
     * so this is the call to use when the home data itself is needed.
     */
    public void req7qb() {
        Map<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<CommodityTabBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/core/indexInfoOne", params, HomeBean.class,
                new LangHttpInterface<HomeBean>() {
                    @Override
                    public void success(HomeBean homeBean) {
                        model.setHomeBean(homeBean);
                        model.notifyData("req7qb");
                    }

                    @Override
                    public void empty() {}

                    @Override
                    public void error() {}

                    @Override
                    public void fail() {}
                });
    }

     /**
      * Posts the caller's type value and stores the returned DouKlBean whole; failures send no
      * signal.
      */
     public void reqby(int type) {
         Map<String, Object> params = new HashMap<>();
         params.put("type", type);
         BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/hdkapi/getDyactivityLinkMain", params, DouKlBean.class,
                 new LangHttpInterface<DouKlBean>() {
                 @Override
                 public void success(DouKlBean douKlBean) {
                     model.setDouKlBean(douKlBean);
                     model.notifyData("reqby");
               }

                 @Override
                 public void empty() {}

                 @Override
                 public void error() {}

                 @Override
                public void fail() {}
        });
     }

 }
