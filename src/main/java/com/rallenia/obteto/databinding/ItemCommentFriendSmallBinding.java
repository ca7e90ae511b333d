/*
 * Binds item_comment_friend_small, a LinearLayout root holding a RoundedImageView portrait, a
 * selector typed as plain ImageView and a name TextView. It uses the same three IDs as
 * ItemCommentFriendBigBinding, but typing the selector as ImageView lets any ImageView subclass in
 * that slot pass; bind resolves them once and the constructor keeps them as final fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCommentFriendSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView portraitImage;

  @NonNull
  public final ImageView selectorImage;

  @NonNull
  public final TextView nameText;

  public ItemCommentFriendSmallBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView portraitImage, @NonNull ImageView selectorImage,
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
  public static ItemCommentFriendSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFriendSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_friend_small, parent, false);
    // Callers passing true must also pass a parent, since the view is added by this explicit
    // addView rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentFriendSmallBinding bind(@NonNull View rootView) {
    int id;
    // Because id holds the last ID tried when a lookup returns null, the exception text, built
    // from getResourceName, reports the one view that is absent, in the form package:id/name.
    missingId: {
      id = R.id.img_portrait;
      RoundedImageView portraitImage = rootView.findViewById(id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.img_selector;
      ImageView selectorImage = rootView.findViewById(id);
      if (selectorImage == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemCommentFriendSmallBinding((LinearLayout) rootView, portraitImage,
          selectorImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
