/*
 * Wraps the inflated feedback top card and keeps typed references to its button, card, shaped
 * image and three text views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, and bind can also be given a view that is already inflated. bind searches
 * the root's descendants for each required id in a fixed order. It builds the instance only when
 * all six views are found; otherwise it throws, naming the first id that was missing. The fields
 * are final and set once in the private constructor, so a binding always refers to the same views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class IncludeLayoutOffileFeedbackTopCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ShapeableImageView sivStoryBg;

  @NonNull
  public final TextView tvShowAllStroyText;

  @NonNull
  public final TextView tvStoryContent;

  @NonNull
  public final TextView tvStorylocation;

  private IncludeLayoutOffileFeedbackTopCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTest, @NonNull CardView cvBg, @NonNull ShapeableImageView sivStoryBg,
      @NonNull TextView tvShowAllStroyText, @NonNull TextView tvStoryContent,
      @NonNull TextView tvStorylocation) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.cvBg = cvBg;
    this.sivStoryBg = sivStoryBg;
    this.tvShowAllStroyText = tvShowAllStroyText;
    this.tvStoryContent = tvStoryContent;
    this.tvStorylocation = tvStorylocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutOffileFeedbackTopCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutOffileFeedbackTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand afterward, so the view passed to
    // bind is the inflated root and not the parent. The parent is still passed so the inflater can
    // create layout params suited to it.
    View root = inflater.inflate(R.layout.include_layout_offile_feedback_top_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutOffileFeedbackTopCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.btnTest;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.cvBg;
      CardView cvBg = ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.sivStoryBg;
      ShapeableImageView sivStoryBg = ViewBindings.findChildViewById(rootView, id);
      if (sivStoryBg == null) {
        break missingId;
      }

      id = R.id.tvShowAllStroyText;
      TextView tvShowAllStroyText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllStroyText == null) {
        break missingId;
      }

      id = R.id.tvStoryContent;
      TextView tvStoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryContent == null) {
        break missingId;
      }

      id = R.id.tvStorylocation;
      TextView tvStorylocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStorylocation == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new IncludeLayoutOffileFeedbackTopCardBinding((LinearLayout) rootView, btnTest, cvBg,
          sivStoryBg, tvShowAllStroyText, tvStoryContent, tvStorylocation);
    }
    // Resolves the numeric id to its resource name, in the form package:id/cvBg, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
