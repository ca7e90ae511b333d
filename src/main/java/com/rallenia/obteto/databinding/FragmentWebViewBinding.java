/*
 * Binds the web-view fragment layout, which has a FrameLayout root and one FrameLayout child used
 * as a container. bind looks up that single child and throws a NullPointerException naming its ID
 * if it is absent; otherwise both views are kept as final fields.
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

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flyWebContainer;

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flyWebContainer) {
    this.rootView = rootView;
    this.flyWebContainer = flyWebContainer;
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the block has a single exit: the fly_webContainer lookup
    // either succeeds and returns, or breaks to the error path.
    missingId: {
      id = R.id.fly_webContainer;
      FrameLayout flyWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyWebContainer == null) {
        break missingId;
      }

      // The root itself is not looked up but cast to FrameLayout, so a layout with another root
      // type fails with ClassCastException.
      return new FragmentWebViewBinding((FrameLayout) rootView, flyWebContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
