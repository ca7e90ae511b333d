/*
 * Gives typed access to the view_bottom_open_notify layout: a RelativeLayout root holding three
 * required TextViews. inflate builds the tree, optionally adds it to a parent and hands the root
 * to bind, which resolves btn_to_open_notify, text_close_notify and text_open_notify in that order
 * and throws on the first one absent. The resulting binding keeps the root and the three views in
 * final fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewBottomOpenNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnToOpenNotify;

  @NonNull
  public final TextView textCloseNotify;

  @NonNull
  public final TextView textOpenNotify;

  private ViewBottomOpenNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnToOpenNotify, @NonNull TextView textCloseNotify,
      @NonNull TextView textOpenNotify) {
    this.rootView = rootView;
    this.btnToOpenNotify = btnToOpenNotify;
    this.textCloseNotify = textCloseNotify;
    this.textOpenNotify = textOpenNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomOpenNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomOpenNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_bottom_open_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomOpenNotifyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    missingId: {
      TextView btnToOpenNotify;
      // The three lookups run in this order and stop at the first miss; with both
      // text_close_notify and text_open_notify absent, id still holds text_close_notify when the
      // exception is built, so only that name appears.
      id = R.id.btn_to_open_notify;
      btnToOpenNotify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnToOpenNotify == null) {
        break missingId;
      }

      TextView textCloseNotify;
      id = R.id.text_close_notify;
      textCloseNotify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCloseNotify == null) {
        break missingId;
      }

      TextView textOpenNotify;
      id = R.id.text_open_notify;
      textOpenNotify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOpenNotify == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after all three children were found.
      return new ViewBottomOpenNotifyBinding((RelativeLayout) rootView, btnToOpenNotify,
          textCloseNotify, textOpenNotify);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
