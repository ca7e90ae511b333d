/*
 * Wraps R.layout.view_ludo_game_download_pop in a typed holder with a LinearLayout root, an
 * AppCompatImageView and two TextViews. The inflate overloads build the tree and pass its root to
 * bind. bind checks that all three children exist, in order, before constructing the holder, so
 * every field of a returned instance is non-null and fixed for its lifetime.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewLudoGameDownloadPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvOpen;

  private ViewLudoGameDownloadPopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvGameDesc, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLudoGameDownloadPopBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent, so any layout_width and layout_height on the root
    // element cannot be resolved against a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLudoGameDownloadPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and only added afterwards when asked. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_ludo_game_download_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLudoGameDownloadPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The three lookups run in the order ivIcon, tvGameDesc, tvOpen. A layout missing both text
    // views reports only tvGameDesc.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Casting the root only after the lookups means a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ViewLudoGameDownloadPopBinding((LinearLayout) rootView, ivIcon, tvGameDesc,
          tvOpen);
    }
    // id holds the id of the lookup that came back null, which lets the message name the exact
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
