/*
 * Wraps the layout R.layout.view_layout_keywordgroup in a typed holder with a FrameLayout root and
 * three KeywordView children. Both inflate overloads end in bind. bind looks up each child by id
 * and casts the root, and it either returns a fully populated instance or throws before any
 * instance exists. The private constructor only stores what bind has already checked, so every
 * public field is non-null once an instance is returned.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.KeywordView;

public final class ViewLayoutKeywordgroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KeywordView keywordView0;

  @NonNull
  public final KeywordView keywordView1;

  @NonNull
  public final KeywordView keywordView2;

  private ViewLayoutKeywordgroupBinding(@NonNull FrameLayout rootView,
      @NonNull KeywordView keywordView0, @NonNull KeywordView keywordView1,
      @NonNull KeywordView keywordView2) {
    this.rootView = rootView;
    this.keywordView0 = keywordView0;
    this.keywordView1 = keywordView1;
    this.keywordView2 = keywordView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutKeywordgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutKeywordgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters for the root.
    // Attaching happens afterwards by hand, which means bind always receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.view_layout_keywordgroup, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutKeywordgroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in field order, and id is set before each one, so id always holds the id that
    // was being tried when the block was left.
    missingId: {
      id = R.id.keywordView0;
      KeywordView keywordView0 = ViewBindings.findChildViewById(rootView, id);
      if (keywordView0 == null) {
        break missingId;
      }

      id = R.id.keywordView1;
      KeywordView keywordView1 = ViewBindings.findChildViewById(rootView, id);
      if (keywordView1 == null) {
        break missingId;
      }

      id = R.id.keywordView2;
      KeywordView keywordView2 = ViewBindings.findChildViewById(rootView, id);
      if (keywordView2 == null) {
        break missingId;
      }

      return new ViewLayoutKeywordgroupBinding((FrameLayout) rootView, keywordView0, keywordView1,
          keywordView2);
    }
    // For example, if keywordView0 and keywordView1 are found but keywordView2 is not, id is
    // R.id.keywordView2 here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
