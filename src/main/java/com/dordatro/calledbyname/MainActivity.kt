/*
 * Hosts the Compose UI in a single activity: it collects the view model's state as lifecycle-aware
 * Compose state and feeds each snapshot to the theme and to AppNav, which also receives the view
 * model.
 */
package com.dordatro.calledbyname

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordatro.calledbyname.ui.nav.AppNav
import com.dordatro.calledbyname.ui.theme.CalledByNameTheme

class MainActivity : ComponentActivity() {

    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes such as
     * rotation.
     */
    private val vm: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            val state by vm.state.collectAsStateWithLifecycle()
            CalledByNameTheme(mode = state.settings.theme) {
                Surface(modifier = Modifier.fillMaxSize()) {
                    AppNav(vm = vm, state = state)
                }
            }
        }
    }
}
