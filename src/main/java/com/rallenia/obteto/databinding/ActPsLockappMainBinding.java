/*
 * Binds the act_ps_lockapp_main layout: a LinearLayout root with a TextView, a
 * RecycleLottieAnimatorView and an ImageView, each required. inflate builds the tree detached,
 * adds it to parent when asked, and passes the root to bind. bind's lookups decide whether a
 * binding is built or an exception is thrown.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActPsLockappMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLockappOk;

  @NonNull
  public final RecycleLottieAnimatorView ivLockAppGif;

  @NonNull
  public final ImageView ivLockappClose;

  @NonNull
  public static ActPsLockappMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPsLockappMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_ps_lockapp_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActPsLockappMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLockappOk, @NonNull RecycleLottieAnimatorView ivLockAppGif,
      @NonNull ImageView ivLockappClose) {
    this.rootView = rootView;
    this.btnLockappOk = btnLockappOk;
    this.ivLockAppGif = ivLockAppGif;
    this.ivLockappClose = ivLockappClose;
  }

  @NonNull
  public static ActPsLockappMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If btnLockappOk is missing, the block is left before the other two are looked up, so the
    // message reports btnLockappOk whatever the state of the rest.
    missingId: {
      id = R.id.btnLockappOk;
      TextView btnLockappOk = ViewBindings.findChildViewById(rootView, id);
      if (btnLockappOk == null) {
        break missingId;
      }

      id = R.id.ivLockAppGif;
      RecycleLottieAnimatorView ivLockAppGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAppGif == null) {
        break missingId;
      }

      id = R.id.ivLockappClose;
      ImageView ivLockappClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLockappClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActPsLockappMainBinding((LinearLayout) rootView, btnLockappOk, ivLockAppGif,
          ivLockappClose);
    }
    // Throws NullPointerException rather than returning null, so callers never get a partly bound
    // instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
