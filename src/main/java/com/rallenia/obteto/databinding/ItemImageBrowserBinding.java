/*
 * Binds the item_image_browser layout, whose only required child is an AppCompatImageView. inflate
 * builds the view tree, optionally adds it to the given parent, and hands the root to bind. bind
 * resolves the image view by id and throws a NullPointerException naming iv_image_browser if it is
 * absent, so a binding never holds a null view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class ItemImageBrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivImageBrowser;

  public ItemImageBrowserBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView ivImageBrowser) {
    this.root = root;
    this.ivImageBrowser = ivImageBrowser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; attachment is left to the check below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_image_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBrowserBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_image_browser;
      AppCompatImageView ivImageBrowser = rootView.findViewById(id);
      if (ivImageBrowser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding fits only a tree whose top element is a
      // LinearLayout.
      return new ItemImageBrowserBinding((LinearLayout) rootView, ivImageBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
