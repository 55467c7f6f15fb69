/*
 * Turns a stream of Preferences snapshots into a stream of strings, handing each snapshot to an
 * ActiveClassCollector built with the repository.
 */
package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveClassFlow(
    private val upstream: Flow<Preferences>,
    private val repository: Repository,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call builds its own wrapper, so separate collectors share no wrapper state.
        upstream.collect(ActiveClassCollector(collector, repository))
    }
}
