/*
 * Downloads each named font through FontService on first request, keeps it under fonts in
 * filesDir, and from then on returns that stored file, all on the IO dispatcher.
 */
package app.fonts

import app.util.CoroutineDispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/** Downloads a theme's font once into the app's files folder and hands out the stored file. */
class FontHelper(
    private val dispatchers: CoroutineDispatchers,
    private val fontService: FontService,
    private val filesDir: File,
) {
    private val mutex = Mutex()

    suspend fun getFontFile(name: String): File = withContext(dispatchers.ioDispatcher) {
        val file = File(File(filesDir, "fonts"), name)
        // One mutex covers every name, so the exists check, download and rename never run for two
        // calls at once.
        mutex.withLock {
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                // Bytes go to a .part file and are renamed in place, so the exists check never
                // sees a half-written font.
                val tmp = File(file.path + ".part")
                fontService.getFont(name).byteStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                tmp.renameTo(file)
            }
        }
        file
    }
}
