package com.rallenia.obteto.xarc.xrouter
