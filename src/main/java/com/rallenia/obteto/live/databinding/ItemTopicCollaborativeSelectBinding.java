/*
 * Wraps the item_topic_collaborative_select layout: a LinearLayout root with a topic icon, a
 * description and a title. Both inflate overloads end in bind, which resolves the three children
 * by id in order and throws naming the first absent one. An instance therefore exists only when
 * the layout has all three.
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

public final class ItemTopicCollaborativeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopicIcon;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemTopicCollaborativeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTopicIcon, @NonNull TextView tvTopicDesc,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivTopicIcon = ivTopicIcon;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicCollaborativeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicCollaborativeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, since attach is always false here; the later
    // addView does the attaching, so attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_collaborative_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicCollaborativeSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run icon, description, title; whichever fails first ends the block with id still
    // pointing at it, and the later views are not searched.
    missingId: {
      id = R.id.ivTopicIcon;
      AppCompatImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.tvTopicDesc;
      TextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a different root type throws
      // ClassCastException here even after all children were found.
      return new ItemTopicCollaborativeSelectBinding((LinearLayout) rootView, ivTopicIcon,
          tvTopicDesc, tvTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
