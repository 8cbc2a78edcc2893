// Plain stand-in for App Inventor's runtime.
package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * Wraps any View; App Inventor's class is abstract.
 */
public class AndroidViewComponent {
    private final View view;

    public AndroidViewComponent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
