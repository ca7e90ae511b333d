package com.ralvifen.xarc.xstorage

//need call MMKVManager.init(context) anywhere to init store map
val MMKVManager = MMKVUtil.INSTANCE
