package videoplayer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens a plain video URL (a CMS video block) in the device's video player. */
object VideoLauncher {
    /** Starts a view intent for [url] typed as video; [options] go to startActivity as given. */
    fun launch(context: Context, url: String, options: Bundle?) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
        context.startActivity(intent, options)
    }
}
