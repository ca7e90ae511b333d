/*
 * Binds the item_vote_detail_list layout: a RelativeLayout root holding an avatar image and two
 * text views for a user name and a vote time. inflate creates the views and passes the root to
 * bind, which finds avatar, name and time in that order. The first missing id stops the lookup and
 * is reported by name in a NullPointerException, so a returned binding never holds a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class ItemVoteDetailListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to RelativeLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVoteTime;

  public ItemVoteDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvUserName,
      @NonNull TextView tvVoteTime) {
    this.rootView = rootView;
    this.sivAvatar = sivAvatar;
    this.tvUserName = tvUserName;
    this.tvVoteTime = tvVoteTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_vote_detail_list, parent, false);
    // Throws NullPointerException if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteDetailListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup.
    missingId: {
      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = rootView.findViewById(id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vote_time;
      TextView tvVoteTime = rootView.findViewById(id);
      if (tvVoteTime == null) {
        break missingId;
      }

      // All three views were found, so the binding is built with non-null fields.
      return new ItemVoteDetailListBinding((RelativeLayout) rootView, sivAvatar, tvUserName,
          tvVoteTime);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
