package unnamed

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Written from its callers (TeamUpDetailDialog: BottomSheetDialog2(activity, theme, maxHeight)): a bottom sheet whose
 * sheet grows with its content up to maxHeight.
 */
class BottomSheetDialog2(context: Context, theme: Int, private val maxHeight: Int) : BottomSheetDialog(context, theme) {
    override fun onStart() {
        super.onStart()
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.addOnLayoutChangeListener { view, _, top, _, bottom, _, _, _, _ ->
            if (maxHeight > 0 && bottom - top > maxHeight) {
                view.layoutParams = view.layoutParams.apply { height = maxHeight }
            }
        }
    }
}
