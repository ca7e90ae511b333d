package com.ralvifen.service.app

import androidx.annotation.Keep

/**
 * Basic service Interface
 *
 */
@Keep
interface IAppService
