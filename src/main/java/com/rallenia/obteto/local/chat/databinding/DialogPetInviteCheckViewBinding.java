/*
 * Binds the dialog_pet_invite_check_view layout to typed fields; its LinearLayout root holds an
 * AppCompatButton, an AppCompatImageView and an AppCompatTextView. Either inflate overload creates
 * the root and passes it to bind. bind finds the three children by ID and gives them to the
 * private constructor, or throws a NullPointerException naming the first one it could not find.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class DialogPetInviteCheckViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbAgree;

  @NonNull
  public final AppCompatImageView acivPetProfile;

  @NonNull
  public final AppCompatTextView actvContent;

  /**
   * Private, so the only way in is bind, which has confirmed all three children exist.
   */
  private DialogPetInviteCheckViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbAgree, @NonNull AppCompatImageView acivPetProfile,
      @NonNull AppCompatTextView actvContent) {
    this.rootView = rootView;
    this.acbAgree = acbAgree;
    this.acivPetProfile = acivPetProfile;
    this.actvContent = actvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetInviteCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetInviteCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the explicit addView below attaches, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pet_invite_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetInviteCheckViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if aciv_pet_profile is missing, acb_agree is found, the second break fires with
    // id set to R.id.aciv_pet_profile, and actv_content is not searched.
    missingId: {
      id = R.id.acb_agree;
      AppCompatButton acbAgree = ViewBindings.findChildViewById(rootView, id);
      if (acbAgree == null) {
        break missingId;
      }

      id = R.id.aciv_pet_profile;
      AppCompatImageView acivPetProfile = ViewBindings.findChildViewById(rootView, id);
      if (acivPetProfile == null) {
        break missingId;
      }

      id = R.id.actv_content;
      AppCompatTextView actvContent = ViewBindings.findChildViewById(rootView, id);
      if (actvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new DialogPetInviteCheckViewBinding((LinearLayout) rootView, acbAgree, acivPetProfile,
          actvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
