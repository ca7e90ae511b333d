/*
 * Binds the layout_common_dialog_actionsheet layout to typed fields. inflate builds the tree from
 * the layout and hands its root to bind. bind looks up four child views by id and returns a
 * binding holding them with the LinearLayout root, or throws naming the first missing one. Callers
 * use the fields to fill the title and the contained LinearLayout and to handle the cancel view,
 * and use getRoot to show the sheet.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.yac.common.R$id;
import com.ralvifen.yac.common.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonDialogActionsheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  public LayoutCommonDialogActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView scrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDialogActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDialogActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params. Attaching happens below and requires
    // parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R$layout.layout_common_dialog_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDialogActionsheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups go cancel, linearLayout, scrollView, tvTitle, and stop at the first null. For
    // example, a layout lacking only scrollView yields an error naming scrollView, with tvTitle
    // never looked up.
    missingId: {
      id = R$id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R$id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R$id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass. Each child view's id must refer to
      // a view of the field's type, or the generic findViewById assignment above throws a
      // ClassCastException.
      return new LayoutCommonDialogActionsheetBinding((LinearLayout) rootView, cancel, linearLayout,
          scrollView, tvTitle);
    }
    // This is reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
