/*
 * Binds the dialog_change_bff layout, a ConstraintLayout root with remote and target images and
 * nickname texts, a middle image, and two Groups. Inflate builds the tree and passes its root to
 * bind. Bind looks up all seven children in a fixed order and throws with the name of the first
 * missing one, so a returned binding has every field set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogChangeBffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView remoteBffImage;

  @NonNull
  public final AppCompatImageView targetBffImage;

  @NonNull
  public final AppCompatImageView middleImage;

  /**
   * Group is a ConstraintLayout helper that sits in the view tree, so findViewById can find it
   * alongside ordinary views.
   */
  @NonNull
  public final Group remoteGroup;

  @NonNull
  public final Group targetGroup;

  @NonNull
  public final TextView remoteBffNicknameText;

  @NonNull
  public final TextView targetBffNicknameText;

  public DialogChangeBffBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView remoteBffImage, @NonNull AppCompatImageView targetBffImage,
      @NonNull AppCompatImageView middleImage, @NonNull Group remoteGroup,
      @NonNull Group targetGroup, @NonNull TextView remoteBffNicknameText,
      @NonNull TextView targetBffNicknameText) {
    this.rootView = rootView;
    this.remoteBffImage = remoteBffImage;
    this.targetBffImage = targetBffImage;
    this.middleImage = middleImage;
    this.remoteGroup = remoteGroup;
    this.targetGroup = targetGroup;
    this.remoteBffNicknameText = remoteBffNicknameText;
    this.targetBffNicknameText = targetBffNicknameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeBffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeBffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the dialog's own root, which bind expects;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_bff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeBffBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run images first, then groups, then nicknames. When several are missing, the first
    // in that order is the only one reported.
    missingId: {
      id = R.id.iv_remote_bff;
      AppCompatImageView remoteBffImage = rootView.findViewById(id);
      if (remoteBffImage == null) {
        break missingId;
      }

      id = R.id.iv_target_bff;
      AppCompatImageView targetBffImage = rootView.findViewById(id);
      if (targetBffImage == null) {
        break missingId;
      }

      // A view with id middle_image that is not an AppCompatImageView throws ClassCastException
      // here rather than yielding null.
      id = R.id.middle_image;
      AppCompatImageView middleImage = rootView.findViewById(id);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.remote_group;
      Group remoteGroup = rootView.findViewById(id);
      if (remoteGroup == null) {
        break missingId;
      }

      id = R.id.target_group;
      Group targetGroup = rootView.findViewById(id);
      if (targetGroup == null) {
        break missingId;
      }

      id = R.id.tv_remote_bff_nickname;
      TextView remoteBffNicknameText = rootView.findViewById(id);
      if (remoteBffNicknameText == null) {
        break missingId;
      }

      id = R.id.tv_target_bff_nickname;
      TextView targetBffNicknameText = rootView.findViewById(id);
      if (targetBffNicknameText == null) {
        break missingId;
      }

      // All seven lookups succeeded; the top view must be a ConstraintLayout or this cast throws.
      return new DialogChangeBffBinding((ConstraintLayout) rootView, remoteBffImage,
          targetBffImage, middleImage, remoteGroup, targetGroup, remoteBffNicknameText,
          targetBffNicknameText);
    }
    // Id still holds the id of the lookup that failed, e.g. R.id.tv_target_bff_nickname if only
    // that text is absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
