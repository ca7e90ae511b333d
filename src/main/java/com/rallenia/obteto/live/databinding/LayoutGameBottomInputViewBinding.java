/*
 * Wraps the fourteen child views of the layout_game_bottom_input_view layout, plus its
 * ConstraintLayout root, in typed final fields. Callers either inflate the layout through an
 * inflate overload or hand an already inflated root to bind, and the inflate overloads also finish
 * in bind. bind resolves every view by id in declaration order and builds the object only when all
 * of them are present. If one is absent, it throws and reports that id. The view types include the
 * app's own LiveApplyIconView and FadingEdgeRecyclerView as well as the Lottie animation view, so
 * the layout must declare those exact classes under the matching ids.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.live.R;
import com.rallenia.obteto.live.ui.widget.LiveApplyIconView;
import com.rallenia.obteto.local.googleMap.widget.FadingEdgeRecyclerView;

public final class LayoutGameBottomInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final FrameLayout flInputChatHistory;

  @NonNull
  public final ImageView ivInputChatHistory;

  @NonNull
  public final ImageView ivInputEmoji;

  @NonNull
  public final ImageView ivInputGift;

  /**
   * The generic lookup result is cast to LiveApplyIconView when it is assigned in bind, so a view
   * of another class under this id fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LiveApplyIconView ivInputHandle;

  @NonNull
  public final AppCompatImageView ivInputVoice;

  @NonNull
  public final AppCompatImageView ivInputVoiceEmpty;

  /**
   * Uses the Lottie library's view type; like every field here, it is the exact object found under
   * its id, not a copy.
   */
  @NonNull
  public final LottieAnimationView ivInputVoiceSinglePlayer;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final FrameLayout llInputContainerLandscape;

  @NonNull
  public final FrameLayout llInputVoiceContainer;

  /**
   * Declared with a RecyclerView subclass from the local googleMap widget package, so the layout
   * must use that subclass under this id for the typed assignment in bind to succeed.
   */
  @NonNull
  public final FadingEdgeRecyclerView rvInputChatHistory;

  @NonNull
  public final TextView tvInputSend;

  private LayoutGameBottomInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputContent, @NonNull FrameLayout flInputChatHistory,
      @NonNull ImageView ivInputChatHistory, @NonNull ImageView ivInputEmoji,
      @NonNull ImageView ivInputGift, @NonNull LiveApplyIconView ivInputHandle,
      @NonNull AppCompatImageView ivInputVoice, @NonNull AppCompatImageView ivInputVoiceEmpty,
      @NonNull LottieAnimationView ivInputVoiceSinglePlayer, @NonNull LinearLayout llInputContainer,
      @NonNull FrameLayout llInputContainerLandscape, @NonNull FrameLayout llInputVoiceContainer,
      @NonNull FadingEdgeRecyclerView rvInputChatHistory, @NonNull TextView tvInputSend) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.flInputChatHistory = flInputChatHistory;
    this.ivInputChatHistory = ivInputChatHistory;
    this.ivInputEmoji = ivInputEmoji;
    this.ivInputGift = ivInputGift;
    this.ivInputHandle = ivInputHandle;
    this.ivInputVoice = ivInputVoice;
    this.ivInputVoiceEmpty = ivInputVoiceEmpty;
    this.ivInputVoiceSinglePlayer = ivInputVoiceSinglePlayer;
    this.llInputContainer = llInputContainer;
    this.llInputContainerLandscape = llInputContainerLandscape;
    this.llInputVoiceContainer = llInputVoiceContainer;
    this.rvInputChatHistory = rvInputChatHistory;
    this.tvInputSend = tvInputSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameBottomInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no parent-derived layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameBottomInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself for bind. The parent is
    // still passed only to supply layout params. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_game_bottom_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameBottomInputViewBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id to report it.
    int id;
    // The lookups run in the same order as the constructor parameters. id is reassigned before
    // each one, so a break leaves it pointing at the failing view. Views after the first missing
    // one are never searched.
    missingId: {
      id = R.id.etInputContent;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.flInputChatHistory;
      FrameLayout flInputChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (flInputChatHistory == null) {
        break missingId;
      }

      id = R.id.ivInputChatHistory;
      ImageView ivInputChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivInputChatHistory == null) {
        break missingId;
      }

      id = R.id.ivInputEmoji;
      ImageView ivInputEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivInputEmoji == null) {
        break missingId;
      }

      id = R.id.ivInputGift;
      ImageView ivInputGift = ViewBindings.findChildViewById(rootView, id);
      if (ivInputGift == null) {
        break missingId;
      }

      id = R.id.ivInputHandle;
      // This is the only lookup whose type comes from the app's own ui.widget package; a
      // mismatched class fails here at assignment, not through the break.
      LiveApplyIconView ivInputHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivInputHandle == null) {
        break missingId;
      }

      id = R.id.ivInputVoice;
      AppCompatImageView ivInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivInputVoice == null) {
        break missingId;
      }

      id = R.id.ivInputVoiceEmpty;
      AppCompatImageView ivInputVoiceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivInputVoiceEmpty == null) {
        break missingId;
      }

      id = R.id.ivInputVoiceSinglePlayer;
      LottieAnimationView ivInputVoiceSinglePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivInputVoiceSinglePlayer == null) {
        break missingId;
      }

      id = R.id.llInputContainer;
      LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.llInputContainerLandscape;
      FrameLayout llInputContainerLandscape = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainerLandscape == null) {
        break missingId;
      }

      id = R.id.llInputVoiceContainer;
      FrameLayout llInputVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputVoiceContainer == null) {
        break missingId;
      }

      id = R.id.rvInputChatHistory;
      FadingEdgeRecyclerView rvInputChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvInputChatHistory == null) {
        break missingId;
      }

      id = R.id.tvInputSend;
      TextView tvInputSend = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSend == null) {
        break missingId;
      }

      // All fourteen locals are non-null here; the cast throws ClassCastException if the root
      // given to bind is not a ConstraintLayout.
      return new LayoutGameBottomInputViewBinding((ConstraintLayout) rootView, etInputContent,
          flInputChatHistory, ivInputChatHistory, ivInputEmoji, ivInputGift, ivInputHandle,
          ivInputVoice, ivInputVoiceEmpty, ivInputVoiceSinglePlayer, llInputContainer,
          llInputContainerLandscape, llInputVoiceContainer, rvInputChatHistory, tvInputSend);
    }
    // For example, if only tvInputSend is missing, thirteen lookups have passed and id equals
    // R.id.tvInputSend, so getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
