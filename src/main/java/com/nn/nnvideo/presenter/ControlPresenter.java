/*
 * Fetches live-room data for the control side and writes it into ControlModel, announcing each
 * result with notifyData and a tag named after the public method. The two category lists share one
 * endpoint and are told apart by their tag. The two goods lists share one paging state, pageIndex
 * and haveMore, so switching from one list to the other needs a fresh call with loadMore false.
 * The add, explain and remove actions define only a success handler, which fires their tag.
 */
package com.nn.nnvideo.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.bean.LiveGoodsBean;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.model.ControlModel;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil.Reply;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 控制端：挂件/拓展分类，直播间商品（列表、添加、讲解、移除）
 */
public class ControlPresenter extends BaseLangPresenter<ControlModel> {
    /**
     * Sent as pageSize and also used to decide whether another page probably exists.
     */
    private static final int PAGE_SIZE = 10;
    /** 下一次请求的页码 */
    public int pageIndex = 1;
    /**
     * Cleared while a load-more request is in flight, so a second load-more issued before the
     * reply arrives is dropped.
     */
    public boolean haveMore = true;

    public ControlPresenter(BaseLangActivity activity, Class c) {
        super(activity, c);
    }

    @Override
    public void initModel() {
    }

    /**
     * 挂件分类
     */
    public void reqTabPendant(String grade, String parentId, String type) {
        reqTab(grade, parentId, type, "reqTabPendant");
    }

    /**
     * 拓展分类
     */
    public void reqTabExpand(String grade, String parentId, String type) {
        reqTab(grade, parentId, type, "reqTabExpand");
    }

    /**
     * Pendant and expand categories share this request; the tag decides which model list receives
     * the reply.
     */
    private void reqTab(String grade, String parentId, String type, final String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        map.put("parentId", parentId);
        map.put("type", type);
        Type typeToken = new TypeToken<List<LiveTabSourceMaterialBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/queryCateByGrade", map, typeToken, new Reply<List<LiveTabSourceMaterialBean>>() {
            @Override
            public void success(List<LiveTabSourceMaterialBean> tabBeans) {
                // Any tag other than "reqTabPendant" goes to the expand list.
                if ("reqTabPendant".equals(tag)) {
                    model.setPendantTabBeans(tabBeans);
                } else {
                    model.setExpandTabBeans(tabBeans);
                }
                model.notifyData(tag);
            }
        });
    }

    /**
     * 直播间的商品
     */
    public void reqLiveShopList(String roomId, boolean loadMore) {
        reqGoodsList(ApiUtil.REQ_LIVE_SHOP_LIST, roomId, null, loadMore, "reqLiveShopList");
    }

    /**
     * 可添加到直播间的商品
     */
    public void reqAllLiveShopList(String roomId, String keyword, boolean loadMore) {
        reqGoodsList(ApiUtil.REQ_ALL_LIVE_SHOP_LIST, roomId, keyword, loadMore, "reqAllLiveShopList");
    }

    private void reqGoodsList(String path, String roomId, String keyword, boolean loadMore, final String tag) {
        // Returns without a request when loading more and nothing is left, or when a load-more is
        // already pending.
        if (!haveMore && loadMore) {
            return;
        }
        // A fresh load goes back to page 1 and re-enables paging. A load-more sets haveMore to
        // false until the reply decides.
        if (!loadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        // Captures the page now, because a fresh load can reset pageIndex before this reply
        // arrives.
        final int page = pageIndex;
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        // The keyword is null for the room's own goods list, so the map then holds a null value.
        map.put("keyword", keyword);
        map.put("pageNum", page);
        map.put("pageSize", PAGE_SIZE);
        Type type = new TypeToken<List<LiveGoodsBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, path, map, type, new Reply<List<LiveGoodsBean>>() {
            @Override
            public void success(List<LiveGoodsBean> list) {
                model.setList(list);
                // A full page suggests more items. For example, 10 items set haveMore to true and
                // 7 set it to false. When the last page holds exactly 10 items, one more request
                // runs before paging stops.
                haveMore = list.size() >= PAGE_SIZE;
                // 按本次请求的页码推进，页面以 pageIndex-1==1 判断是否第一页
                pageIndex = page + 1;
                model.notifyData(tag);
            }

            // Error and fail restore haveMore so that loading more can be retried. pageIndex is
            // left unchanged, so the same page is requested again.
            @Override
            public void error() {
                haveMore = true;
            }

            @Override
            public void fail() {
                haveMore = true;
            }
        });
    }

    /**
     * 添加商品到直播间
     */
    public void reqAddGoods(String roomId, String goodsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("goodsId", goodsId);
        reqDone(ApiUtil.REQ_ADD_LIVE_GOODS, map, "reqAddGoods");
    }

    /**
     * status 2 讲解，1 取消讲解
     */
    public void reqAddExplainGoods(String goodsLiveId, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsLiveId", goodsLiveId);
        map.put("status", status);
        // Explaining and removing use the same endpoint. The status value picks the action, and
        // the tag tells the screen which one finished.
        reqDone(ApiUtil.REQ_ADD_EXPLAIN_LIVE_GOODS, map, "reqAddExplainGoods");
    }

    /**
     * 移出直播间（status 10），ids 以逗号分隔
     */
    public void reqAddDeteleGoods(String ids, int status) {
        Map<String, Object> map = new HashMap<>();
        // Sends a comma-separated ids value instead of goodsLiveId, so several items can be
        // removed in one call.
        map.put("ids", ids);
        map.put("status", status);
        reqDone(ApiUtil.REQ_ADD_EXPLAIN_LIVE_GOODS, map, "reqAddDeteleGoods");
    }

    /**
     * The reply body is ignored; only the tag is signalled on success.
     */
    private void reqDone(String path, Map<String, Object> map, final String tag) {
        BBCHttpUtil.postHttp(activity, path, map, String.class, new Reply<String>() {
            @Override
            public void success(String data) {
                model.notifyData(tag);
            }
        });
    }
}
