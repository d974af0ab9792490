/*
 * Stand-in for GPUImage's GPUImageView (GPUImage renders with OpenGL, which is not served here and
 * does not run under Robolectric). It shows its picture with the current filter applied on the CPU,
 * sized to the given width/height ratio, and capture() returns that picture.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GPUImageView extends ImageView {
    private Bitmap source, rendered;
    private GPUImageFilter filter = new GPUImageFilter();
    private float ratio;

    public GPUImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setImage(Bitmap bitmap) {
        source = bitmap;
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    /** Renders the picture again with the filter's current settings. */
    public void requestRender() {
        if (source != null) {
            rendered = filter.apply(source);
            setImageBitmap(rendered);
        }
    }

    /** The picture as rendered, at the picture's own size. */
    public Bitmap capture() throws InterruptedException {
        // This stub returns at once on any thread, and gives null until a picture is set.
        // GPUImage's own capture() renders at the view's displayed size and throws when called
        // from the UI thread.
        return rendered;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth(), height = getMeasuredHeight();
            if (width / ratio < height)
                height = Math.round(width / ratio);
            else
                width = Math.round(height * ratio);
            setMeasuredDimension(width, height);
        }
    }
}
