/*
 * Declares two hooks that an implementation supplies: a non-null database path and a flag for
 * whether database tracing is on.
 */
package com.md.im.logic.process;

import org.jetbrains.annotations.NotNull;

public interface IMDatabaseProcessor {

    /**
     * 获取数据库路径
     */
    @NotNull String getDbPath();

    /**
     * 是否开启数据库追踪
     */
    boolean isDBTraceOpen();
}
