/*
 * Renders one tappable row for a youth's upcoming birthday, showing a portrait, the name, the
 * formatted birthday with an optional next age, and a days-remaining label; tapping the row passes
 * the youth's id to onOpen.
 */
package com.dordatro.calledbyname.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.ui.components.YearbookPortrait
import com.dordatro.calledbyname.util.formatBirthday

@Composable
private fun ColumnScope.YouthDateContent(
    onOpen: (String) -> Unit,
    youth: Youth,
    days: Int,
    age: Int?
) {
    Row(
        modifier = Modifier
            .clickable { onOpen(youth.id) }
            .padding(12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        YearbookPortrait(youth, Modifier.size(56.dp))
        // weight(1f) gives the text column the leftover width, so the days label stays at the
        // row's end.
        Column(Modifier.weight(1f)) {
            Text(youth.displayName, style = MaterialTheme.typography.titleMedium)
            // Age goes up by one unless days is 0, so age 16 with days 5 shows "turning 17" and
            // with days 0 shows "turning 16"; a null age drops the whole suffix.
            Text(
                "${formatBirthday(youth.birthday)}${age?.let { " \u00b7 turning ${it + if (days == 0) 0 else 1}" } ?: ""}",
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Text(
            when (days) {
                0 -> "Today"
                1 -> "Tomorrow"
                else -> "${days}d"
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
