/*
 * Holds typed references to the state icon, state text and description text of the
 * rc_item_near_message layout. inflate builds that layout and passes its root to bind. bind finds
 * the three children by id in order and, if any is absent, throws an exception naming the first
 * missing id.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcItemNearMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView stateText;

  /**
   * Stores the views as given; only bind checks that they exist.
   */
  public RcItemNearMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView stateIcon,
      @NonNull TextView descText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateIcon = stateIcon;
    this.descText = descText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNearMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNearMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in the inflater and done by hand below, so bind receives the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_near_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNearMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break from any check skips the constructor and falls to the exception.
    missingId: {
      id = R.id.iv_state_icon;
      ImageView stateIcon = rootView.findViewById(id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      // The descText field is bound to R.id.tv_dec. The field name and the id differ, so a search
      // for one will not find the other.
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast throws ClassCastException otherwise, once all
      // three lookups have succeeded.
      return new RcItemNearMessageBinding((LinearLayout) rootView, stateIcon, descText, stateText);
    }
    // If tv_state is the only missing view, id equals R.id.tv_state and the message names it in
    // package:id/tv_state form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
