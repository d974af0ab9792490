/*
 * Base Activity of the app's screens, giving them setTextViewFont.
 */
package ads;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The Activity every screen of the app extends.
 */
public class MyBaseActivityWithAds extends Activity {

	/**
	 * Sets the app's font, assets/Aspergit.otf, on the TextView with this id.
	 */
	public void setTextViewFont(int id) {
		// The id must be in the layout already set by setContentView, so callers use this after
		// it; the font is read from assets again on every call.
		TextView textView = (TextView) findViewById(id);
		textView.setTypeface(Typeface.createFromAsset(getAssets(), "Aspergit.otf"));
	}
}
