package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ActiveModeCollector(
    private val collector: FlowCollector<String>,
    private val repository: Repository,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // A missing key yields "all", so downstream always receives a non-null mode, even before
        // anything is saved.
        collector.emit(preferences[repository.kActive] ?: "all")
    }
}
