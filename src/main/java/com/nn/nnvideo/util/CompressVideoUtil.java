/*
 * Compresses a selected video through the vesdk compression API and estimates how large the result
 * will be. The settings live in static fields. applySize writes the target width and height,
 * initCompressConfig copies them together with mNewBit and frameRate into the SDK configuration,
 * and only then is SdkEntry.onCompressVideo started, so that order must be kept. Each export
 * method drives a progress dialog, which has a confirm-before-cancel prompt, through its callback
 * and passes the output path to the CompressListener on success. The two export methods differ
 * only in the texts they show.
 */
package com.nn.nnvideo.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.nn.nnvideo.ui.fun.MaterialDetailsActivity;
import com.vecore.models.MediaObject;
import com.vesdk.api.BaseSdkEntry;
import com.vesdk.api.SdkService;
import com.vesdk.api.manager.CompressConfiguration;
import com.vesdk.api.manager.VideoMetadataRetriever;
import com.vesdk.lite.api.ICompressVideoCallback;
import com.vesdk.lite.api.SdkEntry;
import com.vesdk.publik.ui.HorizontalProgressDialog;
import com.vesdk.publik.utils.PathUtils;
import com.vesdk.publik.utils.RUtils;
import com.vesdk.publik.utils.SysAlertDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CompressVideoUtil {
    /**
     * mAudio is written by getNewSize from the video metadata and is read only in its size
     * estimate.
     */
    private static float mAudio, oldBitRate;
    private static int oldFrameRate;
    /**
     * mNewBit feeds both the compression bit rate in initCompressConfig and the size estimate in
     * getNewSize, so changing it shifts both.
     */
    private static float mNewBit = 0.85f;
    /**
     * These defaults are overwritten by applySize before every export reads them.
     */
    private static int mNewWidth = 480;
    private static int mNewHeight = 640;
    private static int frameRate = 24;
    private static int imgResotion, oldImgResotion;

    /**
     * Scales the short side of the video to grade and keeps the aspect ratio. For example,
     * 1920x1080 gives 1280x720 and 1080x1920 gives 720x1280.
     */
    private static void applySize(MediaObject selectedItem, int grade) {
        imgResotion = grade;
        // The 1.00f forces float division; integer division would turn 1920/1080 into 1 and lose
        // the aspect ratio.
        float rat = (float) (selectedItem.getWidth() / (selectedItem.getHeight() * 1.00f));
        // A square video (rat exactly 1) takes the else branch and becomes grade x grade.
        if (rat > 1.0f) {// 宽度大于高度
            mNewHeight = grade;
            // The (int) cast truncates toward zero, so a fractional width is rounded down.
            mNewWidth = (int) (grade * rat);
        } else {// 高度大于宽度
            mNewWidth = grade;
            mNewHeight = (int) (grade / rat);
        }
    }

    /**
     * Returns the smaller of the source file size in MB and an estimate of (mAudio + mNewBit) *
     * duration / 8. For example, with mAudio 0.15, mNewBit 0.85 and duration 60 the estimate is
     * 7.5, so a 20 MB source returns 7.5 and a 5 MB source returns 5.
     */
    public static float getNewSize(Context context, MediaObject selectedItem) {
        VideoMetadataRetriever retr = new VideoMetadataRetriever();
        retr.setDataSource(selectedItem.getMediaPath());
        // Metadata key 6 is parsed as an integer and divided by 1,000,000 before it is used in the
        // estimate.
        mAudio = Integer.parseInt(retr.extractMetadata(6)) / 1000f / 1000f;
        long maxSize = readFileLength(context, selectedItem);//原文件
        float md = 0;
        // readFileLength returns 0 when the size can't be read. In that case md is set to the
        // estimate itself, and the min below returns the estimate.
        if (maxSize>0){
            md =  (maxSize/1024f/1024f);//获取到的文件大小(MB)
        }else {
            md = (mAudio + mNewBit) * selectedItem.getDuration() / 8;
        }
        md = Math.min((mAudio + mNewBit) * selectedItem.getDuration() / 8,md);
        return md;
    }

    /**
     * 压缩相关
     */
    public static void export(MediaObject selectedItem, final Context context, final MaterialDetailsActivity.CompressListener compressListener) {
        // 720 is the short-side target that applySize uses for this export.
        applySize(selectedItem, 720);
        initCompressConfig();
        // The dialog references are fields of this callback instance, so each export call tracks
        // its own dialogs.
        SdkEntry.onCompressVideo(context, selectedItem.getMediaPath(), new ICompressVideoCallback() {
            private HorizontalProgressDialog epdExport = null;
            private Dialog dialog = null;

            @Override
            public void onCompressStart() {
                // The null check keeps a second progress dialog from opening if onCompressStart
                // fires again.
                if (epdExport == null) {
                    epdExport = SysAlertDialog.showHoriProgressDialog(context, "视频导出中，请耐心等待", false, true, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    });
                    epdExport.setCanceledOnTouchOutside(false);
                    // The cancel button only asks for confirmation. "否" does nothing, and "是"
                    // cancels the compression only while the progress dialog still exists, that
                    // is, before completion or error has cleared it.
                    epdExport.setOnCancelClickListener(new HorizontalProgressDialog.onCancelClickListener() {

                        @Override
                        public void onCancel() {
                            dialog = SysAlertDialog.showAlertDialog(context, "", "视频尚未导出完成，是否取消？",
                                    "否", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    },
                                    "是", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            if (epdExport != null)
                                                SdkEntry.cancelCompressVideo();
                                        }
                                    });
                        }
                    });
                }
            }

            @Override
            public void onProgress(int percentage, int total) {
                // Progress arriving before start or after the dialog was dismissed is ignored.
                if (epdExport != null) {
                    epdExport.setProgress(percentage);
                    epdExport.setMax(total);
                }
            }

            @Override
            public void onCompressError(String errInfo) {
                // On error both dialogs are closed and compressListener is not called, so the
                // caller gets no result.
                if (epdExport != null) {
                    epdExport.dismiss();
                    epdExport = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onCompressComplete(String desVideoPath) {
                if (epdExport != null) {
                    epdExport.dismiss();
                    epdExport = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // The listener runs only after both dialogs are dismissed.
                compressListener.onCompress(desVideoPath);
            }
        });
    }
    /**
     * 导出压缩
     */
    public static void exportCompressVideo(MediaObject selectedItem, final Context context, final MaterialDetailsActivity.CompressListener compressListener) {
        // Same flow as export, with compression-specific dialog texts.
        applySize(selectedItem, 720);//默认720P
        initCompressConfig();
        SdkEntry.onCompressVideo(context, selectedItem.getMediaPath(), new ICompressVideoCallback() {
            private HorizontalProgressDialog epdExport = null;
            private Dialog dialog = null;

            @Override
            public void onCompressStart() {
                if (epdExport == null) {
                    epdExport = SysAlertDialog.showHoriProgressDialog(context, "视频压缩中，请耐心等待", false, true, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    });
                    epdExport.setCanceledOnTouchOutside(false);
                    epdExport.setOnCancelClickListener(new HorizontalProgressDialog.onCancelClickListener() {

                        @Override
                        public void onCancel() {
                            dialog = SysAlertDialog.showAlertDialog(context, "", "视频尚未压缩完成，是否取消？",
                                    "否", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    },
                                    "是", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            if (epdExport != null)
                                                SdkEntry.cancelCompressVideo();
                                        }
                                    });
                        }
                    });
                }
            }

            @Override
            public void onProgress(int percentage, int total) {
                if (epdExport != null) {
                    epdExport.setProgress(percentage);
                    epdExport.setMax(total);
                }
            }

            @Override
            public void onCompressError(String errInfo) {
                if (epdExport != null) {
                    epdExport.dismiss();
                    epdExport = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onCompressComplete(String desVideoPath) {
                if (epdExport != null) {
                    epdExport.dismiss();
                    epdExport = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                compressListener.onCompress(desVideoPath);
            }
        });
    }
    /**
     * When getSdkService returns null, no configuration is applied before compression starts.
     */
    private static void initCompressConfig() {
        SdkService sdkService = BaseSdkEntry.getSdkService();
        if (null != sdkService) {
            // Hardware coding is turned off, and the output is saved under PathUtils.getVEDCIM().
            sdkService.initCompressConfiguration(new CompressConfiguration.Builder()
                    .enableHWCode(false)
                    .setBitRate(mNewBit)
                    .setVideoSize(mNewWidth, mNewHeight).setFrameRate(frameRate)
                    .setSavePath(PathUtils.getVEDCIM()).get());
        }
    }

    /**
     * 计算原文件大小
     */
    private static long readFileLength(Context context, MediaObject selectedItem) {
        long fileLength = 0;
        // Content URIs are measured through the ContentResolver, and plain paths through File.
        if (RUtils.isUri(selectedItem.getMediaPath())){
            InputStream is = null;
            try {
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.parse(selectedItem.getMediaPath()), "r");
                is = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
                // The length is taken from available() on a stream over the opened descriptor.
                // Either caught exception leaves fileLength at 0.
                fileLength = is.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null){
                    try {
                        // Closing the AutoCloseInputStream also closes the underlying
                        // ParcelFileDescriptor.
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        }else {
            File file = new File(selectedItem.getMediaPath());
            // File.length returns 0 for a missing file, which sends getNewSize to its estimate.
            fileLength = file.length();
        }
        return fileLength;
    }

}
