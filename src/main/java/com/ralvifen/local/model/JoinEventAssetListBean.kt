package com.ralvifen.local.model

import androidx.annotation.Keep

/**
 * Written from its caller (PublishComponentsDetailViewModel.loadJoinEventAsset, which only holds it in a LiveData):
 * the answer of the join-event assets request; no member of it is read in the build.
 */
@Keep
class JoinEventAssetListBean
