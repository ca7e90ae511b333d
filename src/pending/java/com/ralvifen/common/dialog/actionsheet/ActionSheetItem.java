/*
 * Plain holder for one action-sheet row: its label, a text color, an optional drawable on each
 * side, and the listener to run when the row is clicked.
 */
package com.ralvifen.common.dialog.actionsheet;

import android.graphics.Color;

import com.ralvifen.common.dialog.actionsheet.listener.OnSheetItemClickListener;

public class ActionSheetItem {
    public String name;
    public int color = Color.WHITE;
    public OnSheetItemClickListener itemClickListener;
    /**
     * -1 means this side has no drawable; both drawable fields start at this value.
     */
    public int leftDrawableRes = -1;
    public int rightDrawableRes = -1;

    public ActionSheetItem(String name, int color, int leftDrawableRes,
                           int rightDrawableRes,
                           OnSheetItemClickListener itemClickListener) {
        this.name = name;
        this.color = color;
        this.itemClickListener = itemClickListener;
        this.leftDrawableRes = leftDrawableRes;
        this.rightDrawableRes = rightDrawableRes;

    }

    /**
     * Leaves both drawable fields at their -1 default, so the row shows no icons.
     */
    public ActionSheetItem(String name, int color,
                           OnSheetItemClickListener itemClickListener) {

        this.name = name;
        this.color = color;
        this.itemClickListener = itemClickListener;
    }

}
