/*
 * Wraps an inflated show_off_inter_active_target layout, holding its FrameLayout root and four
 * required child views found by ID. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up each child in turn, and the first lookup that returns null stops the
 * search and throws a NullPointerException naming that view's resource ID. The fields are final
 * and set only by the private constructor, so a binding exists only when every child was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.post.view.RoundRectLayout;

/**
 * A {@link ViewBinding} implementation for the {@code show_off_inter_active_target.xml} layout file.
 * This is typically used when working with view binding to access views in your layout XML.
 */
public final class ShowOffInterActiveTargetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with ID {@code ivShowOffTarget}.
   */
  @NonNull
  public final RoundImageView ivShowOffTarget;

  /**
   * The view with ID {@code ivShowOffVoiceIcon}.
   */
  @NonNull
  public final AppCompatImageView ivShowOffVoiceIcon;

  /**
   * The view with ID {@code roundIconBg}.
   */
  @NonNull
  public final RoundRectLayout roundIconBg;

  /**
   * The view with ID {@code tvShowOffText}.
   */
  @NonNull
  public final TextView tvShowOffText;

  private ShowOffInterActiveTargetBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivShowOffTarget, @NonNull AppCompatImageView ivShowOffVoiceIcon,
      @NonNull RoundRectLayout roundIconBg, @NonNull TextView tvShowOffText) {
    this.rootView = rootView;
    this.ivShowOffTarget = ivShowOffTarget;
    this.ivShowOffVoiceIcon = ivShowOffVoiceIcon;
    this.roundIconBg = roundIconBg;
    this.tvShowOffText = tvShowOffText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowOffInterActiveTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowOffInterActiveTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built against it. Passing false keeps
    // inflate returning the root itself, and attaching is done separately below.
    View root = inflater.inflate(R.layout.show_off_inter_active_target, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowOffInterActiveTargetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the ID that failed.
    // Falling through to the return means all four views were found.
    missingId: {
      // id is set before each lookup so that a break reports the right view. For example, if
      // roundIconBg is absent, the message names R.id.roundIconBg.
      id = R.id.ivShowOffTarget;
      RoundImageView ivShowOffTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOffTarget == null) {
        break missingId;
      }

      id = R.id.ivShowOffVoiceIcon;
      AppCompatImageView ivShowOffVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOffVoiceIcon == null) {
        break missingId;
      }

      id = R.id.roundIconBg;
      RoundRectLayout roundIconBg = ViewBindings.findChildViewById(rootView, id);
      if (roundIconBg == null) {
        break missingId;
      }

      id = R.id.tvShowOffText;
      TextView tvShowOffText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOffText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws a
      // ClassCastException here, after all children were found.
      return new ShowOffInterActiveTargetBinding((FrameLayout) rootView, ivShowOffTarget,
          ivShowOffVoiceIcon, roundIconBg, tvShowOffText);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
