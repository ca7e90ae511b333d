/*
 * Binds the layout_only_preview_vg_4 tree: a LinearLayout root with the img_4 image view and the
 * tv_content and tv_title text views. The single-argument inflate forwards with no parent, and the
 * three-argument form inflates, optionally attaches, then calls bind. bind is the only constructor
 * caller in this class, and it resolves the children in a fixed order, so a layout edit that drops
 * or renames one of these ids makes every creation path throw.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOnlyPreviewVg4Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView img4;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public LayoutOnlyPreviewVg4Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView img4, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img4 = img4;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnlyPreviewVg4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlyPreviewVg4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the returned root stays the inflated view rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_only_preview_vg_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlyPreviewVg4Binding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, control jumps past the return statement to the error code,
    // skipping the remaining lookups. A missing img_4 is therefore reported even if the text views
    // are missing too.
    missingId: {
      id = R.id.img_4;
      AppCompatImageView img4 = (AppCompatImageView) rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutOnlyPreviewVg4Binding((LinearLayout) rootView, img4, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
