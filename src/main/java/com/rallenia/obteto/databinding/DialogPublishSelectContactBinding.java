/*
 * Binds the dialog_publish_select_contact layout: a RelativeLayout root with a RecyclerView, two
 * TextViews and a plain View. inflate produces the tree and passes it to bind, which searches the
 * four ids in order. bind constructs the holder only if every id is found; otherwise it throws,
 * naming the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPublishSelectContactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view under send_btn must be a TextView or a subclass; otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView title;

  /**
   * Held as a bare View, so any view type found under R.id.top_view is accepted.
   */
  @NonNull
  public final View topView;

  public DialogPublishSelectContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView sendBtn, @NonNull TextView title,
      @NonNull View topView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sendBtn = sendBtn;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent but attaching is manual; with attachToParent true, a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_publish_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishSelectContactBinding bind(@NonNull View rootView) {
    int id;
    // Example: with recycler_view and send_btn present but title absent, the block breaks with id
    // set to title, top_view is never searched, and the exception names title.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogPublishSelectContactBinding((RelativeLayout) rootView, recyclerView,
          sendBtn, title, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
