/*
 * Shows a scrollable list of a class's youth for choosing who sits at one desk, and assigns the
 * tapped youth to it. SeatingDeskContent builds one row per youth, and each tappable row calls
 * assignSeat, which asks the view model to seat the youth and then resets the shared picked and
 * deskKey states. deskKey must still hold the desk's key when a row is tapped.
 */
package com.dordatro.calledbyname.ui.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.dordatro.calledbyname.AppViewModel
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.ui.components.YearbookPortrait

/**
 * The key is passed in as a value, so clearing deskKey afterwards does not change the seat the
 * view model gets.
 */
private fun assignSeat(
    vm: AppViewModel,
    classId: String,
    picked: MutableState<String>,
    deskKey: MutableState<String?>,
    key: String,
    youthId: String,
) {
    vm.assignSeat(classId, key, youthId)
    // Both states are cleared only after the view model call, so the assignment is already made
    // before the selection is dropped.
    picked.value = ""
    deskKey.value = null
}


@Composable
internal fun SeatingDeskContent(
    deskYouth: Youth?,
    label: String,
    inClass: List<Youth>,
    seatedIds: Set<String>,
    vm: AppViewModel,
    classId: String,
    deskKey: MutableState<String?>,
    picked: MutableState<String>,
) {
    // The 420dp height cap with vertical scrolling keeps a long class list inside a bounded area.
    Column(
        modifier = Modifier
            .heightIn(max = 420.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = if (deskYouth != null) {
                "$label is taken. Remove them or replace with someone else."
            } else {
                "$label — pick who sits here."
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // With no youth, this hint is the only thing shown after the header, because the loop
        // below draws no rows.
        if (inClass.isEmpty()) {
            Text(
                "No youth in this class yet. Add them on the roster.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        inClass.forEach { y ->
            val occupant = deskYouth?.id == y.id
            val alreadySeated = y.id in seatedIds
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
                    .then(
                        // The youth already at this desk can't be picked again.
                        if (occupant) Modifier
                        else Modifier.clickable(onClick = remember(vm, classId, y) {
                            {
                                // deskKey.value is read when the row is tapped, not when the
                                // lambda is remembered, so the current desk is used. The !! throws
                                // if deskKey has been cleared to null.
                                assignSeat(vm, classId, picked, deskKey, deskKey.value!!, y.id)
                            }
                        }),
                    )
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                YearbookPortrait(
                    youth = y,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(8.dp)),
                )
                // Weight lets the name column take the row width left over after the 36dp
                // portrait.
                Column(Modifier.weight(1f)) {
                    Text(y.displayName, style = MaterialTheme.typography.titleSmall)
                    Text(
                        when {
                            // Occupant is tested before alreadySeated, so the desk's own youth
                            // gets this label even if its id is also in seatedIds.
                            occupant -> "Already at this desk"
                            alreadySeated -> "Move from another desk"
                            else -> "Unseated"
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
