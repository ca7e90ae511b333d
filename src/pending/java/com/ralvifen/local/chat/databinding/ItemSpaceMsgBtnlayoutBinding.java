/*
 * Provides typed references to the root, a text view named as a button, a tag icon and a message
 * text view of the item_space_msg_btnlayout layout. An inflate overload inflates the layout and
 * calls bind. bind resolves the three ids in order and throws naming the first one it cannot find.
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

public final class ItemSpaceMsgBtnlayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared and looked up as a TextView, so the view with this id must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final TextView tvTextMessage;

  public ItemSpaceMsgBtnlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMessage, @NonNull ImageView ivTagIcon,
      @NonNull TextView tvTextMessage) {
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

  @NonNull
  public static ItemSpaceMsgBtnlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no layout parameters from the XML; the caller must add the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceMsgBtnlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's root as the returned view, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_space_msg_btnlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceMsgBtnlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnMessage;
      TextView btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.ivTagIcon;
      ImageView ivTagIcon = rootView.findViewById(id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTextMessage;
      TextView tvTextMessage = rootView.findViewById(id);
      if (tvTextMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
      // follows after all three lookups succeed.
      return new ItemSpaceMsgBtnlayoutBinding((LinearLayout) rootView, btnMessage, ivTagIcon,
          tvTextMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
