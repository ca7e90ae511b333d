/*
 * Holds the views of item_comment_friend_big: a LinearLayout root with a RoundedImageView
 * portrait, an AppCompatImageView selector and a name TextView. inflate creates the tree and hands
 * it to bind, which resolves the three children by ID and stores them in final fields;
 * ItemCommentFriendSmallBinding looks up the same three IDs in its own layout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCommentFriendBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView portraitImage;

  @NonNull
  public final AppCompatImageView selectorImage;

  @NonNull
  public final TextView nameText;

  public ItemCommentFriendBigBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView portraitImage, @NonNull AppCompatImageView selectorImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.portraitImage = portraitImage;
    this.selectorImage = selectorImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentFriendBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFriendBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still gives it
    // layout params; attaching is done separately below only when asked.
    View root = inflater.inflate(R.layout.item_comment_friend_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentFriendBigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run portrait, selector, name and stop at the first null, with id still set to it; a
    // layout lacking text_name passes the first two and throws naming text_name.
    missingId: {
      id = R.id.img_portrait;
      RoundedImageView portraitImage = rootView.findViewById(id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.img_selector;
      AppCompatImageView selectorImage = rootView.findViewById(id);
      if (selectorImage == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemCommentFriendBigBinding((LinearLayout) rootView, portraitImage, selectorImage,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
