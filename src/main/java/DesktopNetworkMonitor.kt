/*
 * Reports whether the desktop has a usable network by scanning its network interfaces, and caches
 * the answer so interfaces are enumerated at most once every ten seconds.
 */
import com.caij.lib.kmp.openpanel.NetworkMonitor
import java.net.NetworkInterface
import kotlin.time.Clock

class DesktopNetworkMonitor : NetworkMonitor {

    /**
     * A null value means no check has run yet, so the first call always scans.
     */
    private var isConnected: Boolean? = null

    private var lastCheckTime = 0L

    override fun isConnected(): Boolean {
        // Rescans on the first call or once more than 10000 ms have passed; a call 12000 ms after
        // the last scan rescans, one at 8000 ms reuses the cached value.
        if (isConnected == null || (Clock.System.now().toEpochMilliseconds() - lastCheckTime) > 10000) {
            lastCheckTime = Clock.System.now().toEpochMilliseconds()
            isConnected = isDesktopNetworkConnected()
        }
        return isConnected!!
    }

    private fun isDesktopNetworkConnected(): Boolean {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()

            // 如果接口为 null，假定为已连接
            if (interfaces == null) return true

            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()

                // 过滤条件：
                // 1. 接口处于开启状态 (isUp)
                // 2. 排除回环接口 (isLoopback)，即 127.0.0.1
                // 3. 接口下至少分配了一个 IP 地址
                if (networkInterface.isUp && !networkInterface.isLoopback) {
                    if (networkInterface.inetAddresses.hasMoreElements()) {
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            // 任何异常都返回 true
            return true
        }

        // Reached only after every interface turned out to be down, loopback, or without an
        // address.
        return false
    }
}
