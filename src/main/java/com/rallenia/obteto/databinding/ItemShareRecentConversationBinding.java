/*
 * Maps the item_share_recent_conversation layout, whose root is a ConstraintLayout, to three
 * fields: acivCheckedBtn, imgUserHeader of the app's ConversationProfileView type, and tvUserName.
 * Both inflate overloads build the view tree and pass it to bind, which resolves the children in
 * order and throws if any is missing, so a returned binding never has a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.share.widget.ConversationProfileView;

public final class ItemShareRecentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivCheckedBtn;

  @NonNull
  public final ConversationProfileView imgUserHeader;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemShareRecentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivCheckedBtn,
      @NonNull ConversationProfileView imgUserHeader, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.acivCheckedBtn = acivCheckedBtn;
    this.imgUserHeader = imgUserHeader;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRecentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareRecentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams; addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_share_recent_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRecentConversationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.aciv_checked_btn;
      AppCompatImageView acivCheckedBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivCheckedBtn == null) {
        break missingId;
      }

      id = R.id.img_user_header;
      // A view with this ID but of another class would fail the implicit cast on assignment.
      ConversationProfileView imgUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHeader == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ItemShareRecentConversationBinding((ConstraintLayout) rootView, acivCheckedBtn,
          imgUserHeader, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
