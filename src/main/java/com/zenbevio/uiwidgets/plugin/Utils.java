/*
 * Holds a single public string constant, TAG, and nothing else.
 */
package com.zenbevio.uiwidgets.plugin;

public class Utils {
    final public static String TAG = "UIWidgets";

}
