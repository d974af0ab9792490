/*
 * Builds the GPUImage filter for each FilterType and lets a seek bar position set the strength of
 * the adjustable ones. A filter from createFilterForType can be wrapped in FilterAdjuster, whose
 * adjust converts the bar's value and passes it to the filter's own setter.
 */
package com.is.photoblender;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;

/**
 * Makes the GPUImage filters of the enhance and effects screens, and maps a seek bar's 0..100 to
 * each adjustable filter's own range, with 50 leaving the picture as it is.
 */
public class GPUImageFilterTools {

	public enum FilterType {
		CONTRAST, BRIGHTNESS, SATURATION, SHARPEN, NONE, GRAYSCALE, SEPIA, INVERT
	}

	public static GPUImageFilter createFilterForType(Context context, FilterType type) {
		switch (type) {
		case CONTRAST:
			return new GPUImageContrastFilter();
		case BRIGHTNESS:
			return new GPUImageBrightnessFilter();
		case SATURATION:
			return new GPUImageSaturationFilter();
		case SHARPEN:
			return new GPUImageSharpenFilter();
		case GRAYSCALE:
			return new GPUImageGrayscaleFilter();
		case SEPIA:
			return new GPUImageSepiaFilter();
		case INVERT:
			return new GPUImageColorInvertFilter();
		// NONE, and any type without its own case, gets the base GPUImageFilter, which draws the
		// picture as it is.
		default:
			return new GPUImageFilter();
		}
	}

	public static class FilterAdjuster {
		private final GPUImageFilter filter;

		public FilterAdjuster(GPUImageFilter filter) {
			this.filter = filter;
		}

		/**
		 * percentage 0..100: contrast 0..2, brightness -1..1, saturation 0..2, sharpness -4..4.
		 * Filters without a strength ignore it.
		 */
		public void adjust(int percentage) {
			// The instanceof chain picks the setter by the filter's runtime class, so each call
			// changes at most one setting.
			if (filter instanceof GPUImageContrastFilter)
				((GPUImageContrastFilter) filter).setContrast(range(percentage, 0f, 2f));
			else if (filter instanceof GPUImageBrightnessFilter)
				((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1f, 1f));
			else if (filter instanceof GPUImageSaturationFilter)
				((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0f, 2f));
			else if (filter instanceof GPUImageSharpenFilter)
				((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4f, 4f));
		}

		/**
		 * The mapping is linear and not clamped: brightness at 75 gives -1 + 2 * 75 / 100 = 0.5,
		 * and a value outside 0..100, such as 150 on contrast, gives 3, beyond the range.
		 */
		private static float range(int percentage, float start, float end) {
			return start + (end - start) * percentage / 100f;
		}
	}
}
