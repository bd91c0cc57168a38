/*
 * Renders text as a QR code bitmap, optionally stamps a logo in its centre, and writes the result
 * to a file as a JPEG. createQrCode encodes with ZXing, turns the bit matrix into black and white
 * pixels, and passes the bitmap through overlayBitmap when a logo is given. It then compresses to
 * the path. Writer and I/O errors become false.
 */
package com.live.fox.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QrCodeUtils {


    /**
     * 覆盖bitmap图片,绘制图片到二维码.
     *
     * @param sourceImg 原始图片(一般为二维码)
     * @param effectImg 所添加使用的图片
     * @return 图片合并后的bitmap对象
     */
    private static Bitmap overlayBitmap(Bitmap sourceImg, Bitmap effectImg) {


        // A missing base gives null, and a missing logo returns the base unchanged. The zero-size
        // checks below follow the same split.
        if (sourceImg == null) {
            return null;
        } else if (effectImg == null) {
            return sourceImg;
        }
        int sourceImgWidth = sourceImg.getWidth();
        int sourceImgHeight = sourceImg.getHeight();
        int effectImgWidth = effectImg.getWidth();
        int effectImgHeight = effectImg.getHeight();
        if (sourceImgWidth == 0 || sourceImgHeight == 0) {
            return null;
        }
        if (effectImgWidth == 0 || effectImgHeight == 0) {
            return sourceImg;
        }
        // 放大多少倍
        float multiple = (float) sourceImgWidth * 1 / 5 / effectImgWidth;

        Bitmap result = null;

        result = Bitmap.createBitmap(sourceImgWidth, sourceImgHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(sourceImg, 0, 0, null);

            // 以中心点缩放后绘制添加图
            canvas.scale(multiple, multiple, (sourceImgWidth / 2), (sourceImgHeight / 2));
            // The logo is drawn at its unscaled centred offset under a scale about the centre. Its
            // edges therefore land at centre ± multiple × size / 2, which keeps it centred.
            canvas.drawBitmap(effectImg, (sourceImgWidth - effectImgWidth) / 2, (sourceImgHeight - effectImgHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any failure while drawing yields null, which createQrCode then reports as false.
            result = null;
            e.getStackTrace();
        }

        return result;
    }

    /**
     * 生成二维码并保存为JPEG
     *
     * @param content    需要生成二维码的内容
     * @param width      需要生成二维码的宽度
     * @param height     需要生成二维码的高度
     * @param logo       二维码的头像（也可不设置，设置则为null）
     * @param path       需要保存的路径（含名称）
     * @return 是否保存成功
     */
    public static boolean createQrCode(String content, int width, int height, Bitmap logo, String path)
    {
        try {
            // Null or empty content skips encoding and falls through to false.
            if (content != null && !"".equals(content)) {
                Hashtable hints = new Hashtable();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // Level H is ZXing's highest error correction, so the code still tolerates the
                // modules the centred logo covers. MARGIN 1 leaves a one-module quiet zone.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hints.put(EncodeHintType.MARGIN, 1);
                QRCodeWriter writer = new QRCodeWriter();
                BitMatrix martix = writer
                        .encode(content, BarcodeFormat.QR_CODE, width, height, hints);
                // Pixels are stored row-major at index y * width + x. Set modules become opaque
                // black, and the others opaque white.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (martix.get(x, y)) {
                            pixels[y*width+x] = 0xff000000;// black
                        } else {
                            pixels[y*width+x] = 0xffffffff;   // white
                        }
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                if (logo != null) {
                    bitmap = QrCodeUtils.overlayBitmap(bitmap, logo);
                }
                // Writes a JPEG at quality 100. The result is false when the overlay gave null or
                // compression failed.
                return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(path));
            }
         }catch (WriterException | IOException e) {
             e.printStackTrace();
        }

        return false;
    }
}
