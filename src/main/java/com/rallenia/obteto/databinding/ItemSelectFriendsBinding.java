/*
 * Binds the item_select_friends layout, a ConstraintLayout holding a LinearLayout container, a
 * ShapeableImageView and a text view, to typed fields; both inflate paths end in bind, which
 * throws a NullPointerException naming the first of the three children it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemSelectFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUserExtraContainer;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Private so that the only way in is bind, which guarantees every field is non-null.
   */
  private ItemSelectFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUserExtraContainer, @NonNull ShapeableImageView userImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.llUserExtraContainer = llUserExtraContainer;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from adding the view itself, so root here is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.item_select_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFriendsBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report the last looked-up id.
    int id;
    missingId: {
      id = R.id.llUserExtraContainer;
      // Checked first, so a missing container is reported even if userImage or userName is also
      // absent.
      LinearLayout llUserExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserExtraContainer == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Binding a root that is not a ConstraintLayout throws ClassCastException here, after all
      // three lookups have passed.
      return new ItemSelectFriendsBinding((ConstraintLayout) rootView, llUserExtraContainer,
          userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
