/*
 * Binds the emoji_bottom_item layout, a FrameLayout root holding one TextView. The inflate
 * overloads create the tree and pass it to bind, which checks the single ID and throws if it is
 * absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class EmojiBottomItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmojiBottomItem;

  private EmojiBottomItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvEmojiBottomItem) {
    this.rootView = rootView;
    this.tvEmojiBottomItem = tvEmojiBottomItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root is returned; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.emoji_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiBottomItemBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block that the multi-view
    // bindings use. id still feeds the error message.
    int id = R.id.tv_emoji_bottom_item;
    TextView tvEmojiBottomItem = ViewBindings.findChildViewById(rootView, id);
    if (tvEmojiBottomItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root element to be a FrameLayout.
    return new EmojiBottomItemBinding((FrameLayout) rootView, tvEmojiBottomItem);
  }
}
