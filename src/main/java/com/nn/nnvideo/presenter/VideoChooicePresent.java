/*
 * Asks the server which editing buttons the entry page should show, using a POST with an empty
 * parameter map, and stores the parsed reply in the presenter's model. Observers get
 * "reqThreeBotton" once the buttons are stored. On empty, error or fail they get "Error" with a
 * capital E, so listeners must match that exact spelling.
 */
package com.nn.nnvideo.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.nn.nnvideo.model.VideoChooiceModel;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;

import java.util.HashMap;

/**
 * 一键成片入口页
 */
public class VideoChooicePresent extends BaseLangPresenter<VideoChooiceModel> {

    public VideoChooicePresent(BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        super(activity, cls);
    }

    @Override
    public void initModel() {
    }

    //查询剪辑按钮的显示状态
    public void reqThreeBotton() {
        BBCHttpUtil.postHttp(activity, ApiUtil.REQ_THREE_BOTTON, new HashMap<String, Object>(), VideoChooiceModel.class,
                new LangHttpInterface<VideoChooiceModel>() {
                    @Override
                    public void success(VideoChooiceModel buttons) {
                        // The reply is a separate model instance. It is stored whole as buttons
                        // rather than merged field by field.
                        model.setButtons(buttons);
                        model.notifyData("reqThreeBotton");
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
}
