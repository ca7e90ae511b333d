/*
 * Holds typed references to the floating_chat_layout views: a FrameLayout root plus three views
 * found by id. The inflate overloads inflate the layout and pass it to bind, which looks up each
 * id in turn. bind returns a binding only when all three views exist and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * @noinspection FieldCanBeLocal
 */
public final class FloatingChatLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot, taken from bind's argument cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final TextView time;

  private FloatingChatLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView avatarImageView, @NonNull CardView cvContainer,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.cvContainer = cvContainer;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called. inflate
   * receives parent only so that it creates matching layout params.
   */
  @NonNull
  public static FloatingChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FloatingChatLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup exits the block with id set to the missing view. For example, if
    // avatarImageView is found but cvContainer is not, the third lookup never runs.
    missingId: {
      id = R.id.avatarImageView;
      AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      // The resource id is cv_container, unlike the field name, so a failure here names
      // cv_container in the message.
      id = R.id.cv_container;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new FloatingChatLayoutBinding((FrameLayout) rootView, avatarImageView, cvContainer,
          time);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
