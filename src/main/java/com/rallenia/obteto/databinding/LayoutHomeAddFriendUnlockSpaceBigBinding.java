/*
 * Binds layout_home_add_friend_unlock_space_big, a ConstraintLayout root with a background view, a
 * centre text, a close image, an animation view and an invitation button text. inflate inflates
 * the layout and passes the root to bind, which looks up the five views in that order. The first
 * missing id stops the lookup with a NullPointerException naming it. The ids background,
 * center_text, image and tip_invitation_btn are shared with the small variant, but here image must
 * be a RecycleLottieAnimatorView.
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

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class LayoutHomeAddFriendUnlockSpaceBigBinding implements ViewBinding {
  /**
   * Returned by getRoot; must be a ConstraintLayout because of the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view with the background id satisfies bind.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final AppCompatImageView closeAddFriendUnlockSpace;

  @NonNull
  public final RecycleLottieAnimatorView image;

  @NonNull
  public final AppCompatTextView tipInvitationBtn;

  public LayoutHomeAddFriendUnlockSpaceBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView centerText,
      @NonNull AppCompatImageView closeAddFriendUnlockSpace,
      @NonNull RecycleLottieAnimatorView image, @NonNull AppCompatTextView tipInvitationBtn) {
    this.rootView = rootView;
    this.background = background;
    this.centerText = centerText;
    this.closeAddFriendUnlockSpace = closeAddFriendUnlockSpace;
    this.image = image;
    this.tipInvitationBtn = tipInvitationBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAddFriendUnlockSpaceBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAddFriendUnlockSpaceBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_home_add_friend_unlock_space_big, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAddFriendUnlockSpaceBigBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was absent.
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

      id = R.id.close_add_friend_unlock_space;
      AppCompatImageView closeAddFriendUnlockSpace = rootView.findViewById(id);
      if (closeAddFriendUnlockSpace == null) {
        break missingId;
      }

      // The view under this id must be a RecycleLottieAnimatorView; a view of another type throws
      // ClassCastException on assignment.
      id = R.id.image;
      RecycleLottieAnimatorView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tip_invitation_btn;
      AppCompatTextView tipInvitationBtn = rootView.findViewById(id);
      if (tipInvitationBtn == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutHomeAddFriendUnlockSpaceBigBinding((ConstraintLayout) rootView, background,
          centerText, closeAddFriendUnlockSpace, image, tipInvitationBtn);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
