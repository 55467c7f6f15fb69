/*
 * Preferences edit action that writes the string "false" to the seeded key, so SeededFlow then
 * emits false.
 */
package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.MutablePreferences

internal class UpsertYouthSeededReset internal constructor(
    private val repository: Repository,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[repository.kSeeded] = "false"
    }
}
