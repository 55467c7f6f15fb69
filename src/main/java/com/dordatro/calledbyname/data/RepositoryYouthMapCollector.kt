/*
 * Receives each emitted list of youth entities, converts every entry with toModel, and forwards
 * the converted list to the wrapped collector.
 */
package com.dordatro.calledbyname.data

import kotlinx.coroutines.flow.FlowCollector

internal class YouthMapCollector(
    private val collector: FlowCollector<List<Youth>>,
) : FlowCollector<List<YouthEntity>> {
    override suspend fun emit(value: List<YouthEntity>) {
        collector.emit(value.map { it.toModel() })
    }
}
