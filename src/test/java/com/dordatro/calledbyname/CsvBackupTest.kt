/*
 * Drives the Repository against the Robolectric application and checks what it reads back after
 * export and import. The first test takes a JSON backup, changes every kind of record, and then
 * restores. With merge, records missing from the backup survive, and without merge they are
 * replaced; in both cases the device's grok key is kept. The second test round-trips CSV with
 * quoted fields, then imports hand-written CSV that uses other header names and contains a
 * nameless row.
 */
package com.dordatro.calledbyname

import com.dordatro.calledbyname.data.Guardian
import com.dordatro.calledbyname.data.Repository
import com.dordatro.calledbyname.data.TrainingGroup
import com.dordatro.calledbyname.data.Youth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** JSON backup and CSV, out of and back into the real Repository. */
@RunWith(RobolectricTestRunner::class)
class CsvBackupTest {
    @get:Rule(order = 0) val fresh = FreshSingletons()
    /**
     * The Repository is built lazily, on first use inside a test, after the order-0 rule has run.
     */
    private val repo by lazy { Repository(RuntimeEnvironment.getApplication()) }

    /** Merge keeps records the backup lacks, a plain restore replaces them; the device's grok key stays. */
    @Test
    fun backupRestoresWithAndWithoutMerge() = runBlocking {
        repo.upsertGroup(TrainingGroup("a", "A"))
        repo.upsertYouth(Youth(id = "y1", firstName = "Ana", classIds = listOf("a"), photo = "data:image/jpeg;base64,AAA"))
        repo.assignSeat("a", "0-0", "y1")
        repo.patchSettings { it.copy(teacherName = "Ms. Park", theme = "dark", grokApiKey = "backup-key") }
        repo.setActiveClass("a")
        // The backup captures y1 as "Ana" with a photo, seat "0-0" in class a, settings of Park,
        // dark and backup-key, and a as the active class.
        val backup = repo.exportBackup()

        repo.upsertGroup(TrainingGroup("b", "B"))
        repo.upsertYouth(Youth(id = "y2", firstName = "Ben", classIds = listOf("b")))
        repo.upsertYouth(repo.youth.first().first { it.id == "y1" }.copy(firstName = "Changed"))
        repo.assignSeat("a", "0-0", null)
        repo.patchSettings { it.copy(teacherName = "Other", theme = "light", grokApiKey = "device-key") }
        repo.setActiveClass("b")

        // The merge brings back y1's name, seat, teacher, theme and active class from the backup.
        // Ben and class b survive because the backup lacks them, and the grok key stays
        // "device-key".
        repo.importBackup(backup, merge = true)
        assertEquals(mapOf("y1" to "Ana", "y2" to "Ben"), repo.youth.first().associate { it.id to it.firstName })
        assertEquals(setOf("a", "b"), repo.groups.first().map { it.id }.toSet())
        assertEquals("data:image/jpeg;base64,AAA", repo.youth.first().first { it.id == "y1" }.photo)
        assertEquals(mapOf("0-0" to "y1"), repo.seating.first().single { it.classId == "a" }.seats)
        val settings = repo.settings.first()
        assertEquals(listOf("Ms. Park", "dark", "device-key"), listOf(settings.teacherName, settings.theme, settings.grokApiKey))
        assertEquals("a", repo.activeClassId.first())

        // A plain restore leaves only the backup's youth and groups, but it still does not take
        // the backup's grok key.
        repo.importBackup(backup, merge = false)
        assertEquals(listOf("y1"), repo.youth.first().map { it.id })
        assertEquals(listOf("a"), repo.groups.first().map { it.id })
        assertEquals("device-key", repo.settings.first().grokApiKey)
    }

    /** Export quotes commas and quotes and round-trips; import reads alias headers, skips nameless rows. */
    @Test
    fun csvExportAndImport() = runBlocking {
        val parent = Guardian(id = "g", name = "Rosa Ruiz", relationship = "Aunt", phone = "555-0101", isPrimary = true)
        // The last name holds a quote and the notes hold a comma, so the export must wrap both
        // fields in quotes and double the inner quote.
        repo.upsertYouth(Youth(id = "y1", firstName = "Ana", lastName = "O\"Neil", notes = "Loud, kind", guardians = listOf(parent)))
        val csv = repo.exportCsv()
        assertEquals(true, csv.contains("\"O\"\"Neil\"") && csv.contains("\"Loud, kind\""))

        repo.clearAll()
        // The second argument puts every imported youth in class "a". The assertions below expect
        // a blank preferred name to come back as the first name.
        repo.importCsv(csv, "a")
        val back = repo.youth.first().single()
        assertEquals(listOf("Ana", "O\"Neil", "Loud, kind", "Ana"), listOf(back.firstName, back.lastName, back.notes, back.preferredName))
        assertEquals(listOf("a"), back.classIds)
        assertEquals(listOf("Rosa Ruiz", "Aunt", "555-0101"), back.guardians.map { it.name } + back.guardians.map { it.relationship } + back.guardians.map { it.phone })

        repo.clearAll()
        // These headers are other names for the birthday, guardian and preferred-name columns, and
        // rows end in CRLF. The quoted "Lee, Jr." keeps its comma, and the row with no first name
        // is skipped even though it has a birthday and a guardian.
        repo.importCsv(
            "First Name,Last Name,DOB,Parent Name,Parent Phone,Goes By\r\n" +
                "\"Lee, Jr.\",Kim,2010-01-02,Pat Kim,555-0199,\r\n" +
                ",,2011-01-01,Nobody,,Ghost\r\n" +
                "Mo,,,,,Momo\r\n",
            null,
        )
        val rows = repo.youth.first().sortedBy { it.firstName }
        assertEquals(listOf("Lee, Jr.", "Mo"), rows.map { it.firstName })
        val lee = rows[0]
        assertEquals(listOf("Kim", "2010-01-02", "Lee, Jr."), listOf(lee.lastName, lee.birthday, lee.preferredName))
        // The guardian id is generated on import, so it is taken from the result. The expected
        // guardian's relationship is "Parent" and isPrimary is true.
        assertEquals(Guardian(id = lee.guardians.single().id, name = "Pat Kim", relationship = "Parent", phone = "555-0199", isPrimary = true),
            lee.guardians.single())
        // A null class argument leaves the imported youth in no class.
        assertEquals(emptyList<String>(), lee.classIds)
        // Mo's empty parent columns produce no guardian, and "Goes By" supplies the preferred name
        // "Momo".
        assertEquals(listOf("Momo", "", 0), listOf(rows[1].preferredName, rows[1].lastName, rows[1].guardians.size))
    }
}
