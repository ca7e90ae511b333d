/*
 * Binds the dialog_risk_slider layout to typed fields so callers reach its eight child views
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by ID in a fixed order and constructs the object only when all of them are
 * found; otherwise it throws, naming the first ID it could not find. Every field is final and is
 * set once, so an instance never changes after bind returns it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;

public final class DialogRiskSliderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnRiskRefresh;

  @NonNull
  public final ImageView btnThumbBar;

  @NonNull
  public final RoundImageView imageRiskBg;

  @NonNull
  public final ImageView imageRiskChunk;

  @NonNull
  public final LinearLayout screenClickLayer;

  @NonNull
  public final ImageView seekBarBg;

  @NonNull
  public final AppCompatTextView seekBarText;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private DialogRiskSliderBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnRiskRefresh, @NonNull ImageView btnThumbBar,
      @NonNull RoundImageView imageRiskBg, @NonNull ImageView imageRiskChunk,
      @NonNull LinearLayout screenClickLayer, @NonNull ImageView seekBarBg,
      @NonNull AppCompatTextView seekBarText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRiskRefresh = btnRiskRefresh;
    this.btnThumbBar = btnThumbBar;
    this.imageRiskBg = imageRiskBg;
    this.imageRiskChunk = imageRiskChunk;
    this.screenClickLayer = screenClickLayer;
    this.seekBarBg = seekBarBg;
    this.seekBarText = seekBarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater creates no layout params for the root and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The inflater still uses parent for
    // layout params and returns the layout root rather than parent. The explicit addView then does
    // the attaching. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_risk_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskSliderBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that was absent.
    int id;
    // Each break skips construction and falls through to the throw. Because lookups run in
    // declaration order, if both btnClose and seekBarText were missing, only btnClose would be
    // reported.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRiskRefresh;
      ImageView btnRiskRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRiskRefresh == null) {
        break missingId;
      }

      id = R.id.btnThumbBar;
      ImageView btnThumbBar = ViewBindings.findChildViewById(rootView, id);
      if (btnThumbBar == null) {
        break missingId;
      }

      id = R.id.imageRiskBg;
      RoundImageView imageRiskBg = ViewBindings.findChildViewById(rootView, id);
      if (imageRiskBg == null) {
        break missingId;
      }

      id = R.id.imageRiskChunk;
      ImageView imageRiskChunk = ViewBindings.findChildViewById(rootView, id);
      if (imageRiskChunk == null) {
        break missingId;
      }

      id = R.id.screenClickLayer;
      LinearLayout screenClickLayer = ViewBindings.findChildViewById(rootView, id);
      if (screenClickLayer == null) {
        break missingId;
      }

      id = R.id.seekBarBg;
      ImageView seekBarBg = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBg == null) {
        break missingId;
      }

      id = R.id.seekBarText;
      AppCompatTextView seekBarText = ViewBindings.findChildViewById(rootView, id);
      if (seekBarText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new DialogRiskSliderBinding((FrameLayout) rootView, btnClose, btnRiskRefresh,
          btnThumbBar, imageRiskBg, imageRiskChunk, screenClickLayer, seekBarBg, seekBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
