/*
 * Binds the chat_recommend_expression layout, whose root is itself a RecommendView holding a
 * RecyclerView with id rc_recommend. inflate creates the tree and hands it to bind. bind requires
 * that RecyclerView and casts the root to RecommendView.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.conversation.extension.component.recommend.RecommendView;

public final class ChatRecommendExpressionBinding implements ViewBinding {
  @NonNull
  public final RecommendView rootView;

  @NonNull
  public final RecyclerView rcRecommend;

  /**
   * A second reference to rootView; both fields point at the same RecommendView instance.
   */
  @NonNull
  public final RecommendView root;

  public ChatRecommendExpressionBinding(@NonNull RecommendView rootView,
      @NonNull RecyclerView rcRecommend, @NonNull RecommendView root) {
    this.rootView = rootView;
    this.rcRecommend = rcRecommend;
    this.root = root;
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
    // Because the layout root is the custom RecommendView, its constructor runs during this call,
    // before bind looks up any child.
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
      RecyclerView rcRecommend = (RecyclerView) rootView.findViewById(id);
      if (rcRecommend == null) {
        break missingId;
      }

      // No lookup is needed for the root, so a failure on this line is a ClassCastException, not
      // the missing-id exception below.
      RecommendView root = (RecommendView) rootView;

      return new ChatRecommendExpressionBinding((RecommendView) rootView, rcRecommend, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
