/*
 * Shows a family call sheet: one row per youth with a portrait, the youth's name, a guardian
 * summary and, when a number is found, a call button. For each youth it picks a guardian, then
 * derives the phone number from that guardian or from the youth. The Done button at the end hands
 * control back through onDismiss, and ctx is used only to launch the dialer.
 */
package com.dordatro.calledbyname.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.ui.components.YearbookPortrait

@Composable
internal fun ColumnScope.CallSheetContent(youths: List<Youth>, onDismiss: () -> Unit, ctx: Context) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("Family call sheet", style = MaterialTheme.typography.titleLarge)
        Text(
            "Primary guardian first. One tap to call, text, or email.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        youths.forEach { youth ->
            // Prefer the primary guardian, then any guardian; fall back to the youth's own phone.
            val guardian = youth.guardians.firstOrNull { it.isPrimary } ?: youth.guardians.firstOrNull()
            // ifBlank turns an empty or whitespace-only guardian number into null, so it falls
            // back to youth.phone; a missing guardian falls back the same way. For example, a
            // guardian phone of "  " with a youth phone of "555" yields "555".
            val phone = guardian?.phone?.ifBlank { null } ?: youth.phone
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                YearbookPortrait(
                    youth,
                    Modifier
                        .height(48.dp)
                        .fillMaxWidth(0.18f),
                )
                // weight(1f) gives the text column all width left between the portrait and the
                // optional call button.
                Column(Modifier.weight(1f)) {
                    Text(youth.displayName, style = MaterialTheme.typography.titleMedium)
                    Text(
                        guardian?.let { "${it.name} · ${it.relationship}" } ?: "No guardian on file",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // If both the guardian and youth numbers are blank, no call button is drawn.
                if (phone.isNotBlank()) {
                    IconButton(
                        onClick = {
                            ctx.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                        },
                    ) {
                        Icon(Icons.Default.Call, contentDescription = "Call")
                    }
                }
            }
        }
        OutlinedButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("Done") }
    }
}
