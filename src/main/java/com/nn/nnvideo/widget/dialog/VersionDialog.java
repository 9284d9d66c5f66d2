/*
 * Wraps a Dialog built from a VersionBean. The dialog shows the version name and change text, and
 * opens the download URL in an external viewer when update is tapped. It can be dismissed only
 * when updateFlag is not 2. Callers show it through getDialog(), and the cancel button dismisses
 * it and then notifies OnCloseListener.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.setting.VersionBean;
import com.nn.nnvideo.util.BBCUtil;

/**
 * 版本更新弹窗：updateFlag 为 2 时强制更新，不能关闭
 */
public class VersionDialog {
    private final Dialog dialog;

    public VersionDialog(final Activity activity, final VersionBean versionBean, final OnCloseListener listener) {
        dialog = new Dialog(activity, R.style.dialog_lhp);
        View view = View.inflate(activity, R.layout.dialog_version, null);
        dialog.setContentView(view);
        // updateFlag 2 forces the update: back is disabled and the cancel button is hidden, which
        // leaves update as the only action.
        boolean force = versionBean.getUpdateFlag() == 2;
        dialog.setCancelable(!force);
        ((TextView) view.findViewById(R.id.tv_version_title)).setText("发现新版本 " + versionBean.getVersionName());
        ((TextView) view.findViewById(R.id.tv_version_content)).setText(versionBean.getContent());
        // Update never dismisses the dialog, so it stays on screen after the browser or installer
        // is opened.
        view.findViewById(R.id.tv_version_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty download URL makes the tap do nothing.
                if (!BBCUtil.isEmpty(versionBean.getDownloadUrl())) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.getDownloadUrl())));
                }
            }
        });
        View cancel = view.findViewById(R.id.tv_version_cancel);
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the cancel button notifies the listener; dismissing a non-forced dialog
                // with back does not.
                listener.onCancelClick();
            }
        });
    }

    public Dialog getDialog() {
        return dialog;
    }

    public interface OnCloseListener {
        void onCancelClick();
    }
}
