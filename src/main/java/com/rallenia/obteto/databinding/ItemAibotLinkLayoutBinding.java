/*
 * Keeps typed references to one link entry: a round icon, a LinearLayout group, name and web name
 * text views, and a title text view, under a LinearLayout root. It is used both on its own through
 * inflate and nested, since the chat item binding calls its bind on each included link view. bind
 * looks up the five children in a fixed order and throws, naming the first id not found, so every
 * field of a returned binding is non-null.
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

public final class ItemAibotLinkLayoutBinding implements ViewBinding {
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

  private ItemAibotLinkLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemAibotLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAibotLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aibot_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAibotLinkLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup casts to the declared type at this assignment. If the view carrying
      // this id is of another class, a ClassCastException is thrown here instead of the missing-id
      // exception.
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

      // tvLinkNoAnalysisTitle is required as well, so the layout must contain it together with the
      // analysis views; the lookup finds views whatever their visibility.
      id = R.id.tvLinkNoAnalysisTitle;
      TextView tvLinkNoAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkNoAnalysisTitle == null) {
        break missingId;
      }

      // The root cast requires the layout to be a LinearLayout. When reached through the chat item
      // binding, this root is the included view with id layoutAiBotLink0 or layoutAiBotLink1.
      return new ItemAibotLinkLayoutBinding((LinearLayout) rootView, tvLinkAnalysisIcon,
          tvLinkAnalysisLayout, tvLinkAnalysisName, tvLinkAnalysisWebName, tvLinkNoAnalysisTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
