package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.ralvifen.local.model.History
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The energy history list (written from EnergyAcquisitionHistoryActivity's calls): one record a row. */
class HistoryAdapter : BaseQuickAdapter<History, BaseViewHolder>(R.layout.item_energy_acquisition_history) {
    override fun convert(holder: BaseViewHolder, item: History) {
        holder.setText(R.id.tv_title, item.recordKey)
        holder.setText(R.id.tv_integral, item.points_num.toString())
        holder.setText(R.id.tv_time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.recordAt)))
    }
}
