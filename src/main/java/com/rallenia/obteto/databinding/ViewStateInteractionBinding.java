/*
 * Holds direct references to the eleven views of the view_state_interaction layout so callers
 * don't need repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each of the ten children by id in a fixed order and builds the binding only
 * once all of them are found. The root must be a ConstraintLayout, since bind casts it. All fields
 * are final and set once in the constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.local.widget.LimitLengthEditView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewStateInteractionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.et_state_interaction and typed as the app's LimitLengthEditView, so the
   * layout must declare that class or a subclass there, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LimitLengthEditView etStateInteraction;

  @NonNull
  public final FrameLayout flViewStateInteractionBottomUndismiss;

  @NonNull
  public final ImageView ivShowEmoji;

  @NonNull
  public final LinearLayout llStateInteractionCenter;

  @NonNull
  public final RecyclerView rvInteraction;

  @NonNull
  public final ConstraintLayout slStateInteractionBottom;

  @NonNull
  public final ImageView stateIvSoftClose;

  @NonNull
  public final TextView tvStateInteractionsend;

  /**
   * Both guidelines are required like any other child, so removing either from the layout makes
   * bind throw, even though guidelines only position other views.
   */
  @NonNull
  public final Guideline viewStateInteractionLine;

  @NonNull
  public final Guideline viewStateInteractionLine2;

  /**
   * Stores the views as given and checks none of them; bind checks every lookup for null first, so
   * direct callers must supply the same non-null views themselves.
   */
  public ViewStateInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitLengthEditView etStateInteraction,
      @NonNull FrameLayout flViewStateInteractionBottomUndismiss, @NonNull ImageView ivShowEmoji,
      @NonNull LinearLayout llStateInteractionCenter, @NonNull RecyclerView rvInteraction,
      @NonNull ConstraintLayout slStateInteractionBottom, @NonNull ImageView stateIvSoftClose,
      @NonNull TextView tvStateInteractionsend, @NonNull Guideline viewStateInteractionLine,
      @NonNull Guideline viewStateInteractionLine2) {
    this.rootView = rootView;
    this.etStateInteraction = etStateInteraction;
    this.flViewStateInteractionBottomUndismiss = flViewStateInteractionBottomUndismiss;
    this.ivShowEmoji = ivShowEmoji;
    this.llStateInteractionCenter = llStateInteractionCenter;
    this.rvInteraction = rvInteraction;
    this.slStateInteractionBottom = slStateInteractionBottom;
    this.stateIvSoftClose = stateIvSoftClose;
    this.tvStateInteractionsend = tvStateInteractionsend;
    this.viewStateInteractionLine = viewStateInteractionLine;
    this.viewStateInteractionLine2 = viewStateInteractionLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root has no container to build layout params from and is not attached, so
   * the caller adds getRoot to a hierarchy later.
   */
  @NonNull
  public static ViewStateInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent still supply layout params for the root, while attaching is
    // left to the flag below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_state_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewStateInteractionBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after any break it still holds the id that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block; only when all ten succeed does the
    // return inside it run, so code after the block is reached only for a missing view.
    missingId: {
      id = R.id.et_state_interaction;
      LimitLengthEditView etStateInteraction = rootView.findViewById(id);
      if (etStateInteraction == null) {
        break missingId;
      }

      id = R.id.fl_view_state_interaction_bottom_undismiss;
      FrameLayout flViewStateInteractionBottomUndismiss = rootView.findViewById(id);
      if (flViewStateInteractionBottomUndismiss == null) {
        break missingId;
      }

      id = R.id.iv_show_emoji;
      ImageView ivShowEmoji = rootView.findViewById(id);
      if (ivShowEmoji == null) {
        break missingId;
      }

      id = R.id.ll_state_interaction_center;
      LinearLayout llStateInteractionCenter = rootView.findViewById(id);
      if (llStateInteractionCenter == null) {
        break missingId;
      }

      id = R.id.rv_interaction;
      RecyclerView rvInteraction = rootView.findViewById(id);
      if (rvInteraction == null) {
        break missingId;
      }

      id = R.id.sl_state_interaction_bottom;
      ConstraintLayout slStateInteractionBottom = rootView.findViewById(id);
      if (slStateInteractionBottom == null) {
        break missingId;
      }

      id = R.id.state_iv_soft_close;
      ImageView stateIvSoftClose = rootView.findViewById(id);
      if (stateIvSoftClose == null) {
        break missingId;
      }

      id = R.id.tv_state_interactionsend;
      TextView tvStateInteractionsend = rootView.findViewById(id);
      if (tvStateInteractionsend == null) {
        break missingId;
      }

      id = R.id.view_state_interaction_line;
      Guideline viewStateInteractionLine = rootView.findViewById(id);
      if (viewStateInteractionLine == null) {
        break missingId;
      }

      id = R.id.view_state_interaction_line2;
      Guideline viewStateInteractionLine2 = rootView.findViewById(id);
      if (viewStateInteractionLine2 == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message.
      return new ViewStateInteractionBinding((ConstraintLayout) rootView, etStateInteraction,
          flViewStateInteractionBottomUndismiss, ivShowEmoji, llStateInteractionCenter,
          rvInteraction, slStateInteractionBottom, stateIvSoftClose, tvStateInteractionsend,
          viewStateInteractionLine, viewStateInteractionLine2);
    }
    // Example: if iv_show_emoji and rv_interaction are both absent, the third check breaks first
    // and the message names only iv_show_emoji, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
