/*
 * Binds the activity_create_unity_avatar layout, a FrameLayout root holding a mask FrameLayout and
 * a UnityContainerV2, to typed fields. Callers get an instance from inflate or bind; bind finds
 * both children by id and returns them with the root, or throws if either is missing.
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
import com.rallenia.obteto.local.u3d.UnityContainerV2;

public final class ActivityCreateUnityAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout unityPlayerMask;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  private ActivityCreateUnityAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout unityPlayerMask, @NonNull UnityContainerV2 viewUnityContainer) {
    this.rootView = rootView;
    this.unityPlayerMask = unityPlayerMask;
    this.viewUnityContainer = viewUnityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateUnityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateUnityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params during inflation; attaching happens through
    // addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_unity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateUnityAvatarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.unityPlayerMask;
      FrameLayout unityPlayerMask = ViewBindings.findChildViewById(rootView, id);
      if (unityPlayerMask == null) {
        break missingId;
      }

      id = R.id.view_unity_container;
      // The lookup's generic return is cast at this assignment, so a view of another class under
      // view_unity_container fails with ClassCastException rather than the missing-view error.
      UnityContainerV2 viewUnityContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      return new ActivityCreateUnityAvatarBinding((FrameLayout) rootView, unityPlayerMask,
          viewUnityContainer);
    }
    // Only reached after a break; id still holds the failed lookup, either unityPlayerMask or
    // view_unity_container, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
