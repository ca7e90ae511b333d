/*
 * A ViewPager that turns taps on the pages showing at its left and right edges into page changes.
 * On each release, findChildUnder tests the raw screen point against the children. On a hit, the
 * tap's x compared with the screen centre picks the previous or next page. The event is then still
 * passed to normal ViewPager handling.
 */
package com.ralvifen.local.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.rallenia.obteto.common.utils.DensityUtil;

public class ClipViewPager extends ViewPager {
  public ClipViewPager(@NonNull Context context) {
    super(context);
  }

  public ClipViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returns the first child, in child order, whose area holds the raw touch point, or null if none
   * does.
   */
  public final View findChildUnder(MotionEvent ev) {
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      int[] location = new int[2];
      child.getLocationOnScreen(location);

      // Horizontal bounds come from the child and vertical bounds from the pager, so a child
      // counts as hit over the pager's full height. All bounds are exclusive, so a point exactly
      // on an edge misses.
      int left = location[0];
      int[] pagerLocation = new int[2];
      getLocationOnScreen(pagerLocation);
      int top = pagerLocation[1];
      int right = location[0] + child.getWidth();
      int bottom = pagerLocation[1] + getHeight();

      float rawX = ev.getRawX();
      float rawY = ev.getRawY();
      boolean isCover = (rawX > left && rawX < right) && (rawY > top && rawY < bottom);
      if (isCover) {
        return child;
      }
    }
    return null;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // 点击左右两侧露出的页面时切换到相邻页
    if (ev.getAction() == MotionEvent.ACTION_UP && findChildUnder(ev) != null) {
      float x = ev.getRawX();
      // This holds half the screen width, the centre x. On a 1080px screen where 70dp converts to
      // 210px, taps left of 330 go back one page, taps right of 750 go forward, and taps between
      // do nothing.
      float screenWidth = DensityUtil.getScreenWidth() / 2f;
      if (x < screenWidth - DensityUtil.dp2px(70f)) {
        // ViewPager clamps the index to the adapter range, so a tap at the first or last page
        // stays put.
        setCurrentItem(getCurrentItem() - 1);
      } else if (x > screenWidth + DensityUtil.dp2px(70f)) {
        setCurrentItem(getCurrentItem() + 1);
      }
    }
    // The event is always forwarded, so the pager still sees the release after the page change.
    return super.dispatchTouchEvent(ev);
  }
}
