/*
 * Adapts a flow of group entities into training groups: each collect wraps the downstream
 * collector in GroupMapCollector, which maps every list.
 */
package com.dordatro.calledbyname.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class GroupFlow(
    private val upstream: Flow<List<GroupEntity>>,
) : Flow<List<TrainingGroup>> {
    override suspend fun collect(collector: FlowCollector<List<TrainingGroup>>) {
        upstream.collect(GroupMapCollector(collector))
    }
}
