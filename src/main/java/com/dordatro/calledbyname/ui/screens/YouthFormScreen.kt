package com.dordatro.calledbyname.ui.screens

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.dordatro.calledbyname.AppViewModel
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.util.PhotoStore
import com.dordatro.calledbyname.util.Uid

@Composable
fun YouthFormScreen(vm: AppViewModel, initial: Youth, onDone: (String) -> Unit, onCancel: () -> Unit) {
    // Keyed on id, so opening a different record resets the edits.
    var youth by remember(initial.id) { mutableStateOf(initial) }
    var error by remember { mutableStateOf("") }
    val ctx = androidx.compose.ui.platform.LocalContext.current

    // Picks a photo and stores it via PhotoStore under the youth's id.
    val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
        contract = androidx.activity.result.contract.ActivityResultContracts.OpenDocument()
    ) { uri: android.net.Uri? ->
        if (uri != null) {
            // A new youth has a blank id. One is assigned before saving so the photo is stored
            // under the same id that save() will reuse, not a second generated one.
            val targetId = youth.id.ifBlank { Uid.next("stu") }
            val relPath = PhotoStore.save(ctx, targetId, uri)
            youth = youth.copy(id = targetId, photoPath = relPath)
        }
    }

    // Replaces the edited record with the result of applying block to it.
    fun patch(block: (Youth) -> Youth) {
        youth = block(youth)
    }

    fun save() {
        // Both names are required. Otherwise it returns without saving or calling onDone.
        if (youth.firstName.isBlank() || youth.lastName.isBlank()) { error = "First and last name are required."; return }
        val finalId = youth.id.ifBlank { Uid.next("stu") }
        // The display name is the preferred name if set, else the first name: preferred "" and
        // first "Sam" give "Sam".
        vm.saveYouth(youth.copy(id = finalId, name = youth.preferredName.ifBlank { youth.firstName }, social = youth.social))
        onDone(finalId)
    }

}

@Composable
private fun TextButtonish(label: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick) { Text(label) }
}
