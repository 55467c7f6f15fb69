/*
 * Holds the in-app user guide as data: string constants for the title block and credit line, plus
 * one ordered list of four sections. Each GuideSection pairs a heading and a one-line lead with
 * GuideStep entries (a short label, then its text) and a list of free-text tips. Nothing here
 * computes anything or reads state. The object only supplies text, so code that walks the lists
 * gets sections, steps and tips in the order they are written here.
 */
package com.dordatro.calledbyname.data

/**
 * The in-app user-guide content.
 */
object UserGuide {
    /**
     * Each const val is a compile-time String constant copied into every place that uses it. The
     * list below cannot be const, because only primitives and String qualify.
     */
    const val TITLE = "Called By Name"
    const val SUBTITLE = "User Guide"
    /**
     * The source splits this over two lines, but it is still one string with no line break in it.
     */
    const val TAGLINE =
        "A simple path from an empty roster to knowing every face by name."
    /**
     * The version label is a literal here and is not derived from any build value in this object,
     * so it changes only when it is edited by hand.
     */
    const val VERSION = "1.4.0"
    /**
     * Only the PDF's file name is stored. The folder or asset path it is resolved against is
     * decided wherever ASSET is used.
     */
    const val ASSET = "CalledByName-UserGuide.pdf"
    /**
     * The separators are literal middle dots with two spaces on each side. Keep that spacing when
     * editing, since nothing here normalizes it.
     */
    const val FOOTER =
        "Example Apps Co.  ·  apps.example  ·  Jordan Avery"

    /**
     * This is a plain val, built once when UserGuide is first accessed and shared after that.
     * Order matters: setup comes first, then adding a youth, then practice, then backup. Steps
     * keep their list position, so a step inserted mid-list moves every later one down. The step
     * text quotes on-screen labels such as More, Add youth and Save / share backup word for word;
     * if a label changes elsewhere, the matching text here must change with it.
     */
    val sections: List<GuideSection> = listOf(
        GuideSection(
            heading = "Start here — first-time setup",
            lead = "Do this once. About three minutes. You can change any of it later.",
            steps = listOf(
                GuideStep(
                    "Open More",
                    "Tap More in the bottom bar. This is your training-center desk: name, classes, backup, and this guide.",
                ),
                GuideStep(
                    "Type your name",
                    "Under Teacher & training center, enter the name youth and families hear from you.",
                ),
                GuideStep(
                    "Type your training center",
                    "The place you teach or coach. This label shows on the roster. It is not sent anywhere.",
                ),
                GuideStep(
                    "Pick a look",
                    "Light, Dark, or System. School-bus yellow stays either way.",
                ),
                GuideStep(
                    "Add your first class",
                    "Period, Name, Grade level, Room, Year. Tap Add class. Start with one class — English 9, Period 3, Room B214 is enough.",
                ),
                GuideStep(
                    "Optional: try the sample",
                    "Load sample class fills a practice roster so you can tap around. When you are ready for real youth, tap Clear this device, then add your own class again.",
                ),
            ),
            tips = listOf(
                "You can Edit or Remove a class later. Youth stay on the device; they just lose that class chip.",
                "Save a backup after your first real roster. More → Save / share backup. Keep the file on a USB drive or a private Drive folder.",
            ),
        ),
        GuideSection(
            heading = "Workflow: add a person",
            lead = "Goal on day one: a face, the name you will say out loud, and one memory. The rest can wait.",
            steps = listOf(
                GuideStep(
                    "Tap Add youth",
                    "Yellow bar, top right. Or the empty-roster button. A blank card opens.",
                ),
                GuideStep(
                    "Photo",
                    "Upload photo from the camera roll. A yearbook-style picture works best (face fills the frame). No photo yet? Skip it — an illustration holds the seat until you have one.",
                ),
                GuideStep(
                    "The name you will say",
                    "First name and Last name. Preferred name is what you call them. Pronunciation is how it sounds (tap the speaker on their card later). Nickname is the short name they use.",
                ),
                GuideStep(
                    "Park them in a class",
                    "Tap the class chip. Add Grade. Youth ID only if your center uses one.",
                ),
                GuideStep(
                    "One memory cue",
                    "A single line that makes the face stick. Example: “Red backpack, soccer, laughs at puns.” Save youth.",
                ),
                GuideStep(
                    "Family when you have it",
                    "Add guardian: name, relationship, phone, email. Mark Primary. Preferred contact is Phone, Text, or Email. You can add a second guardian. Come back after Back-to-School night if you need to.",
                ),
            ),
            tips = listOf(
                "Sports, work, hobbies, goals, allergies, and seating notes make the next week easier — add them when you hear them, not all at once.",
                "Only save Instagram, TikTok, Facebook, or other links a family gave you. Do not look up accounts of minors.",
                "Tap the youth on the roster any time → Edit to change anything, including the photo.",
            ),
        ),
        GuideSection(
            heading = "Workflow: learn their names",
            lead = "Five minutes before class, on the bus, or while the room fills. Missed faces come back sooner.",
            steps = listOf(
                GuideStep(
                    "Open Practice",
                    "Bottom bar → Practice. Choose the class at the top so you only drill that room.",
                ),
                GuideStep(
                    "Name drill",
                    "You see a face (or a name). Say it out loud. Tap Reveal. Then grade yourself.",
                ),
                GuideStep(
                    "Grade the card",
                    "Again — you missed it; it returns soon. Good — you got it. Easy — rock solid. Honest grades teach the roster faster than rushing.",
                ),
                GuideStep(
                    "Hear the name",
                    "Tap the speaker to hear the pronunciation you stored. If it is wrong, Edit the youth and fix Pronunciation.",
                ),
                GuideStep(
                    "Conference cards",
                    "Switch from Name drill to Conference. One youth at a time: photo, name, family, memory cue. Use this the night before parent conferences.",
                ),
                GuideStep(
                    "Walk the room",
                    "Open Room. Pick the class. Tap a desk, assign a youth. Clearing a seat is the same tap. Walking the seating chart is the second way names stick.",
                ),
            ),
            tips = listOf(
                "More → Practice mode: Mixed (names and faces), Name from face, or Face from name.",
                "Dates shows a yearbook grid and birthdays in the next two weeks. A birthday greeting at the door is half the job.",
                "After a call or conference, open the youth → Family log → one-line summary. You can Edit or Remove a log entry later.",
            ),
        ),
        GuideSection(
            heading = "Keep the roster safe",
            lead = "Everything lives on this device. You own the files.",
            steps = listOf(
                GuideStep(
                    "Backup",
                    "More → Save / share backup. JSON file. Photos travel with it. Optional passphrase. Put a copy on a USB drive or a private cloud folder.",
                ),
                GuideStep(
                    "Restore",
                    "More → Restore from file. Leave Merge on to keep youth already on the device. Turn Merge off only when you want this file to replace everything.",
                ),
                GuideStep(
                    "Spreadsheet",
                    "CSV import/export is for names, grade, birthday, sports, parent phone. Photos stay in the JSON backup, not CSV.",
                ),
            ),
            tips = listOf(
                "Treat this roster like an education record. Lock the device. Do not upload profiles of minors to a public cloud without your district’s guidance.",
                "Public web lookup on a youth card searches the open web and X. It never logs into Instagram, Facebook, or TikTok. Only run it with a legitimate educational reason.",
            ),
        ),
    )
}
