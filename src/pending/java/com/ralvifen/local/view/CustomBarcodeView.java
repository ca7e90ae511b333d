/*
 * Overrides the scanner's framing rectangle with a fixed 262 dp square, centred on the screen
 * width and 200 dp from the top. The container and surface sizes passed in are ignored.
 */
package com.ralvifen.local.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ralvifen.common.utils.DensityUtil;
import com.journeyapps.barcodescanner.BarcodeView;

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

    @Override
    public Rect calculateFramingRect(Rect container, Rect surface) {
        // 固定尺寸的扫描框，水平居中，距顶部 200dp
        int scanRegionWidth = (int) (262 * DensityUtil.getDensity());
        int scanRegionHeight = (int) (262 * DensityUtil.getDensity());
        // With density 3 and a 1080 px wide screen, the side is 786 px and left is (1080 - 786) /
        // 2 = 147. Top is 600, which gives Rect(147, 600, 933, 1386).
        int leftOffset = (int) (DensityUtil.getScreenWidth() - 262 * DensityUtil.getDensity()) / 2;
        int topOffset = (int) (200 * DensityUtil.getDensity());
        int rightOffset = leftOffset + scanRegionWidth;
        int bottomOffset = topOffset + scanRegionHeight;
        return new Rect(leftOffset, topOffset, rightOffset, bottomOffset);
    }
}
