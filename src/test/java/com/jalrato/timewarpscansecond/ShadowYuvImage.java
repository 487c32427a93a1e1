package com.jalrato.timewarpscansecond;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;

/**
 * Robolectric's host gap: its YuvImage has no native JPEG compression (compressToJpeg writes
 * nothing). This shadow does that part of the host's work for NV21 data: the pixels are converted
 * to colours and compressed by Bitmap.compress, which Robolectric's native graphics do implement.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {

    @Implementation
    protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height,
            int[] offsets, int[] strides, int quality, OutputStream stream, byte[] tempStorage) {
        if (format != ImageFormat.NV21) {
            return false;
        }
        int[] colors = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = yuv[offsets[0] + y * strides[0] + x] & 0xff;
                int chroma = offsets[1] + (y / 2) * strides[1] + (x / 2) * 2;
                int v = (yuv[chroma] & 0xff) - 128;
                int u = (yuv[chroma + 1] & 0xff) - 128;
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344f * u - 0.714f * v);
                int b = clamp(luma + 1.772f * u);
                colors[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
        return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
