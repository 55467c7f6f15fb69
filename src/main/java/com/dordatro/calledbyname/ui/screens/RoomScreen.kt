package com.dordatro.calledbyname.ui.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dordatro.calledbyname.AppViewModel
import com.dordatro.calledbyname.UiState
import com.dordatro.calledbyname.data.SeatingChart
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.ui.components.AppCard
import com.dordatro.calledbyname.ui.components.ClassSwitcher
import com.dordatro.calledbyname.ui.components.YearbookPortrait

/** A desk's key in `SeatingChart.seats`: zero-based row and column, as in "0-2". */
private fun deskKey(row: Int, col: Int) = "$row-$col"

/** What the user reads for a desk: one-based, as in "Row 1, desk 3". */
private fun deskLabel(row: Int, col: Int) = "Row ${row + 1}, desk ${col + 1}"

/**
 * The active class's seating chart: rows x cols desks, each with the youth seated there. Tapping
 * a desk opens its pick list; the same dialog clears a taken desk.
 */
@Composable
fun RoomScreen(state: UiState, vm: AppViewModel) {
    // The open desk's key (null = no dialog) and the pick; SeatingDeskContent resets both after
    // it seats someone, which closes the dialog.
    val openDesk = remember { mutableStateOf<String?>(null) }
    val picked = remember { mutableStateOf("") }
    val classId = state.activeClassId
    // A class with no stored chart shows the default 5 x 6; it is saved on the first change.
    val chart = state.seating.firstOrNull { it.classId == classId } ?: SeatingChart(classId)
    val byId = state.youth.associateBy { it.id }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Room", style = MaterialTheme.typography.displayMedium)
        Text(
            "Tap a desk to seat a youth, move them, or clear the seat.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        ClassSwitcher(state.groups, classId, vm::setActiveClass)

        // A chart belongs to one class, so "All" has no room to show.
        if (classId == "all") {
            Text("Pick a class to see its room.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            return@Column
        }

        // Seats outside a shrunken grid are kept, so growing it back brings them back.
        Row(verticalAlignment = Alignment.CenterVertically) {
            SizeStepper("Rows", chart.rows) { vm.saveSeating(chart.copy(rows = it)) }
            Spacer(Modifier.width(16.dp))
            SizeStepper("Columns", chart.cols) { vm.saveSeating(chart.copy(cols = it)) }
        }

        // Desks keep their size, so a wide room scrolls sideways instead of squeezing the names.
        Column(
            Modifier.horizontalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            for (r in 0 until chart.rows) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (c in 0 until chart.cols) {
                        // A seat whose youth was removed shows as empty.
                        Desk(deskLabel(r, c), chart.seats[deskKey(r, c)]?.let { byId[it] }) {
                            openDesk.value = deskKey(r, c)
                        }
                    }
                }
            }
        }
    }

    val key = openDesk.value
    if (key != null && classId != "all") {
        val (r, c) = key.split("-").map { it.toInt() }
        DeskDialog(
            deskYouth = chart.seats[key]?.let { byId[it] },
            label = deskLabel(r, c),
            inClass = state.visible.sortedBy { it.displayName.lowercase() },
            seatedIds = chart.seats.values.toSet(),
            vm = vm,
            classId = classId,
            deskKey = openDesk,
            picked = picked,
        )
    }
}

/** "Rows − 5 +": each tap saves the chart one larger or smaller, never below one. */
@Composable
private fun SizeStepper(label: String, value: Int, onChange: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, style = MaterialTheme.typography.labelLarge)
        IconButton(onClick = { onChange(value - 1) }, enabled = value > 1) {
            Icon(Icons.Outlined.Remove, contentDescription = "Fewer ${label.lowercase()}")
        }
        Text("$value", style = MaterialTheme.typography.titleMedium)
        IconButton(onClick = { onChange(value + 1) }) {
            Icon(Icons.Outlined.Add, contentDescription = "More ${label.lowercase()}")
        }
    }
}

/** One desk: the seated youth's portrait and name, or "Empty". */
@Composable
private fun Desk(label: String, youth: Youth?, onClick: () -> Unit) {
    val shape = RoundedCornerShape(10.dp)
    Column(
        Modifier
            .size(width = 56.dp, height = 76.dp)
            .border(1.dp, MaterialTheme.colorScheme.outline, shape)
            .clickable(onClick = onClick)
            .semantics { contentDescription = label }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        if (youth != null) {
            YearbookPortrait(youth, Modifier.size(36.dp))
            Text(
                youth.displayName,
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        } else {
            Text("Empty", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** The desk's pick list, with Clear seat when someone sits there. */
@Composable
private fun DeskDialog(
    deskYouth: Youth?,
    label: String,
    inClass: List<Youth>,
    seatedIds: Set<String>,
    vm: AppViewModel,
    classId: String,
    deskKey: MutableState<String?>,
    picked: MutableState<String>,
) {
    Dialog(onDismissRequest = { deskKey.value = null }) {
        AppCard {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SeatingDeskContent(deskYouth, label, inClass, seatedIds, vm, classId, deskKey, picked)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    if (deskYouth != null) {
                        TextButton(onClick = {
                            vm.assignSeat(classId, deskKey.value!!, null)
                            deskKey.value = null
                        }) { Text("Clear seat") }
                    }
                    TextButton(onClick = { deskKey.value = null }) { Text("Close") }
                }
            }
        }
    }
}
