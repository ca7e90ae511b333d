/*
 * Wraps an inflated parrot-record message row, holding typed references to its image, its two text
 * views and its root LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind, and both paths end in bind, which looks up each
 * required child by id and throws if one is absent. The root is stored twice, as rootView and
 * contentLayout, so both fields point at the same LinearLayout.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;

import unnamed.RootViewBinding;

public final class RcParrotRecordMessageItemBinding implements RootViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivParrot;

  @NonNull
  public final TextView listenParrotView;

  /**
   * Holds the root itself rather than a child, so changes made through this field also show on the
   * view returned by getRoot().
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvTeachName;

  public RcParrotRecordMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivParrot, @NonNull TextView listenParrotView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvTeachName) {
    this.rootView = rootView;
    this.ivParrot = ivParrot;
    this.listenParrotView = listenParrotView;
    this.contentLayout = contentLayout;
    this.tvTeachName = tvTeachName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcParrotRecordMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcParrotRecordMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the step below, so the value returned here is the inflated row and not the parent.
    View root = inflater.inflate(R.layout.rc_parrot_record_message_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcParrotRecordMessageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_parrot;
      AppCompatImageView ivParrot = rootView.findViewById(id);
      if (ivParrot == null) {
        break missingId;
      }

      id = R.id.listen_parrot_view;
      TextView listenParrotView = rootView.findViewById(id);
      if (listenParrotView == null) {
        break missingId;
      }

      // Not a lookup: the root is cast to LinearLayout, so no null check applies, and a root of
      // another type fails here with ClassCastException rather than the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_teach_name;
      TextView tvTeachName = rootView.findViewById(id);
      if (tvTeachName == null) {
        break missingId;
      }

      return new RcParrotRecordMessageItemBinding((LinearLayout) rootView, ivParrot,
          listenParrotView, contentLayout, tvTeachName);
    }
    // id still holds the value of the lookup that failed, so the message names that view; for
    // example, if iv_parrot is found but listen_parrot_view is not, the name comes from
    // R.id.listen_parrot_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
