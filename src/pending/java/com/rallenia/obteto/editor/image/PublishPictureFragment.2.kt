// Members of PublishPictureFragment from another generation of the editor (a mViewBinding with light-editor,
// ruler and auto-repair views, PublishImageEditFragment, RepairTransformImageView, EditVideoStateDialog,
// PublishVideoManager): nothing calls them and those names stand in no file of the tree, so they wait here,
// out of the built class.
package com.rallenia.obteto.editor.image

    override fun onViewCreated() {
        initPhotoViewDisplay()
    }

    private fun parseArguments() {
        val jsonStr = AppUtils.decodeStringParameter(arguments)
        // An empty or unparsable argument string finishes the host activity, because the editor
        // cannot work without its JSON parameters.
        if (TextUtils.isEmpty(jsonStr)) {
            requireActivity().finish()
            return
        }

        val jsonObj = try {
            JSONObject(jsonStr)
        } catch (e: JSONException) {
            null
        }

        if (jsonObj == null) {
            requireActivity().finish()
            return
        }
    }



    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupEnterAnimation() {
        requireActivity().window.enterTransition.addListener(enterAnimListener)
    }

    private fun initTopViewVisible() {
    }

    private fun initStateText() {
        var valueState = 0
        // Maps the origin page to the initial state of the dialog: page 0 gives 1, page 1 gives 2,
        // and any other value gives 0.
        if (fromPrePage == 0) {
            valueState = 1
        } else if (fromPrePage == 1) {
            valueState = 2
        }
        mViewBinding?.tvState?.setOnClickListener {
            // activity!! throws if the fragment is detached when the state label is clicked.
            EditVideoStateDialog(activity!!, { text, state ->
                mViewBinding?.tvState?.text = text
                mViewBinding?.tvState?.tag = state
            }, valueState).show()
        }


    }


    private fun initClick() {
        mViewBinding?.apply {
            lightEditorText.onDoubleTabClick {
                val imageEditFragment = currentImageEditFragment ?: return@onDoubleTabClick
                // The light editor opens only when there is exactly one edit item; with several
                // images the double tap does nothing.
                if (imageEditAdapter?.imageEditCount != 1) return@onDoubleTabClick

                // OPEN_LIGHT_EDITOR is a constant false, so only the "temporarily closed" toast is
                // reachable here.
                if (!OPEN_LIGHT_EDITOR) {
                    Toast.makeText(
                        activity,
                        "The function is temporarily closed, please look forward to it.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (imageEditFragment.isVideo()) {
                        Toast.makeText(
                            activity,
                            "The light modification function does not support video temporarily.",
                            Toast.LENGTH_LONG
                        ).show()
                        return@onDoubleTabClick
                    }


                    val bitmap = imageEditFragment.getClipBitmap()
                    val imageBean = imageEditFragment.getImageEditItem()?.imageBean
                    imagePath?.let {
                        if (imageBean != null) {
                            PublishVideoManager.injectActivity(imageBean.activity)
                        }

                        lightEditorFragment = LightEditorFragment().apply {
                            this.setVideoScaleChangeListener(videoScaleChangeListener)
                            onSourceImageListener =
                                object : LightEditorFragment.OnSourceImageListener {
                                    override fun onSourceImage(): Bitmap? {
                                        return imageEditFragment.getOriginBitmap()
                                    }
                                }
                            // The two fragments read each other's source bitmaps: the light editor
                            // reads the original from the edit fragment, and the edit fragment
                            // reads the clipped result from lightEditorImageEdit.
                            imageEditFragment.onSourceImageListener =
                                object : BaseImageEditFragment.OnSourceImageListener {
                                    override fun onSourceImage(): Bitmap? {
                                        return lightEditorImageEdit.getClipBitmap()
                                    }
                                }
                            setLightEditorListener(object : LightEditorFragment.LightEditorListener {

                                override fun onEditValueChanged(@LightEditorFragment.FunctionType functionType: Int, progress: Int) {
                                    imageEditFragment.setLightEditorValue(functionType, progress)
                                }

                                override fun onEditValueCache(pathList: List<String>) {
                                    imageEditFragment.getImageEditItem()?.lightEditorCachePathList =
                                        pathList
                                }

                                override fun onEditSourceBitmapValue(bitmap: Bitmap) {
                                }
                            })

                            setClipBitmap(imageEditFragment.getClipBitmap())
                            if (imageBean != null) {
                                this.setLightEditorResultListener(imageBean.resultCallback)
                                this.isVideo = imageBean.isVideo
                            } else {
                                this.isVideo = false
                            }
                        }
                        lightEditorContainer.beVisibleIf(true)
                        lightEditorImageEdit.setImage(
                            imageEditFragment.saveImgSync(needBorder = false),
                            bitmap,
                            imageEditFragment.isVideo()
                        )
                        lightEditorImageEdit.imageEditFragment?.videoScaleChangeListener =
                            videoScaleChangeListener
                        lightEditorFragment?.let {
                            // commitAllowingStateLoss lets the transaction go through even after
                            // state has been saved; the fragment can then be lost if the activity
                            // is recreated.
                            parentFragmentManager.beginTransaction()
                                .replace(R.id.light_editor_container, it, it.TAG)
                                .commitAllowingStateLoss()
                        }
                    }
                }

            }


            // Cancel hides the container, removes the light editor fragment and restores the
            // current image, which throws away the light edits.
            lightEditorCancel.setOnClickListener {
                lightEditorContainer.beInVisibleIf(true)
                lightEditorFragment?.let {
                    parentFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
                imageEditAdapter?.currentImageEditFragment?.restoreImage()
            }

            btnRuler.setOnClickListener {
                rulerFragment?.toggleFunctionVisible()
            }

            ivBack.setOnClickListener {
                goBack()
                backToCameraStatistic(true)
            }

            btnCancel.setOnClickListener {
                // In the send state no paths are passed to the discard dialog. Otherwise it gets
                // the clipped paths when a clip was made, or else the source paths.
                if (videoState == VIDEO_STATE_SEND) {
                    showDiscardDialog(null,activity)
                } else {
                    showDiscardDialog(if (hasClip) {
                        getTripImagePathList()
                    } else {
                        getSourceImagePathList()
                    },activity)
                }
                backToCameraStatistic(false)
            }



            btnAddText.setOnClickListener {

                commonAnimator(it)
                addText()
                savePictureStatistic("5")
            }


            btnPublish.setOnClickListener {
                publishClick()
            }


            //显示 智能修复
            btnAutoRepair.setOnClickListener {
                val editItem = imageEditAdapter?.currentImageEditFragment?.getImageEditItem()

                val state = editItem?.videoState ?: VIDEO_STATE_SEND

                // For video that is not in the send state, the repair only runs after the user
                // accepts the media-type dialog; it asks for "liveList" when the item is live and
                // "videolist" otherwise.
                if (mediaType == MEDIA_TYPE.VIDEO && state != VIDEO_STATE_SEND) {
                    showMediaTypeEmptyDialog(
                        activity,
                        if (editItem?.videoState == VIDEO_STATE_LIVE) "liveList" else "videolist"
                    ) {

                        showScanAnimation(it as ImageView, isFilter = false)
                        // The scan animation plays for 3000 ms before autoRepair() runs, so the
                        // repair always starts after the animation and never while it is still
                        // showing.
                        handler.postDelayed({
                            (it as? ImageView)?.clearAnimation()
                            val path = autoRepair()

                            // Decoding runs on Dispatchers.IO and the result is applied back on
                            // Dispatchers.Main, because the RepairTransformImageView children of
                            // photoView may only be touched on the main thread.
                            MainScope().launch {
                                withContext(Dispatchers.IO) {
                                    val bitmap = AppUtils.getBitmapFromUri(
                                        requireContext(),
                                        FileUtils.file2Uri(
                                            requireContext(),
                                            File(path)
                                        ).toString()
                                    )  //获取修复图
                                    withContext(Dispatchers.Main) {
                                        // A recycled bitmap cannot be drawn, so it gets an error
                                        // dialog and no repair state is stored; a null decode
                                        // result is skipped silently.
                                        bitmap?.also { createBitmap ->
                                            if (createBitmap.isRecycled) {
                                                handler.post {
                                                    showRecycledErrorDialog(activity)
                                                }
                                            } else {
                                                (parentFragmentManager
                                                    .findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                                                    for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                                                        val view =
                                                            imageFragment.mViewBinding?.photoView!!.getChildAt(
                                                                i
                                                            )
                                                        if (view is RepairTransformImageView) {
                                                            view.setImageBitmap(createBitmap)
                                                            view.apply {
                                                                this.isOnlyShow = true  //显示
                                                                this.isClickable = false
                                                            }
                                                        }
                                                    }
                                                }
                                                // The same bitmap is kept for publishing and stored
                                                // on the current edit item, so the press-and-hold
                                                // preview can restore it later and repaired marks
                                                // the item as already processed.
                                                publishRepairBitmap = createBitmap //给发布存储
                                                //存储状态
                                                imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.autoRepairBitmap =
                                                    createBitmap
                                                imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.repaired =
                                                    true
                                                mViewBinding?.btnBefore?.beVisibleIf(true)
                                            }
                                        }
                                    }

                                }
                            }

                        }, 3000)
                        autoRepairStatistic()
                    }

                } else {
                    showScanAnimation(it as ImageView, isFilter = false)

                    handler.postDelayed({
                        (it as? ImageView)?.clearAnimation()
                        val path = autoRepair()
                        // The repaired bitmap is decoded off the main thread by a global-scope
                        // coroutine, so it is not cancelled with the fragment and may call
                        // requireContext() after the fragment is detached.
                        GlobalScope.launch {
                            val bitmap = AppUtils.getBitmapFromUri(
                                requireContext(),
                                FileUtils.file2Uri(requireContext(), File(path)).toString()
                            )  //获取修复图 

                            withContext(Dispatchers.Main) {
                                bitmap?.also { createBitmap ->
                                    if (createBitmap.isRecycled) {
                                        handler.post {
                                            showRecycledErrorDialog(activity)
                                        }
                                    } else {
                                        (parentFragmentManager
                                            .findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                                            for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                                                val view =
                                                    imageFragment.mViewBinding?.photoView!!.getChildAt(
                                                        i
                                                    )
                                                if (view is RepairTransformImageView) {
                                                    view.setImageBitmap(createBitmap)
                                                    view.apply {
                                                        this.isOnlyShow = true  //显示
                                                        this.isClickable = false

                                                    }
                                                }
                                            }
                                        }

                                        publishRepairBitmap = createBitmap //给发布存储
                                        //存储状态
                                        imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.autoRepairBitmap =
                                            createBitmap
                                        imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.repaired =
                                            true
                                        mViewBinding?.btnBefore?.beVisibleIf(true)
                                    }
                                }
                            }
                        }
                    }, 3000)

                    autoRepairStatistic()
                }

            }


            //按住 显示 原图
            btnBefore.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                    // Press and hold shows the original image: ACTION_DOWN hides the repaired
                    // overlay, and UP or CANCEL shows it again. CANCEL is handled too, so the
                    // overlay comes back even when the gesture is taken over.
                    when (p1!!.action) {
                        MotionEvent.ACTION_DOWN -> {
                            //隐藏修复图
                            (parentFragmentManager.findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                                for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                                    val view =
                                        imageFragment.mViewBinding?.photoView!!.getChildAt(i)
                                    if (view is RepairTransformImageView) {
                                        view.isOnlyShow = false  //按住 显示原图
                                    }
                                }
                            }
                            ivRatio?.visibility = View.INVISIBLE
                            hasScrolled = false
                            beLongPressState()
                            (p0 as? ImageView)?.setImageResource(R.drawable.icon_publish_fix_press)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            //显示 修复图
                            ivRatio?.visibility = View.VISIBLE
                            (parentFragmentManager.findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                                for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                                    val view =
                                        imageFragment.mViewBinding?.photoView!!.getChildAt(i)
                                    if (view is RepairTransformImageView) {
                                        view.isOnlyShow = true
                                        // The overlay gets its bitmap back from the current edit
                                        // item on release, so after a page change it shows that
                                        // page's repair result and not a stale one.
                                        view.setImageBitmap(imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.autoRepairBitmap)
                                    }
                                }
                            }
                            hasScrolled = false
                            endLongPressState()
                            (p0 as? ImageView)?.setImageResource(R.drawable.icon_publish_fix)
                        }
                    }
                    // Returning true consumes the whole gesture, so this view receives the UP or
                    // CANCEL that restores the overlay.
                    return true
                }
            })


            btnFilter.setOnClickListener {

                // With OPEN_EDIT_IMAGE the filter comes from the current edit fragment; without
                // it, the filter is the one held by this fragment.
                val filter: FilterDataItem? = if (OPEN_EDIT_IMAGE) {
                    imageEditAdapter?.currentImageEditFragment?.getFilter()
                } else {
                    this@PublishPictureFragment.filter
                }

                // The publish filter sheet opens when the filter button is already in its "on"
                // colour or the chosen filter is an asset filter. Otherwise the plain filter sheet
                // opens and the selection is recorded in statistics.
                if (btnFilter.trackColor == FILTER_COLOR_ON || filter?.isAssert == true) {
                    showPublishFilterBottomSheet(
                        currentFragment()?.getFilter(),
                        needsEdit,
                        cameraDirection == "FRONT"
                    )
                } else {
                    selectFilterStatistic()
                    showFilterBottomSheet(
                        currentFragment()?.getFilter(),
                        needsEdit,
                        cameraDirection == "FRONT"
                    )
                }
            }

            btnMusic.onDoubleTabClick {
                showPublishMusicBottomSheet()
            }
            btnMusic.setOnClickListener {
                showPublishMusicBottomSheet()
            }

            btnMute.setOnClickListener {
                // This throws if there is no current fragment, because isMute() is forced non-null
                // with !!.
                mute(!currentFragment()?.isMute()!!)
            }

            //修复icon发光的animator
            animFilter?.setOnTouchListener { p0, p1 ->
                if (p1?.action == MotionEvent.ACTION_DOWN || p1?.action == MotionEvent.ACTION_MOVE) {
                    //隐藏 修复图
                    ivRatio?.visibility = View.INVISIBLE

                    (parentFragmentManager.findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                        for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                            val view =
                                imageFragment.mViewBinding?.photoView!!.getChildAt(i)
                            if (view is RepairTransformImageView) {
                                view.isOnlyShow = false
                            }
                        }
                    }
                    // hasScrolled makes beLongPressState() run once per press, even though DOWN
                    // and every MOVE event come through here.
                    if (!hasScrolled) {
                        hasScrolled = true
                        beLongPressState()
                    }
                } else if (p1?.action == MotionEvent.ACTION_UP || p1?.action == MotionEvent.ACTION_CANCEL) {
                    //显示 修复图
                    ivRatio?.visibility = View.VISIBLE
                    (parentFragmentManager.findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                        for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                            val view =
                                imageFragment.mViewBinding?.photoView!!.getChildAt(i)
                            if (view is RepairTransformImageView) {
                                view.isOnlyShow = true
                            }
                        }
                    }
                    hasScrolled = false
                    endLongPressState()
                }

                true
            }


            editLayoutViewPage?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageSelected(newPosition: Int) {
                    // When the page changes, the shared videoState is pushed to the newly selected
                    // edit fragment, so every page follows the same play or pause state.
                    currentPosition = newPosition
                    val currentImageEditFragment = imageEditAdapter?.currentImageEditFragment
                    currentImageEditFragment?.videoState = videoState
                    currentImageEditFragment?.notifyVideoState(videoState)
                }
            })








            // 原比例
            mViewBinding?.btnLivePhoto?.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The flag ignores a repeated DOWN while a press is active, so restore()
                        // and showVideo() run once per press; MOVE events are also ignored when no
                        // press started here.
                        if (isLongPressedLivePhoto) {
                            return@setOnTouchListener true
                        }
                        isLongPressedLivePhoto = true
                        ivRatio?.visibility = View.INVISIBLE
                        currentImageEditLayout?.restore()
                        currentImageEditFragment?.showVideo()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!isLongPressedLivePhoto) {
                            return@setOnTouchListener true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Releasing hides the video again and brings back the ratio button that
                        // was hidden when the press began.
                        isLongPressedLivePhoto = false
                        ivRatio?.visibility = View.VISIBLE
                        currentImageEditFragment?.hideVideo()
                    }
                }
                true
            }


        }


    }


    // initView's statements of the same generation: a Unity publish snapshot, the blank-area tracking
    // with a left drawer, the auto-filter toggle through the core engine, and the ratio flags with
    // IEditorContract's free crop. The built initView wires those buttons to the class's own
    // onLivePhotoClick, onFilterClick and onRatioSelected.
    private fun initViewOtherGeneration(view: View) {
        // snapshot
        UnityBridgeHelper.invokeUnityService(
            "SnapshotService",
            "CreatePublishSnapshot",
            ""
        ) { code: String?, message: String?, _: String?, obj: Any? ->
            if (code == "200" && obj is String) {
                // The snapshot path is kept only when the service reports code "200" and returns a
                // String. Any other result is only logged, and snapshotPath keeps its previous
                // value.
                snapshotPath = obj
            } else {
                YLogKit.d("invokeUnityService getSnapshot: unSuccess $message $obj")
            }
        }

        //底部空白处点击事件
        view.setOnSafeClickListener {
            // The first tap on blank space records the action source and page event exactly once.
            // The flag stops any repeat for the rest of this fragment's life.
            if (!hasActionWithoutLocalTrackAttr) {
                actionSource =
                    AppTrackUtil.createTrackActionSource("image_operate")
                editorRoutePageId?.let {
                    CommonPageLocalTrackUtils.sendPage(it, "ClickWidget", null)
                }
                hasActionWithoutLocalTrackAttr = true
            }
            if (leftDrawer.isOpened) {
                leftDrawer.close()
            }
        }

        btnLivePhoto?.setOnSafeClickListener {
            imageEditAdapter?.getEditFragment(currentPosition)?.handleLivePhotoState()
        }

        btnFilter?.setOnSafeClickListener {
            // After the first use, the button toggles the photo auto-filter directly. The very
            // first use shows the explanatory dialog instead, and sets hasFirstAutoFilter
            // regardless of whether the dialog could be shown.
            if (hasFirstAutoFilter) {
                lastAutoFilterIsOpenByPhoto = !lastAutoFilterIsOpenByPhoto
                YLogKit.i("firstAutoFilter")
                this@PublishPictureFragment.showFilterButtonAnim(
                    lastAutoFilterIsOpenByPhoto,
                    false
                )

                lightTime(coreEngineComponentId) {
                    val ticket = ZapTicket("AppCoreEngineService")
                        .withAction("AppCore")
                        .buildAppCoreEngineStrOrigin(
                            coreEngineComponentId,
                            "CoreEngine",
                            "ChangeAutoFilterState",
                            (lastAutoFilterIsOpenByPhoto || lastAutoFilterIsOpenByVideo).toString()
                        )
                    // The engine receives the combined state: on if either the photo or the video
                    // auto-filter is on. The update is sent 2000 ms later rather than immediately.
                    MainHandlerKit.postDelayToMainThread(2000) {
                        ticket.ship()
                    }
                }


            } else {
                autoFilterDialog =
                    AutoFilterDialog.newInstance(lastAutoFilterIsOpenByPhoto).apply {
                        onTurnedOn = {
                            lastAutoFilterIsOpenByPhoto = true
                            YLogKit.i("showAutoFilterDialog")
                            this@PublishPictureFragment.showFilterButtonAnim(
                                lastAutoFilterIsOpenByPhoto,
                                false

                            )

                            autoFilterDialog = null
                            if (hasFilterByHand()) {
                                showFilterHasBeenClosedDialog()
                            }

                            lightTime(coreEngineComponentId) {
                                val ticket = ZapTicket("AppCoreEngineService")
                                    .withAction("AppCore")
                                    .buildAppCoreEngineStrOrigin(
                                        coreEngineComponentId,
                                        "CoreEngine",
                                        "ChangeAutoFilterState",
                                        (lastAutoFilterIsOpenByPhoto || lastAutoFilterIsOpenByVideo).toString()
                                    )

                                MainHandlerKit.postDelayToMainThread(2000) {
                                    ticket.ship()
                                }
                            }

                        }
                        onDismissCallback = {
                            autoFilterDialog = null
                        }
                    }
                // The dialog is shown only while the fragment is attached. This avoids a commit on
                // a detached FragmentManager.
                if (isAdded) {
                    showDialogFragment(autoFilterDialog!!)
                    sendMultiPage("AutoLightingPopUpFirst", null)
                }
                hasFirstAutoFilter = true
            }
        }

        // The ratio is mapped to a numeric flag: 16:9 is 0, 9:16 is 1, 4:3 is 2, 3:4 is 3, and 1:1
        // is 4. Any other ratio, including free, leaves the previous flag unchanged.
        ivRatio?.setOnAspectRatioChangeListener { ratio ->
            if (ratio == BaseCamera.AspectRatio.RATIO_4_3) {
                ratioFalgType = 2
            } else if (ratio == BaseCamera.AspectRatio.RATIO_16_9) {
                ratioFalgType = 0
            } else if (ratio == BaseCamera.AspectRatio.RATIO_3_4) {
                ratioFalgType = 3
            } else if (ratio == BaseCamera.AspectRatio.RATIO_9_16) {
                ratioFalgType = 1
            } else if (ratio == BaseCamera.AspectRatio.RATIO_1_1) {
                ratioFalgType = 4
            }

            sendMultiPage(
                "ClickWidget",
                "aspectRatio2",
                "aspectRatio_gear",
                when (ratio) {
                    BaseCamera.AspectRatio.RATIO_4_3 -> "4_3"
                    BaseCamera.AspectRatio.RATIO_16_9 -> "16_9"
                    BaseCamera.AspectRatio.RATIO_3_4 -> "3_4"
                    BaseCamera.AspectRatio.RATIO_9_16 -> "9_16"
                    else -> "1_1"
                }
            )
            sendMultiPage("PageOperate")

            val info = getContentRect(ratio)
            // The free ratio switches the current page to free-form crop controls. A fixed ratio
            // applies the content rect computed for that ratio.
            if (ratio == BaseCamera.AspectRatio.RATIO_FREE) {
                selectRatio = IEditorContract.AspectRatio.FREE
                imageEditAdapter?.getEditFragment(currentPosition)?.showFreeEditControl()
            } else {
                selectRatio = ratio
                imageEditAdapter?.getEditFragment(currentPosition)?.applyEditControl(info)
            }
        }

    }
