/*
 * Binds six views of the activity_blockade_account layout to final fields under a ConstraintLayout
 * root, including the TextViews btn_appeal and btn_logout and a SubpageTopBar. Creation goes from
 * inflate to bind to the private constructor. bind returns only once every lookup has produced a
 * view; otherwise it throws NullPointerException naming the absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class ActivityBlockadeAccountBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAppeal;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final AppCompatImageView ivIconReport;

  @NonNull
  public final SubpageTopBar topBar;

  @NonNull
  public final TextView tvBlockadeTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ActivityBlockadeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockadeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind; attaching happens in
    // the addView below instead.
    View root = inflater.inflate(R.layout.activity_blockade_account, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityBlockadeAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAppeal, @NonNull TextView btnLogout,
      @NonNull AppCompatImageView ivIconReport, @NonNull SubpageTopBar topBar,
      @NonNull TextView tvBlockadeTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.btnLogout = btnLogout;
    this.ivIconReport = ivIconReport;
    this.topBar = topBar;
    this.tvBlockadeTips = tvBlockadeTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBlockadeAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the failing id behind. With topBar absent,
    // the first three lookups succeed, id is R.id.topBar, and tv_blockade_tips and tv_title are
    // never searched.
    missingId: {
      id = R.id.btn_appeal;
      TextView btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_icon_report;
      AppCompatImageView ivIconReport = ViewBindings.findChildViewById(rootView, id);
      if (ivIconReport == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // SubpageTopBar throws ClassCastException here.
      SubpageTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_blockade_tips;
      TextView tvBlockadeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockadeTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; the root cast throws ClassCastException for any
      // root other than a ConstraintLayout.
      return new ActivityBlockadeAccountBinding((ConstraintLayout) rootView, btnAppeal, btnLogout,
          ivIconReport, topBar, tvBlockadeTips, tvTitle);
    }
    // Converts the numeric id into its package:id/entry name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
