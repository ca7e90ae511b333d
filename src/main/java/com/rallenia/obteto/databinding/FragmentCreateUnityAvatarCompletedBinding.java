/*
 * Binds the avatar-completed layout to its LinearLayout root and two child views. inflate builds
 * the tree from R.layout.fragment_create_unity_avatar_completed, attaches it only on request, and
 * then calls bind. bind finds both ids in order or throws, naming the first that is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentCreateUnityAvatarCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAvatarCompleted;

  @NonNull
  public final LinearLayoutCompat btnAvatarShare;

  private FragmentCreateUnityAvatarCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAvatarCompleted, @NonNull LinearLayoutCompat btnAvatarShare) {
    this.rootView = rootView;
    this.btnAvatarCompleted = btnAvatarCompleted;
    this.btnAvatarShare = btnAvatarShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateUnityAvatarCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateUnityAvatarCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is returned; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_create_unity_avatar_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateUnityAvatarCompletedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      // R.id.btnAvatarCompleted and R.id.btn_avatar_completed are separate ids, so the two
      // bindings that each expose a btnAvatarCompleted field look up different ids.
      id = R.id.btnAvatarCompleted;
      TextView btnAvatarCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarCompleted == null) {
        break missingId;
      }

      id = R.id.btnAvatarShare;
      LinearLayoutCompat btnAvatarShare = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarShare == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentCreateUnityAvatarCompletedBinding((LinearLayout) rootView,
          btnAvatarCompleted, btnAvatarShare);
    }
    // id is still btnAvatarShare if only the second lookup failed, since the first check passed
    // and left id unchanged until the second assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
