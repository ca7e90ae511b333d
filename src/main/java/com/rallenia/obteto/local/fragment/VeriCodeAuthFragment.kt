package com.rallenia.obteto.local.fragment
