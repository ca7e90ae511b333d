/*
 * Wraps the views of the item_aibot_link_report_layout layout in one object. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up five child views by id and
 * stores them in final fields next to the root. Callers then reach the icon, the inner
 * LinearLayout and the three TextViews through the public fields, and getRoot returns the
 * LinearLayout root for placing in a list or screen.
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

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;

public final class ItemAibotLinkReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView tvLinkAnalysisIcon;

  @NonNull
  public final LinearLayout tvLinkAnalysisLayout;

  @NonNull
  public final TextView tvLinkAnalysisName;

  @NonNull
  public final TextView tvLinkAnalysisWebName;

  @NonNull
  public final TextView tvLinkNoAnalysisTitle;

  /**
   * Private, so instances come only from bind after every lookup has found its view, which is why
   * the fields are non-null once built.
   */
  private ItemAibotLinkReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView tvLinkAnalysisIcon, @NonNull LinearLayout tvLinkAnalysisLayout,
      @NonNull TextView tvLinkAnalysisName, @NonNull TextView tvLinkAnalysisWebName,
      @NonNull TextView tvLinkNoAnalysisTitle) {
    this.rootView = rootView;
    this.tvLinkAnalysisIcon = tvLinkAnalysisIcon;
    this.tvLinkAnalysisLayout = tvLinkAnalysisLayout;
    this.tvLinkAnalysisName = tvLinkAnalysisName;
    this.tvLinkAnalysisWebName = tvLinkAnalysisWebName;
    this.tvLinkNoAnalysisTitle = tvLinkNoAnalysisTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAibotLinkReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAibotLinkReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params for root
    // without adding it. The explicit addView below does the attaching, and a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_aibot_link_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAibotLinkReportLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, skipping the
    // later checks. For example, if tvLinkAnalysisName is absent, the third check breaks, the
    // message below names that resource, and tvLinkAnalysisWebName is never searched.
    missingId: {
      id = R.id.tvLinkAnalysisIcon;
      RoundImageView tvLinkAnalysisIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAnalysisIcon == null) {
        break missingId;
      }

      id = R.id.tvLinkAnalysisLayout;
      LinearLayout tvLinkAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAnalysisLayout == null) {
        break missingId;
      }

      id = R.id.tvLinkAnalysisName;
      TextView tvLinkAnalysisName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAnalysisName == null) {
        break missingId;
      }

      id = R.id.tvLinkAnalysisWebName;
      TextView tvLinkAnalysisWebName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAnalysisWebName == null) {
        break missingId;
      }

      id = R.id.tvLinkNoAnalysisTitle;
      TextView tvLinkNoAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkNoAnalysisTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ItemAibotLinkReportLayoutBinding((LinearLayout) rootView, tvLinkAnalysisIcon,
          tvLinkAnalysisLayout, tvLinkAnalysisName, tvLinkAnalysisWebName, tvLinkNoAnalysisTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
