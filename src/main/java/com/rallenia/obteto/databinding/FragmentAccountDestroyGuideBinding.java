/*
 * Holds typed references to the views of the account-destroy guide layout, so callers reach each
 * view through a field instead of looking it up by id. Callers get an instance from inflate, which
 * builds the layout and passes its root to bind, or by calling bind on a view tree that already
 * exists. bind resolves each of the six required child views in a fixed order and either returns
 * an instance with every field set or throws, so no view field of a returned binding is null.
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
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class FragmentAccountDestroyGuideBinding implements ViewBinding {
  /**
   * Root of the layout; kept private and exposed only through getRoot, which returns it already
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAccountDestroyConfirm;

  @NonNull
  public final AppCompatImageView ivAccountDestroyGuideImage;

  @NonNull
  public final SubpageTopBar ivTopbar;

  @NonNull
  public final AppCompatTextView tvAccountDestroyAccount;

  @NonNull
  public final AppCompatTextView tvAccountDestroyAccountNotify;

  @NonNull
  public final AppCompatTextView tvAccountDestroyTitle;

  private FragmentAccountDestroyGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAccountDestroyConfirm,
      @NonNull AppCompatImageView ivAccountDestroyGuideImage, @NonNull SubpageTopBar ivTopbar,
      @NonNull AppCompatTextView tvAccountDestroyAccount,
      @NonNull AppCompatTextView tvAccountDestroyAccountNotify,
      @NonNull AppCompatTextView tvAccountDestroyTitle) {
    this.rootView = rootView;
    this.btnAccountDestroyConfirm = btnAccountDestroyConfirm;
    this.ivAccountDestroyGuideImage = ivAccountDestroyGuideImage;
    this.ivTopbar = ivTopbar;
    this.tvAccountDestroyAccount = tvAccountDestroyAccount;
    this.tvAccountDestroyAccountNotify = tvAccountDestroyAccountNotify;
    this.tvAccountDestroyTitle = tvAccountDestroyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentAccountDestroyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDestroyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view it returns is the layout's own root,
    // which bind needs; parent is still passed so the root gets layout params that suit that
    // container, and the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_account_destroy_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in declaration order and fails on the first absent one; for example, if
   * both iv_topbar and tv_account_destroy_title are missing, only iv_topbar is named in the error.
   */
  @NonNull
  public static FragmentAccountDestroyGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path; the block can only be
    // left normally through the return at its end.
    missingId: {
      id = R.id.btn_account_destroy_confirm;
      AppCompatTextView btnAccountDestroyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDestroyConfirm == null) {
        break missingId;
      }

      id = R.id.iv_account_destroy_guide_image;
      AppCompatImageView ivAccountDestroyGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountDestroyGuideImage == null) {
        break missingId;
      }

      id = R.id.iv_topbar;
      SubpageTopBar ivTopbar = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbar == null) {
        break missingId;
      }

      id = R.id.tv_account_destroy_account;
      AppCompatTextView tvAccountDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDestroyAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_destroy_account_notify;
      AppCompatTextView tvAccountDestroyAccountNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDestroyAccountNotify == null) {
        break missingId;
      }

      id = R.id.tv_account_destroy_title;
      AppCompatTextView tvAccountDestroyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDestroyTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view error.
      return new FragmentAccountDestroyGuideBinding((ConstraintLayout) rootView,
          btnAccountDestroyConfirm, ivAccountDestroyGuideImage, ivTopbar,
          tvAccountDestroyAccount, tvAccountDestroyAccountNotify, tvAccountDestroyTitle);
    }
    // Reached only after a break, so id holds the lookup that failed; getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
