/*
 * Full-screen camera preview that decodes each preview frame as a QR code and returns the first
 * text found. The camera opens only once the surface exists and the CAMERA permission is granted.
 * surfaceCreated and the permission result each try to open it, and whichever comes second
 * succeeds. Destroying the surface releases the camera, including after finish on a successful
 * scan.
 */
package com.nn.langsocket;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫二维码：相机预览帧交给 zxing 识别，识别到的文字以 "code" 返回
 */
public class ScanActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Set while the preview surface exists. openCamera needs it, and surfaceDestroyed clears it.
     */
    private SurfaceHolder holder;
    /**
     * Non-null only while the camera is open; openCamera checks it so the camera is not opened
     * twice.
     */
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
        if (!hasCameraPermission()) {
            // When permission is already granted, surfaceCreated alone opens the camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the live permission state rather than grantResults, so requestCode is not
        // inspected.
        if (hasCameraPermission()) {
            openCamera();
        } else {
            Toast.makeText(this, "请允许使用相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        this.holder = holder;
        // Permission may still be pending here. openCamera then returns, and the permission result
        // opens the camera later.
        openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        this.holder = null;
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames arrive in the default NV21 preview format, whose first width times height bytes
        // are the luminance plane read below.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The whole frame is scanned without rotation; setDisplayOrientation(90) turns only
            // the on-screen preview.
            String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            setResult(RESULT_OK, new Intent().putExtra("code", code));
            // finish leads to surfaceDestroyed, which stops the preview and releases the camera.
            finish();
        } catch (ReaderException e) {
            // 这一帧没有二维码
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void openCamera() {
        if (camera != null || holder == null || !hasCameraPermission()) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // Frames are delivered to onPreviewFrame on the looper of the thread that opened the
            // camera, which is the main thread because openCamera runs from UI callbacks.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Camera.open throws RuntimeException when the camera is busy or missing, and
            // setPreviewDisplay throws IOException. Either way the partly opened camera is
            // released and the screen closes.
            releaseCamera();
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame reaches onPreviewFrame after the camera is
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
