/*
 * Makes random ids from the prefix, an underscore and the first eight characters of a random UUID.
 */
package com.dordatro.calledbyname.util

import java.util.UUID

object Uid {
    fun next(prefix: String): String = "${prefix}_${UUID.randomUUID().toString().take(8)}"
}
