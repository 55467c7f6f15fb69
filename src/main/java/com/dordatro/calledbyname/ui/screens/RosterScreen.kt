/*
 * Shows the active class's roster. The youth in the UiState are filtered by a free-text query and
 * sorted by preferred name or by last name, then shown as a list or an adaptive grid chosen by
 * settings.rosterView. An upcoming-birthdays card and a sample card can appear alongside them. The
 * query, the sort mode and the dialog flag are held with remember. Class switches and layout
 * changes go through the AppViewModel, and taps on a youth or on the add button go to the caller's
 * callbacks. The call-sheet dialog gets the same filtered, sorted list, so sharing or copying
 * exports exactly what is on screen.
 */
package com.dordatro.calledbyname.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dordatro.calledbyname.AppViewModel
import com.dordatro.calledbyname.UiState
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.ui.components.AppCard
import com.dordatro.calledbyname.ui.components.ClassSwitcher
import com.dordatro.calledbyname.ui.components.SectionLabel
import com.dordatro.calledbyname.util.daysUntilNextBirthday
import java.util.Locale

/**
 * onOpen receives the tapped youth's id. onAdd is reachable only from the empty-state card.
 */
@Composable
fun RosterScreen(state: UiState, vm: AppViewModel, onOpen: (String) -> Unit, onAdd: () -> Unit) {
    var query by remember { mutableStateOf("") }
    // false sorts by display name; true sorts by last name, then first name.
    var sortLast by remember { mutableStateOf(false) }
    // Only decides whether CallSheetDialog is composed at the end of this function.
    var callSheet by remember { mutableStateOf(false) }

    // The query is trimmed and lowercased with Locale.ROOT, and a blank query keeps everyone.
    // Otherwise the youth stays if the lowercased, space-joined fields contain the query as a
    // substring: "  ana " becomes "ana" and matches "Anabel". Because fields are joined with
    // spaces, one query can span neighbours, such as a guardian's name followed by their phone.
    // Sorting also lowercases, so "anna" comes before "Ben" even though 'B' precedes 'a' in raw
    // character order.
    val q = query.trim().lowercase(Locale.ROOT)
    // Search matches any name, profile field or guardian contact.
    val visible = state.visible.filter { y ->
        q.isEmpty() || listOf(
            y.displayName, y.firstName, y.lastName, y.pronunciation, y.sports, y.clubs, y.work,
            y.hobbies, y.memoryCue, y.notes, y.allergies, y.homeLanguage,
            y.guardians.joinToString(" ") { "${it.name} ${it.phone} ${it.email}" },
        ).joinToString(" ").lowercase(Locale.ROOT).contains(q)
    }.sortedWith(
        if (sortLast) compareBy<Youth>({ it.lastName.lowercase(Locale.ROOT) }, { it.firstName.lowercase(Locale.ROOT) })
        else compareBy<Youth> { it.displayName.lowercase(Locale.ROOT) }
    )
    // Birthdays within the next two weeks, soonest first.
    val birthdays = visible.mapNotNull { y ->
        daysUntilNextBirthday(y.birthday)?.takeIf { it in 0 until 15 }?.let { y to it }
    }.sortedBy { it.second }
    // null when no group's id equals activeClassId. The header then falls back to "The roster" and
    // shows no room.
    val group = state.groups.firstOrNull { it.id == state.activeClassId }
    // Counted over the filtered list, so the number in the subtitle changes as the user searches.
    val careCount = visible.count { it.hasCareNotes }
    val listPad = PaddingValues(bottom = 24.dp)

    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                // A blank school name shows the fallback label.
                SectionLabel(state.settings.schoolName.ifBlank { "Your training center" })
                Text(
                    if (group != null) "${group.period} · ${group.name}" else "The roster",
                    style = MaterialTheme.typography.headlineMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Only a non-blank room adds a suffix: room "12" gives " · Room 12", and a missing
                // or blank room gives "".
                val room = group?.room?.takeIf { it.isNotBlank() }?.let { " · Room $it" } ?: ""
                // For example, 18 youth in room 12 with 3 care notes reads "18 youth · Room 12 · 3
                // with care notes". The care part is dropped when the count is 0.
                Text(
                    "${visible.size} youth$room" + (if (careCount > 0) " · $careCount with care notes" else ""),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Only flips the flag; the dialog itself is composed after the main Column.
            IconButton(onClick = { callSheet = true }) {
                Icon(Icons.Filled.Call, contentDescription = "Call sheet")
            }
        }
        // Switching classes goes through the view model, and the new state.visible flows back in.
        // The query and sort mode are kept because they live in this composable.
        ClassSwitcher(state.groups, state.activeClassId, vm::setActiveClass)
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.bodyMedium,
                placeholder = { Text("Search names, notes, guardians") },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                shape = RoundedCornerShape(24.dp),
            )
            // Toggles between the two sort orders, and the label names the order currently
            // applied.
            OutlinedButton(
                onClick = { sortLast = !sortLast },
                modifier = Modifier.height(48.dp),
                shape = RoundedCornerShape(24.dp),
                contentPadding = PaddingValues(horizontal = 10.dp),
            ) {
                Text(
                    if (sortLast) "Last name" else "Preferred",
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            // Writes the layout choice into settings through patchSettings, and the screen reads
            // it back from state.settings. Any value other than "list" renders the grid.
            IconButton(
                onClick = { vm.patchSettings { it.copy(rosterView = "grid") } },
                modifier = Modifier.size(48.dp),
            ) { Text("▦") }
            IconButton(
                onClick = { vm.patchSettings { it.copy(rosterView = "list") } },
                modifier = Modifier.size(48.dp),
            ) { Text("☰") }
        }
        Spacer(Modifier.height(8.dp))
        // There are three branches: an empty filtered list, the list layout, and the grid layout.
        if (visible.isEmpty()) {
            LazyColumn(contentPadding = listPad, verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Fixed string keys mark the non-youth items; youth items are keyed by their id.
                item("empty") {
                    AppCard {
                        Column(Modifier.padding(16.dp)) {
                            Text("Nobody here yet", style = MaterialTheme.typography.titleMedium)
                            Spacer(Modifier.height(8.dp))
                            Button(onClick = onAdd) { Text("Add youth") }
                        }
                    }
                }
                if (birthdays.isNotEmpty()) {
                    item("bday") { BirthdayCard(birthdays) }
                }
                if (state.sampleLoaded) {
                    item("sample") { SampleClassCard() }
                }
            }
        } else if (state.settings.rosterView == "list") {
            LazyColumn(contentPadding = listPad, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (birthdays.isNotEmpty()) {
                    item("bday") { BirthdayCard(birthdays) }
                }
                // Keying by id lets each row's composition follow its youth when the sort order or
                // the filter changes.
                items(visible, key = { it.id }) { y ->
                    AppCard(Modifier.fillMaxWidth().clickable { onOpen(y.id) }) {
                        Text(
                            y.displayName,
                            modifier = Modifier.padding(16.dp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                if (state.sampleLoaded) {
                    item("sample") { SampleClassCard() }
                }
            }
        } else {
            // Adaptive(160.dp) fits as many columns as the width allows, each at least 160dp wide.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(160.dp),
                contentPadding = listPad,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (birthdays.isNotEmpty()) {
                    // maxLineSpan makes the birthday card take a whole row instead of one cell.
                    item("bday", span = { GridItemSpan(maxLineSpan) }) { BirthdayCard(birthdays) }
                }
                items(visible, key = { it.id }) { y ->
                    AppCard(Modifier.fillMaxWidth().clickable { onOpen(y.id) }) {
                        Text(
                            y.displayName,
                            modifier = Modifier.padding(16.dp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                if (state.sampleLoaded) {
                    // Spans the full row, like the birthday card.
                    item("sample", span = { GridItemSpan(maxLineSpan) }) { SampleClassCard() }
                }
            }
        }
    }

    // Placed outside the Column so the dialog overlays the screen. It receives visible, not
    // state.visible, so it lists only matching youth.
    if (callSheet) {
        CallSheetDialog(state, visible, onDismiss = { callSheet = false })
    }
}

/**
 * Appears only when state.sampleLoaded is true. Its button is disabled, so the card offers no
 * action.
 */
@Composable
private fun SampleClassCard() {
    AppCard {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("Ready to explore?")
            Text(
                "Load the demo class of 20 youth — it's clearly labeled SAMPLE DATA and " +
                    "leaves nothing behind when you remove it.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(8.dp))
            OutlinedButton(onClick = {}, enabled = false) { Text("Empty on purpose — on the roster above") }
        }
    }
}

/**
 * Each entry pairs a youth with the days until their next birthday. RosterScreen keeps only values
 * 0 through 14 (0 until 15), drops null results, and sorts soonest first.
 */
@Composable
private fun BirthdayCard(birthdays: List<Pair<Youth, Int>>) {
    AppCard {
        Column(Modifier.padding(16.dp)) {
            Text("Coming up", style = MaterialTheme.typography.titleMedium)
            // 0 days reads "birthday today", and 3 reads "birthday in 3d".
            birthdays.forEach { (y, days) ->
                Text(
                    "${y.displayName} — ${if (days == 0) "birthday today" else "birthday in ${days}d"}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * Share and Copy build the same text, one line per youth as "displayName, pronunciation" (for
 * example "Ana, AH-nah"), in the order the roster shows them.
 */
@Composable
private fun CallSheetDialog(state: UiState, youth: List<Youth>, onDismiss: () -> Unit) {
    // Context is captured during composition because the button callbacks cannot read composition
    // locals.
    val ctx = LocalContext.current
    Dialog(onDismissRequest = onDismiss) {
        AppCard {
            Column(Modifier.padding(16.dp)) {
                Text("Call sheet")
                Text(
                    "Preferred names and their correct pronunciations, in phonetics.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Names are capped at one line so long names do not widen the dialog.
                youth.forEach { Text(it.displayName, maxLines = 1, overflow = TextOverflow.Ellipsis) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Wraps a plain-text ACTION_SEND in a system chooser with no title, so the
                    // user picks the receiving app.
                    OutlinedButton(onClick = {
                        val send = Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, youth.joinToString("\n") { "${it.displayName}, ${it.pronunciation}" })
                        ctx.startActivity(Intent.createChooser(send, null))
                    }) { Text("Share") }
                    // getSystemService may return null, and the safe call then skips the copy
                    // without any error.
                    OutlinedButton(onClick = {
                        ctx.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(
                            ClipData.newPlainText("Call sheet", youth.joinToString("\n") { "${it.displayName}, ${it.pronunciation}" })
                        )
                    }) { Text("Copy") }
                    // Dismisses the dialog just like tapping outside it, which also goes through
                    // onDismissRequest.
                    TextButton(onClick = onDismiss) { Text("Done") }
                }
            }
        }
    }
}
