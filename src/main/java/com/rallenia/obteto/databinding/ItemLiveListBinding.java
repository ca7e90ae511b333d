/*
 * Binds the live-list item layout, a LinearLayout holding a profile header view, a time text view
 * and a nickname text view. inflate inflates the tree, adds it to a parent when asked, then calls
 * bind. bind resolves the three children in order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class ItemLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as IdProfileHeaderView; the cast in bind throws ClassCastException if the layout
   * declares iv_user_image as a different view class.
   */
  @NonNull
  public final IdProfileHeaderView ivUserImage;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final NickNameTextView tvName;

  private ItemLiveListBinding(@NonNull LinearLayout rootView,
      @NonNull IdProfileHeaderView ivUserImage, @NonNull TextView tvCommentTime,
      @NonNull NickNameTextView tvName) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.tvCommentTime = tvCommentTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    // Order is iv_user_image, tv_comment_time, tv_name; a break at any step skips the remaining
    // lookups, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_user_image;
      IdProfileHeaderView ivUserImage = (IdProfileHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      NickNameTextView tvName = (NickNameTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is detected only after all three
      // children were found.
      return new ItemLiveListBinding((LinearLayout) rootView, ivUserImage, tvCommentTime, tvName);
    }
    // id holds whichever of the three IDs failed, e.g. tv_comment_time when the image view exists
    // but the time view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
