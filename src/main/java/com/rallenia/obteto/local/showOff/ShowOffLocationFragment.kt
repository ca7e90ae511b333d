/*
 * Lets the user pick or type the name shown for a show-off location and sends that choice to Unity
 * through UnityRequest. onCreate gets a LocationViewModel, registers with EventBus and asks for an
 * alias list near the location parsed from the "current_location" argument. Results come back on
 * locationAliasFlow and are drawn as items in the flexbox. Tapping an item or receiving a
 * LocationAliasItemEventBusBean fills the edit text and stores the choice in
 * viewModel.selectLocationAliasItemModel. editShowOffLocationNameToUnity reads that model, the
 * text and the selector state, builds the JSON payload and finishes the host activity.
 */
package com.rallenia.obteto.local.showOff

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentShowOffLocationBinding
import com.rallenia.obteto.local.address.viewmodel.LocationViewModel
import com.rallenia.obteto.local.floating.GlobalLayoutListener
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.showOff.listener.OnLocationEventListener
import com.rallenia.obteto.local.showOff.model.LocationAliasFinishEventBusBean
import com.rallenia.obteto.local.showOff.model.LocationAliasItemEventBusBean
import com.rallenia.obteto.local.showOff.model.LocationAliasItemModel
import com.rallenia.obteto.local.showOff.model.LocationAliasModel
import com.rallenia.obteto.local.showOff.service.ShowOffLocationService
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.TextFilterUtil
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.AppStateObservable
import zap.unity.UnityRequest

/**
 * Passes itself as both the keyboard listener and the window provider to the GlobalLayoutListener
 * below; only the keyboard-shown callback does any work.
 */
class ShowOffLocationFragment : BaseBindFragment<FragmentShowOffLocationBinding>(), KeyboardListener,
    WindowApply {

    companion object {
        const val PAGE_NAME = "ShowOffLocationSpace"

        /**
         * The bundle is the only source of "current_location" and "select_location"; with a null
         * bundle both getters return null and the refresh button does nothing.
         */
        fun newInstance(bundle: Bundle?) = ShowOffLocationFragment().apply { arguments = bundle }
    }

    /**
     * Lazy so that the same instance added in initView is the one removed in onDestroy; removing a
     * different instance would leave the listener attached.
     */
    private val onGlobalLayoutChange by lazy {
        GlobalLayoutListener(this, this)
    }

    /**
     * Assigned in init() from onCreate; every handler below reads it, so any access before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LocationViewModel

    /**
     * Each time the keyboard appears, focus and a visible cursor are forced back onto the location
     * field.
     */
    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
        viewBind.locationEditText.apply {
            requestFocus()
            isCursorVisible = true
        }
    }

    override fun onKeyBoardHide() {
    }

    /**
     * Null once the fragment is detached from its activity.
     */
    override fun applyWindow(): Window? {
        return activity?.window
    }

    override fun onBackEvent(): Boolean {
        return true
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Posted with a 150 ms delay instead of being called directly, so the focus and keyboard
        // request run on a later main-thread pass; it does nothing while the selector is off.
        viewBind.locationEditText.postDelayed({ showInputEditText() }, 150)
        // Restores the toggle from the shared service flag, which editShowOffLocationNameToUnity
        // writes back on exit.
        viewBind.selector.isSelected = ShowOffLocationService.instance.isDisplayLocationName
        showLocationContent()

        viewBind.show.setOnSafeClickListener {
            selector()
        }

        viewBind.selector.setOnSafeClickListener {
            selector()
        }
        viewBind.flexboxLayout.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)

        // The OSM counter is increased before the request, and it is increased even when
        // currentLocation is null and no request is made.
        viewBind.refresh.setOnSafeClickListener {
            if (arguments != null) {
                viewModel.incrementLocationOsmCount()
                currentLocation?.apply {
                    viewModel.locationAliasList(lon, lat, countryCode)
                }
            }
        }

        viewBind.locationEditText.apply {
            filters = arrayOf(TextFilterUtil.getMaxLanguageFilter(26))
            addTextChangedListener(InitViewTextWatcher())
        }

        // An empty result while chips are still shown resets the counter and asks again with the
        // current coordinates, or with 0.0, 0.0 and "" when there is no current location.
        // showFlexboxLayout still runs: with 0 items and, say, 3 children it takes the else branch
        // and clears the old chips.
        collectShareFlow(viewModel.locationAliasFlow.asSharedFlow()) {
            if (it.items.isEmpty() && viewBind.flexboxLayout.childCount != 0) {
                val model = currentLocation
                viewModel.resetLocationOsmCount()
                viewModel.locationAliasList(
                    model?.lon ?: 0.0,
                    model?.lat ?: 0.0,
                    model?.countryCode ?: ""
                )
            }
            showFlexboxLayout(it)
        }

        // true removes the chosen alias chip, clears the field and the selection, and asks the
        // user to choose again; false sends the current choice to Unity, which also finishes the
        // activity.
        collectShareFlow(viewModel.aliasInfoFlow.asSharedFlow()) {
            if (it) {
                viewBind.flexboxLayout.apply {
                    // "" is passed when nothing is selected.
                    val aliasId = viewModel.selectLocationAliasItemModel?.aliasId ?: ""
                    removeItemAndShowCurrent(aliasId)
                }
                viewBind.locationEditText.text = null
                viewModel.selectLocationAliasItemModel = null
                ToastUtils.show(getString(R.string.map_showoff_changelocation_toast_rechoose))
            } else {
                editShowOffLocationNameToUnity()
            }
        }

        viewBind.flexboxLayout.onLocationEventListener = object : OnLocationEventListener {
            override fun onEventOccurred(data: LocationAliasItemModel) {
                // Alias type 2 marks an activity location, shown with its avatar icon
                if (data.aliasType == 2 && data.avatar.isNotEmpty()) {
                    viewBind.locationEditText.apply {
                        this@ShowOffLocationFragment.setSelection(
                            viewBind.locationEditText,
                            viewBind.locationEditText.text.toString().length
                        )
                        // The returned builder starts with a placeholder icon; the Glide target
                        // swaps in the avatar later, and only if the field still holds the same
                        // text.
                        setText(createTextWithIcon(data.aliasName, data.avatar, false))
                    }
                } else {
                    viewBind.locationEditText.setText(data.aliasName)
                }

                viewModel.selectLocationAliasItemModel = data
                hideKeyboard()
                viewBind.locationEditText.setSelection(viewBind.locationEditText.text.length)
            }

        }
        // Opens the select-location route with the current coordinates, or 0.0, 0.0 and "" when
        // none were passed in.
        viewBind.otherLocations.setOnClickListener {
            val location = currentLocation
            NavigatorManager.push(AppStateObservable.topActivity, "show_off_page_select_location", mutableMapOf(
                "lon" to (location?.lon ?: 0.0),
                "lat" to (location?.lat ?: 0.0),
                "countryCode" to (location?.countryCode ?: ""),
            ))
        }
    }

    /**
     * Parsed again on every access, so each read returns a new model; a malformed JSON string
     * makes JSONObject throw JSONException.
     */
    private val currentLocation: LocationAliasItemModel?
        get() {
            val currentLocationJsonStr = arguments?.getString("current_location", "") ?: ""
            return if (currentLocationJsonStr.isNotEmpty()) {
                parseLocation(currentLocationJsonStr)
            } else {
                null
            }
        }

    private val currentLocationName: String
        get() = currentLocation?.selectLocationName ?: ""

    private val selectLocation: LocationAliasItemModel?
        get() {
            // The key was "" (read nothing); the route handler passes the picked place as "select_location".
            val selectLocationJsonStr = arguments?.getString("select_location", "") ?: ""
            return if (selectLocationJsonStr.isNotEmpty()) {
                parseLocation(selectLocationJsonStr)
            } else {
                null
            }
        }

    /**
     * "" when no "select_location" argument exists, so a non-empty field never matches it in
     * showExitDialog.
     */
    private val selectLocationName: String
        get() = selectLocation?.selectLocationName ?: ""

    /**
     * Missing keys give "" for strings and NaN for lon and lat. For example, {"is_activity":true}
     * gives aliasType 2 with empty names, while a missing or false flag gives aliasType 0.
     */
    private fun parseLocation(jsonString: String): LocationAliasItemModel {
        val jsonObject = JSONObject(jsonString)
        return LocationAliasItemModel().apply {
            aliasName = jsonObject.optString("alias_name")
            aliasId = jsonObject.optString("alias_id")
            osmName = jsonObject.optString("osm_name")
            osmId = jsonObject.optString("osm_id")
            lon = jsonObject.optDouble("lon")
            lat = jsonObject.optDouble("lat")
            countryCode = jsonObject.optString("country_code")
            userInputName = jsonObject.optString("user_input_name")
            aliasType = if (jsonObject.optBoolean("is_activity", false)) 2 else 0
            avatar = jsonObject.optString("avatar")
        }
    }

    /**
     * Toggles whether the location name is shown, then swaps the content views. After 100 ms it
     * redraws the chips from the last cached model, and skips the redraw if nothing has been
     * loaded yet.
     */
    private fun selector() {
        viewBind.selector.isSelected = !viewBind.selector.isSelected
        showLocationContent()

        viewBind.selector.postDelayed({
            val locationAliasModel: LocationAliasModel = viewModel.locationAliasModel ?: return@postDelayed
            showFlexboxLayout(locationAliasModel)
        }, 100)
    }

    /**
     * Hides the list and shows the divider only when the new result and the current flexbox are
     * both empty; otherwise all chips are rebuilt from the model.
     */
    private fun showFlexboxLayout(locationAliasModel: LocationAliasModel) {
        if (locationAliasModel.items.isEmpty() && viewBind.flexboxLayout.childCount == 0) {
            viewBind.locationRefresh.isVisible = false
            viewBind.flexboxLayout.isVisible = false
            viewBind.divider.isVisible = true
        } else {
            viewBind.locationRefresh.isVisible = true
            viewBind.flexboxLayout.isVisible = true
            viewBind.divider.isVisible = false
            viewBind.flexboxLayout.apply {
                removeAllViews()
                setItems(locationAliasModel, mutableListOf())
            }
        }
    }

    private fun showInputEditText() {
        if (!viewBind.selector.isSelected) return
        with(viewBind.locationEditText) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun showLocationContent() {
        if (viewBind.selector.isSelected) {
            viewBind.locationContent.isVisible = true
            viewBind.noLocation.isVisible = false
        } else {
            viewBind.locationContent.isVisible = false
            viewBind.noLocation.isVisible = true
        }
    }

    /**
     * The isRegistered check stops a second register call, which EventBus rejects with an
     * exception.
     */
    private fun init() {
        viewModel = ViewModelProvider(this)[LocationViewModel::class.java]
        viewModel.resetLocationOsmCount()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Seeds the selection with the passed-in location, so leaving without changes sends back the
     * same place, then requests aliases around it.
     */
    private fun initData() {
        val model = currentLocation
        viewModel.selectLocationAliasItemModel = model
        viewModel.locationAliasList(
            model?.lon ?: 0.0,
            model?.lat ?: 0.0,
            model?.countryCode ?: "",
            model?.aliasId,
            model?.isActivity ?: false
        )
    }

    /**
     * Delivered on the main thread. A null event sets the text to null and stores a model with
     * empty strings and zero coordinates. countryCode, aliasType and avatar keep the model's
     * defaults, so an earlier activity type is not carried over.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onLocationAliasItemEvent(event: LocationAliasItemEventBusBean?) {
        viewBind.locationEditText.setText(event?.osmName ?: null)
        event?.osmName?.length?.let {
            viewBind.locationEditText.setSelection(it)
        }
        val model = LocationAliasItemModel().apply {
            aliasName = event?.aliasName ?: ""
            osmId = event?.osmId ?: ""
            osmName = event?.osmName ?: ""
            useCount = event?.useCount ?: 0
            aliasId = event?.aliasId ?: ""
            lat = event?.lat ?: 0.0
            lon = event?.lon ?: 0.0
        }
        viewModel.selectLocationAliasItemModel = model
    }

    /**
     * editShowOffLocationNameToUnity has already called finish() on the activity when the finish
     * event is posted.
     */
    fun done() {
        editShowOffLocationNameToUnity()
        EventBus.getDefault().post(LocationAliasFinishEventBusBean())
    }

    /**
     * Goes straight back when the field is empty, when it equals the passed-in selection name, or
     * when the selector is off; otherwise it asks for confirmation before going back.
     */
    fun showExitDialog(activity: FragmentActivity) {
        if (viewBind.locationEditText.text.isNotEmpty()) {
            if (viewBind.locationEditText.text.toString() == selectLocationName || !viewBind.selector.isSelected) {
                activity.onBackPressed()
            } else {
                val dialogFragment = SystemDialog.create(activity.supportFragmentManager)
                dialogFragment.setTitle(activity.getString(com.rallenia.obteto.R.string.content_post_edit_discard_popup_title))
                    .setContent(activity.getString(R.string.content_post_edit_discard_popup_description))
                    .showCancelView(false)
                    .setPositive(activity.getString(R.string.global_popupbutton_general_center_confirm))
                    .setNegative(activity.getString(R.string.global_popupbutton_general_center_think))
                    .setRequestCode(10)
                    .setListener(OnDialogPositiveListener {
                        // Confirming dismisses the dialog and then goes back; the negative button
                        // only dismisses it.
                        dialogFragment.dismissAllowingStateLoss()
                        activity.onBackPressed()
                    }).setListener(OnDialogNegativeListener {
                        dialogFragment.dismissAllowingStateLoss()
                    })
                    .show(activity)
            }
        } else {
            activity.onBackPressed()
        }
    }

    private fun editShowOffLocationNameToUnity() {
        // Saved first so the next screen restores the same toggle state.
        ShowOffLocationService.instance.isDisplayLocationName = viewBind.selector.isSelected
        var customName = viewBind.locationEditText.text.toString().trim()
        // Typed text equal to the chosen alias or OSM name is not treated as a custom name; the
        // comparison uses the untrimmed text, while customName is trimmed. With the alias "Park",
        // typing "Park" gives "", but typing "My Park" gives "My Park".
        if (viewBind.locationEditText.text.toString() == viewModel.selectLocationAliasItemModel?.aliasName) {
            customName = ""
        } else {
            if (viewBind.locationEditText.text.toString() == viewModel.selectLocationAliasItemModel?.osmName) {
                customName = ""
            }
        }
        // A blank field drops the selection, so every selection field below is null.
        // JSONObject.put with a null value removes that key, which leaves only isShow,
        // isEmpty=true, is_activity=false and avatar.
        if (viewBind.locationEditText.text.toString().trim().isEmpty()) {
            viewModel.selectLocationAliasItemModel = null
        }
        val locationData = JSONObject()
            .put("lon", viewModel.selectLocationAliasItemModel?.lon)
            .put("lat", viewModel.selectLocationAliasItemModel?.lat)
            .put("osm_id", viewModel.selectLocationAliasItemModel?.osmId)
            .put("osm_name", viewModel.selectLocationAliasItemModel?.osmName)
            .put("alias_id", viewModel.selectLocationAliasItemModel?.fetchAliasId())
            .put("alias_name", viewModel.selectLocationAliasItemModel?.aliasName)
            .put("isShow", ShowOffLocationService.instance.isDisplayLocationName)
            .put(
                "isEmpty",
                viewBind.locationEditText.text.trim()
                    .isEmpty()
            )
            .put("is_activity", viewModel.selectLocationAliasItemModel?.aliasType == 2)
            .put(
                "avatar",
                if (hasImageSpan()) viewModel.selectLocationAliasItemModel?.avatar else ""
            )
            .put(
                "osm_show_type",
                viewModel.selectLocationAliasItemModel?.osmShowType
            )
            .apply {
                // user_input_name is sent only for a custom name or when an icon is present, and
                // then it may be "".
                if (customName.isNotEmpty() || hasImageSpan()) {
                    put("user_input_name", customName)
                }
            }

        // The Unity reply is ignored; the activity is finished right after the request is made.
        UnityRequest.api().apply {
            editShowOffLocationName(
                locationData,
            ) { _: String, _: String, _: String, _: Any? -> }
        }
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must run first because initData uses viewModel.
        init()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The binding may never have been created if the view was not built.
        if (viewBindIsInitialized()) {
            viewBind.flexboxLayout.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
        }
    }

    /**
     * Every callback is empty, so attaching it has no effect on the input.
     */
    private class InitViewTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    /**
     * True after an activity location with an avatar has been put in the field, since only
     * createTextWithIcon adds ImageSpans here. This decides whether avatar and user_input_name are
     * sent.
     */
    private fun hasImageSpan(): Boolean {
        val editable = viewBind.locationEditText.text ?: return false
        if (editable is Spannable) {
            val imageSpans = editable.getSpans(0, editable.length, ImageSpan::class.java)
            return imageSpans.isNotEmpty()
        }
        return false
    }

    private fun createTextWithIcon(
        hint: String,
        iconUrl: String,
        isHint: Boolean = false
    ): SpannableStringBuilder {
        // The leading space at index 0 is the slot the icon span covers, so the name starts at
        // index 1.
        val ssb = BoundsSafeSpannableStringBuilder(" $hint")

        val defaultDrawable: Drawable? = ContextCompat.getDrawable(
            viewBind.selector.context,
            R.drawable.show_off_events_place_icon
        )
        defaultDrawable?.apply {
            val left = 0
            val top = 5
            val right = 60
            val bottom = 65
            // Gives a 60-pixel square icon, shifted down by 5 pixels.
            setBounds(left, top, right, bottom)
            val imageSpan = ImageSpan(this, ImageSpan.ALIGN_CENTER)
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Loads the avatar asynchronously; until it arrives, or if it fails, the placeholder icon
        // stays in place.
        Glide.with(viewBind.selector.context)
            .asDrawable()
            .load(iconUrl)
            .into(CreateTextWithIconTarget(ssb, isHint, this))
        return ssb
    }

    /**
     * Holds the builder and the fragment, and rewrites the same builder once the avatar arrives.
     */
    private class CreateTextWithIconTarget(
        private val ssb: SpannableStringBuilder,
        private val isHint: Boolean,
        private val fragment: ShowOffLocationFragment
    ) : CustomTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Replace the placeholder icon with the loaded one
            resource.setBounds(0, 5, 60, 65)
            // Removes the placeholder span at index 0 so that only one icon remains in the slot.
            ssb.getSpans(0, 1, ImageSpan::class.java).forEach { ssb.removeSpan(it) }
            ssb.setSpan(ImageSpan(resource, ImageSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isHint) {
                fragment.updateEditTextHintWithIcon(ssb)
            } else {
                fragment.updateEditTextWithIcon(ssb)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    private fun updateEditTextHintWithIcon(ssb: SpannableStringBuilder) {
        viewBind.locationEditText.hint = ssb
    }

    /**
     * setText copies the spannable, so the field only shows the new icon after it is written
     * again.
     */
    private fun updateEditTextWithIcon(ssb: SpannableStringBuilder) {
        val length = ssb.length
        // A late icon for a location that is no longer in the field is ignored.
        if (length > 0 && viewBind.locationEditText.text.toString() == ssb.toString()) {
            viewBind.locationEditText.setText(ssb)
            setSelection(viewBind.locationEditText, length)
        }
    }

    /**
     * Moves the cursor only when the position is within the current text; any exception from
     * setSelection is swallowed.
     */
    fun setSelection(editText: EditText, length: Int) {
        try {
            val editableText = editText.text
            if (length <= editableText.length) {
                editText.setSelection(length)
            }
        } catch (_: Exception) {
        }
    }
}
