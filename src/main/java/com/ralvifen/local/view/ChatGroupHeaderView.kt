/*
 * Shows up to three avatar images in a group chat header. Each constructor inflates the layout and
 * looks up the three image views. setHeaderImages hides all three views, then reveals one view per
 * URL string and loads it with Glide. Any images after the third are ignored.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R

class ChatGroupHeaderView: FrameLayout {

    var imagesView: MutableList<RoundedImageView>? = null
    lateinit var imageHeaderTop:RoundedImageView
    lateinit var imageHeaderLeft:RoundedImageView
    lateinit var imageHeaderRight:RoundedImageView
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,  attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews(){
        inflate(getContext(), R.layout.item_chat_group_header, this)

        imageHeaderTop = findViewById(R.id.userImage_top)
        imageHeaderLeft = findViewById(R.id.userImage_left)
        imageHeaderRight =  findViewById(R.id.userImage_right)
        // The list order sets placement: image one goes to top, image two to right and image three
        // to left.
        imagesView = mutableListOf<RoundedImageView>(imageHeaderTop,imageHeaderRight,imageHeaderLeft)
    }

    fun setHeaderImages(images:List<String>){

        // Hiding every slot first keeps unused slots hidden when the list is shorter or empty. For
        // example, two images show top and right, and left stays gone.
        imageHeaderTop.visibility = View.GONE
        imageHeaderLeft.visibility = View.GONE
        imageHeaderRight.visibility = View.GONE
        if(images.isNotEmpty()){
            for (it in 0 until minOf(images.size, imagesView!!.size)) {
                imagesView!![it].visibility = View.VISIBLE
                Glide.with(imagesView!![it]).load(images[it]).into(imagesView!![it])
            }
        }

    }
}
