/*
 * A deprecated single-pick gallery in mode 3. It attaches itself to the gallery fragment in
 * onStart, and the first non-null path clicked ends the activity with RESULT_OK and that path in a
 * one-element list under KEY_SELECTED_LIST.
 */
package com.rallenia.obteto.gallery.picker.activity

import android.app.Activity
import android.content.Intent
import com.rallenia.obteto.gallery.picker.fragments.gallery.SimplePickGallery
import com.rallenia.obteto.gallery.picker.global.GalleryConst

@Deprecated("Deprecated")
class SimplePickGalleryActivity : BaseGalleryActivity(), SimplePickGallery.OnItemClickListener {
    override fun configTag(): String? {
        return SimplePickGalleryActivity::class.simpleName
    }

    override fun configMode(): Int {
        return 3
    }

    public override fun onStart() {
        super.onStart()
        // Looked up on each onStart. If no fragment has this tag yet, no listener is set and
        // clicks return nothing.
        val fragment = getGalleryFragment(GalleryConst.getTagByMode(3))
        if (fragment != null) (fragment as SimplePickGallery).onItemClickListener = this
    }

    override fun onItemClick(selectPath: String?) {
        // A null path is ignored and the activity stays open.
        if (selectPath != null) {
            val intent = Intent()
            val list = ArrayList<String>()
            list.add(selectPath)
            intent.putStringArrayListExtra(KEY_SELECTED_LIST, list)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        const val KEY_SELECTED_LIST = "KEY_SELECTED_LIST"
        /**
         * Results come back to the caller's onActivityResult under requestCode.
         */
        fun startForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SimplePickGalleryActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
