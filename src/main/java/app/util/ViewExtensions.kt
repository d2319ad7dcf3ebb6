package app.util

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import kotlin.time.Duration

// Kotlin forms of the helpers in AndroidUtils, LiveDataExtensions and ListUtils, as their callers
// import them: as extensions, and as plain functions taking the receiver first.

fun <T> LiveData<T>.observeNonNull(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) =
    LiveDataExtensions.observeNonNull(this, lifecycleOwner, observer)

@JvmName("observeNonNullOf")
fun <T> observeNonNull(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) =
    liveData.observeNonNull(lifecycleOwner, observer)

fun View.setViewVisibility(isVisible: Boolean, keepSpace: Boolean = false) =
    AndroidUtils.setViewVisibility(this, isVisible, keepSpace)

@JvmName("setViewVisibilityOf")
fun setViewVisibility(view: View, isVisible: Boolean, keepSpace: Boolean = false) =
    view.setViewVisibility(isVisible, keepSpace)

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun Int.dpToPx(): Int = AndroidUtils.dpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

/** Shows [text] in a snackbar on [view], by default the activity's content view. */
fun Fragment.showSnackbar(
    text: String,
    view: View = requireActivity().findViewById<View>(android.R.id.content)!!,
    duration: Int = Snackbar.LENGTH_SHORT,
) = AndroidUtils.showSnackbar(this, text, view, duration)

@JvmName("showSnackbarOf")
fun showSnackbar(fragment: Fragment, text: String, view: View, duration: Int) =
    fragment.showSnackbar(text, view, duration)

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    AndroidUtils.showToast(this, message, duration)

/** Runs [operation] on the calling thread's looper after [delay]. */
fun runDelayed(delay: Duration, operation: () -> Unit) =
    AndroidUtils.runDelayed(delay.inWholeMilliseconds, operation)

/** True when the receiver equals one of [values]. */
fun <T> T.containsAny(vararg values: T): Boolean = ListUtils.containsAny(this, *values)

@Suppress("UNCHECKED_CAST")
fun <T> List<T>.replaceIf(replacement: T, condition: (T) -> Boolean): List<T> =
    ListUtils.replaceIf(this, replacement, condition) as List<T>

fun <T> MutableList<T>.insertClamped(index: Int, element: T) = ListUtils.insertClamped(this, index, element)

/** Opens [url] in a custom tab, else in any browser, else shows [errorText]. */
fun openUrlInCustomTab(
    context: Context,
    url: String,
    toolbarColor: Int,
    secondaryColor: Int,
    errorText: String = context.getString(sg.Strings.openUrlError),
) = UrlOpener.openUrlInCustomTab(context, url, toolbarColor, secondaryColor, errorText)
