/*
 * Stand-in for GPUImage's brightness filter, run on the CPU (see GPUImageFilter): brightness -1..1
 * is added to each channel; 0 leaves the picture as it is.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageColorMatrixFilter {

    public void setBrightness(float brightness) {
        float t = 255 * brightness;
        matrix.set(new float[] {
                1, 0, 0, 0, t,
                0, 1, 0, 0, t,
                0, 0, 1, 0, t,
                0, 0, 0, 1, 0 });
    }
}
