/*
 * Binds the rc_item_message_goto_pic_text layout: a ConstraintLayout root with one ShapeImageView
 * and two AppCompatTextViews found by id. inflate produces the tree and defers to bind, which
 * looks up the three children in order and throws a NullPointerException naming the first id it
 * cannot find. Callers then read the views straight from the public final fields.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.shapeimageviewlib.ShapeImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcItemMessageGotoPicTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView sivGotoPicText;

  @NonNull
  public final AppCompatTextView tvGotoPicDesc;

  @NonNull
  public final AppCompatTextView tvGotoPicTitle;

  private RcItemMessageGotoPicTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView sivGotoPicText, @NonNull AppCompatTextView tvGotoPicDesc,
      @NonNull AppCompatTextView tvGotoPicTitle) {
    this.rootView = rootView;
    this.sivGotoPicText = sivGotoPicText;
    this.tvGotoPicDesc = tvGotoPicDesc;
    this.tvGotoPicTitle = tvGotoPicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMessageGotoPicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageGotoPicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. When attachToParent is
    // true, the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_message_goto_pic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMessageGotoPicTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order sivGotoPicText, tvGotoPicDesc, tvGotoPicTitle. If the first two
      // are both absent, id still holds sivGotoPicText's id at the break, and that is the name
      // reported.
      id = R.id.sivGotoPicText;
      ShapeImageView sivGotoPicText = ViewBindings.findChildViewById(rootView, id);
      if (sivGotoPicText == null) {
        break missingId;
      }

      id = R.id.tvGotoPicDesc;
      AppCompatTextView tvGotoPicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoPicDesc == null) {
        break missingId;
      }

      id = R.id.tvGotoPicTitle;
      AppCompatTextView tvGotoPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoPicTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a missing
      // child is reported before a wrong root type would be.
      return new RcItemMessageGotoPicTextBinding((ConstraintLayout) rootView, sivGotoPicText,
          tvGotoPicDesc, tvGotoPicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
