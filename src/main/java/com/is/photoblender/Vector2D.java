/*
 * A 2D point used as a vector. getAngle normalizes both arguments in place, changing them, and
 * returns the angle from a to b in degrees.
 */
package com.is.photoblender;

import android.graphics.PointF;

public class Vector2D extends PointF {

	public Vector2D(float x, float y) {
		super(x, y);
	}

	public void normalize() {
		float length = (float) Math.sqrt(x * x + y * y);
		this.x = x / length;
		this.y = y / length;
	}

	public static float getAngle(Vector2D a, Vector2D b) {
		a.normalize();
		b.normalize();
		return (float) ((Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x)) * (180.0 / Math.PI));
	}
}
