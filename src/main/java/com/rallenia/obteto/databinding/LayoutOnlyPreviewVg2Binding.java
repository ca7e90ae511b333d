/*
 * Binds the layout_only_preview_vg_2 tree to a LinearLayout root and three children: the img_2
 * image and the tv_content and tv_title texts. An inflate overload builds the tree and hands it to
 * bind. bind looks up the children in that order and either constructs the binding or throws a
 * NullPointerException naming the first id not found. The instance is immutable, so rebinding a
 * different tree means calling bind again.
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

public final class LayoutOnlyPreviewVg2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public LayoutOnlyPreviewVg2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView img2, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img2 = img2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnlyPreviewVg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlyPreviewVg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_only_preview_vg_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlyPreviewVg2Binding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so after a break the error reports exactly the
    // failing lookup. For example, if img_2 and tv_content exist but tv_title does not, the
    // message ends in id/tv_title.
    missingId: {
      id = R.id.img_2;
      AppCompatImageView img2 = (AppCompatImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      // The search covers only rootView's subtree, so matching ids in other inflated layouts do
      // not interfere.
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

      return new LayoutOnlyPreviewVg2Binding((LinearLayout) rootView, img2, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
