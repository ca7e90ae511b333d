/*
 * Gives typed access to the view_assets_loading layout: inflate builds the view tree, adds it to a
 * parent if asked, and passes the root to bind, which finds the children and returns a binding
 * with final fields. The root FrameLayout is also exposed as flyBg, and the ProgressBar pb is the
 * one child that must exist.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewAssetsLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flyBg;

  @NonNull
  public final ProgressBar pb;

  private ViewAssetsLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flyBg,
      @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.flyBg = flyBg;
    this.pb = pb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssetsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so no container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssetsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params for
    // that parent while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.view_assets_loading, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssetsLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    FrameLayout flyBg = (FrameLayout) rootView;

    int id;
    missingId: {
      ProgressBar pb;
      id = R.id.pb;
      // findChildViewById searches below the root, not the root itself, which is why flyBg comes
      // from casting rootView instead of a lookup.
      pb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      return new ViewAssetsLoadingBinding((FrameLayout) rootView, flyBg, pb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
