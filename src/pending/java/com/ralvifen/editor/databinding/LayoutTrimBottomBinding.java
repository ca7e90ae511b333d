/*
 * Holds typed references to the thirteen views of the layout_trim_bottom layout: the
 * ConstraintLayout root plus twelve children found by ID. Callers get an instance from one of the
 * inflate overloads or from bind on an already inflated view. Both inflate overloads funnel into
 * bind, which looks up every child in a fixed order and builds the object only when all are
 * present. The fields are final and set once in the constructor, so the references do not change
 * after binding.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.editor.R;

import unnamed.BindingRoot;

public final class LayoutTrimBottomBinding implements BindingRoot {
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView duration;
	@NonNull
	public final Guideline bottomGuideline;
	@NonNull
	public final AppCompatImageView closeButton;
	@NonNull
	public final AppCompatTextView okButton;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final LinearLayout seekBarLayout;
	@NonNull
	public final FrameLayout bottomLayout;
	/**
	 * leftBackground and rightBackground are held as plain View, so widget-specific methods on
	 * them need a cast.
	 */
	@NonNull
	public final View leftBackground;
	@NonNull
	public final AppCompatImageView positionIcon;
	@NonNull
	public final View rightBackground;
	@NonNull
	public final RelativeLayout topLayout;
	@NonNull
	public final Guideline topGuideline;

	public LayoutTrimBottomBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView duration, @NonNull Guideline bottomGuideline, @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView okButton, @NonNull RecyclerView recyclerView, @NonNull LinearLayout seekBarLayout, @NonNull FrameLayout bottomLayout, @NonNull View leftBackground, @NonNull AppCompatImageView positionIcon, @NonNull View rightBackground, @NonNull RelativeLayout topLayout, @NonNull Guideline topGuideline) {
		this.rootLayout = rootLayout;
		this.duration = duration;
		this.bottomGuideline = bottomGuideline;
		this.closeButton = closeButton;
		this.okButton = okButton;
		this.recyclerView = recyclerView;
		this.seekBarLayout = seekBarLayout;
		this.bottomLayout = bottomLayout;
		this.leftBackground = leftBackground;
		this.positionIcon = positionIcon;
		this.rightBackground = rightBackground;
		this.topLayout = topLayout;
		this.topGuideline = topGuideline;
	}

	@NonNull
	public static LayoutTrimBottomBinding bind(@NonNull View view) {
		// Each nested check reassigns id before its lookup, so when a lookup returns null the code
		// falls through with id still holding that child's ID. For example, if btn_ok is missing,
		// the first three checks pass, id is R.id.btn_ok, and the exception message names that
		// resource. Later children are not searched once one is missing.
		int id = R.id.ave_tv_duration;
		TextView duration = (TextView)view.findViewById(id);
		if (duration != null) {
			id = R.id.bottom_guideline;
			Guideline bottomGuideline = (Guideline)view.findViewById(id);
			if (bottomGuideline != null) {
				id = R.id.btn_close;
				AppCompatImageView closeButton = (AppCompatImageView)view.findViewById(id);
				if (closeButton != null) {
					id = R.id.btn_ok;
					AppCompatTextView okButton = (AppCompatTextView)view.findViewById(id);
					if (okButton != null) {
						id = R.id.id_rv_id;
						RecyclerView recyclerView = (RecyclerView)view.findViewById(id);
						if (recyclerView != null) {
							id = R.id.id_seekBarLayout;
							LinearLayout seekBarLayout = (LinearLayout)view.findViewById(id);
							if (seekBarLayout != null) {
								id = R.id.layout_bottom;
								FrameLayout bottomLayout = (FrameLayout)view.findViewById(id);
								if (bottomLayout != null) {
									id = R.id.leftBg;
									View leftBackground = view.findViewById(id);
									if (leftBackground != null) {
										id = R.id.positionIcon;
										AppCompatImageView positionIcon = (AppCompatImageView)view.findViewById(id);
										if (positionIcon != null) {
											id = R.id.rightBg;
											View rightBackground = view.findViewById(id);
											if (rightBackground != null) {
												id = R.id.top;
												RelativeLayout topLayout = (RelativeLayout)view.findViewById(id);
												if (topLayout != null) {
													id = R.id.top_guideline;
													Guideline topGuideline = (Guideline)view.findViewById(id);
													if (topGuideline != null) {
														// Reached only after all twelve lookups succeed. The
														// root is cast to ConstraintLayout, so a different
														// root type throws ClassCastException.
														return new LayoutTrimBottomBinding((ConstraintLayout)view, duration, bottomGuideline, closeButton, okButton, recyclerView, seekBarLayout, bottomLayout, leftBackground, positionIcon, rightBackground, topLayout, topGuideline);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only on a missing child; getResourceName turns the numeric ID into its full
		// resource name for the message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static LayoutTrimBottomBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no layout params from a parent and is not
		// attached.
		return inflate(inflater, (ViewGroup)null, false);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootLayout;
	}

	@NonNull
	public static LayoutTrimBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed to the inflater with attachToRoot false, so the root gets layout
		// params from the parent without being added yet; addView adds it only when requested.
		// attachToParent true with a null parent throws NullPointerException at addView.
		View root = inflater.inflate(R.layout.layout_trim_bottom, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}
}
