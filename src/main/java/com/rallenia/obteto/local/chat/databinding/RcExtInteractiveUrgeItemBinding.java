/*
 * Binds the rc_ext_interactive_urge_item layout: a ConstraintLayout root with an
 * AppCompatImageView and an AssetsLoadingView looked up beneath it. inflate builds the view tree
 * and hands it to bind, which checks the two children in order and throws on the first one absent.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.AssetsLoadingView;

public final class RcExtInteractiveUrgeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView activeView;

  @NonNull
  public final AssetsLoadingView alv;

  /**
   * Refers to the same object as rootView; bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout imageContent;

  @NonNull
  public static RcExtInteractiveUrgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveUrgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_interactive_urge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private RcExtInteractiveUrgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activeView, @NonNull AssetsLoadingView alv,
      @NonNull ConstraintLayout imageContent) {
    this.rootView = rootView;
    this.activeView = activeView;
    this.alv = alv;
    this.imageContent = imageContent;
  }

  @NonNull
  public static RcExtInteractiveUrgeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so if both active_view and alv are missing, only
      // active_view is reported.
      id = R.id.active_view;
      AppCompatImageView activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.alv;
      AssetsLoadingView alv = ViewBindings.findChildViewById(rootView, id);
      if (alv == null) {
        break missingId;
      }

      // No lookup or null check is done for imageContent: the root itself is reused, so this step
      // can never break out of the block.
      ConstraintLayout imageContent = (ConstraintLayout) rootView;

      return new RcExtInteractiveUrgeItemBinding((ConstraintLayout) rootView, activeView, alv,
          imageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message carries the resource
    // name, for example one of the form package:id/alv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
