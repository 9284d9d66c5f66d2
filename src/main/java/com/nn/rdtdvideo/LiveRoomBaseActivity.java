/*
 * Base for live-room screens. onCreate requests the camera and microphone, and subclasses start
 * their UI in onPermissionsSuccess. init creates the push handler and binds the VirtualVideoView
 * to the shared LiveRoomViewModel, so it must run before any handler that touches
 * mVirtualVideoView. Menu callbacks change LiveRoomData inside the view model and then redraw the
 * view. The beauty panel is a fragment swapped into R.id.beautyFragment, and while it is open it
 * also takes back presses. The view model is created lazily and is always reached through
 * getmViewModel.
 */
package com.nn.rdtdvideo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.rdtdvideo.option.EffectUtil;
import com.nn.rdtdvideo.util.ConfigData;
import com.pelvovik.demo.live.LivePushHandler;
import com.pelvovik.demo.live.LiveRoomData;
import com.pelvovik.demo.live.LiveRoomViewModel;
import com.pelvovik.demo.live.VirtualVideoView;
import com.pelvovik.demo.live.listener.LiveMenuListener;
import com.pelvovik.fragment.recorder.MeiYanOkI;
import com.pelvovik.fragment.recorder.OnRecorderFragmentListener;
import com.pelvovik.fragment.recorder.RecorderBeautyFragment;
import com.pelvovik.model.BeautyFaceInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.models.Scene;
import com.vecore.models.VisualFilterConfig;
import com.vecore.recorder.api.RecorderCore;
import com.vesdk.publik.MoreMusicActivity;
import com.vesdk.publik.model.AudioMusicInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * 直播间基类：权限、预览、录制、推流，以及菜单（LiveMenuListener）和美颜面板的回调
 */
public abstract class LiveRoomBaseActivity<P extends BaseLangPresenter> extends BaseLangActivity<P>
        implements LiveMenuListener, OnRecorderFragmentListener {
    /**
     * Both permissions are required. If either is still missing after the request, the screen
     * closes.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * onRequestPermissionsResult handles only this request code and ignores all others.
     */
    private static final int REQUEST_PERMISSIONS = 10;
    /**
     * The request code that onActivityResult treats as a music-pick result.
     */
    private static final int REQUEST_MUSIC = 1000;

    /**
     * Current beauty values. onBeauty reads them to seed the panel, so a subclass must set this
     * before onBeauty runs. The panel's callback then replaces it.
     */
    protected VisualFilterConfig.SkinBeauty mSkinBeauty;
    /**
     * Created in init. It stays null before that, which is why recordStartOrStopLive and onDestroy
     * check it.
     */
    protected LivePushHandler mLivePushHandler;
    /**
     * 挂件、拓展、前景等图层，按 viewType
     */
    public final SparseArray<CollageInfo> mCollageArray = new SparseArray<>();
    private LiveRoomViewModel mViewModel;
    private VirtualVideoView mVirtualVideoView;
    /**
     * Non-null only while the beauty panel is attached. onBackPressed and onCancel depend on this.
     */
    private RecorderBeautyFragment mBeautyFragment;
    /**
     * Set by onHideMenu. A tap on the video calls showMenuLayout only while this is true.
     */
    private boolean mMenuHidden;
    /**
     * Index into EffectUtil's filter lists. It starts at 0 and only onFilter advances it.
     */
    private int mFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If both permissions are already granted, the screen continues at once. Otherwise it
        // waits for onRequestPermissionsResult.
        if (PermissionsCheckerUtil.lacksPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
        } else {
            onPermissionsSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes have already gone through super and are left alone here.
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // Checks the real permission state rather than grantResults, so granting only one of the
        // two still closes the screen.
        if (PermissionsCheckerUtil.lacksPermissions(this, PERMISSIONS)) {
            ToastUtil.show(this, "请允许使用相机和麦克风");
            finish();
        } else {
            onPermissionsSuccess();
        }
    }

    /**
     * 相机、麦克风权限已有
     */
    protected abstract void onPermissionsSuccess();

    /**
     * 预览和推流
     */
    protected void init() {
        // A new handler for each init call. Nothing pushes until a subclass starts it.
        mLivePushHandler = new LivePushHandler();
        mVirtualVideoView = findViewById(R.id.live_video_view);
        mVirtualVideoView.setViewModel(getmViewModel());
        mVirtualVideoView.setListener(new VirtualVideoView.Listener() {
            @Override
            public void onTap() {
                // A tap only restores a hidden menu. Taps while the menu is visible do nothing
                // here.
                if (mMenuHidden) {
                    showMenuLayout();
                }
            }

            @Override
            public void onFling(float startX, float endX) {
                onFlingResult(startX, endX);
            }

            @Override
            public void onCollageChanged(CollageInfo info) {
                refreshCollage(info);
            }
        });
    }

    public LiveRoomViewModel getmViewModel() {
        // ViewModelProvider keyed on this activity returns the same instance on later calls, so
        // every caller shares one LiveRoomData.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LiveRoomViewModel.class);
        }
        return mViewModel;
    }

    public VirtualVideoView getmVirtualVideoView() {
        return mVirtualVideoView;
    }

    public void changeFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the swap run even after the state is saved. The cost is
        // that the transaction is not kept if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showMenuLayout() {
        // This only clears the hidden flag, so the next tap on the video is not treated as a
        // reveal. Overriding methods can also show the menu views.
        mMenuHidden = false;
    }

    /**
     * 画面上拖动了图层
     */
    public void refreshCollage(CollageInfo collageInfo) {
    }

    /**
     * 画面左右滑动
     */
    public void onFlingResult(float startX, float endX) {
    }

    /**
     * 直播中则停止推流
     */
    public void recordStartOrStopLive() {
        // Acts only while a push is active. Before init, or when idle, it does nothing.
        if (mLivePushHandler != null && mLivePushHandler.isPushing()) {
            mLivePushHandler.stop();
            ToastUtil.show(this, "已停止推流：" + mLivePushHandler.getUrl());
        }
    }

    @Override
    public void onRecorder() {
        // Toggles recording based on RecorderCore's global state.
        if (RecorderCore.isRecording()) {
            getmViewModel().stopRecorder();
        } else {
            getmViewModel().startRecorder();
        }
    }

    /**
     * 保存录像：没有摄像头画面，保存的是当前背景素材
     */
    @Override
    public void onExport() {
        // Stops any recording first. It then copies the first media of the first scene into the
        // app's Movies folder under a timestamped name.
        if (RecorderCore.isRecording()) {
            getmViewModel().stopRecorder();
        }
        List<Scene> scenes = getmViewModel().getLiveRoomData().getSceneList();
        // With no scenes there is nothing to save, and no toast is shown.
        if (scenes.isEmpty()) {
            return;
        }
        String src = scenes.get(0).getAllMedia().get(0).getMediaPath();
        // Keeps the source extension. Example: a source ending in /bg.mp4 gives live_, then the
        // current milliseconds, then .mp4.
        File out = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                "live_" + System.currentTimeMillis() + src.substring(src.lastIndexOf('.')));
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            // Result flag that onBackground sets after the copy and onEnd reads.
            private boolean mSaved;

            @Override
            public void onBackground() {
                try (InputStream in = new FileInputStream(src)) {
                    CoreUtils.copy(in, out);
                    mSaved = true;
                } catch (Exception e) {
                    // Deletes a partial copy, so a failed save leaves no truncated file.
                    out.delete();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Recorder state is cleared only after a successful copy. A failure keeps it so
                // the user can retry.
                if (mSaved) {
                    getmViewModel().clearRecorder();
                }
                ToastUtil.show(LiveRoomBaseActivity.this, mSaved ? "已保存：" + out.getAbsolutePath() : "保存失败");
            }
        });
    }

    @Override
    public void onSwitchCamera() {
        getmViewModel().getLiveRoomData().switchCamera();
        mVirtualVideoView.invalidate();
    }

    @Override
    public void onBeauty(int levelVip, MeiYanOkI meiYanOkI) {
        Bundle bundle = new Bundle();
        // These values seed the panel's sliders, so mSkinBeauty must not be null here.
        bundle.putFloat("mBeauty", mSkinBeauty.getBeauty());
        bundle.putFloat("mWhitening", mSkinBeauty.getWhitening());
        bundle.putFloat("mRuddy", mSkinBeauty.getRuddy());
        bundle.putFloat("mDetail", mSkinBeauty.getBeautyDetail());
        bundle.putInt("levelVip", levelVip);
        // Builds a new panel on each call, which replaces whatever is in R.id.beautyFragment.
        mBeautyFragment = RecorderBeautyFragment.newInstance();
        mBeautyFragment.setArguments(bundle);
        mBeautyFragment.setMeiYanOkI(meiYanOkI);
        mBeautyFragment.setBeautyListener(new RecorderBeautyFragment.OnBeautyListener() {
            @Override
            public void onBeauty(VisualFilterConfig.SkinBeauty skinBeauty) {
                // Stores the latest values so the next opening of the panel starts from them, and
                // applies them to the live preview immediately.
                mSkinBeauty = skinBeauty;
                getmViewModel().getLiveRoomData().freshBeauty(skinBeauty);
            }

            @Override
            public void onFiveSense(float bigEyes, float faceLift, BeautyFaceInfo info) {
                getmViewModel().getLiveRoomData().freshFiveSense(bigEyes, faceLift, info);
            }

            @Override
            public void videoPause() {
            }

            @Override
            public void videoStart() {
            }
        });
        changeFragment(R.id.beautyFragment, mBeautyFragment);
    }

    /**
     * 关闭美颜面板
     */
    @Override
    public void onCancel() {
        if (mBeautyFragment != null) {
            // Removing the fragment and nulling the reference is what lets onBackPressed return to
            // normal back handling.
            getSupportFragmentManager().beginTransaction().remove(mBeautyFragment).commitAllowingStateLoss();
            mBeautyFragment = null;
        }
        showMenuLayout();
    }

    @Override
    public void onSure() {
        // Confirming needs no extra step, because the values were already applied live through the
        // beauty listener.
        onCancel();
    }

    /**
     * 依次切换滤镜
     */
    @Override
    public void onFilter() {
        // Wraps around. With three filters, taps go 1, 2, 0, 1, so the first tap picks index 1.
        // filterNames and filterColors must have the same length, paired by index.
        mFilter = (mFilter + 1) % EffectUtil.filterNames.size();
        getmViewModel().getLiveRoomData().setFilterColor(EffectUtil.filterColors.get(mFilter));
        mVirtualVideoView.invalidate();
        ToastUtil.show(this, "滤镜：" + EffectUtil.filterNames.get(mFilter));
    }

    @Override
    public void onMusic(String host) {
        MoreMusicActivity.onMyYunMusic(this, true, ConfigData.TYPE_URL, ConfigData.SOUND_URL, null, host);
    }

    /**
     * 抠像开关
     */
    @Override
    public void onSegment() {
        LiveRoomData data = getmViewModel().getLiveRoomData();
        // Flips the segmentation flag, then reads it back for the toast.
        data.setSegment(!data.isSegment());
        mVirtualVideoView.invalidate();
        ToastUtil.show(this, data.isSegment() ? "已开启抠像" : "已关闭抠像");
    }

    /**
     * 文字贴纸
     */
    @Override
    public void onSubtitle() {
        EditText editText = new EditText(this);
        editText.setText(getmViewModel().getLiveRoomData().getSubtitle());
        // Only the positive button writes the text back. The field is prefilled with the current
        // subtitle, so cancelling keeps it, and an empty entry stores an empty subtitle.
        new AlertDialog.Builder(this).setTitle("文字贴纸").setView(editText)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> {
                    getmViewModel().getLiveRoomData().setSubtitle(editText.getText().toString());
                    mVirtualVideoView.invalidate();
                })
                .setNegativeButton(R.string.dialog_no, null).show();
    }

    @Override
    public void onHideMenu() {
        mMenuHidden = true;
    }

    @Override
    public void onBackPressed() {
        // While the beauty panel is open, back goes to the panel instead of leaving the room.
        if (mBeautyFragment != null) {
            mBeautyFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK) {
            // Null data or a missing extra gives null, which clears the music through setMusic.
            AudioMusicInfo info = data == null ? null : data.getParcelableExtra("musicinfo.....");
            getmViewModel().setMusic(info == null ? null : new SoundInfo(info.getName(), info.getPath()));
            mVirtualVideoView.invalidate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the push on destroy so no stream outlives the screen.
        if (mLivePushHandler != null) {
            mLivePushHandler.stop();
        }
    }

    /**
     * 图片 Uri 的文件路径
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Uris that are not content Uris, such as file Uris, return their path part directly.
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Reads the MediaStore DATA column from the first row. A null or empty cursor yields null,
        // and try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
