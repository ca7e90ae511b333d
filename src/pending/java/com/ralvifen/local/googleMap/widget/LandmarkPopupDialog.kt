/*
 * Shows a bottom sheet that lists seats in two separate RecyclerViews, split by each seat's
 * isOccupy flag. The companion showDialog turns the seats into JSON and stores it under
 * "seat_list_key" in the arguments. onCreate parses that JSON back and sorts the seats into
 * successList and seizeList. setupDialog runs later and attaches those lists to their adapters.
 * onCreateDialog supplies a SizedBottomSheetDialog whose height is fixed when the fragment is
 * built.
 */
package com.ralvifen.local.googleMap.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.googleMap.adapter.LandmarkPopupAdapter
import com.ralvifen.local.googleMap.bean.Seat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import unnamed.BundleBuilder
import unnamed.DpUtil
import unnamed.SizedBottomSheetDialog
import utils.AppStateObservable

class LandmarkPopupDialog : BottomSheetDialogFragment() {

    lateinit var bottomsheet: SizedBottomSheetDialog

    /**
     * Computed once when the fragment is constructed: screen height minus 80dp. For example, a
     * 2000px screen at 3x density gives 2000 - 240 = 1760px, which is passed to
     * SizedBottomSheetDialog.
     */
    val sheetHeight = DensityUtil.getScreenHeight() - DpUtil.dp(80)

    /**
     * successList receives the seats whose isOccupy is true and seizeList receives the rest, so
     * each parsed seat lands in exactly one list.
     */
    val successList by lazy { arrayListOf<Seat>() }
    val seizeList by lazy { arrayListOf<Seat>() }
    val successAdapter by lazy { LandmarkPopupAdapter(this@LandmarkPopupDialog) }
    val seizeAdapter by lazy { LandmarkPopupAdapter(this@LandmarkPopupDialog) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, an empty string or JSON that fails to parse leaves both lists empty;
        // the parse exception is printed, not rethrown.
        arguments?.getString("seat_list_key")?.let {
            if (it.isNotEmpty()) {
                val seatList: ArrayList<Seat>? = try {
                    GsonUtil.gson.fromJson(it, SeatListType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                seatList?.forEach { seat ->
                    if (seat.isOccupy) successList.add(seat) else seizeList.add(seat)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built from AppStateObservable.currentActivity() rather than the fragment's own context;
        // the stored reference is what onCreateDialog returns.
        bottomsheet = SizedBottomSheetDialog(AppStateObservable.currentActivity(), R.style.TransBottomSheetDialogStyle, sheetHeight)
        return bottomsheet
    }

    override fun onStart() {
        super.onStart()
        // The window background is made transparent so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // child item clicks trigger nothing
        successAdapter.setOnItemChildClickListener { adapter, adapterView, position -> }
        seizeAdapter.setOnItemChildClickListener { adapter, adapterView, position -> }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(context, R.layout.dialog_landmark_popup, null)
        dialog.setContentView(view)
        // The design_bottom_sheet container is also cleared, otherwise its own background would
        // show around the transparent layout.
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        val success = view.findViewById<RecyclerView>(R.id.rv_success)
        val seize = view.findViewById<RecyclerView>(R.id.rv_seize)
        // These lists were filled in onCreate, which runs before setupDialog, so the adapters get
        // the parsed seats.
        successAdapter.I0(successList)
        seizeAdapter.I0(seizeList)
        success.adapter = successAdapter
        seize.adapter = seizeAdapter
        // A section with no seats is GONE rather than shown empty.
        success.visibility = if (successList.isNotEmpty()) View.VISIBLE else View.GONE
        seize.visibility = if (seizeList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The TypeToken subclass keeps the generic type ArrayList<Seat> so Gson can build Seat
     * elements.
     */
    class SeatListType : TypeToken<ArrayList<Seat>>()

    fun show(fragmentManager: FragmentManager) {
        /**
         * super.show runs only when fragmentManager.G0() returns false; the tag
         * "vote_detail_dialog" is the fragment tag.
         */
        if (!fragmentManager.G0()) {
            super.show(fragmentManager, "vote_detail_dialog")
        }
    }

    companion object Launcher {
        fun showDialog(fragmentManager: FragmentManager, seat: List<Seat>) {
            val dialog = LandmarkPopupDialog()
            // The key must match the one read in onCreate, or the dialog opens with both lists
            // empty.
            dialog.arguments = BundleBuilder.of(
                "seat_list_key" to toJson(seat)
            )
            dialog.show(fragmentManager)
        }
    }

}
