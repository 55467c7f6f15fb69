/*
 * Holds the immutable snapshot the UI renders; the defaults describe an empty, not-ready state.
 */
package com.dordatro.calledbyname

import com.dordatro.calledbyname.data.AppSettings
import com.dordatro.calledbyname.data.SeatingChart
import com.dordatro.calledbyname.data.TrainingGroup
import com.dordatro.calledbyname.data.Youth

/**
 * Snapshot of everything the UI renders.
 */
data class UiState(
    val youth: List<Youth> = emptyList(),
    val groups: List<TrainingGroup> = emptyList(),
    val seating: List<SeatingChart> = emptyList(),
    val settings: AppSettings = AppSettings(),
    val activeClassId: String = "all",
    val sampleLoaded: Boolean = false,
    val ready: Boolean = false,
) {
    /**
     * Recomputed on each read: "all" returns every youth, any other id keeps only youth whose
     * classIds contain it, so an unknown id gives an empty list.
     */
    val visible: List<Youth>
        get() = if (activeClassId == "all") youth else youth.filter { activeClassId in it.classIds }
}
