/*
 * Changes only the view's translation, scale and rotation properties. holdX, holdY and lastSpan
 * carry the gesture between events, and lastSpan is set only while a second finger is down.
 */
package com.is.photoblender;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves its view with one finger; with two it scales the view by the change in the fingers'
 * distance and rotates it by the change in their angle.
 */
public class MultiTouchListener implements View.OnTouchListener {
	// Where the moving finger holds the view, in the view's own coordinates: the view follows the
	// finger, so this point stays under it.
	private float holdX, holdY;
	private Vector2D lastSpan;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			holdX = event.getX();
			holdY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastSpan = span(view, event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			lastSpan = null;
			// The finger that stays becomes the drag anchor, so the view does not jump when one of
			// two fingers lifts.
			int stay = event.getActionIndex() == 0 ? 1 : 0;
			holdX = event.getX(stay);
			holdY = event.getY(stay);
			break;
		case MotionEvent.ACTION_MOVE:
			// With two fingers, a span growing from 100 to 150 pixels at scale 1 gives scale 1.5.
			// Vector2D.getAngle between the old and new span is added to the rotation, and the new
			// span becomes the reference for the next move.
			if (lastSpan != null && event.getPointerCount() > 1) {
				Vector2D span = span(view, event);
				float scale = view.getScaleX() * span.length() / lastSpan.length();
				view.setScaleX(scale);
				view.setScaleY(scale);
				view.setRotation(view.getRotation() + Vector2D.getAngle(lastSpan, new Vector2D(span.x, span.y)));
				lastSpan = span;
			} else {
				// The finger's offset is in the view's own scaled and rotated coordinates;
				// mapVectors turns it into the parent's coordinates, in which translation is
				// measured.
				float[] move = { event.getX() - holdX, event.getY() - holdY };
				view.getMatrix().mapVectors(move);
				view.setTranslationX(view.getTranslationX() + move[0]);
				view.setTranslationY(view.getTranslationY() + move[1]);
			}
			break;
		}
		// Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
		// this listener.
		return true;
	}

	// From the first finger to the second, in the parent's coordinates.
	private static Vector2D span(View view, MotionEvent event) {
		float[] v = { event.getX(1) - event.getX(0), event.getY(1) - event.getY(0) };
		view.getMatrix().mapVectors(v);
		return new Vector2D(v[0], v[1]);
	}
}
