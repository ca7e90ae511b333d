/*
 * Works out edge padding for the RecyclerView whenever its first or last item is measured, based
 * on the space left around that item. onAttachedToWindow stores the RecyclerView that
 * measureChildWithMargins writes to, so the manager must be attached before any measuring. When no
 * children exist yet, onLayoutChildren measures position 0 itself before the default layout, so
 * the leading padding is already set.
 */
package com.ralvifen.local.unity.create.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that aligns the first and last element with the center of the RecyclerView
 * by adjusting the padding of the RecyclerView
 */
class CenterLinearLayoutManager : LinearLayoutManager {
    /**
     * Assigned in onAttachedToWindow; measuring before that throws, because the property is still
     * uninitialized.
     */
    private lateinit var recyclerView: RecyclerView

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.a()
        super.measureChildWithMargins(child, widthUsed, heightUsed)
        // Middle items are measured normally and leave the padding alone; a single item is both
        // first and last, so both branches below run for it.
        if (position != 0 && position != itemCount - 1) {
            return
        }
        when (orientation) {
            HORIZONTAL -> {
                // Half the width the item leaves unused, never negative: a 1080px list with a
                // 300px item gives 390px, and an item wider than the list gives 0.
                val centering = ((width - child.measuredWidth) / 2).coerceAtLeast(0)
                // Without reverse, the first item sets both start and end padding, and the last
                // item later overrides only the end with its own value.
                if (!reverseLayout) {
                    if (position == 0) {
                        recyclerView.setPaddingRelative(
                            centering,
                            recyclerView.paddingTop,
                            centering,
                            recyclerView.paddingBottom
                        )
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            centering,
                            recyclerView.paddingBottom
                        )
                    }
                } else {
                    // When reversed, the first item sits at the end, so it pads the end and the
                    // last item pads the start.
                    if (position == 0) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            centering,
                            recyclerView.paddingBottom
                        )
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(
                            centering,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd,
                            recyclerView.paddingBottom
                        )
                    }
                }
            }
            VERTICAL -> {
                // The same half-the-leftover rule, applied along the height; here the first item
                // sets only the top padding and the last only the bottom, swapped when reversed.
                val centering = ((height - child.measuredHeight) / 2).coerceAtLeast(0)
                if (!reverseLayout) {
                    if (position == 0) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            centering,
                            recyclerView.paddingEnd,
                            recyclerView.paddingBottom
                        )
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd,
                            centering
                        )
                    }
                } else {
                    if (position == 0) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd,
                            centering
                        )
                    }
                    if (position == itemCount - 1) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            centering,
                            recyclerView.paddingEnd,
                            recyclerView.paddingBottom
                        )
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        // Stored before super so the field is ready for any measuring that follows.
        recyclerView = view
        super.onAttachedToWindow(view)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (childCount == 0 && state.c() > 0) {
            // The view for position 0 is fetched and measured to set the padding, then passed to
            // recycler.B before the default layout runs.
            val child = recycler.getViewForPosition(0)
            measureChildWithMargins(child, 0, 0)
            recycler.B(child)
        }
        super.onLayoutChildren(recycler, state)
    }
}
