/*
 * Wraps a Room database and a Preferences DataStore behind one class. Reads come out as Flows:
 * stored rows are mapped to models, and settings are filled with defaults where a key is missing.
 * Writes are suspend functions that read a row, change it and upsert it back. Changes to a youth's
 * classes, or removing a youth, also rewrite the affected seat maps. The sampleLoaded flag and the
 * active class id live in the same store as the settings, and the seed, clear and import paths set
 * them after changing the tables.
 */
package com.dordatro.calledbyname.data

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import com.dordatro.calledbyname.util.Csv
import com.dordatro.calledbyname.util.JsonBackup
import com.dordatro.calledbyname.util.Uid
import com.dordatro.calledbyname.util.applyReview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The app's settings store (Preferences DataStore), one per process. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Single seam over persistence. The UI observes [kotlinx.coroutines.flow.Flow]s and calls the
 * mutator suspend functions. Room + DataStore underneath.
 */
class Repository(private val context: Context) {

    // One database handle per Repository, shared by every observable and mutator below.
    private val db = AppDatabase.get(context)

    // --- Observables ---------------------------------------------------------------------
    val youth: Flow<List<Youth>> = db.youth().observeAll().map { it.map(YouthEntity::toModel) }
    val groups: Flow<List<TrainingGroup>> = db.groups().observeAll().map { it.map(GroupEntity::toModel) }
    val seating: Flow<List<SeatingChart>> = db.seating().observeAll().map { it.map(SeatingEntity::toModel) }

    // Every key is a string key, including the seeded flag, which is compared against "1" rather
    // than stored as a boolean.
    private object K {
        val teacher = stringPreferencesKey("teacherName")
        val school = stringPreferencesKey("schoolName")
        val theme = stringPreferencesKey("theme")
        val quizMode = stringPreferencesKey("quizMode")
        val rosterView = stringPreferencesKey("rosterView")
        val activeClassId = stringPreferencesKey("activeClassId")
        val grokApiKey = stringPreferencesKey("grokApiKey")
        val sampleLoaded = stringPreferencesKey("sampleLoaded") // "1" once
    }

    // The keys as the Repository*, *Flow and *Collector pieces read them.
    internal val kTeacher = K.teacher
    internal val kSchool = K.school
    internal val kTheme = K.theme
    internal val kQuiz = K.quizMode
    internal val kView = K.rosterView
    internal val kGrok = K.grokApiKey
    internal val kActive = K.activeClassId
    internal val kSeeded = K.sampleLoaded

    // A missing key falls back to its default on each emission, so a fresh install reads defaults
    // and nothing is written until patchSettings runs.
    val settings: Flow<AppSettings> = context.dataStore.data.map { p ->
        AppSettings(
            teacherName = p[K.teacher] ?: "Alex Doe",
            schoolName = p[K.school] ?: "Example Youth Center",
            theme = p[K.theme] ?: "system",
            quizMode = p[K.quizMode] ?: "mixed",
            rosterView = p[K.rosterView] ?: "grid",
            grokApiKey = p[K.grokApiKey] ?: "",
        )
    }

    // Built from the same DataStore stream and from this repository.
    val activeClassId: Flow<String> = ActiveClassFlow(context.dataStore.data, this)

    /** True once demo data has been seeded or imported. */
    val sampleLoaded: Flow<Boolean> = context.dataStore.data.map { it[K.sampleLoaded] == "1" }

    // --- Settings / session --------------------------------------------------------------
    /** One patch at a time: two quick patches must not read the same settings and undo each other. */
    private val patchLock = Mutex()

    // Reads the current settings, applies the caller's function and rewrites all six keys. A patch
    // such as { it.copy(theme = "dark") } therefore also stores the current or default values of
    // the other five fields. The mutex makes a second patch wait, so it reads the first patch's
    // result.
    suspend fun patchSettings(patch: (AppSettings) -> AppSettings): Unit = patchLock.withLock {
        // Preserve fields the partial patch doesn't touch (notably grokApiKey).
        val cur = settings.first()
        val next = patch(cur)
        context.dataStore.edit { p ->
            p[K.teacher] = next.teacherName
            p[K.school] = next.schoolName
            p[K.theme] = next.theme
            p[K.quizMode] = next.quizMode
            p[K.rosterView] = next.rosterView
            p[K.grokApiKey] = next.grokApiKey
        }
    }

    // Stores the id as given, with no check that a group with that id exists.
    suspend fun setActiveClass(id: String) {
        context.dataStore.edit { p -> p[K.activeClassId] = id }
    }

    // --- Youth mutators ------------------------------------------------------------------
    suspend fun upsertYouth(youth: Youth) {
        // Normalises before saving. A blank id gets a fresh one and a blank preferredName takes
        // firstName. classIds ["a","b","a"] becomes ["a","b"]. createdAt is kept only if positive,
        // while updatedAt is always reset to now.
        val student = youth.copy(
            id = youth.id.ifBlank { Uid.next("stu") },
            classIds = youth.classIds.distinct(),
            preferredName = youth.preferredName.ifBlank { youth.firstName },
            createdAt = if (youth.createdAt > 0) youth.createdAt else System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
        )
        // Read before the upsert so the old class list is still available for seat pruning.
        val prev = db.youth().get(student.id)
        db.youth().upsert(student.toEntity())

        // A student can only sit in classes they're enrolled in — prune dropped classes' seats.
        if (prev != null) {
            // Example: prev classIds ["a","b"] and new ["b"]. The chart for "a" drops every seat
            // held by this id. Classes without a chart are skipped.
            for (classId in prev.classIds) {
                if (student.classIds.contains(classId)) continue
                val chart = db.seating().get(classId)?.toModel() ?: continue
                val seats = chart.seats.filterValues { it != student.id }
                db.seating().upsert(chart.copy(seats = seats).toEntity())
            }
        }
        // Any youth save marks the seeded flag, including saves made through CSV import.
        context.dataStore.edit { p -> p[K.sampleLoaded] = "1" }
    }

    suspend fun removeYouth(id: String) {
        db.youth().delete(id)
        // Frees the seats the youth held in every chart.
        for (chart in db.seating().getAll().map { it.toModel() }) {
            db.seating().upsert(chart.copy(seats = chart.seats.filterValues { it != id }).toEntity())
        }
    }

    // --- Group mutators ------------------------------------------------------------------
    suspend fun upsertGroup(group: TrainingGroup) {
        // Only a blank id is replaced. A non-blank id overwrites the group stored under it.
        db.groups().upsert(group.copy(id = group.id.ifBlank { Uid.next("class") }).toEntity())
    }

    suspend fun removeGroup(id: String) {
        db.groups().delete(id)
        // Loads every youth and writes all of them back, each with this id removed from classIds.
        val students = db.youth().getAll().map { it.copy(classIds = it.classIds.filter { c -> c != id }) }
        db.youth().upsertAll(students)
    }

    // --- Seating -------------------------------------------------------------------------
    suspend fun upsertSeating(chart: SeatingChart) {
        db.seating().upsert(chart.toEntity())
    }

    /** Assign [youthId] into [key]; pass null to clear. */
    suspend fun assignSeat(classId: String, key: String, youthId: String?) {
        // With no stored chart, starts from a SeatingChart built with only the classId.
        val chart = db.seating().get(classId)?.toModel() ?: SeatingChart(classId = classId)
        val seats = chart.seats.toMutableMap()
        if (youthId == null) {
            seats.remove(key)
        } else {
            // One entry per student: drop any prior seat for this youth.
            seats.entries.removeAll { it.value == youthId }
            seats[key] = youthId
        }
        db.seating().upsert(chart.copy(seats = seats).toEntity())
    }

    // --- Per-student contact log ---------------------------------------------------------
    suspend fun addContact(youthId: String, entry: ContactEntry) = upsertContact(youthId, entry)

    // An unknown youth is ignored silently. An entry with a matching id is replaced in place. A
    // new entry is inserted at index 0, so the log runs newest first: log [c2, c1] plus new c3
    // gives [c3, c2, c1].
    suspend fun upsertContact(youthId: String, entry: ContactEntry) {
        val row = db.youth().get(youthId) ?: return
        val next = entry.copy(id = entry.id.ifBlank { Uid.next("c") })
        val log = row.contactLog.toMutableList()
        val index = log.indexOfFirst { it.id == next.id }
        if (index >= 0) log[index] = next else log.add(0, next)
        db.youth().upsert(row.copy(contactLog = log, updatedAt = System.currentTimeMillis()))
    }

    // An entry id that is not in the log leaves the log unchanged but still bumps updatedAt.
    suspend fun removeContact(youthId: String, entryId: String) {
        val row = db.youth().get(youthId) ?: return
        db.youth().upsert(
            row.copy(contactLog = row.contactLog.filter { it.id != entryId }, updatedAt = System.currentTimeMillis()),
        )
    }

    // --- Practice review -----------------------------------------------------------------
    suspend fun reviewYouth(id: String, review: String) {
        // The stored review value and the new input are combined by applyReview, then saved with a
        // fresh updatedAt.
        val row = db.youth().get(id) ?: return
        db.youth().upsert(row.copy(review = applyReview(row.review, review), updatedAt = System.currentTimeMillis()))
    }

    // --- Sample data ---------------------------------------------------------------------
    suspend fun loadSample() {
        // Wipes all three tables before inserting the seed, so any existing data is replaced
        // rather than merged.
        val payload = SeedData.payload()
        db.youth().deleteAll()
        db.groups().deleteAll()
        db.seating().deleteAll()
        db.youth().upsertAll(payload.students.map { it.toEntity() })
        db.groups().upsertAll(payload.classes.map { it.toEntity() })
        // No seat layouts pre-assigned.
        context.dataStore.edit { p ->
            p[K.activeClassId] = payload.activeClassId
            p[K.sampleLoaded] = "1"
        }
    }

    // Leaves the active class as "all" and still sets the seeded flag. ensureSeededIfEmpty checks
    // the tables, not this flag.
    suspend fun clearAll() {
        db.youth().deleteAll()
        db.groups().deleteAll()
        db.seating().deleteAll()
        context.dataStore.edit { p -> p[K.activeClassId] = "all"; p[K.sampleLoaded] = "1" }
    }

    // --- Backup (JSON) & CSV -------------------------------------------------------------
    suspend fun exportBackup(): String {
        // Collects all rows plus the current settings and active class into one payload before
        // encoding.
        val payload = BackupPayload(
            exportedAt = System.currentTimeMillis(),
            students = db.youth().getAll().map { it.toModel() },
            classes = db.groups().getAll().map { it.toModel() },
            seating = db.seating().getAll().map { it.toModel() },
            settings = settings.first(),
            activeClassId = activeClassId.first(),
        )
        return JsonBackup.encode(payload)
    }

    suspend fun importBackup(text: String, merge: Boolean) {
        val payload = JsonBackup.decode(text)
        // A non-merge import clears every table first. A merge keeps existing rows.
        if (!merge) {
            db.youth().deleteAll()
            db.groups().deleteAll()
            db.seating().deleteAll()
        }
        // Keyed by id: a backup row replaces a stored row with the same id, and unmatched stored
        // rows are kept. Stored {s1, s2} plus backup {s2', s3} gives {s1, s2', s3}.
        val studentMap = db.youth().getAll().associateBy { it.id }.toMutableMap()
        for (s in payload.students) studentMap[s.id] = s.toEntity()
        db.youth().upsertAll(studentMap.values.toList())

        val groupMap = db.groups().getAll().associateBy { it.id }.toMutableMap()
        for (g in payload.classes) groupMap[g.id] = g.toEntity()
        db.groups().upsertAll(groupMap.values.toList())

        // Charts are upserted one at a time. On merge, stored charts whose class is absent from
        // the backup remain.
        for (ch in payload.seating) db.seating().upsert(ch.toEntity())

        // Keep the teacher's own key rather than taking the one from the backup.
        patchSettings { payload.settings.copy(grokApiKey = it.grokApiKey) }
        // An empty active class id in the backup removes the key instead of storing "".
        context.dataStore.edit { p ->
            payload.activeClassId.let { id -> if (id.isEmpty()) p.remove(K.activeClassId) else p[K.activeClassId] = id }
            p[K.sampleLoaded] = "1"
        }
    }

    // Exports only youth, with no groups or seating.
    suspend fun exportCsv(): String = Csv.toCsv(db.youth().getAll().map { it.toModel() })

    suspend fun importCsv(text: String, classId: String?) {
        // Each row goes through upsertYouth, so normalisation, seat pruning and the seeded flag
        // all apply per row.
        for (s in Csv.fromCsv(text, classId)) upsertYouth(s)
    }

    // --- Raw SAF helpers -----------------------------------------------------------------
    suspend fun writeUri(uri: Uri, body: String) {
        // If the resolver returns no stream, nothing is written and no error is raised.
        context.contentResolver.openOutputStream(uri)?.use { it.write(body.toByteArray(Charsets.UTF_8)) }
    }

    // A missing stream yields an empty string rather than null.
    suspend fun readUri(uri: Uri): String =
        context.contentResolver.openInputStream(uri)?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()

    /** Seed sample data when there are neither youth nor groups stored. */
    suspend fun ensureSeededIfEmpty() {
        // Seeds only when both youth and groups are empty. Seating rows and the seeded flag are
        // not checked.
        if (db.youth().getAll().isEmpty() && db.groups().getAll().isEmpty()) {
            loadSample()
        }
    }
}
