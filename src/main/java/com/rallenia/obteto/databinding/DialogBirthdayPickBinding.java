/*
 * Binds dialog_birthday_pick: a date picker, a confirm text view, two title texts and a plain
 * View, all read from beneath a ConstraintLayout root. inflate creates the tree and defers to
 * bind. bind resolves the five ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.zyyoona7.picker.DatePickerView;

public final class DialogBirthdayPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * Typed only as View, so bind accepts any widget class carrying this id and checks only that it
   * exists; the other fields fail with ClassCastException if their view has another type.
   */
  @NonNull
  public final View vTopLine;

  private DialogBirthdayPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView datePicker, @NonNull AppCompatTextView ok, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTips, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.ok = ok;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root rather than the parent; the
    // parent, if any, still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_birthday_pick, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the root is attached before bind, so it
      // remains attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayPickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.datePicker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new DialogBirthdayPickBinding((ConstraintLayout) rootView, datePicker, ok, tvTitle,
          tvTitleTips, vTopLine);
    }
    // id is whichever lookup broke out; e.g. with datePicker and ok found but tvTitle missing, the
    // message ends in id/tvTitle, and tvTitleTips and vTopLine are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
