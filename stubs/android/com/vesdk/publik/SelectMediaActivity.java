// Stand-in for the video SDK: its album screen (lists local media files, answers its caller; views built in code).
package com.vesdk.publik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.vecore.VirtualVideo;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vesdk.api.BaseSdkEntry;
import com.vesdk.api.SdkService;
import com.vesdk.api.callback.IExportCallBack;
import com.vesdk.api.manager.ExportConfiguration;
import com.vesdk.publik.model.AudioMusicInfo;
import com.vesdk.publik.utils.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class SelectMediaActivity extends Activity {
    public static final int FORMAT_ALL = 0, FORMAT_VIDEO = 1, FORMAT_IMAGE = 2, FORMAT_AUDIO = 3;
    /**
     * 回答方式：路径列表、MediaObject 列表、打开应用的编辑页、导出（剪同款）、音乐
     */
    public static final int ANSWER_PATHS = 0, ANSWER_MEDIA = 1, ANSWER_EDIT = 2, ANSWER_EXPORT = 3, ANSWER_MUSIC = 4;
    private static final String VIDEO = "mp4|3gp|mov|mkv|webm|avi", IMAGE = "jpe?g|png|webp|bmp|gif";
    private static final String[] FORMATS = {VIDEO + "|" + IMAGE, VIDEO, IMAGE, "mp3|aac|m4a|wav|ogg|flac|amr"};
    private static final String[] TITLES = {"选择媒体", "选择媒体", "选择媒体", "剪同款", "选择音乐"};
    /**
     * 编辑方式 1、2、3 对应的应用页面：1 按应用声明的 action，2、3 按类名
     */
    private static final String[] EDIT_SCREENS = {"nndls.ui.fun.VideoQuickActivity",
            "com.nn.nnvideo.ui.fun.VideoFragmentQuickActivity", "com.nn.nnvideo.ui.fun.VideoSourceMaterialActivity"};
    private final List<CheckBox> mBoxes = new ArrayList<>();
    private CheckBox mVoice;
    private String mSource;
    private int mAnswer, mLimit;

    /**
     * hideCamera is ignored in this stub, which has no camera entry, unlike the SDK's album, which
     * can offer one.
     */
    public static void appendMedia(Context context, boolean hideCamera, int format, int limit, int requestCode) {
        open(context, intent(context, format, ANSWER_PATHS).putExtra("limit", limit), requestCode);
    }

    public static Intent intent(Context context, int format, int answer) {
        return new Intent(context, SelectMediaActivity.class).putExtra("format", format).putExtra("answer", answer);
    }

    /**
     * requestCode < 0：不要结果
     */
    public static void open(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mAnswer = intent.getIntExtra("answer", ANSWER_PATHS);
        mLimit = intent.getIntExtra("limit", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(TITLES[mAnswer]);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        for (File file : findMedia(FORMATS[intent.getIntExtra("format", FORMAT_ALL)], intent.getStringExtra("path"))) {
            CheckBox box = new CheckBox(this);
            box.setText(file.getName());
            box.setTag(file.getAbsolutePath());
            box.setOnCheckedChangeListener((view, checked) -> {
                for (int i = 0; checked && mLimit == 1 && i < mBoxes.size(); i++) {
                    if (mBoxes.get(i) != view) {
                        mBoxes.get(i).setChecked(false);
                    }
                }
            });
            mBoxes.add(box);
            list.addView(box);
        }
        if (mAnswer == ANSWER_EDIT && intent.getIntExtra("mode", 1) == 3) {
            // 素材成片：勾选为音效模式（isText 1），否则为文案模式
            mVoice = new CheckBox(this);
            mVoice.setText("音效成片");
            root.addView(mVoice);
        }
        Button sure = new Button(this);
        sure.setText(mAnswer == ANSWER_EXPORT ? "导出" : "确定");
        sure.setOnClickListener(v -> onSure());
        root.addView(sure);
        setContentView(root);
    }

    /**
     * 给定路径、应用目录和公共媒体目录里的文件
     */
    private TreeSet<File> findMedia(String extensions, String path) {
        TreeSet<File> found = new TreeSet<>();
        String pattern = ".*\\.(" + extensions + ")$";
        for (File dir : new File[]{path == null ? null : new File(path), getExternalFilesDir(null),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}) {
            walk(dir, pattern, found);
        }
        return found;
    }

    private static void walk(File file, String pattern, TreeSet<File> found) {
        File[] children = file == null ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!child.getName().startsWith(".")) {
                    walk(child, pattern, found);
                }
            }
        } else if (file != null && file.isFile() && file.getName().toLowerCase().matches(pattern)) {
            found.add(file);
        }
    }

    private void onSure() {
        ArrayList<String> paths = new ArrayList<>();
        for (CheckBox box : mBoxes) {
            if (box.isChecked() && (mLimit <= 0 || paths.size() < mLimit)) {
                paths.add((String) box.getTag());
            }
        }
        if (mAnswer == ANSWER_MUSIC) {
            // 不选即不要音乐
            String path = paths.isEmpty() ? null : paths.get(0);
            setResult(RESULT_OK, path == null ? null : new Intent()
                    .putExtra("musicinfo.....", new AudioMusicInfo(path, new File(path).getName().replaceAll("\\.[^.]*$", "")))
                    .putExtra("LoadUrl", path));
            finish();
            return;
        }
        ArrayList<MediaObject> media = new ArrayList<>();
        for (String path : paths) {
            try {
                media.add(new MediaObject(this, path));
            } catch (RuntimeException e) {
                // 读不出的文件不算
            }
        }
        if (media.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (mAnswer == ANSWER_EXPORT) {
            mSource = media.get(0).getMediaPath();
            SdkService service = BaseSdkEntry.getSdkService();
            IExportCallBack callBack = service == null ? null : service.getExportCallBack();
            if (callBack != null) {
                callBack.onExport(this, 1);
            } else {
                export();
            }
            return;
        }
        Intent data = new Intent();
        if (mAnswer == ANSWER_PATHS) {
            data.putStringArrayListExtra("album_result", paths);
        } else if (mAnswer == ANSWER_MEDIA) {
            data.putParcelableArrayListExtra("album_result", media);
        } else {
            ArrayList<Scene> scenes = new ArrayList<>();
            for (MediaObject item : media) {
                Scene scene = VirtualVideo.createScene();
                scene.addMedia(item);
                scenes.add(scene);
            }
            int mode = getIntent().getIntExtra("mode", 1);
            Intent edit = mode == 1 ? new Intent(EDIT_SCREENS[0]) : new Intent().setClassName(this, EDIT_SCREENS[mode - 1]);
            startActivity(edit.putExtra("param_create_short", true).putParcelableArrayListExtra("intent_extra_scene", scenes)
                    .putExtra("isText", mVoice != null && mVoice.isChecked() ? 1 : 0));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 导出：把所选的第一个文件写到导出目录
     */
    public void export() {
        SdkService service = BaseSdkEntry.getSdkService();
        ExportConfiguration config = service == null ? null : service.getExportConfig();
        final File out = new File(config == null || config.savePath == null ? PathUtils.getVEDCIM() : config.savePath,
                "VE_" + System.currentTimeMillis() + ".mp4");
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            private IOException mError;

            @Override
            public void onBackground() {
                try (InputStream in = new FileInputStream(mSource)) {
                    CoreUtils.copy(in, out);
                } catch (IOException e) {
                    mError = e;
                }
            }

            @Override
            public void onEnd() {
                Toast.makeText(SelectMediaActivity.this, mError == null ? "已导出：" + out : "导出失败：" + mError, Toast.LENGTH_LONG).show();
                if (mError == null) {
                    setResult(RESULT_OK, new Intent().putExtra("path", out.getAbsolutePath()));
                    finish();
                }
            }
        });
    }
}
