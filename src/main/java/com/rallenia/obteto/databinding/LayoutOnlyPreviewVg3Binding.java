/*
 * Binds the layout_only_preview_vg_3 tree: a LinearLayout root with an img_3 image and tv_content
 * and tv_title text views. inflate creates the views and calls bind. bind resolves each child by
 * id and returns a binding whose fields are all non-null, or throws a NullPointerException
 * carrying the missing view's resource name. img3 is typed as a plain ImageView, so any ImageView
 * subclass in the layout satisfies the cast.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOnlyPreviewVg3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public LayoutOnlyPreviewVg3Binding(@NonNull LinearLayout rootView, @NonNull ImageView img3,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img3 = img3;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnlyPreviewVg3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlyPreviewVg3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params sized for that parent;
    // addView then attaches on request.
    View root = inflater.inflate(R.layout.layout_only_preview_vg_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlyPreviewVg3Binding bind(@NonNull View rootView) {
    int id;
    // The three lookups run img_3, tv_content, tv_title, and the first null ends the block. The id
    // left in the variable is then turned into a readable resource name for the error.
    missingId: {
      id = R.id.img_3;
      ImageView img3 = (ImageView) rootView.findViewById(id);
      if (img3 == null) {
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

      // Only when all three views were found is the root cast to LinearLayout, the type getRoot
      // promises.
      return new LayoutOnlyPreviewVg3Binding((LinearLayout) rootView, img3, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
