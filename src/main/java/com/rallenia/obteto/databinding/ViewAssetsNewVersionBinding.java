/*
 * Gives typed access to the view_assets_new_version layout, whose FrameLayout root is exposed both
 * through getRoot and as flyBg and which must contain the AppCompatImageView iv_icon. Both inflate
 * overloads build the tree and end in bind, which can also be called on a tree inflated elsewhere.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewAssetsNewVersionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flyBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  private ViewAssetsNewVersionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flyBg,
      @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.flyBg = flyBg;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssetsNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssetsNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.view_assets_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssetsNewVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    FrameLayout flyBg = (FrameLayout) rootView;

    int id;
    missingId: {
      AppCompatImageView ivIcon;
      id = R.id.iv_icon;
      // The cast to AppCompatImageView fails with ClassCastException if a view of another type
      // carries iv_icon, and is skipped when the lookup returns null.
      ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ViewAssetsNewVersionBinding((FrameLayout) rootView, flyBg, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
