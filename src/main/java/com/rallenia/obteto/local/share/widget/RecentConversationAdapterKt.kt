package com.rallenia.obteto.local.share.widget
