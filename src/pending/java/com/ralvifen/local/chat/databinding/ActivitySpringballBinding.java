/*
 * Inflates the activity_springball layout, or wraps one that is already inflated, and exposes its
 * RelativeLayout root and five child views as final fields. bind looks up btn_add, btn_del,
 * collisionView, rc_extension and u3d_layout in that order. It throws NullPointerException naming
 * the first one that is absent, and builds the binding only when all five are present.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.conversation.extension.RongExtension;
import com.ralvifen.local.chat.widget.springball.CollisionView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySpringballBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final CollisionView collisionView;

  @NonNull
  public final RongExtension rcExtension;

  @NonNull
  public final LinearLayout u3dLayout;

  /**
   * Stores the references as given. bind is the one place here that checks they come from the
   * layout.
   */
  public ActivitySpringballBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnDel, @NonNull CollisionView collisionView,
      @NonNull RongExtension rcExtension, @NonNull LinearLayout u3dLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDel = btnDel;
    this.collisionView = collisionView;
    this.rcExtension = rcExtension;
    this.u3dLayout = u3dLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpringballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpringballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root itself. The parent only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_springball, parent, false);
    // addView is called on parent directly, so this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpringballBinding bind(@NonNull View rootView) {
    // id keeps the last attempted ID once control leaves the labeled block.
    int id;
    // Each null lookup breaks to the exception below. For example, with btn_add and btn_del found
    // but collisionView absent, id equals R.id.collisionView and the message names it.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_del;
      TextView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.collisionView;
      CollisionView collisionView = rootView.findViewById(id);
      if (collisionView == null) {
        break missingId;
      }

      id = R.id.rc_extension;
      RongExtension rcExtension = rootView.findViewById(id);
      if (rcExtension == null) {
        break missingId;
      }

      id = R.id.u3d_layout;
      LinearLayout u3dLayout = rootView.findViewById(id);
      if (u3dLayout == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes, and it throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySpringballBinding((RelativeLayout) rootView, btnAdd, btnDel, collisionView,
          rcExtension, u3dLayout);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
