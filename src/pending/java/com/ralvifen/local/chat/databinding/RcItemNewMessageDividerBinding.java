/*
 * Holds typed references to the views of the rc_item_new_message_divider layout: a
 * RecycleLottieAnimatorView and a divider text under a RelativeLayout root. inflate builds the
 * layout and passes its root to bind, which finds the two children by id and throws on the first
 * one missing. The root is stored both as rootView and as containerLayout.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;

import androidx.viewbinding.ViewBinding;

public final class RcItemNewMessageDividerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView lottieBackground;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child by id.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView dividerMessageText;

  public RcItemNewMessageDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycleLottieAnimatorView lottieBackground,
      @NonNull RelativeLayout containerLayout, @NonNull TextView dividerMessageText) {
    this.rootView = rootView;
    this.lottieBackground = lottieBackground;
    this.containerLayout = containerLayout;
    this.dividerMessageText = dividerMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static RcItemNewMessageDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewMessageDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes layout params, and the attach below is done
    // explicitly before bind.
    View root = inflater.inflate(R.layout.rc_item_new_message_divider, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewMessageDividerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Either failed lookup breaks to the exception, so the constructor runs only when both
    // children are found.
    missingId: {
      id = R.id.lottie_bg;
      RecycleLottieAnimatorView lottieBackground = rootView.findViewById(id);
      if (lottieBackground == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException before
      // the divider text is looked up.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tv_divider_message;
      TextView dividerMessageText = rootView.findViewById(id);
      if (dividerMessageText == null) {
        break missingId;
      }

      return new RcItemNewMessageDividerBinding((RelativeLayout) rootView, lottieBackground,
          containerLayout, dividerMessageText);
    }
    // id holds the failed lookup. For example, if lottie_bg is missing, the message names
    // R.id.lottie_bg and tv_divider_message is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
