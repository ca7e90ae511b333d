/*
 * Holds the views of one item_block_friend row. inflate creates the row from its layout and passes
 * the root to bind, which looks up the remove button, the profile image and the two text views by
 * id. The resulting object keeps them in final fields next to the RelativeLayout root, which
 * getRoot returns for placing the row in its container.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemBlockFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton mbRemove;

  @NonNull
  public final ShapeableImageView sivProfile;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSocialTag;

  /**
   * Private; bind calls it only after all four lookups returned non-null views.
   */
  private ItemBlockFriendBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton mbRemove,
      @NonNull ShapeableImageView sivProfile, @NonNull TextView tvNickName,
      @NonNull TextView tvSocialTag) {
    this.rootView = rootView;
    this.mbRemove = mbRemove;
    this.sivProfile = sivProfile;
    this.tvNickName = tvNickName;
    this.tvSocialTag = tvSocialTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate does not add the row itself, so the addView below runs at most
    // once, while parent still lends its layout params.
    View root = inflater.inflate(R.layout.item_block_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockFriendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The four lookups run in field order. A break on, say, tvNickName leaves id at
    // R.id.tvNickName, so the exception text names that view and tvSocialTag is not checked.
    missingId: {
      id = R.id.mbRemove;
      MaterialButton mbRemove = ViewBindings.findChildViewById(rootView, id);
      if (mbRemove == null) {
        break missingId;
      }

      id = R.id.sivProfile;
      ShapeableImageView sivProfile = ViewBindings.findChildViewById(rootView, id);
      if (sivProfile == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSocialTag;
      TextView tvSocialTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialTag == null) {
        break missingId;
      }

      return new ItemBlockFriendBinding((RelativeLayout) rootView, mbRemove, sivProfile,
          tvNickName, tvSocialTag);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
