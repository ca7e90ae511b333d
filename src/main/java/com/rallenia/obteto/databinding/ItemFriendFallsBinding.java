/*
 * Gives typed access to the views of the item_friend_falls layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes its root to bind. bind finds nine views by ID in a fixed
 * order: the frame, the images, the nickname text, the publish fail and success icons, and the
 * progress row with its ring bar and text. It then returns a holder whose fields are final. The
 * first view not found ends bind with a NullPointerException naming its resource.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.view.RingProgressBar;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFriendFallsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout itemFl;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView itemImgPortrait;

  @NonNull
  public final TextView itemTextNickname;

  @NonNull
  public final ImageView ivPublishFail;

  @NonNull
  public final ImageView ivPublishSuccess;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Typed as RingProgressBar; bind's lookup fails with ClassCastException if the view with ID
   * progress_bar in the layout is of another class.
   */
  @NonNull
  public final RingProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  public ItemFriendFallsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout itemFl,
      @NonNull ImageView itemImg, @NonNull ImageView itemImgPortrait,
      @NonNull TextView itemTextNickname, @NonNull ImageView ivPublishFail,
      @NonNull ImageView ivPublishSuccess, @NonNull LinearLayout llProgress,
      @NonNull RingProgressBar progressBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.itemFl = itemFl;
    this.itemImg = itemImg;
    this.itemImgPortrait = itemImgPortrait;
    this.itemTextNickname = itemTextNickname;
    this.ivPublishFail = ivPublishFail;
    this.ivPublishSuccess = ivPublishSuccess;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendFallsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendFallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout parameters from parent while returning
    // the item root that bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_friend_falls, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendFallsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // item_fl through iv_publish_success resolve but ll_progress does not, id is R.id.ll_progress
    // and the exception names it.
    missingId: {
      id = R.id.item_fl;
      FrameLayout itemFl = rootView.findViewById(id);
      if (itemFl == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_img_portrait;
      ImageView itemImgPortrait = rootView.findViewById(id);
      if (itemImgPortrait == null) {
        break missingId;
      }

      id = R.id.item_text_nickname;
      TextView itemTextNickname = rootView.findViewById(id);
      if (itemTextNickname == null) {
        break missingId;
      }

      id = R.id.iv_publish_fail;
      ImageView ivPublishFail = rootView.findViewById(id);
      if (ivPublishFail == null) {
        break missingId;
      }

      id = R.id.iv_publish_success;
      ImageView ivPublishSuccess = rootView.findViewById(id);
      if (ivPublishSuccess == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findViewById infers its return type from this variable, so a view with this ID of a class
      // other than RingProgressBar fails here with ClassCastException rather than reaching the
      // null check.
      RingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Casting the root assumes bind received the item_friend_falls root; a root of another type
      // throws ClassCastException.
      return new ItemFriendFallsBinding((RelativeLayout) rootView, itemFl, itemImg, itemImgPortrait,
          itemTextNickname, ivPublishFail, ivPublishSuccess, llProgress, progressBar, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
