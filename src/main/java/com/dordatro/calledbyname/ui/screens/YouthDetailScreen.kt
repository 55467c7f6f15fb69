/*
 * Shows one youth, found in UiState by id, as a column of cards: a header with portrait and names,
 * a profile built only from filled fields, memory-coach text, web search buttons and an editable
 * family log, then Edit and Remove. The only local state is `draft`, a single ContactEntry that
 * controls which editor is open. A blank-id draft opens the new-entry editor above the log, and a
 * draft whose id matches a logged entry replaces that entry's row with an editor. Every write goes
 * through AppViewModel, and the screen then redraws from the next UiState rather than from
 * anything it holds itself.
 */
package com.dordatro.calledbyname.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dordatro.calledbyname.AppViewModel
import com.dordatro.calledbyname.UiState
import com.dordatro.calledbyname.data.ContactEntry
import com.dordatro.calledbyname.ui.components.AppCard
import com.dordatro.calledbyname.ui.components.Field
import com.dordatro.calledbyname.ui.components.SectionLabel
import com.dordatro.calledbyname.ui.components.YearbookPortrait
import com.dordatro.calledbyname.util.NameCoach
import com.dordatro.calledbyname.util.ageFromBirthday
import com.dordatro.calledbyname.util.formatBirthday
import java.text.SimpleDateFormat
import java.util.Locale

// One youth's card: profile, memory coach, public web lookup and the family log.
@Composable
fun YouthDetailScreen(state: UiState, nav: NavController, vm: AppViewModel, id: String) {
    // The context is read during composition because the lookup buttons' onClick lambdas cannot
    // read a CompositionLocal; they use this captured value to start view intents.
    val ctx = LocalContext.current
    // Read from state, not vm.youth(), so log changes show as soon as Room emits them.
    val youth = state.youth.firstOrNull { it.id == id }
    // The log entry being written: a blank id is a new entry, any other id edits that entry.
    var draft by remember(id) { mutableStateOf<ContactEntry?>(null) }

    // The youth can be removed while this route is still on the back stack.
    if (youth == null) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            BackButton(nav)
            Text("This youth is no longer on the roster.", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The remembered draft above is declared before this return, so it stays in the same call
        // position whether or not the youth is found. Nothing below needs a null check.
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        BackButton(nav)

        AppCard(Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                YearbookPortrait(youth, Modifier.size(112.dp))
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The heading always uses displayName, and the lines under it add only what
                    // differs from it or is filled in.
                    Text(youth.displayName, style = MaterialTheme.typography.headlineMedium)
                    // The formal name only adds something when a preferred name differs from it.
                    if (youth.formalName != youth.displayName) {
                        Text(youth.formalName, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // The form stores the nickname in pronouns.
                    if (youth.nickname.isNotBlank()) {
                        Text("Nickname: ${youth.nickname}", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    if (youth.pronunciation.isNotBlank()) {
                        Text(youth.pronunciation, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.tertiary)
                    }
                }
            }
        }

        // Only the filled fields show; a row whose value is blank is left out.
        val classNames = state.groups.filter { it.id in youth.classIds }.joinToString(", ") { it.name }
        // A null age adds nothing, so the row shows just the formatted date; an age of 14 appends
        // " · age 14".
        val age = ageFromBirthday(youth.birthday)
        val birthday = formatBirthday(youth.birthday) + (age?.let { " · age $it" } ?: "")
        // Each row is a label paired with its value, in this fixed order. The blank filter applies
        // to the finished strings, so "Classes" is dropped when no group id matches
        // youth.classIds.
        val profile = listOf(
            "Classes" to classNames,
            "Grade" to youth.grade,
            "Birthday" to birthday,
            "Allergies" to youth.allergies,
            "Medical" to youth.medical,
            "Accommodations" to youth.accommodations,
        ).filter { it.second.isNotBlank() }
        // A youth with no filled profile row and no guardians gets no Profile card at all.
        // Guardians alone are still enough to show it.
        if (profile.isNotEmpty() || youth.guardians.isNotEmpty()) {
            AppCard {
                Column(
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text("Profile", style = MaterialTheme.typography.titleLarge)
                    profile.forEach { (label, value) ->
                        Column {
                            SectionLabel(label)
                            Text(value)
                        }
                    }
                    // Guardians are shown after the profile rows, in list order, and a blank
                    // relationship is labelled "Guardian".
                    youth.guardians.forEach { g ->
                        Column {
                            SectionLabel(g.relationship.ifBlank { "Guardian" })
                            Text(g.name)
                            // Blank contact values are dropped before joining. A phone of
                            // "555-0101" with a blank email gives just "555-0101", and if both are
                            // blank no line is drawn.
                            val reach = listOf(g.phone, g.email).filter { it.isNotBlank() }.joinToString(" · ")
                            if (reach.isNotBlank()) Text(reach, color = MaterialTheme.colorScheme.onSurfaceVariant)
                            // Stored values are "phone", "text" and "email", shown as the form's
                            // chip labels.
                            Text(
                                "Preferred contact: ${g.preferredContact.replaceFirstChar { it.uppercase() }}",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                }
            }
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text("Memory coach", style = MaterialTheme.typography.titleLarge)
                // The coach text comes entirely from NameCoach.remember and is shown as returned.
                Text(NameCoach.remember(youth))
            }
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text("Public web lookup", style = MaterialTheme.typography.titleLarge)
                Text(
                    "Searches the open web and X. It never logs into Instagram, Facebook, or TikTok.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // One button is made for each label and URL pair that NameCoach.searchUrls returns
                // for this youth and the school name from settings.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each link opens in whatever app handles web addresses, usually the browser.
                    NameCoach.searchUrls(youth, state.settings.schoolName).forEach { (label, url) ->
                        OutlinedButton(onClick = { ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }) {
                            Text(label)
                        }
                    }
                }
            }
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("Family log", style = MaterialTheme.typography.titleLarge)
                    // Because there is only one draft, tapping this discards any edit in progress,
                    // saved or not, and starts a fresh entry.
                    OutlinedButton(onClick = { draft = ContactEntry() }) { Text("Add entry") }
                }
                // A new entry is written above the log, where it will land once saved.
                draft?.takeIf { it.id.isBlank() }?.let { d ->
                    ContactEditor(d, onChange = { draft = it }, onCancel = { draft = null }) {
                        // The time is stamped when Save is tapped, not when Add entry was pressed.
                        // `d` is the draft as of the latest recomposition, so it includes every
                        // keystroke.
                        vm.addContact(youth.id, d.copy(at = System.currentTimeMillis()))
                        // Clearing the draft closes the editor; the new entry then appears in the
                        // log when the next state arrives.
                        draft = null
                    }
                }
                if (youth.contactLog.isEmpty()) {
                    Text("No entries yet.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // The repository keeps the log newest first, so it is shown as stored.
                youth.contactLog.forEach { e ->
                    val d = draft
                    // Matching by id means only the entry being edited turns into an editor, and
                    // at most one editor shows at a time.
                    if (d != null && d.id == e.id) {
                        // Editing keeps the entry's id and time; saveContact replaces it in place.
                        ContactEditor(d, onChange = { draft = it }, onCancel = { draft = null }) {
                            // The draft keeps the entry's original `at`, so saving an edit does
                            // not change its date.
                            vm.saveContact(youth.id, d)
                            draft = null
                        }
                    } else {
                        Column {
                            Text(e.summary)
                            // The line reads kind, with whom and date, with blank parts dropped. A
                            // "Call" with nobody named shows "Call · " followed by the date. The
                            // date is formatted in Locale.US so its digits do not depend on the
                            // device's language.
                            Text(
                                listOf(e.kind, e.withName, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(e.at))
                                    .filter { it.isNotBlank() }.joinToString(" · "),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            Row {
                                // Edit copies the stored entry into the draft. Cancel then simply
                                // drops the copy, and the stored entry is left untouched.
                                TextButton(onClick = { draft = e }) { Text("Edit") }
                                // Removal happens at once, with no confirmation step.
                                TextButton(onClick = { vm.removeContact(youth.id, e.id) }) { Text("Remove") }
                            }
                        }
                    }
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Editing the profile happens on a separate route, built from this youth's id.
            Button(onClick = { nav.navigate("youth/${youth.id}/edit") }, modifier = Modifier.weight(1f)) {
                Text("Edit")
            }
            // Removal is immediate; the roster no longer lists the youth once Room emits.
            OutlinedButton(onClick = {
                vm.removeYouth(youth.id)
                nav.popBackStack()
            }) { Text("Remove") }
        }
        // Extra space so the last buttons can scroll clear of the screen edge.
        Spacer(Modifier.height(24.dp))
    }
}

/** AppNav hides the bars on youth routes, so this is the only way back on screen. */
@Composable
private fun BackButton(nav: NavController) {
    // Back pops the stack, the same as the system back gesture.
    IconButton(onClick = { nav.popBackStack() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}

/** The three fields of a log entry, with Save and Cancel. */
@Composable
private fun ContactEditor(
    entry: ContactEntry,
    onChange: (ContactEntry) -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    // The editor keeps no state of its own. Each keystroke sends a changed copy through onChange,
    // and the caller stores it as the draft and passes it back in as `entry`. onSave takes no
    // value, so the caller saves its own draft.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Field("Kind", entry.kind, Modifier.fillMaxWidth()) { onChange(entry.copy(kind = it)) }
        Field("With whom", entry.withName, Modifier.fillMaxWidth()) { onChange(entry.copy(withName = it)) }
        Field("One-line summary", entry.summary, Modifier.fillMaxWidth()) { onChange(entry.copy(summary = it)) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onSave) { Text("Save") }
            OutlinedButton(onClick = onCancel) { Text("Cancel") }
        }
    }
}
