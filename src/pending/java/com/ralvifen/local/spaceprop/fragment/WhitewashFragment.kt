/*
 * Drives the paint panel of a space decoration screen: it loads the preset list from HttpClient
 * and shows it in a grid. The user can pick a preset, or open a palette and edit the wall, floor
 * and background colors one surface at a time. Each pick or palette change becomes a JSON object
 * of hex colors that is pushed to PropsDecorationService as a live preview, while subject and
 * subjectType record the chosen scheme for saveColors to upload. Three color sets are shared: the
 * editable colors, the preview colors last pushed, and a copy saved at load time for resetColors.
 * onViewCreated must run first, since it binds the views and creates the adapter that the load
 * callback and click handlers use.
 */
package com.ralvifen.local.spaceprop.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.local.spaceprop.bean.WhitewashItemBean
import com.ralvifen.local.spaceprop.bean.WhitewashListBean
import com.ralvifen.local.spaceprop.service.PropsDecorationService
import com.ralvifen.local.spaceprop.widget.AutoSelectWriteWashView
import com.ralvifen.local.widget.colorpicker.ColorPickerView
import com.ralvifen.utils.Preferences
import com.rallenia.obteto.R

import io.rong.imlib.model.Conversation

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

import unnamed.ApiCallback
import unnamed.ConversationRules
import unnamed.DecorationViewModel
import unnamed.HttpClient
import unnamed.ToastUtils
import unnamed.WhitewashAdapter

class WhitewashFragment : Fragment()
{

    //状态
    enum class WhitewashState
    {
        // selectedState holds the ordinals of these values, and the order must match the views
        // added to whitewashViews in onViewCreated: wall, ground, background.
        WHITEWASH_METOPE, WHITEWASH_GROUND, WHITEWASH_BACKGROUND
    }


    /**
     * Ordinal of the surface the palette edits; it starts at 0 (the wall), so selectState(0) does
     * nothing until another surface has been picked.
     */
    private var selectedState = 0

    //列表选中位置
    private var selectedIndex: Int? = null

    //颜色
    private var metopeColor: Int? = null
    private var groundColor: Int? = null
    private var backgroundColor: Int? = null
    /**
     * The preview colors are what was last pushed to the decoration service. metopeColor,
     * groundColor and backgroundColor are the colors the palette edits and saveColors sends, and
     * updateColorPicker copies them over these.
     */
    private var previewMetopeColor: Int? = null
    private var previewGroundColor: Int? = null
    private var previewBackgroundColor: Int? = null

    //记录状态
    private var subjectType = 0
    /**
     * Together with subjectType this names the chosen scheme: type 1 with an item id after a
     * preset click, type 2 with 9999 for the custom scheme. The server's choice is applied in
     * loadWhitewashList.
     */
    private var subject = 0
    private var conversationType: Conversation.ConversationType? = null
    private var spaceId: String? = null
    private var spaceType: String? = null
    private val viewModel = DecorationViewModel()
    private var subjectLabel: String? = null
    /**
     * Snapshot taken in showSelectPanel and restored by the close button when no color was picked.
     */
    private var openSubjectType = 0
    private var openSubject = 0
    private var openSubjectLabel: String? = null

    //是否选择颜色
    private var colorChanged = false

    //用于关闭取消恢复
    private var savedMetopeColor: Int? = null
    /**
     * Filled with savedMetopeColor once the list loads and read only by resetColors.
     */
    private var savedGroundColor: Int? = null
    private var savedBackgroundColor: Int? = null

    //view
    private lateinit var writeWashList: RecyclerView
    private lateinit var selectWriteWash: RelativeLayout
    private lateinit var closePaletteView: AppCompatImageView


    private lateinit var whitewashMetopeView: AutoSelectWriteWashView
    private lateinit var whitewashGroundView: AutoSelectWriteWashView
    private lateinit var whitewashBackgroundView: AutoSelectWriteWashView
    private lateinit var colorPickView: ColorPickerView
    /**
     * Index order is wall, ground, background, so a list index can be compared directly with
     * selectedState.
     */
    private val whitewashViews = ArrayList<AutoSelectWriteWashView>()

    //适配器
    lateinit var writeWashAdapter: WhitewashAdapter


    //选中之后的颜色状态
    fun selectState(p: Int)
    {
        // Re-selecting the current surface returns early, so the picker and preview colors are
        // reset only on a real change.
        if (selectedState == p) return
        selectedState = p
        // Only the view whose index equals p is highlighted; all the others are cleared.
        whitewashViews.forEachIndexed { index, selector ->
            if (p == index) selector.setSelectedState(true) else selector.setSelectedState(false)
        }
        //确保颜色一致性
        updateColorPicker()
    }

    //显示选择粉刷颜色的界面
    private fun showSelectPanel()
    {
        // Swaps the preset grid for the palette panel.
        selectWriteWash.visibility = View.VISIBLE
        writeWashList.visibility = View.GONE
        // Keeps the current subject so closing without a pick can restore it; colorChanged is
        // reset for that same check.
        openSubjectType = subjectType
        openSubject = subject
        openSubjectLabel = subjectLabel
        colorChanged = false
        // While the palette is open, the subject is the custom scheme (type 2, subject 9999),
        // which also makes updateSubjectLabel skip the adapter lookup.
        subjectType = 2
        subject = 9999
        updateSubjectLabel()
        updateColorPicker()
        // Reversed by the update(false) call in the close button handler.
        viewModel.paletteState().update(true)
    }

    /**
     * 将颜色转换为十六进制字符串
     * 注意：需要正确转换透明度值
     */
    private fun toHexColor(color: Int): String
    {
        // Integer.toHexString gives unsigned ARGB digits. For example, 0xFF336699 gives
        // "ff336699", and the opaque alpha is dropped to return "#336699", while 0x80336699 keeps
        // its alpha and returns "#80336699".
        var hexColor = Integer.toHexString(color)

        // 检查是否以"ff"开头，如果是则移除，否则保留原始透明度
        if (hexColor.startsWith("ff"))
        {
            hexColor = hexColor.substring(2, hexColor.length)
        }

        return "#$hexColor"
    }

    // 加载粉刷列表
    private fun loadWhitewashList()
    {
        ConversationRules.ChatTypeCheck.checkConversation(conversationType, spaceId)
        // The list request is scoped only by space id and space type; the response decides which
        // scheme is selected.
        val params: MutableMap<String, Any?> = HashMap()

        params["space_id"] = spaceId
        params["type"] = spaceType

        HttpClient.getWhitewashList(params, object : ApiCallback<WhitewashListBean>()
        {
            override fun onSuccess(result: WhitewashListBean)
            {
                // The server's stored choice becomes the current subject first, and the branches
                // below read it back through the getters.
                setSubjectType(result.choiceSubjectType)
                setSubject(result.choiceSubject)
                val list = result.list
                // A null or empty list leaves the colors, selection, saved colors and adapter data
                // untouched.
                if (list != null && list.isNotEmpty())
                {
                    // 根据choiceSubjectType设置默认选中项和颜色
                    if (getSubjectType() == 2)
                    {
                        // 自定义样式：首位为自定义样式块
                        val customBean = list[0]
                        // With type 2 the first item holds the custom scheme, so it is flagged
                        // custom and selected, and its colors become the editable, preview and
                        // saved colors.
                        customBean.setIsCustom(true)
                        writeWashAdapter.setSelectedPosition(0)
                        // The load-time selection that resetColors returns to; item clicks never
                        // change it.
                        selectedIndex = 0

                        customBean.wall?.let {
                            metopeColor = it.toInt()
                            previewMetopeColor = metopeColor
                        }
                        customBean.background?.let {
                            backgroundColor = it.toInt()
                            previewBackgroundColor = backgroundColor

                        }
                        customBean.floor?.let {
                            groundColor = it.toInt()
                            previewGroundColor = groundColor
                        }

                        // 创建JSON对象并应用颜色
                        val colorJson = JSONObject()
                        // Only surfaces that have a color are written; for example, with floor and
                        // background null, the service gets {"wall":"#336699"}.
                        previewMetopeColor?.let { colorJson.put("wall", toHexColor(it)) }
                        previewGroundColor?.let { colorJson.put("floor", toHexColor(it)) }
                        previewBackgroundColor?.let {
                            colorJson.put("background", toHexColor(it))
                        }
                        if (colorJson.toString().isNotEmpty())
                        {
                            PropsDecorationService.getInstances()
                                .updatePaintColor(colorJson)
                        }
                    }
                    else
                    {
                        // 普通样式：根据subject找到对应的bean
                        for ((index, bean) in list.withIndex())
                        {
                            // Only the first item whose id equals the stored subject is used; if
                            // none matches, nothing is selected and the colors keep their previous
                            // values.
                            if (bean.id == getSubject())
                            {
                                writeWashAdapter.setSelectedPosition(index)
                                selectedIndex = index
                                // The matched preset is what the decoration service previews.
                                previewMetopeColor = bean.wall
                                previewGroundColor = bean.floor
                                previewBackgroundColor = bean.background

                                // 创建JSON对象并应用颜色
                                val colorJson = JSONObject()
                                previewMetopeColor?.let {
                                    colorJson.put("wall", toHexColor(it))
                                }
                                previewGroundColor?.let {
                                    colorJson.put("floor", toHexColor(it))
                                }
                                previewBackgroundColor?.let {
                                    colorJson.put(
                                        "background",
                                        toHexColor(it)
                                    )
                                }
                                if (colorJson.toString().isNotEmpty())
                                {
                                    PropsDecorationService.getInstances()
                                        .updatePaintColor(colorJson)
                                }

                                //首项无颜色时使用选中项的颜色
                                if (list[0].wall == null)
                                {
                                    metopeColor = bean.wall?.toInt()
                                    groundColor = bean.floor?.toInt()
                                    backgroundColor = bean.background?.toInt()
                                }
                                else
                                {
                                    // The first slot has colors, so the palette keeps editing the
                                    // custom slot's stored colors even while a preset is being
                                    // previewed.
                                    metopeColor = list[0].wall?.toInt()
                                    groundColor = list[0].floor?.toInt()
                                    backgroundColor = list[0].background?.toInt()
                                }
                                break
                            }
                        }
                    }
                    // Snapshot for resetColors, taken whichever branch ran.
                    savedMetopeColor = metopeColor
                    savedBackgroundColor = backgroundColor
                    savedGroundColor = groundColor
                    // 更新适配器数据
                    writeWashAdapter.setList(list as MutableList<WhitewashItemBean>)
                }
            }

            override fun onFailure(errorMessage: String)
            {
                // A failed load only shows the message; the list and colors stay as they were.
                ToastUtils.show(errorMessage)
            }
        })
    }


    /**
     * 显示自定义颜色对话框
     */
    private fun showCustomizeDialog()
    {
        // The host context is cast to FragmentActivity to reach its fragment manager, so this
        // fragment must be attached to one.
        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager

        SystemDialog.create(supportFragmentManager)
            .setTitle(resources.getString(R.string.customize_colors))
            .setContent(resources.getString(R.string.original_scheme_will_be_overwritten))
            .showCancelView(false)
            .setPositive(resources.getString(R.string.fine))
            .setNegative(resources.getString(R.string.select_cancel))
            .setRequestCode(2)
            .setListener(object : OnDialogPositiveListener
            {
                override fun onPositiveButtonClicked(which: Int)
                {
                    // Either answer clears the first-edit flag, so the dialog is not offered again
                    // while the preference holds; only the positive answer opens the palette.
                    Preferences.getSP("prop_decor_first_edit").putValue("key_writewash_edit", false)
                    showSelectPanel()
                }
            })
            .setListener(object : OnDialogNegativeListener
            {
                override fun onNegativeButtonClicked(which: Int)
                {
                    Preferences.getSP("prop_decor_first_edit").putValue("key_writewash_edit", false)
                }
            })
            .show(context)
    }

    /**
     * 恢复到打开时的颜色
     */
    public fun resetColors()
    {
        // 恢复颜色状态
        metopeColor = savedMetopeColor
        // Both the editable and the preview colors go back to the load-time snapshot, which
        // discards palette edits and preset previews alike.
        groundColor = savedGroundColor
        backgroundColor = savedBackgroundColor
        previewMetopeColor = savedMetopeColor
        previewGroundColor = savedGroundColor
        previewBackgroundColor = savedBackgroundColor
        
        // 应用颜色
        applyColors()

        // 重置适配器选择
        selectedIndex?.let {
            // Re-selects the load-time position; before any successful load selectedIndex is null
            // and the adapter is left alone.
            writeWashAdapter.selectItem(it)
            
        }

        PropsDecorationService.getInstances().changePaintMode(false)
    }

    /**
     * Uploads the current subject. Only the custom scheme (subjectType 2) also sends the editable
     * colors, as a JSON string under color_match, in the same hex form as the previews. A
     * successful save changes nothing locally; a failure shows the message.
     */
    fun saveColors()
    {
        ConversationRules.ChatTypeCheck.checkConversation(conversationType, spaceId)

        val params: MutableMap<String, Any?> = HashMap()

        params["space_id"] = spaceId
        params["type"] = spaceType
        params["subject"] = subject
        params["subject_type"] = subjectType
        params["check_status"] = 1

        if (subjectType == 2)
        {
            val colorJson = JSONObject()
            metopeColor?.let {
                colorJson.put("wall", toHexColor(it))
            }
            groundColor?.let {
                colorJson.put("floor", toHexColor(it))
            }
            backgroundColor?.let {
                colorJson.put("background", toHexColor(it))
            }
            if (colorJson.toString().isEmpty()) return
            params["color_match"] = colorJson.toString()
        }

        HttpClient.saveWhitewash(
            params,
            object : ApiCallback<JSONObject>()
            {
                override fun onSuccess(result: JSONObject)
                {
                }

                override fun onFailure(errorMessage: String)
                {
                    ToastUtils.show(errorMessage)
                }
            })
    }

    fun getSubject(): Int
    {
        return subject
    }

    fun getSubjectType(): Int
    {
        return subjectType
    }

    fun getSubjectLabel(): String?
    {
        return subjectLabel
    }

    fun setSubjectType(type: Int)
    {
        this.subjectType = type
    }

    fun setSubject(subject: Int)
    {
        this.subject = subject
    }

    /**
     * Loads the selected surface's editable color into the picker, skipping a null color so the
     * picker keeps its old one. It then drops any preset preview by copying the editable colors
     * over the preview ones, without pushing them to the service.
     */
    private fun updateColorPicker()
    {
        when (selectedState)
        {
            WhitewashState.WHITEWASH_METOPE.ordinal -> metopeColor?.let {
                colorPickView.setColor(
                    it, false
                )
            }

            WhitewashState.WHITEWASH_GROUND.ordinal -> groundColor?.let {
                colorPickView.setColor(
                    it, false
                )
            }

            WhitewashState.WHITEWASH_BACKGROUND.ordinal -> backgroundColor?.let {
                colorPickView.setColor(
                    it, false
                )
            }
        }
        //恢复预览颜色
        previewMetopeColor = metopeColor
        previewGroundColor = groundColor
        previewBackgroundColor = backgroundColor
    }

    private fun updateSubjectLabel()
    {
        // For the custom scheme the label is the paint string plus "-9999". Otherwise it appends
        // the id of the adapter's selected item, so it needs a loaded list and a valid selected
        // position, e.g. "…-12" for item id 12.
        subjectLabel = if (subjectType == 2) getString(R.string.content_status_release_interest_paint) + "-" + 9999 else getString(
            R.string.content_status_release_interest_paint
        ) + "-" + (writeWashAdapter.getData()[writeWashAdapter.getSelectedPosition()] as WhitewashItemBean).id
    }

    /**
     * Sends the preview colors, not the editable ones, so callers set the previews before calling
     * this.
     */
    private fun applyColors()
    {
        val colorJson = JSONObject()
        previewMetopeColor?.let { colorJson.put("wall", toHexColor(it)) }
        previewGroundColor?.let {
            colorJson.put("floor", toHexColor(it))
        }
        previewBackgroundColor?.let {
            colorJson.put("background", toHexColor(it))
        }
        if (colorJson.toString().isEmpty()) return
        PropsDecorationService.getInstances().updatePaintColor(colorJson)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        //初始化控件
        writeWashList = view.findViewById(R.id.write_wash_list)
        selectWriteWash = view.findViewById(R.id.select_write_wash_ll)
        closePaletteView = view.findViewById(R.id.close_palette)
        whitewashMetopeView = view.findViewById(R.id.whitewash_metope_view)
        whitewashGroundView = view.findViewById(R.id.whitewash_ground_view)
        whitewashBackgroundView = view.findViewById(R.id.whitewash_background_view)
        colorPickView = view.findViewById(R.id.view_color_picker)
        //写入状态列表，便于控制
        whitewashViews.clear()
        // The list is cleared first so a recreated view does not keep stale views, and the add
        // order fixes index 0 to wall, 1 to ground and 2 to background.
        whitewashViews.add(whitewashMetopeView)
        whitewashViews.add(whitewashGroundView)
        whitewashViews.add(whitewashBackgroundView)


        writeWashAdapter = WhitewashAdapter()
        // Four presets per row.
        val layoutManager = GridLayoutManager(context, 4)
        writeWashList.layoutManager = layoutManager
        writeWashList.adapter = writeWashAdapter

        // 设置item点击事件
        writeWashAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_edit_custom)
            {
                // The flag defaults to true, so the confirmation dialog appears until the user
                // answers it once; after that the edit icon opens the palette directly.
                if (Preferences.getSP("prop_decor_first_edit")
                        .getValue("key_writewash_edit", true))
                {
                    showCustomizeDialog()
                }
                else
                {
                    showSelectPanel()
                }
            }
        }


        writeWashAdapter.setOnItemClickListener { adapter, view, position ->
            val item = writeWashAdapter.getItem(position) // 获取 WhitewashItemBean
            // An item with no wall color is treated as an empty custom slot and opens the palette
            // instead of a preview.
            if (writeWashAdapter.getItem(position).wall == null)
            {
                showSelectPanel()
            }
            else
            {

                writeWashAdapter.selectItem(position)
                // 更新选择的颜色
                // 创建JSON对象并应用颜色
                val colorJson = JSONObject()
                // Each present color is sent and also kept as a preview so a later applyColors
                // repeats it; surfaces the item lacks keep their previous preview.
                item.wall?.let {
                    colorJson.put("wall", toHexColor(it))
                    previewMetopeColor = it
                }
                item.floor?.let {
                    colorJson.put("floor", toHexColor(it))
                    previewGroundColor = it
                }
                item.background?.let {
                    colorJson.put("background", toHexColor(it))
                    previewBackgroundColor = it
                }

                // When the first slot has no custom colors, the palette adopts this preset's
                // colors as its starting point; otherwise the editable colors stay those of the
                // custom slot.
                if (position > 0 && writeWashAdapter.getItem(0).wall == null)
                {
                    metopeColor = item.wall
                    groundColor = item.floor
                    backgroundColor = item.background
                }

                // A preset pick makes the subject type 1 with the item's id, e.g. picking id 12
                // gives subject 12.
                setSubjectType(1)
                setSubject(writeWashAdapter.getItem(position).id)
                PropsDecorationService.getInstances().updatePaintColor(colorJson)
            }
            // Runs for both branches; after showSelectPanel the subject type is 2, so the label
            // ends in 9999.
            updateSubjectLabel()
        }


        //改变自动选择状态
        whitewashViews.forEachIndexed { index, selector ->
            selector.setOnClickListener {
                // The view's index is used as the WhitewashState ordinal.
                selectState(index)
            }
        }

        closePaletteView.setOnClickListener {
            // Reverses the update(true) made in showSelectPanel.
            viewModel.paletteState().update(false)
            //展示
            selectWriteWash.visibility = View.GONE
            writeWashList.visibility = View.VISIBLE
            // If nothing was picked, closing the palette restores the subject from before it
            // opened and keeps the list selection.
            if (!colorChanged)
            {
                setSubjectType(openSubjectType)
                setSubject(openSubject)
                subjectLabel = openSubjectLabel
                return@setOnClickListener
            }
            // The custom slot is rewritten only when all three surfaces have colors, stored as
            // decimal strings of the ARGB ints; for example, 0xFF336699 becomes "-13408615".
            if (metopeColor != null && backgroundColor != null && groundColor != null)
            {
                val bean = writeWashAdapter.getItem(0)
                bean.setIsCustom(true)
                bean.setWall(metopeColor.toString())
                bean.setFloor(groundColor.toString())
                bean.setBackground(backgroundColor.toString())
                writeWashAdapter.selectItem(0)
            }
            //自定义prop

            setSubjectType(2)
            // Once a color has been picked, the custom scheme becomes the subject even when the
            // slot above was not rewritten.
            setSubject(9999)
        }

        colorPickView.setOnColorChangedListener { color: Int ->
            colorChanged = true
            // Each picker change writes both the editable and the preview color of the selected
            // surface, then pushes every preview, so the service always gets the full scheme
            // rather than a single surface.
            when (selectedState)
            {
                WhitewashState.WHITEWASH_METOPE.ordinal ->
                {
                    metopeColor = color
                    previewMetopeColor = color
                }

                WhitewashState.WHITEWASH_GROUND.ordinal ->
                {
                    groundColor = color
                    previewGroundColor = color
                }

                WhitewashState.WHITEWASH_BACKGROUND.ordinal ->
                {
                    backgroundColor = color
                    previewBackgroundColor = color
                }
            }
            applyColors()
        }


        //重新加载列表
        loadWhitewashList()

    }
}
