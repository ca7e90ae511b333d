/*
 * Caches references to the children of one item layout: four guidelines, a name text, two images
 * and a progress frame. inflate inflates the layout detached, optionally adds it to the parent,
 * and hands the root to bind. bind casts the root to ConstraintLayout, then looks up the eight
 * children in a fixed order, and the first missing one ends the lookup with a NullPointerException
 * naming its resource. An instance built by bind has every field non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewVirtualRecycleToyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline toyLine1;

  @NonNull
  public final Guideline toyLine2;

  @NonNull
  public final Guideline toyLine3;

  @NonNull
  public final Guideline toyLine4;

  /**
   * The declared type drives the implicit cast in findViewById, so the view carrying this ID must
   * be a TextView or a subclass.
   */
  @NonNull
  public final TextView toyName;

  @NonNull
  public final ImageView toyItemImage;

  @NonNull
  public final ImageView toyPhoto;

  /**
   * Shares the virtual_id_progress ID with the state item binding's progress frame.
   */
  @NonNull
  public final FrameLayout progress;

  public ViewVirtualRecycleToyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline toyLine1,
      @NonNull Guideline toyLine2, @NonNull Guideline toyLine3, @NonNull Guideline toyLine4,
      @NonNull TextView toyName, @NonNull ImageView toyItemImage, @NonNull ImageView toyPhoto,
      @NonNull FrameLayout progress) {
    this.rootView = rootView;
    this.container = container;
    this.toyLine1 = toyLine1;
    this.toyLine2 = toyLine2;
    this.toyLine3 = toyLine3;
    this.toyLine4 = toyLine4;
    this.toyName = toyName;
    this.toyItemImage = toyItemImage;
    this.toyPhoto = toyPhoto;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirtualRecycleToyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVirtualRecycleToyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after a detached inflate, so a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.view_virtual_recycle_toy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVirtualRecycleToyItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that failed. For example, if iv_virtual_toy_photo is missing,
    // the guideline, name and item image lookups have already passed, and the message names that
    // photo ID.
    missingId: {
      // The cast comes before the lookups, so a wrong root type surfaces as ClassCastException
      // before any missing-ID check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.gl_virtual_toy_line1;
      Guideline toyLine1 = rootView.findViewById(id);
      if (toyLine1 == null) {
        break missingId;
      }

      id = R.id.gl_virtual_toy_line2;
      Guideline toyLine2 = rootView.findViewById(id);
      if (toyLine2 == null) {
        break missingId;
      }

      id = R.id.gl_virtual_toy_line3;
      Guideline toyLine3 = rootView.findViewById(id);
      if (toyLine3 == null) {
        break missingId;
      }

      id = R.id.gl_virtual_toy_line4;
      Guideline toyLine4 = rootView.findViewById(id);
      if (toyLine4 == null) {
        break missingId;
      }

      id = R.id.gl_virtual_toy_name;
      TextView toyName = rootView.findViewById(id);
      if (toyName == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_item;
      ImageView toyItemImage = rootView.findViewById(id);
      if (toyItemImage == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_photo;
      ImageView toyPhoto = rootView.findViewById(id);
      if (toyPhoto == null) {
        break missingId;
      }

      id = R.id.virtual_id_progress;
      FrameLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ViewVirtualRecycleToyItemBinding((ConstraintLayout) rootView, container, toyLine1,
          toyLine2, toyLine3, toyLine4, toyName, toyItemImage, toyPhoto, progress);
    }
    // The numeric ID is converted to its resource name for the message, and that call throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
