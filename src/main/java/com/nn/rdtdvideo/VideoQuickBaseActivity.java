/*
 * Base editor screen that holds one VirtualVideo built from the scenes passed in the intent, shows
 * its state as a text summary, and exports it to an mp4. Subclasses supply the compose callbacks
 * and the one-tap layout. onCreate runs init, shows the title bar, then calls autoVideoView only
 * when param_create_short is set. Each state change (play toggle, seek, start, fragment timing)
 * ends in reload, which rewrites the summary from the VirtualVideo. Audio is kept in two places:
 * the VirtualVideo's musics and a saved copy that reload(false) puts back.
 */
package com.nn.rdtdvideo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.util.ToastUtil;
import com.vecore.VirtualVideo;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vesdk.api.BaseSdkEntry;
import com.vesdk.api.manager.ExportConfiguration;
import com.vesdk.publik.IVideoEditorHandler;
import com.vesdk.publik.MoreMusicActivity;
import com.vesdk.publik.SelectMediaActivity;
import com.vesdk.publik.ui.HorizontalProgressDialog;
import com.vesdk.publik.utils.PathUtils;
import com.vesdk.publik.utils.SysAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 剪辑页基类：收下场景（intent_extra_scene），预览、配乐、导出；param_create_short 为一键成片模式
 */
public abstract class VideoQuickBaseActivity<P extends BaseLangPresenter> extends BaseLangActivity<P> implements IVideoEditorHandler {
    private static final int REQUEST_MUSIC = 1002;
    /**
     * Single edit target: scenes, musics, effects, stickers, captions and background are all read
     * from here, and export renders it.
     */
    private final VirtualVideo mVirtualVideo = new VirtualVideo();
    /**
     * saveAudioObjects 保存的音频，重新加载时恢复
     */
    private final List<MediaObject> mAudioObjects = new ArrayList<>();
    private FrameLayout mLinearWords;
    private TextView mTvPreview;
    /**
     * Read when export starts, so setIfShowProgressDialog has to be called before
     * onRightButtonClick to take effect.
     */
    private boolean ifShowProgressDialog = true;
    private boolean mPlaying;
    /**
     * Playback position in milliseconds, set only by seekTo; reload divides it by 1000 for
     * display.
     */
    private int mPosition;
    /**
     * Set when export starts, not when it succeeds, so it can name a file whose export failed.
     */
    private String mStrSaveMp4FileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init loads the scenes and finds mTvPreview, which every reload writes to, so it has to
        // run before anything that calls reload.
        init();
        resetTitlebar();
        if (getIntent().getBooleanExtra("param_create_short", false)) {
            autoVideoView();
        }
    }

    public void init() {
        // A missing extra leaves the scene list empty instead of failing.
        ArrayList<Scene> scenes = getIntent().getParcelableArrayListExtra("intent_extra_scene");
        if (scenes != null) {
            mVirtualVideo.scenes.addAll(scenes);
        }
        mLinearWords = findViewById(R.id.linear_words);
        mTvPreview = findViewById(R.id.tv_editor_preview);
        findViewById(R.id.rlPlayerBottomMenu).setOnClickListener(v -> {
            // Tapping the bottom bar only flips the flag and redraws the summary; reload(true)
            // leaves the current musics alone.
            mPlaying = !mPlaying;
            reload(true);
        });
        // reload(false) replaces musics with the saved audio list, which is still empty here, so
        // the video starts with no music.
        reload(false);
    }

    public abstract void composeStart();

    public abstract void composeIng(int progress);

    public abstract void composeSuccess();

    /**
     * 一键成片模式：子类隐藏编辑菜单
     */
    public abstract void autoVideoView();

    public void hideTitlebar() {
        findViewById(R.id.titlebar_layout).setVisibility(View.GONE);
    }

    public void resetTitlebar() {
        findViewById(R.id.titlebar_layout).setVisibility(View.VISIBLE);
    }

    public FrameLayout getMLinearWords() {
        return mLinearWords;
    }

    public List<Scene> getSceneList() {
        return mVirtualVideo.scenes;
    }

    @Override
    public float getDuration() {
        return mVirtualVideo.getDuration();
    }

    @Override
    public VirtualVideo getEditorVideo() {
        return mVirtualVideo;
    }

    /**
     * onlyMusic 为 false 时恢复保存的音频
     */
    @Override
    public void reload(boolean onlyMusic) {
        if (!onlyMusic) {
            mVirtualVideo.musics.clear();
            mVirtualVideo.musics.addAll(mAudioObjects);
        }
        // Example: 3 scenes, mPosition 1500, duration 12 and paused give a first line of "3个片段
        // 1.5/12.0秒 暂停"; the canvas marker appears only when a background is set, and captions
        // follow one per line.
        mTvPreview.setText(String.format("%d个片段 %.1f/%.1f秒 %s\n效果%d 贴纸%d 音频%d%s\n%s",
                mVirtualVideo.scenes.size(), mPosition / 1000f, getDuration(), mPlaying ? "播放中" : "暂停",
                mVirtualVideo.effects.size(), mVirtualVideo.stickers.size(), mVirtualVideo.musics.size(),
                mVirtualVideo.background == null ? "" : " 画布", String.join("\n", mVirtualVideo.captions)));
    }

    public void seekTo(int msec) {
        // No range check: any millisecond value is stored and shown.
        mPosition = msec;
        reload(true);
    }

    public void start() {
        mPlaying = true;
        reload(true);
    }

    /**
     * 当前音频作为成片的音频
     */
    public void saveAudioObjects() {
        // Copies the list entries, so later adds or removes on musics don't change the saved set
        // until this runs again.
        mAudioObjects.clear();
        mAudioObjects.addAll(mVirtualVideo.musics);
    }

    public void setIfShowProgressDialog(boolean ifShowProgressDialog) {
        this.ifShowProgressDialog = ifShowProgressDialog;
    }

    /**
     * 打开配乐页，结果 requestCode 1002
     */
    public void setMusic(Activity activity, String host, boolean ifLocal) {
        // Opens the music picker limited to one selection; the result comes back to the given
        // activity's onActivityResult with REQUEST_MUSIC.
        activity.startActivityForResult(SelectMediaActivity.intent(activity, SelectMediaActivity.FORMAT_AUDIO,
                SelectMediaActivity.ANSWER_MUSIC).setClass(activity, MoreMusicActivity.class).putExtra("limit", 1), REQUEST_MUSIC);
    }

    /**
     * 每个片段平分 seconds 秒，不够长的循环
     */
    public void checkVideoFragment(float seconds) {
        // Counts media across all scenes first, so each one gets an equal share of the total.
        int count = 0;
        for (Scene scene : mVirtualVideo.scenes) {
            count += scene.getAllMedia().size();
        }
        for (Scene scene : mVirtualVideo.scenes) {
            for (MediaObject media : scene.getAllMedia()) {
                // Example: seconds 30 over 3 media gives 10 each; a 6 second clip gets repeat on
                // and range 0 to 10, a 12 second clip gets repeat off and the same range. With no
                // media the loops never run, so the division by zero is never used.
                media.enableRepeat(media.getDuration() < seconds / count);
                media.setTimelineRange(0, seconds / count);
            }
        }
        reload(true);
    }

    public String getmStrSaveMp4FileName() {
        return mStrSaveMp4FileName;
    }

    /**
     * 导出到导出配置的目录，成功后通知相册并回调 composeSuccess
     */
    public void onRightButtonClick() {
        // The title bar stays hidden during export and comes back only on failure.
        hideTitlebar();
        mPlaying = false;
        composeStart();
        final HorizontalProgressDialog dialog = ifShowProgressDialog
                ? SysAlertDialog.showHoriProgressDialog(this, "导出中...", false, false, null) : null;
        // Falls back to PathUtils.getVEDCIM when there is no SDK service, no export config or no
        // save path.
        ExportConfiguration config = BaseSdkEntry.getSdkService() == null ? null : BaseSdkEntry.getSdkService().getExportConfig();
        File dir = new File(config == null || config.savePath == null ? PathUtils.getVEDCIM() : config.savePath);
        // Name is VE_ plus the current time in milliseconds, so exports started in different
        // milliseconds get different files.
        mStrSaveMp4FileName = new File(dir, "VE_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        mVirtualVideo.export(this, mStrSaveMp4FileName, new VirtualVideo.ExportListener() {
            @Override
            public void onExporting(int progress) {
                // Progress goes to the subclass on every update and to the dialog only when one is
                // shown.
                composeIng(progress);
                if (dialog != null) {
                    dialog.setProgress(progress);
                }
            }

            @Override
            public void onExportEnd(boolean success) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (success) {
                    // The media scanner broadcast makes the new file visible to gallery apps.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mStrSaveMp4FileName))));
                    composeSuccess();
                } else {
                    resetTitlebar();
                    ToastUtil.show(VideoQuickBaseActivity.this, "导出失败");
                }
            }
        });
    }
}
