/*
 * A shared action that takes no arguments and does nothing when invoked.
 */
package com.live.fox.common

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
