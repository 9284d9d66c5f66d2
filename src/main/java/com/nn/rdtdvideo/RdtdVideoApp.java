/*
 * Application subclass that initializes several video SDK modules and routes the pro module's
 * export callbacks into dialogs. initRdtdVideo picks a save directory, initializes the UI,
 * multitrack and pro modules with the same key and secret, then starts the VE API and face
 * handling. Export types 1 and 3 ask for confirmation, post a request on EventBus, and continue
 * the export only when an agreement event comes back. Type 2 asks about the watermark, and any
 * other type continues at once with 1440. exportContext is the state shared between the confirm
 * click and the subscriber.
 */
package com.nn.rdtdvideo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import com.example.test.andlang.andlangutil.BaseLangApplication;
import com.example.test.andlang.util.LogUtil;
import com.nn.rdtdvideo.util.FaceHandler;
import com.vesdk.api.callback.IExportCallBack;
import com.vesdk.pro.api.SdkEntry;
import com.vesdk.publik.utils.SysAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

public class RdtdVideoApp extends BaseLangApplication {
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Path of the app-specific directory, set by initRdtdVideo and null before it runs.
     */
    private String mCustomPath;
    /**
     * Context of the export waiting for approval; set on confirm and cleared once the agreement
     * event continues it.
     */
    private Context exportContext;
    //app下私有的目录名字
    public static final String SPACE_NAME = "NNDls";

    /**
     * Order of steps: save path, then the three module initializers, then the VE API and
     * FaceHandler.
     */
    public void initRdtdVideo() {
        SdkEntry.enableDebugLog(false);
        mCustomPath = getExternalFilesDirEx(this, SPACE_NAME).getAbsolutePath();
        String savePath;
        // From Android 10 (Q) on, output stays in the app-specific directory; earlier versions
        // write to DCIM/NNDls in public storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePath = mCustomPath;

        } else
            savePath = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), SPACE_NAME).getAbsolutePath();
        // Receives both the absolute save path and the DCIM/NNDls relative path.
        com.sr.uisdk.api.SdkEntry.initilize(this, APP_KEY, APP_SECRET, "", savePath, Environment.DIRECTORY_DCIM + "/" + SPACE_NAME, false);
        SdkHandler mHandler = new SdkHandler();
        /****************** 多轨道模块 *******************/
        com.pelvovik.api.SdkEntry.enableDebugLog(false);
        // The multitrack module takes both of its callbacks from the SdkHandler created above.
        com.pelvovik.api.SdkEntry.initialize(this, savePath, APP_KEY, APP_SECRET, mHandler.getCallBack(), mHandler.getExportCallBack());
        /****************** pro模块 *******************/
        LogUtil.e("0.0", "锐动天地短视频sdk初始化:" + SdkEntry.initialize(this, mCustomPath, APP_KEY, APP_SECRET, new IExportCallBack() {
            @Override
            public void onExport(Context context, int type) {
                // Types 1 and 3 go through the confirmation dialog and type 2 through the
                // watermark prompt; any other type continues immediately with true and 1440.
                if (type == 1 || type == 3) {
                    // The qualifier is needed because the callback's own onExport name hides the
                    // outer method of the same name.
                    RdtdVideoApp.this.onExport(context);
                } else if (type == 2) {
                    onGifExport(context);
                } else {
                    doSizeDialog(context, true);
                }
            }
        }));
        //ve初始化
        SdkEntry.initVEApi(this);
        FaceHandler.initialize(this);

    }

    /**
     * Falls back to a same-named directory under internal files when external storage is not
     * mounted or getExternalFilesDir gives no usable directory. Example: with media unmounted, the
     * result is filesDir/NNDls, and this fallback is returned without being created.
     */
    private File getExternalFilesDirEx(Context context, String type) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 优先使用外部存储路径
            root = context.getExternalFilesDir(type);
            if (root == null || !root.isDirectory()) {
                root = null;
            }
        }

        // 如果外部存储路径为空，则使用内部存储路径
        if (root == null) {
            root = new File(context.getFilesDir(), type);
        }
        return root;
    }

    /**
     * "No" does nothing, so the export is only requested when the user confirms.
     */
    private void onExport(final Context context) {
        Dialog dialog = SysAlertDialog.showAlertDialog(context, R.string.export_alert, R.string.dialog_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 剪同款导出先经服务器校验（MineFragment 收到请求去校验），同意后才继续
                        exportContext = context;
                        // Registers only when not yet registered, because EventBus throws if the
                        // same subscriber is registered twice.
                        if (!EventBus.getDefault().isRegistered(RdtdVideoApp.this)) EventBus.getDefault().register(RdtdVideoApp.this);
                        // The approval comes back as a separate String event, which onExportAgreed
                        // handles.
                        EventBus.getDefault().post("剪同款视频导出请求");
                    }
                }, R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Together these force a button choice, since back presses and outside taps cannot dismiss
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Runs on the main thread for every String posted on the default bus, including this class's
     * own request; only the agreement string, with an export pending, continues it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExportAgreed(String event) {
        if ("剪同款视频导出请求同意".equals(event) && exportContext != null) {
            com.vesdk.lite.api.SdkEntry.onContinueExport(exportContext);
            // Cleared so that a repeated agreement event cannot continue the same export again.
            exportContext = null;
        }
    }

    private void onGifExport(final Context context) {
        Dialog dialog = SysAlertDialog.showAlertDialog(context, R.string.export_with_watermark, R.string.dialog_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The boolean passed on reflects the user's yes or no to the watermark
                        // prompt.
                        com.vesdk.lite.api.SdkEntry.onContinueExport(context, true);
                    }
                }, R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.vesdk.lite.api.SdkEntry.onContinueExport(context, false);
                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    private void doSizeDialog(Context context, boolean b) {
        // The only caller passes true, and the value 1440 is fixed.
        com.vesdk.lite.api.SdkEntry.onContinueExport(context, b, 1440);
    }

    /**
     * 开始输出的时候弹出一个dialog 让用户手动选择输出视频的分辨率
     */
    private void showExportVideoSizeDialog(Context context, final ExportVideoSizeListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.export_size_dialog, null);
        dialog.setContentView(view);
        dialog.show();
        // One listener serves all three options: it dismisses the dialog first, then reports 480,
        // 720 or 1080 based on the view id; any other id reports nothing.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int id = v.getId();
                if (id == R.id.tv480p) {
                    listener.onSure(480);

                } else if (id == R.id.tv720p) {
                    listener.onSure(720);

                } else if (id == R.id.tv1080p) {
                    listener.onSure(1080);

                }
            }
        };
        view.findViewById(R.id.tv480p).setOnClickListener(clickListener);
        view.findViewById(R.id.tv720p).setOnClickListener(clickListener);
        view.findViewById(R.id.tv1080p).setOnClickListener(clickListener);
    }

    public String getCustomPath() {
        return mCustomPath;
    }

    /**
     * Receives the selected value, 480, 720 or 1080.
     */
    public interface ExportVideoSizeListener {
        void onSure(int videoSize);
    }
}
