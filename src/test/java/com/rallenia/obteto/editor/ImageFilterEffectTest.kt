package com.rallenia.obteto.editor

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.preference.CommonPreferences
import com.rallenia.obteto.common.view.NumberSeekBar
import com.rallenia.obteto.editor.databinding.LayoutEditorImageBinding
import com.rallenia.obteto.editor.view.ImageFilterEffectFrameLayout
import com.rallenia.obteto.main.LocalKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.io.File

/** The photo editor's filter bar (LayoutEditorImage): filters listed from the material store, one picked. */
@RunWith(RobolectricTestRunner::class)
class ImageFilterEffectTest {

    @Test
    fun pickingAFilterHandsItOnWithItsStrengthRange() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The kit's start, as MediaAbilityInitializer makes it (its context is the material store's).
        LocalKit.init(activity.application)
        // The material store on external storage: "cold" is listed but has no folder, "warm" has its config.
        CommonPreferences.useMaterialExternalPath.set(true)
        val root = File(activity.getExternalFilesDir(null), "DocumentTest/Filter")
        File(root, "warm").mkdirs()
        File(root, "warm/config.json").writeText("""{"strength":{"max":100,"min":0,"default":60}}""")
        File(root, "locally.json").writeText(
            """{"version":"1","item":[{"id":"cold","name":"Cold","sort":0},{"id":"warm","name":"Warm","sort":1}]}""")

        val binding = LayoutEditorImageBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val bar: ImageFilterEffectFrameLayout = binding.flImageFilterEffect
        val picked = ArrayList<FilterDataItem?>()
        bar.setListener(object : ImageFilterEffectFrameLayout.OnFilterListener {
            override fun onFilterChanged(params: FilterDataItem?) { picked.add(params) }
            override fun onProgressChanged(params: FilterDataItem?) {}
            override fun onAllFiltersContrast(switchTo: Int, script: String?) {}
            override fun getScript(): String? = null
            override fun onFilterDialogClose() {}
        })
        val list = bar.findViewById<RecyclerView>(R.id.rcv_editor_filter_effect)
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        // Each row as the list binds it.
        fun row(position: Int): View = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
        val cold = row(0)
        val warm = row(1)
        // A material without its folder shows its id.
        assertEquals("cold", cold.findViewById<TextView>(R.id.tv_editor_filter_effect_item_name).text.toString())
        assertEquals("Warm", warm.findViewById<TextView>(R.id.tv_editor_filter_effect_item_name).text.toString())

        // A tap as the user makes it: the app's SafeClickListener ignores taps under 500 ms apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        warm.performClick()
        assertEquals("warm", picked.last()?.id)
        val seek = bar.findViewById<NumberSeekBar>(R.id.seekbar_editor_filter_effect)
        assertEquals(100, seek.max)
    }
}
