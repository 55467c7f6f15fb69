/*
 * Drives a spaced-repetition drill over the active class's youth, plus a gradeable-free conference
 * browser. PracticeScreen fixes a most-due-first order of ids, resolves it to a pool, and shows
 * one card at a time chosen by an ever-growing index. In face-from-name mode a card is shown only
 * when quizMode is exactly that value, or when it is mixed and the index is odd. Every grade calls
 * vm.review with the card's id before the index advances and the reveal or pick state is cleared.
 * rememberTts supplies an optional speech engine to the recall card.
 */
package com.dordatro.calledbyname.ui.screens

import android.speech.tts.TextToSpeech
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dordatro.calledbyname.AppViewModel
import com.dordatro.calledbyname.UiState
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.ui.components.AppCard
import com.dordatro.calledbyname.ui.components.ClassSwitcher
import com.dordatro.calledbyname.ui.components.YearbookPortrait
import com.dordatro.calledbyname.util.dueScore
import java.util.Locale

/**
 * Two drill modes:
 *  - **Name from face** (recall): see portrait, recall the name.
 *  - **Face from name** (recognition): see the name, pick the right face.
 *
 * The direction follows `settings.quizMode` (`face-from-name`, or `mixed`
 * to alternate by card); any other value drills name from face.
 * Grading goes through `vm.review`.
 */
@Composable
fun PracticeScreen(state: UiState, vm: AppViewModel) {
    // Sorted once per change of the class's members, most due first, so the drill walks the most
    // overdue youth before the rest. Keyed on the ids, not the youth: each grade changes a youth's
    // review, and re-sorting then would move the index past cards or back onto the graded one.
    val order = remember(state.visible.map { it.id }.toSet()) {
        state.visible.sortedByDescending { dueScore(it.review) }.map { it.id }
    }
    // Re-resolves the frozen id order against the live list, so each card carries its latest
    // review data while positions stay put; mapNotNull drops any id no longer visible.
    val pool = order.mapNotNull { id -> state.visible.firstOrNull { it.id == id } }
    // Only the value "conference" switches the view; any other value drills. It is not keyed on
    // the class, so the chosen mode survives class switches.
    var mode by remember { mutableStateOf("drill") } // drill | conference
    // Grows by one per grade and is never wrapped; readers take it modulo the pool size. For
    // example, index 7 over a pool of 3 shows pool[1]. Its parity also picks the direction in
    // mixed mode.
    var index by remember { mutableIntStateOf(0) }
    // Keyed on the active class so that switching classes drops a half-answered card; index and
    // confIndex carry over and are only wrapped by modulo.
    var revealed by remember(state.activeClassId) { mutableStateOf(false) }
    var picked by remember(state.activeClassId) { mutableStateOf<String?>(null) } // id of the tapped face
    // Separate from index, so browsing conference cards never moves the drill position.
    var confIndex by remember { mutableIntStateOf(0) }

    // The empty check avoids a modulo by zero; getOrNull then yields null for an empty pool.
    val current = pool.getOrNull(if (pool.isEmpty()) 0 else index % pool.size)

    // Resolve which drill direction applies for this card.
    val faceMode = state.settings.quizMode == "face-from-name" ||
        state.settings.quizMode == "mixed" && index % 2 == 1 // mixed: alternate by card

    // Build 4 multiple-choice options for face-from-name: the correct
    // youth plus 3 distractors, shuffled. Rebuilt when the card changes.
    val choices = remember(current, pool, index) {
        // With one to four youth the list holds every youth, so a pool of 3 yields 3 faces.
        if (current == null) emptyList()
        else {
            // The correct youth is excluded before sampling so it appears exactly once. Index is
            // part of the key, so even a one-youth pool gets a fresh list for each card.
            val others = pool.filter { it.id != current.id }
            (listOf(current) + others.shuffled().take(3)).shuffled()
        }
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        Text("Practice", style = MaterialTheme.typography.displayMedium)
        Text(
            "Names first, then the story. Missed cards come back sooner.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(12.dp))
        // Changing class changes state.visible, which re-keys the order and resets revealed and
        // picked.
        ClassSwitcher(state.groups, state.activeClassId, vm::setActiveClass)
        Spacer(Modifier.height(12.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            FilterChip(
                selected = mode == "drill",
                onClick = { mode = "drill" },
                label = { Text("Drill") },
            )
            FilterChip(
                selected = mode == "conference",
                onClick = { mode = "conference" },
                label = { Text("Conference") },
            )
        }
        Spacer(Modifier.height(16.dp))

        // The empty case is tested first, so the modulo and indexing in later branches always have
        // a non-empty pool.
        when {
            pool.isEmpty() -> Text(
                "Add youth to this class, then drill names and faces here.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            mode == "conference" -> {
                // The modulo keeps the index in range when the pool has shrunk since confIndex was
                // last set.
                val c = pool[confIndex % pool.size]
                // Adding pool.size before the modulo in onPrev keeps the result non-negative. With
                // confIndex 0 and 5 youth, Previous goes to 4.
                ConferenceCard(
                    youth = c,
                    index = confIndex % pool.size,
                    total = pool.size,
                    onPrev = { confIndex = (confIndex - 1 + pool.size) % pool.size },
                    onNext = { confIndex = (confIndex + 1) % pool.size },
                )
            }

            // A pick sets revealed as well as picked, which shows the grade row. Grading reviews
            // current.id first, then advances and clears both.
            faceMode && current != null -> FaceFromName(
                current = current,
                choices = choices,
                picked = picked,
                onPick = { id -> picked = id; revealed = true },
                onGrade = { grade ->
                    vm.review(current.id, grade)
                    index++; picked = null; revealed = false
                },
            )

            current != null -> NameFromFace(
                current = current,
                revealed = revealed,
                onReveal = { revealed = true },
                onGrade = { grade ->
                    vm.review(current.id, grade)
                    index++; revealed = false
                },
            )
        }

        if (mode == "drill" && pool.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            // Counts youth whose due time is at or before the clock at this recomposition; the
            // count does not tick on its own while the screen is idle.
            val due = pool.count { it.review.due <= System.currentTimeMillis() }
            Text(
                "$due due · ${pool.size} in this class",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

// ── Recall: see face → reveal name → grade ───────────────────────────
@Composable
private fun NameFromFace(
    current: Youth,
    revealed: Boolean,
    onReveal: () -> Unit,
    onGrade: (String) -> Unit,
) {
    // This is null until the effect in rememberTts has run; the ?. call below makes a tap before
    // then do nothing.
    val tts = rememberTts()
    AppCard {
        YearbookPortrait(current, Modifier.fillMaxWidth().aspectRatio(1f))
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (!revealed) {
                Button(onClick = onReveal, modifier = Modifier.fillMaxWidth()) { Text("Reveal name") }
            } else {
                Text(current.displayName, style = MaterialTheme.typography.headlineMedium)
                if (current.pronunciation.isNotBlank()) {
                    // QUEUE_FLUSH cuts off any phrase still playing, so repeated taps restart the
                    // name rather than queue copies.
                    TextButton(onClick = { tts?.speak(current.pronunciation, TextToSpeech.QUEUE_FLUSH, null, "name") }) {
                        Text("🔊 ${current.pronunciation}")
                    }
                }
                if (current.memoryCue.isNotBlank()) Text(current.memoryCue)
                // Only non-blank fields are joined. If all three are blank, an empty line is
                // shown.
                Text(
                    listOf(current.sports, current.clubs, current.work).filter { it.isNotBlank() }.joinToString(" · "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                GradeRow(onGrade)
            }
        }
    }
}

// ── Recognition: see name → pick the right face → grade ──────────────
@Composable
private fun FaceFromName(
    current: Youth,
    choices: List<Youth>,
    picked: String?,
    onPick: (String) -> Unit,
    onGrade: (String) -> Unit,
) {
    AppCard {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("WHO IS", style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(current.displayName, style = MaterialTheme.typography.headlineMedium)
            if (current.pronunciation.isNotBlank()) {
                Text(current.pronunciation, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // 2x2 grid of choices: first two, then the rest.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // With three choices, the second row holds one face, and its weight lets that face
                // take the row's full width.
                choices.take(2).forEach { y -> FaceChoice(y, current, picked, onPick, Modifier.weight(1f)) }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                choices.drop(2).forEach { y -> FaceChoice(y, current, picked, onPick, Modifier.weight(1f)) }
            }
            if (picked != null) {
                // The grade row only suggests a grade: all three buttons stay available, and Good
                // is drawn filled only when the pick was correct.
                val gotIt = picked == current.id
                GradeRow(onGrade, preferred = if (gotIt) "good" else "again")
            }
        }
    }
}

/**
 * Outlines one candidate face: green-primary on the correct youth, error on a wrong pick, neutral
 * otherwise. It accepts only the first tap per card.
 */
@Composable
private fun FaceChoice(
    y: Youth,
    current: Youth,
    picked: String?,
    onPick: (String) -> Unit,
    modifier: Modifier,
) {
    // This is also true when the picked face is the correct one. Because right is tested first
    // below, a correct pick shows the primary colour.
    val wrong = picked == y.id
    val right = y.id == current.id
    val revealed = picked != null
    val borderColor = when {
        !revealed -> MaterialTheme.colorScheme.outline
        right -> MaterialTheme.colorScheme.primary
        wrong -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.outline
    }
    YearbookPortrait(
        y,
        modifier.aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .border(2.dp, borderColor, RoundedCornerShape(12.dp))
            .clickable(enabled = !revealed) { onPick(y.id) },
    )
}

// ── Conference prep: portrait + story + strengths + goals (no grading) ──
@Composable
private fun ConferenceCard(
    youth: Youth,
    index: Int,
    total: Int,
    onPrev: () -> Unit,
    onNext: () -> Unit,
) {
    AppCard {
        Row(Modifier) {
            YearbookPortrait(youth, Modifier.height(120.dp).fillMaxWidth(0.35f))
            Column(Modifier.padding(12.dp)) {
                Text("${index + 1} / $total", style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(youth.displayName, style = MaterialTheme.typography.headlineMedium)
                if (youth.pronunciation.isNotBlank()) {
                    Text(youth.pronunciation, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // Prefers a guardian flagged primary, else the first listed. With no guardians, no
                // contact line appears.
                youth.guardians.firstOrNull { it.isPrimary }
                    ?.let { g -> Text("${g.name} · ${g.preferredContact}") }
                    ?: youth.guardians.firstOrNull()?.let { g -> Text("${g.name} · ${g.preferredContact}") }
            }
        }
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            if (youth.strengths.isNotBlank()) {
                Text("CELEBRATE", style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(youth.strengths)
            }
            if (youth.goals.isNotBlank()) {
                Text("GOALS", style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(youth.goals)
            }
            if (youth.needs.isNotBlank()) {
                Text("SUPPORTS", style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(youth.needs)
            }
            if (youth.work.isNotBlank()) {
                Text("WORK", style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(youth.work)
            }
            // The hint appears only when both strengths and goals are blank, even if supports or
            // work are shown.
            if (youth.strengths.isBlank() && youth.goals.isBlank()) {
                Text(
                    "Add strengths and goals on the profile for talking points.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                OutlinedButton(onClick = onPrev, modifier = Modifier.weight(1f)) { Text("Previous") }
                Button(onClick = onNext, modifier = Modifier.weight(1f)) { Text("Next youth") }
            }
        }
    }
}

/**
 * Maps the three buttons to the grade strings again, good and easy, which callers pass on to
 * vm.review. Preferred changes only how Good is drawn.
 */
@Composable
private fun GradeRow(onGrade: (String) -> Unit, preferred: String? = null) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()) {
        OutlinedButton(onClick = { onGrade("again") }, modifier = Modifier.weight(1f)) { Text("Again") }
        if (preferred == "good") {
            Button(onClick = { onGrade("good") }, modifier = Modifier.weight(1f)) { Text("Good") }
        } else {
            OutlinedButton(onClick = { onGrade("good") }, modifier = Modifier.weight(1f)) { Text("Good") }
        }
        Button(onClick = { onGrade("easy") }, modifier = Modifier.weight(1f)) { Text("Easy") }
    }
}

@Composable
private fun rememberTts(): TextToSpeech? {
    val ctx = LocalContext.current
    // Held in Compose state, so assigning the engine in the effect recomposes the caller; the
    // first composition returns null.
    val holder = remember { mutableStateOf<TextToSpeech?>(null) }
    DisposableEffect(Unit) {
        // The init callback reads the engine through holder, which is assigned just below, and
        // sets US English only when the engine reports SUCCESS.
        val tts = TextToSpeech(ctx) { s -> if (s == TextToSpeech.SUCCESS) holder.value?.setLanguage(Locale.US) }
        holder.value = tts
        // Shutting down on dispose frees the engine whenever the recall card leaves composition,
        // for example when switching to conference mode.
        onDispose { tts.shutdown() }
    }
    return holder.value
}
