/*
 * Stand-in for GPUImage's saturation filter, run on the CPU (see GPUImageFilter): 0 is grey, 1.0
 * leaves the picture as it is, 2.0 doubles the saturation.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageColorMatrixFilter {

    public void setSaturation(float saturation) {
        matrix.setSaturation(saturation);
    }
}
