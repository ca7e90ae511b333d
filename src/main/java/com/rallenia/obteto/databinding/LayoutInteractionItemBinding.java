/*
 * Binds layout_interaction_item, a LinearLayout root holding an avatar image, a content image, a
 * FrameLayout and four text views for context, nickname, text and time. inflate inflates the
 * layout and passes the root to bind, which looks up the seven views in the order they are
 * declared. A missing id stops the lookup at once and is reported by name in a
 * NullPointerException, so a returned binding has all seven views set. A view found under an id
 * but of the wrong type throws ClassCastException instead.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class LayoutInteractionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The avatar and the content image are separate ShapeableImageView lookups under different ids.
   */
  @NonNull
  public final ShapeableImageView ivAvatarInteraction;

  @NonNull
  public final ShapeableImageView ivImgInteraction;

  /**
   * A FrameLayout container found by id; bind only checks that it exists, not what it holds.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView tvContextInteraction;

  @NonNull
  public final TextView tvNicknameInteraction;

  @NonNull
  public final TextView tvTextInteraction;

  @NonNull
  public final TextView tvTimeInteraction;

  public LayoutInteractionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatarInteraction,
      @NonNull ShapeableImageView ivImgInteraction, @NonNull FrameLayout layoutContent,
      @NonNull TextView tvContextInteraction, @NonNull TextView tvNicknameInteraction,
      @NonNull TextView tvTextInteraction, @NonNull TextView tvTimeInteraction) {
    this.rootView = rootView;
    this.ivAvatarInteraction = ivAvatarInteraction;
    this.ivImgInteraction = ivImgInteraction;
    this.layoutContent = layoutContent;
    this.tvContextInteraction = tvContextInteraction;
    this.tvNicknameInteraction = tvNicknameInteraction;
    this.tvTextInteraction = tvTextInteraction;
    this.tvTimeInteraction = tvTimeInteraction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInteractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below, so the value handed to bind is the layout
    // root itself.
    View root = inflater.inflate(R.layout.layout_interaction_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInteractionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up; with seven lookups, a break at any of them leaves id
    // naming that view.
    missingId: {
      id = R.id.iv_avatar_interaction;
      ShapeableImageView ivAvatarInteraction = rootView.findViewById(id);
      if (ivAvatarInteraction == null) {
        break missingId;
      }

      id = R.id.iv_img_interaction;
      ShapeableImageView ivImgInteraction = rootView.findViewById(id);
      if (ivImgInteraction == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_context_interaction;
      TextView tvContextInteraction = rootView.findViewById(id);
      if (tvContextInteraction == null) {
        break missingId;
      }

      id = R.id.tv_nickname_interaction;
      TextView tvNicknameInteraction = rootView.findViewById(id);
      if (tvNicknameInteraction == null) {
        break missingId;
      }

      id = R.id.tv_text_interaction;
      TextView tvTextInteraction = rootView.findViewById(id);
      if (tvTextInteraction == null) {
        break missingId;
      }

      id = R.id.tv_time_interaction;
      TextView tvTimeInteraction = rootView.findViewById(id);
      if (tvTimeInteraction == null) {
        break missingId;
      }

      // All seven views were found, so the binding is built with no null fields.
      return new LayoutInteractionItemBinding((LinearLayout) rootView, ivAvatarInteraction,
          ivImgInteraction, layoutContent, tvContextInteraction, tvNicknameInteraction,
          tvTextInteraction, tvTimeInteraction);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
