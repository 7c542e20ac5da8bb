/*
 * Saves each emitted size into settings under the keys width and height, overwriting the previous
 * values.
 */
import androidx.compose.ui.geometry.Size
import com.russhwolf.settings.ObservableSettings
import kotlinx.coroutines.flow.FlowCollector

class SettingsSizeCollector(private val setting: ObservableSettings) : FlowCollector<Size> {
    override suspend fun emit(value: Size) {
        setting.putFloat("width", value.width)
        setting.putFloat("height", value.height)
    }
}
