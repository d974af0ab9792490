/*
 * Stand-in for Google's +1 button (com.google.android.gms.plus, a sign-in service that is not
 * rebuilt here): a plain button that shows "+1" and does nothing.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+1");
    }

    /** The sign-in service is not here, so there is nothing to connect the button to. */
    public void initialize(String url, int activityRequestCode) {
    }
}
