/*
 * Scanner preview view that swaps the library's framing rectangle for a fixed square sized by
 * screen density.
 */
package com.rallenia.obteto.local.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.BarcodeView;
import com.rallenia.obteto.common.utils.DensityUtil;

// 自定义 BarcodeView 类
public class CustomBarcodeView extends BarcodeView {
    public CustomBarcodeView(Context context) {
        super(context);
    }

    public CustomBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignores both size arguments: the frame is 262dp square, 200dp from the top and centred on
     * screen width, using the same formula as CustomConner.computeFrame so the corners line up. At
     * width 1080 and density 3 this gives left 147, top 600, right 933, bottom 1386.
     */
    @Override
    public Rect calculateFramingRect(Rect containerSize, Rect viewSize10) {
        // 设置自定义的预览框大小和位置
        int left = (int) (DensityUtil.getScreenWidth() - 262 * DensityUtil.getDensity()) / 2;
        int top = (int) (200 * DensityUtil.getDensity());
        int right =  left + (int) (262 * DensityUtil.getDensity());
        int bottom = top + (int) (262 * DensityUtil.getDensity());
        // 在屏幕上水平居中显示一个矩形
        Rect frameRect = new Rect(left, top, right, bottom);
        return frameRect;
    }
}
