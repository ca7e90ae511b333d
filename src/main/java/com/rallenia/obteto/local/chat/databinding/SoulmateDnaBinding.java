/*
 * Holds typed references to the children of the soulmate_dna layout, rooted in a LinearLayout, so
 * screen code can fill in its images, texts, top bar, empty state and loading view without its own
 * lookups. Both inflate overloads end in bind, which checks thirteen ids in a fixed order. bind
 * builds the instance only when all thirteen are present. A single missing id aborts the whole
 * binding with a NullPointerException; there is no partial result.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.ui.soulmate.widget.SoulmateTopBar;
import com.rallenia.obteto.local.view.ListDataEmptyLayout;

/**
 * A view binding class for the soulmate_dna.xml layout file.
 */
public final class SoulmateDnaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts to LinearLayout, so another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvDNA;

  @NonNull
  public final ListDataEmptyLayout emptyView;

  @NonNull
  public final AppCompatImageView ivDNAAvatar;

  @NonNull
  public final AppCompatImageView ivDNABg;

  @NonNull
  public final AppCompatImageView ivDNABg1;

  @NonNull
  public final AppCompatImageView ivDNABg2;

  @NonNull
  public final AppCompatImageView loadingView;

  /**
   * Declared as LinearLayout, and bind assigns the found view to that type, so a view of another
   * class under this id fails with ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout scrollDNA;

  /**
   * Typed as SoulmateTopBar, so the layout must use that class for this id.
   */
  @NonNull
  public final SoulmateTopBar stSoulmateBar;

  @NonNull
  public final TextView tvDNABottomDesc;

  @NonNull
  public final TextView tvDNADesc;

  @NonNull
  public final TextView tvTitleDNA;

  @NonNull
  public final View vDNABottomLine;

  private SoulmateDnaBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cvDNA,
      @NonNull ListDataEmptyLayout emptyView, @NonNull AppCompatImageView ivDNAAvatar,
      @NonNull AppCompatImageView ivDNABg, @NonNull AppCompatImageView ivDNABg1,
      @NonNull AppCompatImageView ivDNABg2, @NonNull AppCompatImageView loadingView,
      @NonNull LinearLayout scrollDNA, @NonNull SoulmateTopBar stSoulmateBar,
      @NonNull TextView tvDNABottomDesc, @NonNull TextView tvDNADesc, @NonNull TextView tvTitleDNA,
      @NonNull View vDNABottomLine) {
    this.rootView = rootView;
    this.cvDNA = cvDNA;
    this.emptyView = emptyView;
    this.ivDNAAvatar = ivDNAAvatar;
    this.ivDNABg = ivDNABg;
    this.ivDNABg1 = ivDNABg1;
    this.ivDNABg2 = ivDNABg2;
    this.loadingView = loadingView;
    this.scrollDNA = scrollDNA;
    this.stSoulmateBar = stSoulmateBar;
    this.tvDNABottomDesc = tvDNABottomDesc;
    this.tvDNADesc = tvDNADesc;
    this.tvTitleDNA = tvTitleDNA;
    this.vDNABottomLine = vDNABottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulmateDnaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root is not added to any parent, and layout params declared on it are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulmateDnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by hand below rather than here, because inflating with attach on
    // returns the parent, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.soulmate_dna, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulmateDnaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // After this block, id holds the first absent id in lookup order. For example, with cvDNA,
    // emptyView and ivDNAAvatar found but ivDNABg absent, control leaves with id equal to
    // R.id.ivDNABg, and the nine later ids are never searched.
    missingId: {
      id = R.id.cvDNA;
      ConstraintLayout cvDNA = ViewBindings.findChildViewById(rootView, id);
      if (cvDNA == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ListDataEmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivDNAAvatar;
      AppCompatImageView ivDNAAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDNAAvatar == null) {
        break missingId;
      }

      id = R.id.ivDNABg;
      AppCompatImageView ivDNABg = ViewBindings.findChildViewById(rootView, id);
      if (ivDNABg == null) {
        break missingId;
      }

      id = R.id.ivDNABg1;
      AppCompatImageView ivDNABg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDNABg1 == null) {
        break missingId;
      }

      id = R.id.ivDNABg2;
      AppCompatImageView ivDNABg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDNABg2 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      AppCompatImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scrollDNA;
      LinearLayout scrollDNA = ViewBindings.findChildViewById(rootView, id);
      if (scrollDNA == null) {
        break missingId;
      }

      id = R.id.stSoulmateBar;
      SoulmateTopBar stSoulmateBar = ViewBindings.findChildViewById(rootView, id);
      if (stSoulmateBar == null) {
        break missingId;
      }

      id = R.id.tvDNABottomDesc;
      TextView tvDNABottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDNABottomDesc == null) {
        break missingId;
      }

      id = R.id.tvDNADesc;
      TextView tvDNADesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDNADesc == null) {
        break missingId;
      }

      id = R.id.tvTitleDNA;
      TextView tvTitleDNA = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDNA == null) {
        break missingId;
      }

      id = R.id.vDNABottomLine;
      View vDNABottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vDNABottomLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field of the new instance is
      // non-null.
      return new SoulmateDnaBinding((LinearLayout) rootView, cvDNA, emptyView, ivDNAAvatar, ivDNABg,
          ivDNABg1, ivDNABg2, loadingView, scrollDNA, stSoulmateBar, tvDNABottomDesc, tvDNADesc,
          tvTitleDNA, vDNABottomLine);
    }
    // getResourceName converts the failed id into its package:type/name string so the exception
    // names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
