/*
 * Gives typed access to the back image, fragment container and background view of the
 * fragment_register layout. inflate builds the view tree and passes its root to bind. bind checks
 * back_register, fragment_container and v_bg in that order and constructs the binding only once
 * all three are found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backRegister;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View vBg;

  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backRegister, @NonNull FrameLayout fragmentContainer, @NonNull View vBg) {
    this.rootView = rootView;
    this.backRegister = backRegister;
    this.fragmentContainer = fragmentContainer;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if back_register is found but fragment_container is not, the break leaves id set
      // to fragment_container, v_bg is never searched, and the message names fragment_container.
      id = R.id.back_register;
      ImageView backRegister = ViewBindings.findChildViewById(rootView, id);
      if (backRegister == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails here
      // with ClassCastException after every lookup has succeeded.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, backRegister,
          fragmentContainer, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
