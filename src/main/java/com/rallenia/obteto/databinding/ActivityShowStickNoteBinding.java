/*
 * Gives typed access to the views of the activity_show_stick_note layout: a base view and three
 * image views for close, delete and note. The inflate overloads create the view tree and hand it
 * to bind. bind resolves each id in turn and calls the constructor only after that, so every
 * stored field is non-null. A missing view makes bind throw NullPointerException naming the
 * resource instead of returning a partial binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityShowStickNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View baseView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivNote;

  public ActivityShowStickNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View baseView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivNote) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivNote = ivNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowStickNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowStickNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment, when asked for, is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_stick_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowStickNoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run base_view, iv_close, iv_delete, iv_note; the first null breaks here with id left
    // at that view, so only one missing name is ever reported.
    missingId: {
      id = R.id.base_view;
      View baseView = rootView.findViewById(id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_note;
      AppCompatImageView ivNote = rootView.findViewById(id);
      if (ivNote == null) {
        break missingId;
      }

      return new ActivityShowStickNoteBinding((ConstraintLayout) rootView, baseView, ivClose,
          ivDelete, ivNote);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
