/*
 * Shows a list of image strings in a CheckBigImagesFragment placed in fragment_container, starting
 * at a selected index. Callers go through open, which writes the two extras that onCreate reads
 * back.
 */
package com.rallenia.obteto.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.rallenia.obteto.main.fragment.CheckBigImagesFragment

class CheckBigImagesActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_IMAGE_LIST = "imageList"
        const val EXTRA_SELECTED = "selected_index"

        /**
         * The selected index travels as a String, not an Int, and is passed unchanged to the
         * fragment.
         */
        fun open(
            activity: Context,
            imageList: ArrayList<String>,
            selectedIndex: String,
        ) {
            val intent = Intent(activity, CheckBigImagesActivity::class.java)
            val bundle = Bundle()
            bundle.putStringArrayList(EXTRA_IMAGE_LIST, imageList)
            bundle.putString(EXTRA_SELECTED, selectedIndex)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.rallenia.obteto.R.layout.activity_check_big_images)
        // This runs only on first creation, because after recreation the FragmentManager restores
        // the fragment itself and adding another would stack a second copy. Missing extras fall
        // back to an empty list and index "0".
        if (savedInstanceState == null) {
            val imageList = intent.getStringArrayListExtra(EXTRA_IMAGE_LIST) ?: arrayListOf()
            val index = intent.getStringExtra(EXTRA_SELECTED) ?: "0"
            val fragment = CheckBigImagesFragment.newInstance(imageList, index)
            supportFragmentManager.beginTransaction().replace(com.rallenia.obteto.R.id.fragment_container, fragment).commit()
        }
    }
}
