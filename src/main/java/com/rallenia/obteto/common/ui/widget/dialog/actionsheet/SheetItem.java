/*
 * Holds one entry of a sheet: a fixed name and click listener, a mutable color, and two drawable
 * resource ids.
 */
package com.rallenia.obteto.common.ui.widget.dialog.actionsheet;

import com.rallenia.obteto.common.ui.widget.dialog.actionsheet.listener.OnSheetItemClickListener;

public class SheetItem {

    /**
     * Package-private fields, so only classes in this package read them directly.
     */
    final String name;
    int color;
    /**
     * Stays -1 when the three-argument constructor is used; only the five-argument constructor
     * sets it.
     */
    int leftDrawableRes = -1;
    int rightDrawableRes = -1;
    final OnSheetItemClickListener itemClickListener;

    public SheetItem(String name, int color, OnSheetItemClickListener itemClickListener) {
        this.name = name;
        this.color = color;
        this.itemClickListener = itemClickListener;
    }

    public SheetItem(String name, int color, int leftDrawableRes, int rightDrawableRes, OnSheetItemClickListener itemClickListener) {
        this.name = name;
        this.color = color;
        this.itemClickListener = itemClickListener;
        this.leftDrawableRes = leftDrawableRes;
        this.rightDrawableRes = rightDrawableRes;
    }
}
