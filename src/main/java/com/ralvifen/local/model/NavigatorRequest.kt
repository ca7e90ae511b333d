package com.ralvifen.local.model

/**
 * The navigation a feed post asks for when it is opened (its "action").
 */
class NavigatorRequest
