/*
 * Binds the activity_base_status_detail layout to final fields, where clStatusListRoot is the root
 * view itself rather than a looked-up child. inflate hands the freshly inflated root to bind. bind
 * checks four children by id in order and throws on the first missing one, so only a full set
 * reaches the private constructor.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ActivityBaseStatusDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout clStatusListRoot;

  @NonNull
  public final FrameLayout flEmojiAnimator;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final AppCompatTextView tvUserNameStream;

  @NonNull
  public static ActivityBaseStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result the layout root; the addView below does the
    // attaching, so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_base_status_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityBaseStatusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStatusListRoot, @NonNull FrameLayout flEmojiAnimator,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvStatusList,
      @NonNull AppCompatTextView tvUserNameStream) {
    this.rootView = rootView;
    this.clStatusListRoot = clStatusListRoot;
    this.flEmojiAnimator = flEmojiAnimator;
    this.ivClose = ivClose;
    this.rvStatusList = rvStatusList;
    this.tvUserNameStream = tvUserNameStream;
  }

  @NonNull
  public static ActivityBaseStatusDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast happens before any lookup, so this entry can never be reported as missing. A
      // root that is not a ConstraintLayout throws ClassCastException before the missing-view
      // check can run.
      ConstraintLayout clStatusListRoot = (ConstraintLayout) rootView;

      // From here on id tracks the current lookup. If iv_close is absent, the walk stops with id
      // equal to R.id.iv_close and the last two lookups are skipped.
      id = R.id.fl_emoji_animator;
      FrameLayout flEmojiAnimator = ViewBindings.findChildViewById(rootView, id);
      if (flEmojiAnimator == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      RecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

      id = R.id.tv_user_name_stream;
      AppCompatTextView tvUserNameStream = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameStream == null) {
        break missingId;
      }

      // rootView is cast a second time, so the first two constructor arguments are the same
      // ConstraintLayout.
      return new ActivityBaseStatusDetailBinding((ConstraintLayout) rootView, clStatusListRoot,
          flEmojiAnimator, ivClose, rvStatusList, tvUserNameStream);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
