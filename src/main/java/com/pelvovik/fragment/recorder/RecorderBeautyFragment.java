/*
 * Runs a recording-screen beauty panel with two modes. In skin-beauty mode, one shared slider
 * edits beauty, whitening, ruddy, detail, big eyes or face lift, depending on mStatus. In
 * five-senses mode, fourteen two-sided sliders edit the fields of a BeautyFaceInfo. initView
 * restores earlier skin values from the fragment arguments and wires every control, then calls
 * initFiveView before setIsBeauty(true), because setIsBeauty uses the face bars. Slider drags call
 * changeFilter for the four skin values, or changeFive for eyes, face lift and face-shape data,
 * and each passes current state to the OnBeautyListener. Drag start and end pause and resume video
 * through that same listener.
 */
package com.pelvovik.fragment.recorder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvovik.R;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.model.BeautyFaceInfo;
import com.pelvovik.ui.ExtSeekBar3;
import com.vecore.models.VisualFilterConfig;

/**
 * 功能：视频录制美颜Fragment
 */
public class RecorderBeautyFragment extends BaseFragment {

    /**
     * Fraction of each face-shape slider's range used as its neutral point. With a max of 100 the
     * midpoint is 50: progress below it maps to negative values, above it to positive, and exactly
     * 50 maps to 0.
     */
    private static final float LEFT_VALUE = 0.5f;
    /**
     * True while the skin-beauty panel is selected and false for five senses. Only setIsBeauty
     * writes it, and it records the request even when mListener is null and no views change.
     */
    private boolean mIsBeauty;
    private TextView mBtnBeauty, mBtnFive, mContrast;
    private TextView mName;
    private ExtSeekBar3 mSbDegree;
    /**
     * Selects which value the shared slider mSbDegree edits: 1 beauty, 2 whitening, 3 ruddy, 4
     * detail, 5 big eyes, 6 face lift. The six parameter buttons set it. initView and
     * setIsBeauty(true) put it back to 1. Reset leaves it unchanged.
     */
    private int mStatus = 1;//美颜档位

    /**
     * 美颜参数
     */
    private float mBeauty, mWhitening, mRuddy, mDetail, mBigEyes, mFaceLift;

    /**
     * Host callback taken from the attaching context in onAttach. onBackPressed reports
     * confirmation through it, and setIsBeauty switches no panels while it is null.
     */
    private OnRecorderFragmentListener mListener;

    /**
     * Creates the fragment without arguments, so initView skips the restore block and every beauty
     * value starts at 0. Callers who want earlier values back must attach a Bundle with the keys
     * initView reads.
     */
    public static RecorderBeautyFragment newInstance() {
        return new RecorderBeautyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement
        // OnRecorderFragmentListener, so only such hosts can attach this fragment.
        mListener = (OnRecorderFragmentListener) context;
    }

    /**
     * Receives the five-senses button click when levelVip is 1 or lower; in that case the click
     * goes here instead of switching panels.
     */
    private MeiYanOkI meiYanOkI;

    public void setMeiYanOkI(MeiYanOkI meiYanOkI) {
        this.meiYanOkI = meiYanOkI;
    }

    /**
     * 五官里面的参数
     */
    private BeautyFaceInfo mBeautyFaceInfo = new BeautyFaceInfo();

    /**
     * Wires the whole panel once the layout is inflated. It restores skin values, binds the mode
     * buttons, the shared slider, reset, the six parameter buttons and the face-shape bars, and
     * finally opens the skin-beauty panel.
     */
    @Override
    public void initView(View view) {
        // Bundle.getFloat and getInt return 0 for missing keys, so any value not supplied starts
        // at zero. Big eyes, face lift and the BeautyFaceInfo fields are not restored here and
        // always start at their initial values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBeauty = bundle.getFloat("mBeauty");//保存之前设置的参数 再次恢复
            mWhitening = bundle.getFloat("mWhitening");
            mRuddy = bundle.getFloat("mRuddy");
            mDetail = bundle.getFloat("mDetail");
            levelVip = bundle.getInt("levelVip");
        }
        mName = $(R.id.tvTitle);

        mContrast = $(R.id.btnContrast);

        mBtnBeauty = $(R.id.tv_beauty);
        mBtnFive = $(R.id.tv_five);
        mBtnBeauty.setOnClickListener(v -> setIsBeauty(true));
        // Gates the five-senses panel on levelVip. With levelVip 0 or 1 the panel never opens and
        // meiYanOkI.onCancel() is called instead; from 2 upward the click switches to five senses.
        mBtnFive.setOnClickListener(v -> {
            if (levelVip <= 1) {
                meiYanOkI.onCancel();
            } else {
                setIsBeauty(false);
            }
        });


        mContrast.setOnClickListener(v -> {

        });

        // Confirm does not pop anything itself; it routes through onBackPressed, which reports
        // onSure to the host.
        $(R.id.iv_sure).setOnClickListener(v -> onBackPressed());

        mSbDegree = $(R.id.seekbar);
        // Shown explicitly because the skin-beauty panel relies on this single slider for all six
        // parameters.
        mSbDegree.setVisibility(View.VISIBLE);
        mSbDegree.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are handled. Every setProgress call in this fragment reports
                // fromUser as false, so restoring a slider position never sends a change back to
                // the listener.
                if (fromUser) {
                    // Converts progress to a fraction of the bar: at max 100, progress 30 gives
                    // 0.3. The added 0f forces float division, so values below max do not truncate
                    // to 0.
                    float fProgress = progress / (seekBar.getMax() + 0f);
                    if (mStatus == 1) {
                        mBeauty = fProgress;
                    } else if (mStatus == 2) {
                        mWhitening = fProgress;
                    } else if (mStatus == 3) {
                        mRuddy = fProgress;
                    } else if (mStatus == 4) {
                        // Detail is stored centred on zero, in -0.5..0.5. Progress 30 of 100 gives
                        // 0.3 - 0.5 = -0.2, and the middle of the bar is detail 0.
                        mDetail = fProgress - 0.5f;
                    } else if (mStatus == 5) {
                        mBigEyes = fProgress;
                    } else if (mStatus == 6) {
                        mFaceLift = fProgress;
                    }
                    // Big eyes and face lift are sent with the face-shape data through
                    // onFiveSense. The four skin values go through onBeauty as a SkinBeauty
                    // config.
                    if (mStatus == 5 || mStatus == 6) {
                        changeFive();
                    } else {
                        changeFilter();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // Video is paused for the length of the drag and resumed in onStopTrackingTouch.
                // Both calls are skipped if no OnBeautyListener has been set yet.
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });

        // Resets every skin value, both eye/face-lift values and all fourteen face-shape fields to
        // 0. It then pushes both configurations to the listener and moves the face bars back to
        // their neutral midpoints.
        $(R.id.iv_reset).setOnClickListener(v -> {
            mBeauty = 0f;
            mWhitening = 0f;//美白
            mRuddy = 0f;//红润
            mDetail = 0f;//磨皮
            mBigEyes = 0f;// 大眼
            mFaceLift = 0f;// 瘦脸
            // A zero value sits at progress 0 for most parameters, but detail 0 sits at mid-bar
            // because of its -0.5 offset. So when detail is selected, the slider goes to half of
            // max, e.g. 50 of 100.
            mSbDegree.setProgress(mStatus == 4 ? (int) (0.5f * mSbDegree.getMax()) : 0);
            mBeautyFaceInfo.setFaceLift(0);
            mBeautyFaceInfo.setChinWidth(0);
            mBeautyFaceInfo.setChinHeight(0);
            mBeautyFaceInfo.setForehead(0);
            mBeautyFaceInfo.setNoseWidth(0);
            mBeautyFaceInfo.setNoseHeight(0);
            mBeautyFaceInfo.setSmile(0);
            mBeautyFaceInfo.setEyeTilt(0);
            mBeautyFaceInfo.setEyeDistance(0);
            mBeautyFaceInfo.setEyeWidth(0);
            mBeautyFaceInfo.setEyeHeight(0);
            mBeautyFaceInfo.setMouthUpper(0);
            mBeautyFaceInfo.setMouthLower(0);
            mBeautyFaceInfo.setMouthWidth(0);

            // Called directly because setProgress above and in recoverFive counts as non-user
            // input and triggers no update. Without these calls, the preview would keep the old
            // values.
            changeFilter();

            changeFive();
            // All face fields are now 0, so each face bar lands on its midpoint, e.g. 50 of 100.
            recoverFive();
        });

        // Each parameter button selects the value the shared slider edits and moves the slider to
        // that value's stored position, computed as value times max truncated to int. For example,
        // 0.337 at max 100 gives 33. The move is not reported as user input, so nothing is
        // re-sent.
        $(R.id.btn_beauty).setOnClickListener(v -> {
            mStatus = 1;
            //美颜设置index
            mSbDegree.setProgress((int) (mBeauty * mSbDegree.getMax()));
        });

        $(R.id.btn_whitening).setOnClickListener(v -> {
            mStatus = 2;
            //美白设置index
            mSbDegree.setProgress((int) (mWhitening * mSbDegree.getMax()));
        });

        $(R.id.btn_ruddy).setOnClickListener(v -> {
            mStatus = 3;
            //红润设置index
            mSbDegree.setProgress((int) (mRuddy * mSbDegree.getMax()));
        });

        $(R.id.btn_detail).setOnClickListener(v -> {
            mStatus = 4;
            //磨皮index
            mSbDegree.setProgress((int) ((mDetail + 0.5f) * mSbDegree.getMax()));
        });
        $(R.id.btn_big_eye).setOnClickListener(v -> {
            mStatus = 5;
            //大眼index
            mSbDegree.setProgress((int) (mBigEyes * mSbDegree.getMax()));
        });
        $(R.id.btn_face_lift).setOnClickListener(v -> {
            mStatus = 6;
            //瘦脸index
            mSbDegree.setProgress((int) (mFaceLift * mSbDegree.getMax()));
        });
        // Starts on the beauty parameter so that the first drag edits mBeauty, matching the
        // checked button below.
        mStatus = 1;

        RadioButton button = $(R.id.btn_beauty);
        // Checking is posted to the view's message queue, so it runs after this setup pass instead
        // of during it.
        button.post(() -> button.setChecked(true));
        // Restores the slider to the saved beauty value after the current setup pass. At max 100,
        // a restored 0.6 gives progress 60.
        mSbDegree.post(() -> {
            mSbDegree.setProgress((int) (mBeauty * mSbDegree.getMax()));
        });

        ((RadioGroup) $(R.id.rg_menu)).setOnCheckedChangeListener((group, checkedId) -> onClickFiveMenu(checkedId));
        // Must run before setIsBeauty. The five-senses branch of setIsBeauty and onClickFiveMenu
        // both use the face-bar fields, which stay null until initFiveView binds them.
        initFiveView();
        // Opens the skin-beauty panel. It also re-posts the beauty button check and the slider
        // restore, harmlessly repeating the steps above.
        setIsBeauty(true);
    }

    /**
     * Shows exactly one face-shape bar, the one matching the checked menu button, after hiding all
     * fourteen. An id that matches no branch leaves every bar hidden.
     */
    private void onClickFiveMenu(int checkedId) {
        mBarFaceShape.setVisibility(View.GONE);
        mBarChinW.setVisibility(View.GONE);
        mBarChinH.setVisibility(View.GONE);
        mBarForehead.setVisibility(View.GONE);
        mBarNoseWidth.setVisibility(View.GONE);
        mBarNoseHeight.setVisibility(View.GONE);
        mBarSmile.setVisibility(View.GONE);
        mBarEyeTilt.setVisibility(View.GONE);
        mBarEyeDistance.setVisibility(View.GONE);
        mBarEyeWidth.setVisibility(View.GONE);
        mBarEyeHeight.setVisibility(View.GONE);
        mBarMouthUpper.setVisibility(View.GONE);
        mBarMouthLower.setVisibility(View.GONE);
        mBarMouthWidth.setVisibility(View.GONE);
        // Each branch pairs one menu button id with the bar that edits the matching BeautyFaceInfo
        // field; the trailing notes name that feature.
        if (checkedId == R.id.btn_beauty_shape) {            // 脸型
            mBarFaceShape.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_chin_width) {// 下颌宽度
            mBarChinW.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_chin_height) {// 下颌高度
            mBarChinH.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_forehead) {// 额头
            mBarForehead.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_nose_width) {// 鼻翼宽度
            mBarNoseWidth.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_nose_height) {// 鼻翼高度
            mBarNoseHeight.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_smile) {// 嘴巴微笑
            mBarSmile.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_eye_tilt) {// 眼睛角度
            mBarEyeTilt.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_eye_distance) {// 眼睛距离
            mBarEyeDistance.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_eye_width) {// 眼睛宽度
            mBarEyeWidth.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_eye_height) {// 眼睛高度
            mBarEyeHeight.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_mouth_upper) {// 嘴巴上下
            mBarMouthUpper.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_mouth_lower) {// 嘴巴上下
            mBarMouthLower.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.btn_beauty_mouth_width) {// 嘴巴宽窄
            mBarMouthWidth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fourteen two-sided sliders, one per BeautyFaceInfo field. All are bound in initFiveView and
     * read back in recoverFive. Each stores its value in -1..1 around the LEFT_VALUE midpoint.
     */
    private ExtSeekBar3 mBarFaceShape;
    private ExtSeekBar3 mBarChinW;
    private ExtSeekBar3 mBarChinH;
    private ExtSeekBar3 mBarForehead;
    private ExtSeekBar3 mBarNoseWidth;
    private ExtSeekBar3 mBarNoseHeight;
    private ExtSeekBar3 mBarSmile;
    private ExtSeekBar3 mBarEyeTilt;
    private ExtSeekBar3 mBarEyeDistance;
    private ExtSeekBar3 mBarEyeWidth;
    private ExtSeekBar3 mBarEyeHeight;
    private ExtSeekBar3 mBarMouthUpper;
    private ExtSeekBar3 mBarMouthLower;
    private ExtSeekBar3 mBarMouthWidth;

    /**
     * Binds the fourteen face bars, gives each the shared midpoint and a listener that maps
     * progress to a signed value, and then syncs their positions from mBeautyFaceInfo.
     */
    private void initFiveView() {
        mBarFaceShape = $(R.id.bar_face_shape);
        mBarChinW = $(R.id.bar_chin_w);
        mBarChinH = $(R.id.bar_chin_h);
        mBarForehead = $(R.id.bar_forehead);
        mBarNoseWidth = $(R.id.bar_nose_w);
        mBarNoseHeight = $(R.id.bar_nose_h);
        mBarSmile = $(R.id.bar_smile);
        mBarEyeTilt = $(R.id.eye_tilt);
        mBarEyeDistance = $(R.id.eye_distance);
        mBarEyeWidth = $(R.id.eye_size_w);
        mBarEyeHeight = $(R.id.eye_size_h);
        mBarMouthUpper = $(R.id.mouth_upper);
        mBarMouthLower = $(R.id.mouth_lower);
        mBarMouthWidth = $(R.id.mouth_width);
        // Every bar gets the same LEFT_VALUE, which the progress mapping in the listeners below
        // also uses as its neutral point.
        mBarFaceShape.setLeftValue(LEFT_VALUE);
        mBarChinW.setLeftValue(LEFT_VALUE);
        mBarChinH.setLeftValue(LEFT_VALUE);
        mBarForehead.setLeftValue(LEFT_VALUE);
        mBarNoseWidth.setLeftValue(LEFT_VALUE);
        mBarNoseHeight.setLeftValue(LEFT_VALUE);
        mBarSmile.setLeftValue(LEFT_VALUE);
        mBarEyeTilt.setLeftValue(LEFT_VALUE);
        mBarEyeDistance.setLeftValue(LEFT_VALUE);
        mBarEyeWidth.setLeftValue(LEFT_VALUE);
        mBarEyeHeight.setLeftValue(LEFT_VALUE);
        mBarMouthUpper.setLeftValue(LEFT_VALUE);
        mBarMouthLower.setLeftValue(LEFT_VALUE);
        mBarMouthWidth.setLeftValue(LEFT_VALUE);

        // Maps progress onto -1..1 around the midpoint, scaling each side by its own half of the
        // range. At max 100 the midpoint is 50: progress 75 gives (75-50)/(100-50) = 0.5, progress
        // 20 gives (20-50)/50 = -0.6, and 0 and 100 give -1 and 1.
        mBarFaceShape.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    // Progress exactly at the midpoint takes the else branch and yields 0, so the
                    // neutral point never divides by the upper half's length.
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    // The face-shape bar writes BeautyFaceInfo's face lift. That value is separate
                    // from mFaceLift, which the shared slider edits with mStatus 6, and both are
                    // passed to onFiveSense.
                    mBeautyFaceInfo.setFaceLift(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        // This listener and the twelve after it repeat the face-shape mapping exactly. Each one
        // writes a different BeautyFaceInfo field and sends the result through changeFive.
        mBarChinW.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setChinWidth(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarChinH.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setChinHeight(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarForehead.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setForehead(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarNoseWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setNoseWidth(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarNoseHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setNoseHeight(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarSmile.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setSmile(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarEyeTilt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setEyeTilt(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarEyeDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setEyeDistance(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarEyeWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setEyeWidth(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarEyeHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setEyeHeight(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarMouthUpper.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setMouthUpper(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarMouthLower.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setMouthLower(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        mBarMouthWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float max = seekBar.getMax() * LEFT_VALUE;
                    float value;
                    if (progress > max) {
                        value = (((float) progress) - max) / (seekBar.getMax() - max);
                    } else {
                        value = (((float) progress) - max) / max;
                    }
                    mBeautyFaceInfo.setMouthWidth(value);
                    changeFive();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyListener != null) mBeautyListener.videoStart();
            }
        });
        // Moves every bar to the position of its current BeautyFaceInfo value. On first setup all
        // values are 0, so every bar starts at its midpoint.
        recoverFive();
    }

    /**
     * Inverse of the listeners' mapping: converts each signed BeautyFaceInfo value back into bar
     * progress. Non-negative values scale the upper half and negative values the lower half.
     */
    private void recoverFive() {
        // Skips the sync until initFiveView has bound the bars. Checking the chin-height bar
        // stands in for all fourteen, since initFiveView binds them together.
        if (mBarChinH != null && mBeautyFaceInfo != null) {

            // The midpoint is computed once from the face-shape bar's max and used for every bar
            // below.
            float max = mBarFaceShape.getMax() * LEFT_VALUE;
            // With max 100 and midpoint 50: value 0.5 gives 0.5*50+50 = 75, and value -0.6 takes
            // the else branch, -0.6*50+50 = 20, the same progress values the listener example
            // produced.
            if (mBeautyFaceInfo.getFaceLift() >= 0) {
                mBarFaceShape.setProgress((int) (mBeautyFaceInfo.getFaceLift() * (mBarFaceShape.getMax() - max) + max));
            } else {
                mBarFaceShape.setProgress((int) (mBeautyFaceInfo.getFaceLift() * max + max));
            }
            if (mBeautyFaceInfo.getChinWidth() >= 0) {
                mBarChinW.setProgress((int) (mBeautyFaceInfo.getChinWidth() * (mBarChinW.getMax() - max) + max));
            } else {
                mBarChinW.setProgress((int) (mBeautyFaceInfo.getChinWidth() * max + max));
            }
            if (mBeautyFaceInfo.getChinHeight() >= 0) {
                mBarChinH.setProgress((int) (mBeautyFaceInfo.getChinHeight() * (mBarChinH.getMax() - max) + max));
            } else {
                mBarChinH.setProgress((int) (mBeautyFaceInfo.getChinHeight() * max + max));
            }

            if (mBeautyFaceInfo.getForehead() >= 0) {
                mBarForehead.setProgress((int) (mBeautyFaceInfo.getForehead() * (mBarForehead.getMax() - max) + max));
            } else {
                mBarForehead.setProgress((int) (mBeautyFaceInfo.getForehead() * max + max));
            }
            if (mBeautyFaceInfo.getNoseWidth() >= 0) {
                mBarNoseWidth.setProgress((int) (mBeautyFaceInfo.getNoseWidth() * (mBarNoseWidth.getMax() - max) + max));
            } else {
                mBarNoseWidth.setProgress((int) (mBeautyFaceInfo.getNoseWidth() * max + max));
            }
            if (mBeautyFaceInfo.getNoseHeight() >= 0) {
                mBarNoseHeight.setProgress((int) (mBeautyFaceInfo.getNoseHeight() * (mBarNoseHeight.getMax() - max) + max));
            } else {
                mBarNoseHeight.setProgress((int) (mBeautyFaceInfo.getNoseHeight() * max + max));
            }
            if (mBeautyFaceInfo.getSmile() >= 0) {
                mBarSmile.setProgress((int) (mBeautyFaceInfo.getSmile() * (mBarSmile.getMax() - max) + max));
            } else {
                mBarSmile.setProgress((int) (mBeautyFaceInfo.getSmile() * max + max));
            }
            if (mBeautyFaceInfo.getEyeTilt() >= 0) {
                mBarEyeTilt.setProgress((int) (mBeautyFaceInfo.getEyeTilt() * (mBarEyeTilt.getMax() - max) + max));
            } else {
                mBarEyeTilt.setProgress((int) (mBeautyFaceInfo.getEyeTilt() * max + max));
            }
            if (mBeautyFaceInfo.getEyeDistance() >= 0) {
                mBarEyeDistance.setProgress((int) (mBeautyFaceInfo.getEyeDistance() * (mBarEyeDistance.getMax() - max) + max));
            } else {
                mBarEyeDistance.setProgress((int) (mBeautyFaceInfo.getEyeDistance() * max + max));
            }
            if (mBeautyFaceInfo.getEyeWidth() >= 0) {
                mBarEyeWidth.setProgress((int) (mBeautyFaceInfo.getEyeWidth() * (mBarEyeWidth.getMax() - max) + max));
            } else {
                mBarEyeWidth.setProgress((int) (mBeautyFaceInfo.getEyeWidth() * max + max));
            }
            if (mBeautyFaceInfo.getEyeHeight() >= 0) {
                mBarEyeHeight.setProgress((int) (mBeautyFaceInfo.getEyeHeight() * (mBarEyeHeight.getMax() - max) + max));
            } else {
                mBarEyeHeight.setProgress((int) (mBeautyFaceInfo.getEyeHeight() * max + max));
            }
            if (mBeautyFaceInfo.getMouthUpper() >= 0) {
                mBarMouthUpper.setProgress((int) (mBeautyFaceInfo.getMouthUpper() * (mBarMouthUpper.getMax() - max) + max));
            } else {
                mBarMouthUpper.setProgress((int) (mBeautyFaceInfo.getMouthUpper() * max + max));
            }
            if (mBeautyFaceInfo.getMouthLower() >= 0) {
                mBarMouthLower.setProgress((int) (mBeautyFaceInfo.getMouthLower() * (mBarMouthLower.getMax() - max) + max));
            } else {
                mBarMouthLower.setProgress((int) (mBeautyFaceInfo.getMouthLower() * max + max));
            }
            if (mBeautyFaceInfo.getMouthWidth() >= 0) {
                mBarMouthWidth.setProgress((int) (mBeautyFaceInfo.getMouthWidth() * (mBarMouthWidth.getMax() - max) + max));
            } else {
                mBarMouthWidth.setProgress((int) (mBeautyFaceInfo.getMouthWidth() * max + max));
            }

        }
    }


    @Override
    public int getLayoutId() {
        // Layout inflated by BaseFragment before initView looks up the views below.
        return R.layout.fragment_recorder_beauty;
    }

    @Override
    public int onBackPressed() {
        // Confirmation goes to the host activity, which decides what happens next. The returned 0
        // is BaseFragment's return code for this back press.
        if (mListener != null) mListener.onSure();
        return 0;
    }

    private void changeFilter() {
        // Sends the four skin values as one SkinBeauty config. Nothing is sent before
        // setBeautyListener has been called.
        if (mBeautyListener != null) mBeautyListener.onBeauty(getNewConfig());
    }

    private void changeFive() {
        if (mBeautyListener != null) {
            // Passes the live BeautyFaceInfo object, not a snapshot, together with the two scalar
            // values from the shared slider.
            mBeautyListener.onFiveSense(mBigEyes, mFaceLift, mBeautyFaceInfo);
        }
    }

    /**
     * One SkinBeauty instance, created lazily on the first request and then updated in place for
     * every later change.
     */
    private VisualFilterConfig.SkinBeauty mSkinBeauty;
    /**
     * Membership level taken from the arguments, 0 when absent. Values of 1 or lower keep the
     * five-senses panel closed.
     */
    private int levelVip = 0;

    /**
     * 获取美颜对象
     */
    private VisualFilterConfig.SkinBeauty getNewConfig() {
        // The constructor needs an initial beauty value, but setBeauty is applied on every call
        // anyway. The listener therefore always receives the same object, holding all four current
        // values.
        if (mSkinBeauty == null) {
            mSkinBeauty = new VisualFilterConfig.SkinBeauty(mBeauty);
        }
        mSkinBeauty.setBeauty(mBeauty);
        mSkinBeauty.setWhitening(mWhitening);
        mSkinBeauty.setRuddy(mRuddy);
        mSkinBeauty.setBeautyDetail(mDetail);
        return mSkinBeauty;
    }

    /**
     * Switches between the skin-beauty and five-senses panels. It toggles their containers, checks
     * the panel's first button, updates the title and highlights the active mode button.
     */
    private void setIsBeauty(boolean is) {
        mIsBeauty = is;
        // Without a host listener no views change, even though mIsBeauty has already been updated.
        if (mListener != null) {
            if (is) {
                $(R.id.hsv_beauty).setVisibility(View.VISIBLE);
                $(R.id.ll_beauty).setVisibility(View.VISIBLE);
                $(R.id.ll_five).setVisibility(View.GONE);
                $(R.id.hsv_senses).setVisibility(View.GONE);
                // Returning to skin beauty always restarts on the beauty parameter and restores
                // the slider to mBeauty, whatever parameter was selected before.
                mStatus = 1;
                {
                    RadioButton button = $(R.id.btn_beauty);
                    button.post(() -> button.setChecked(true));
                }
                mSbDegree.post(() -> {
                    mSbDegree.setProgress((int) (mBeauty * mSbDegree.getMax()));
                });
                mName.setText(R.string.edit_menu_beauty);
                mBtnBeauty.setTextColor(getResources().getColor(R.color.white));
                mBtnFive.setTextColor(getResources().getColor(R.color.fu_menu_text_color));
            } else {
                $(R.id.hsv_beauty).setVisibility(View.GONE);
                $(R.id.ll_beauty).setVisibility(View.GONE);
                $(R.id.hsv_senses).setVisibility(View.VISIBLE);
                $(R.id.ll_five).setVisibility(View.VISIBLE);
                {
                    // Checking the face-shape button fires rg_menu's listener, which runs
                    // onClickFiveMenu and leaves only the face-shape bar visible.
                    RadioButton button = $(R.id.btn_beauty_shape);
                    button.post(() -> button.setChecked(true));
                }
                // Shown immediately, so a bar is visible before the posted check runs
                // onClickFiveMenu.
                mBarFaceShape.setVisibility(View.VISIBLE);
                mName.setText(R.string.fu_five_senses);
                mBtnBeauty.setTextColor(getResources().getColor(R.color.fu_menu_text_color));
                mBtnFive.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Receives every beauty change and the pause/resume requests. Each call site checks it for
     * null, so the fragment works without a listener, just without any effect.
     */
    private OnBeautyListener mBeautyListener;

    public void setBeautyListener(OnBeautyListener listener) {
        mBeautyListener = listener;
    }

    /**
     * Callback contract between this panel and whatever renders the preview. onBeauty and
     * onFiveSense carry the current values after each user change, and videoPause and videoStart
     * bracket each slider drag.
     */
    public interface OnBeautyListener {

        /**
         * 全局美颜
         */
        void onBeauty(VisualFilterConfig.SkinBeauty mSkinBeauty);

        /**
         * mBigEyes and mFaceLift are fractions in 0..1 from the shared slider. The BeautyFaceInfo
         * fields each lie in -1..1 and are the fragment's live object.
         */
        void onFiveSense(float mBigEyes, float mFaceLift, BeautyFaceInfo mBeautyFaceInfo);

        /**
         * Called when any slider drag begins; videoStart follows when that drag ends.
         */
        void videoPause();

        void videoStart();
    }

}
