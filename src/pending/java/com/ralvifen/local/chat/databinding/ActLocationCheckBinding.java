/*
 * View binding for the act_location_check layout: both inflate methods inflate it and pass the
 * root to bind, which finds the accept and reject text views and the share-map image and wraps
 * them with the root FrameLayout.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class ActLocationCheckBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ImageView imgShareMap;

  public ActLocationCheckBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnReject, @NonNull ImageView imgShareMap) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.imgShareMap = imgShareMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLocationCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated from the root's XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLocationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_location_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLocationCheckBinding bind(@NonNull View rootView) {
    // Each lookup breaks out at the first missing view, keeping its id for the error
    int id;
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = (TextView) rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = (TextView) rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.img_share_map;
      ImageView imgShareMap = (ImageView) rootView.findViewById(id);
      if (imgShareMap == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ActLocationCheckBinding((FrameLayout) rootView, btnAccept, btnReject,
          imgShareMap);
    }
    // The id of the lookup that failed becomes its full resource name for the message, for example
    // one ending in id/btn_reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
