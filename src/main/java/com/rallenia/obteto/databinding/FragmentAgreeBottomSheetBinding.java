/*
 * Exposes the agree-and-continue button and the title and content text views of a bottom-sheet
 * layout as final fields. inflate creates the view tree and passes it to bind, which finds each
 * view by id and builds the binding, or throws if any view is absent, naming the first one
 * missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentAgreeBottomSheetBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout so callers can use its type without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAgreeAndContinue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentAgreeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAgreeAndContinue, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgreeAndContinue = btnAgreeAndContinue;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below so that bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_agree_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreeBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks the button, then the content text, then the title; each break leaves id set to the
    // view that could not be found.
    missingId: {
      id = R.id.btn_agree_and_continue;
      AppCompatButton btnAgreeAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeAndContinue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a ConstraintLayout or this cast throws.
      return new FragmentAgreeBottomSheetBinding((ConstraintLayout) rootView, btnAgreeAndContinue,
          tvContent, tvTitle);
    }
    // Turns the int id into a resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
