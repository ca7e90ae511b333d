package com.rallenia.obteto.local.chat.conversation.utils;

import java.util.List;

/**
 *  权限申请结果通知
 */
    public interface PermissionListener {
        /**
         * 允许（或全部是允许状态）
         */
        void onGranted();

        /**
         * 拒绝
         *
         * @param permissions 拒绝的权限
         */
        void onDenied(List<String> permissions);

        /**
         * 应该显示原因
         *
         * @param deniedPermissions 拒绝的权限
         */
        void onShouldShowRationale(List<String> deniedPermissions);
    }
