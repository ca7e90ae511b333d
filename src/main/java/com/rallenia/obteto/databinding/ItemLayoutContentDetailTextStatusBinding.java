/*
 * Binds the item_layout_content_detail_text_status layout, whose root is a LinearLayout, to a
 * divider view and a status text view. inflate creates the tree and hands its root to bind. bind
 * requires both children by id and throws if either is absent. clContentRoot is the root itself,
 * cast once before any lookup.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * item_layout_content_detail_text_status.xml
 */
public final class ItemLayoutContentDetailTextStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, filled by cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout clContentRoot;

  @NonNull
  public final View ivDivider;

  @NonNull
  public final AppCompatTextView tvStatusContent;

  private ItemLayoutContentDetailTextStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContentRoot, @NonNull View ivDivider,
      @NonNull AppCompatTextView tvStatusContent) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
    this.ivDivider = ivDivider;
    this.tvStatusContent = tvStatusContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailTextStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailTextStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent; attaching
    // happens manually below.
    View root = inflater.inflate(R.layout.item_layout_content_detail_text_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailTextStatusBinding bind(@NonNull View rootView) {
    // Cast ahead of the lookup block, so a root of another type throws ClassCastException before
    // any child is checked.
    LinearLayout clContentRoot = (LinearLayout) rootView;

    int id;
    // A null lookup breaks here to the error path, with id naming the view that was not found.
    missingId:

    {
      id = R.id.iv_divider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) break missingId;

      id = R.id.tv_status_content;
      AppCompatTextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) break missingId;

      // rootView is cast a second time for the private root field; both fields then refer to one
      // object.
      return new ItemLayoutContentDetailTextStatusBinding((LinearLayout) rootView, clContentRoot,
          ivDivider, tvStatusContent);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
