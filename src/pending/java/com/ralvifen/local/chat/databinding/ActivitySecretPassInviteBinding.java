/*
 * Inflates the activity_secret_pass_invite layout, or wraps a copy of it that is already inflated,
 * and exposes its root and eight child views as final fields. Both inflate overloads end in bind.
 * bind looks up each child by ID in a fixed order and builds an instance only after every lookup
 * succeeds. The root must be a RelativeLayout because bind casts it. An instance holds nothing but
 * these references, so one binding matches one inflated view tree and can be kept for as long as
 * that tree lives.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySecretPassInviteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecycleLottieAnimatorView contentAnimator;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  @NonNull
  public final TextView invitePeopleText;

  @NonNull
  public final TextView nameText;

  /**
   * Assigns the views without any checks, so a caller that skips bind must pass views taken from
   * the same tree itself.
   */
  public ActivitySecretPassInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecycleLottieAnimatorView contentAnimator,
      @NonNull MaterialButton joinButton, @NonNull ShapeableImageView avatar1,
      @NonNull ShapeableImageView avatar2, @NonNull ShapeableImageView avatar3,
      @NonNull TextView invitePeopleText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentAnimator = contentAnimator;
    this.joinButton = joinButton;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.invitePeopleText = invitePeopleText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached, and the root gets no layout params generated from a
   * parent.
   */
  @NonNull
  public static ActivitySecretPassInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretPassInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root rather than
    // the parent, while passing the parent still lets the root's layout params be generated from
    // it.
    View root = inflater.inflate(R.layout.activity_secret_pass_invite, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretPassInviteBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block and skips the return. For example, if ivClose is
    // found but ivContent is not, id is R.id.ivContent when the break lands on the exception
    // below. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivContent;
      RecycleLottieAnimatorView contentAnimator = rootView.findViewById(id);
      if (contentAnimator == null) {
        break missingId;
      }

      id = R.id.mbJoin;
      MaterialButton joinButton = rootView.findViewById(id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.sivGrounpAvatar1;
      ShapeableImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.sivGrounpAvatar2;
      ShapeableImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.sivGrounpAvatar3;
      ShapeableImageView avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.tvInvitePeople;
      TextView invitePeopleText = rootView.findViewById(id);
      if (invitePeopleText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it is reached
      // only after all eight lookups have succeeded.
      return new ActivitySecretPassInviteBinding((RelativeLayout) rootView, closeButton,
          contentAnimator, joinButton, avatar1, avatar2, avatar3, invitePeopleText, nameText);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
