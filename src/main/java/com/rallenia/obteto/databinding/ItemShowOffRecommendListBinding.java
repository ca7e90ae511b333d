/*
 * Holds the views of the item_show_off_recommend_list layout: a LinearLayout root with name,
 * popupVisit, profile and tvPoiDistance. Every creation path goes through bind, which finds the
 * four children by ID in that order and refuses to build a binding with any of them absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemShowOffRecommendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView popupVisit;

  @NonNull
  public final ShapeableImageView profile;

  @NonNull
  public final TextView tvPoiDistance;

  private ItemShowOffRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name, @NonNull TextView popupVisit, @NonNull ShapeableImageView profile,
      @NonNull TextView tvPoiDistance) {
    this.rootView = rootView;
    this.name = name;
    this.popupVisit = popupVisit;
    this.profile = profile;
    this.tvPoiDistance = tvPoiDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowOffRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; the result has no parent and no LayoutParams taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowOffRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams; with attachToParent true it must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_show_off_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowOffRecommendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID before searching so the later error path knows which one failed.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.popupVisit;
      TextView popupVisit = ViewBindings.findChildViewById(rootView, id);
      if (popupVisit == null) {
        break missingId;
      }

      id = R.id.profile;
      // profile must be a ShapeableImageView, unlike the three TextView lookups around it.
      ShapeableImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.tvPoiDistance;
      TextView tvPoiDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiDistance == null) {
        break missingId;
      }

      // The root cast means this binding only fits views whose root is a LinearLayout.
      return new ItemShowOffRecommendListBinding((LinearLayout) rootView, name, popupVisit, profile,
          tvPoiDistance);
    }
    // Turns the int ID into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
