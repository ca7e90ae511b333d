/*
 * Hosts one ImageListEditorFragment in the content view and passes activity results and back-key
 * checks to it. The fragment is added only on a fresh start; after recreation the lazy property
 * finds the restored fragment, so both paths use one instance.
 */
package com.rallenia.obteto.editor.image

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.rallenia.obteto.common.base.BaseActivity

/**
 * 编辑图片
 */
@Deprecated("Deprecated")
class ImageEditorActivity : BaseActivity() {
    /**
     * The fragment is resolved once (restored instance if present) so onActivityResult and
     * onKeyDown can forward to it directly.
     */
    val listEditorFragment by lazy {
        supportFragmentManager.findFragmentById(android.R.id.content) as? ImageListEditorFragment
            ?: ImageListEditorFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        listEditorFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the content view.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(android.R.id.content, listEditorFragment)
            transaction.commit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back press while the fragment reports busy, so the
            // default back handling does not run.
            if (listEditorFragment.isBusy()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
