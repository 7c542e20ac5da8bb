// Whether the OS is in dark mode now, from its own setting; light when it can't be read.
fun syncDarkModeValue(): Boolean {
    val os = System.getProperty("os.name").lowercase()
    val (command, dark) = when {
        "mac" in os -> listOf("defaults", "read", "-g", "AppleInterfaceStyle") to "Dark"
        "win" in os -> listOf(
            "reg", "query", "HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Themes\\Personalize",
            "/v", "AppsUseLightTheme"
        ) to "0x0"
        else -> listOf("gsettings", "get", "org.gnome.desktop.interface", "color-scheme") to "prefer-dark"
    }
    return try {
        dark in ProcessBuilder(command).start().inputStream.bufferedReader().readText()
    } catch (e: Exception) {
        false
    }
}
