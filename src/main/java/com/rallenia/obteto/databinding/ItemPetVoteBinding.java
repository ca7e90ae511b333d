/*
 * Binds the item_pet_vote layout, whose root is a LinearLayoutCompat, to typed fields for one
 * image view and one text view. The inflate overloads build the tree and pass it to bind, which
 * resolves both children by id and throws naming the first one that is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemPetVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivInviteAvator;

  @NonNull
  public final AppCompatTextView actvInviteName;

  private ItemPetVoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivInviteAvator, @NonNull AppCompatTextView actvInviteName) {
    this.rootView = rootView;
    this.acivInviteAvator = acivInviteAvator;
    this.actvInviteName = actvInviteName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root has no container layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_vote, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetVoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // aciv_invite_avator is looked up first, so if both views are missing the error reports that
      // id, not actv_invite_name.
      id = R.id.aciv_invite_avator;
      AppCompatImageView acivInviteAvator = ViewBindings.findChildViewById(rootView, id);
      if (acivInviteAvator == null) {
        break missingId;
      }

      id = R.id.actv_invite_name;
      AppCompatTextView actvInviteName = ViewBindings.findChildViewById(rootView, id);
      if (actvInviteName == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast fails with ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new ItemPetVoteBinding((LinearLayoutCompat) rootView, acivInviteAvator,
          actvInviteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
