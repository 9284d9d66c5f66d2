/*
 * Encodes text as a QR code with ZXing and paints its module matrix into an ARGB bitmap of the
 * requested size, using two caller-supplied colours.
 */
package com.nn.langsocket;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片
 */
public class QrCodeUtils {

    /**
     * @param errorCorrection 容错级别 L/M/Q/H
     * @param margin          白边宽度（格数）
     * @return 无法编码时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String charset,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        // Error correction and margin are passed as strings, because ZXing reads these hints
        // through their text.
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            // The matrix is already scaled to width by height, so each cell maps to one output
            // pixel.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Uses row-major layout: with a width of 200, x 3 and y 2 land at index 403,
                    // which setPixels reads with stride width.
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // A WriterException, for example content too long for the chosen level, gives null.
            return null;
        }
    }
}
