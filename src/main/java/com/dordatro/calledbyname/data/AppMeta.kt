/*
 * Holds compile-time string constants for the app's display name, version, publisher and contact
 * details.
 */
package com.dordatro.calledbyname.data

/** Brand and meta values of the app. */
object AppMeta {
    const val NAME = "Called By Name"
    const val VERSION = "1.4.0"
    const val COMPANY = "Example Software LLC"
    const val DEVELOPER = "Jane Doe"
    const val DOMAIN = "devstudio.example"
    const val EMAIL = "contact@devstudio.example"
    /**
     * The backslash escapes the dollar sign so Kotlin keeps it literally instead of reading a
     * string template.
     */
    const val TIP_URL = "https://cash.app/\$ExampleTips"
}
