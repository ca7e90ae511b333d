/*
 * Wraps the stream_voice_view layout so callers reach its root FrameLayout, a Lottie animation and
 * a keyword TextView as typed fields. Either inflate overload builds the tree and passes it to
 * bind, which resolves the required children in a fixed order and either returns a full instance
 * or throws naming the first one absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;

public final class StreamVoiceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final FrameLayout layoutVoiceLayout;

  @NonNull
  public final LottieAnimationView lottieVoiceAnim;

  @NonNull
  public final TextView tvVoiceKeyword;

  @NonNull
  public static StreamVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamVoiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // root's layout params; attaching happens just below.
    View root = inflater.inflate(R.layout.stream_voice_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private StreamVoiceViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutVoiceLayout, @NonNull LottieAnimationView lottieVoiceAnim,
      @NonNull TextView tvVoiceKeyword) {
    this.rootView = rootView;
    this.layoutVoiceLayout = layoutVoiceLayout;
    this.lottieVoiceAnim = lottieVoiceAnim;
    this.tvVoiceKeyword = tvVoiceKeyword;
  }

  @NonNull
  public static StreamVoiceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      FrameLayout layoutVoiceLayout = (FrameLayout) rootView;

      id = R.id.lottieVoiceAnim;
      LottieAnimationView lottieVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoiceAnim == null) {
        break missingId;
      }

      id = R.id.tvVoiceKeyword;
      TextView tvVoiceKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceKeyword == null) {
        break missingId;
      }

      return new StreamVoiceViewBinding((FrameLayout) rootView, layoutVoiceLayout, lottieVoiceAnim,
          tvVoiceKeyword);
    }
    // id still holds the id that failed, so the message names that view, e.g. tvVoiceKeyword when
    // only the animation was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
