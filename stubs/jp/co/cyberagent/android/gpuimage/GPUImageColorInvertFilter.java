/*
 * Stand-in for GPUImage's colour invert filter, run on the CPU (see GPUImageFilter).
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorInvertFilter extends GPUImageColorMatrixFilter {

    public GPUImageColorInvertFilter() {
        matrix.set(new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0 });
    }
}
