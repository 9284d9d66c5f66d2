/*
 * Sends POST requests for a live-broadcast material screen and passes each reply to the inherited
 * SourceMaterialModel. Each request method builds a parameter map and posts it through
 * BBCHttpUtil.postHttp, along with a Gson type or class that describes the reply; the two paged
 * methods may return early instead. On success a method usually stores the reply through one model
 * setter and then calls model.notifyData with a tag naming the request, so an observer reads the
 * matching model field once that tag arrives. The two paged queries share the pageIndex and
 * haveMore fields. Most failure callbacks are empty; only the IP and user-info requests notify on
 * failure, under the tag "error".
 */
package com.nn.nnvideo.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.bean.MaterialPicBean;
import com.nn.nnvideo.bean.ScImageBean;
import com.nn.nnvideo.bean.VipBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The generic argument makes the inherited model a SourceMaterialModel; every success callback
 * below writes into it and notifies through it.
 */
public class SourceMaterialPresenter extends BaseLangPresenter<SourceMaterialModel> {
    /**
     * Activity-only form; c is handed unchanged to the base constructor.
     */
    public SourceMaterialPresenter(BaseLangActivity activity, Class c) {
        super(activity, c);

    }

    /**
     * Page number the next paged request will send. It is reset to 1 on a refresh and raised by
     * one after each successful page, so it names the page after the last one received.
     */
    public int pageIndex = 1;
    /**
     * Acts as the gate for load-more calls: while it is false they return at once, and only a
     * refresh, or a failed load-more, sets it back to true.
     */
    public boolean haveMore = true;

    /**
     * Left empty, so this presenter does no setup here beyond what the base presenter does with
     * the inherited model field.
     */
    @Override
    public void initModel() {

    }

    /**
     * Fragment form: the fragment, its host activity and the view-model class all go to the base
     * constructor.
     */
    public SourceMaterialPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> baseLangViewModelClass) {
        super(fragment, activity, baseLangViewModelClass);
    }

    //直播界面轮播图
    public void reqLiveBroadCastBanner() {
        // The type value is fixed, so this request takes no arguments and asks for the same theme
        // list every time.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 30);
        // An anonymous TypeToken subclass keeps the List<ActivityBean> element type past erasure,
        // so Gson can build typed beans instead of generic maps.
        Type type = new TypeToken<List<ActivityBean>>() {
        }.getType();
        // BBCHttpUtil chooses which callback runs. Only success does any work here, so an empty,
        // failed or erroneous reply leaves the old banner list in the model and sends no tag.
        BBCHttpUtil.postHttp(activity, "/yxrweb/goods/theme/findThemeListByType", map, type, new LangHttpInterface<List<ActivityBean>>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<ActivityBean> activityBeans) {
                // The list is stored before notifying, so an observer reacting to the tag reads
                // the new list.
                model.setBannerList(activityBeans);
                model.notifyData("reqLiveBroadCastBanner");
            }
        });
    }

    /**
     * 直播界面素材tab
     */
    public void reqTabSourceMaterial(String grade, String parentId, String type) {
        // reqTabSourceMaterial, reqTabPendant, reqTabExpand and reqTwoTabSourceMaterial send the
        // same three fields to the same endpoint. The caller's grade, parentId and type therefore
        // decide what comes back. Each method keeps its result in its own model slot, so the
        // requests can overlap without overwriting one another.
        Map<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        map.put("parentId", parentId);
        map.put("type", type);
        Type typeToke = new TypeToken<List<LiveTabSourceMaterialBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryCateByGrade", map, typeToke, new LangHttpInterface<List<LiveTabSourceMaterialBean>>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<LiveTabSourceMaterialBean> liveTabSourceMaterialBeans) {
                // The whole live-tab list is replaced on each reply, not merged with the earlier
                // one.
                model.setLiveTabBeans(liveTabSourceMaterialBeans);
                model.notifyData("reqTabSourceMaterial");
            }
        });
    }

    /**
     * 直播界面饰品tab
     */
    public void reqTabPendant(String grade, String parentId, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        map.put("parentId", parentId);
        map.put("type", type);
        Type typeToke = new TypeToken<List<LiveTabSourceMaterialBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryCateByGrade", map, typeToke, new LangHttpInterface<List<LiveTabSourceMaterialBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<LiveTabSourceMaterialBean> liveTabSourceMaterialBeans) {
                // Pendant results have their own slot, so a tab reply that arrives later does not
                // replace them.
                model.setPendantTabBeans(liveTabSourceMaterialBeans);
                model.notifyData("reqTabPendant");
            }
        });
    }

    /**
     * 直播界面特效
     */
    public void reqTabExpand(String grade, String parentId, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        map.put("parentId", parentId);
        map.put("type", type);
        Type typeToke = new TypeToken<List<LiveTabSourceMaterialBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryCateByGrade", map, typeToke, new LangHttpInterface<List<LiveTabSourceMaterialBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<LiveTabSourceMaterialBean> liveTabSourceMaterialBeans) {
                // The reqTabExpand tag lets the view tell this reply apart from the other
                // queryCateByGrade replies, which share the endpoint and the bean type.
                model.setExpandTabBeans(liveTabSourceMaterialBeans);
                model.notifyData("reqTabExpand");
            }
        });
    }

    /**
     * 直播界面植物细节
     */
    public void reqTabMaterialDetailsPlant(String cateId) {
        // Uses the same endpoint and the same single cateId parameter as
        // reqTabMaterialDetailsPlantVR; the two differ only in which model slot receives the list.
        Map<String, Object> map = new HashMap<>();
        map.put("cateId", cateId);
        Type typeToke = new TypeToken<List<LiveTabSourceMaterialBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryHotCate", map, typeToke, new LangHttpInterface<List<LiveTabSourceMaterialBean>>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<LiveTabSourceMaterialBean> liveTabSourceMaterialBeans) {
                model.setLiveMaterialPlantBeans(liveTabSourceMaterialBeans);
                model.notifyData("reqTabMaterialDetailsPlant");
            }
        });
    }

    /**
     * 直播界面植物细节VR
     */
    public void reqTabMaterialDetailsPlantVR(String cateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cateId", cateId);
        Type typeToke = new TypeToken<List<LiveTabSourceMaterialBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryHotCate", map, typeToke, new LangHttpInterface<List<LiveTabSourceMaterialBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<LiveTabSourceMaterialBean> liveTabSourceMaterialBeans) {
                // Kept separate from the plant list, so both requests can be in flight for
                // different cateIds without one replacing the other.
                model.setLiveMaterialVRBeans(liveTabSourceMaterialBeans);
                model.notifyData("reqTabMaterialDetailsPlantVR");
            }
        });
    }

    /**
     * 直播界面二级tab
     */
    public void reqTwoTabSourceMaterial(String grade, String parentId, String type) {
        // Same request as the other queryCateByGrade calls, but the reply goes to the model's
        // general result slot.
        Map<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        map.put("parentId", parentId);
        map.put("type", type);
        Type typeToke = new TypeToken<List<LiveTabSourceMaterialBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryCateByGrade", map, typeToke, new LangHttpInterface<List<LiveTabSourceMaterialBean>>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<LiveTabSourceMaterialBean> liveTabSourceMaterialBeans) {
                model.setResult(liveTabSourceMaterialBeans);
                model.notifyData("reqTwoTabSourceMaterial");
            }
        });
    }

    /**
     * 直播界面大分类素材内容
     */
    public void reqSourceMaterialDetails(String keyWord, String cateId, String type, String parentId, boolean loadMore) {
        // A load-more call is dropped when no next page is known or another load-more is still
        // pending. A refresh (loadMore false) always goes ahead.
        if (!haveMore&&loadMore) {
            return;
        }
        // Refresh path: paging restarts at page 1 and is reopened, whatever state the previous
        // sequence left behind.
        if (!loadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            // Cleared before sending so a second load-more returns early until this one succeeds.
            // If it ends in empty, haveMore stays false and only a refresh resumes paging; error
            // or fail reopens it.
            haveMore = false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("keyWord", keyWord);
        map.put("cateId", cateId);
        map.put("type", type);
        map.put("parentId", parentId);
        // pageIndex is boxed into the map at this point, so the increment in success only affects
        // the next call. Example: a refresh sends pageNum 1 and success raises pageIndex to 2; a
        // later load-more then sends pageNum 2, again with pageSize 10.
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);
        // The reply is parsed into a new SourceMaterialModel instance, separate from the
        // presenter's model. Only its list, total and next-page flag are copied across below.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryCateByPage", map, SourceMaterialModel.class, new LangHttpInterface<SourceMaterialModel>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {
                // Reopens paging that was closed before sending. pageIndex was not advanced, so a
                // retry asks for the same page again.
                if (loadMore) {
                    haveMore = true;
                }
            }

            @Override
            public void fail() {
                if (loadMore) {
                    haveMore = true;
                }
            }

            @Override
            public void success(SourceMaterialModel result) {
                // The list is created on first use so that the clear and addAll below never run on
                // null.
                if (model.getList() == null) {
                    model.setList(new ArrayList<>());
                }
                // The list holds only the latest page; the view appends it to the earlier ones.
                model.getList().clear();
                // A reply with no list still clears the previous page, so the view gets zero new
                // items while total and the next-page flag are still updated.
                if (result.getList() != null) {
                    model.getList().addAll(result.getList());
                }
                model.setTotal(result.getTotal());
                // The server's flag decides whether the next load-more is sent. For example, a
                // page with hasNextPage false makes every later load-more return early until a
                // refresh.
                haveMore = result.isHasNextPage();
                pageIndex++;
                model.notifyData("reqSourceMaterialDetails");
            }
        });
    }

    /**
     * 前景图片分类
     */
    public void reqMaterialProspectPic(String cateId) {
        Map<String, Object> map = new HashMap<>();
        // Here effType 1 goes with setProspectPic and effType 2 with setRearViewPic. reqPicDetails
        // posts to the same endpoint with no effType.
        map.put("effType", 1);
        map.put("cateId", cateId);
        Type type = new TypeToken<List<MaterialPicBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/getMateriListByCate", map, type, new LangHttpInterface<List<MaterialPicBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<MaterialPicBean> materialPicBeans) {
                // reqMaterialProspectPic1 and reqMaterialProspectPic2 write this same slot, so the
                // model holds whichever reply arrived last; the tag says which request produced
                // it.
                model.setProspectPic(materialPicBeans);
                model.notifyData("reqMaterialProspectPic");
            }
        });
    }

    /**
     * 背景图片分类
     */
    public void reqMaterialRearViewPic(String cateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("effType", 2);
        map.put("cateId", cateId);
        Type type = new TypeToken<List<MaterialPicBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/getMateriListByCate", map, type, new LangHttpInterface<List<MaterialPicBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<MaterialPicBean> materialPicBeans) {
                // Shared with reqMaterialRearViewPic1 and reqMaterialRearViewPic2 in the same way
                // as the foreground slot, with a separate tag for each.
                model.setRearViewPic(materialPicBeans);
                model.notifyData("reqMaterialRearViewPic");
            }
        });
    }

    /**
     * 图片细节
     */
    public void reqPicDetails(String cateId) {
        // Unlike the two calls above, only cateId is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("cateId", cateId);
        Type type = new TypeToken<List<MaterialPicBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/getMateriListByCate", map, type, new LangHttpInterface<List<MaterialPicBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<MaterialPicBean> materialPicBeans) {
                // Shares the picture-detail slot with reqPicDetails1, so the later reply replaces
                // the earlier one.
                model.setPicDetailsBean(materialPicBeans);
                model.notifyData("reqPicDetails");
            }
        });
    }

    /**
     * 直播分类内容
     */
    public void reqLiveSourceDetails(String cateId, String userId, boolean loadMore) {
        // Same paging guard as reqSourceMaterialDetails, on the same two fields. A refresh of
        // either paged query resets the page for both, and a pending load-more on one blocks
        // load-more on the other.
        if (!haveMore&&loadMore) {
            return;
        }
        if (!loadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cateId", cateId);
        map.put("userId", userId);
        // Adds userId to the paged request; pageSize stays fixed at 10 as in the other paged
        // query.
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);
        // Parsed into a separate SourceMaterialModel, as in the other paged query; the results go
        // to the same list and total fields of the model.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryUserCateByPage", map, SourceMaterialModel.class, new LangHttpInterface<SourceMaterialModel>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {
                if (loadMore) {
                    haveMore = true;
                }
            }

            @Override
            public void fail() {
                if (loadMore) {
                    haveMore = true;
                }
            }

            @Override
            public void success(SourceMaterialModel result) {
                if (model.getList() == null) {
                    model.setList(new ArrayList<>());
                }

                // The list keeps only this page, exactly as in reqSourceMaterialDetails.
                model.getList().clear();

                if (result.getList() != null) {
                    model.getList().addAll(result.getList());
                }
                model.setTotal(result.getTotal());
                // When a reply has no next page, haveMore becomes false here and stays false until
                // either paged query is refreshed.
                haveMore = result.isHasNextPage();
                pageIndex++;
                model.notifyData("reqLiveSourceDetails");
            }
        });
    }


    /**
     * 直播界面点击素材后定位
     */
    public void reqSourceLocation(String cateId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cateId", cateId);
        map.put("userId", userId);
        // The reply is taken as a plain string, with no bean parsing.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/bindCateByUserNew", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(String code) {
                // Stored in the model's single id slot, which reqLiveCreatGroup also writes;
                // whichever reply arrives later wins.
                model.setId(code);
                model.notifyData("reqSourceLocation");
            }
        });
    }


    /**
     * 前景图片分类
     */
    public void reqMaterialProspectPic1(String cateId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("effType", 1);
        map.put("cateId", cateId);
        map.put("userId", userId);
        Type type = new TypeToken<List<MaterialPicBean>>() {
        }.getType();
        // Per-user form of reqMaterialProspectPic: it adds userId and posts to a different
        // endpoint, but fills the same foreground slot.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/getUserLiveMateriByCate", map, type, new LangHttpInterface<List<MaterialPicBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<MaterialPicBean> materialPicBeans) {
                model.setProspectPic(materialPicBeans);
                model.notifyData("reqMaterialProspectPic1");
            }
        });
    }

    /**
     * 背景图片分类
     */
    public void reqMaterialRearViewPic1(String cateId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cateId", cateId);
        map.put("userId", userId);
        Type type = new TypeToken<List<MaterialPicBean>>() {
        }.getType();
        // Unlike reqMaterialRearViewPic, no effType is sent; the request carries only cateId and
        // userId, and the reply still goes to the background slot.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/getUserLiveMateriByCate", map, type, new LangHttpInterface<List<MaterialPicBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<MaterialPicBean> materialPicBeans) {
                model.setRearViewPic(materialPicBeans);
                model.notifyData("reqMaterialRearViewPic1");
            }
        });
    }

    /**
     * 图片细节
     */
    public void reqPicDetails1(String cateId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cateId", cateId);
        map.put("userId", userId);
        Type type = new TypeToken<List<MaterialPicBean>>() {
        }.getType();
        // Per-user counterpart of reqPicDetails, with the same slot and its own tag.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/getUserLiveMateriByCate", map, type, new LangHttpInterface<List<MaterialPicBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<MaterialPicBean> materialPicBeans) {
                model.setPicDetailsBean(materialPicBeans);
                model.notifyData("reqPicDetails1");
            }
        });
    }

    /**
     * 创建分组
     */
    public void reqLiveCreatGroup(String categoryName, String parentId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryName", categoryName);
        map.put("parentId", parentId);
        map.put("userId", userId);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/addCateByUser", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(String code) {
                // After the reqLiveCreatGroup tag, the id field holds this reply until
                // reqSourceLocation or another create replaces it.
                model.setId(code);
                model.notifyData("reqLiveCreatGroup");
            }
        });
    }

    /**
     * 编辑分组
     */
    public void reqLiveEditSource(String cateId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cateId", cateId);
        map.put("userId", userId);
        Type type = new TypeToken<List<LiveTabSourceMaterialBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryUserCate", map, type, new LangHttpInterface<List<LiveTabSourceMaterialBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<LiveTabSourceMaterialBean> materialPicBeans) {
                // The edit slot is replaced as a whole. It is independent of the tab slots even
                // though it uses the same bean type.
                model.setLiveEditBeans(materialPicBeans);
                model.notifyData("reqLiveEditSource");
            }
        });
    }

    /**
     * 分组更改名称
     */
    public void reqLiveGroupChangeNme(String id, String categoryName, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("categoryName", categoryName);
        map.put("userId", userId);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/updateCateByUser", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(String result) {
                // The rename, delete and add requests only notify on success. Their reply strings
                // are discarded and no model field changes, so lists loaded earlier stay as they
                // were until a query method reloads them.
                model.notifyData("reqLiveGroupChangeNme");
            }
        });
    }

    /**
     * 分组删除
     */
    public void reqLiveGroupDelete(String type, String ids, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // ids is forwarded as one string, so joining several ids is the caller's job; type is also
        // passed through unchanged.
        map.put("ids", ids);
        map.put("userId", userId);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/editAllCateByUser", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(String result) {
                model.notifyData("reqLiveGroupDelete");
            }
        });
    }

    /**
     * 添加素材
     */
    public void reqLiveAddSource(List<ScImageBean> sourceList, String userId) {
        Map<String, Object> map = new HashMap<>();
        // Serialised with the shared Gson instance from BBCHttpUtil, so the whole list travels as
        // one JSON text value under userSourceLists, not as separate entries; an empty list
        // becomes the text [].
        map.put("userSourceLists", BBCHttpUtil.gson.toJson(sourceList));
        map.put("userId", userId);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/batchInsertUserSource", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(String result) {
                model.notifyData("reqLiveAddSource");
            }
        });
    }

    /**
     * 素材更改名称
     */
    public void reqLiveSourceChangeNme(String id, String videoName, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("videoName", videoName);
        map.put("userId", userId);
        // Sends the new videoName for one id. As with the group rename, the model keeps nothing
        // from the reply.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/updatSourceByUser", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(String result) {
                model.notifyData("reqLiveSourceChangeNme");
            }
        });
    }

    /**
     * 素材删除
     */
    public void reqLiveSourceDelete(String type, String ids, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("ids", ids);
        map.put("userId", userId);
        // Same field layout as reqLiveGroupDelete, but posted to editAllSourceByUser instead of
        // editAllCateByUser.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/editAllSourceByUser", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(String result) {
                model.notifyData("reqLiveSourceDelete");
            }
        });
    }

    /**
     * 获取ip地址
     */
    public void reqLiveIpAdder() {
        HashMap<String, Object> map = new HashMap<>();
        // Posts an empty map; on success the reply string is stored as the model's outIp.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/getIpAdder", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void empty() {
                // Unlike most requests here, empty, error and fail all notify, under the shared
                // tag "error". reqMineInfo uses the same tag, so the tag alone does not say which
                // of the two failed.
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

            @Override
            public void success(String s) {
                model.setOutIp(s);
                model.notifyData("reqLiveIpAdder");
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void reqMineInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // Phone and id are read through MMKVUtil when the call is made, under the keys USER_PHONE
        // and USER_ID, so the request carries whatever was last stored there.
        map.put("mobile", MMKVUtil.getString("USER_PHONE"));
        map.put("id", MMKVUtil.getString("USER_ID"));
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/getDyUserInfo", map, UserInfoBean.class, new LangHttpInterface<UserInfoBean>() {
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

            @Override
            public void success(UserInfoBean result) {
                // Stored before the tag is sent, so observers of reqMineInfo read the fresh bean.
                // On failure the earlier bean stays in place.
                model.setUserInfoBean(result);
                model.notifyData("reqMineInfo");
            }
        });
    }

    /**
     * 前景图片分类
     */
    public void reqMaterialProspectPic2(String cateId, String userId, String parentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("effType", 1);
        map.put("cateId", cateId);
        map.put("userId", userId);
        // Adds parentId to the per-user foreground request; the background counterpart below does
        // not send it.
        map.put("parentId", parentId);
        Type type = new TypeToken<List<MaterialPicBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/getUserMateriListByCate", map, type, new LangHttpInterface<List<MaterialPicBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<MaterialPicBean> materialPicBeans) {
                model.setProspectPic(materialPicBeans);
                model.notifyData("reqMaterialProspectPic2");
            }
        });
    }

    /**
     * 背景图片分类
     */
    public void reqMaterialRearViewPic2(String cateId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("effType", 2);
        map.put("cateId", cateId);
        map.put("userId", userId);
        Type type = new TypeToken<List<MaterialPicBean>>() {
        }.getType();
        // Uses the same endpoint as the call above, with effType 2 and no parentId; the reply
        // fills the background slot.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/getUserMateriListByCate", map, type, new LangHttpInterface<List<MaterialPicBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<MaterialPicBean> materialPicBeans) {
                model.setRearViewPic(materialPicBeans);
                model.notifyData("reqMaterialRearViewPic2");
            }
        });
    }

    /**
     * 添加素材进入源界面
     */
    public void reqAddMaterialSource(String cateId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cateId", cateId);
        map.put("userId", userId);
        Type type = new TypeToken<List<MaterialPicBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryPublicMaterial", map, type, new LangHttpInterface<List<MaterialPicBean>>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(List<MaterialPicBean> materialPicBeans) {
                // The reply goes to the add-source slot, separate from the picture slots, so
                // loading this list leaves the foreground and background lists unchanged.
                model.setAddSourceData(materialPicBeans);
                model.notifyData("reqAddMaterialSource");
            }
        });
    }

    /**
     * 添加素材
     */
    public void reqBdLiveAddSource(String ids, String userId, String cateId) {
        Map<String, Object> map = new HashMap<>();
        // ids is sent as one string together with userId and cateId; unlike reqLiveAddSource, no
        // JSON value is built here.
        map.put("ids", ids);
        map.put("userId", userId);
        map.put("cateId", cateId);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/batchInsertUserSourceByID", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(String result) {
                model.notifyData("reqBdLiveAddSource");
            }
        });
    }

    /**
     * 判断是否是会员
     */
    public void reqIsVip() {
        HashMap<String, Object> map = new HashMap<>();
        // Empty parameter map. The VipBean reply replaces the model's previous bean; because the
        // failure callbacks are empty, a failed check keeps the earlier bean and sends no tag.
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/ifPopupWindow", map, VipBean.class, new LangHttpInterface<VipBean>() {
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(VipBean result) {
                model.setVipBean(result);
                model.notifyData("reqIsVip");
            }
        });
    }
}
