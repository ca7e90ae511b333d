/*
 * Binds item_destory_info, whose LinearLayout root has one required child, an AppCompatImageView
 * at iv_destory_info. With a single lookup, bind either returns a binding or falls through to name
 * iv_destory_info in the exception.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDestoryInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView destoryInfoIcon;

  public ItemDestoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView destoryInfoIcon) {
    this.rootView = rootView;
    this.destoryInfoIcon = destoryInfoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a supplied parent only shapes the root's layout
    // params, and addView runs only for attachToParent true.
    View root = inflater.inflate(R.layout.item_destory_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestoryInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_destory_info;
      // findViewById infers its type from this variable, so a view with this ID of another class
      // fails with ClassCastException at the assignment rather than returning null.
      AppCompatImageView destoryInfoIcon = rootView.findViewById(id);
      if (destoryInfoIcon == null) {
        break missingId;
      }

      return new ItemDestoryInfoBinding((LinearLayout) rootView, destoryInfoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
