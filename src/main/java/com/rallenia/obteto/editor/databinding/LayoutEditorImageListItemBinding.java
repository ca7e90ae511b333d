/*
 * Gives typed access to the views of the editor image list item layout. Both inflate overloads
 * build the view tree from the layout resource and hand it to bind. bind finds the dashed line
 * image, the crop view and the content container beneath the root, then casts the root itself to
 * the swipe layout. If any lookup fails, bind throws a NullPointerException naming that view, so a
 * binding object exists only when all four references are non-null.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.view.CropView;
import com.rallenia.obteto.editor.view.ImageEditorSwipeLayout;

public final class LayoutEditorImageListItemBinding implements ViewBinding {
  @NonNull
  private final ImageEditorSwipeLayout rootView;

  @NonNull
  public final ImageView dashLineView;

  @NonNull
  public final CropView icEditorImagePicture;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * This is the same object as rootView, because bind passes the cast root for both. It is public,
   * while rootView is private and reached only through getRoot.
   */
  @NonNull
  public final ImageEditorSwipeLayout swipeLayoutEditorImageListItem;

  private LayoutEditorImageListItemBinding(@NonNull ImageEditorSwipeLayout rootView,
      @NonNull ImageView dashLineView, @NonNull CropView icEditorImagePicture,
      @NonNull ConstraintLayout llContent,
      @NonNull ImageEditorSwipeLayout swipeLayoutEditorImageListItem) {
    this.rootView = rootView;
    this.dashLineView = dashLineView;
    this.icEditorImagePicture = icEditorImagePicture;
    this.llContent = llContent;
    this.swipeLayoutEditorImageListItem = swipeLayoutEditorImageListItem;
  }

  @Override
  @NonNull
  public ImageEditorSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the inflater build layout params from the
    // parent without attaching the view. addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.layout_editor_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block just after id was set to the view being searched for,
    // so the code after the block reports the first missing view in lookup order. For example, if
    // both the crop view and the content container are absent, only ic_editor_image_picture is
    // named.
    missingId: {
      id = R.id.dash_line_view;
      ImageView dashLineView = ViewBindings.findChildViewById(rootView, id);
      if (dashLineView == null) {
        break missingId;
      }

      id = R.id.ic_editor_image_picture;
      CropView icEditorImagePicture = ViewBindings.findChildViewById(rootView, id);
      if (icEditorImagePicture == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast only after all three child lookups succeed. A root of another type
      // therefore throws ClassCastException, but only once every child view has been found.
      ImageEditorSwipeLayout swipeLayoutEditorImageListItem = (ImageEditorSwipeLayout) rootView;

      return new LayoutEditorImageListItemBinding((ImageEditorSwipeLayout) rootView, dashLineView,
          icEditorImagePicture, llContent, swipeLayoutEditorImageListItem);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/ll_content, so the exception message names the layout entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
