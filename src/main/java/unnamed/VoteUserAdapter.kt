package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.ralvifen.local.model.VoteUser

/**
 * Written from VoteDetailDialog's calls: the vote's voters, one row each (item_vote_detail_list), the avatar a child
 * click the dialog answers by opening the voter's profile card.
 */
class VoteUserAdapter : BaseQuickAdapter<VoteUser, BaseViewHolder>(R.layout.item_vote_detail_list) {
    init {
        addChildClickViewIds(R.id.siv_avatar)
    }

    override fun convert(holder: BaseViewHolder, item: VoteUser) {
        holder.setText(R.id.tv_user_name, item.nickname)
    }
}
