/*
 * Holds typed references to the nine child views of a rich-text message row whose root is a
 * ConstraintLayout: two CardViews, an owner nickname and profile image, a cover image, three text
 * views and a divider. The inflate overloads build the row from its layout and hand the root to
 * bind, which resolves each child by id in a fixed order and either returns a fully populated
 * binding or throws naming the first id it could not find. Only bind checks the children for null;
 * the public constructor stores its arguments as given.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;

import unnamed.RootViewBinding;

public final class RcRichTextMessageItemBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContentImg;

  @NonNull
  public final CardView cvMiniProfile;

  /**
   * The lookup result is assigned to AppCompatTextView, so the layout view with id
   * iv_owner_nickname must be that type or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivOwnerNickname;

  @NonNull
  public final AppCompatImageView ivOwnerProfile;

  @NonNull
  public final AppCompatImageView ivRichCover;

  @NonNull
  public final TextView tvGroupMemberName;

  @NonNull
  public final TextView tvRichContent;

  @NonNull
  public final TextView tvRichTitle;

  /**
   * Typed only as View, so the divider lookup accepts any view class the layout uses for
   * view_divider.
   */
  @NonNull
  public final View viewDivider;

  public RcRichTextMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContentImg, @NonNull CardView cvMiniProfile,
      @NonNull AppCompatTextView ivOwnerNickname, @NonNull AppCompatImageView ivOwnerProfile,
      @NonNull AppCompatImageView ivRichCover, @NonNull TextView tvGroupMemberName,
      @NonNull TextView tvRichContent, @NonNull TextView tvRichTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cvContentImg = cvContentImg;
    this.cvMiniProfile = cvMiniProfile;
    this.ivOwnerNickname = ivOwnerNickname;
    this.ivOwnerProfile = ivOwnerProfile;
    this.ivRichCover = ivRichCover;
    this.tvGroupMemberName = tvGroupMemberName;
    this.tvRichContent = tvRichContent;
    this.tvRichTitle = tvRichTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcRichTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcRichTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the row itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.rc_rich_text_message_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcRichTextMessageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error path;
    // reaching its end means all nine views were found.
    missingId: {
      id = R.id.cv_content_img;
      CardView cvContentImg = rootView.findViewById(id);
      if (cvContentImg == null) {
        break missingId;
      }

      id = R.id.cv_mini_profile;
      CardView cvMiniProfile = rootView.findViewById(id);
      if (cvMiniProfile == null) {
        break missingId;
      }

      id = R.id.iv_owner_nickname;
      AppCompatTextView ivOwnerNickname = rootView.findViewById(id);
      if (ivOwnerNickname == null) {
        break missingId;
      }

      id = R.id.iv_owner_profile;
      AppCompatImageView ivOwnerProfile = rootView.findViewById(id);
      if (ivOwnerProfile == null) {
        break missingId;
      }

      id = R.id.iv_rich_cover;
      AppCompatImageView ivRichCover = rootView.findViewById(id);
      if (ivRichCover == null) {
        break missingId;
      }

      id = R.id.tv_group_member_name;
      TextView tvGroupMemberName = rootView.findViewById(id);
      if (tvGroupMemberName == null) {
        break missingId;
      }

      id = R.id.tv_rich_content;
      TextView tvRichContent = rootView.findViewById(id);
      if (tvRichContent == null) {
        break missingId;
      }

      id = R.id.tv_rich_title;
      TextView tvRichTitle = rootView.findViewById(id);
      if (tvRichTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another type is reported by ClassCastException rather than by a missing-id message.
      return new RcRichTextMessageItemBinding((ConstraintLayout) rootView, cvContentImg,
          cvMiniProfile, ivOwnerNickname, ivOwnerProfile, ivRichCover, tvGroupMemberName,
          tvRichContent, tvRichTitle, viewDivider);
    }
    // For example, if the first eight lookups succeed and view_divider is absent, id is still
    // R.id.view_divider here and the message reports that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
