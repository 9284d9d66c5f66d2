// Stand-in for the video SDK: the live room's preview (draws the background, the layers and the camera's place; no camera frames).
package com.pelvovik.demo.live;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pelvovik.model.CollageInfo;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;
import com.vecore.models.Scene;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualVideoView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, Bitmap> mBitmaps = new HashMap<>();
    private final Map<MediaObject, ValueAnimator> mAnims = new HashMap<>();
    private final GestureDetector mDetector;
    private LiveRoomViewModel mViewModel;
    private Listener mListener;
    private MediaObject mVRMedia;
    private boolean mDragPeople;

    public VirtualVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                CollageInfo people = mViewModel == null ? null : mViewModel.getLiveRoomData().getCollageInfo();
                mDragPeople = people != null && mViewModel.getBgCollageList().contains(people)
                        && toView(people.getMediaObject().getShowRectF()).contains(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mListener != null) {
                    mListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!mDragPeople) {
                    return false;
                }
                CollageInfo people = mViewModel.getLiveRoomData().getCollageInfo();
                people.getMediaObject().getShowRectF().offset(-dx / getWidth(), -dy / getHeight());
                invalidate();
                if (mListener != null) {
                    mListener.onCollageChanged(people);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (mDragPeople || e1 == null || Math.abs(vx) < Math.abs(vy) || mListener == null) {
                    return false;
                }
                mListener.onFling(e1.getX(), e2.getX());
                return true;
            }
        });
    }

    public void setViewModel(LiveRoomViewModel viewModel) {
        mViewModel = viewModel;
        invalidate();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * 全景背景，null 为平面
     */
    public void setVRMedia(MediaObject media) {
        mVRMedia = media;
        invalidate();
    }

    /**
     * 图层沿 path 移动，millis.get(i) 为 path i 到 i+1 的毫秒数
     */
    public void animRect(final MediaObject media, final List<RectF> path, final List<Integer> millis, long delay) {
        ValueAnimator old = mAnims.remove(media);
        if (old != null) {
            old.cancel();
        }
        int total = 0;
        for (int m : millis) {
            total += m;
        }
        media.setShowRectF(new RectF(path.get(total > 0 ? 0 : path.size() - 1)));
        invalidate();
        if (total <= 0) {
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(0, total);
        anim.setDuration(total);
        anim.setStartDelay(delay);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            int i = 0;
            while (i < millis.size() - 1 && t > millis.get(i)) {
                t -= millis.get(i++);
            }
            float f = millis.get(i) == 0 ? 1 : Math.min(1, t / millis.get(i));
            RectF from = path.get(i), to = path.get(i + 1);
            media.getShowRectF().set(from.left + (to.left - from.left) * f, from.top + (to.top - from.top) * f,
                    from.right + (to.right - from.right) * f, from.bottom + (to.bottom - from.bottom) * f);
            invalidate();
        });
        mAnims.put(media, anim);
        anim.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (ValueAnimator anim : mAnims.values()) {
            anim.cancel();
        }
        mAnims.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        if (mViewModel == null) {
            return;
        }
        LiveRoomData data = mViewModel.getLiveRoomData();
        List<Scene> scenes = data.getSceneList();
        if (mVRMedia != null) {
            drawMedia(canvas, mVRMedia, true);
        } else if (!scenes.isEmpty() && !scenes.get(0).getAllMedia().isEmpty()) {
            drawMedia(canvas, scenes.get(0).getAllMedia().get(0), false);
        }
        for (CollageInfo info : mViewModel.getBgCollageList()) {
            if (info.isHide()) {
                continue;
            }
            if (info != data.getCollageInfo()) {
                drawMedia(canvas, info.getMediaObject(), false);
            } else if (!mViewModel.isCloseCamera()) {
                drawPeople(canvas, data, toView(info.getMediaObject().getShowRectF()));
            }
        }
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (data.getMusic() != null) {
            canvas.drawText("♪ " + data.getMusic().getName() + " " + data.getMusic().getMixFactor() + "%", getWidth() / 2f, getHeight() * 0.2f, mPaint);
        }
        if (data.getSubtitle() != null && !data.getSubtitle().isEmpty()) {
            canvas.drawText(data.getSubtitle(), getWidth() / 2f, getHeight() * 0.75f, mPaint);
        }
    }

    /**
     * 人像占位：抠像时为椭圆，否则为整个摄像头画面
     */
    private void drawPeople(Canvas canvas, LiveRoomData data, RectF rect) {
        mPaint.setColor(Color.parseColor("#8090A4AE"));
        if (data.isSegment()) {
            canvas.drawOval(rect, mPaint);
        } else {
            canvas.drawRect(rect, mPaint);
        }
        if (data.getFilterColor() != 0) {
            mPaint.setColor(data.getFilterColor());
            canvas.drawRect(rect, mPaint);
        }
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(data.isFrontCamera() ? "人像（前置）" : "人像（后置）", rect.centerX(), rect.centerY(), mPaint);
    }

    /**
     * 图片按图层区域绘制（全景取中间三分之一）；视频和读不出的文件画灰块和文件名
     */
    private void drawMedia(Canvas canvas, MediaObject media, boolean vr) {
        RectF dst = toView(media.getShowRectF());
        Bitmap bitmap = media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE ? bitmap(media.getMediaPath()) : null;
        if (bitmap == null) {
            mPaint.setColor(Color.DKGRAY);
            canvas.drawRect(dst, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(media.getMediaPath() == null ? "" : new File(media.getMediaPath()).getName(), dst.centerX(), dst.centerY(), mPaint);
            return;
        }
        int w = bitmap.getWidth();
        canvas.drawBitmap(bitmap, vr ? new Rect(w / 3, 0, w * 2 / 3, bitmap.getHeight()) : null, dst, null);
    }

    private Bitmap bitmap(String path) {
        if (path == null) {
            return null;
        }
        if (!mBitmaps.containsKey(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            mBitmaps.put(path, BitmapFactory.decodeFile(path, options));
        }
        return mBitmaps.get(path);
    }

    private RectF toView(RectF rect) {
        return new RectF(rect.left * getWidth(), rect.top * getHeight(), rect.right * getWidth(), rect.bottom * getHeight());
    }

    public interface Listener {
        /**
         * 点击画面
         */
        void onTap();

        /**
         * 左右滑动
         */
        void onFling(float startX, float endX);

        /**
         * 拖动了图层（人像）
         */
        void onCollageChanged(CollageInfo info);
    }
}
