/*
 * Stand-in for GPUImage's colour matrix filter, run on the CPU (see GPUImageFilter): each pixel's
 * RGB goes through a 4x5 android.graphics.ColorMatrix, on a 0..255 scale; alpha is kept.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;
import android.graphics.ColorMatrix;

public class GPUImageColorMatrixFilter extends GPUImageFilter {
    protected ColorMatrix matrix = new ColorMatrix();

    @Override
    protected int[] filter(int[] pixels, int w, int h) {
        float[] m = matrix.getArray();
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            out[i] = Color.argb(Color.alpha(c),
                    clamp(m[0] * r + m[1] * g + m[2] * b + m[4]),
                    clamp(m[5] * r + m[6] * g + m[7] * b + m[9]),
                    clamp(m[10] * r + m[11] * g + m[12] * b + m[14]));
        }
        return out;
    }

    static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
