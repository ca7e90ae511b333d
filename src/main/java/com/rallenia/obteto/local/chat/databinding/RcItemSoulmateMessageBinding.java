/*
 * Binds the rc_item_soulmate_message layout into typed fields: a LinearLayout root holding a
 * ProfileTagImageView and a TextView. Both inflate overloads pass the inflated layout to bind.
 * bind looks up both children below the root and builds the binding only when both exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.message.provider.ProfileTagImageView;

public final class RcItemSoulmateMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ProfileTagImageView, so the view under llTagImageContent must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProfileTagImageView llTagImageContent;

  @NonNull
  public final TextView tvSoulmateDNADesc;

  private RcItemSoulmateMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileTagImageView llTagImageContent, @NonNull TextView tvSoulmateDNADesc) {
    this.rootView = rootView;
    this.llTagImageContent = llTagImageContent;
    this.tvSoulmateDNADesc = tvSoulmateDNADesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSoulmateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSoulmateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, is returned; the
    // parent still supplies layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rc_item_soulmate_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSoulmateMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in the order shown, so if both children are missing, only llTagImageContent is
    // named.
    missingId: {
      id = R.id.llTagImageContent;
      ProfileTagImageView llTagImageContent = ViewBindings.findChildViewById(rootView, id);
      if (llTagImageContent == null) {
        break missingId;
      }

      id = R.id.tvSoulmateDNADesc;
      TextView tvSoulmateDNADesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoulmateDNADesc == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new RcItemSoulmateMessageBinding((LinearLayout) rootView, llTagImageContent,
          tvSoulmateDNADesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
