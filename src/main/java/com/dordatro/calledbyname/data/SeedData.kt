/*
 * Builds a fixed demo BackupPayload in code, reading nothing but the clock. payload() takes one
 * timestamp and builds ten Youth records through makeYouth, each with guardians built by
 * makeGuardian. It pairs them with two TrainingGroups, AppSettings with an empty teacher name, and
 * an active class id. Youth and groups are tied together only by matching strings: a group's id
 * must appear in a youth's classIds, and the CLASS_A and CLASS_B constants keep those strings in
 * step. The builders give every field a row leaves out a fixed default, so each row spells out
 * only what differs.
 */
package com.dordatro.calledbyname.data

/**
 * Demo roster: ten youth across two sections, plus training groups.
 * One makeYouth() builder call per roster row.
 */
object SeedData {
    /**
     * This id is shared by the youth's classes lists, the first TrainingGroup and activeClassId.
     * Changing the string here keeps all three in agreement.
     */
    const val CLASS_A = "class_p3_english9"
    /**
     * Id of the second group. Only the stu_avery row lists it, together with CLASS_A. A roster
     * filtered to this id therefore holds one youth, while CLASS_A holds all ten. The stu_avery
     * row and the second TrainingGroup both name the constant rather than the literal, so editing
     * the string here moves both at once. A copy of the literal typed into either place would
     * drift out of step and leave that youth unlinked from the group.
     */
    const val CLASS_B = "class_p5_english10"

    /**
     * Builds a new payload on every call, with no caching. Two calls give equal rosters that
     * differ only in their createdAt and updatedAt values. The students list keeps the row order
     * written below, and the classes list holds CLASS_A, then CLASS_B. Settings receives only
     * teacherName, so every other AppSettings field takes whatever default that class declares.
     */
    fun payload(): BackupPayload {
        // The clock is read once, and the same value is passed to every makeYouth call, which
        // copies it into both createdAt and updatedAt. If this returns 1000, all ten youth carry
        // createdAt = 1000 and updatedAt = 1000. Reading the clock inside each row could give rows
        // stamps a few milliseconds apart.
        val now = System.currentTimeMillis()
        // Each row passes arguments by name, so their order inside a call does not matter, and
        // anything left out takes the makeYouth default. The list order becomes the students order
        // in the payload. Youth ids follow stu_<name>, and guardian ids follow g_<name>_<n>, with
        // no two alike across the roster. Guardians are built inline per row. The stu_jordan and
        // stu_diego rows pass primary = false for their second guardian. The stu_avery row does
        // not, so both of its guardians are primary.
        val youth = listOf(
            makeYouth(now,
                id = "stu_maya", first = "Maya", last = "Chen",
                pronunciation = "MY-uh Chen", birthday = "2011-03-18",
                grade = "9", code = "C-1042",
                phone = "208-555-0142",
                notes = "Sits by the window. Quiet until volleyball comes up.",
                strengths = "Close reading, imagery, peer feedback.",
                goals = "Speak up in seminar twice a week.",
                needs = "Needs a beat before cold-calls.",
                sports = "Varsity volleyball", clubs = "Art club",
                hobbies = "Sketching faces on the bus",
                seating = "Window seat, left side",
                transportation = "Activity bus on game days",
                siblings = "Older brother at BSU",
                homeLanguage = "English, Mandarin",
                learningStyle = "Visual",
                favoriteSubject = "English",
                careerInterest = "Illustration",
                recognition = "Quiet written praise",
                energy = "Calm; lights up on art days",
                instagram = "maya.sketches",
                tags = listOf("volleyball", "art"),
                memoryCue = "Maya — window light, sketchbook, volleyball setter hands.",
                guardians = listOf(
                    makeGuardian("g_maya_1", "Linda Chen", "Mother", "208-555-0190",
                        email = "linda.chen.family@example.com",
                        contact = "email", notes = "Prefers email."))),
            makeYouth(now,
                id = "stu_jordan", first = "Jordan", last = "Hale",
                preferred = "Jordy", pronunciation = "JOR-dee Hale",
                birthday = "2010-11-02", grade = "9", code = "H-2218",
                phone = "208-555-0177",
                notes = "Energy of the room. Kind to freshmen.",
                strengths = "Oral argument, humor.",
                goals = "Finish drafts a day before they are due.",
                needs = "Movement break helps after lunch.",
                sports = "JV basketball", work = "Bagging at WinCo, Thu–Sat",
                hobbies = "Pickup ball, cooking with grandma",
                medical = "Inhaler in backpack",
                seating = "Aisle, near front",
                transportation = "Drives with older cousin",
                energy = "High after lunch", pickupNotes = "Cousin after practice",
                instagram = "jordyhale3", tiktok = "jordyhale3",
                tags = listOf("basketball", "works"),
                memoryCue = "Jordy — WinCo badge, bounce-pass grin.",
                guardians = listOf(
                    makeGuardian("g_jordan_1", "Denise Hale", "Mother", "208-555-0112",
                        email = "dhale.family@example.com", contact = "text"),
                    makeGuardian("g_jordan_2", "Marcus Hale", "Father", "208-555-0113",
                        primary = false))),
            makeYouth(now,
                id = "stu_sofia", first = "Sofia", last = "Ramirez",
                pronunciation = "so-FEE-uh ra-MEE-rez",
                birthday = "2011-06-09", grade = "9", code = "R-3301",
                notes = "Theater kid through and through.",
                strengths = "Performance, empathy, bilingual discussion.",
                goals = "Cite text in literary analysis.",
                clubs = "Drama, choir",
                hobbies = "Musicals, baking tres leches",
                allergies = "Peanuts", medical = "EpiPen with the nurse",
                seating = "Middle cluster",
                transportation = "Mom pickup after rehearsal",
                siblings = "Twin brother in 8th grade band",
                homeLanguage = "Spanish, English",
                ellStatus = "Fluent bilingual",
                photoPermission = "ask",
                pickupNotes = "Elena after rehearsal — peanut-free treats",
                instagram = "sofia.onstage", tiktok = "sofia.onstage",
                tags = listOf("theater", "allergy"),
                memoryCue = "Sofia — stage lights, gold hoops, peanut-aware.",
                guardians = listOf(
                    makeGuardian("g_sofia_1", "Elena Ramirez", "Mother", "208-555-0164",
                        email = "eramirez.family@example.com", notes = "Spanish OK."))),
            makeYouth(now,
                id = "stu_malik", first = "Malik", last = "Brooks",
                pronunciation = "muh-LEEK Brooks", birthday = "2010-09-27",
                grade = "9", code = "B-1180",
                phone = "208-555-0188",
                notes = "Robotics captain energy even in class.",
                strengths = "Systems thinking.",
                goals = "Let a first draft be messy.",
                needs = "504 — extra time on in-class essays (1.5x).",
                sports = "Club soccer", clubs = "Robotics",
                hobbies = "3D printing, chess",
                accommodations = "504 extra time on timed writing.",
                seating = "Near outlet for laptop",
                transportation = "City bus",
                busRoute = "Route 12",
                learningStyle = "Hands-on, systems",
                pets = "Cat named Servo",
                careerInterest = "Mechanical engineering",
                x = "malikbuilds", youtube = "malikbuilds",
                tags = listOf("robotics", "soccer", "504"),
                memoryCue = "Malik — robots, extra time, soccer cleats in the backpack.",
                guardians = listOf(
                    makeGuardian("g_malik_1", "Angela Brooks", "Mother", "208-555-0104",
                        email = "abrooks.family@example.com", contact = "email"))),
            makeYouth(now,
                id = "stu_avery", first = "Avery", last = "Kim",
                preferred = "Ave", pronunciation = "AY-vree Kim",
                birthday = "2010-01-14", grade = "10", code = "K-0904",
                classes = listOf(CLASS_A, CLASS_B),
                notes = "TA period 3; enrolled period 5. Debate brain.",
                strengths = "Rhetoric, research, violin discipline.",
                goals = "Take creative risks.",
                clubs = "Debate, orchestra",
                work = "Library page, Tuesdays",
                hobbies = "Violin, mystery novels",
                seating = "Front row, left",
                transportation = "Walks",
                recognition = "They/them on every sub roster",
                instagram = "ave.debates",
                tags = listOf("debate", "orchestra", "TA"),
                memoryCue = "Ave — glasses, violin case, debate timer.",
                guardians = listOf(
                    makeGuardian("g_avery_1", "Min-jun Kim", "Father", "208-555-0155",
                        email = "mjkim.family@example.com", contact = "email"),
                    makeGuardian("g_avery_2", "Sarah Kim", "Mother", "208-555-0156",
                        email = "sarahkim.family@example.com", contact = "email"))),
            makeYouth(now,
                id = "stu_harper", first = "Harper", last = "Quinn",
                pronunciation = "HAR-per Quinn",
                birthday = "2011-09-14", grade = "9", code = "Q-4412",
                notes = "Always has a camera.",
                strengths = "Visual storytelling.",
                goals = "Turn photos into written scenes.",
                sports = "Track — 400m", clubs = "Yearbook",
                hobbies = "Film photography",
                seating = "Back corner during work time",
                transportation = "Bike",
                siblings = "Sister in 11th grade yearbook",
                careerInterest = "Photojournalism",
                instagram = "harper.frames",
                tags = listOf("track", "yearbook", "photo"),
                memoryCue = "Harper — camera strap, track spikes, September birthday.",
                guardians = listOf(
                    makeGuardian("g_harper_1", "Chris Quinn", "Parent", "208-555-0129",
                        email = "cquinn.family@example.com", contact = "text"))),
            makeYouth(now,
                id = "stu_diego", first = "Diego", last = "Alvarez",
                pronunciation = "dee-AY-go AL-vuh-rez",
                birthday = "2010-12-12", grade = "9", code = "A-2077",
                phone = "208-555-0133",
                notes = "Offensive line, gentle giant. Reads more than he lets on.",
                strengths = "Character analysis, loyalty to group work.",
                goals = "Honor-roll GPA this semester.",
                needs = "Check pads/helmet days — exhausted Fridays.",
                sports = "Freshman football",
                clubs = "Auto shop / SkillsUSA",
                work = "Helps at uncle's garage Saturdays",
                hobbies = "Restoring a '98 Camry",
                seating = "Wide desk if possible",
                transportation = "Activity bus",
                siblings = "Two younger sisters",
                homeLanguage = "Spanish, English",
                energy = "Quiet Friday after games",
                instagram = "d.alvarez58",
                tags = listOf("football", "auto"),
                memoryCue = "Diego — 58, Camry grease, gentle giant.",
                guardians = listOf(
                    makeGuardian("g_diego_1", "Rosa Alvarez", "Mother", "208-555-0130",
                        email = "ralvarez.family@example.com", notes = "Spanish preferred."),
                    makeGuardian("g_diego_2", "Luis Alvarez", "Father", "208-555-0131",
                        primary = false, notes = "Works garage — call after 5."))),
            makeYouth(now,
                id = "stu_priya", first = "Priya", last = "Patel",
                pronunciation = "PREE-yuh puh-TELL",
                birthday = "2011-04-22", grade = "9", code = "P-5519",
                notes = "Science Olympiad kid who writes like a surgeon.",
                strengths = "Precision, evidence, quiet leadership.",
                goals = "Invite others into the thinking.",
                clubs = "Science Olympiad, bharatanatyam",
                hobbies = "Classical dance, mystery podcasts",
                seating = "Table 2",
                transportation = "Parent pickup",
                homeLanguage = "English, Gujarati",
                favoriteSubject = "Biology",
                careerInterest = "Medicine",
                instagram = "priya.patel.lab",
                tags = listOf("science", "dance"),
                memoryCue = "Priya — lab notebook handwriting, dance bun on Fridays.",
                guardians = listOf(
                    makeGuardian("g_priya_1", "Anika Patel", "Mother", "208-555-0170",
                        email = "apatel.family@example.com", contact = "email"))),
            makeYouth(now,
                id = "stu_noah", first = "Noah", last = "Jensen",
                pronunciation = "NO-uh JEN-sen",
                birthday = "2010-08-08", grade = "9", code = "J-6120",
                phone = "208-555-0181",
                notes = "FFA jacket on meeting days. Dry humor.",
                strengths = "Voice, concrete detail, work ethic.",
                goals = "Expand beyond farm topics without losing voice.",
                needs = "May miss for livestock shows.",
                sports = "Wrestling", clubs = "FFA",
                work = "Family dairy, mornings",
                hobbies = "Welding, country radio",
                seating = "Near door",
                transportation = "Farm truck with permit + parent",
                siblings = "Sister in 12th, brother in 6th",
                pets = "Dairy herd, plus a collie named Scout",
                energy = "Quiet mornings after chores",
                facebook = "noah.jensen.ff",
                tags = listOf("ffa", "wrestling", "work"),
                memoryCue = "Noah — FFA jacket, dairy mornings, wrestling ears.",
                guardians = listOf(
                    makeGuardian("g_noah_1", "Tom Jensen", "Father", "208-555-0180",
                        email = "tjensen.family@example.com"))),
            makeYouth(now,
                id = "stu_amara", first = "Amara", last = "Washington",
                pronunciation = "uh-MAR-uh Washington",
                birthday = "2010-05-30", grade = "9", code = "W-7003",
                notes = "Organizes the room without taking over. Swim mornings.",
                strengths = "Facilitation, thesis statements, peer coaching.",
                goals = "Run for class officer; keep grades first.",
                sports = "Swim team", clubs = "Youth council",
                hobbies = "Poetry slam",
                seating = "Wherever the group needs a facilitator",
                transportation = "Mom before swim; bus after",
                busRoute = "Route 4 after practice",
                careerInterest = "Public policy",
                recognition = "Happy to be named",
                instagram = "amara.leads", tiktok = "amara.leads",
                x = "amarawash",
                tags = listOf("swim", "council"),
                memoryCue = "Amara — swim clip, poetry slam, organizes the room.",
                guardians = listOf(
                    makeGuardian("g_amara_1", "Keisha Washington", "Mother", "208-555-0199",
                        email = "kwashington.family@example.com", contact = "email"))))

        // Each group id must equal a string used in Youth.classIds for the roster to link up.
        // Reusing CLASS_A and CLASS_B keeps the two in step. Both groups use room "B214", the same
        // room makeYouth gives every youth.
        val groups = listOf(
            TrainingGroup(CLASS_A, "English 9", "Period 3", "9", "B214", "2026–27"),
            TrainingGroup(CLASS_B, "English 10", "Period 5", "10", "B214", "2026–27")
        )

        // activeClassId points at CLASS_A, the only group that every seeded youth belongs to, so
        // the first view of the data holds the full roster.
        return BackupPayload(
            students = youth,
            classes = groups,
            settings = AppSettings(teacherName = ""),
            activeClassId = CLASS_A
        )
    }

    /**
     * Maps short parameter names onto Youth fields: first to firstName, code to studentCode,
     * classes to classIds. The preferred default refers to first, so first must stay declared
     * before it; a row that omits preferred gets preferredName equal to its first name. Defaults
     * are classes = [CLASS_A] and photoPermission = "yes". Tags and guardians default to empty
     * lists, and the other text fields to empty strings. Every youth gets homeroom "B214".
     * SocialLinks is built positionally in the order instagram, facebook, tiktok, x, youtube, then
     * an empty sixth value. All six are Strings, so a reordering here would move handles between
     * fields without a compile error.
     */
    private fun makeYouth(
        now: Long,
        id: String,
        first: String,
        last: String,
        preferred: String = first,
        pronunciation: String,
        birthday: String,
        grade: String,
        code: String,
        classes: List<String> = listOf(CLASS_A),
        phone: String = "",
        email: String = "",
        notes: String = "",
        strengths: String = "",
        goals: String = "",
        needs: String = "",
        sports: String = "",
        clubs: String = "",
        work: String = "",
        hobbies: String = "",
        allergies: String = "",
        medical: String = "",
        accommodations: String = "",
        seating: String = "",
        transportation: String = "",
        siblings: String = "",
        homeLanguage: String = "",
        ellStatus: String = "",
        busRoute: String = "",
        photoPermission: String = "yes",
        learningStyle: String = "",
        favoriteSubject: String = "",
        pets: String = "",
        careerInterest: String = "",
        recognition: String = "",
        energy: String = "",
        pickupNotes: String = "",
        instagram: String = "",
        tiktok: String = "",
        facebook: String = "",
        x: String = "",
        youtube: String = "",
        tags: List<String> = emptyList(),
        memoryCue: String = "",
        guardians: List<Guardian> = emptyList(),
    ) = Youth(
        id = id,
        classIds = classes,
        firstName = first,
        lastName = last,
        preferredName = preferred,
        pronunciation = pronunciation,
        birthday = birthday,
        grade = grade,
        studentCode = code,
        phone = phone,
        email = email,
        homeroom = "B214",
        notes = notes,
        strengths = strengths,
        goals = goals,
        needs = needs,
        sports = sports,
        clubs = clubs,
        work = work,
        hobbies = hobbies,
        allergies = allergies,
        medical = medical,
        accommodations = accommodations,
        seating = seating,
        transportation = transportation,
        siblings = siblings,
        homeLanguage = homeLanguage,
        ellStatus = ellStatus,
        busRoute = busRoute,
        photoPermission = photoPermission,
        learningStyle = learningStyle,
        favoriteSubject = favoriteSubject,
        pets = pets,
        careerInterest = careerInterest,
        recognition = recognition,
        energy = energy,
        pickupNotes = pickupNotes,
        social = SocialLinks(instagram, facebook, tiktok, x, youtube, ""),
        guardians = guardians,
        tags = tags,
        memoryCue = memoryCue,
        createdAt = now,
        updatedAt = now,
    )

    /**
     * A guardian is primary unless the row passes primary = false. Jordan and Diego each have a
     * second guardian marked non-primary, so each seeded youth has exactly one primary guardian.
     * isEmergency is always true for seeded guardians. preferredContact defaults to "phone" when a
     * row gives none, which is the case for several rows.
     */
    private fun makeGuardian(
        id: String,
        name: String,
        rel: String,
        phone: String,
        email: String = "",
        primary: Boolean = true,
        contact: String = "phone",
        notes: String = "",
    ) = Guardian(
        id = id,
        name = name,
        relationship = rel,
        phone = phone,
        email = email,
        isPrimary = primary,
        isEmergency = true,
        preferredContact = contact,
        notes = notes,
    )
}
