package com.rallenia.obteto.local.widget
