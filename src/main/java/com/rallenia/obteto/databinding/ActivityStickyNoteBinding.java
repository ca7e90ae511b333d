/*
 * Collects typed references to the activity_sticky_note layout: an AutoAdjustSizeEditText, a back
 * image, a base view, a content ConstraintLayout, a second edit text, three text views and four
 * CircleView instances. inflate produces the tree and passes it to bind. bind finds each child by
 * id, stops at the first missing one and otherwise builds the binding. clParent is not looked up:
 * it is the root itself, so rootView and clParent always refer to the same ConstraintLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.spaceprop.view.AutoAdjustSizeEditText;
import com.rallenia.obteto.local.spaceprop.view.CircleView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityStickyNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoAdjustSizeEditText autoAdjustSizeEdt;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final View baseView;

  /**
   * The same object as rootView, set from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatEditText hideEdt;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Each of the four CircleView fields is found under its own view_color id; their order here
   * matches the constructor and bind.
   */
  @NonNull
  public final CircleView viewColorC3FFD0;

  @NonNull
  public final CircleView viewColorC3FFFB;

  @NonNull
  public final CircleView viewColorFED1D1;

  @NonNull
  public final CircleView viewColorFFF5D0;

  /**
   * Arguments must arrive already resolved and non-null; bind passes the root twice, once as
   * rootView and once as clParent.
   */
  public ActivityStickyNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoAdjustSizeEditText autoAdjustSizeEdt,
      @NonNull AppCompatImageView backIcon, @NonNull View baseView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout contentView,
      @NonNull AppCompatEditText hideEdt, @NonNull AppCompatTextView tvComplete,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvUserName,
      @NonNull CircleView viewColorC3FFD0, @NonNull CircleView viewColorC3FFFB,
      @NonNull CircleView viewColorFED1D1, @NonNull CircleView viewColorFFF5D0) {
    this.rootView = rootView;
    this.autoAdjustSizeEdt = autoAdjustSizeEdt;
    this.backIcon = backIcon;
    this.baseView = baseView;
    this.clParent = clParent;
    this.contentView = contentView;
    this.hideEdt = hideEdt;
    this.tvComplete = tvComplete;
    this.tvDateTime = tvDateTime;
    this.tvUserName = tvUserName;
    this.viewColorC3FFD0 = viewColorC3FFD0;
    this.viewColorC3FFFB = viewColorC3FFFB;
    this.viewColorFED1D1 = viewColorFED1D1;
    this.viewColorFFF5D0 = viewColorFFF5D0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root, which bind casts to
    // ConstraintLayout, rather than the parent.
    View root = inflater.inflate(R.layout.activity_sticky_note, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickyNoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ids are tried in field order, and the first null breaks out with id set to it. A layout
    // missing back_icon reports back_icon, and the later base_view and content_view lookups never
    // run.
    missingId: {
      id = R.id.auto_adjust_size_edt;
      AutoAdjustSizeEditText autoAdjustSizeEdt = rootView.findViewById(id);
      if (autoAdjustSizeEdt == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.base_view;
      View baseView = rootView.findViewById(id);
      if (baseView == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is reused, so this step cannot
      // cause a missing-id error. A root that is not a ConstraintLayout throws ClassCastException
      // here, before content_view is searched.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.hide_edt;
      // Typed as AppCompatEditText, so the hide_edt view must be that class or a subclass, or the
      // assignment throws ClassCastException.
      AppCompatEditText hideEdt = rootView.findViewById(id);
      if (hideEdt == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      AppCompatTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_color_C3FFD0;
      CircleView viewColorC3FFD0 = rootView.findViewById(id);
      if (viewColorC3FFD0 == null) {
        break missingId;
      }

      id = R.id.view_color_C3FFFB;
      CircleView viewColorC3FFFB = rootView.findViewById(id);
      if (viewColorC3FFFB == null) {
        break missingId;
      }

      id = R.id.view_color_FED1D1;
      CircleView viewColorFED1D1 = rootView.findViewById(id);
      if (viewColorFED1D1 == null) {
        break missingId;
      }

      id = R.id.view_color_FFF5D0;
      CircleView viewColorFFF5D0 = rootView.findViewById(id);
      if (viewColorFFF5D0 == null) {
        break missingId;
      }

      return new ActivityStickyNoteBinding((ConstraintLayout) rootView, autoAdjustSizeEdt, backIcon,
          baseView, clParent, contentView, hideEdt, tvComplete, tvDateTime, tvUserName,
          viewColorC3FFD0, viewColorC3FFFB, viewColorFED1D1, viewColorFFF5D0);
    }
    // Reached only through a break, with id naming the first view that findViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
