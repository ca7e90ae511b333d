/*
 * Binds the children of the item_content_stream_video layout to typed final fields, so callers can
 * reach each view without repeating lookups. This layout has a StreamVideoView in layoutVideo
 * where the single-item binding has a nine-grid image view; the other fields match. inflate
 * inflates the layout and then passes its root to bind, or callers use bind directly on a tree
 * that is already inflated. bind resolves every required child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. All fields are assigned once in the
 * private constructor.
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
import com.rallenia.obteto.local.widget.StreamVideoView;

public final class ItemContentStreamVideoBinding implements ViewBinding {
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
   * The root view itself, not a child found by id, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutStreamContent;

  /**
   * Resolved by id like the other children; bind requires it, so a layout without R.id.layoutVideo
   * cannot be bound.
   */
  @NonNull
  public final StreamVideoView layoutVideo;

  @NonNull
  public final LottieAnimationView lottieGuideLikeAnim;

  @NonNull
  public final LottieAnimationView lottieLikeAnim;

  @NonNull
  public final LottieAnimationView lottieUnlikeAnim;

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
   * Reached only from bind, after every argument has been checked for null. Several parameters
   * share a type, so the argument order in bind must follow this parameter list exactly, or views
   * land in the wrong fields without a compile error.
   */
  private ItemContentStreamVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentIcon, @NonNull ImageView ivLocationMarker,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutLike,
      @NonNull UserOnlineStatusHeaderView layoutProfileView,
      @NonNull ConstraintLayout layoutStreamContent, @NonNull StreamVideoView layoutVideo,
      @NonNull LottieAnimationView lottieGuideLikeAnim,
      @NonNull LottieAnimationView lottieLikeAnim, @NonNull LottieAnimationView lottieUnlikeAnim,
      @NonNull ProfileAvatarRingView profileAvatarRing,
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
    this.layoutVideo = layoutVideo;
    this.lottieGuideLikeAnim = lottieGuideLikeAnim;
    this.lottieLikeAnim = lottieLikeAnim;
    this.lottieUnlikeAnim = lottieUnlikeAnim;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentStreamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores the layout parameters declared on the root
    // element; pass the container to the longer overload when it is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentStreamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: parent only supplies layout params for the root. Attaching
    // through addView below keeps the return value the layout root instead of parent.
    View root = inflater.inflate(R.layout.item_content_stream_video, parent, false);
    // A true attachToParent with a null parent fails at addView, so both must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is attached before binding, so if bind throws, the view is already in parent.
    return bind(root);
  }

  /**
   * Accepts any tree with matching ids. The root must be a ConstraintLayout; otherwise the
   * layoutStreamContent cast throws ClassCastException.
   */
  @NonNull
  public static ItemContentStreamVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed.
    int id;
    // Each null result breaks to the error path below; full success returns from inside the block,
    // so the code after it runs only on a missing view.
    missingId: {
      id = R.id.ivCommentIcon;
      // findChildViewById looks below rootView. A view found with the right id but the wrong class
      // throws ClassCastException at the cast rather than reaching the missing-id path.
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

      // Takes the root directly, so id is not changed. A root of the wrong type fails here, before
      // layoutVideo or any later child is searched.
      ConstraintLayout layoutStreamContent = (ConstraintLayout) rootView;

      id = R.id.layoutVideo;
      StreamVideoView layoutVideo = (StreamVideoView) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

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
      // A plain View, so no cast and no type requirement beyond the id.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The second cast of rootView always succeeds, because the one for layoutStreamContent
      // already passed.
      return new ItemContentStreamVideoBinding((ConstraintLayout) rootView, ivCommentIcon,
          ivLocationMarker, layoutContent, layoutLike, layoutProfileView, layoutStreamContent,
          layoutVideo, lottieGuideLikeAnim, lottieLikeAnim, lottieUnlikeAnim, profileAvatarRing,
          tvActiveContent, tvActiveUserName, tvCommentCount, tvLikeCount, tvNameBarBtn,
          tvRelationTips, tvStreamGuide, tvStreamLocation, tvStreamSplit, tvStreamTime, viewDivider);
    }
    // Turns the failing int id into its resource name, for example one ending in id/layoutVideo
    // when the video view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named, since the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
