/*
 * Exposes the item_show_off_sticky layout as a FrameLayout root with name, tips and userImage
 * fields. Both inflate overloads feed bind, which resolves the three children in order and throws
 * on the first one it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;

public final class ItemShowOffStickyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RoundImageView userImage;

  private ItemShowOffStickyBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView name,
      @NonNull TextView tips, @NonNull RoundImageView userImage) {
    this.rootView = rootView;
    this.name = name;
    this.tips = tips;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowOffStickyBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowOffStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the FrameLayout root; when attachToParent is
    // true, parent is required.
    View root = inflater.inflate(R.layout.item_show_off_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowOffStickyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // name is read as an AppCompatTextView while tips is a plain TextView; a view of an
      // unrelated class fails the assignment cast.
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.userImage;
      // A missing userImage, with name and tips present, leads to an error naming userImage.
      RoundImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new ItemShowOffStickyBinding((FrameLayout) rootView, name, tips, userImage);
    }
    // id holds the failed lookup because it was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
