/*
 * Binds the fragment_account_destroy_guide_agreement layout, a ConstraintLayout root holding three
 * AppCompatTextViews and a SubpageTopBar. inflate builds the tree and passes its root to bind,
 * which resolves all four children in a fixed order. It either returns a binding holding them or
 * throws a NullPointerException naming the first id it could not find. The binding only stores
 * references to the views it was handed and keeps no other state.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class FragmentAccountDestroyGuideAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAccountDestroyConfirm;

  @NonNull
  public final SubpageTopBar topBar;

  @NonNull
  public final AppCompatTextView tvAccountDestroyAgreementContent;

  @NonNull
  public final AppCompatTextView tvAccountDestroyAgreementTitle;

  private FragmentAccountDestroyGuideAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAccountDestroyConfirm, @NonNull SubpageTopBar topBar,
      @NonNull AppCompatTextView tvAccountDestroyAgreementContent,
      @NonNull AppCompatTextView tvAccountDestroyAgreementTitle) {
    this.rootView = rootView;
    this.btnAccountDestroyConfirm = btnAccountDestroyConfirm;
    this.topBar = topBar;
    this.tvAccountDestroyAgreementContent = tvAccountDestroyAgreementContent;
    this.tvAccountDestroyAgreementTitle = tvAccountDestroyAgreementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDestroyGuideAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDestroyGuideAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value the layout's root. When attachToParent
    // is true, the root is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_account_destroy_guide_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDestroyGuideAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm, top bar, content, then title. Since id is updated before each one, a
    // layout lacking both text views reports tv_account_destroy_agreement_content, the first one
    // missing.
    missingId: {
      id = R.id.btn_account_destroy_confirm;
      AppCompatTextView btnAccountDestroyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDestroyConfirm == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Assigning to SubpageTopBar casts the found view, so a view of another type under top_bar
      // throws ClassCastException rather than the missing-id error.
      SubpageTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_account_destroy_agreement_content;
      AppCompatTextView tvAccountDestroyAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDestroyAgreementContent == null) {
        break missingId;
      }

      id = R.id.tv_account_destroy_agreement_title;
      AppCompatTextView tvAccountDestroyAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDestroyAgreementTitle == null) {
        break missingId;
      }

      return new FragmentAccountDestroyGuideAgreementBinding((ConstraintLayout) rootView,
          btnAccountDestroyConfirm, topBar, tvAccountDestroyAgreementContent,
          tvAccountDestroyAgreementTitle);
    }
    // getResourceName gives the name in its package:type/entry form. An id the resources do not
    // know would throw here instead of reaching the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
