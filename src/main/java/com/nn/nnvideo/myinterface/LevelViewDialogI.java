/*
 * Dialog callback that pushes an updated view list or closes the dialog.
 */
package com.nn.nnvideo.myinterface;

import com.nn.rdtdvideo.bean.LiveViewBean;
import java.util.List;

public interface LevelViewDialogI {
    void refreshView(List<LiveViewBean> list);

    void closeDialog();
}
