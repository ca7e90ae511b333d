/*
 * Gives typed access to the seven views of the fragment_report_floating_scene_successful layout,
 * including a UserOnlineStatusHeaderView and three AppCompatTextView fields. Both inflate
 * overloads produce the layout root and pass it to bind, which looks up the ids one after another
 * in declaration order. Only when all seven resolve does bind call the private constructor. The
 * first unresolved id ends the search and is reported by resource name in a NullPointerException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;

public final class FragmentReportFloatingSceneSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final UserOnlineStatusHeaderView ivReportAvatar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final AppCompatTextView tvReportForbbiden;

  @NonNull
  public final AppCompatTextView tvReportResultDescript;

  @NonNull
  public final AppCompatTextView tvReportTitle;

  /**
   * Parameter order must match the argument order in bind's return statement; every argument there
   * is a view already checked non-null.
   */
  private FragmentReportFloatingSceneSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnFinish,
      @NonNull UserOnlineStatusHeaderView ivReportAvatar, @NonNull TextView pageTitle,
      @NonNull AppCompatTextView tvReportForbbiden,
      @NonNull AppCompatTextView tvReportResultDescript,
      @NonNull AppCompatTextView tvReportTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.ivReportAvatar = ivReportAvatar;
    this.pageTitle = pageTitle;
    this.tvReportForbbiden = tvReportForbbiden;
    this.tvReportResultDescript = tvReportResultDescript;
    this.tvReportTitle = tvReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportFloatingSceneSuccessfulBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and lacks container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportFloatingSceneSuccessfulBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the layout root that bind casts to
    // ConstraintLayout; when attachToParent is true the view is added to parent afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_report_floating_scene_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportFloatingSceneSuccessfulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.ivReportAvatar;
      // findChildViewById returns the declared type, so a view with this id that is not a
      // UserOnlineStatusHeaderView throws ClassCastException here rather than being reported as
      // missing.
      UserOnlineStatusHeaderView ivReportAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReportAvatar == null) {
        break missingId;
      }

      // Example: if btn_back, btn_finish and ivReportAvatar are found but page_title is not, id is
      // page_title at the break, the three tvReport ids are never searched, and the message names
      // page_title.
      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.tvReportForbbiden;
      AppCompatTextView tvReportForbbiden = ViewBindings.findChildViewById(rootView, id);
      if (tvReportForbbiden == null) {
        break missingId;
      }

      id = R.id.tvReportResultDescript;
      AppCompatTextView tvReportResultDescript = ViewBindings.findChildViewById(rootView, id);
      if (tvReportResultDescript == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      AppCompatTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      return new FragmentReportFloatingSceneSuccessfulBinding((ConstraintLayout) rootView, btnBack,
          btnFinish, ivReportAvatar, pageTitle, tvReportForbbiden, tvReportResultDescript,
          tvReportTitle);
    }
    // getResourceName turns the int id into its package:type/entry name; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
