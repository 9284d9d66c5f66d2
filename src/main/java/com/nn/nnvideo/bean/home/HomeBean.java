/*
 * Read-only home payload holding one list of theme blocks.
 */
package com.nn.nnvideo.bean.home;

import java.util.List;

public class HomeBean {
    private List<ActivityNewBean> navigationAfterTmeme;

    public List<ActivityNewBean> getNavigationAfterTmeme() {
        return navigationAfterTmeme;
    }
}
