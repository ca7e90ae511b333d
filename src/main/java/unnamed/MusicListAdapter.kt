package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.ralvifen.local.model.MusicInfo

/**
 * The music pages' track list (written from MusicEditActivity's and MusicSearchActivity's calls): one row a track,
 * its title (the search keyword in bold) and length; a tap on the row or on its use button goes to the page's
 * child-click listener.
 */
class MusicListAdapter : BaseQuickAdapter<MusicInfo, BaseViewHolder>(R.layout.item_music_list) {
    private var keyword: String = ""

    init {
        addChildClickViewIds(R.id.cl_item_root, R.id.mbt_use)
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun convert(holder: BaseViewHolder, item: MusicInfo) {
        val title = SpannableString(item.title.orEmpty())
        val at = if (keyword.isEmpty()) -1 else title.indexOf(keyword, ignoreCase = true)
        if (at >= 0) title.setSpan(StyleSpan(Typeface.BOLD), at, at + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tv_title, title)
        holder.setText(R.id.tv_duration, String.format("%02d:%02d", item.duration / 60, item.duration % 60))
    }
}
