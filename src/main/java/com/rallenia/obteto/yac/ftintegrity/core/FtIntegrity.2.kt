package com.rallenia.obteto.yac.ftintegrity.core

// 设备指纹sdk
var FtIntegrityManager: FtIntegrity = FtIntegrity.INSTANCE
