/*
 * Stand-in for GPUImage's sharpen filter, run on the CPU (see GPUImageFilter): a 3x3 kernel, the
 * pixel times 1 + 4 * sharpness less sharpness times each of its four neighbours (edges repeat).
 * 0 leaves the picture as it is; a negative sharpness blurs.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    protected int[] filter(int[] p, int w, int h) {
        int[] out = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = p[y * w + x];
                int[] n = { p[y * w + Math.max(x - 1, 0)], p[y * w + Math.min(x + 1, w - 1)],
                        p[Math.max(y - 1, 0) * w + x], p[Math.min(y + 1, h - 1) * w + x] };
                float[] sum = { Color.red(c), Color.green(c), Color.blue(c) };
                for (int k = 0; k < 3; k++) {
                    int shift = 16 - 8 * k;
                    float around = 0;
                    for (int m : n)
                        around += (m >> shift) & 0xff;
                    sum[k] = sum[k] * (1 + 4 * sharpness) - sharpness * around;
                }
                out[y * w + x] = Color.argb(Color.alpha(c), GPUImageColorMatrixFilter.clamp(sum[0]),
                        GPUImageColorMatrixFilter.clamp(sum[1]), GPUImageColorMatrixFilter.clamp(sum[2]));
            }
        }
        return out;
    }
}
