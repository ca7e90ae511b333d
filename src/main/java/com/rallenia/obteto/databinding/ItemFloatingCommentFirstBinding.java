/*
 * Binds the item_floating_comment_first layout. Its root is a LinearLayout holding a
 * RoundedImageView for the profile picture, an AppCompatImageView for the unread mark and a
 * TextView for the content. The inflate overloads create the views and pass the root to bind. bind
 * looks up each child by id in order, and fails with the name of the first id it cannot find
 * before it builds anything.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

public final class ItemFloatingCommentFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivUnread;

  @NonNull
  public final TextView tvContent;

  private ItemFloatingCommentFirstBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivProfile, @NonNull AppCompatImageView ivUnread,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ivUnread = ivUnread;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingCommentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params and returns the new root, which
    // bind needs.
    View root = inflater.inflate(R.layout.item_floating_comment_first, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingCommentFirstBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the failure path can name the missing one.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed. For example, a layout
    // missing iv_unread exits here with id equal to R.id.iv_unread, and the exception names that
    // resource.
    missingId: {
      id = R.id.iv_profile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      AppCompatImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // tv_content is declared as a plain TextView, so any TextView subclass with this id in the
      // layout satisfies the lookup.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFloatingCommentFirstBinding((LinearLayout) rootView, ivProfile, ivUnread,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
