/*
 * Hosts a camera preview inside a custom ViewGroup, places the preview surface in a display area
 * supplied through the nodes observer, and draws a cover view over everything else. Touch events
 * go through a CAGestureDetector. Each recognised gesture is forwarded to every registered
 * CameraLayoutCallback, and for gestures that return a boolean the callback results are OR-ed
 * together. onValidRectChange sets displayArea and textureRect. onLayout then places the
 * SurfaceView or TextureView child inside displayArea and stretches every other child over the
 * whole layout. The inner CoverView paints bands outside an animated rectangle, switches a color
 * or bitmap backdrop on and off, and can overlay fps text. The cover is created in
 * onAttachedToWindow, so cover calls made before attachment are dropped or deferred.
 */
package com.rallenia.obteto.camera.core.cameraview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.AnyThread;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.InterpolatorRes;
import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;

import com.rallenia.obteto.camera.core.R;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDisplayRectObserver;
import com.rallenia.obteto.camera.core.util.CAGestureDetector;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CameraLayout extends ViewGroup implements CAGestureDetector.OnGestureListener,
    NodesDisplayRectObserver {

  /**
   * Static lookup from integer index 0 to 3 to an aspect-ratio group. It is shared by every
   * instance, and the fullScreen entry's ratio is rewritten whenever any layout's size changes.
   */
  public static final SparseArray aspectRatioGroups = new SparseArray();

  static {
    aspectRatioGroups.put(0, BaseCamera.AspectRatioGroup.fullScreen);
    aspectRatioGroups.put(1, BaseCamera.AspectRatioGroup.ratio4to3);
    aspectRatioGroups.put(2, BaseCamera.AspectRatioGroup.ratio1to1);
    aspectRatioGroups.put(3, BaseCamera.AspectRatioGroup.ratio9to16);
  }

  /**
   * Snapshot of displayArea taken by syncDisplayArea. isDisplayAreaChanged compares the live area
   * against it.
   */
  public final Rect lastDisplayArea = new Rect();
  /**
   * Rectangle, in this view's coordinates, that receives the preview view. It is written only by
   * onValidRectChange and stays empty until then, and while it is empty onLayout does not place
   * the preview view.
   */
  public final Rect displayArea = new Rect();
  /**
   * Both rects start at the origin and are handed to callbacks by notifyLayoutRectChanged.
   */
  public final Rect viewRect = new Rect();
  public final Rect validRect = new Rect();
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Raw list of CameraLayoutCallback objects, walked in insertion order by every forwarding
   * method.
   */
  public List callbacks = new ArrayList();
  public CAGestureDetector gestureDetector;
  /**
   * Read by CoverView when it is built and on each showCoverIfEnabled. When false, the cover
   * starts transparent and explicit show requests leave it hidden.
   */
  public boolean previewCoverEnabled = true;
  public CameraLayout.CoverView coverView;
  /**
   * Copy of the preview-size rect from onValidRectChange.
   */
  public Rect textureRect;
  /**
   * Starts as 1, the Configuration value for portrait. It is later replaced by the configuration
   * orientation.
   */
  public int activityOrientation;
  public boolean autoCorrectPreviewOrientation;
  public int coverIconRes;
  public int coverIconWidth;
  public int coverIconHeight;
  public int previewCoverAnimDuration;
  public int surfaceCoverColor;
  public int previewCoverColor;
  public int previewCoverAnimInterpolator;
  public boolean cameraOpened;
  public boolean frontCamera;
  public boolean fpsEnabled;
  public long outputFps;
  public long inputFps;
  /**
   * Set when showPreviewCover runs before the cover exists. onAttachedToWindow then shows the new
   * cover, and hidePreviewCover clears the flag.
   */
  public boolean hideCoverPending;
  public List surfaceRectHelpers;
  public NodesServer nodesServer;
  public boolean animEnabled;
  /**
   * The SurfaceView or TextureView child, recorded by onViewAdded or setPreviewView.
   */
  public View previewView;

  public CameraLayout(Context context) {
    this(context, (AttributeSet) null);
  }

  public CameraLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.textureRect = new Rect();
    this.activityOrientation = 1;
    this.autoCorrectPreviewOrientation = false;
    this.surfaceRectHelpers = new ArrayList();
    // The layout is its own gesture listener, so every recognised gesture comes back to the on*
    // methods below.
    this.gestureDetector = new CAGestureDetector(context, this);
    // In the layout editor the group draws itself so that onDraw can paint a placeholder for
    // displayArea.
    if (this.isInEditMode()) {
      this.setWillNotDraw(false);
    }

    // Each setting is read from a pair of attributes. The first gives the fallback for the second;
    // for example, coverIconWidth=20px with previewCoverIconWidth unset yields 20.
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraLayout);
      this.coverIconRes = typedArray.getResourceId(R.styleable.CameraLayout_coverIcon, 0);
      this.coverIconRes = typedArray
          .getResourceId(R.styleable.CameraLayout_previewCoverIcon, this.coverIconRes);
      this.coverIconWidth = typedArray
          .getDimensionPixelOffset(R.styleable.CameraLayout_coverIconWidth, 0);
      this.coverIconWidth = typedArray
          .getDimensionPixelOffset(R.styleable.CameraLayout_previewCoverIconWidth,
              this.coverIconWidth);
      this.coverIconHeight = typedArray
          .getDimensionPixelOffset(R.styleable.CameraLayout_coverIconHeight, 0);
      this.coverIconHeight = typedArray
          .getDimensionPixelOffset(R.styleable.CameraLayout_previewCoverIconHeight,
              this.coverIconHeight);
      this.previewCoverAnimDuration = typedArray
          .getInt(R.styleable.CameraLayout_coverAnimDuration, 0);
      this.previewCoverAnimDuration = typedArray
          .getInt(R.styleable.CameraLayout_previewCoverAnimDuration, this.previewCoverAnimDuration);
      // A default of -1 is opaque white.
      this.surfaceCoverColor = typedArray.getColor(R.styleable.CameraLayout_coverColor, -1);
      this.surfaceCoverColor = typedArray
          .getColor(R.styleable.CameraLayout_surfaceCoverColor, this.surfaceCoverColor);
      this.previewCoverColor = typedArray
          .getColor(R.styleable.CameraLayout_coverBackgroundColor, 0);
      this.previewCoverColor = typedArray
          .getColor(R.styleable.CameraLayout_previewCoverColor, this.previewCoverColor);
      this.previewCoverAnimInterpolator = typedArray
          .getResourceId(R.styleable.CameraLayout_previewCoverAnimInterpolator,
              android.R.anim.linear_interpolator);
      typedArray.recycle();
    }
  }

  /**
   * The layout's own Rect objects are passed to callbacks and are overwritten on the next change,
   * so a callback that keeps them sees later values.
   */
  public final void notifyLayoutRectChanged(int viewWidth, int viewHeight, int validWidth,
      int validHeight) {
    this.validRect.set(0, 0, validWidth, validHeight);
    this.viewRect.set(0, 0, viewWidth, viewHeight);

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ((CameraLayoutCallback) this.callbacks.get(i))
          .onCameraLayoutRectChanged(this, this.viewRect, this.validRect);
    }

  }

  /**
   * Stores the server handed over by the nodes system. getNodesServer returns it.
   */
  @Override
  public void bindServer(NodesServer server) {
    this.nodesServer = server;
  }

  /**
   * A duplicate is not added twice, but it still receives onActivityOrientationChanged with the
   * current configuration orientation. That value also overwrites activityOrientation without
   * passing it to the surface rect helpers.
   */
  public void addCallback(CameraLayout.CameraLayoutCallback cb) {
    if (!this.callbacks.contains(cb)) {
      this.callbacks.add(cb);
    }

    if (null != cb) {
      Configuration configuration = this.getResources().getConfiguration();
      cb.onActivityOrientationChanged(configuration.orientation);
      this.activityOrientation = configuration.orientation;
    }

  }

  /**
   * The helper receives the current activityOrientation as its rotation at once, even when it was
   * already registered.
   */
  public void addSurfaceRectHelper(CameraSurfaceRectHelper rectHelper) {
    if (!this.surfaceRectHelpers.contains(rectHelper)) {
      this.surfaceRectHelpers.add(rectHelper);
    }

    rectHelper.setRotation(this.activityOrientation);
  }

  public View getCoverView() {
    return this.coverView;
  }

  @NonNull
  public Rect getDisplayArea() {
    return this.displayArea;
  }

  /**
   * Allocates a new Point on each call.
   */
  public Point getDisplayAreaCenter() {
    return new Point(this.displayArea.centerX(), this.displayArea.centerY());
  }

  public int getDisplayAreaHeight() {
    return this.displayArea.height();
  }

  public int getDisplayAreaWidth() {
    return this.displayArea.width();
  }

  /**
   * Space below the display area. For example, a height of 2340 with displayArea.bottom = 2000
   * gives 340.
   */
  public int getMarginBottomOfDisplayArea() {
    return this.getHeight() - this.displayArea.bottom;
  }

  public int getMarginTopOfDisplayArea() {
    return this.displayArea.top;
  }

  @Override
  public NodesServer getNodesServer() {
    return this.nodesServer;
  }

  public int getPreviewCoverColor() {
    return this.previewCoverColor;
  }

  @Nullable
  public View getPreviewView() {
    return this.previewView;
  }

  public int getSurfaceCoverColor() {
    return this.surfaceCoverColor;
  }

  @Deprecated
  public Rect getTextureRect() {
    return this.textureRect;
  }

  /**
   * The pending show flag is cleared first, so a hide before attachment cancels an earlier show.
   * The real hide may wait until a running cover animation ends.
   */
  public void hidePreviewCover() {
    this.hideCoverPending = false;
    if (this.coverView != null) {
      CameraLayout.CoverView.hideCover(this.coverView);
    }

  }

  public boolean isPreviewCoverShown() {
    return this.coverView != null && this.coverView.isCoverShown();
  }

  /**
   * Stays true from the first display-area change until the next syncDisplayArea.
   */
  public boolean isDisplayAreaChanged() {
    return !this.lastDisplayArea.equals(this.displayArea);
  }

  /**
   * Before attachment, the request is only remembered and is replayed in onAttachedToWindow.
   */
  public void showPreviewCover() {
    if (this.coverView != null) {
      CameraLayout.CoverView.showCover(this.coverView);
    } else {
      this.hideCoverPending = true;
    }

  }

  /**
   * With animation, the animator's current duration is passed as the delay. Any non-zero delay
   * makes setTargetRect animate instead of jump, so when cover animation is disabled (duration 0)
   * the rect jumps even if withAnim is true.
   */
  public void updateCoverRect(boolean withAnim) {
    if (this.coverView != null) {
      long delay = withAnim ? CameraLayout.CoverView.getAnimator(this.coverView).getDuration() : 0L;
      CameraLayout.CoverView
          .updateCoverRect(this.coverView, this.displayArea.left, this.displayArea.top,
              this.displayArea.right, this.displayArea.bottom, delay);
      this.coverView.invalidate();
    }

  }

  /**
   * Marks the current area as seen and asks the preview view to lay out again, which reaches
   * onLayout with the new displayArea.
   */
  public void syncDisplayArea() {
    this.lastDisplayArea.set(this.displayArea);
    if (this.previewView != null) {
      this.previewView.requestLayout();
    }

  }

  /**
   * The cover is built once per layout instance with MATCH_PARENT (-1) params. Because it is added
   * after the preview, which sits at index 0, it draws on top.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!this.isInEditMode()) {
      if (null == this.coverView) {
        this.coverView = new CameraLayout.CoverView(this.getContext(), this.surfaceCoverColor,
            this.previewCoverColor, this.coverIconRes, this.coverIconWidth,
            this.coverIconHeight, this.previewCoverAnimInterpolator,
            this.previewCoverAnimDuration);
        ViewGroup.LayoutParams lp = this.generateDefaultLayoutParams();
        lp.height = -1;
        lp.width = -1;
        this.addView(this.coverView, lp);
      }

      // Replays a show request made before attachment.
      if (this.hideCoverPending) {
        CameraLayout.CoverView.showCover(this.coverView);
      }

      // Pushing animEnabled also sets the animator duration to either animDuration or 0.
      CameraLayout.CoverView.setCoverAnimEnabled(this.coverView, this.animEnabled);
    }

  }

  @Override
  public void onCancel(PointF point, MotionEvent event1) {
    for (int i = 0; i < this.callbacks.size(); ++i) {
      ((CameraLayoutCallback) this.callbacks.get(i)).onCancel(point, event1);
    }

  }

  /**
   * Reacts only when auto-correction is on and the orientation really changed. Helpers receive the
   * new rotation before callbacks are told.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (this.autoCorrectPreviewOrientation && this.activityOrientation != newConfig.orientation) {
      this.setActivityOrientation(newConfig.orientation);

      for (int i = 0; i < this.callbacks.size(); ++i) {
        ((CameraLayoutCallback) this.callbacks.get(i)).onActivityOrientationChanged(newConfig.orientation);
      }
    }

  }

  /**
   * The non-short-circuit |= means every callback sees the gesture, even after an earlier one
   * returned true.
   */
  @Override
  public boolean onDoubleTap(MotionEvent motionEvent, MotionEvent motionEvent1,
      MotionEvent motionEvent2) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i))
          .onDoubleTap(motionEvent, motionEvent1, motionEvent2);
    }

    return ret;
  }

  @Override
  public boolean onDown(MotionEvent event) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i)).onDown(event);
    }

    return ret;
  }

  /**
   * The editor placeholder color int has a zero alpha byte, so setAlpha(255) is what makes it
   * visible.
   */
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.isInEditMode()) {
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(11184810);
      this.paint.setAlpha(255);
      canvas.drawRect(this.displayArea, this.paint);
    }

  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i))
          .onFling(e1, e2, velocityX, velocityY);
    }

    return ret;
  }

  @Override
  public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i))
          .onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
    }

    return ret;
  }

  @Override
  public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i))
          .onFlingFromLeftToRight(e1, e2, velocityX, velocityY);
    }

    return ret;
  }

  @Override
  public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i))
          .onFlingFromRightToLeft(e1, e2, velocityX, velocityY);
    }

    return ret;
  }

  @Override
  public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i))
          .onFlingFromTopToBottom(e1, e2, velocityX, velocityY);
    }

    return ret;
  }

  /**
   * The preview view gets exactly displayArea. Every other child, including the cover, spans the
   * full layout.
   */
  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    if (null != this.previewView && !this.isInEditMode() && !this.displayArea.isEmpty()) {
      this.previewView.layout(this.displayArea.left, this.displayArea.top, this.displayArea.right,
          this.displayArea.bottom);
    }

    int cc = this.getChildCount();

    for (int coverView = 0; coverView < cc; ++coverView) {
      View child = this.getChildAt(coverView);
      if (child != this.previewView) {
        View view = child;
        int left = 0;
        int top = 0;
        int right = this.getWidth();
        int bottom = this.getHeight();
        view.layout(left, top, right, bottom);
      }
    }

  }

  @Override
  public boolean onLongPress(MotionEvent event) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i)).onLongPress(event);
    }

    return ret;
  }

  @Override
  public boolean onLongPressUp(MotionEvent event) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i)).onLongPressUp(event);
    }

    return ret;
  }

  @Override
  public boolean onMajorFingerDown(MotionEvent event) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i)).onMajorFingerDown(event);
    }

    return ret;
  }

  @Override
  public boolean onMajorFingerUp(MotionEvent event) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i)).onMajorFingerUp(event);
    }

    return ret;
  }

  @Override
  public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i))
          .onMajorScroll(e1, e2, distanceX, distanceY);
    }

    return ret;
  }

  /**
   * Every child is measured at exactly the spec sizes, whatever the incoming mode; an AT_MOST spec
   * of 1080 still yields 1080. The constant is MeasureSpec.EXACTLY. The preview is measured full
   * size but laid out later at displayArea.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    int childCount = this.getChildCount();

    for (int i = 0; i < childCount; ++i) {
      this.getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, 1073741824),
          MeasureSpec.makeMeasureSpec(height, 1073741824));
    }

    this.setMeasuredDimension(width, height);
  }

  @Override
  public boolean onMinorFingerDown(MotionEvent event) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i)).onMinorFingerDown(event);
    }

    return ret;
  }

  @Override
  public boolean onMinorFingerUp(MotionEvent event) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i)).onMinorFingerUp(event);
    }

    return ret;
  }

  @Override
  public boolean onPinch(CAGestureDetector detector) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i)).onPinch(detector);
    }

    return ret;
  }

  @Override
  public boolean onPinchBegin(CAGestureDetector detector) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i)).onPinchBegin(detector);
    }

    return ret;
  }

  @Override
  public void onPinchEnd(CAGestureDetector detector) {
    for (int i = 0; i < this.callbacks.size(); ++i) {
      ((CameraLayoutCallback) this.callbacks.get(i)).onPinchEnd(detector);
    }

  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i))
          .onScroll(e1, e2, distanceX, distanceY);
    }

    return ret;
  }

  @Override
  public void onShowPress(MotionEvent event) {
    for (int i = 0; i < this.callbacks.size(); ++i) {
      ((CameraLayoutCallback) this.callbacks.get(i)).onShowPress(event);
    }

  }

  /**
   * The hit test uses the first event's coordinates truncated to int. For example, x = 539.7 is
   * tested as 539 against displayArea.
   */
  @Override
  public void onSingleTap(MotionEvent event, MotionEvent event1) {
    int x = (int) event.getX();
    int y = (int) event.getY();

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ((CameraLayoutCallback) this.callbacks.get(i))
          .onSingleTap(event, event1, this.displayArea.contains(x, y));
    }

  }

  /**
   * The order matters here. The callbacks and the fullScreen ratio are updated first, then the
   * helpers get the display size, and only then is the cover rect synced to displayArea.
   */
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.viewRect.set(0, 0, w, h);
    // The new width and height are passed as the valid size here.
    this.notifyLayoutRectChanged(w, h, w, h);
    // The fullScreen ratio is stored as short side to long side whatever the orientation. A
    // 2340x1080 view gives a width ratio of 1080 and a height ratio of 2340.
    int s = Math.min(w, h);
    int l = Math.max(w, h);
    BaseCamera.AspectRatioGroup.fullScreen.setWidthRatio(s);
    BaseCamera.AspectRatioGroup.fullScreen.setHeightRatio(l);
    if (this.surfaceRectHelpers != null) {
      for (int i = 0; i < this.surfaceRectHelpers.size(); ++i) {
        ((CameraSurfaceRectHelper) this.surfaceRectHelpers.get(i))
            .setDisplaySize(w, h);
      }

      // initRect takes effect only on its first call. The updateCoverRect(false) that follows
      // snaps the cover to the current displayArea every time.
      if (this.coverView != null) {
        this.coverView.initRect(this.displayArea);
      }

      this.updateCoverRect(false);
    }

    // Relayout is requested only while the camera is marked open through setCameraOpened.
    if (this.cameraOpened && this.previewView != null) {
      this.previewView.requestLayout();
    }

  }

  /**
   * Same hit test as onSingleTap, but the results are OR-ed into the return value.
   */
  @Override
  public boolean onTap(MotionEvent e1, MotionEvent e2) {
    int x = (int) e1.getX();
    int y = (int) e1.getY();
    boolean ret = false;

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i))
          .onTap(e1, e2, this.displayArea.contains(x, y));
    }

    return ret;
  }

  /**
   * The detector sees the event first and may fire gesture callbacks. Afterwards every callback
   * also gets the raw event, and the event counts as consumed if any of them returns true.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean ret = this.gestureDetector.onTouchEvent(event);

    for (int i = 0; i < this.callbacks.size(); ++i) {
      ret |= ((CameraLayoutCallback) this.callbacks.get(i)).onTouchEvent(event);
    }

    return ret;
  }

  /**
   * validRectF1 is only logged. Only the rects whose change flag is set are copied.
   */
  @Override
  public void onValidRectChange(RectF validRectF1, boolean isDisplayRectChange, Rect displayRect,
      boolean isPreviewSizeRectChange, Rect previewSizeRect) {
    if (Logger.isEnabled()) {
      Logger.logIfEnabled("CameraLayout", "onValidRectChange,isDisplayRectChange:" + isDisplayRectChange
          + ",isPreviewSizeRectChange:" + isPreviewSizeRectChange);
      Logger.logIfEnabled("CameraLayout", "onValidRectChange,validRectF:" + validRectF1 + ",displayRect:"
          + displayRect + ",previewSizeRect:" + previewSizeRect);
    }

    if (isPreviewSizeRectChange) {
      this.textureRect.set(previewSizeRect);
    }

    if (isDisplayRectChange) {
      this.displayArea.set(displayRect);
      if (this.coverView != null) {
        // Seeds the cover rect only if it was never initialised. Later changes reach the cover
        // through updateCoverRect.
        this.coverView.initRect(this.displayArea);
      }
    }

  }

  /**
   * Any SurfaceView or TextureView child becomes the preview view, and the last one added wins.
   */
  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    if (child instanceof SurfaceView || child instanceof TextureView) {
      this.previewView = child;
    }

  }

  /**
   * Updates the surface rect helpers only; callbacks are not notified here.
   */
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public void setActivityOrientation(int activityOrientation) {
    this.activityOrientation = activityOrientation;

    for (int i = 0; i < this.surfaceRectHelpers.size(); ++i) {
      ((CameraSurfaceRectHelper) this.surfaceRectHelpers.get(i))
          .setRotation(this.activityOrientation);
    }

  }

  /**
   * The flag is kept so that a cover created later in onAttachedToWindow picks it up.
   */
  public void setAnimEnabled(boolean enabled) {
    this.animEnabled = enabled;
    if (this.coverView != null) {
      CameraLayout.CoverView.setCoverAnimEnabled(this.coverView, enabled);
    }

  }

  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public void setCameraOpened(boolean opened, boolean frontCamera) {
    this.cameraOpened = opened;
    this.frontCamera = frontCamera;
  }

  /**
   * Only stores the bitmap. It appears on the next onDraw and, as the background, on the next
   * showCoverNow. Before attachment the call is dropped.
   */
  public void setCoverBitmap(Bitmap bgBitmap) {
    if (this.coverView != null) {
      CameraLayout.CoverView.setCoverBitmap2(this.coverView, bgBitmap);
    }

  }

  public void setEnableAutoCorrectPreviewOrientation(boolean enable) {
    this.autoCorrectPreviewOrientation = enable;
  }

  public void setFpsEnabled(boolean enable) {
    this.fpsEnabled = enable;
  }

  /**
   * Non-positive values are ignored, and values are stored only while fps display is on.
   * postInvalidate makes the redraw request work from any thread, and a repeated value causes no
   * redraw.
   */
  @AnyThread
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public void setInputFps(long fps) {
    if (fps <= 0L) {
      return;
    }

    if (this.fpsEnabled) {
      if (this.inputFps == fps) {
        return;
      }

      this.inputFps = fps;
      View cv = this.coverView;
      if (cv != null) {
        cv.postInvalidate();
      }
    }

  }

  /**
   * Same rules as setInputFps, applied to the output counter.
   */
  @AnyThread
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public void setOutputFps(long fps) {
    if (fps <= 0L) {
      return;
    }

    if (this.fpsEnabled) {
      if (this.outputFps == fps) {
        return;
      }

      this.outputFps = fps;
      View cv = this.coverView;
      if (cv != null) {
        cv.postInvalidate();
      }
    }

  }

  /**
   * The stored duration is also used when the cover is created later.
   */
  @MainThread
  public void setPreviewCoverAnimDuration(int durationMillis) {
    this.previewCoverAnimDuration = durationMillis;
    if (this.coverView != null) {
      CameraLayout.CoverView.setCoverAnimDuration(this.coverView, durationMillis);
    }

  }

  public void setPreviewCoverEnabled(boolean enable) {
    this.previewCoverEnabled = enable;
  }

  /**
   * Index 0 keeps the preview behind the cover. onViewAdded also runs and records the same view.
   */
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  public void setPreviewView(View pv, ViewGroup.LayoutParams params) {
    this.previewView = pv;
    this.addView(pv, 0, params);
  }

  /**
   * Full-size overlay that masks everything outside currentRect with bgColor and shows a backdrop
   * while the cover is shown. The animator moves currentRect from startRect to targetRect.
   */
  public class CoverView extends View implements Animator.AnimatorListener,
      ValueAnimator.AnimatorUpdateListener {

    /**
     * Animation progress runs from 0 to 1 and is mapped onto the rects in onAnimationUpdate.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
    /**
     * Color of the bands outside currentRect, taken from surfaceCoverColor.
     */
    public int bgColor;
    /**
     * Background color used when the cover is shown without a bitmap, taken from
     * previewCoverColor.
     */
    public int fallbackColor;
    public boolean coverShown;
    /**
     * Lets initRect seed the rects only once.
     */
    public boolean sizeInitialized;
    /**
     * Set when a hide arrives during a running animation. onAnimationEnd then performs the hide.
     */
    public boolean hideOnAnimEnd;
    public boolean animEnabled;
    public int animDuration;
    public int iconWidth;
    public int iconHeight;
    public Drawable iconDrawable;
    /**
     * targetRect is where the animation ends, startRect is the last committed rect, and
     * currentRect is the interpolated rect that gets drawn.
     */
    public Rect targetRect = new Rect();
    public Rect startRect = new Rect();
    public Rect currentRect = new Rect();
    public Bitmap coverBitmap;
    public Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String debugText;

    public CoverView(Context context, @ColorInt int bgColor1, @ColorInt int screenColor,
        @DrawableRes int iconRes, @Px int iconWidth, @Px int iconHeight,
        @InterpolatorRes int animInterpolatorRes, int animDuration) {
      super(context, (AttributeSet) null);
      // The view's own drawing stays off until setTargetRect first runs.
      this.setWillNotDraw(true);
      this.bgColor = bgColor1;
      this.animDuration = animDuration;
      this.fallbackColor = screenColor;
      // When the cover is enabled, the view starts with the fallback color as its background.
      this.setBackgroundColor(!CameraLayout.this.previewCoverEnabled ? 0 : this.fallbackColor);
      Interpolator interpolator = AnimationUtils
          .loadInterpolator(context, animInterpolatorRes);
      if (interpolator != null) {
        this.animator.setInterpolator(interpolator);
      }

      // The duration stays 0 until setAnimEnabled(true) applies animDuration.
      this.animator.setDuration(0L);
      this.animator.addListener(this);
      this.animator.addUpdateListener(this);
      this.iconWidth = iconWidth;
      this.iconHeight = iconHeight;

      // A missing icon resource, such as id 0, throws NotFoundException and leaves iconDrawable
      // null. Every icon use checks for null.
      try {
        this.iconDrawable = this.getResources().getDrawable(iconRes);
        if (null != this.iconDrawable) {
          this.iconDrawable.setVisible(CameraLayout.this.previewCoverEnabled, false);
        }
      } catch (Resources.NotFoundException e) {
      }

    }

    /**
     * The hide is deferred only when a non-zero-duration animation is under way. On the deferred
     * path, onAnimationEnd hides the icon.
     */
    public final void hideCoverDeferred() {
      if (this.animDuration != 0 && this.animator.isRunning() && this.animator.isStarted()) {
        if (Logger.isEnabled()) {
          Logger.logIfEnabled("CameraLayout", "Hide preview cover on anim end.");
        }

        this.hideOnAnimEnd = true;
      } else {
        this.hideCoverNow();
        if (null != this.iconDrawable) {
          this.iconDrawable.setVisible(false, false);
        }
      }

    }

    /**
     * Only the background is cleared. The bands and bitmap drawn in onDraw are not affected here.
     */
    public final void hideCoverNow() {
      this.coverShown = false;
      this.setBackgroundColor(0);
      this.invalidate();
      if (Logger.isEnabled()) {
        Logger.logIfEnabled("CameraLayout", "Hide preview cover.");
      }

    }

    /**
     * Later calls are ignored, so rect updates after the first must use setTargetRect.
     */
    public void initRect(Rect rect) {
      if (!this.sizeInitialized) {
        this.startRect.set(rect);
        this.currentRect.set(rect);
        this.targetRect.set(rect);
        this.postInvalidate();
        this.sizeInitialized = true;
      }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    /**
     * Commits the target so that the next animation starts from it, then completes any deferred
     * hide.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
      this.startRect.set(this.targetRect);
      this.currentRect.set(this.targetRect);
      if (null != this.iconDrawable) {
        this.iconDrawable.setVisible(false, false);
      }

      if (this.hideOnAnimEnd) {
        this.hideCoverNow();
        this.hideOnAnimEnd = false;
      }

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * Shows the cover whatever previewCoverEnabled is, so every animated rect change shows the
     * cover.
     */
    @Override
    public void onAnimationStart(Animator animation) {
      if (null != this.iconDrawable) {
        this.iconDrawable.setVisible(true, false);
      }

      this.showCoverNow();
    }

    /**
     * Each edge is interpolated linearly. For example, start.left 0, target.left 100 and value
     * 0.25 give a left of 25.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
      float value = ((Float) animation.getAnimatedValue()).floatValue();
      int leftDiff = this.targetRect.left - this.startRect.left;
      int topDiff = this.targetRect.top - this.startRect.top;
      int rightDiff = this.targetRect.right - this.startRect.right;
      int bottomDiff = this.targetRect.bottom - this.startRect.bottom;
      this.currentRect.left = (int) ((float) this.startRect.left + (float) leftDiff * value);
      this.currentRect.right = (int) ((float) this.startRect.right + (float) rightDiff * value);
      this.currentRect.top = (int) ((float) this.startRect.top + (float) topDiff * value);
      this.currentRect.bottom = (int) ((float) this.startRect.bottom + (float) bottomDiff * value);
      if (this.iconDrawable != null) {
        // The drawable level runs from 0 to 10000 as progress runs from 0 to 1.
        this.iconDrawable.setLevel((int) (value * 10000.0F));
        int x = this.currentRect.centerX();
        int y = this.currentRect.centerY();
        int w = this.iconWidth == 0 ? this.iconDrawable.getIntrinsicWidth() : this.iconWidth;
        int h = this.iconHeight == 0 ? this.iconDrawable.getIntrinsicHeight() : this.iconHeight;
        // The icon is centered on currentRect. With odd sizes the halves truncate, so w = 25 gives
        // bounds 24 wide.
        this.iconDrawable.setBounds(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
      }

      this.invalidate();
    }

    /**
     * The four bands overlap at the corners and together cover everything outside currentRect. The
     * icon is drawn before them, so the bands hide any part of it that lies outside the rect.
     */
    @Override
    public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The color is reset on each draw because the fps text below recolors the same paint.
      this.bgPaint.setColor(this.bgColor);
      int width = this.getWidth();
      int height = this.getHeight();
      if (this.iconDrawable != null && this.iconDrawable.isVisible()) {
        this.iconDrawable.draw(canvas);
      }

      canvas.drawRect(0.0F, 0.0F, (float) width, (float) this.currentRect.top, this.bgPaint);
      canvas.drawRect(0.0F, (float) this.currentRect.bottom, (float) width, (float) height,
          this.bgPaint);
      canvas.drawRect(0.0F, 0.0F, (float) this.currentRect.left, (float) height, this.bgPaint);
      canvas.drawRect((float) this.currentRect.right, 0.0F, (float) width, (float) height,
          this.bgPaint);
      if (this.coverBitmap != null) {
        // A null source rect scales the whole bitmap into currentRect.
        canvas.drawBitmap(this.coverBitmap, (Rect) null, this.currentRect, this.bgPaint);
      }

      // The debug lines are stacked 35px apart from the top of currentRect. Camera shows 2 for
      // front and 1 otherwise.
      if (CameraLayout.this.fpsEnabled) {
        this.bgPaint.setColor(-65536);
        this.bgPaint.setTextSize(35.0F);
        canvas.drawText("Input FPS: " + CameraLayout.this.inputFps, (float) this.currentRect.left,
            (float) (this.currentRect.top + 35), this.bgPaint);
        canvas.drawText("Output FPS: " + CameraLayout.this.outputFps,
            (float) this.currentRect.left,
            (float) (this.currentRect.top + 70), this.bgPaint);
        canvas.drawText("Camera: " + (CameraLayout.this.frontCamera ? 2 : 1),
            (float) this.currentRect.left,
            (float) (this.currentRect.top + 105), this.bgPaint);
        if (this.debugText != null) {
          canvas.drawText(this.debugText, (float) this.currentRect.left,
              (float) (this.currentRect.top + 140), this.bgPaint);
        }
      }

    }

    /**
     * Fills only empty rects with the full size, so a rect already set by initRect or
     * setTargetRect is kept.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      if (this.startRect.isEmpty()) {
        this.startRect.set(0, 0, w, h);
      }

      if (this.currentRect.isEmpty()) {
        this.currentRect.set(0, 0, w, h);
      }

    }

    @Override
    public void setBackgroundColor(int color) {
      Logger.logIfEnabled("CameraLayout", "setBackgroundColor:" + color);
      super.setBackgroundColor(color);
    }

    /**
     * Cancels any hide deferred to the end of an animation, even when the cover is disabled.
     */
    public final void showCoverIfEnabled() {
      this.hideOnAnimEnd = false;
      if (CameraLayout.this.previewCoverEnabled) {
        this.showCoverNow();
        if (null != this.iconDrawable) {
          this.iconDrawable.setVisible(true, false);
        }
      }

    }

    /**
     * A second show while already shown is ignored. The bitmap takes precedence over the fallback
     * color.
     */
    public final void showCoverNow() {
      if (this.coverShown) {
        if (Logger.isEnabled()) {
          Logger.logIfEnabled("CameraLayout", "show cover action is ignored because of the last action not yet finish");
        }

      } else {
        this.coverShown = true;
        if (this.coverBitmap != null) {
          Logger.logIfEnabled("CameraLayout", "showCover bitmap.");
          this.setBackground(new BitmapDrawable(this.coverBitmap));
        } else {
          Logger.logIfEnabled("CameraLayout", "showCover color.");
          this.setBackgroundColor(this.fallbackColor);
        }

        this.invalidate();
        if (Logger.isEnabled()) {
          Logger.logIfEnabled("CameraLayout", "Show preview cover.");
        }

      }
    }

    /**
     * The animator uses the new duration only while animation is enabled. Otherwise the value
     * waits for setAnimEnabled.
     */
    public final void setAnimDuration(int animDuration) {
      this.animDuration = animDuration;
      if (this.animEnabled) {
        this.animator.setDuration((long) animDuration);
      }

    }

    public final void setAnimEnabled(boolean enabled) {
      this.animEnabled = enabled;
      this.animator.setDuration(this.animEnabled ? (long) this.animDuration : 0L);
    }

    public boolean isCoverShown() {
      return this.coverShown;
    }

    public final void setBitmap(Bitmap bitmap) {
      this.coverBitmap = bitmap;
    }

    /**
     * delay is only tested against zero, and an animation runs for the animator's own duration.
     * Zero jumps all rects to the target and recenters the icon. Non-zero restarts the animator
     * from progress 0 at startRect, the last committed rect.
     */
    public final void setTargetRect(int left, int top, int right, int bottom, long delay) {
      this.setWillNotDraw(false);
      this.targetRect.set(left, top, right, bottom);
      if (delay == 0L) {
        this.currentRect.set(this.targetRect);
        this.startRect.set(this.targetRect);
        if (this.iconDrawable != null) {
          int x = this.currentRect.centerX();
          int y = this.currentRect.centerY();
          int w = this.iconWidth == 0 ? this.iconDrawable.getIntrinsicWidth() : this.iconWidth;
          int h = this.iconHeight == 0 ? this.iconDrawable.getIntrinsicHeight() : this.iconHeight;
          this.iconDrawable.setBounds(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
        }
      } else {
        this.animator.start();
      }

    }

    /**
     * Static forwards to the instance methods, used by the outer layout for every cover operation.
     */
    public static void showCover(CameraLayout.CoverView cv) {
      cv.showCoverIfEnabled();
    }

    public static void hideCover(CameraLayout.CoverView cv) {
      cv.hideCoverDeferred();
    }

    public static void setCoverBitmap2(CameraLayout.CoverView cv, Bitmap bgBitmap) {
      cv.setBitmap(bgBitmap);
    }

    public static void setCoverAnimEnabled(CameraLayout.CoverView cv, boolean enabled) {
      cv.setAnimEnabled(enabled);
    }

    public static void setCoverAnimDuration(CameraLayout.CoverView cv, int durationMillis) {
      cv.setAnimDuration(durationMillis);
    }

    public static void updateCoverRect(CameraLayout.CoverView cv, int l, int t, int r, int b,
        long delay) {
      cv.setTargetRect(l, t, r, b, delay);
    }

    public static ValueAnimator getAnimator(CameraLayout.CoverView cv) {
      return cv.animator;
    }

  }

  /**
   * Receives gestures, layout rects and orientation from CameraLayout. For boolean methods,
   * returning true marks the event as handled, but later callbacks still run.
   */
  public interface CameraLayoutCallback {

    void onCancel(PointF point, MotionEvent event);

    boolean onDown(MotionEvent event);

    boolean onDoubleTap(MotionEvent event, MotionEvent event1, MotionEvent event2);

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onLongPress(MotionEvent event);

    boolean onLongPressUp(MotionEvent event);

    boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onShowPress(MotionEvent event);

    /**
     * inDisplayArea tells whether the first event's truncated coordinates lie inside displayArea.
     */
    void onSingleTap(MotionEvent event, MotionEvent event1, boolean inDisplayArea);

    boolean onTap(MotionEvent e1, MotionEvent e2, boolean inDisplayArea);

    @Keep
    boolean onMajorFingerDown(MotionEvent event);

    boolean onMajorFingerUp(MotionEvent event);

    boolean onMinorFingerDown(MotionEvent event);

    boolean onMinorFingerUp(MotionEvent event);

    boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    boolean onTouchEvent(MotionEvent event);

    boolean onPinchBegin(CAGestureDetector detector);

    void onPinchEnd(CAGestureDetector detector);

    boolean onPinch(CAGestureDetector detector);

    /**
     * Called on registration and on each detected orientation change while auto-correction is on.
     */
    void onActivityOrientationChanged(int orientation);

    /**
     * The rects are the layout's own instances and change on the next notification.
     */
    void onCameraLayoutRectChanged(CameraLayout layout, Rect viewRect, Rect validRect);
  }
}
