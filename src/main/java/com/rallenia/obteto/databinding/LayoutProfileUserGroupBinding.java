/*
 * Binds the profile user-group layout, a CardView root holding four ShapeableImageView children: a
 * background plus a centre, a left and a right user image. The inflate overloads inflate the
 * layout and pass the root to bind, which resolves the four children in declaration order. A
 * failed lookup ends the search at once and reports that view's resource name in a
 * NullPointerException, so later views are never searched.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class LayoutProfileUserGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView bgColor;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final ShapeableImageView userLeftImage;

  @NonNull
  public final ShapeableImageView userRightImage;

  private LayoutProfileUserGroupBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView bgColor, @NonNull ShapeableImageView userImage,
      @NonNull ShapeableImageView userLeftImage, @NonNull ShapeableImageView userRightImage) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.userImage = userImage;
    this.userLeftImage = userLeftImage;
    this.userRightImage = userRightImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the inflated CardView gets layout params from it,
    // while adding it stays under the attachToParent flag below. When that flag is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_profile_user_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileUserGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break straight out to the error code. For
    // example, if bg_color and userImage are found but userLeftImage is not, id is
    // R.id.userLeftImage on exit, the message names userLeftImage, and userRightImage is never
    // looked up.
    missingId: {
      id = R.id.bg_color;
      ShapeableImageView bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userLeftImage;
      ShapeableImageView userLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (userLeftImage == null) {
        break missingId;
      }

      id = R.id.userRightImage;
      ShapeableImageView userRightImage = ViewBindings.findChildViewById(rootView, id);
      if (userRightImage == null) {
        break missingId;
      }

      // The root is cast to CardView, so a differently typed root fails here with
      // ClassCastException.
      return new LayoutProfileUserGroupBinding((CardView) rootView, bgColor, userImage,
          userLeftImage, userRightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
