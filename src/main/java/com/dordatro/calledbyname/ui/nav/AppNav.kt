/*
 * Builds the app's navigation shell in Compose: a yellow top bar with a New button, a five-tab
 * bottom bar, and a NavHost that maps route strings to screens. The current back-stack route
 * decides which tab is highlighted and whether either bar is drawn at all. Each screen gets the
 * shared UiState and AppViewModel. Screens move between each other by building route strings such
 * as "youth/<id>", while More and Guide receive the controller itself.
 */
package com.dordatro.calledbyname.ui.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.MenuBook
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.dordatro.calledbyname.AppViewModel
import com.dordatro.calledbyname.UiState
import com.dordatro.calledbyname.data.AppMeta
import com.dordatro.calledbyname.ui.components.BusMark
import com.dordatro.calledbyname.ui.screens.DatesScreen
import com.dordatro.calledbyname.ui.screens.GuideScreen
import com.dordatro.calledbyname.ui.screens.MoreScreen
import com.dordatro.calledbyname.ui.screens.PracticeScreen
import com.dordatro.calledbyname.ui.screens.RoomScreen
import com.dordatro.calledbyname.ui.screens.RosterScreen
import com.dordatro.calledbyname.ui.screens.YouthDetailScreen
import com.dordatro.calledbyname.ui.screens.YouthFormScreen
import com.dordatro.calledbyname.ui.theme.BusInk
import com.dordatro.calledbyname.ui.theme.BusYellow

/**
 * The list order is the bottom-bar order. Each route is both passed to nav.navigate and compared
 * with the current route, so it must match a destination registered in the NavHost below.
 */
private val tabs = listOf(
    Tab("roster", "Roster", Icons.Outlined.MenuBook),
    Tab("practice", "Practice", Icons.Outlined.Star),
    Tab("room", "Room", Icons.Outlined.GridView),
    Tab("dates", "Dates", Icons.Outlined.CalendarMonth),
    Tab("more", "More", Icons.Outlined.MoreHoriz),
)

/** One bottom-bar tab: its route, its label and its icon. */
private data class Tab(val route: String, val label: String, val icon: ImageVector)

/**
 * Draws the whole shell around the NavHost, with the top and bottom bars shown or hidden by the
 * current route.
 */
@Composable
fun AppNav(vm: AppViewModel, state: UiState) {
    val nav = rememberNavController()
    val backStack by nav.currentBackStackEntryAsState()
    // Before the first destination is on the back stack the route is empty. No tab is selected
    // then, and the bars are still drawn because the empty string neither starts with "youth" nor
    // equals "guide".
    val route = backStack?.destination?.route ?: ""
    // Youth screens and the guide are shown without the top and bottom bars.
    val hideChrome = route.startsWith("youth") || route == "guide"

    Scaffold(
        topBar = {
            if (!hideChrome) {
                Column(Modifier.background(BusYellow)) {
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        BusMark()
                        Spacer(Modifier.width(10.dp))
                        Column(Modifier.weight(1f)) {
                            Text(AppMeta.NAME, color = Color(0xFF1A1400), style = MaterialTheme.typography.titleLarge)
                        }
                        // Opens the blank form. Its route starts with "youth", so both bars vanish
                        // while it is shown.
                        FilledTonalButton(onClick = { nav.navigate("youth/new") }) {
                            Icon(Icons.Outlined.Add, contentDescription = null)
                            Spacer(Modifier.width(4.dp))
                            Text("New")
                        }
                    }
                    // A 6dp BusInk strip is drawn under the yellow row as a divider.
                    Spacer(Modifier.fillMaxWidth().height(6.dp).background(BusInk))
                }
            }
        },
        bottomBar = {
            if (!hideChrome) {
                NavigationBar {
                    // popUpTo("roster") removes every entry above the roster before pushing the
                    // tab, and launchSingleTop skips the push when that tab is already on top. For
                    // example, roster → practice → room leaves the stack as roster, room, so Back
                    // from any tab lands on the roster.
                    tabs.forEach { tab ->
                        NavigationBarItem(
                            selected = route == tab.route,
                            onClick = { nav.navigate(tab.route) { popUpTo("roster"); launchSingleTop = true } },
                            icon = { Icon(tab.icon, contentDescription = tab.label) },
                            label = { Text(tab.label) },
                        )
                    }
                }
            }
        },
    ) { inset ->
        NavHost(nav, startDestination = "roster", modifier = Modifier.fillMaxSize().padding(inset)) {
            // onOpen receives a youth id and builds "youth/<id>", which the "youth/{id}" pattern
            // below matches.
            composable("roster") {
                RosterScreen(state, vm, onOpen = { nav.navigate("youth/$it") }, onAdd = { nav.navigate("youth/new") })
            }
            composable("practice") { PracticeScreen(state, vm) }
            composable("room") { RoomScreen(state, vm) }
            composable("dates") { DatesScreen(state, vm, onOpen = { nav.navigate("youth/$it") }) }
            // More gets the NavController so it can navigate on its own, for example to the guide.
            composable("more") { MoreScreen(state, vm, nav) }
            // The guide is drawn without either bar because hideChrome tests for this exact route.
            composable("guide") { GuideScreen(nav) }
            // The inclusive pop removes the form entry itself. Back from the newly opened detail
            // screen therefore goes to whatever was below the form, not to the form again.
            composable("youth/new") {
                // Save opens the saved youth in place of the form; Cancel goes back.
                YouthFormScreen(vm, null, onDone = { id ->
                    nav.navigate("youth/$id") { popUpTo("youth/new") { inclusive = true } }
                }, onCancel = { nav.popBackStack() })
            }
            composable("youth/{id}", arguments = listOf(navArgument("id") { type = NavType.StringType })) {
                // If the id argument is missing, orEmpty turns it into an empty string, and that
                // is what the detail screen receives.
                YouthDetailScreen(state, nav, vm, it.arguments?.getString("id").orEmpty())
            }
            composable("youth/{id}/edit", arguments = listOf(navArgument("id") { type = NavType.StringType })) {
                // The form is prefilled with whatever vm.youth returns for the id. Saving and
                // cancelling both just pop this entry off the stack.
                YouthFormScreen(vm, vm.youth(it.arguments?.getString("id").orEmpty()),
                    onDone = { nav.popBackStack() }, onCancel = { nav.popBackStack() })
            }
        }
    }
}
