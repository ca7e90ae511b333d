/*
 * Binds the privacy comment setting layout: a LinearLayout root holding a RecyclerView, a
 * SimpleToolbar and a hint TextView, each reached through a final field. The inflate overloads
 * create the view tree and defer to bind. bind checks the three ids in order and builds the
 * binding only when all are present; otherwise it throws, naming the first missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class FragmentPrivacyCommentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleToolbar viewTool;

  @NonNull
  public final TextView viewTopHint;

  private FragmentPrivacyCommentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SimpleToolbar viewTool,
      @NonNull TextView viewTopHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewTool = viewTool;
    this.viewTopHint = viewTopHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyCommentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout parameters. attachToParent true requires a
   * non-null parent, because the root is then added to it by hand.
   */
  @NonNull
  public static FragmentPrivacyCommentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_comment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyCommentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run as recyclerView, then view_tool, then viewTopHint. If both of the last two are
    // absent, the message names view_tool.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      id = R.id.viewTopHint;
      TextView viewTopHint = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three lookups succeed.
      return new FragmentPrivacyCommentSettingBinding((LinearLayout) rootView, recyclerView,
          viewTool, viewTopHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
