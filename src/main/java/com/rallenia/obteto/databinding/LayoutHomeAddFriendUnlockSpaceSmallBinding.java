/*
 * Binds layout_home_add_friend_unlock_space_small, a ConstraintLayout root with a background view,
 * a centre text, an image and an invitation button text. inflate inflates the layout and calls
 * bind, which finds the four views in that order and throws a NullPointerException naming the
 * first absent id. It shares view ids with the big variant, but it has no close view, and its
 * image is an AppCompatImageView, so the two bindings cannot be swapped onto each other's layouts.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class LayoutHomeAddFriendUnlockSpaceSmallBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires this root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View type, so the lookup only checks that some view carries this id.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView tipInvitationBtn;

  public LayoutHomeAddFriendUnlockSpaceSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView centerText, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView tipInvitationBtn) {
    this.rootView = rootView;
    this.background = background;
    this.centerText = centerText;
    this.image = image;
    this.tipInvitationBtn = tipInvitationBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAddFriendUnlockSpaceSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAddFriendUnlockSpaceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned View as the layout root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_home_add_friend_unlock_space_small, parent, false);
    // A true value with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAddFriendUnlockSpaceSmallBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id so the error path after a break reports the right one.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      // Here image must be an AppCompatImageView; the big variant's animation view under the same
      // id would throw ClassCastException.
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tip_invitation_btn;
      AppCompatTextView tipInvitationBtn = rootView.findViewById(id);
      if (tipInvitationBtn == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new LayoutHomeAddFriendUnlockSpaceSmallBinding((ConstraintLayout) rootView, background,
          centerText, image, tipInvitationBtn);
    }
    // Names the missing view by its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
