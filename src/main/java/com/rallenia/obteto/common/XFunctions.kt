package com.rallenia.obteto.common
