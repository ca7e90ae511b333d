/*
 * Binds the rc_item_new_message_divider layout: a RelativeLayout root containing a
 * RecycleLottieAnimatorView and a TextView. bind finds those two by id and takes rcMsg from the
 * root itself, so rcMsg and getRoot return the same RelativeLayout. inflate creates the tree and
 * delegates to bind.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class RcItemNewMessageDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView lottieBg;

  /**
   * Same object as rootView; it is set by casting the root rather than by an id search.
   */
  @NonNull
  public final RelativeLayout rcMsg;

  @NonNull
  public final TextView tvDividerMessage;

  private RcItemNewMessageDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycleLottieAnimatorView lottieBg, @NonNull RelativeLayout rcMsg,
      @NonNull TextView tvDividerMessage) {
    this.rootView = rootView;
    this.lottieBg = lottieBg;
    this.rcMsg = rcMsg;
    this.tvDividerMessage = tvDividerMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewMessageDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewMessageDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // Attaching, when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_new_message_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewMessageDividerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lottie_bg;
      RecycleLottieAnimatorView lottieBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieBg == null) {
        break missingId;
      }

      // The cast sits between the two lookups. If lottie_bg is found but the root is not a
      // RelativeLayout, a ClassCastException is thrown before tv_divider_message is searched.
      RelativeLayout rcMsg = (RelativeLayout) rootView;

      id = R.id.tv_divider_message;
      TextView tvDividerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerMessage == null) {
        break missingId;
      }

      return new RcItemNewMessageDividerBinding((RelativeLayout) rootView, lottieBg, rcMsg,
          tvDividerMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
