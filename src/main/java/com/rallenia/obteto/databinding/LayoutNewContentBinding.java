/*
 * Gives typed access to the layout_new_content layout: a LinearLayout root with three
 * ShapeableImageView avatars, three FrameLayout avatar containers and a count TextView. Both
 * inflate overloads pass the root to bind. bind looks up the seven children in a fixed order (the
 * three images, then the three containers, then tv_count) and passes them to the private
 * constructor. The first child not found ends the call with a NullPointerException naming its id,
 * so no partly filled binding is ever returned.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class LayoutNewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar1;

  @NonNull
  public final ShapeableImageView ivAvatar2;

  @NonNull
  public final ShapeableImageView ivAvatar3;

  @NonNull
  public final FrameLayout layoutAvatar1;

  @NonNull
  public final FrameLayout layoutAvatar2;

  @NonNull
  public final FrameLayout layoutAvatar3;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public static LayoutNewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true it
    // must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_new_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutNewContentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar1, @NonNull ShapeableImageView ivAvatar2,
      @NonNull ShapeableImageView ivAvatar3, @NonNull FrameLayout layoutAvatar1,
      @NonNull FrameLayout layoutAvatar2, @NonNull FrameLayout layoutAvatar3,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.layoutAvatar1 = layoutAvatar1;
    this.layoutAvatar2 = layoutAvatar2;
    this.layoutAvatar3 = layoutAvatar3;
    this.tvCount = tvCount;
  }

  @NonNull
  public static LayoutNewContentBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // Each break jumps straight to the throw with id left at the failed lookup. For example, if
    // the three images and layout_avatar_1 are found but layout_avatar_2 is not, the message names
    // layout_avatar_2, and layout_avatar_3 and tv_count are never looked up.
    missingId: {
      id = R.id.iv_avatar_1;
      ShapeableImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      ShapeableImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      ShapeableImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      // The container lookups come after all three images, so a missing image is reported before
      // any missing container.
      id = R.id.layout_avatar_1;
      FrameLayout layoutAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar1 == null) {
        break missingId;
      }

      id = R.id.layout_avatar_2;
      FrameLayout layoutAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar2 == null) {
        break missingId;
      }

      id = R.id.layout_avatar_3;
      FrameLayout layoutAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar3 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // All seven lookups succeeded. The constructor's argument order must match the declared
      // field order, and the root must be a LinearLayout for the cast to succeed.
      return new LayoutNewContentBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2, ivAvatar3,
          layoutAvatar1, layoutAvatar2, layoutAvatar3, tvCount);
    }
    // getResourceName resolves the numeric id so the exception names the view, for example
    // tv_count when only the count text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
