/*
 * Holds typed references to the views of the fag_layout_feed_details layout: a LinearLayout root
 * and thirteen views found by id under it. Both inflate overloads inflate that layout and pass the
 * result to bind. Because the constructor is private, bind is the only way to get an instance.
 * bind looks up each required view in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.widget.NickNameTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @noinspection FieldCanBeLocal
 */
public final class FagLayoutFeedDetailsBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed through getRoot. It comes from the View passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every other public field is non-null once an instance exists, because bind only
   * constructs after each lookup has succeeded.
   */
  @NonNull
  public final TextView etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLikeCount;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout layoutLike;

  @NonNull
  public final UserOnlineStatusHeaderView layoutProfileView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LottieAnimationView lottieLikeAnim;

  @NonNull
  public final RecyclerView rvFeedDetails;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final NickNameTextView tvActiveUserName;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Only bind calls this, so each argument is a view already found in rootView's tree.
   */
  private FagLayoutFeedDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView etComment,
      @NonNull ImageView ivBack, @NonNull ImageView ivLikeCount, @NonNull ImageView ivMore,
      @NonNull FrameLayout layoutLike, @NonNull UserOnlineStatusHeaderView layoutProfileView,
      @NonNull LinearLayout llComment, @NonNull LottieAnimationView lottieLikeAnim,
      @NonNull RecyclerView rvFeedDetails, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull NickNameTextView tvActiveUserName, @NonNull TextView tvChat,
      @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivLikeCount = ivLikeCount;
    this.ivMore = ivMore;
    this.layoutLike = layoutLike;
    this.layoutProfileView = layoutProfileView;
    this.llComment = llComment;
    this.lottieLikeAnim = lottieLikeAnim;
    this.rvFeedDetails = rvFeedDetails;
    this.smartRefresh = smartRefresh;
    this.tvActiveUserName = tvActiveUserName;
    this.tvChat = tvChat;
    this.tvLikeCount = tvLikeCount;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's own
   * layout attributes are not turned into params until it is added somewhere.
   */
  @NonNull
  public static FagLayoutFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true case calls
   * parent.addView.
   */
  @NonNull
  public static FagLayoutFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params that fit that
    // parent. Adding the view by hand below means bind receives the layout root, not the parent
    // that attachToRoot true would return.
    View root = inflater.inflate(R.layout.fag_layout_feed_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root has already joined
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its tree holds every required id.
   * rootView itself must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FagLayoutFeedDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup and leaves the labeled block on the first null, skipping
    // later lookups. For example, if etComment, ivBack and ivLikeCount are found but ivMore is
    // not, id equals R.id.ivMore on exit and the message names that entry.
    missingId: {
      id = R.id.etComment;
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLikeCount;
      ImageView ivLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCount == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      FrameLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutProfileView;
      UserOnlineStatusHeaderView layoutProfileView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileView == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.lottieLikeAnim;
      LottieAnimationView lottieLikeAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeAnim == null) {
        break missingId;
      }

      id = R.id.rvFeedDetails;
      RecyclerView rvFeedDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedDetails == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvActiveUserName;
      NickNameTextView tvActiveUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveUserName == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FagLayoutFeedDetailsBinding((LinearLayout) rootView, etComment, ivBack,
          ivLikeCount, ivMore, layoutLike, layoutProfileView, llComment, lottieLikeAnim,
          rvFeedDetails, smartRefresh, tvActiveUserName, tvChat, tvLikeCount);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
