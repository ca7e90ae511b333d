/*
 * Shows a swipeable preview of the image files passed in the arguments, with a dot indicator and
 * buttons to save, share or close. initData reads "imagePaths" and the optional "typeList", builds
 * the pager and links the TabLayout dots to it, and initListener wires the buttons. Page exposures
 * and button clicks both send a tracking JSON: the "analysis" argument plus this page name and a
 * "card" label taken from typeList at the current index. Save and share both get the current index
 * and path from findCurrentItemImagePath. Share sends a ZapTicket to "PageRouterService" with
 * routePath "share".
 */
package com.rallenia.obteto.local.other.lubofeature

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.common.utils.tryGet
import com.rallenia.obteto.common.utils.image.FileModifiedKey
import com.rallenia.obteto.databinding.FragmentLudoFeatureMomentBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.local.share.destination.LocalShare
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.utils.ScaleInTransformer
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

import zap.ZapTicket

class LudoFeatureMomentFragment : BaseBindFragment<FragmentLudoFeatureMomentBinding>() {

    /**
     * Sent as "page" in every tracking payload and in the share request's analyticsContent.
     */
    val page = "PageBonBonGoHighlights"
    /**
     * Type codes matched to imagePaths by index. Stays null when the "typeList" argument is
     * missing, and the tracking code then writes "Highlightsnull" as the card.
     */
    var typeList: ArrayList<Int>? =
        null

    /**
     * Returns the pager's current index with its path. If the adapter is not an
     * ImageViewPagerAdapter, it returns -1 with null, so getOrNull(-1) in the click tracking also
     * yields null.
     */
    private fun findCurrentItemImagePath(): Pair<Int, String?> {
        return if (viewBind.viewpager.adapter is ImageViewPagerAdapter) {
            val adapter = viewBind.viewpager.adapter as ImageViewPagerAdapter
            viewBind.viewpager.currentItem to adapter.getItem(viewBind.viewpager.currentItem)
        } else {
            -1 to null
        }
    }

    private fun popBack() {
        // Pops this fragment's manager back stack, which closes the preview when it was added as a
        // back stack entry.
        parentFragmentManager.popBackStack()
    }

    private fun saveImageLocal(path: String) {
        // Passes the path to LocalShare under the content type "image", with an empty third
        // argument.
        LocalShare().share("image", path, "")
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Without "imagePaths" the screen pops itself and returns before any view setup, so no
        // adapter or listeners are ever attached.
        val data = arguments?.getStringArrayList("imagePaths") ?: run {
            popBack()
            return
        }
        typeList = arguments?.getIntegerArrayList("typeList")
        viewBind.viewpager.run {
            adapter = ImageViewPagerAdapter(data)
            offscreenPageLimit = 3 // 设置 item 缓存数量。

            // 设置页面间距
            val compositeTransformer = CompositePageTransformer()
            // A CompositePageTransformer runs its transformers in the order they were added: first
            // a 12dp gap between pages, then the scale effect.
            compositeTransformer.addTransformer(MarginPageTransformer(12.dpToPx))
            compositeTransformer.addTransformer(ScaleInTransformer())

            val layoutParams = this.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val marginStart = layoutParams.marginEnd
            }

            setPageTransformer(compositeTransformer)
        }

        /*
        * 如何给 TabLayout 创建点点呢？
        * 使用 TabLayoutMediator 的 tabConfigurationStrategy，然后 icon，分别给选中和未选中使用不同的 drawable ，设置 intrinsicWidth 和 intrinsicHeight 设置点的大小。
        * 然后取消选择展示，分别在 OnTabSelectedListener#onTabSelected 和 OnTabSelectedListener#onTabUnselected 进行颜色切换。
        * 最后 TabLayout#setSelectedTabIndicator 控制 indicator 的样式，因为装饰成点了，所以 indicator 也需要设置成特别的 drawable。
        * */
        // TabLayout 的点点装饰，选中的 Tab 的颜色
        val selectedDot = ShapeDrawable().apply {
            paint.color = R.color.content_1_inverse_p100.getColorRes()
            intrinsicWidth = 6.dpToPx
            intrinsicHeight = 6.dpToPx
            shape = OvalShape()
        }

        // 未选中的展示。
        val unselectedDot = ShapeDrawable().apply {
            paint.color = R.color.content_4_p40.getColorRes()
            intrinsicWidth = 6.dpToPx
            intrinsicHeight = 6.dpToPx
            shape = OvalShape()
        }
        // The pager starts on item 0, so only position 0 gets the selected dot at first. Later
        // moves are handled by the listener below.
        TabLayoutMediator(viewBind.pageIndicator, viewBind.viewpager) { tab, position ->
            tab.icon = if (position == 0) {
                selectedDot
            } else {
                unselectedDot
            }
        }.attach()
        // The indicator is replaced with the custom drawable to match the dot icons.
        viewBind.pageIndicator.setSelectedTabIndicator(R.drawable.preview_indicator)
        viewBind.pageIndicator.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // selectedDot is the icon shown on the selected tab, and unselectedDot is shown on the
            // others. These two callbacks swap the icons as the selection moves.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.icon = selectedDot
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.icon = unselectedDot
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


        viewBind.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example label: with typeList [3, 5], page 1 is tracked as "Highlights5". An
                // index past the end of the list adds an empty string and gives just "Highlights".
                LocalTrack.exposePage {
                    tryGet(JSONObject()) {
                        // When the "analysis" argument is missing, "{}" is parsed instead, so the
                        // payload begins as an empty object.
                        JSONObject(arguments?.getString("analysis") ?: "{}")
                    }?.apply {
                        put("page", page)
                        put(
                            "card",
                            "Highlights${typeList?.let {
                                if (position in it.indices) it[position] else ""
                            }}"
                        )
                    } ?: JSONObject()
                }
            }
        })
    }

    override fun initListener() {
        super.initListener()
        viewBind.root.setOnSafeClickListener {
            // 拦截点击，阻止事件传到下层。
        }

        viewBind.btnSaveLocal.setOnSafeClickListener {
            val (position, imagePath) = findCurrentItemImagePath()
            // Tracking is sent before the null check below, so the click is counted even when no
            // path is found.
            LocalTrack.clickWidget {
                tryGet(JSONObject()) {
                    JSONObject(arguments?.getString("analysis") ?: "{}")
                }?.apply {
                    put("page", page)
                    put("card", "Highlights${typeList?.getOrNull(position)}")
                    put("action_id", "download")
                } ?: JSONObject()
            }
            // getItem returns "" rather than null for a bad index, so only a missing adapter stops
            // the save here.
            imagePath ?: return@setOnSafeClickListener
            saveImageLocal(imagePath)
        }

        viewBind.btnShare.setOnSafeClickListener {
            val (position, imagePath) = findCurrentItemImagePath()
            LocalTrack.clickWidget {
                tryGet(JSONObject()) {
                    JSONObject(arguments?.getString("analysis") ?: "{}")
                }?.apply {
                    put("page", page)
                    put("card", "Highlights${typeList?.getOrNull(position)}")
                    put("action_id", "share")
                } ?: JSONObject()
            }
            // Asks the router to open its share panel for the current image as a common media
            // share, sent as an "RC:ImgMsg" message.
            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(
                    JSONObject().apply {
                        put("routePath", "share")
                        put("params", JSONObject().apply {
                            put("previousPage", "")
                            // 面板类型
                            put("panelType", "normal")
                            // 分享内容类型
                            put("contentType", "image")
                            // imagePath is used both as thumbnailPath and as
                            // messageContent.filePath. org.json's put removes the key when the
                            // value is null, so with no current item both objects stay empty.
                            put("content", JSONObject().apply {
                                // 分享渠道的缩略图
                                put("thumbnailPath", imagePath)
                            })
                            // 分享业务目的类型
                            put("sharedPurposeType", "CommonMediaShare")
                            // 分享消息的类型
                            put("messageType", "RC:ImgMsg")
                            put("analyticsContent", JSONObject().apply {
                                put("page", page)
                            })
                            // 分享消息的内容
                            put("messageContent", JSONObject().apply {
                                // 本地路径
                                put("filePath", imagePath)
                            })
                            put("body", "")
                        })
                    }
                )
                .ship()
        }

        viewBind.btnClose.setOnSafeClickListener {
            popBack()
        }
    }

    /**
     * Inner class, so it can be created from the fragment's setup. It holds the file paths in
     * pager order, and its size sets the number of pages and indicator dots.
     */
    inner class ImageViewPagerAdapter(private val data: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        fun getItem(position: Int): String {
            var str = ""
            // str stays "" unless the index lookup inside tryCatch succeeds.
            tryCatch {
                str = data[position]
            }
            return str
        }

        override fun getItemCount() = data.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ImageView(parent.context).apply {
                // ViewPager2 requires each page to fill the whole pager, so the ImageView is
                // MATCH_PARENT in both directions.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }.let {
                // There is only one view type, so a plain anonymous ViewHolder is enough. Because
                // every holder is created here, the ImageView cast in onBindViewHolder always
                // holds.
                object : RecyclerView.ViewHolder(it) {}
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView)
                .load(data[position])
                .signature(FileModifiedKey(data[position]))
                .placeholder(R.drawable.icon_logo)
                .into(holder.itemView as ImageView)
        }
    }

}
