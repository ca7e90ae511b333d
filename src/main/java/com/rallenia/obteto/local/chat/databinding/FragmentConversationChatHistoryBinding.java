/*
 * Binds fragment_conversation_chat_history to typed fields. The layout is a ConstraintLayout root
 * holding an inner ConstraintLayout, an empty-state view, a FrameLayout, a bottom LinearLayout, a
 * RecyclerView, a title text and a plain View. inflate builds the tree and bind requires all seven
 * children in a fixed order. It throws a NullPointerException naming the first missing one, then
 * constructs the binding from the checked views.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.widget.CommonEmptyView;

public final class FragmentConversationChatHistoryBinding implements ViewBinding {
  /**
   * Both the root and clContent are ConstraintLayouts, but they are separate views. The root is
   * obtained by casting the inflated view, while clContent is found by its id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView ceEmpty;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flConvList;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * vTopLine is declared as a plain View, so any View subclass carrying the vTopLine id satisfies
   * the lookup without a cast failure.
   */
  @NonNull
  public final View vTopLine;

  private FragmentConversationChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView ceEmpty, @NonNull ConstraintLayout clContent,
      @NonNull FrameLayout flConvList, @NonNull LinearLayout llBottomView,
      @NonNull RecyclerView rvHistory, @NonNull AppCompatTextView tvTitle, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ceEmpty = ceEmpty;
    this.clContent = clContent;
    this.flConvList = flConvList;
    this.llBottomView = llBottomView;
    this.rvHistory = rvHistory;
    this.tvTitle = tvTitle;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only when attachToParent is true. A
    // null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_conversation_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationChatHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is stored before each lookup, so breaking out leaves the failing id for the message
    // after the block. ceEmpty is checked first and vTopLine last.
    missingId: {
      // These ids use camelCase resource names, so a failure message reads, for example, "Missing
      // required view with ID: <package>:id/ceEmpty".
      id = R.id.ceEmpty;
      CommonEmptyView ceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ceEmpty == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flConvList;
      FrameLayout flConvList = ViewBindings.findChildViewById(rootView, id);
      if (flConvList == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, even though all
      // seven children were found.
      return new FragmentConversationChatHistoryBinding((ConstraintLayout) rootView, ceEmpty,
          clContent, flConvList, llBottomView, rvHistory, tvTitle, vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
