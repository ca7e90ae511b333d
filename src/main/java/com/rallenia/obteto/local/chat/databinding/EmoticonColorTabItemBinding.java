/*
 * Binds emoticon_color_tab_item, a FrameLayout root holding a selection-marker image and a rounded
 * frame, to typed fields. inflate builds the tree and passes it to bind. bind requires both
 * children, throws a NullPointerException naming the first one it misses, and only then constructs
 * the binding.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.rallenia.obteto.local.chat.R;

public final class EmoticonColorTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView colorSelected;

  @NonNull
  public final RoundFrameLayout rcEmoticonTabIv;

  private EmoticonColorTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView colorSelected, @NonNull RoundFrameLayout rcEmoticonTabIv) {
    this.rootView = rootView;
    this.colorSelected = colorSelected;
    this.rcEmoticonTabIv = rcEmoticonTabIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonColorTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonColorTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to the parent only when attachToParent
    // is true. In that case a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.emoticon_color_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonColorTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is set before each lookup, so leaving the block early keeps the failing id for the
    // message below. color_selected is checked before rc_emoticon_tab_iv, so if both are missing,
    // only color_selected is named.
    missingId: {
      id = R.id.color_selected;
      AppCompatImageView colorSelected = ViewBindings.findChildViewById(rootView, id);
      if (colorSelected == null) {
        break missingId;
      }

      id = R.id.rc_emoticon_tab_iv;
      RoundFrameLayout rcEmoticonTabIv = ViewBindings.findChildViewById(rootView, id);
      if (rcEmoticonTabIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws a ClassCastException. rcEmoticonTabIv
      // is a separate child view, not the root.
      return new EmoticonColorTabItemBinding((FrameLayout) rootView, colorSelected, rcEmoticonTabIv
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
