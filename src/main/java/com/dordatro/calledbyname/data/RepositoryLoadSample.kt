/*
 * Records sample loading: seeded becomes the string true, and the active class id and school name
 * are taken from the payload.
 */
package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.loadSample(repository: Repository, payload: BackupPayload) {
    this[repository.kSeeded] = "true"
    this[repository.kActive] = payload.activeClassId
    this[repository.kSchool] = payload.settings.schoolName
}
