/*
 * Binds the LinearLayout-rooted item_publish layout and exposes eighteen of its child views as
 * typed fields. inflate creates the view tree and calls bind. bind walks a fixed list of nineteen
 * ids, one of which is an included sub-layout bound through ProfileHeaderItemBinding, and either
 * builds the binding or throws naming the first absent id. Every field is final and is set once by
 * the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.view.GlideWithLoadingView;
import com.ralvifen.local.view.LivePlayerView;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up by id btn_comment.
   */
  @NonNull
  public final ImageView commentButton;

  /**
   * Looked up by id btn_like.
   */
  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final View divider;

  /**
   * Bound to id fl_public_image; publicImage, with id public_image, is a separate view.
   */
  @NonNull
  public final FrameLayout publicImageLayout;

  /**
   * headerImage1 to headerImage3 are RoundedImageView while headerImage4 is a plain ImageView. The
   * typed assignments in bind cast each found view, so a layout whose view types differ fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView headerImage1;

  @NonNull
  public final RoundedImageView headerImage2;

  @NonNull
  public final RoundedImageView headerImage3;

  @NonNull
  public final ImageView headerImage4;

  @NonNull
  public final TextView imageDescription;

  /**
   * Looked up by id lav_like.
   */
  @NonNull
  public final RecycleLottieAnimatorView likeAnimation;

  /**
   * Bound to id layout_comment; commentList, with id comment_list, is a separate RecyclerView.
   */
  @NonNull
  public final FrameLayout commentLayout;

  /**
   * Looked up by id layout_interaction.
   */
  @NonNull
  public final RelativeLayout interactionLayout;

  @NonNull
  public final TextView likeTip;

  @NonNull
  public final LivePlayerView livePlayer;

  /**
   * Looked up by id profile_header_images_container.
   */
  @NonNull
  public final FrameLayout profileHeaderImagesContainer;

  @NonNull
  public final GlideWithLoadingView publicImage;

  @NonNull
  public final TextView textTip;

  /**
   * When called from bind, every view argument is non-null, because bind reaches this constructor
   * only after all nineteen lookups succeed.
   */
  public ItemPublishBinding(@NonNull LinearLayout root, @NonNull ImageView commentButton,
      @NonNull ImageView likeButton, @NonNull RecyclerView commentList, @NonNull View divider,
      @NonNull FrameLayout publicImageLayout, @NonNull RoundedImageView headerImage1,
      @NonNull RoundedImageView headerImage2, @NonNull RoundedImageView headerImage3,
      @NonNull ImageView headerImage4, @NonNull TextView imageDescription,
      @NonNull ProfileHeaderItemBinding includeProfileView,
      @NonNull RecycleLottieAnimatorView likeAnimation, @NonNull FrameLayout commentLayout,
      @NonNull RelativeLayout interactionLayout, @NonNull TextView likeTip,
      @NonNull LivePlayerView livePlayer, @NonNull FrameLayout profileHeaderImagesContainer,
      @NonNull GlideWithLoadingView publicImage, @NonNull TextView textTip) {
    this.root = root;
    this.commentButton = commentButton;
    this.likeButton = likeButton;
    this.commentList = commentList;
    this.divider = divider;
    this.publicImageLayout = publicImageLayout;
    this.headerImage1 = headerImage1;
    this.headerImage2 = headerImage2;
    this.headerImage3 = headerImage3;
    this.headerImage4 = headerImage4;
    this.imageDescription = imageDescription;
    this.likeAnimation = likeAnimation;
    this.commentLayout = commentLayout;
    this.interactionLayout = interactionLayout;
    this.likeTip = likeTip;
    this.livePlayer = livePlayer;
    this.profileHeaderImagesContainer = profileHeaderImagesContainer;
    this.publicImage = publicImage;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the explicit addView does the
    // attaching and needs a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and id tracks the current one, so only the first missing
      // view is reported; e.g. if btn_like and divider are both absent, the message names
      // btn_like.
      id = R.id.btn_comment;
      ImageView commentButton = rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.comment_list;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_public_image;
      FrameLayout publicImageLayout = rootView.findViewById(id);
      if (publicImageLayout == null) {
        break missingId;
      }

      // The four header images are checked in numeric order, so a missing headerImage2 is reported
      // even when headerImage3 is also absent.
      id = R.id.headerImage1;
      RoundedImageView headerImage1 = rootView.findViewById(id);
      if (headerImage1 == null) {
        break missingId;
      }

      id = R.id.headerImage2;
      RoundedImageView headerImage2 = rootView.findViewById(id);
      if (headerImage2 == null) {
        break missingId;
      }

      id = R.id.headerImage3;
      RoundedImageView headerImage3 = rootView.findViewById(id);
      if (headerImage3 == null) {
        break missingId;
      }

      id = R.id.headerImage4;
      ImageView headerImage4 = rootView.findViewById(id);
      if (headerImage4 == null) {
        break missingId;
      }

      id = R.id.image_description;
      TextView imageDescription = rootView.findViewById(id);
      if (imageDescription == null) {
        break missingId;
      }

      // include_profile_view is found as a plain View and then handed to
      // ProfileHeaderItemBinding.bind. Any exception thrown there is not caught here, so it
      // propagates before the remaining ids are checked.
      id = R.id.include_profile_view;
      View includeProfileView = rootView.findViewById(id);
      if (includeProfileView == null) {
        break missingId;
      }
      ProfileHeaderItemBinding binding_includeProfileView = ProfileHeaderItemBinding.bind(includeProfileView);

      // Checking resumes only after the included layout has bound, so a missing lav_like is
      // reported only if include_profile_view bound without error.
      id = R.id.lav_like;
      RecycleLottieAnimatorView likeAnimation = rootView.findViewById(id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      FrameLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.layout_interaction;
      RelativeLayout interactionLayout = rootView.findViewById(id);
      if (interactionLayout == null) {
        break missingId;
      }

      id = R.id.like_tip;
      TextView likeTip = rootView.findViewById(id);
      if (likeTip == null) {
        break missingId;
      }

      id = R.id.live_player;
      LivePlayerView livePlayer = rootView.findViewById(id);
      if (livePlayer == null) {
        break missingId;
      }

      id = R.id.profile_header_images_container;
      FrameLayout profileHeaderImagesContainer = rootView.findViewById(id);
      if (profileHeaderImagesContainer == null) {
        break missingId;
      }

      id = R.id.public_image;
      GlideWithLoadingView publicImage = rootView.findViewById(id);
      if (publicImage == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes after every lookup, so a wrong root type fails
      // with ClassCastException only once all nineteen ids are found.
      return new ItemPublishBinding((LinearLayout) rootView, commentButton, likeButton, commentList,
          divider, publicImageLayout, headerImage1, headerImage2, headerImage3, headerImage4,
          imageDescription, binding_includeProfileView, likeAnimation, commentLayout,
          interactionLayout, likeTip, livePlayer, profileHeaderImagesContainer, publicImage,
          textTip);
    }
    // getResourceName gives the "package:id/entry" form of the last id tried, which is the one
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
