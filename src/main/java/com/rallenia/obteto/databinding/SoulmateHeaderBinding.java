package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * A {@link ViewBinding} implementation for the {@code soulmate_header.xml} layout file.
 * This is typically used when working with view binding to access views in your layout XML.
 */
public final class SoulmateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view of this layout.
   */
  @NonNull
  public final LinearLayout ivSoulmate;

  /**
   * The view with ID {@code ivSoulmateHeader}.
   */
  @NonNull
  public final AppCompatImageView ivSoulmateHeader;

  /**
   * The view with ID {@code tvSoulmateHeader}.
   */
  @NonNull
  public final TextView tvSoulmateHeader;

  private SoulmateHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivSoulmate,
      @NonNull AppCompatImageView ivSoulmateHeader, @NonNull TextView tvSoulmateHeader) {
    this.rootView = rootView;
    this.ivSoulmate = ivSoulmate;
    this.ivSoulmateHeader = ivSoulmateHeader;
    this.tvSoulmateHeader = tvSoulmateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulmateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulmateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true adds it afterwards and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.soulmate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulmateHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    missingId: {
      // ivSoulmate is the root itself, cast without a null check, so it is always the same object
      // as rootView; a non-LinearLayout root throws ClassCastException here, before any lookup.
      LinearLayout ivSoulmate = (LinearLayout) rootView;

      id = R.id.ivSoulmateHeader;
      AppCompatImageView ivSoulmateHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSoulmateHeader == null) {
        break missingId;
      }

      id = R.id.tvSoulmateHeader;
      TextView tvSoulmateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSoulmateHeader == null) {
        break missingId;
      }

      // rootView is stored twice, as the root and as ivSoulmate.
      return new SoulmateHeaderBinding((LinearLayout) rootView, ivSoulmate, ivSoulmateHeader,
          tvSoulmateHeader);
    }
    // Reached only when ivSoulmateHeader or tvSoulmateHeader is absent; id names whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
