package com.dordatro.calledbyname.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.dordatro.calledbyname.AppViewModel
import com.dordatro.calledbyname.UiState

// PLACEHOLDER: being written
@Composable
fun YouthDetailScreen(state: UiState, nav: NavController, vm: AppViewModel, id: String) {
    Text("YouthDetailScreen")
}
