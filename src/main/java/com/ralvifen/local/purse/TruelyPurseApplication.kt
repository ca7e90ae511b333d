/*
 * Application class that adds nothing to the startup behaviour inherited from YacBaseApplication.
 */
package com.ralvifen.local.purse

import com.rallenia.obteto.common.YacBaseApplication

class TruelyPurseApplication : YacBaseApplication()
