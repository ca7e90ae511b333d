/*
 * Binds the item_event_detail_participant_list layout: a RelativeLayout root with a Material
 * ShapeableImageView and a text view. Both inflate overloads end in bind, which resolves the two
 * children in order. It returns a binding only when both exist, and otherwise throws a
 * NullPointerException that names the missing resource.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemEventDetailParticipantListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvUserName;

  private ItemEventDetailParticipantListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.sivAvatar = sivAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailParticipantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent contributes layout parameters, and the view is
    // added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_detail_participant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailParticipantListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. If siv_avatar is absent the block exits at once and
    // tv_user_name is never looked up, so the error names siv_avatar.
    missingId: {
      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a RelativeLayout.
      return new ItemEventDetailParticipantListBinding((RelativeLayout) rootView, sivAvatar,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
