/*
 * Wraps the view tree of R.layout.rc_urge_decoration_dialog and holds typed references to its name
 * text view and rounded profile image, so callers need no repeated lookups. Both inflate overloads
 * end in bind, which resolves each child by id and stops at the first one that is absent. getRoot
 * returns the RelativeLayout root to whoever shows it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

public final class RcUrgeDecorationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUrgeName;

  @NonNull
  public final RoundedImageView tvUrgeProfile;

  @NonNull
  public static RcUrgeDecorationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcUrgeDecorationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false delays
    // attaching so the addView below is the only attach; with attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rc_urge_decoration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcUrgeDecorationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_urge_name;
      TextView tvUrgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeName == null) {
        break missingId;
      }

      id = R.id.tv_urge_profile;
      RoundedImageView tvUrgeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeProfile == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new RcUrgeDecorationDialogBinding((RelativeLayout) rootView, tvUrgeName,
          tvUrgeProfile);
    }
    // Reached only by a break, so id still holds the first view that was not found; for example,
    // if tv_urge_name was found but tv_urge_profile was not, the message names tv_urge_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private RcUrgeDecorationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvUrgeName, @NonNull RoundedImageView tvUrgeProfile) {
    this.rootView = rootView;
    this.tvUrgeName = tvUrgeName;
    this.tvUrgeProfile = tvUrgeProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
