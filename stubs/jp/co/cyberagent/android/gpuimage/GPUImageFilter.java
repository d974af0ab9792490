/*
 * Stand-in for GPUImage's GPUImageFilter (GPUImage is a GPU renderer, not served here, and GL does
 * not run under Robolectric). Filters run on the CPU: this base filter leaves the picture as it is.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageFilter {

    /** Returns a new picture: src with this filter applied. */
    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(filter(pixels, w, h), 0, w, 0, 0, w, h);
        return out;
    }

    /** Filters ARGB pixels, w by h, row by row. */
    protected int[] filter(int[] pixels, int w, int h) {
        return pixels;
    }
}
