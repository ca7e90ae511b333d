/*
 * Binds the chat_recommend_expression layout, whose root is itself a RecommendView, to typed
 * fields: one RecyclerView child found by ID, plus the root view. inflate builds the layout and
 * delegates to bind, which checks the single child before constructing the binding.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.conversation.extension.component.recommend.RecommendView;

public final class ChatRecommendExpressionBinding implements ViewBinding {
  @NonNull
  private final RecommendView rootView;

  @NonNull
  public final RecyclerView rcRecommend;

  /**
   * Refers to the same object as rootView. bind assigns both from the one root, so no separate
   * child lookup is made for it.
   */
  @NonNull
  public final RecommendView rvRecommend;

  private ChatRecommendExpressionBinding(@NonNull RecommendView rootView,
      @NonNull RecyclerView rcRecommend, @NonNull RecommendView rvRecommend) {
    this.rootView = rootView;
    this.rcRecommend = rcRecommend;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public RecommendView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRecommendExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRecommendExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_recommend_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRecommendExpressionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_recommend;
      RecyclerView rcRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcRecommend == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById only searches below the root. A root
      // that is not a RecommendView throws ClassCastException.
      RecommendView rvRecommend = (RecommendView) rootView;

      return new ChatRecommendExpressionBinding((RecommendView) rootView, rcRecommend,
          rvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
