/*
 * Holds settings for one Activity and applies them in init. The status bar turns transparent, the
 * content is laid out behind it, and one chosen view is sized to the status bar's height so the
 * content below it stays clear of the bar. The setters only store values, so they must be called
 * before init. init needs statusBarView set to an id that is present in the activity's layout,
 * because it reads that view's layout params.
 */
package com.hjq.ui.widget.immer;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Lays the screen under a transparent status bar, whose height a chosen view takes.
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean fitsSystemWindows;
    private boolean darkFont;
    private int statusBarViewId;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE keeps
        // the insets fixed when the system bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LIGHT_STATUS_BAR asks for dark status bar icons, for light content behind the
        // transparent bar.
        window.getDecorView().setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        // Looks up the platform's status_bar_height dimen by name; the id it returns is read as a
        // pixel size below.
        int height = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        activity.findViewById(statusBarViewId).getLayoutParams().height = activity.getResources().getDimensionPixelSize(height);
    }
}
