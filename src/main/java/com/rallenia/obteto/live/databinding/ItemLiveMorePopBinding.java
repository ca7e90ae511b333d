/*
 * Wraps the item_live_more_pop layout, whose root is a LinearLayout holding an icon and a title
 * text. The inflate overloads load the layout and defer to bind, which resolves both children by
 * id and throws if either is absent, so both fields are set once an instance exists.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class ItemLiveMorePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoreIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveMorePopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMoreIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMoreIcon = ivMoreIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMorePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMorePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; with attachToParent true the view is added
    // by hand below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_live_more_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMorePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMoreIcon;
      AppCompatImageView ivMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLiveMorePopBinding((LinearLayout) rootView, ivMoreIcon, tvTitle);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
