/*
 * Binds the activity_floating_profile layout, whose root is the app's FloatingProfileView, to a
 * FrameLayout child and a plain View child. inflate creates the layout unattached and passes it to
 * bind. bind finds both children by id and builds the binding, or throws a NullPointerException
 * naming the first id it did not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.floating.view.FloatingProfileView;

public final class ActivityFloatingProfileBinding implements ViewBinding {
  /**
   * Typed as FloatingProfileView, so getRoot hands callers that class without a further cast.
   */
  @NonNull
  private final FloatingProfileView rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Kept as a plain View, so bind performs no cast for it and any view class under v_holder is
   * accepted.
   */
  @NonNull
  public final View vHolder;

  private ActivityFloatingProfileBinding(@NonNull FloatingProfileView rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull View vHolder) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public FloatingProfileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_floating_profile, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatingProfileBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = ViewBindings.findChildViewById(rootView, id);
      if (vHolder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // FloatingProfileView.
      return new ActivityFloatingProfileBinding((FloatingProfileView) rootView, fragmentContainer,
          vHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
