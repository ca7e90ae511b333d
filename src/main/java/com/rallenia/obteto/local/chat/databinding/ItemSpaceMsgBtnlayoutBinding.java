/*
 * Binds item_space_msg_btnlayout, whose LinearLayout root holds btnMessage, ivTagIcon and
 * tvTextMessage. inflate builds the view tree and hands it to bind. bind resolves the three
 * children in that order and stops at the first one absent, so a binding exists only when all
 * three fields are non-null.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ItemSpaceMsgBtnlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final TextView tvTextMessage;

  private ItemSpaceMsgBtnlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMessage, @NonNull ImageView ivTagIcon, @NonNull TextView tvTextMessage) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.ivTagIcon = ivTagIcon;
    this.tvTextMessage = tvTextMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload; the root is inflated detached and without parent LayoutParams.
   */
  @NonNull
  public static ItemSpaceMsgBtnlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceMsgBtnlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_width and layout_height take
    // effect, while the flag alone decides whether the root is attached.
    View root = inflater.inflate(R.layout.item_space_msg_btnlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceMsgBtnlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMessage;
      TextView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.ivTagIcon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTextMessage;
      TextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      return new ItemSpaceMsgBtnlayoutBinding((LinearLayout) rootView, btnMessage, ivTagIcon,
          tvTextMessage);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
