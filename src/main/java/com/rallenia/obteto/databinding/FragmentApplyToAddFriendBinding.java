/*
 * Binds the fragment_apply_to_add_friend layout: a ConstraintLayout root holding two
 * AppCompatEditText inputs and five AppCompatTextViews, two of them under btn_cancel and btn_send.
 * Both inflate overloads end in bind, so every binding passes the same id checks. A binding is
 * returned only once all seven children are found; otherwise a NullPointerException names the
 * first missing one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplyToAddFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final AppCompatEditText etFriendName;

  @NonNull
  public final AppCompatEditText etMyName;

  @NonNull
  public final AppCompatTextView tvHitName;

  @NonNull
  public final AppCompatTextView tvMarkName;

  @NonNull
  public final AppCompatTextView tvName;

  public FragmentApplyToAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnSend,
      @NonNull AppCompatEditText etFriendName, @NonNull AppCompatEditText etMyName,
      @NonNull AppCompatTextView tvHitName, @NonNull AppCompatTextView tvMarkName,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.etFriendName = etFriendName;
    this.etMyName = etMyName;
    this.tvHitName = tvHitName;
    this.tvMarkName = tvMarkName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyToAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyToAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the inflater returns the inflated
    // root rather than the parent, and that root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_apply_to_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyToAddFriendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatTextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // Both inputs are fetched as AppCompatEditText, so the layout must hold that class or a
      // subclass at et_friend_name and et_my_name.
      id = R.id.et_friend_name;
      AppCompatEditText etFriendName = rootView.findViewById(id);
      if (etFriendName == null) {
        break missingId;
      }

      id = R.id.et_my_name;
      AppCompatEditText etMyName = rootView.findViewById(id);
      if (etMyName == null) {
        break missingId;
      }

      id = R.id.tv_hit_name;
      AppCompatTextView tvHitName = rootView.findViewById(id);
      if (tvHitName == null) {
        break missingId;
      }

      id = R.id.tv_mark_name;
      AppCompatTextView tvMarkName = rootView.findViewById(id);
      if (tvMarkName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The fields are assigned straight from these locals, so the binding refers to the very view
      // instances in the inflated tree.
      return new FragmentApplyToAddFriendBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          etFriendName, etMyName, tvHitName, tvMarkName, tvName);
    }
    // getResourceName turns the failing id back into its package:type/entry name for the message,
    // and it would itself throw if the id were unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
