/*
 * Holds direct references to the twenty-three views of the fragment_buzz_detail layout, under a
 * ConstraintLayout root, so callers reach them as fields instead of repeating id lookups. Control
 * runs from inflate to bind to the private constructor. inflate builds the view tree from the
 * layout, bind finds each required view by id and fails on the first one that is absent, and the
 * constructor stores what bind found. Every public field is final and set once, so after bind
 * returns the binding always points at the same views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.share.widget.ConversationProfileView;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class FragmentBuzzDetailBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and reached only through getRoot, which returns this
   * exact instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBonStateShortcut;

  @NonNull
  public final AppCompatImageView acivBonStateType;

  @NonNull
  public final ShapeableImageView acivBonStateTypeBg;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final ConstraintLayout clBonStateType;

  @NonNull
  public final ConversationProfileView cpvOwnerProfile;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final Group groupBonDetail;

  @NonNull
  public final Group groupUserInfo;

  @NonNull
  public final HorizontalScrollView hsvBuzztopic;

  @NonNull
  public final AppCompatImageView ivStatusComment;

  @NonNull
  public final AppCompatImageView ivStatusLike;

  @NonNull
  public final RecycleLottieAnimatorView ivStatusLikeLottie;

  @NonNull
  public final ConstraintLayout llCommentContainer;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final TextView tvBuzzCommentCount;

  @NonNull
  public final TextView tvBuzzLikedCount;

  @NonNull
  public final TextView tvBuzztopic;

  @NonNull
  public final TextView tvTopicContentOwner;

  @NonNull
  public final TextView tvTopicContentTime;

  @NonNull
  public final View vDivider;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null. It only stores each reference in the field of the same name.
   */
  private FragmentBuzzDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBonStateShortcut,
      @NonNull AppCompatImageView acivBonStateType,
      @NonNull ShapeableImageView acivBonStateTypeBg, @NonNull View bottomBg,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnMore,
      @NonNull ConstraintLayout clBonStateType, @NonNull ConversationProfileView cpvOwnerProfile,
      @NonNull CardView cvContainer, @NonNull Group groupBonDetail, @NonNull Group groupUserInfo,
      @NonNull HorizontalScrollView hsvBuzztopic, @NonNull AppCompatImageView ivStatusComment,
      @NonNull AppCompatImageView ivStatusLike, @NonNull RecycleLottieAnimatorView ivStatusLikeLottie,
      @NonNull ConstraintLayout llCommentContainer, @NonNull AppCompatTextView tvAddress,
      @NonNull TextView tvBuzzCommentCount, @NonNull TextView tvBuzzLikedCount,
      @NonNull TextView tvBuzztopic, @NonNull TextView tvTopicContentOwner,
      @NonNull TextView tvTopicContentTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.acivBonStateShortcut = acivBonStateShortcut;
    this.acivBonStateType = acivBonStateType;
    this.acivBonStateTypeBg = acivBonStateTypeBg;
    this.bottomBg = bottomBg;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.clBonStateType = clBonStateType;
    this.cpvOwnerProfile = cpvOwnerProfile;
    this.cvContainer = cvContainer;
    this.groupBonDetail = groupBonDetail;
    this.groupUserInfo = groupUserInfo;
    this.hsvBuzztopic = hsvBuzztopic;
    this.ivStatusComment = ivStatusComment;
    this.ivStatusLike = ivStatusLike;
    this.ivStatusLikeLottie = ivStatusLikeLottie;
    this.llCommentContainer = llCommentContainer;
    this.tvAddress = tvAddress;
    this.tvBuzzCommentCount = tvBuzzCommentCount;
    this.tvBuzzLikedCount = tvBuzzLikedCount;
    this.tvBuzztopic = tvBuzztopic;
    this.tvTopicContentOwner = tvTopicContentOwner;
    this.tvTopicContentTime = tvTopicContentTime;
    this.vDivider = vDivider;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind cast to ConstraintLayout, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so no parent supplies
   * layout params when the XML root is inflated.
   */
  @NonNull
  public static FragmentBuzzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuzzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the parent only supplies layout params. Attaching
    // happens separately below, because inflating with attach set to true would return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_buzz_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated; it inflates nothing itself. Ids are checked
   * in a fixed order, so when several views are missing the exception names the first one in that
   * order. For example, with both btn_close and v_divider absent, the message names btn_close.
   */
  @NonNull
  public static FragmentBuzzDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is the only way to reach the throw below. The success path returns from
    // inside it, and every failed lookup jumps to its end with id still holding the id that
    // failed.
    missingId: {
      id = R.id.aciv_bon_state_shortcut;
      // findChildViewById returns null when no view under rootView has this id. A view with the id
      // but a different class fails at this assignment with ClassCastException instead of taking
      // the null path.
      AppCompatImageView acivBonStateShortcut = ViewBindings.findChildViewById(rootView, id);
      if (acivBonStateShortcut == null) {
        break missingId;
      }

      id = R.id.aciv_bon_state_type;
      AppCompatImageView acivBonStateType = ViewBindings.findChildViewById(rootView, id);
      if (acivBonStateType == null) {
        break missingId;
      }

      id = R.id.aciv_bon_state_type_bg;
      ShapeableImageView acivBonStateTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (acivBonStateTypeBg == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cl_bon_state_type;
      ConstraintLayout clBonStateType = ViewBindings.findChildViewById(rootView, id);
      if (clBonStateType == null) {
        break missingId;
      }

      id = R.id.cpv_owner_profile;
      ConversationProfileView cpvOwnerProfile = ViewBindings.findChildViewById(rootView, id);
      if (cpvOwnerProfile == null) {
        break missingId;
      }

      id = R.id.cv_container;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.group_bon_detail;
      Group groupBonDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupBonDetail == null) {
        break missingId;
      }

      id = R.id.group_user_info;
      Group groupUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupUserInfo == null) {
        break missingId;
      }

      id = R.id.hsv_buzztopic;
      HorizontalScrollView hsvBuzztopic = ViewBindings.findChildViewById(rootView, id);
      if (hsvBuzztopic == null) {
        break missingId;
      }

      id = R.id.iv_status_comment;
      AppCompatImageView ivStatusComment = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusComment == null) {
        break missingId;
      }

      id = R.id.iv_status_like;
      AppCompatImageView ivStatusLike = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLike == null) {
        break missingId;
      }

      id = R.id.iv_status_like_lottie;
      RecycleLottieAnimatorView ivStatusLikeLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLikeLottie == null) {
        break missingId;
      }

      id = R.id.ll_comment_container;
      ConstraintLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buzz_comment_count;
      TextView tvBuzzCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzzCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_buzz_liked_count;
      TextView tvBuzzLikedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzzLikedCount == null) {
        break missingId;
      }

      id = R.id.tv_buzztopic;
      TextView tvBuzztopic = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzztopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_content_owner;
      TextView tvTopicContentOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContentOwner == null) {
        break missingId;
      }

      id = R.id.tv_topic_content_time;
      TextView tvTopicContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContentTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast still throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout, even when all
      // children were found.
      return new FragmentBuzzDetailBinding((ConstraintLayout) rootView, acivBonStateShortcut,
          acivBonStateType, acivBonStateTypeBg, bottomBg, btnClose, btnMore, clBonStateType,
          cpvOwnerProfile, cvContainer, groupBonDetail, groupUserInfo, hsvBuzztopic, ivStatusComment,
          ivStatusLike, ivStatusLikeLottie, llCommentContainer, tvAddress, tvBuzzCommentCount,
          tvBuzzLikedCount, tvBuzztopic, tvTopicContentOwner, tvTopicContentTime, vDivider);
    }
    // getResourceName turns the int id into its readable name, so the message shows the layout id,
    // for example "com.rallenia.obteto:id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
