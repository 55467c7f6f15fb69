/*
 * Adapts a flow of seating entities into seating charts: each collect wraps the downstream
 * collector in SeatingMapCollector, which maps every list.
 */
package com.dordatro.calledbyname.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SeatingFlow(
    private val upstream: Flow<List<SeatingEntity>>,
) : Flow<List<SeatingChart>> {
    override suspend fun collect(collector: FlowCollector<List<SeatingChart>>) {
        upstream.collect(SeatingMapCollector(collector))
    }
}
