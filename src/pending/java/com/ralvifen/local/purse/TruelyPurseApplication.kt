package com.ralvifen.local.purse

import com.ralvifen.common.YacBaseApplication

/**
 * Adds nothing to YacBaseApplication; all behaviour is inherited.
 */
class TruelyPurseApplication : YacBaseApplication()
