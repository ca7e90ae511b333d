package com.rallenia.obteto.local.adapter
