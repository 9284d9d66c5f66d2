/*
 * Shows a bottom-anchored, full-width sheet holding a horizontal list of canvas styles and several
 * buttons, and reports the user's choices to an OnCloseListener. onCreate binds the views and
 * builds the list before it lays out the window. Later, setCanvasData replaces the list contents
 * and changes which panels are visible. Item taps update the select flags on the shared
 * canvasBeans list and pass an index to onChoose. Button taps pass a type code to onClick, and a
 * forward scroll that reaches the last item also reports type 2 with isScroll true.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.CanvasImgAdapter;
import com.nn.nnvideo.bean.CanvasBean;
import com.vesdk.publik.SelectMediaActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonaliteyDialog extends Dialog {
    @BindView(R.id.rv_style)
    RecyclerView rv_style;
    @BindView(R.id.rl_add_canvas)
    RelativeLayout rl_add_canvas;
    private Context mContext;
    @BindView(R.id.li_set)
    LinearLayout li_set;
    @BindView(R.id.li_film)
    LinearLayout li_film;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.rl_sure)
    RelativeLayout rl_sure;
    private OnCloseListener listener;
    private CanvasImgAdapter adapter;
    /**
     * This is the single list instance the adapter holds, so setCanvasData clears and refills it
     * rather than assigning a new list.
     */
    private List<CanvasBean> canvasBeans;
    /**
     * Holds the currently selected canvas. Tapping position 0 sets it to null, and tapping
     * position 1 leaves it unchanged.
     */
    private CanvasBean chooseCanvas;

    public PersonaliteyDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_personalitey);
        // Binding must follow setContentView, because views are looked up in the window's decor
        // view. initView then uses rv_style, so it must run after binding.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        initView();
        // Window attributes are set after the content, which places the dialog at the bottom, full
        // width, with the dialog_lhp animation.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.dialog_lhp;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        canvasBeans = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_style.setLayoutManager(manager);
        adapter = new CanvasImgAdapter(mContext, canvasBeans);
        adapter.setOnItemClickListener(new CanvasImgAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 前两项为固定项，画布从下标 2 开始
                listener.onChoose(position - 2);
                // For example, tapping position 3 reports onChoose(1) and selects canvasBeans[1].
                // Positions 0 and 1 still report onChoose(-2) and onChoose(-1). Position 0 clears
                // both chooseCanvas and every select flag.
                if (position == 0){
                    chooseCanvas = null;
                    for (int i = 0; i<canvasBeans.size(); i++){
                        canvasBeans.get(i).setSelect(false);
                    }
                }else if (position == 1){
                    // Position 1 opens media selection through SelectMediaActivity and clears
                    // every select flag, but it keeps chooseCanvas as it was.
                    SelectMediaActivity.appendMedia(mContext, true, 2,
                            1, 878);
                    for (int i = 0; i<canvasBeans.size(); i++){
                        canvasBeans.get(i).setSelect(false);
                    }
                }else {
                    // From position 2 on, the list index is position - 2. Exactly that item gets
                    // select true and all the others get false.
                    chooseCanvas = canvasBeans.get(position - 2);
                    for (int i = 0; i<canvasBeans.size(); i++){
                        if (i == position - 2){
                            canvasBeans.get(i).setSelect(true);
                        }else {
                            canvasBeans.get(i).setSelect(false);
                        }
                    }
                }
                // Rebinds the list and redraws every row so the changed select flags appear.
                adapter.setData(canvasBeans);
                adapter.notifyDataSetChanged();
            }
        });
        rv_style.setAdapter(adapter);
        rv_style.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When scrolling comes to rest, type 2 with isScroll true is reported only if the
                // last item is fully visible and the most recent scroll step had positive dx. For
                // example, with 10 items and index 9 fully visible after a forward drag, it fires.
                // Reaching the same spot by a drag with dx <= 0 does not fire it.
                if (newState ==  RecyclerView.SCROLL_STATE_IDLE){
                    int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastItemPosition == (layoutManager.getItemCount() - 1) && isSlidingToLeft){
                        listener.onClick(PersonaliteyDialog.this, 2, true);
                    }

                }
            }
            // Stores only the sign of the latest onScrolled dx. A dx of 0 counts as not sliding.
            private boolean isSlidingToLeft = false;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx> 0){
                    isSlidingToLeft = true;
                }else{
                    isSlidingToLeft = false;
                }
            }
        });
    }

    /**
     * The type codes follow OnCloseListener: tv_sure 0, rl_add_music 1, rl_add_canvas 2,
     * tv_yjcp_btn 3. Every branch except rl_add_canvas dismisses the dialog after notifying, so
     * adding a canvas leaves the dialog open.
     */
    @OnClick({R.id.rl_add_canvas, R.id.tv_sure, R.id.rl_add_music, R.id.tv_yjcp_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_sure:
                if (listener != null){
                    listener.onClick(this, 0,false);
                }
                dismiss();
                break;
            case R.id.rl_add_music:
                if (listener != null){
                    listener.onClick(this, 1,false);
                }
                dismiss();
                break;
            case R.id.rl_add_canvas:
                listener.onClick(this, 2,false);
                break;
            case R.id.tv_yjcp_btn:
                if (listener != null){
                    listener.onClick(this, 3,false);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Call this only after onCreate, because initView creates the list and the adapter. It copies
     * the given items into the shared list, shows rv_style and rl_sure, and hides li_set and
     * li_film.
     */
    public void setCanvasData(List<CanvasBean> canvasBeans, int pageNum){
        this.canvasBeans.clear();
        this.canvasBeans.addAll(canvasBeans);
        // Every page refreshes everything, because the list is cleared and refilled.
        adapter.notifyDataSetChanged();
        li_set.setVisibility(View.GONE);
        rv_style.setVisibility(View.VISIBLE);
        li_film.setVisibility(View.GONE);
        rl_sure.setVisibility(View.VISIBLE);
    }

    /**
     * onClick receives a type code and tells whether the event came from reaching the end by
     * scrolling. onChoose receives the tapped list position minus 2.
     */
    public interface OnCloseListener{
        void onClick(Dialog dialog, int type, boolean isScroll); //0-确定，1-添加音乐，2-添加画布，3-tv_yjcp_btn
        void onChoose(int position);
    }
}
