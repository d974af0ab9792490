/*
 * Stand-in for GPUImage's contrast filter, run on the CPU (see GPUImageFilter): 1.0 leaves the
 * picture as it is; each channel is stretched around mid-grey.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageColorMatrixFilter {

    public GPUImageContrastFilter() {
        setContrast(1.0f);
    }

    public void setContrast(float contrast) {
        float t = 128 * (1 - contrast);
        matrix.set(new float[] {
                contrast, 0, 0, 0, t,
                0, contrast, 0, 0, t,
                0, 0, contrast, 0, t,
                0, 0, 0, 1, 0 });
    }
}
