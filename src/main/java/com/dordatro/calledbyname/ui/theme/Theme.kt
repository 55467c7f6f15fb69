/*
 * Sets the app's Material 3 look from one warm palette. The named colors at the top feed a light
 * scheme and a dark scheme, and one typography pairs serif display and title styles with
 * sans-serif body and label styles. The schemes and typography are private, so CalledByNameTheme
 * is the only way to apply them. It picks a scheme from a mode string and hands the scheme and the
 * typography to MaterialTheme, so composables inside it read these values through MaterialTheme.
 */
package com.dordatro.calledbyname.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// CalledByName "school bus" palette.
val BusYellow = Color(0xFFF0C000)
val BusInk = Color(0xFF1A1714)
val Cream = Color(0xFFF4EAD0)
val CardCream = Color(0xFFFFFAF0)
val Rust = Color(0xFFC2410C)
val MutedFg = Color(0xFF6B5E46)

// Dark mode surfaces and text.
val NightBg = Color(0xFF14110C)
/**
 * The Night colors feed only DarkColors. That scheme uses its own yellow literal rather than
 * BusYellow, so retuning BusYellow changes light mode only.
 */
val NightCard = Color(0xFF1F1A14)
val NightFg = Color(0xFFFFF6E0)
val NightMuted = Color(0xFFCBB892)

/**
 * Roles not named here keep the lightColorScheme defaults. Colors are written 0xAARRGGBB: 0xFF is
 * fully opaque, while the outline's 0x24 alpha is 36/255, about 14%, so it only tints whatever is
 * behind it.
 */
private val LightColors = lightColorScheme(
    primary = BusYellow,
    onPrimary = Color(0xFF1A1400),
    secondary = BusInk,
    onSecondary = Color(0xFFFFF6D8),
    tertiary = Rust,
    onTertiary = Color.White,
    background = Cream,
    onBackground = BusInk,
    surface = CardCream,
    onSurface = BusInk,
    surfaceVariant = Color(0xFFEBE1C6),
    onSurfaceVariant = MutedFg,
    error = Color(0xFFB42318),
    onError = Color(0xFFFFF7F5),
    outline = Color(0x241C1917),       // translucent ink
)

// Dark mode: a deeper yellow on warm-dark surfaces.
private val DarkColors = darkColorScheme(
    primary = Color(0xFFF5C400),
    onPrimary = Color(0xFF1A1400),
    secondary = Color(0xFFF5C400),
    onSecondary = Color(0xFF1A1400),
    tertiary = Color(0xFFFB923C),
    onTertiary = NightBg,
    background = NightBg,
    onBackground = NightFg,
    surface = NightCard,
    onSurface = NightFg,
    surfaceVariant = Color(0xFF2A241B),
    onSurfaceVariant = NightMuted,
    error = Color(0xFFF97066),
    onError = Color(0xFF1A0A08),
    outline = Color(0x24FFF6E0),       // translucent light text
)

// Expressive type: serif display + sans body.
private val Type = Typography(
    displayLarge = TextStyle(fontFamily = FontFamily.Serif, fontWeight = FontWeight.SemiBold, fontSize = 34.sp, lineHeight = 40.sp),
    displayMedium = TextStyle(fontFamily = FontFamily.Serif, fontWeight = FontWeight.SemiBold, fontSize = 28.sp, lineHeight = 34.sp),
    headlineMedium = TextStyle(fontFamily = FontFamily.Serif, fontWeight = FontWeight.SemiBold, fontSize = 22.sp, lineHeight = 28.sp),
    titleLarge = TextStyle(fontFamily = FontFamily.Serif, fontWeight = FontWeight.SemiBold, fontSize = 20.sp),
    titleMedium = TextStyle(fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.SemiBold, fontSize = 16.sp),
    bodyLarge = TextStyle(fontFamily = FontFamily.SansSerif, fontSize = 16.sp, lineHeight = 24.sp),
    bodyMedium = TextStyle(fontFamily = FontFamily.SansSerif, fontSize = 14.sp, lineHeight = 20.sp),
    labelLarge = TextStyle(fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.Medium, fontSize = 14.sp),
    labelSmall = TextStyle(fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.Medium, fontSize = 11.sp, letterSpacing = 1.4.sp),
)

/** mode: "system" (default — follow the OS), "light", or "dark". */
@Composable
fun CalledByNameTheme(mode: String = "system", content: @Composable () -> Unit) {
    // Matching is exact and case-sensitive. Only "light" and "dark" force a mode; any other value,
    // such as "Dark", "System" or a misspelling, follows the OS setting through
    // isSystemInDarkTheme, which is read again when the configuration changes.
    val darkTheme = when (mode) {
        "light" -> false
        "dark" -> true
        else -> isSystemInDarkTheme()
    }
    // Both modes use the same typography object, so switching mode changes only colors. Shapes are
    // not passed and stay at MaterialTheme's defaults.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        typography = Type,
        content = content,
    )
}
