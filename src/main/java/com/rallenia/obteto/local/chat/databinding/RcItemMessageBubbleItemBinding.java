/*
 * Binds the rc_item_message_bubble_item layout: a ConstraintLayout root with four required
 * children. These are a text used as a button, a plain divider view, a shaped image and a
 * description text. inflate builds the tree and calls bind. bind resolves each child in field
 * order and either returns a complete binding or throws naming the first view it could not find.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.shapeimageviewlib.ShapeImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcItemMessageBubbleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBubble;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View grayLine;

  @NonNull
  public final ShapeImageView sivBubble;

  @NonNull
  public final AppCompatTextView tvBubbleDesc;

  private RcItemMessageBubbleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBubble, @NonNull View grayLine,
      @NonNull ShapeImageView sivBubble, @NonNull AppCompatTextView tvBubbleDesc) {
    this.rootView = rootView;
    this.btnBubble = btnBubble;
    this.grayLine = grayLine;
    this.sivBubble = sivBubble;
    this.tvBubbleDesc = tvBubbleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMessageBubbleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageBubbleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call so the returned view is the item root. When
    // attachToParent is true, a non-null parent is needed for addView below.
    View root = inflater.inflate(R.layout.rc_item_message_bubble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed child must exist under rootView. The method never returns a binding with a null
   * field.
   */
  @NonNull
  public static RcItemMessageBubbleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go btnBubble, grayLine, sivBubble, then tvBubbleDesc, with id updated before each.
      // If both grayLine and tvBubbleDesc are missing, the break happens at grayLine and only that
      // id is reported.
      id = R.id.btnBubble;
      AppCompatTextView btnBubble = ViewBindings.findChildViewById(rootView, id);
      if (btnBubble == null) {
        break missingId;
      }

      id = R.id.grayLine;
      View grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.sivBubble;
      // The found view is assigned to a ShapeImageView variable without a check, so a view with
      // this id of another type would fail with ClassCastException.
      ShapeImageView sivBubble = ViewBindings.findChildViewById(rootView, id);
      if (sivBubble == null) {
        break missingId;
      }

      id = R.id.tvBubbleDesc;
      AppCompatTextView tvBubbleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleDesc == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new RcItemMessageBubbleItemBinding((ConstraintLayout) rootView, btnBubble, grayLine,
          sivBubble, tvBubbleDesc);
    }
    // The package-qualified name of the id that broke the block is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
