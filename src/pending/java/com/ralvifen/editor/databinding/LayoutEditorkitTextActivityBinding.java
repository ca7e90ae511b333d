/*
 * Holds typed references to the text editing screen of layout_editorkit_text_activity: a done
 * text, a freestyle layout view, two constraint Groups, a guideline, tool images, two recycler
 * views, a color picker and a debug text. Both inflate overloads end in bind, which resolves
 * sixteen child ids under the root one by one and throws naming the first id with no view.
 * contentLayout is filled with the root itself, so it and rootView are the same ConstraintLayout.
 * The root's type is enforced by casts in bind.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenvobex.library.view.FreestyleLayoutView;

import com.ralvifen.editor.R;
import com.ralvifen.editor.view.colorpick.ColorPickerView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorkitTextActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView doneText;

  /**
   * Not a separate child: bind assigns the root view here, so this field and rootView are one
   * object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FreestyleLayoutView freeStyleLayoutView;

  /**
   * Both Group fields are ConstraintLayout helpers that reference other views by id; a visibility
   * change on a Group applies to every view it references.
   */
  @NonNull
  public final Group colorGroup;

  @NonNull
  public final Group editAndColorPickGroup;

  /**
   * Looked up by the id guideline2; like every field here it is required, so bind throws if the
   * layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView alignImage;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Unlike the neighbouring tool images this one is a ShapeableImageView, so the view with this id
   * must be of that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView colorSelectImage;

  @NonNull
  public final AppCompatImageView strawImage;

  @NonNull
  public final AppCompatImageView fontColorImage;

  @NonNull
  public final AppCompatImageView fontStyleImage;

  @NonNull
  public final RecyclerView fontRecyclerView;

  @NonNull
  public final TextView debugText;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final RecyclerView colorListRecyclerView;

  /**
   * Assigns fields only. bind is the path that checks every argument is present, and it passes the
   * same root for rootView and contentLayout.
   */
  public LayoutEditorkitTextActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doneText, @NonNull ConstraintLayout contentLayout,
      @NonNull FreestyleLayoutView freeStyleLayoutView, @NonNull Group colorGroup,
      @NonNull Group editAndColorPickGroup, @NonNull Guideline guideline,
      @NonNull AppCompatImageView alignImage, @NonNull AppCompatImageView backgroundImage,
      @NonNull AppCompatImageView closeImage, @NonNull ShapeableImageView colorSelectImage,
      @NonNull AppCompatImageView strawImage, @NonNull AppCompatImageView fontColorImage,
      @NonNull AppCompatImageView fontStyleImage, @NonNull RecyclerView fontRecyclerView,
      @NonNull TextView debugText, @NonNull ColorPickerView colorPickerView,
      @NonNull RecyclerView colorListRecyclerView) {
    this.rootView = rootView;
    this.doneText = doneText;
    this.contentLayout = contentLayout;
    this.freeStyleLayoutView = freeStyleLayoutView;
    this.colorGroup = colorGroup;
    this.editAndColorPickGroup = editAndColorPickGroup;
    this.guideline = guideline;
    this.alignImage = alignImage;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.colorSelectImage = colorSelectImage;
    this.strawImage = strawImage;
    this.fontColorImage = fontColorImage;
    this.fontStyleImage = fontStyleImage;
    this.fontRecyclerView = fontRecyclerView;
    this.debugText = debugText;
    this.colorPickerView = colorPickerView;
    this.colorListRecyclerView = colorListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorkitTextActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorkitTextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the new view itself, so inflate returns it rather than parent.
    // It is added to parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_editorkit_text_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorkitTextActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each found view is assigned to a variable of the field's type. A view of another class
      // under the id throws ClassCastException here instead of breaking to the missing-id path.
      id = R.id.btn_editor_text_done;
      TextView doneText = rootView.findViewById(id);
      if (doneText == null) {
        break missingId;
      }

      // Reuses the root as the content layout; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any later lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.free_style_layout_view;
      FreestyleLayoutView freeStyleLayoutView = rootView.findViewById(id);
      if (freeStyleLayoutView == null) {
        break missingId;
      }

      id = R.id.group_editor_text_color;
      Group colorGroup = rootView.findViewById(id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.group_editor_text_view_expect_edit_and_color_pick;
      Group editAndColorPickGroup = rootView.findViewById(id);
      if (editAndColorPickGroup == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_align;
      AppCompatImageView alignImage = rootView.findViewById(id);
      if (alignImage == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_background;
      AppCompatImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_close;
      AppCompatImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_color_select;
      ShapeableImageView colorSelectImage = rootView.findViewById(id);
      if (colorSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_color_select_straw;
      AppCompatImageView strawImage = rootView.findViewById(id);
      if (strawImage == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_font_color;
      AppCompatImageView fontColorImage = rootView.findViewById(id);
      if (fontColorImage == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_font_style;
      AppCompatImageView fontStyleImage = rootView.findViewById(id);
      if (fontStyleImage == null) {
        break missingId;
      }

      id = R.id.rcv_editor_text_font;
      RecyclerView fontRecyclerView = rootView.findViewById(id);
      if (fontRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_editor_text_debug;
      TextView debugText = rootView.findViewById(id);
      if (debugText == null) {
        break missingId;
      }

      id = R.id.view_editor_color_picker;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call means all sixteen ids resolved.
      id = R.id.vp_editor_text_color;
      RecyclerView colorListRecyclerView = rootView.findViewById(id);
      if (colorListRecyclerView == null) {
        break missingId;
      }

      return new LayoutEditorkitTextActivityBinding((ConstraintLayout) rootView, doneText,
          contentLayout, freeStyleLayoutView, colorGroup, editAndColorPickGroup, guideline,
          alignImage, backgroundImage, closeImage, colorSelectImage, strawImage, fontColorImage,
          fontStyleImage, fontRecyclerView, debugText, colorPickerView, colorListRecyclerView);
    }
    // id names the failed lookup, e.g. R.id.iv_editor_text_close when every view before the close
    // image exists but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
