/*
 * Callback that hands back the one AddrPoiBean address entry that was chosen.
 */
package com.nn.nnvideo.myinterface;

import com.nn.nnvideo.bean.AddrPoiBean;

public interface AddrSelectI {
    void selectAddr(AddrPoiBean addrPoiBean);
}
