/*
 * Binds the privacy_view layout, a ConstraintLayout root holding two MaterialButtons, a
 * ScrollView, a LinearLayoutCompat and a TextView, to typed fields. inflate builds the tree and
 * passes it to bind. bind looks up each child and builds the binding only when all five are found,
 * and otherwise throws with the missing id's name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

public final class PrivacyViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot; it is private and not repeated as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agree;

  @NonNull
  public final LinearLayoutCompat linearlayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButton unAgree;

  private PrivacyViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton agree,
      @NonNull LinearLayoutCompat linearlayout, @NonNull ScrollView scrollview,
      @NonNull TextView textView, @NonNull MaterialButton unAgree) {
    this.rootView = rootView;
    this.agree = agree;
    this.linearlayout = linearlayout;
    this.scrollview = scrollview;
    this.textView = textView;
    this.unAgree = unAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, the view is added by addView
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.privacy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The order of the lookups sets which id is reported when several children are absent: only
    // the first missing one is named.
    missingId: {
      id = R.id.agree;
      MaterialButton agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayoutCompat linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.un_agree;
      MaterialButton unAgree = ViewBindings.findChildViewById(rootView, id);
      if (unAgree == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, but only after
      // all five children were found.
      return new PrivacyViewBinding((ConstraintLayout) rootView, agree, linearlayout, scrollview,
          textView, unAgree);
    }
    // The message carries the resource name of the id that failed, such as the entry for un_agree
    // if only the last button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
