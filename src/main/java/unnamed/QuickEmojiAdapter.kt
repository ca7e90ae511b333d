package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ViewStateInteractionCenterItemBinding
import com.ralvifen.local.model.StateDetailInteractionQuickEmojiModel

/**
 * The quick emoji grid of the state interaction panel: one view_state_interaction_center_item per
 * emoji, its text in the TextView and its image (url or resource) in the ImageView.
 */
class QuickEmojiAdapter : RecyclerView.Adapter<QuickEmojiAdapter.ViewHolder>() {

    abstract class OnListItemClickListener {
        abstract fun onItemClick(view: View, position: Int)
    }

    class ViewHolder(val binding: ViewStateInteractionCenterItemBinding) : RecyclerView.ViewHolder(binding.root)

    // The list handed to setData is kept, not copied, so items its owner adds later show after a
    // notifyDataSetChanged.
    private var data: MutableList<StateDetailInteractionQuickEmojiModel> = ArrayList()
    private var listener: OnListItemClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<StateDetailInteractionQuickEmojiModel>) {
        data = list
        notifyDataSetChanged()
    }

    fun getData(): List<StateDetailInteractionQuickEmojiModel> = data

    fun setListItemClickListener(listener: OnListItemClickListener?) {
        this.listener = listener
    }

    fun findEmojiTextView(view: View): TextView {
        return view.findViewById(R.id.tv_state_interaction_center_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewStateInteractionCenterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.tvStateInteractionCenterItem.text = item.text
        val image = holder.binding.ivStateInteractionCenterItem
        when {
            !item.imgUrl.isNullOrEmpty() -> {
                image.visibility = View.VISIBLE
                Glide.with(image).load(item.imgUrl).into(image)
            }
            item.resources != 0 -> {
                image.visibility = View.VISIBLE
                image.setImageResource(item.resources)
            }
            else -> image.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onItemClick(it, pos)
        }
    }
}
