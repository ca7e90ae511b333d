/*
 * Binds the user's own map marker layout: a FrameLayout root holding a background image and a
 * round profile image. inflate creates the tree, attaches it to a parent if asked, and returns
 * bind's result. bind finds both children in order and throws NullPointerException, naming the
 * first missing id, if either is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;

public final class LayoutMapMyMarkerBinding implements ViewBinding {
  /**
   * Returned by getRoot; a FrameLayout, which bind's cast requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMyMarkerBg;

  /**
   * A RoundImageView, so the view under ivMyMarkerProfile must be of that type, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivMyMarkerProfile;

  private LayoutMapMyMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMyMarkerBg,
      @NonNull RoundImageView ivMyMarkerProfile) {
    this.rootView = rootView;
    this.ivMyMarkerBg = ivMyMarkerBg;
    this.ivMyMarkerProfile = ivMyMarkerProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMyMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapMyMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned, not the parent. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_my_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMyMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // ivMyMarkerBg is checked first, so if both children are missing, the error names this one.
      id = R.id.ivMyMarkerBg;
      ImageView ivMyMarkerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMarkerBg == null) {
        break missingId;
      }

      id = R.id.ivMyMarkerProfile;
      RoundImageView ivMyMarkerProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMarkerProfile == null) {
        break missingId;
      }

      return new LayoutMapMyMarkerBinding((FrameLayout) rootView, ivMyMarkerBg, ivMyMarkerProfile);
    }
    // Only reached by a break, with id naming the child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
