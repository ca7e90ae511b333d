/*
 * Each invocation builds a new NamedThreadPool from 3 and "TruelyWork"; none is cached.
 */
package com.ralvifen.ugc.task

import unnamed.NamedThreadPool

object BackupWorkThreadPoolFactory:()->NamedThreadPool {
    override fun invoke(): NamedThreadPool {
        return NamedThreadPool(3,"TruelyWork")
    }
}
