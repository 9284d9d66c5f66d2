/*
 * Shows one category page in a vertical chain of categories: the category's banner and name come
 * from the fragment arguments, and its product videos are paged into a two-column grid through
 * GoodPresenter. loadData rebuilds the params map and calls queryGoodVideosByParam. update creates
 * the adapter on the first result and only refreshes it afterwards. The adapter is given the
 * handler and the same params map, and a message with what 0 requests the next page. A long swipe
 * past the end or the top of the list calls ClassNextI to move to the neighbouring category.
 */
package com.nn.nnvideo.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.home.HomeVideoAdapter;
import com.nn.nnvideo.model.GoodModel;
import com.nn.nnvideo.myinterface.ClassNextI;
import com.nn.nnvideo.presenter.GoodPresenter;
import com.nn.nnvideo.util.BBCUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * 智选里一个品类的页面：品类图、名称和该品类的商品视频；到底继续上拉切到下一个品类，到顶继续下拉切到上一个
 */
public class ClassFragment extends BaseLangFragment<GoodPresenter> {
    @BindView(R.id.iv_class_banner)
    ImageView iv_class_banner;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.rv_class_video)
    RecyclerView rv_class_video;

    private ClassNextI classNextI;
    private String classifyId;
    private int index;//0:第一个 1:中间 -1:最后一个
    private HomeVideoAdapter adapter;
    /**
     * This same map object is handed to the adapter, so clearing and refilling it in loadData
     * changes what the adapter sees.
     */
    private Map<String, Object> params = new HashMap<>();
    private float downY;
    /**
     * Recorded at touch-down, so the swipe decision uses the scroll position from before the
     * gesture moved the list.
     */
    private boolean atTop, atEnd;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Loads more only while the presenter reports another page. Messages with any other
            // what are ignored.
            if (msg.what == 0 && presenter.haveMore) {
                loadData(true);
            }
        }
    };

    public void setClassNextI(ClassNextI classNextI) {
        this.classNextI = classNextI;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    public void initView() {
        // Reset so that the first result after the view is recreated builds a new adapter for the
        // new RecyclerView instead of notifying the old one.
        adapter = null;
        Bundle b = getArguments();
        classifyId = b.getString("classifyId");
        index = b.getInt("index");
        tv_class_name.setText(b.getString("classifyName"));
        String bannerImgUrl = b.getString("bannerImgUrl");
        // An empty URL hides the banner instead of leaving a blank image.
        if (BBCUtil.isEmpty(bannerImgUrl)) {
            iv_class_banner.setVisibility(View.GONE);
        } else {
            ImageLoadUtils.doLoadImageUrl(iv_class_banner, bannerImgUrl);
        }
        rv_class_video.setLayoutManager(new GridLayoutManager(activity, 2));
        rv_class_video.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                    atTop = !v.canScrollVertically(-1);
                    atEnd = !v.canScrollVertically(1);
                } else if (event.getAction() == MotionEvent.ACTION_UP && classNextI != null) {
                    // Example: if min came to 240 px, a finger landing at y 900 and lifting at y
                    // 600 gives dy -300, which passes the threshold. On a list already at its end,
                    // and on a page whose index is not -1, that swipe moves to the next category.
                    float dy = event.getY() - downY;
                    int min = BBCUtil.dip2px(activity, 80);
                    if (dy < -min && atEnd && index != -1) {
                        classNextI.goNext();
                    } else if (dy > min && atTop && index != 0) {
                        classNextI.goPrevious();
                    }
                }
                // Returning false never intercepts the touch, so the grid still scrolls and its
                // items still get clicks.
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new GoodPresenter(this, (BaseLangActivity) activity, GoodModel.class);
    }

    @Override
    public void initData() {
        loadData(false);
    }

    private void loadData(boolean loadMore) {
        // Cleared on every call so that old keys never carry over. The presenter copies the map
        // before adding pageNum, so this map holds at most topCategory.
        params.clear();
        //"0" 为您推荐：不限品类
        if (!"0".equals(classifyId)) {
            params.put("topCategory", classifyId);
        }
        presenter.queryGoodVideosByParam(params, loadMore);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("queryGoodVideosByParam".equals(arg)) {
            if (adapter == null) {
                // The adapter wraps the model's list directly. Because endPage mutates that list
                // in place, notifyDataSetChanged is enough on later pages.
                adapter = new HomeVideoAdapter(activity, presenter.model.getHomeVideoBeanList(), 2, handler, 0, params);
                adapter.setThemeType(1);
                rv_class_video.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
