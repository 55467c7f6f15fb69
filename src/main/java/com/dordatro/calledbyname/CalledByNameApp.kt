package com.dordatro.calledbyname

import android.app.Application
import com.dordatro.calledbyname.data.Repository

/** The app's Application: holds the one Repository that AppViewModel reads. */
class CalledByNameApp : Application() {
    val repository: Repository by lazy { Repository(this) }
}
