// Stand-in for the video SDK: loads resource categories and items from the SDK's resource server, which this build has not.
package com.vesdk.publik.mvp.model;

import com.vesdk.publik.model.ISortApi;
import com.vesdk.publik.model.StyleInfo;

import java.util.ArrayList;
import java.util.List;

public class SortModel {
    private final SortAndDataCallBack mCallBack;

    public SortModel(SortAndDataCallBack callBack, String typeUrl, String url, String type) {
        mCallBack = callBack;
    }

    public void getApiSort() {
        mCallBack.onFailed();
    }

    public void getStickerData(String id) {
        mCallBack.onFailed();
    }

    public interface SortAndDataCallBack {
        void onSort(ArrayList<ISortApi> list);

        void onData(List<StyleInfo> list, String tag);

        void onFailed();

        void onSuccess(List list);
    }
}
