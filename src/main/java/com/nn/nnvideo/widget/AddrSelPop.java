/*
 * Shows a non-focusable popup holding a ListView of AddrPoiBean items and reports the tapped item
 * to an AddrSelectI callback. The constructor inflates the layout, lets ButterKnife fill
 * lv_pop_addr and wire its item clicks, then attaches the adapter. updateData refills the list in
 * place and refreshes the adapter. showWindow places the popup relative to an anchor view,
 * updataShowWindow moves a popup that is already visible, and a tap passes the item to the
 * callback and closes the popup.
 */
package com.nn.nnvideo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.AddrSelAdpter;
import com.nn.nnvideo.bean.AddrPoiBean;
import com.nn.nnvideo.myinterface.AddrSelectI;

import java.util.List;

public class AddrSelPop extends PopupWindow {
    @BindView(R.id.lv_pop_addr)
    ListView lv_pop_addr;
    private View contentView;
    private AddrSelAdpter addrSelAdpter;
    private Activity activity;
    private List<AddrPoiBean> addrList;
    private AddrSelectI addrSelectI;

    public AddrSelPop(Activity context, List<AddrPoiBean> addrList, AddrSelectI addrSelectI) {
        this.activity = context;
        this.addrList = addrList;
        this.addrSelectI = addrSelectI;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.layout_addrsel_pop, null);
        // ButterKnife.bind must run before lv_pop_addr is used on the next lines, because it
        // assigns that field and installs the item listener that calls clickItem.
        ButterKnife.bind(this, contentView);
        addrSelAdpter = new AddrSelAdpter(context, addrList);
        lv_pop_addr.setAdapter(addrSelAdpter);
        setContentView(contentView);
        // Not focusable, so the popup does not take key input away from the window beneath it.
        setFocusable(false);
        setOutsideTouchable(true);
    }

    /**
     * An existing list is cleared and refilled rather than replaced, so the instance the popup was
     * built with stays in use. Nothing happens if the adapter was never created.
     */
    public void updateData(List<AddrPoiBean> addrList) {
        if (addrSelAdpter == null) {
            return;
        }
        if (this.addrList == null) {
            this.addrList = addrList;
        } else {
            this.addrList.clear();
            this.addrList.addAll(addrList);
        }
        addrSelAdpter.notifyDataSetChanged();
    }

    public void showWindow(View view) {
        if (view == null) return;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewHeight = view.getHeight();
        int viewWidth = view.getWidth();
        // Both sizes are dimension resources converted to pixels. The value from addrsel_pop_width
        // is applied as the height and the value from addrsel_pop_height as the width.
        int popHeight = (int) activity.getResources().getDimension(R.dimen.addrsel_pop_width);
        int popWidth = (int) activity.getResources().getDimension(R.dimen.addrsel_pop_height);
        setWidth(popHeight);
        setHeight(popWidth);
        // The y offset is the anchor's top, minus 220 dp, plus the anchor's height. With density
        // 2, a 100 px tall anchor at y 500 gives 500 - 440 + 100 = 160 px. A call made while the
        // popup is showing does not move it.
        if (!isShowing()) {
            showAtLocation(view, Gravity.TOP, location[0], (location[1] - (int) (220 * Resources.getSystem().getDisplayMetrics().density) + viewHeight));
        }
    }

    public void updataShowWindow(View view, int viewY) {
        if (view == null) return;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewHeight = view.getHeight();
        int viewWidth = view.getWidth();
        int popHeight = (int) activity.getResources().getDimension(R.dimen.addrsel_pop_width);
        int popWidth = (int) activity.getResources().getDimension(R.dimen.addrsel_pop_height);
        // Only a visible popup is moved, to the anchor's screen x and its screen y plus viewY.
        // When the popup is hidden the call does nothing.
        if (isShowing()) {
            update(location[0], location[1] + viewY, popHeight, popWidth);
        }
    }

    @OnItemClick(R.id.lv_pop_addr)
    public void clickItem(int pos) {
        if (addrSelAdpter != null && addrSelectI != null) {
            AddrPoiBean addrPoiBean = addrSelAdpter.getItem(pos);
            addrSelectI.selectAddr(addrPoiBean);
        }
        dismiss();
    }
}
