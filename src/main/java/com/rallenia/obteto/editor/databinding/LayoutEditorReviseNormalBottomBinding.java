/*
 * Binds a layout that is inflated straight into a caller's parent instead of into a root of its
 * own, so the binding's root is that parent. Its only inflate overload requires the parent, and
 * bind then searches the parent for the close image, the confirm image and the title text.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorReviseNormalBottomBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view bind received, which after inflate is the
   * caller's parent, not a view defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivReviseChildClose;

  @NonNull
  public final ImageView ivReviseChildConfirm;

  @NonNull
  public final TextView tvReviseChildTitle;

  private LayoutEditorReviseNormalBottomBinding(@NonNull View rootView,
      @NonNull ImageView ivReviseChildClose, @NonNull ImageView ivReviseChildConfirm,
      @NonNull TextView tvReviseChildTitle) {
    this.rootView = rootView;
    this.ivReviseChildClose = ivReviseChildClose;
    this.ivReviseChildConfirm = ivReviseChildConfirm;
    this.tvReviseChildTitle = tvReviseChildTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists, because without a parent the inflated views would have nowhere to
   * go.
   */
  @NonNull
  public static LayoutEditorReviseNormalBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation,
    // since @NonNull alone does not stop a null from being passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // its children become children of parent and bind(parent) can find them.
    inflater.inflate(R.layout.layout_editor_revise_normal_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutEditorReviseNormalBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_revise_child_close;
      ImageView ivReviseChildClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReviseChildClose == null) {
        break missingId;
      }

      id = R.id.iv_revise_child_confirm;
      ImageView ivReviseChildConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivReviseChildConfirm == null) {
        break missingId;
      }

      id = R.id.tv_revise_child_title;
      TextView tvReviseChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviseChildTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view type may serve as root here.
      return new LayoutEditorReviseNormalBottomBinding(rootView, ivReviseChildClose,
          ivReviseChildConfirm, tvReviseChildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
