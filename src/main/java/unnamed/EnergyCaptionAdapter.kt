package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R

/** The energy page's caption list (written from EnergyAcquisitionActivity's calls), on its item layout. */
class EnergyCaptionAdapter :
    BaseQuickAdapter<EnergyCaptionItem, BaseViewHolder>(R.layout.item_energy_acquisition_bon_caption) {
    override fun convert(holder: BaseViewHolder, item: EnergyCaptionItem) {
        holder.setText(R.id.tv_post_bon_title, item.text)
        holder.setImageResource(R.id.iv_post_bon_icon, item.imageRes)
    }
}
