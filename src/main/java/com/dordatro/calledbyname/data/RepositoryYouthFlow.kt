/*
 * Adapts a flow of youth entities into Youth models: each collect wraps the downstream collector
 * in YouthMapCollector, which maps every list.
 */
package com.dordatro.calledbyname.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class YouthFlow(
    private val upstream: Flow<List<YouthEntity>>,
) : Flow<List<Youth>> {
    override suspend fun collect(collector: FlowCollector<List<Youth>>) {
        upstream.collect(YouthMapCollector(collector))
    }
}
