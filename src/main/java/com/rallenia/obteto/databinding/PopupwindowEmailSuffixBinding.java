/*
 * Binds the popupwindow_email_suffix layout: a FrameLayout root that holds a required
 * RecyclerView. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * the list and throws a NullPointerException naming its id if it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class PopupwindowEmailSuffixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLazyLoaderContainer;

  @NonNull
  public final RecyclerView recyclerview;

  private PopupwindowEmailSuffixBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLazyLoaderContainer, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.flLazyLoaderContainer = flLazyLoaderContainer;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowEmailSuffixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowEmailSuffixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.popupwindow_email_suffix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowEmailSuffixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flLazyLoaderContainer is the root itself, not a child, so it needs no lookup and id is not
      // set for it; it and rootView refer to the same FrameLayout.
      FrameLayout flLazyLoaderContainer = (FrameLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new PopupwindowEmailSuffixBinding((FrameLayout) rootView, flLazyLoaderContainer,
          recyclerview);
    }
    // Reached only when recyclerview is not found, since it is the sole id searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
