/*
 * Stores seeded as the string false and resets the active key to all.
 */
package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.clearAll(repository: Repository) {
    this[repository.kSeeded] = "false"
    this[repository.kActive] = "all"
}
