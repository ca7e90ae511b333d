/*
 * Binds the activity_about layout: a ConstraintLayout root and eight required children, among them
 * a MaterialButton, a RoundedImageView, a RecyclerView and three AppCompatTextViews. The inflate
 * overloads inflate the layout unattached and optionally add it to parent before passing the root
 * to bind. bind looks up the eight ids in turn and calls the private constructor only when all are
 * found. A missing child ends in a NullPointerException naming it, so a returned binding never
 * holds a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llAppVersion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Typed as plain View, so any view class may carry the view_divider id.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, since addView
    // is called on parent directly.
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

  /**
   * Private, so bind is the only way to build an instance, and its null checks hold for every
   * field.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull RoundedImageView ivLogo, @NonNull LinearLayoutCompat llAppVersion,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvVersion,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivLogo = ivLogo;
    this.llAppVersion = llAppVersion;
    this.recyclerView = recyclerView;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvVersion = tvVersion;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The layout ids use underscores (btn_back, iv_logo, tv_app_name) while the fields use camel
    // case, except recyclerView, whose id already matches. A failed lookup reports the underscore
    // name: for example, a missing R.id.tv_version gives a message ending in id/tv_version.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_app_version;
      LinearLayoutCompat llAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (llAppVersion == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The last of eight lookups; reaching the constructor means none of them returned null.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; calling bind on a view of another type throws
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnBack, ivLogo, llAppVersion,
          recyclerView, tvAppName, tvAppVersion, tvVersion, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
