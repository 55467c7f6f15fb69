package com.dordatro.calledbyname.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dordatro.calledbyname.data.UserGuide
import com.dordatro.calledbyname.ui.components.AppCard
import com.dordatro.calledbyname.ui.components.SectionLabel
import com.dordatro.calledbyname.util.GuidePdf

@Composable
fun GuideScreen(nav: NavController) {
    // The activity's context: GuidePdf starts the share chooser with it and opens the picked file
    // through its content resolver.
    val context = LocalContext.current
    // The picker only suggests the name; the user may rename the file or cancel (uri null).
    val savePdf = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/pdf")
    ) { uri ->
        if (uri != null) GuidePdf.writeTo(context, uri)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The bars are hidden on this route, so this button is the on-screen way back.
        IconButton(onClick = { nav.popBackStack() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SectionLabel(UserGuide.SUBTITLE)
            Text(UserGuide.TITLE, style = MaterialTheme.typography.displayMedium)
            Text(UserGuide.TAGLINE, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                "Version ${UserGuide.VERSION}",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // Both buttons hand out the bundled PDF asset as it is; nothing is rendered from the
        // sections below.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { GuidePdf.share(context) }) { Text("Share PDF") }
            OutlinedButton(onClick = { savePdf.launch(UserGuide.ASSET) }) { Text("Save PDF") }
        }

        // Shown in list order: later sections assume the setup section was read first.
        UserGuide.sections.forEach { section ->
            AppCard(Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text(section.heading, style = MaterialTheme.typography.titleLarge)
                    Text(section.lead, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // Steps are numbered from 1 by their place in the list.
                    section.steps.forEachIndexed { i, step ->
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            Text(
                                "${i + 1}",
                                style = MaterialTheme.typography.titleMedium,
                                fontWeight = FontWeight.Bold,
                            )
                            // weight(1f) lets long step text wrap beside the number.
                            Column(Modifier.weight(1f)) {
                                Text(step.label, style = MaterialTheme.typography.titleSmall)
                                Text(step.text, style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                    }
                    if (section.tips.isNotEmpty()) {
                        SectionLabel("Tips")
                        section.tips.forEach { tip ->
                            Text("• $tip", style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        }

        Text(
            UserGuide.FOOTER,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
