package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ActiveClassCollector(
    private val collector: FlowCollector<String>,
    private val repository: Repository,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields "all", so downstream always receives a non-null class id, even
        // before anything is saved.
        collector.emit(value[repository.kActive] ?: "all")
    }
}
