/*
 * Builds a scrollable Compose form that creates or edits one youth record, held as a local draft.
 * Every field, chip and button swaps in a copied Youth, so the portrait, button labels and
 * guardian rows all redraw from that one value. The photo picker reads the chosen image through
 * the content resolver and puts it on the draft through PhotoStore.compressToDataUrl. Only save
 * hands the draft to the view model, after checking the names and filling in an id and a preferred
 * name, and then reports the id through onDone. The close icon and Cancel call onCancel without
 * saving.
 */
package com.dordatro.calledbyname.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dordatro.calledbyname.AppViewModel
import com.dordatro.calledbyname.data.Guardian
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.data.blankYouth
import com.dordatro.calledbyname.ui.components.AppCard
import com.dordatro.calledbyname.ui.components.ClassChipRow
import com.dordatro.calledbyname.ui.components.Field
import com.dordatro.calledbyname.ui.components.YearbookPortrait
import com.dordatro.calledbyname.util.PhotoStore
import com.dordatro.calledbyname.util.Uid

// Form that creates or edits one youth record; edits stay local until saved.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YouthFormScreen(
    vm: AppViewModel,
    initial: Youth?,
    onDone: (String) -> Unit,
    onCancel: () -> Unit,
) {
    // Kept for the picker callback, which needs its contentResolver to open the chosen image.
    val context = LocalContext.current
    val state = vm.state.value
    // A new draft's starting class: the active class unless the active id is "all", then the first
    // group's id, or null if there are no groups. For example, activeClassId "all" with groups
    // [g1, g2] gives "g1".
    val fallbackClass = state.activeClassId.takeUnless { it == "all" } ?: state.groups.firstOrNull()?.id
    // Keyed on the incoming record's id, so recompositions keep the edits, but a record with a
    // different id replaces the draft. fallbackClass is read only when the draft is created, and a
    // null initial gives a blank youth.
    var y by remember(initial?.id) {
        mutableStateOf(initial ?: blankYouth(fallbackClass))
    }
    // Set only by save when a name is missing, and shown under the subtitle.
    var error by remember { mutableStateOf<String?>(null) }

    // A null uri means the user closed the picker without choosing, so the draft stays as it was.
    val photoPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            // Any exception from opening or compressing the stream is caught here, which leaves
            // the draft's current photo in place. If openInputStream returns null, the safe call
            // skips the update.
            runCatching {
                // use closes the stream after compression, whether or not compression throws.
                context.contentResolver.openInputStream(uri)?.use { stream ->
                    y = y.copy(photo = PhotoStore.compressToDataUrl(stream))
                }
            }
        }
    }

    // Validates the draft, writes a finished copy through vm.saveYouth, then calls onDone with the
    // id. The local draft is not updated with that id or the defaulted preferred name.
    fun save() {
        // isBlank treats whitespace-only names as missing. Returning here skips both the save and
        // onDone, so the screen stays open.
        if (y.firstName.isBlank() || y.lastName.isBlank()) { error = "First and last name are required."; return }
        // A new youth gets its id here, so onDone can open the record that is being saved.
        val finalId = y.id.ifBlank { Uid.next("stu") }
        // An empty preferred name falls back to the first name in the saved copy. For example,
        // firstName "Ana" with preferredName "" is saved as "Ana".
        vm.saveYouth(y.copy(id = finalId, preferredName = y.preferredName.ifBlank { y.firstName }))
        onDone(finalId)
    }

    // padding comes after verticalScroll, so the 16dp inset is inside the scrolled content and
    // moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row {
            // Leaves the same way as the Cancel button at the bottom, without saving.
            IconButton(onClick = onCancel) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
            // The title depends on whether a record was passed in, not on whether the draft has an
            // id.
            Text(
                if (initial == null) "New youth" else "Edit youth",
                style = MaterialTheme.typography.displayMedium,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
        Text(
            "Kept on this device. Add a face when you can.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Nothing is drawn while error is null.
        error?.let {
            Text(it, color = MaterialTheme.colorScheme.error)
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text("Photo & name", style = MaterialTheme.typography.titleLarge)
                // Reads the draft, so a picked or cleared photo shows here before saving.
                YearbookPortrait(y, Modifier.size(112.dp))
                // ImageOnly limits the system picker to images, and the result arrives in the
                // photoPicker callback above.
                OutlinedButton(
                    onClick = {
                        photoPicker.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                        )
                    },
                ) {
                    Icon(Icons.Default.CameraAlt, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(if (y.photo == null) "Upload photo" else "Replace photo")
                }
                // Appears only while the draft holds a photo. Setting the photo to null hides this
                // button and turns the upload label back to "Upload photo".
                if (y.photo != null) {
                    TextButtonish("Use illustration") { y = y.copy(photo = null) }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The equal weights split the row's width evenly between the two name fields.
                    Field("First name", y.firstName, Modifier.weight(1f)) {
                        y = y.copy(firstName = it)
                    }
                    Field("Last name", y.lastName, Modifier.weight(1f)) {
                        y = y.copy(lastName = it)
                    }
                }
                Field("Preferred name", y.preferredName) { y = y.copy(preferredName = it) }
                Field("Pronunciation", y.pronunciation) { y = y.copy(pronunciation = it) }
                Field("Nickname", y.pronouns) { y = y.copy(pronouns = it) }
                Field("Birthday (YYYY-MM-DD)", y.birthday) { y = y.copy(birthday = it) }
            }
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text("Training Center", style = MaterialTheme.typography.titleLarge)
                Text("Classes", style = MaterialTheme.typography.labelLarge)
                // The chip row gets every group plus the draft's selected ids, and its callback
                // returns the whole new id list, which replaces classIds.
                ClassChipRow(state.groups, y.classIds) { ids -> y = y.copy(classIds = ids) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Field("Grade", y.grade, Modifier.weight(1f)) { y = y.copy(grade = it) }
                    Field("Youth ID", y.studentCode, Modifier.weight(1f)) {
                        y = y.copy(studentCode = it)
                    }
                }
                Field("Homeroom", y.homeroom) { y = y.copy(homeroom = it) }
                Field("Counselor", y.counselor) { y = y.copy(counselor = it) }
                Field("Seating notes", y.seating) { y = y.copy(seating = it) }
                Field("Transportation", y.transportation) { y = y.copy(transportation = it) }
                Field("Bus route", y.busRoute) { y = y.copy(busRoute = it) }
                Field("Pickup notes", y.pickupNotes) { y = y.copy(pickupNotes = it) }
                Text("Photo permission", style = MaterialTheme.typography.labelLarge)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The empty string stands for "Not recorded". A chip is selected only when
                    // photoPermission equals its value exactly, so a stored value outside these
                    // four leaves every chip unselected until one is tapped.
                    listOf("" to "Not recorded", "yes" to "Yes", "ask" to "Ask first", "no" to "No public photos").forEach { (value, label) ->
                        FilterChip(
                            selected = y.photoPermission == value,
                            onClick = { y = y.copy(photoPermission = value) },
                            label = { Text(label) },
                        )
                    }
                }
                // Tags are edited as one line and re-split on every keystroke. Typing "a, b,"
                // splits to ["a", " b", ""], then trimming and dropping empties gives ["a", "b"],
                // which rejoins as "a, b".
                val tagsLine = y.tags.joinToString(", ")
                Field("Tags (comma)", tagsLine) { line ->
                    y = y.copy(
                        tags = line.split(",").map { it.trim() }.filter { it.isNotEmpty() },
                    )
                }
            }
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text("Contact", style = MaterialTheme.typography.titleLarge)
                Field("Youth phone", y.phone) { y = y.copy(phone = it) }
                Field("Youth email", y.email) { y = y.copy(email = it) }
                Field("Address", y.address) { y = y.copy(address = it) }
                Field("Lives with", y.livesWith) { y = y.copy(livesWith = it) }
                Field("Siblings / household", y.siblings) { y = y.copy(siblings = it) }
            }
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text("Family & guardians", style = MaterialTheme.typography.titleLarge)
                    // A new guardian gets a fresh id and is marked primary only when the list is
                    // empty, so the first guardian added is primary and later ones are not.
                    OutlinedButton(
                        onClick = {
                            y = y.copy(
                                guardians = y.guardians + Guardian(
                                    id = Uid.next("g"),
                                    isPrimary = y.guardians.isEmpty(),
                                ),
                            )
                        },
                    ) {
                        Text("Add guardian")
                    }
                }
                // Each row's handlers find their guardian by id in the current list, so every
                // guardian must have a unique id, or one edit would change several entries.
                y.guardians.forEach { g ->
                    Column(
                        modifier = Modifier.padding(vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Field("Name", g.name) {
                            // Maps over y.guardians at the time of the edit, using the captured
                            // id, so changes made to other guardians since this row was drawn are
                            // kept.
                            y = y.copy(guardians = y.guardians.map { x -> if (x.id == g.id) x.copy(name = it) else x })
                        }
                        Field("Relationship", g.relationship) {
                            y = y.copy(guardians = y.guardians.map { x -> if (x.id == g.id) x.copy(relationship = it) else x })
                        }
                        Field("Phone", g.phone) {
                            y = y.copy(guardians = y.guardians.map { x -> if (x.id == g.id) x.copy(phone = it) else x })
                        }
                        Field("Email", g.email) {
                            y = y.copy(guardians = y.guardians.map { x -> if (x.id == g.id) x.copy(email = it) else x })
                        }
                        Field("Notes", g.notes) {
                            y = y.copy(guardians = y.guardians.map { x -> if (x.id == g.id) x.copy(notes = it) else x })
                        }
                        Text("Preferred contact", style = MaterialTheme.typography.labelLarge)
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            // preferredContact stores the chip's id ("phone", "text" or "email").
                            // Tapping a chip always sets it and never clears it.
                            listOf("phone" to "Phone", "text" to "Text", "email" to "Email").forEach { (id, label) ->
                                FilterChip(
                                    selected = g.preferredContact == id,
                                    onClick = {
                                        y = y.copy(
                                            guardians = y.guardians.map { x ->
                                                if (x.id == g.id) x.copy(preferredContact = id) else x
                                            },
                                        )
                                    },
                                    label = { Text(label) },
                                )
                            }
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Flips only this guardian's flag and leaves the others as they are,
                            // so any number of guardians, including none, can be primary.
                            FilterChip(
                                selected = g.isPrimary,
                                onClick = {
                                    y = y.copy(
                                        guardians = y.guardians.map { x ->
                                            if (x.id == g.id) x.copy(isPrimary = !x.isPrimary) else x
                                        },
                                    )
                                },
                                label = { Text("Primary") },
                            )
                            // The emergency flag is flipped the same way, independently for each
                            // guardian.
                            FilterChip(
                                selected = g.isEmergency,
                                onClick = {
                                    y = y.copy(
                                        guardians = y.guardians.map { x ->
                                            if (x.id == g.id) x.copy(isEmergency = !x.isEmergency) else x
                                        },
                                    )
                                },
                                label = { Text("Emergency") },
                            )
                            // Drops the guardian by id. If it was the primary, no other guardian
                            // becomes primary.
                            TextButtonish("Remove") {
                                y = y.copy(guardians = y.guardians.filter { it.id != g.id })
                            }
                        }
                    }
                }
            }
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text("Who they are", style = MaterialTheme.typography.titleLarge)
                Field("Sports", y.sports) { y = y.copy(sports = it) }
                Field("Clubs", y.clubs) { y = y.copy(clubs = it) }
                Field("Work / job", y.work) { y = y.copy(work = it) }
                Field("Hobbies", y.hobbies) { y = y.copy(hobbies = it) }
                Field("Pets", y.pets) { y = y.copy(pets = it) }
                Field("Favorite subject", y.favoriteSubject) { y = y.copy(favoriteSubject = it) }
                Field("Career interest", y.careerInterest) { y = y.copy(careerInterest = it) }
                Field("Learning style", y.learningStyle) { y = y.copy(learningStyle = it) }
                Field("Energy / temperament", y.energy) { y = y.copy(energy = it) }
                Field("How they like to be recognized", y.recognition) { y = y.copy(recognition = it) }
                Field("Strengths", y.strengths, multiline = true) { y = y.copy(strengths = it) }
                Field("Goals", y.goals, multiline = true) { y = y.copy(goals = it) }
                Field("Needs / supports", y.needs, multiline = true) { y = y.copy(needs = it) }
            }
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text("Language & care", style = MaterialTheme.typography.titleLarge)
                Field("Home language", y.homeLanguage) { y = y.copy(homeLanguage = it) }
                Field("ELL / bilingual notes", y.ellStatus) { y = y.copy(ellStatus = it) }
                Field("Allergies", y.allergies) { y = y.copy(allergies = it) }
                Field("Medical (classroom-relevant)", y.medical, multiline = true) { y = y.copy(medical = it) }
                Field("IEP / 504 / accommodations", y.accommodations, multiline = true) { y = y.copy(accommodations = it) }
            }
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Handles are plain text stored on the nested social object, which is copied along
                // with the youth.
                Text("Social (family-provided)", style = MaterialTheme.typography.titleLarge)
                Text(
                    "Save handles a youth or parent gave you. Do not scrape accounts of minors.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Each social field copies both levels, replacing the social object inside a new
                // Youth.
                Field("Instagram", y.social.instagram) {
                    y = y.copy(social = y.social.copy(instagram = it))
                }
                Field("TikTok", y.social.tiktok) {
                    y = y.copy(social = y.social.copy(tiktok = it))
                }
                Field("Facebook", y.social.facebook) {
                    y = y.copy(social = y.social.copy(facebook = it))
                }
                Field("X", y.social.x) {
                    y = y.copy(social = y.social.copy(x = it))
                }
                Field("YouTube", y.social.youtube) {
                    y = y.copy(social = y.social.copy(youtube = it))
                }
                Field("Other URL", y.social.other) {
                    y = y.copy(social = y.social.copy(other = it))
                }
            }
        }

        AppCard {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text("Teacher notes", style = MaterialTheme.typography.titleLarge)
                Field("Memory cue", y.memoryCue) { y = y.copy(memoryCue = it) }
                // Multiline fields here and above take free text that can span several lines.
                Field("Private notes", y.notes, multiline = true) { y = y.copy(notes = it) }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A missing name shows as the error, and the draft stays on screen so the user can fix
            // it.
            Button(
                onClick = { save() },
                modifier = Modifier.weight(1f),
            ) {
                Text("Save")
            }
            // Calls onCancel without passing anything to the view model, so the draft is dropped.
            OutlinedButton(onClick = onCancel) { Text("Cancel") }
        }
        // Adds space after the buttons at the end of the scrolled content.
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Wraps TextButton with a single text label. It is used for the "Use illustration" and "Remove"
 * actions.
 */
@Composable
private fun TextButtonish(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(label) }
}
