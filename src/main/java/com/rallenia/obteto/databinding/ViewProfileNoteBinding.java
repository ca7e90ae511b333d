/*
 * Binds a section of one add image and two text views that are inflated straight into a caller's
 * container, which then becomes the root. bind resolves the three ids in a fixed order and throws
 * on the first missing one, with its resource name. The binding adds no behaviour of its own; it
 * only returns the found views as final fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewProfileNoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivNoteAdd;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteContent;

  private ViewProfileNoteBinding(@NonNull View rootView, @NonNull AppCompatImageView ivNoteAdd,
      @NonNull TextView tvNote, @NonNull TextView tvNoteContent) {
    this.rootView = rootView;
    this.ivNoteAdd = ivNoteAdd;
    this.tvNote = tvNote;
    this.tvNoteContent = tvNoteContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileNoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with NullPointerException on a null parent, because the content cannot be
    // inflated into it or bound without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate attaches the content to parent, so the new children sit
    // alongside anything parent already held.
    inflater.inflate(R.layout.view_profile_note, parent);
    // Lookups run across all of parent, so an earlier child in parent with the same id would be
    // found before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewProfileNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivNoteAdd;
      AppCompatImageView ivNoteAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteAdd == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // When only tvNoteContent is missing, id still holds its value at the break, so the message
      // names that view, not the two found before it.
      id = R.id.tvNoteContent;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      return new ViewProfileNoteBinding(rootView, ivNoteAdd, tvNote, tvNoteContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
