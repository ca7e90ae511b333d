/*
 * Wraps the inflated sticker sheet layout, whose root is a CoordinatorLayout, and holds a direct
 * reference to its required TextView. The inflate overloads build the view tree and hand it to
 * bind. bind looks the child up once and throws a NullPointerException naming the resource when it
 * is absent, so a binding that does get constructed has non-null fields.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentStickerSheetBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final TextView showSheet;

  public FragmentStickerSheetBinding(CoordinatorLayout rootView,
      TextView showSheet) {
    this.rootView = rootView;
    this.showSheet = showSheet;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentStickerSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStickerSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attachment is done by addView below,
    // so the returned view is the inflated layout root and bind receives that root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_sticker_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStickerSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.show_sheet;
      TextView showSheet = rootView.findViewById(id);
      if (showSheet == null) {
        break missingId;
      }

      return new FragmentStickerSheetBinding((CoordinatorLayout) rootView, showSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
