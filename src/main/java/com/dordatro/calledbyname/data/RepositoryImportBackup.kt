/*
 * Copies the payload's active class id into preferences and sets the seeded flag to the string
 * false.
 */
package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.importBackup(repository: Repository, payload: BackupPayload) {
    this[repository.kActive] = payload.activeClassId
    this[repository.kSeeded] = "false"
}
