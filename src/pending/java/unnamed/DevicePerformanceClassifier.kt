package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import java.io.RandomAccessFile
import java.util.Locale

/**
 * This class is responsible for measuring device performance.
 */
class DevicePerformanceClassifier(
    private val context: Context,
) {
    private val activityManager: ActivityManager = getActivityManager()

    fun getActivityManager(): ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * Logs comprehensive device information for performance classification.
     * @param deviceClass The performance class determined ("HIGH", "AVERAGE", or "LOW")
     * @param cpuCount Number of CPU cores (optional)
     * @param totalMemory Total device memory in bytes (optional)
     * @param memoryClass Memory class in MB (optional)
     * @param maxCpuFrequency Summed maximum CPU frequency in MHz (optional)
     */
    fun logDeviceInfo(
        deviceClass: String,
        cpuCount: Int? = null,
        totalMemory: Long? = null,
        memoryClass: Int? = null,
        maxCpuFrequency: Int? = null,
    ) {
        // Bytes to GB, e.g. 3221225472 gives 3.0. A null total is printed as null.
        val totalMemoryGB = totalMemory?.toDouble()?.div(1024 * 1024 * 1024)
        CoreLogger.log(
            "IBG-Core",
            "OS-Version: ${Build.VERSION.SDK_INT}, " +
                "RAM: ${"%.1f".format(totalMemoryGB)}GB, " +
                "CPU-Count: $cpuCount, " +
                "MaxFreq: $maxCpuFrequency, " +
                "MemoryClass: $memoryClass, " +
                "DeviceClass: $deviceClass",
        )
    }

    /**
     * Gets the [DeviceIdentifier.manufacturer] and [DeviceIdentifier.model] as base for generating a hash that includes both manufacturer and model
     */
    fun getDeviceHash() =
        if (DeviceIdentifier.model != null && DeviceIdentifier.manufacturer != null) {
            (DeviceIdentifier.manufacturer + DeviceIdentifier.model).uppercase().hashCode()
        } else {
            -1
        }

    /**
     * Gets the device CPU cores count.
     * @return the number of cores
     */
    fun getCpuCount() = Runtime.getRuntime().availableProcessors()

    /**
     * Gets total amount of device memory in bytes.
     */
    fun getTotalMemory() = MemoryUtils.getTotalMemoryMb(context).let { memInMb -> if (memInMb > -1) memInMb * (1024 * 1024) else memInMb }

    /**
     * Gets the sum of the max frequencies of all CPU cores in MHz.
     * Cores whose frequency can't be read are skipped.
     */
    fun getMaxCpuFrequency(): Int {
        val cpuCount = getCpuCount()
        var totalFreq = 0
        // A core whose file is missing or unreadable is logged and adds nothing to the sum.
        for (i in 0 until cpuCount) {
            try {
                val filePath = String.format(Locale.ENGLISH, "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq", i)
                val reader = RandomAccessFile(filePath, "r")
                val line = reader.readLine()
                if (line != null) {
                    // The file holds kHz, so the division gives MHz, e.g. 2841600 gives 2841.
                    // Values are summed over cores.
                    totalFreq += line.toInt() / 1000
                }
                reader.close()
            } catch (t: Throwable) {
                CoreLogger.log("IBG-Core", "Error while getting CPU frequency: $t")
            }
        }
        return totalFreq
    }

    /**
     * Evaluates the current device performance level.
     * @return 0 for a low end, 1 for an average and 2 for a high end device.
     */
    fun getPerformanceClass(): Int {
        val cpuCount = getCpuCount()
        var totalMemory: Long? = null
        var memoryClass: Int? = null
        var maxCpuFrequency: Int? = null

        try {
            val sdkInt = DeviceIdentifier.sdkVersion
            totalMemory = getTotalMemory()

            // LOW means below API 22, at most 2 cores, or at most 2 GiB of memory. A -1 memory
            // result also falls into this case.
            if (sdkInt < Build.VERSION_CODES.LOLLIPOP_MR1 || cpuCount <= 2 || totalMemory <= 2L * 1024 * 1024 * 1024) {
                logDeviceInfo(
                    deviceClass = "LOW",
                    cpuCount = cpuCount,
                    totalMemory = totalMemory,
                )
                return 0
            }

            memoryClass = activityManager.memoryClass
            maxCpuFrequency = getMaxCpuFrequency()

            // The frequency limit is compared with the sum over all cores, not with a single core.
            val lowCoreCountOrFrequency = cpuCount < 8 || maxCpuFrequency <= 2055
            // HIGH requires API 24 or later, a memoryClass above 160, at least 8 cores and a
            // summed frequency above 2055.
            val isHighEndDevice = sdkInt >= Build.VERSION_CODES.N && memoryClass > 160 && !lowCoreCountOrFrequency

            if (!isHighEndDevice) {
                logDeviceInfo(
                    deviceClass = "AVERAGE",
                    cpuCount = cpuCount,
                    totalMemory = totalMemory,
                    memoryClass = memoryClass,
                    maxCpuFrequency = maxCpuFrequency,
                )
                return 1
            }
        } catch (e: OutOfMemoryError) {
            CoreLogger.logError("IBG-Core", "OOM error while measuring device performance class", e)
        } catch (e: Exception) {
            CoreLogger.logError("IBG-Core", "Error while measuring device performance class", e)
        }
        logDeviceInfo(
            deviceClass = "HIGH",
            cpuCount = cpuCount,
            totalMemory = totalMemory,
            memoryClass = memoryClass,
            maxCpuFrequency = maxCpuFrequency,
        )
        return 2
    }

    /**
     * Checks if current measured device matches any set of devices.
     * In order to generate each device digest please refer to [getDeviceHash]
     * @param devices Devices list to check if current one is included.
     * @return true / false if there is a match or not.
     */
    fun isInDeviceSet(devices: Set<Int>): Boolean {
        // When manufacturer or model is null the hash is -1, which matches a set containing -1.
        val currentDeviceHash = getDeviceHash()
        return devices.any { deviceId -> deviceId == currentDeviceHash }
    }

    companion object
}
