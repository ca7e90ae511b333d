/*
 * A bottom sheet where the user pastes a music link, has it parsed by MusicSearchViewModel,
 * previews it through the shared MusicPlayerManager and confirms it for use. One MusicInfo is kept
 * in musicInfo: the view model's live data replaces it, while click handlers and the player
 * listener change its musicState. Every change is drawn by updateMusicViews, which sets
 * visibility, enablement and animation for each state. onViewCreated wires the views first, then
 * starts observing, then registers the player listener, and onDestroy removes that listener.
 * Confirming posts the MusicInfo as JSON through XEventService and posts a MusicLinkCompleteEvent
 * on EventBus.
 */
package com.ralvifen.local.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.utils.toJson
import com.ralvifen.local.model.MusicInfo
import com.ralvifen.local.video.PlayMode
import com.ralvifen.local.video.PlayerConstants
import com.ralvifen.local.video.PlayerConstants.PlayerError
import com.ralvifen.local.viewmodel.MusicSearchViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogMusicAddLinkBinding
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.rallenia.obteto.widget.FixedHeightBottomSheetDialog as BottomSheetDialog2
import com.rallenia.obteto.common.utils.DensityUtil as DensityUtil3
import com.rallenia.obteto.xarc.xevent.XBaseEvent as EventMessage
import com.bumptech.glide.Glide
import com.rallenia.obteto.local.view.cancelLottieAnimation
import unnamed.MusicLinkCompleteEvent
import unnamed.MusicPlayerManager
import unnamed.PlayerListener as PlayerStateListener
import unnamed.PlayerTracker
import unnamed.TimeFormatter
import unnamed.PlayerController as VideoPlayer
import androidx.lifecycle.ViewModelProvider
import utils.AppStateObservable
import zap.XEventService

class MusicAddLinkDialog() : BottomSheetDialogFragment() {

	/**
	 * Computed once, when the fragment is constructed: screen height minus 80 dp in pixels, used
	 * as the fixed height in onCreateDialog. For example, a 2400 px screen where dp2px(80) returns
	 * 240 gives 2160.
	 */
	private val peekHeight = DensityUtil.getScreenHeight() - DensityUtil3.dp2px(80)
	/**
	 * Inflated on first access with the fragment's layoutInflater. onCreateView is the first
	 * access, so nothing may read binding before that.
	 */
	private val bindingLazy = lazy { DialogMusicAddLinkBinding.inflate(layoutInflater) }
	/**
	 * The view model is scoped to this fragment, so parse results live only as long as the dialog
	 * does.
	 */
	private val viewModelLazy = lazy { ViewModelProvider(this)[MusicSearchViewModel::class.java] }
	/**
	 * Assigned only in onCreateDialog.
	 */
	private lateinit var bottomsheet: BottomSheetDialog2

	/**
	 * The link currently shown in the card, or null when no card is shown. Player events and
	 * clicks that find null are ignored.
	 */
	private var musicInfo: MusicInfo? = null
	/**
	 * Set only by the secondary constructor. A dialog built with the no-arg constructor, including
	 * one the system recreates, has null here, and showSafely then does nothing.
	 */
	private var fragmentManager: FragmentManager? = null
	private var playerListener: PlayerStateListener? = null

	constructor(dialogFragmentManager: FragmentManager) : this() {
		this.fragmentManager = dialogFragmentManager
	}

	/**
	 * Only ERROR_FORMAT gets the error text and colour. Every other state, including the NONE that
	 * the text watcher sends, restores the neutral hint.
	 */
	private fun updateDurationHint(musicState: Int) {
		if (musicState == MusicState.ERROR_FORMAT.value) {
			binding.tvTips.text = requireContext().getString(R.string.content_post_editpost_music_addlinkpage_errorfiveminutes)
			binding.tvTips.setTextColor(requireContext().getColor(R.color.color_ee6f43))
		} else {
			binding.tvTips.text =
				requireContext().getString(R.string.content_post_editpost_music_addlinkpage_fiveminutes)
			binding.tvTips.setTextColor(requireContext().getColor(R.color.color_0b0b0b_40))
		}
	}

	private val binding: DialogMusicAddLinkBinding get() = bindingLazy.value
	private val viewModel: MusicSearchViewModel get() = viewModelLazy.value

	/**
	 * PLAYING, PAUSE and LOADING change only the playback overlay, so title, duration and the Use
	 * button keep what PREPARE set. A state that matches no branch changes nothing, but the hint
	 * below still updates.
	 */
	private fun updateMusicViews(music: MusicInfo) {
		when (music.musicState) {
			MusicState.PARSE_PROGRESS.value -> {
				binding.clMusicContent.visibility = View.VISIBLE
				binding.btUse.isEnabled = false
				binding.sivThumbnail.setImageResource(R.mipmap.icon_music_parse_loading)
				binding.sivThumbnailLayer.visibility = View.GONE
				binding.llDesc.visibility = View.GONE
				binding.ivPlayState.visibility = View.GONE
				binding.lottieAnimaIn.visibility = View.GONE
				binding.tvParse.visibility = View.VISIBLE
				binding.pointProgress.visibility = View.VISIBLE
				binding.pointProgress.startAnimation()
				binding.tvParse.setTextColor(requireContext().getColor(R.color.color_0b0b0b))
				binding.tvParse.text =
					requireContext().getString(R.string.content_post_editpost_music_addlinkpage_analyzing)
				binding.btUse.isEnabled = false
				binding.pbLoading.visibility = View.GONE
				binding.ivYoutube.visibility = View.GONE
				// The parse button stays disabled while a parse is running, so a second request
				// cannot start until this one resolves.
				binding.ivParse.isEnabled = false
				binding.edtMusic.setTextColor(requireContext().getColor(R.color.color_0B0B0B_40))
			}

			MusicState.PARSE_FAIL.value -> {
				binding.clMusicContent.visibility = View.VISIBLE
				binding.edtMusic.isEnabled = true
				binding.sivThumbnail.setImageResource(R.mipmap.icon_music_parse_fail)
				binding.sivThumbnailLayer.visibility = View.GONE
				binding.llDesc.visibility = View.GONE
				binding.ivPlayState.visibility = View.GONE
				binding.lottieAnimaIn.visibility = View.GONE
				binding.tvParse.visibility = View.VISIBLE
				binding.pointProgress.visibility = View.GONE
				binding.pointProgress.stopAnimation()
				binding.tvParse.setTextColor(requireContext().getColor(R.color.color_ee6f43))
				binding.tvParse.text =
					requireContext().getString(R.string.content_post_editpost_music_addlinkpage_analyzefail)
				binding.btUse.isEnabled = false
				binding.pbLoading.visibility = View.GONE
				binding.ivYoutube.visibility = View.GONE
				binding.ivParse.isEnabled = true
			}

			MusicState.ERROR_FORMAT.value -> {
				// The card is hidden, and the typed link stays in the field, in the error colour,
				// for editing.
				binding.clMusicContent.visibility = View.GONE
				binding.edtMusic.isEnabled = true
				binding.edtMusic.setTextColor(requireContext().getColor(R.color.color_ee6f43))
				binding.btUse.isEnabled = false
				binding.ivParse.isEnabled = true
			}

			MusicState.PREPARE.value -> {
				binding.clMusicContent.visibility = View.VISIBLE
				binding.edtMusic.isEnabled = true
				Glide.with(this).load(music.image)
					.error(R.mipmap.icon_music_image_default)
					.into(binding.sivThumbnail)

				binding.llDesc.visibility = View.VISIBLE
				binding.ivPlayState.visibility = View.VISIBLE
				binding.sivThumbnailLayer.visibility = View.GONE
				binding.ivPlayState.visibility = View.VISIBLE
				binding.lottieAnimaIn.visibility = View.GONE
				binding.lottieAnimaIn.cancelLottieAnimation()
				binding.tvParse.visibility = View.GONE
				binding.pointProgress.visibility = View.GONE
				binding.pointProgress.stopAnimation()

				binding.tvDesc.text = music.title
				// Only tracks of up to 300 seconds can be used
				if (music.duration <= 300) {
					binding.tvDuration.setTextColor(requireContext().getColor(R.color.color_0b0b0b_60))
					binding.btUse.isEnabled = true
				} else {
					binding.tvDuration.setTextColor(requireContext().getColor(R.color.color_ee6f43))
					binding.btUse.isEnabled = false
				}
				// The duration is formatted and shown whether or not it passes the limit. For
				// example, 301 gives a disabled Use button and error-coloured text.
				binding.tvDuration.text = TimeFormatter().formatDuration(music.duration)
				// Clearing the field fires afterTextChanged, which hides llSearch and resets the
				// hint. The updateDurationHint call at the end of this method then runs again with
				// PREPARE.
				binding.edtMusic.text = null
				binding.pbLoading.visibility = View.GONE
				binding.ivYoutube.visibility = View.VISIBLE
				binding.ivParse.isEnabled = true
			}

			MusicState.PLAYING.value -> {
				binding.clMusicContent.visibility = View.VISIBLE
				binding.sivThumbnailLayer.visibility = View.VISIBLE
				binding.ivPlayState.visibility = View.GONE
				binding.pbLoading.visibility = View.GONE
				binding.lottieAnimaIn.visibility = View.VISIBLE
				// The wave animation loops until a later PAUSE, LOADING or PREPARE cancels it.
				binding.lottieAnimaIn.playLottie(loop = true)
				binding.ivYoutube.visibility = View.VISIBLE
			}

			MusicState.PAUSE.value -> {
				binding.clMusicContent.visibility = View.VISIBLE
				binding.sivThumbnailLayer.visibility = View.GONE
				binding.ivPlayState.visibility = View.VISIBLE
				binding.lottieAnimaIn.visibility = View.GONE
				binding.lottieAnimaIn.cancelLottieAnimation()
				binding.pbLoading.visibility = View.GONE
				binding.ivYoutube.visibility = View.VISIBLE
			}

			MusicState.LOADING.value -> {
				binding.clMusicContent.visibility = View.VISIBLE
				binding.sivThumbnailLayer.visibility = View.VISIBLE
				binding.ivPlayState.visibility = View.GONE
				binding.lottieAnimaIn.visibility = View.GONE
				binding.lottieAnimaIn.cancelLottieAnimation()
				binding.pbLoading.visibility = View.VISIBLE
				binding.ivYoutube.visibility = View.VISIBLE
			}
		}

		// Runs after every state, so moving out of ERROR_FORMAT puts the neutral hint back.
		updateDurationHint(music.musicState)
	}

	private fun observeMusicInfo() {
		// The fragment itself is the lifecycle owner, not its view.
		viewModel.musicInfoLiveData.observe(this) {
			handleMusicInfoUpdate(it)
		}
	}

	/**
	 * A null value is ignored and keeps the previous musicInfo and views.
	 */
	private fun handleMusicInfoUpdate(music: MusicInfo?) {
		if (music != null) {
			musicInfo = music

			updateMusicViews(music)
		}
	}

	private fun initView() {
		binding.lottieAnimaIn.setAnimation(LottiePathUtil.getAnimationPath("musicwave.json"))

		binding.edtMusic.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			// The search row is visible only while text is present. An emptied field gets the
			// normal text colour and the neutral hint back.
			override fun afterTextChanged(s: Editable?) {
				binding.llSearch.visibility =
					if (binding.edtMusic.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
				if (binding.edtMusic.text.toString().isEmpty()) {
					binding.edtMusic.setTextColor(requireContext().getColor(R.color.color_0B0B0B))
					updateDurationHint(MusicState.NONE.value)
				}
			}
		})

		binding.ivSearchClear.setOnClickListener {
			binding.edtMusic.text = null
		}

		// Input is locked and current playback stopped. A placeholder MusicInfo in PARSE_PROGRESS
		// is drawn right away so the card shows loading before the request returns.
		binding.ivParse.setOnClickListener {
			binding.edtMusic.isEnabled = false
			MusicPlayerManager.instance.stop()
			musicInfo = MusicInfo("", "", null, 0, MusicState.PARSE_PROGRESS.value)
			updateMusicViews(musicInfo!!)
			// The callback changes views only for code 20000 or a non-null errorMsg. Any other
			// result leaves the placeholder until musicInfoLiveData delivers a MusicInfo.
			viewModel.parseMusicByUrl(binding.edtMusic.text.toString()) { msgCode, errorMsg ->
				// 20000 marks a link in an unsupported format
				if (msgCode == 20000) {
					// Safe calls are used because the close button may have set musicInfo to null
					// before the callback arrives.
					musicInfo?.musicState = MusicState.ERROR_FORMAT.value
					musicInfo?.let { updateMusicViews(it) }
				} else if (errorMsg != null) {
					showShortToast(errorMsg)
					musicInfo?.musicState = MusicState.PARSE_FAIL.value
					musicInfo?.let { updateMusicViews(it) }
				}
			}
		}

		// The card is hidden, the view model's URL cleared and playback paused only if active.
		// musicInfo is then set to null so later player events no longer touch the views.
		binding.ivParseClose.setOnClickListener {
			binding.clMusicContent.visibility = View.GONE
			viewModel.clearCurrentUrl()
			if (musicInfo?.musicState == MusicState.PLAYING.value || musicInfo?.musicState == MusicState.LOADING.value) {
				MusicPlayerManager.instance.pause()
			}
			musicInfo = null
		}

		// A tap toggles playback. PAUSE resumes, PREPARE starts the track by musicId in cycle mode
		// and shows LOADING at once, and PLAYING or LOADING pauses. Any other state, or a PREPARE
		// without musicId, does nothing.
		binding.clMusicContent.setOnClickListener {
			musicInfo?.let {
				if (it.musicState == MusicState.PAUSE.value) {
					MusicPlayerManager.instance.resume()
				} else if (it.musicState == MusicState.PREPARE.value) {
					it.musicId?.let { it1 ->
						MusicPlayerManager.instance.play(it1, PlayMode.CYCLE.value)
						musicInfo?.musicState = MusicState.LOADING.value
						updateMusicViews(musicInfo!!)
					}
				} else if (it.musicState == MusicState.PLAYING.value || it.musicState == MusicState.LOADING.value) {
					MusicPlayerManager.instance.pause()
				}
			}
		}

		binding.rootView.setOnClickListener {
			binding.edtMusic.hideKeyboard()
		}

		// musicInfo is turned into a JSONObject through toJson. The dialog does not dismiss itself
		// here.
		binding.btUse.setOnClickListener {
			musicInfo?.let {
				XEventService.postEvent(EventMessage("kMusicContainerEditCompleteNotification", JSONObject(it.toJson())))
				EventBus.getDefault().post(MusicLinkCompleteEvent())
			}
		}

		// dialog already exists here because onCreateDialog runs before onViewCreated. Cancelling
		// the sheet stops playback.
		dialog?.setOnCancelListener {
			MusicPlayerManager.instance.stop()
		}
	}

	/**
	 * Shows only when a manager was given and its state is not yet saved, since showing after
	 * onSaveInstanceState throws an IllegalStateException.
	 */
	fun showSafely() {
		if (fragmentManager?.isStateSaved == false) {
			fragmentManager?.let {
				super.show(it, "music_link_dialog")
			}
		}
	}


	/**
	 * onError asks the view model for the track again by the tracker's videoId. State changes
	 * apply only when the videoId equals musicId, so events for another track leave this card
	 * alone. States other than BUFFERING, PLAYING and PAUSED are ignored.
	 */
	private fun initListener() {
		playerListener = object : PlayerStateListener() {
			override fun onError(youTubePlayer: VideoPlayer, error: PlayerError, playerTracker: PlayerTracker) {
				super.onError(youTubePlayer, error, playerTracker)
				playerTracker.videoId?.let { it1 -> viewModel.requestMusic(it1) }
			}

			override fun onStateChange(youTubePlayer: VideoPlayer, state: PlayerConstants.PlayerState, playerTracker: PlayerTracker) {
				super.onStateChange(youTubePlayer, state, playerTracker)
				if (state == PlayerConstants.PlayerState.BUFFERING) {
					musicInfo?.let {
						if (it.musicId == playerTracker.videoId) {
							it.musicState = MusicState.LOADING.value
							updateMusicViews(it)
						}
					}
				} else if (state == PlayerConstants.PlayerState.PLAYING) {
					musicInfo?.let {
						if (it.musicId == playerTracker.videoId) {
							it.musicState = MusicState.PLAYING.value
							updateMusicViews(it)
						}
					}
				} else if (state == PlayerConstants.PlayerState.PAUSED) {
					musicInfo?.let {
						if (it.musicId == playerTracker.videoId) {
							it.musicState = MusicState.PAUSE.value
							updateMusicViews(it)
						}
					}
				}
			}
		}
		// The listener is added to a shared singleton, so it must be removed in onDestroy or it
		// keeps this fragment reachable.
		MusicPlayerManager.instance.addListener(playerListener!!)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// The dialog is built on AppStateObservable.topActivity, not on the fragment's own
		// context, at the fixed peekHeight.
		bottomsheet = BottomSheetDialog2(
			AppStateObservable.topActivity,
			R.style.TransBottomSheetDialogStyle,
			peekHeight
		)

		return bottomsheet
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		return binding.root
	}

	/**
	 * The listener is removed only if initListener ran and created it.
	 */
	override fun onDestroy() {
		super.onDestroy()
		playerListener?.let { MusicPlayerManager.instance.removeListener(it) }
	}

	/**
	 * Playback stops whenever the fragment pauses. An active PLAYING or LOADING state is shown as
	 * PAUSE so the card shows the play icon.
	 */
	override fun onPause() {
		super.onPause()
		MusicPlayerManager.instance.stop()
		if (musicInfo?.musicState == MusicState.PLAYING.value || musicInfo?.musicState == MusicState.LOADING.value) {
			musicInfo?.musicState = MusicState.PAUSE.value
			updateMusicViews(musicInfo!!)
		}
	}

	override fun onStart() {
		super.onStart()
		// A transparent window background lets the sheet's rounded layout show without the default
		// frame.
		dialog?.window?.let { window ->
			window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// design_bottom_sheet is the Material container that hosts the content, and clearing its
		// colour leaves only the layout's own background.
		requireDialog().window?.findViewById<View>(R.id.design_bottom_sheet)
			?.apply {
				setBackgroundColor(Color.TRANSPARENT)
			}

		requireDialog().setCanceledOnTouchOutside(true)
		// Views are wired before observing, so the first live-data value finds the listeners set
		// up.
		initView()
		observeMusicInfo()
		initListener()
	}

	companion object
}
