/*
 * Shows the youth in state.visible either as a list of upcoming birthdays or as a yearbook-style
 * grid, and a local tab value picks which one appears. Both views are built from state.visible on
 * each recomposition. The birthday list keeps only youth with a non-blank birthday and orders them
 * by days until the next one. The yearbook orders every visible youth by last name, ignoring case.
 * Choosing a class goes to vm.setActiveClass, and tapping a row or card passes that youth's id to
 * onOpen, so the caller decides where to navigate.
 */
package com.dordatro.calledbyname.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dordatro.calledbyname.AppViewModel
import com.dordatro.calledbyname.UiState
import com.dordatro.calledbyname.ui.components.ClassSwitcher
import com.dordatro.calledbyname.ui.components.classColor
import com.dordatro.calledbyname.ui.components.initials
import com.dordatro.calledbyname.util.ageFromBirthday
import com.dordatro.calledbyname.util.daysUntilNextBirthday

/**
 * Reads a UiState snapshot and uses the view model only for class selection; apart from the chosen
 * tab, the screen holds no data of its own.
 */
@Composable
fun DatesScreen(state: UiState, vm: AppViewModel, onOpen: (String) -> Unit) {
    // Only the two chips set this string, and any value other than "birthdays" falls through to
    // the yearbook branch. It is kept with remember rather than rememberSaveable, so it goes back
    // to birthdays if the screen is recreated.
    var tab by remember { mutableStateOf("birthdays") }
    // Neither derived list below is wrapped in remember, so both are rebuilt from this on every
    // recomposition.
    val visible = state.visible

    // Youth without a known next birthday sort last (999 days).
    val birthdays = visible
        .filter { it.birthday.isNotBlank() }
        .map { Triple(it, daysUntilNextBirthday(it.birthday) ?: 999, ageFromBirthday(it.birthday)) }
        .sortedBy { it.second }

    // Lowercasing makes the order ignore case, so "de Vries" sorts after "Dalton". Because
    // sortedBy is stable, youth with equal last names keep their order from visible.
    val yearbook = visible.sortedBy { it.lastName.lowercase() }

    // The header, class switcher, tab chips and the active tab's content stack from top to bottom
    // with 12dp between them.
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Dates", style = MaterialTheme.typography.displayMedium)
        Text(
            "Birthdays, plus a yearbook grid.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // The switcher shows state.groups with state.activeClassId marked. Picking a class only
        // calls vm.setActiveClass; this screen just renders whatever state it receives next.
        ClassSwitcher(classes = state.groups, activeId = state.activeClassId, onSelect = vm::setActiveClass)

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip is selected exactly when tab equals its string, so only one is highlighted
            // at a time. Tapping the chip that is already selected writes the same value and
            // changes nothing.
            FilterChip(
                selected = tab == "birthdays",
                onClick = { tab = "birthdays" },
                label = { Text("Birthdays") },
            )
            FilterChip(
                selected = tab == "yearbook",
                onClick = { tab = "yearbook" },
                label = { Text("Yearbook") },
            )
        }

        if (tab == "birthdays") {
            // This list is empty both when no youth are visible and when every visible youth has a
            // blank birthday, which is why the hint points to profiles.
            if (birthdays.isEmpty()) {
                Text(
                    "Add birthdays on youth profiles.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each Triple unpacks into the youth, the days until the next birthday (999
                    // when unknown) and the age from ageFromBirthday. Rows are keyed by youth id,
                    // so ids must be unique because Compose lazy lists reject duplicate keys.
                    items(birthdays, key = { it.first.id }) { (youth, days, age) ->
                        Row(
                            Modifier.fillMaxWidth().clickable { onOpen(youth.id) },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The avatar is a 46dp circle tinted by classColor(youth.colorIndex),
                            // with white initials on top.
                            Box(
                                Modifier
                                    .size(46.dp)
                                    .background(classColor(youth.colorIndex), CircleShape),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    initials(youth),
                                    color = Color.White,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }
                            // Worked example: a youth who is 11 with a birthday in 5 days reads
                            // "Turns 12 · in 5 days". On the day itself ageFromBirthday already
                            // gives 12, so the line reads "Turns 12 · today!". weight(1f) gives
                            // this column the row width left after the avatar.
                            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                                Text("${youth.firstName} ${youth.lastName}", fontWeight = FontWeight.SemiBold)
                                // A days value of 0 means the birthday is today, so the text reads
                                // "today!" instead of "in 0 days". The age is today's, so a birthday
                                // still to come turns them one year older.
                                Text(
                                    "Turns ${if (days == 0) age else age?.plus(1)} · ${if (days == 0) "today!" else "in $days days"}",
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                    }
                }
            }
        } else {
            if (yearbook.isEmpty()) {
                Text("No youth in this class.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            } else {
                // When the saved school name is empty or whitespace only, the label falls back to
                // "Your training center".
                val school = state.settings.schoolName.ifBlank { "Your training center" }
                Text(
                    school,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Adaptive(140.dp) fits as many columns of at least 140dp as the width allows,
                // spacing included. With 328dp available, (328 + 12) / (140 + 12) rounds down to 2
                // columns, and each column stretches to fill the leftover space.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(140.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Cards are keyed by id, like the birthday rows. The card applies border, then
                    // 8dp padding, then clickable, so only the area inside the padding responds to
                    // taps and the 8dp band just inside the border does not.
                    items(yearbook, key = { it.id }) { youth ->
                        Column(
                            Modifier
                                .border(
                                    1.dp,
                                    MaterialTheme.colorScheme.outline,
                                    RoundedCornerShape(12.dp),
                                )
                                .padding(8.dp)
                                .clickable { onOpen(youth.id) },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Box(
                                Modifier
                                    .size(84.dp)
                                    .background(
                                        classColor(youth.colorIndex),
                                        RoundedCornerShape(12.dp),
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    initials(youth),
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.headlineSmall,
                                )
                            }
                            // maxLines = 1 keeps every card's name to one line. Because no
                            // overflow is set, long names are clipped rather than ending in an
                            // ellipsis.
                            Text(
                                "${youth.firstName} ${youth.lastName}",
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1,
                            )
                            // A blank preferred (call) name shows a dash.
                            Text(
                                youth.preferredName.ifBlank { "—" },
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                }
            }
        }
    }
}
