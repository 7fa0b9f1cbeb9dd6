/*
 * Blurs an image for Glide with a separable box filter. transform copies the pixels out, averages
 * each row and then each column over radius pixels on either side, and writes the result into a
 * pooled bitmap. equals, hashCode and updateDiskCacheKey depend only on radius, so Glide treats
 * instances with the same radius as one transformation for caching.
 */
package com.velnono.manager.ui.base.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 模糊处理：按半径radius做横向、纵向两次均值模糊
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.velnono.manager.ui.base.utils.BlurTransformation.";

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        // A second buffer is needed because each output pixel reads neighbours that an in-place
        // pass would already have overwritten.
        int[] tmp = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        // Horizontal pass into tmp: len is w, step 1 walks along a row, and lineStep w jumps to
        // the next row.
        blur(pixels, tmp, w, h, 1, w);
        // Vertical pass from tmp back into pixels: len is h, step w moves down a column, and
        // lineStep 1 moves to the next column.
        blur(tmp, pixels, h, w, w, 1);
        // The output keeps the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * 对lines条长度为len的线求均值；第j条线的第i个点在 j*lineStep + i*step
     */
    private void blur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int j = 0; j < lines; j++) {
            int base = j * lineStep;
            for (int i = 0; i < len; i++) {
                // The window is clamped at the edges, so fewer samples are averaged there: with
                // radius 2, i=0 covers 0..2 and n is 3.
                int from = Math.max(0, i - radius);
                int to = Math.min(len - 1, i + radius);
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = from; k <= to; k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would make an
                    // opaque pixel negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int n = to - from + 1;
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
