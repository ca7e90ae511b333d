/*
 * Shows the detail of a point-of-interest post. initParams reads a serializable PoiPostDetailBean
 * from the arguments under "detail_bean", and initView copies it into the views. The views cover
 * author name, avatar, formatted time, hot badge, post text, an optional picture and the space
 * cover and title. createViewBind also keeps the binding in the lateinit viewBinding, which
 * initView and initListener read. This means the binding must be created before either of them
 * runs. If bean is still null when initView runs, the layout is left untouched.
 */
package com.rallenia.obteto.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.refreshVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ItemLayoutContentDetailPoiBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.googleMap.adapter.MapPoiInfoAdapter
import com.rallenia.obteto.local.googleMap.bean.PoiPostDetailBean
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView
import com.rallenia.obteto.news.util.ToastUtils
import utils.TimeUtil

class ContentPoiDetailFragment : BaseContentDetailFragment<ItemLayoutContentDetailPoiBinding>() {

    var bean: PoiPostDetailBean? = null
    lateinit var viewBinding: ItemLayoutContentDetailPoiBinding

    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailPoiBinding {
        // Reading viewBinding before this assignment throws UninitializedPropertyAccessException.
        return ItemLayoutContentDetailPoiBinding.inflate(inflater, container, false).also { binding ->
            viewBinding = binding
        }
    }

    override fun commonSetting(item: ContentItemBean) {

    }

    override val rootNestedScrollView: NestedScrollView get() {
        return viewBind.root
    }

     override fun initListener() {
         super.initListener()

         viewBinding.tvPoiUserFollow.setOnSafeClickListener {  }

    }

    val abc = ""

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        // A missing argument, or one of another type, leaves bean null through the safe cast.
        bean = arguments?.getSerializable("detail_bean") as? PoiPostDetailBean
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        val model = bean ?: return
        val context = viewBinding.root.context
        viewBinding.tvPoiUserName.text = model.nickname
        viewBinding.ivPoiUserProfile.let {
            it.updateProfile(model.profile, 0, context.getColor(R.color.color_0b0b0b_05))
        }
        viewBinding.tvPoiTime.text = TimeUtil.formatTimeByPoi(viewBinding.root.context, model.createTime)

        // Both badge views are shown only when isHotPost equals 1, and any other value hides both.
        viewBinding.ivPoiHotIcon.refreshVisible(model.isHotPost == 1)
        viewBinding.ivPoiHotText.refreshVisible(model.isHotPost == 1)

        // Not supported: only shows a toast
        viewBinding.layoutPoiSpace.setOnClickListener {
            ToastUtils.show(getStrRes(R.string.message_chat_features_not_supported_toast))
        }
        model.poiPostText?.let {
            viewBinding.tvPoiContent.text = it.postText
            // The content view is hidden for empty text. When poiPostText is null, the view keeps
            // its layout default.
            viewBinding.tvPoiContent.refreshVisible(it.postText.isNotEmpty())
        }

        // The picture is hidden first, so it stays hidden unless postType is 1 and poiPostImage is
        // present.
        viewBinding.ivPoiPic.makeGone()
        if (model.postType == 1){//1文本+ 图片
            model.poiPostImage?.let {
                viewBinding.ivPoiPic.apply {
                    val params = viewBinding.ivPoiPic.layoutParams
                    // The pair's first value becomes the width and its second the height. Equal
                    // sides pick POI_PIC_SQUARE, a taller image picks POI_PIC_CROSS and a wider
                    // one picks POI_PIC_VERTICAL; for example, 800 wide by 1200 high picks
                    // POI_PIC_CROSS.
                    val wh = when{
                        (it.imageHeight == it.imageWidth) -> MapPoiInfoAdapter.POI_PIC_SQUARE
                        (it.imageHeight > it.imageWidth) -> MapPoiInfoAdapter.POI_PIC_CROSS
                        else -> MapPoiInfoAdapter.POI_PIC_VERTICAL
                    }
                    params.width = wh.first
                    params.height = wh.second
                    layoutParams = params
                    Glide.with(context).load(it.imageUrl).into(this)
                    this.makeVisible()
                }
            }
        }

        // The space cover and title are filled for every post type.
        Glide.with(context).load(model.poiSpaceCover).into(viewBinding.ivPoiSpaceIcon)
        viewBinding.ivPoiSpaceName.text = model.poiSpaceTitle
    }

}
