/*
 * A ViewPager whose swiping is switched by the noScroll flag, which starts true, so swiping is off
 * until setNoScroll(false). While the flag is set, interception and touch handling both return
 * false, leaving gestures to children and parents. The one-argument setCurrentItem always jumps
 * without animation.
 */
package com.ralvifen.local.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

  public boolean noScroll = true;

  public NoScrollViewPager(@NonNull Context context) {
    super(context);
  }

  public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setNoScroll(boolean noScroll) {
    this.noScroll = noScroll;
  }

  @Override
  public void scrollTo(int x, int y) {
    super.scrollTo(x, y);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (noScroll) {
      // Not consuming the event lets it return to the parent.
      return false;
    } else {
      return super.onTouchEvent(ev);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (noScroll) {
      return false;
    } else {
      return super.onInterceptTouchEvent(ev);
    }
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    super.setCurrentItem(item, smoothScroll);
  }

  @Override
  public void setCurrentItem(int item) {
    // This form forces smoothScroll to false; the two-argument form keeps the caller's choice.
    super.setCurrentItem(item, false);
  }
}
