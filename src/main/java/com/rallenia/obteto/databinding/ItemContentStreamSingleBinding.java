/*
 * Binds the children of the item_content_stream_single layout to typed final fields, so callers
 * can reach each view without repeating lookups. An instance comes from inflate, which inflates
 * the layout and then passes its root to bind, or from bind directly on a view tree that is
 * already inflated. bind looks up every required child by id in a fixed order and builds the
 * instance only when all of them are found. The first id that is not found ends the search with a
 * NullPointerException naming that id. Every field is set once in the private constructor, so an
 * instance stays tied to the one view tree it was bound to.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.ProfileAvatarRingView;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.widget.BetterExpandableTextView;
import com.rallenia.obteto.local.widget.NickNameTextView;
import com.rallenia.obteto.local.widget.NineGridImageView;

public final class ItemContentStreamSingleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and bind also stores
   * the same object in layoutStreamContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivLocationMarker;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutLike;

  @NonNull
  public final UserOnlineStatusHeaderView layoutProfileView;

  /**
   * Not a separate child: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutStreamContent;

  @NonNull
  public final LottieAnimationView lottieGuideLikeAnim;

  @NonNull
  public final LottieAnimationView lottieLikeAnim;

  @NonNull
  public final LottieAnimationView lottieUnlikeAnim;

  @NonNull
  public final NineGridImageView nineGridImageView;

  @NonNull
  public final ProfileAvatarRingView profileAvatarRing;

  @NonNull
  public final BetterExpandableTextView tvActiveContent;

  @NonNull
  public final NickNameTextView tvActiveUserName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNameBarBtn;

  @NonNull
  public final TextView tvRelationTips;

  @NonNull
  public final TextView tvStreamGuide;

  @NonNull
  public final TextView tvStreamLocation;

  @NonNull
  public final TextView tvStreamSplit;

  @NonNull
  public final TextView tvStreamTime;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null first.
   * Many parameters share a type, so swapping two of them in the call from bind would still
   * compile but bind the wrong views; keep both lists in the same order.
   */
  private ItemContentStreamSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentIcon, @NonNull ImageView ivLocationMarker,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutLike,
      @NonNull UserOnlineStatusHeaderView layoutProfileView,
      @NonNull ConstraintLayout layoutStreamContent,
      @NonNull LottieAnimationView lottieGuideLikeAnim,
      @NonNull LottieAnimationView lottieLikeAnim, @NonNull LottieAnimationView lottieUnlikeAnim,
      @NonNull NineGridImageView nineGridImageView, @NonNull ProfileAvatarRingView profileAvatarRing,
      @NonNull BetterExpandableTextView tvActiveContent, @NonNull NickNameTextView tvActiveUserName,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount, @NonNull TextView tvNameBarBtn,
      @NonNull TextView tvRelationTips, @NonNull TextView tvStreamGuide,
      @NonNull TextView tvStreamLocation, @NonNull TextView tvStreamSplit,
      @NonNull TextView tvStreamTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCommentIcon = ivCommentIcon;
    this.ivLocationMarker = ivLocationMarker;
    this.layoutContent = layoutContent;
    this.layoutLike = layoutLike;
    this.layoutProfileView = layoutProfileView;
    this.layoutStreamContent = layoutStreamContent;
    this.lottieGuideLikeAnim = lottieGuideLikeAnim;
    this.lottieLikeAnim = lottieLikeAnim;
    this.lottieUnlikeAnim = lottieUnlikeAnim;
    this.nineGridImageView = nineGridImageView;
    this.profileAvatarRing = profileAvatarRing;
    this.tvActiveContent = tvActiveContent;
    this.tvActiveUserName = tvActiveUserName;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvNameBarBtn = tvNameBarBtn;
    this.tvRelationTips = tvRelationTips;
    this.tvStreamGuide = tvStreamGuide;
    this.tvStreamLocation = tvStreamLocation;
    this.tvStreamSplit = tvStreamSplit;
    this.tvStreamTime = tvStreamTime;
    this.viewDivider = viewDivider;
  }

  /**
   * Typed as ConstraintLayout rather than View, so callers can use layout-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not resolve the layout parameters declared on the root
   * element against a container. Use the three-argument form when the destination ViewGroup is
   * known.
   */
  @NonNull
  public static ItemContentStreamSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentStreamSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent is passed only
    // so the root's layout params are built from it. The attach is done separately below so that
    // inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item_content_stream_single, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout with a missing child is already added to parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree whose ids match this layout, not only one produced by inflate. rootView
   * must be a ConstraintLayout; otherwise the cast for layoutStreamContent throws
   * ClassCastException.
   */
  @NonNull
  public static ItemContentStreamSingleBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. When a break leaves the block, id names the view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it. Success leaves
    // through the return at the end of the block, so the throw runs only after a break.
    missingId: {
      id = R.id.ivCommentIcon;
      // findChildViewById searches the views beneath rootView. Each cast throws ClassCastException
      // if the view with this id has another type, which is a separate failure from the
      // missing-view error.
      ImageView ivCommentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.ivLocationMarker;
      ImageView ivLocationMarker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMarker == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      FrameLayout layoutLike = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutProfileView;
      UserOnlineStatusHeaderView layoutProfileView =
          (UserOnlineStatusHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileView == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself fills this field. A root of the wrong type
      // fails here after the first five lookups have succeeded.
      ConstraintLayout layoutStreamContent = (ConstraintLayout) rootView;

      id = R.id.lottieGuideLikeAnim;
      LottieAnimationView lottieGuideLikeAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieGuideLikeAnim == null) {
        break missingId;
      }

      id = R.id.lottieLikeAnim;
      LottieAnimationView lottieLikeAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeAnim == null) {
        break missingId;
      }

      id = R.id.lottieUnlikeAnim;
      LottieAnimationView lottieUnlikeAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieUnlikeAnim == null) {
        break missingId;
      }

      id = R.id.nineGridImageView;
      NineGridImageView nineGridImageView = (NineGridImageView) ViewBindings.findChildViewById(rootView, id);
      if (nineGridImageView == null) {
        break missingId;
      }

      id = R.id.profileAvatarRing;
      ProfileAvatarRingView profileAvatarRing = (ProfileAvatarRingView) ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarRing == null) {
        break missingId;
      }

      id = R.id.tvActiveContent;
      BetterExpandableTextView tvActiveContent =
          (BetterExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActiveContent == null) {
        break missingId;
      }

      id = R.id.tvActiveUserName;
      NickNameTextView tvActiveUserName = (NickNameTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActiveUserName == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvNameBarBtn;
      TextView tvNameBarBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameBarBtn == null) {
        break missingId;
      }

      id = R.id.tvRelationTips;
      TextView tvRelationTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTips == null) {
        break missingId;
      }

      id = R.id.tvStreamGuide;
      TextView tvStreamGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreamGuide == null) {
        break missingId;
      }

      id = R.id.tvStreamLocation;
      TextView tvStreamLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreamLocation == null) {
        break missingId;
      }

      id = R.id.tvStreamSplit;
      TextView tvStreamSplit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreamSplit == null) {
        break missingId;
      }

      id = R.id.tvStreamTime;
      TextView tvStreamTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreamTime == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Kept as a plain View, so a view of any type with this id is accepted and no cast can fail.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast again here; this cannot fail, because the same cast already succeeded for
      // layoutStreamContent.
      return new ItemContentStreamSingleBinding((ConstraintLayout) rootView, ivCommentIcon,
          ivLocationMarker, layoutContent, layoutLike, layoutProfileView, layoutStreamContent,
          lottieGuideLikeAnim, lottieLikeAnim, lottieUnlikeAnim, nineGridImageView,
          profileAvatarRing, tvActiveContent, tvActiveUserName, tvCommentCount, tvLikeCount,
          tvNameBarBtn, tvRelationTips, tvStreamGuide, tvStreamLocation, tvStreamSplit,
          tvStreamTime, viewDivider);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // tvLikeCount gives a message ending in id/tvLikeCount.
    String missingId = rootView.getResources().getResourceName(id);
    // The search stops at the first missing id, so only one name is reported even when several
    // views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
