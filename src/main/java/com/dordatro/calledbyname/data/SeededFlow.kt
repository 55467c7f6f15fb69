/*
 * Exposes the seeded flag as a Boolean stream, where each Preferences snapshot yields true only
 * when the stored value is "true".
 */
package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeededFlow(
    private val upstream: Flow<Preferences>,
    private val repository: Repository,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SeededCollector(collector, repository))
    }
}
