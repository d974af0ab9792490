/*
 * MyAdmobController calls it with a null result and 0 as from.
 */
package com.renvinor.frame.delegate;

/**
 * A callback: obj is the result and from tells which call delivers it.
 */
public interface Idelegate {
	void callBack(Object obj, int from);
}
