/*
 * Issues the video-editing screen's requests and routes each reply through Reply, which closes the
 * activity's wait dialog and then runs the request's ok handler or notifies a failure tag. Single
 * requests store their result in the shared VideoModel and notify a tag named after the request.
 * The four edit-plan requests share reqEdit and one GoodsVideoAudioBean slot. The paged lists use
 * pageIndex and haveMore: startPage picks the page and blocks repeat load-more calls, endPage
 * fills the list and advances the cursor, and PageReply reopens paging after a failure. All three
 * paged lists share this one cursor, so interleaving them on one presenter mixes their pages.
 */
package com.nn.nnvideo.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.bean.BasePage;
import com.nn.nnvideo.bean.CanvasBean;
import com.nn.nnvideo.bean.good.GoodBean;
import com.nn.nnvideo.bean.good.GoodsVideoAudioBean;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.model.VideoModel;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;
import com.vesdk.publik.bean.VideoAllBean;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频剪辑、视频流、文案、音效的请求；每个回复先关掉等待框，再按请求名通知界面（剪辑失败为 "Error"）
 */
public class VideoPresenter extends BaseLangPresenter<VideoModel> {
    /**
     * Sent as pageSize and also used to guess whether another page exists: a list reply with at
     * least 10 items sets haveMore.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 下一次要请求的页码
     */
    public int pageIndex = 1;
    /**
     * False while a load-more request is in flight or after the last page arrived. Callers check
     * it before asking for the next page.
     */
    public boolean haveMore = true;

    public VideoPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        super(activity, cls);
    }

    @Override
    public void initModel() {
    }

    /**
     * 回复：失败时通知 failTag（null 不通知）
     */
    private abstract class Reply<T> implements LangHttpInterface<T> {
        /**
         * Passed to notifyData on any failure. Tags differ by request ("Error", "error", or null
         * for a silent failure), so observers must match the one each method passes.
         */
        private final String failTag;

        Reply(String failTag) {
            this.failTag = failTag;
        }

        /**
         * Request-specific success handler. It runs only after the wait dialog has been dismissed.
         */
        abstract void ok(T data);

        @Override
        public void success(T data) {
            activity.dismissWaitDialog();
            ok(data);
        }

        @Override
        public void empty() {
            // An empty reply is treated as a failure, so the dialog is still dismissed and failTag
            // is still sent.
            fail();
        }

        @Override
        public void error() {
            fail();
        }

        @Override
        public void fail() {
            // Dismissed first on every outcome, so the dialog never outlives its request.
            activity.dismissWaitDialog();
            if (failTag != null) {
                model.notifyData(failTag);
            }
        }
    }

    /**
     * 翻页回复：失败后可再请求下一页
     */
    private abstract class PageReply<T> extends Reply<T> {
        PageReply(String failTag) {
            super(failTag);
        }

        @Override
        public void fail() {
            // haveMore is restored after the base handling because startPage cleared it for a
            // load-more. Without this, a failed page could never be requested again.
            super.fail();
            haveMore = true;
        }
    }

    /**
     * 剪辑方案（特效、配音、音效、素材）
     */
    private void reqEdit(String path, Map<String, Object> params, final String tag) {
        // Every edit-plan reply overwrites the same videoAudioBean, and only the tag tells
        // observers which request produced it. Failures always report "Error".
        BBCHttpUtil.postHttp(activity, path, params, GoodsVideoAudioBean.class, new Reply<GoodsVideoAudioBean>("Error") {
            @Override
            void ok(GoodsVideoAudioBean data) {
                model.setVideoAudioBean(data);
                model.notifyData(tag);
            }
        });
    }

    /**
     * Builds a map from alternating key and value arguments. For example, params("pageNum", 2,
     * "pageSize", 10) gives {pageNum=2, pageSize=10}. Keys must be Strings and the argument count
     * must be even, otherwise the cast or the kv[i + 1] access throws. A call with no arguments
     * returns an empty map.
     */
    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    //视频顶部提示
    public void reqVideoTopTip() {
        // Sent with a null parameter map and a null failTag, so a failed tip request only closes
        // the dialog and tells no one.
        BBCHttpUtil.getHttp(activity, ApiUtil.REQ_VIDEO_CLIP, null, String.class, new Reply<String>(null) {
            @Override
            void ok(String data) {
                model.setTopTipStr(data);
                model.notifyData("reqVideoTopTip");
            }
        });
    }

    public void reqMineInfo() {
        // The phone and id are read from MMKV under "USER_PHONE" and "USER_ID". Failures notify
        // lowercase "error".
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_USER_INFO, params("mobile", MMKVUtil.getString("USER_PHONE"),
                "id", MMKVUtil.getString("USER_ID")), UserInfoBean.class, new Reply<UserInfoBean>("error") {
            @Override
            void ok(UserInfoBean data) {
                model.setUserInfoBean(data);
                model.notifyData("reqMineInfo");
            }
        });
    }

    /**
     * 导出前校验，goodsId 为空时不传
     */
    public void reqVerifyVideo(String goodsId) {
        Map<String, Object> map = BBCUtil.isEmpty(goodsId) ? params() : params("goodsId", goodsId);
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_VIDEO_VERIFY, map, String.class, new Reply<String>("Error") {
            @Override
            void ok(String data) {
                // The reply body is ignored; the tag alone signals that verification passed.
                model.notifyData("reqVerifyVideo");
            }
        });
    }

    /**
     * 保存剪辑记录：0 智能 1 标准 2 手动
     */
    public void reqSaveVideoClip(int type) {
        // Failure is silent because failTag is null, so the view hears only about a successful
        // save.
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_VIDEO_ADDVERIFY, params("type", type), String.class, new Reply<String>(null) {
            @Override
            void ok(String data) {
                model.notifyData("reqSaveVideoClip");
            }
        });
    }

    //无商品时的剪辑方案
    public void reqVideoOption() {
        // Same endpoint and parameters as reqAudioMustOption("", 2), but reported under its own
        // tag, "reqVideoOption".
        reqEdit(ApiUtil.REQ_GOODS_MUST_AUDIO, params("content", "", "type", 2), "reqVideoOption");
    }

    public void reqGoodVideoAndAudio(String goodsId) {
        reqEdit(ApiUtil.REQ_GOODS_VIDEOAUDIO, params("goodsId", goodsId), "reqGoodVideoAndAudio");
    }

    //文案配音
    public void reqAudioOption(String content) {
        reqEdit(ApiUtil.REQ_GOODS_AUDIO, params("content", content), "reqAudioOption");
    }

    /**
     * type 1 文案配音，2 只要音效
     */
    public void reqAudioMustOption(String content, int type) {
        // Notifies "reqAudioOption", the same tag reqAudioOption uses, so observers cannot tell
        // which of the two produced the result.
        reqEdit(ApiUtil.REQ_GOODS_MUST_AUDIO, params("content", content, "type", type), "reqAudioOption");
    }

    //随机文案
    public void reqWriting() {
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_WRITING, null, String.class, new Reply<String>("Error") {
            @Override
            void ok(String data) {
                model.setContent(data);
                model.notifyData("reqWriting");
            }
        });
    }

    /**
     * 翻页：返回本次请求的页码；请求下一页时先置无更多，防止重复请求
     */
    private int startPage(boolean loadMore) {
        // A refresh resets to page 1 and leaves haveMore true. A load-more keeps pageIndex and
        // sets haveMore to false until endPage or PageReply.fail sets it again, so a second
        // load-more in the meantime is turned away by callers that check haveMore.
        if (!loadMore) {
            pageIndex = 1;
        }
        haveMore = !loadMore;
        return pageIndex;
    }

    /**
     * Page 1 replaces the list and later pages append. For example, page 2 with hasNext true
     * leaves pageIndex at 3 and haveMore true. Null data appends nothing but still advances the
     * cursor.
     */
    private <T> void endPage(int page, List<T> list, List<T> data, boolean hasNext) {
        if (page == 1) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        haveMore = hasNext;
        pageIndex = page + 1;
    }

    //画布列表
    public void reqVideoDetails(boolean loadMore) {
        // This is the only list that guards itself: a load-more while haveMore is false returns
        // without sending a request.
        if (loadMore && !haveMore) {
            return;
        }
        final int page = startPage(loadMore);
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_VIDEO_DETAILS, params("pageNum", page, "pageSize", PAGE_SIZE),
                new TypeToken<List<CanvasBean>>() {
                }.getType(), new PageReply<List<CanvasBean>>(null) {
                    @Override
                    void ok(List<CanvasBean> data) {
                        // The next-page guess compares the item count with PAGE_SIZE: 10 items
                        // sets haveMore, 7 clears it.
                        endPage(page, model.getList(), data, data.size() >= PAGE_SIZE);
                        model.notifyData("reqVideoDetails");
                    }
                });
    }

    /**
     * 商品视频流（首页标签、搜索词、类目，goodsId 为打开的视频，不再返回）
     */
    public void queryGoodVideosByParam(Map<String, Object> jsonObject, boolean loadMore) {
        // There is no haveMore guard here. Callers such as ClassFragment check presenter.haveMore
        // themselves before asking for more.
        final int page = startPage(loadMore);
        // Copies the caller's map, so encoding the name and adding pageNum never change the
        // caller's params.
        Map<String, Object> map = new HashMap<>(jsonObject);
        try {
            String name = (String) map.get("name");
            if (!BBCUtil.isEmpty(name)) {
                // The name is URL-encoded as UTF-8 before the GET. If encoding or the String cast
                // throws, the exception is swallowed and the map keeps its original name value.
                map.put("name", URLEncoder.encode(name, "utf-8"));
            }
        } catch (Exception ignored) {
        }
        map.put("pageNum", page);
        BBCHttpUtil.getHttp(activity, ApiUtil.REQ_SOLRBYPARAM, map, new TypeToken<BasePage<HomeVideoBean>>() {
        }.getType(), new PageReply<BasePage<HomeVideoBean>>("error") {
            @Override
            void ok(BasePage<HomeVideoBean> data) {
                // Paging here follows the server's hasNextPage flag instead of the item count.
                endPage(page, model.getHomeVideoBeanList(), data.getList(), data.isHasNextPage());
                model.notifyData("queryGoodVideosByParam");
            }
        });
    }

    public void reqGoodDetail(String goodsId) {
        BBCHttpUtil.getHttp(activity, ApiUtil.REQ_GOOD_DETAIL, params("goodsId", goodsId), GoodBean.class, new Reply<GoodBean>("Error") {
            @Override
            void ok(GoodBean data) {
                model.setGoodBean(data);
                model.notifyData("reqGoodDetail");
            }
        });
    }

    //音效列表
    public void reqMusicVoice(boolean loadMore) {
        // Works like the canvas list, except that it never returns early when haveMore is false
        // and its failures notify "error".
        final int page = startPage(loadMore);
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_MUSIC_VOICE, params("pageNum", page, "pageSize", PAGE_SIZE),
                new TypeToken<List<VideoAllBean>>() {
                }.getType(), new PageReply<List<VideoAllBean>>("error") {
                    @Override
                    void ok(List<VideoAllBean> data) {
                        endPage(page, model.getVideoAllBeanList(), data, data.size() >= PAGE_SIZE);
                        model.notifyData("reqMusicVoice");
                    }
                });
    }
}
