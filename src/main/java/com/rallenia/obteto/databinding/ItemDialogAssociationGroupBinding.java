/*
 * Wraps item_dialog_association_group: a ConstraintLayout root holding an EditText, a
 * RelativeLayout, a ShapeableImageView and a TextView, each exposed as a final field. inflate
 * produces the view tree and bind resolves the four children by ID in a fixed order, calling the
 * constructor only after all are found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDialogAssociationGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText emojiAvatar;

  @NonNull
  public final RelativeLayout headerIconLayout;

  @NonNull
  public final ShapeableImageView groupAvatar;

  @NonNull
  public final TextView groupNameText;

  public ItemDialogAssociationGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText emojiAvatar, @NonNull RelativeLayout headerIconLayout,
      @NonNull ShapeableImageView groupAvatar, @NonNull TextView groupNameText) {
    this.rootView = rootView;
    this.emojiAvatar = emojiAvatar;
    this.headerIconLayout = headerIconLayout;
    this.groupAvatar = groupAvatar;
    this.groupNameText = groupNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAssociationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAssociationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the returned binding's root is the same view
    // whether or not it was added to parent.
    View root = inflater.inflate(R.layout.item_dialog_association_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAssociationGroupBinding bind(@NonNull View rootView) {
    int id;
    // If emoji_avatar and rl_header_icon resolve but siv_group_avatar does not, id is left at
    // siv_group_avatar and the break skips tv_group_name, so the exception names siv_group_avatar.
    missingId: {
      id = R.id.emoji_avatar;
      // Views are checked only for null; an element with this ID that is not an EditText throws
      // ClassCastException on this assignment instead.
      EditText emojiAvatar = rootView.findViewById(id);
      if (emojiAvatar == null) {
        break missingId;
      }

      id = R.id.rl_header_icon;
      RelativeLayout headerIconLayout = rootView.findViewById(id);
      if (headerIconLayout == null) {
        break missingId;
      }

      id = R.id.siv_group_avatar;
      ShapeableImageView groupAvatar = rootView.findViewById(id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupNameText = rootView.findViewById(id);
      if (groupNameText == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout at the top of the layout.
      return new ItemDialogAssociationGroupBinding((ConstraintLayout) rootView, emojiAvatar,
          headerIconLayout, groupAvatar, groupNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
