/*
 * Binds the act_location_check layout. inflate creates the view tree, optionally adds it to the
 * parent, and passes it to bind. bind looks up the accept button, the reject button and the map
 * image by ID, then builds the binding. If any of these views is missing, bind throws a
 * NullPointerException naming that view's resource name.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ActLocationCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ImageView imgShareMap;

  @NonNull
  public static ActLocationCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a detached root, which the caller must
    // add to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLocationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and any add happens below; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_location_check, parent, false);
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

  private ActLocationCheckBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnReject, @NonNull ImageView imgShareMap) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.imgShareMap = imgShareMap;
  }

  @NonNull
  public static ActLocationCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves the labeled block with id still set to the missing view. Lookups
    // run accept, reject, map, so if only btn_reject is absent, the error names btn_reject.
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.img_share_map;
      ImageView imgShareMap = ViewBindings.findChildViewById(rootView, id);
      if (imgShareMap == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is a different view type throws
      // ClassCastException.
      return new ActLocationCheckBinding((FrameLayout) rootView, btnAccept, btnReject,
          imgShareMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
