/*
 * Binds the nickname-popup layout, whose root is itself an ObtetoBubbleLayout holding one text
 * view. The inflate overloads hand the inflated root to bind. bind needs only one ID lookup,
 * tvContent, and throws a NullPointerException naming that ID when it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.ObtetoBubbleLayout;

public final class LayoutProfileNicknamePopupBinding implements ViewBinding {
  @NonNull
  private final ObtetoBubbleLayout rootView;

  @NonNull
  public final ObtetoBubbleLayout bubbleLayout;

  @NonNull
  public final TextView tvContent;

  private LayoutProfileNicknamePopupBinding(@NonNull ObtetoBubbleLayout rootView,
      @NonNull ObtetoBubbleLayout bubbleLayout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ObtetoBubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileNicknamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileNicknamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_nickname_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileNicknamePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bubble layout is the root view itself, not a child found by ID, so bubbleLayout and
      // rootView end up as the same object. The cast fails with ClassCastException if the root is
      // of another type.
      ObtetoBubbleLayout bubbleLayout = (ObtetoBubbleLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as the public
      // bubbleLayout field.
      return new LayoutProfileNicknamePopupBinding((ObtetoBubbleLayout) rootView, bubbleLayout,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
