package util

import java.io.File
import java.util.UUID

/**
 * One id for this installation: made at random the first time and kept in a file of the given
 * folder (the app's files folder), so every later call returns the same id.
 */
object DeviceIdentifier {
    private const val FILE_NAME = "INSTALLATION"

    @JvmStatic
    @Synchronized
    fun deviceId(dir: File): String {
        val file = File(dir, FILE_NAME)
        if (file.exists()) {
            val saved = file.readText().trim()
            if (saved.isNotEmpty()) return saved
        }
        val id = UUID.randomUUID().toString()
        dir.mkdirs()
        file.writeText(id)
        return id
    }
}
