/*
 * Binds a tree rooted at a ConstraintLayout and exposes twelve of its descendants as typed fields:
 * text views, image views, two guidelines, a RecyclerView, linear, frame and relative layouts, and
 * two plain views. inflate builds the tree and hands it to bind. bind resolves all twelve ids in a
 * fixed order and builds the binding only if every one resolves. A missing id stops the search at
 * that point, so only the first absent view is reported even when several are missing.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutTrimBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aveTvDuration;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final RecyclerView idRvId;

  @NonNull
  public final LinearLayout idSeekBarLayout;

  @NonNull
  public final FrameLayout layoutBottom;

  /**
   * Typed as plain View, as is rightBg, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View leftBg;

  @NonNull
  public final AppCompatImageView positionIcon;

  @NonNull
  public final View rightBg;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so instances come only from bind, with every argument already checked non-null.
   */
  private LayoutTrimBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aveTvDuration, @NonNull Guideline bottomGuideline,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnOk,
      @NonNull RecyclerView idRvId, @NonNull LinearLayout idSeekBarLayout,
      @NonNull FrameLayout layoutBottom, @NonNull View leftBg,
      @NonNull AppCompatImageView positionIcon, @NonNull View rightBg,
      @NonNull RelativeLayout top, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.aveTvDuration = aveTvDuration;
    this.bottomGuideline = bottomGuideline;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.idRvId = idRvId;
    this.idSeekBarLayout = idSeekBarLayout;
    this.layoutBottom = layoutBottom;
    this.leftBg = leftBg;
    this.positionIcon = positionIcon;
    this.rightBg = rightBg;
    this.top = top;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrimBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrimBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The addView below does the
    // attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_trim_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrimBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the field names. If both btn_ok and id_rv_id are
      // absent, id stops at R.id.btn_ok and only that one is named in the exception.
      id = R.id.ave_tv_duration;
      TextView aveTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (aveTvDuration == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but a different class throws ClassCastException here instead of being reported as
      // missing.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.id_rv_id;
      RecyclerView idRvId = ViewBindings.findChildViewById(rootView, id);
      if (idRvId == null) {
        break missingId;
      }

      id = R.id.id_seekBarLayout;
      LinearLayout idSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.leftBg;
      // Declared as View, so any view class with this id satisfies the lookup.
      View leftBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBg == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      AppCompatImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.rightBg;
      View rightBg = ViewBindings.findChildViewById(rootView, id);
      if (rightBg == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all twelve lookups succeed.
      return new LayoutTrimBottomBinding((ConstraintLayout) rootView, aveTvDuration, bottomGuideline,
          btnClose, btnOk, idRvId, idSeekBarLayout, layoutBottom, leftBg, positionIcon, rightBg,
          top, topGuideline);
    }
    // Reached only by a break, so id holds the resource id of the lookup that failed.
    // getResourceName renders it as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
