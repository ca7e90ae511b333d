/*
 * Inflates the abnormal_account_layout resource and holds typed references to its FrameLayout root
 * and three child views, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind. bind finds every child by id and builds the binding only when all are present;
 * otherwise it throws NullPointerException naming the first absent id. The root view must be a
 * FrameLayout, or the cast in bind throws ClassCastException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class AbnormalAccountLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAbnormalAccount;

  @NonNull
  public final AppCompatImageView ivAbnormalAccount;

  @NonNull
  public final AppCompatTextView tvAbnormalAccount;

  public AbnormalAccountLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAbnormalAccount, @NonNull AppCompatImageView ivAbnormalAccount,
      @NonNull AppCompatTextView tvAbnormalAccount) {
    this.rootView = rootView;
    this.clAbnormalAccount = clAbnormalAccount;
    this.ivAbnormalAccount = ivAbnormalAccount;
    this.tvAbnormalAccount = tvAbnormalAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbnormalAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and its layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbnormalAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to give root fitting layout parameters and does not attach it.
    // The addView below attaches it only on request, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.abnormal_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbnormalAccountLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and each null breaks out of this block to the throw below. For
    // example, if iv_abnormal_account is absent, the message names that id and tv_abnormal_account
    // is never searched.
    missingId: {
      id = R.id.cl_abnormal_account;
      ConstraintLayout clAbnormalAccount = rootView.findViewById(id);
      if (clAbnormalAccount == null) {
        break missingId;
      }

      id = R.id.iv_abnormal_account;
      AppCompatImageView ivAbnormalAccount = rootView.findViewById(id);
      if (ivAbnormalAccount == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_account;
      AppCompatTextView tvAbnormalAccount = rootView.findViewById(id);
      if (tvAbnormalAccount == null) {
        break missingId;
      }

      return new AbnormalAccountLayoutBinding((FrameLayout) rootView, clAbnormalAccount,
          ivAbnormalAccount, tvAbnormalAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
