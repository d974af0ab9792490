/*
 * Calls the action's callback at once with a null result and 0 as from, showing nothing first.
 */
package ads;

import com.renvinor.frame.delegate.Idelegate;

/**
 * Stand-in for the full-screen ad network, which is not part of this app: it shows no ad and runs
 * the action at once.
 */
public class MyAdmobController {

	public static void showAdsFullBeforeDoAction(Idelegate action) {
		action.callBack(null, 0);
	}
}
