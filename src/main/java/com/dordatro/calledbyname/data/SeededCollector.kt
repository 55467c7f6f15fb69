package com.dordatro.calledbyname.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SeededCollector(
    private val collector: FlowCollector<Boolean>,
    private val repository: Repository,
) : FlowCollector<Preferences> {
    /**
     * A missing key, or any string other than exactly "true" (e.g. "TRUE"), reads as false.
     */
    override suspend fun emit(value: Preferences) {
        // The seeded flag is stored as the string "true" / "false".
        collector.emit(value[repository.kSeeded] == "true")
    }
}
