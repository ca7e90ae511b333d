/*
 * A player control overlay that shows a fixed layout and reacts to no player events: it inflates
 * the top-right sign layout into itself, hands itself back as the component view, leaves every
 * IControlComponent callback empty, and turns down every touch.
 */
package com.ralvifen.local.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.rallenia.obteto.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class LiveSignView extends LinearLayout implements IControlComponent {
  public LiveSignView(Context context) {
    this(context, null);
  }

  public LiveSignView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The two- and three-argument constructors inflate the same layout with attachToRoot true, so
    // its views become children of this LinearLayout; the one-argument constructor reaches this
    // one with null attributes.
    LayoutInflater.from(getContext()).inflate(R.layout.view_live_top_right_sign, this, true);
  }

  public LiveSignView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext()).inflate(R.layout.view_live_top_right_sign, this, true);
  }

  @Override
  public void attach(@NonNull ControlWrapper controlWrapper) {
  }

  @NonNull
  @Override
  public View getView() {
    // The component and its view are the same object.
    return this;
  }

  @Override
  public void onVisibilityChanged(boolean isVisible, Animation anim) {
  }

  @Override
  public void onPlayStateChanged(int playState) {
  }

  @Override
  public void onPlayerStateChanged(int playerState) {
  }

  @Override
  public void setProgress(int duration, int position) {
  }

  @Override
  public void onLockStateChanged(boolean isLocked) {
  }

  //不处理触摸事件，交给下层视图
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Returning false reports the event as unhandled and skips dispatch entirely, so the sign's
    // own child views never receive touches either.
    return false;
  }
}
