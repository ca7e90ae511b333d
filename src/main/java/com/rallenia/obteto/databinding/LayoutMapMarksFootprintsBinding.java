/*
 * Binds a map footprint marker layout: a background image, an icon background, a round icon image,
 * a count text and the LinearLayout behind the count. inflate creates the tree and passes it to
 * bind. bind looks up the five children in order and constructs the object only when all are
 * present; otherwise it throws, naming the first absent id. Unlike the item bindings, there is no
 * plain icon or description view. The icon is a RoundImageView, so the view under iv_icon_buzz
 * must be that type for the lookup to succeed.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;

public final class LayoutMapMarksFootprintsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIconBg;

  /**
   * Typed as RoundImageView rather than AppCompatImageView, unlike the field of the same name in
   * the item bindings.
   */
  @NonNull
  public final RoundImageView ivIconBuzz;

  @NonNull
  public final LinearLayout llCountBackground;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private LayoutMapMarksFootprintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivIconBg,
      @NonNull RoundImageView ivIconBuzz, @NonNull LinearLayout llCountBackground,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIconBg = ivIconBg;
    this.ivIconBuzz = ivIconBuzz;
    this.llCountBackground = llCountBackground;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMarksFootprintsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapMarksFootprintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams. attaching is
    // done manually below, and a null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_map_marks_footprints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarksFootprintsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids mix snake_case and camelCase, for example iv_bg and llCountBackground. Each must
      // match the layout exactly, or its lookup returns null and bind throws.
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      AppCompatImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.iv_icon_buzz;
      // The lookup's generic return type adopts the declared local type. If the found view is not
      // a RoundImageView, the assignment throws ClassCastException.
      RoundImageView ivIconBuzz = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBuzz == null) {
        break missingId;
      }

      id = R.id.llCountBackground;
      LinearLayout llCountBackground = ViewBindings.findChildViewById(rootView, id);
      if (llCountBackground == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new LayoutMapMarksFootprintsBinding((ConstraintLayout) rootView, ivBg, ivIconBg,
          ivIconBuzz, llCountBackground, tvCount);
    }
    // id still holds the value set just before the failing lookup, so the message names that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
