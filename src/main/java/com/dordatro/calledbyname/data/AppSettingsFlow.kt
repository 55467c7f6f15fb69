/*
 * Turns a stream of Preferences snapshots into a stream of AppSettings by wrapping the downstream
 * collector in an AppSettingsCollector with the repository.
 */
package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val repository: Repository,
) : Flow<AppSettings> {
    override suspend fun collect(collector: FlowCollector<AppSettings>) {
        upstream.collect(AppSettingsCollector(collector, repository))
    }
}
