package com.rallenia.obteto.xarc.xbase.helper
