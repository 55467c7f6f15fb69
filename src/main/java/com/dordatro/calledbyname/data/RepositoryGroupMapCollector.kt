/*
 * Receives each emitted list of group entities, converts every entry with toModel, and forwards
 * the converted list to the wrapped collector.
 */
package com.dordatro.calledbyname.data

import kotlinx.coroutines.flow.FlowCollector

internal class GroupMapCollector(
    private val collector: FlowCollector<List<TrainingGroup>>,
) : FlowCollector<List<GroupEntity>> {
    override suspend fun emit(value: List<GroupEntity>) {
        collector.emit(value.map { it.toModel() })
    }
}
