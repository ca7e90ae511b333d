/*
 * Holds typed references to the views of the view_idea_detail_full_history layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated tree straight to bind. bind looks up sixteen
 * child ids under the root in a fixed order and hands them to the constructor, so every instance
 * that bind builds has non-null fields. A missing id stops the lookups at the first gap and raises
 * a NullPointerException naming that id, so no partial binding is ever returned.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.unity.state.view.StateDetailGuestInteractionView;
import com.rallenia.obteto.local.widget.LimitLengthEditView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewIdeaDetailFullHistoryBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind fills it by casting the given view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final LimitLengthEditView etIdeaDetailFullHistory;

  public final FrameLayout flEmojiPanel;

  public final FrameLayout flFullHistoryRecycleParent;

  public final ImageView ivDetailEmojiToggle;

  public final ImageButton ivIdeaDetailCamera;

  public final ImageButton ivIdeaDetailCamera2;

  public final ImageView ivIdeaDetailFullHistoryClose;

  public final ImageView ivSoftClose;

  public final ConstraintLayout llFullHistoryBottom;

  public final FrameLayout llFullHistoryBottom2;

  /**
   * Typed only as View, so anything beyond plain View methods needs a cast by the caller.
   */
  public final View llFullHistoryRec;

  public final RecyclerView rvFullHistory;

  public final StateDetailGuestInteractionView stateEmojiView;

  public final AppCompatTextView tvFullHistoryBottomSend;

  public final AppCompatTextView tvIdeaDetailCommentHistory;

  public final TextView tvIdeaDetailFullHistorySend;

  /**
   * Stores the references as given with no checks; only bind guarantees they are non-null and all
   * come from one root.
   */
  public ViewIdeaDetailFullHistoryBinding(ConstraintLayout rootView,
      LimitLengthEditView etIdeaDetailFullHistory, FrameLayout flEmojiPanel,
      FrameLayout flFullHistoryRecycleParent, ImageView ivDetailEmojiToggle,
      ImageButton ivIdeaDetailCamera, ImageButton ivIdeaDetailCamera2,
      ImageView ivIdeaDetailFullHistoryClose, ImageView ivSoftClose,
      ConstraintLayout llFullHistoryBottom, FrameLayout llFullHistoryBottom2,
      View llFullHistoryRec, RecyclerView rvFullHistory,
      StateDetailGuestInteractionView stateEmojiView, AppCompatTextView tvFullHistoryBottomSend,
      AppCompatTextView tvIdeaDetailCommentHistory, TextView tvIdeaDetailFullHistorySend) {
    this.rootView = rootView;
    this.etIdeaDetailFullHistory = etIdeaDetailFullHistory;
    this.flEmojiPanel = flEmojiPanel;
    this.flFullHistoryRecycleParent = flFullHistoryRecycleParent;
    this.ivDetailEmojiToggle = ivDetailEmojiToggle;
    this.ivIdeaDetailCamera = ivIdeaDetailCamera;
    this.ivIdeaDetailCamera2 = ivIdeaDetailCamera2;
    this.ivIdeaDetailFullHistoryClose = ivIdeaDetailFullHistoryClose;
    this.ivSoftClose = ivSoftClose;
    this.llFullHistoryBottom = llFullHistoryBottom;
    this.llFullHistoryBottom2 = llFullHistoryBottom2;
    this.llFullHistoryRec = llFullHistoryRec;
    this.rvFullHistory = rvFullHistory;
    this.stateEmojiView = stateEmojiView;
    this.tvFullHistoryBottomSend = tvFullHistoryBottomSend;
    this.tvIdeaDetailCommentHistory = tvIdeaDetailCommentHistory;
    this.tvIdeaDetailFullHistorySend = tvIdeaDetailFullHistorySend;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and false, so the root gets no parent
   * layout params and is not attached.
   */
  public static ViewIdeaDetailFullHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewIdeaDetailFullHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent can still shape the root's layout params
    // while attaching stays with the explicit addView below.
    View root = inflater.inflate(R.layout.view_idea_detail_full_history, parent, false);
    // With attachToParent true, a null parent fails at this addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  public static ViewIdeaDetailFullHistoryBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so at a break id names the failed one; if
    // fl_emoji_panel is absent, the first lookup passes, the second breaks with id =
    // R.id.fl_emoji_panel, and the remaining fourteen ids are never checked.
    missingId: {
      id = R.id.et_idea_detail_full_history;
      // findViewById searches the root and its descendants; a null rootView makes this first call
      // throw NullPointerException.
      LimitLengthEditView etIdeaDetailFullHistory = rootView.findViewById(id);
      if (etIdeaDetailFullHistory == null) {
        break missingId;
      }

      id = R.id.fl_emoji_panel;
      FrameLayout flEmojiPanel = rootView.findViewById(id);
      if (flEmojiPanel == null) {
        break missingId;
      }

      id = R.id.fl_full_history_recycle_parent;
      FrameLayout flFullHistoryRecycleParent = rootView.findViewById(id);
      if (flFullHistoryRecycleParent == null) {
        break missingId;
      }

      id = R.id.iv_detail_emoji_toggle;
      ImageView ivDetailEmojiToggle = rootView.findViewById(id);
      if (ivDetailEmojiToggle == null) {
        break missingId;
      }

      id = R.id.iv_idea_detail_camera;
      ImageButton ivIdeaDetailCamera = rootView.findViewById(id);
      if (ivIdeaDetailCamera == null) {
        break missingId;
      }

      // A separate id from iv_idea_detail_camera, so the two ImageButton fields refer to different
      // views.
      id = R.id.iv_idea_detail_camera_2;
      ImageButton ivIdeaDetailCamera2 = rootView.findViewById(id);
      if (ivIdeaDetailCamera2 == null) {
        break missingId;
      }

      id = R.id.iv_idea_detail_full_history_close;
      ImageView ivIdeaDetailFullHistoryClose = rootView.findViewById(id);
      if (ivIdeaDetailFullHistoryClose == null) {
        break missingId;
      }

      id = R.id.iv_soft_close;
      ImageView ivSoftClose = rootView.findViewById(id);
      if (ivSoftClose == null) {
        break missingId;
      }

      id = R.id.ll_full_history_bottom;
      ConstraintLayout llFullHistoryBottom = rootView.findViewById(id);
      if (llFullHistoryBottom == null) {
        break missingId;
      }

      id = R.id.ll_full_history_bottom2;
      FrameLayout llFullHistoryBottom2 = rootView.findViewById(id);
      if (llFullHistoryBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_full_history_rec;
      View llFullHistoryRec = rootView.findViewById(id);
      if (llFullHistoryRec == null) {
        break missingId;
      }

      id = R.id.rv_full_history;
      RecyclerView rvFullHistory = rootView.findViewById(id);
      if (rvFullHistory == null) {
        break missingId;
      }

      id = R.id.state_emoji_view;
      StateDetailGuestInteractionView stateEmojiView = rootView.findViewById(id);
      if (stateEmojiView == null) {
        break missingId;
      }

      id = R.id.tv_full_history_bottom_send;
      AppCompatTextView tvFullHistoryBottomSend = rootView.findViewById(id);
      if (tvFullHistoryBottomSend == null) {
        break missingId;
      }

      id = R.id.tv_idea_detail_comment_history;
      AppCompatTextView tvIdeaDetailCommentHistory = rootView.findViewById(id);
      if (tvIdeaDetailCommentHistory == null) {
        break missingId;
      }

      id = R.id.tv_idea_detail_full_history_send;
      TextView tvIdeaDetailFullHistorySend = rootView.findViewById(id);
      if (tvIdeaDetailFullHistorySend == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast comes after them, so a
      // wrongly typed root that also lacks a child reports the missing id first.
      return new ViewIdeaDetailFullHistoryBinding((ConstraintLayout) rootView,
          etIdeaDetailFullHistory, flEmojiPanel, flFullHistoryRecycleParent, ivDetailEmojiToggle,
          ivIdeaDetailCamera, ivIdeaDetailCamera2, ivIdeaDetailFullHistoryClose, ivSoftClose,
          llFullHistoryBottom, llFullHistoryBottom2, llFullHistoryRec, rvFullHistory,
          stateEmojiView, tvFullHistoryBottomSend, tvIdeaDetailCommentHistory,
          tvIdeaDetailFullHistorySend);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like :id/fl_emoji_panel rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
