/*
 * Wraps the inflated chat_what_up_panel layout, holding typed references to its RelativeLayout
 * root and nine descendant views so callers avoid repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required id in a fixed order and
 * constructs the instance only when every lookup succeeds. Once built, all references are final
 * and the object keeps no other state.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ChatWhatUpPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as RelativeLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView avBeforeCountdown;

  @NonNull
  public final RecycleLottieAnimatorView avStartCountdown;

  @NonNull
  public final FrameLayout flWhatUpIdeaContent;

  @NonNull
  public final RecycleLottieAnimatorView ideaDetailAvAfter;

  @NonNull
  public final RecycleLottieAnimatorView ideaDetailAvBefore;

  @NonNull
  public final AppCompatTextView tvWhatGoingOn;

  @NonNull
  public final TextView txtShutDown;

  @NonNull
  public final ConstraintLayout whatUpIdeaContent;

  @NonNull
  public final LinearLayout whatUpRightContent;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling this.
   */
  private ChatWhatUpPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycleLottieAnimatorView avBeforeCountdown,
      @NonNull RecycleLottieAnimatorView avStartCountdown,
      @NonNull FrameLayout flWhatUpIdeaContent,
      @NonNull RecycleLottieAnimatorView ideaDetailAvAfter,
      @NonNull RecycleLottieAnimatorView ideaDetailAvBefore,
      @NonNull AppCompatTextView tvWhatGoingOn, @NonNull TextView txtShutDown,
      @NonNull ConstraintLayout whatUpIdeaContent, @NonNull LinearLayout whatUpRightContent) {
    this.rootView = rootView;
    this.avBeforeCountdown = avBeforeCountdown;
    this.avStartCountdown = avStartCountdown;
    this.flWhatUpIdeaContent = flWhatUpIdeaContent;
    this.ideaDetailAvAfter = ideaDetailAvAfter;
    this.ideaDetailAvBefore = ideaDetailAvBefore;
    this.tvWhatGoingOn = tvWhatGoingOn;
    this.txtShutDown = txtShutDown;
    this.whatUpIdeaContent = whatUpIdeaContent;
    this.whatUpRightContent = whatUpRightContent;
  }

  /**
   * Returns the same RelativeLayout that bind received; this is the view a caller adds to a
   * container or sets as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ChatWhatUpPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false so parent can still supply layout params for the root;
   * attaching happens afterwards through addView. When attachToParent is true, parent must be
   * non-null because it is dereferenced directly.
   */
  @NonNull
  public static ChatWhatUpPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_what_up_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each search, so a break leaves it holding exactly the missing
   * resource. Example: if av_before_countdown is found but av_start_countdown is not, the second
   * check breaks and the exception names av_start_countdown. The later lookups are never
   * attempted.
   */
  @NonNull
  public static ChatWhatUpPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_before_countdown;
      RecycleLottieAnimatorView avBeforeCountdown =
          (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (avBeforeCountdown == null) {
        break missingId;
      }

      id = R.id.av_start_countdown;
      RecycleLottieAnimatorView avStartCountdown =
          (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (avStartCountdown == null) {
        break missingId;
      }

      id = R.id.fl_what_up_idea_content;
      FrameLayout flWhatUpIdeaContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWhatUpIdeaContent == null) {
        break missingId;
      }

      id = R.id.idea_detail_av_after;
      RecycleLottieAnimatorView ideaDetailAvAfter =
          (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (ideaDetailAvAfter == null) {
        break missingId;
      }

      id = R.id.idea_detail_av_before;
      RecycleLottieAnimatorView ideaDetailAvBefore =
          (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (ideaDetailAvBefore == null) {
        break missingId;
      }

      id = R.id.tv_what_going_on;
      AppCompatTextView tvWhatGoingOn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatGoingOn == null) {
        break missingId;
      }

      id = R.id.txt_shut_down;
      TextView txtShutDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtShutDown == null) {
        break missingId;
      }

      id = R.id.what_up_idea_content;
      ConstraintLayout whatUpIdeaContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatUpIdeaContent == null) {
        break missingId;
      }

      id = R.id.what_up_right_content;
      LinearLayout whatUpRightContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatUpRightContent == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ChatWhatUpPanelBinding((RelativeLayout) rootView, avBeforeCountdown,
          avStartCountdown, flWhatUpIdeaContent, ideaDetailAvAfter, ideaDetailAvBefore,
          tvWhatGoingOn, txtShutDown, whatUpIdeaContent, whatUpRightContent);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
