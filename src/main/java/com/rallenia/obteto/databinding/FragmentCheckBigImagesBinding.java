/*
 * Binds the fragment_check_big_images layout, a RelativeLayout root holding a FrameLayout
 * container, to typed fields. Both inflate methods end in bind, which looks up only the container
 * and reuses the root itself for the second field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentCheckBigImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout picFragmentContainer;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlRootContainer;

  private FragmentCheckBigImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout picFragmentContainer, @NonNull RelativeLayout rlRootContainer) {
    this.rootView = rootView;
    this.picFragmentContainer = picFragmentContainer;
    this.rlRootContainer = rlRootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckBigImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckBigImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so addView below does the attaching only when asked, and it then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_big_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckBigImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pic_fragment_container;
      FrameLayout picFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (picFragmentContainer == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById never matches the root. The root fills this role,
      // so a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlRootContainer = (RelativeLayout) rootView;

      return new FragmentCheckBigImagesBinding((RelativeLayout) rootView, picFragmentContainer,
          rlRootContainer);
    }
    // Only the container lookup can break out of the block, so this message always names
    // pic_fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
