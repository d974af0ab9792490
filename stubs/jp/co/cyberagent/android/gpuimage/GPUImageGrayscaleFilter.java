/*
 * Stand-in for GPUImage's grayscale filter, run on the CPU (see GPUImageFilter).
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageColorMatrixFilter {

    public GPUImageGrayscaleFilter() {
        matrix.setSaturation(0);
    }
}
