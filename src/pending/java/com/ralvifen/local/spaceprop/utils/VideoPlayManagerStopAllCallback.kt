/*
 * Callback for a CommandResult that discards the result without acting on it.
 */
package com.ralvifen.local.spaceprop.utils

import unnamed.CommandResult

object VideoPlayManagerStopAllCallback : Function1<CommandResult, Unit> {
  override fun invoke(p1: CommandResult) {}
}
