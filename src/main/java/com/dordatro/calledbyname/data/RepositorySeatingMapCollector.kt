/*
 * Receives each emitted list of seating entities, converts every entry with toModel, and forwards
 * the converted list to the wrapped collector.
 */
package com.dordatro.calledbyname.data

import kotlinx.coroutines.flow.FlowCollector

internal class SeatingMapCollector(
    private val collector: FlowCollector<List<SeatingChart>>,
) : FlowCollector<List<SeatingEntity>> {
    override suspend fun emit(value: List<SeatingEntity>) {
        collector.emit(value.map { it.toModel() })
    }
}
