/*
 * Holds the display data for one action sheet entry: label, colour, optional left and right
 * drawable resources, and click listener. The fields are package-private, so code in the same
 * package reads them directly.
 */
package com.rallenia.obteto.common.dialog.actionsheet;

import com.rallenia.obteto.common.dialog.actionsheet.listener.OnSheetItemClickListener;

public class ActionSheetItem {
    int color;
    String name;
    /**
     * Both sides stay -1 when the three-argument constructor is used; only the five-argument
     * constructor sets them.
     */
    int leftDrawableRes = -1;
    int rightDrawableRes = -1;
    OnSheetItemClickListener itemClickListener;

    public ActionSheetItem(String name, int color, OnSheetItemClickListener itemClickListener) {
        this.name = name;
        this.color = color;
        this.itemClickListener = itemClickListener;
    }
    /**
     * left and right are stored as the left and right drawable resources, in that order.
     */
    public ActionSheetItem(String name, int color, int left,int right, OnSheetItemClickListener itemClickListener) {
        this.name = name;
        this.color = color;
        this.itemClickListener = itemClickListener;
        this.leftDrawableRes = left;
        this.rightDrawableRes = right;
    }
}
