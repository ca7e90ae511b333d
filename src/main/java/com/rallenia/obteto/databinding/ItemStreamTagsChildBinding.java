/*
 * Holds the icon and name views of a FrameLayout-rooted tag item, exposed as ivTagIcon and
 * ivTagName. Both inflate forms produce the view tree and delegate to bind. bind looks up the two
 * children by id, icon first, and throws a NullPointerException naming the first one absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemStreamTagsChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final TextView ivTagName;

  @NonNull
  public static ItemStreamTagsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamTagsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this item's root for bind; the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stream_tags_child, parent, false);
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

  private ItemStreamTagsChildBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTagIcon,
      @NonNull TextView ivTagName) {
    this.rootView = rootView;
    this.ivTagIcon = ivTagIcon;
    this.ivTagName = ivTagName;
  }

  @NonNull
  public static ItemStreamTagsChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivTagIcon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      // The view under this id is assigned to a TextView, so a view of another type here fails
      // with ClassCastException rather than the missing-view message.
      id = R.id.ivTagName;
      TextView ivTagName = ViewBindings.findChildViewById(rootView, id);
      if (ivTagName == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemStreamTagsChildBinding((FrameLayout) rootView, ivTagIcon, ivTagName);
    }
    // For example, if ivTagIcon is missing, ivTagName is not looked up and the message names
    // ivTagIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
