/*
 * Holds typed references to the two children of the layout R.layout.item_like_list: a
 * RoundedImageView and a TextView under a LinearLayout root. inflate builds the tree and passes it
 * to bind. bind looks up img_avatar and then text_name, and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLikeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final TextView textName;

  public ItemLikeListBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imgAvatar,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params. The addView call runs only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_avatar;
      RoundedImageView imgAvatar = (RoundedImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemLikeListBinding((LinearLayout) rootView, imgAvatar, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
