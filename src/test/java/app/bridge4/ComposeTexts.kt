package app.bridge4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.robolectric.Shadows.shadowOf

/** The Compose semantics roots under [view]. */
internal fun composeRoots(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun SemanticsNode.walk(): List<SemanticsNode> = listOf(this) + children.flatMap { it.walk() }

private fun SemanticsNode.ownTexts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Every text that the Compose content under [view] shows. */
internal fun composeTexts(view: View): List<String> = composeRoots(view).flatMap { root -> root.walk().flatMap { it.ownTexts() } }

/** Taps the clickable element (a button, a selectable row) that shows [text]. */
internal fun clickText(view: View, text: String) {
    val node = composeRoots(view).flatMap { it.walk() }.first { text in it.ownTexts() }
    var target: SemanticsNode? = node
    while (target != null && SemanticsActions.OnClick !in target.config) target = target.parent
    requireNotNull(target) { "nothing clickable shows $text" }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The colour that the Compose text showing [text] is drawn in. */
internal fun textColor(view: View, text: String): Color {
    val node = composeRoots(view).flatMap { it.walk() }.first { text in it.ownTexts() }
    return mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
        .single().layoutInput.style.color
}

/** The contrast ratio of two colours (1 to 21; text wants at least 3). */
internal fun contrast(a: Color, b: Color): Float =
    (maxOf(a.luminance(), b.luminance()) + 0.05f) / (minOf(a.luminance(), b.luminance()) + 0.05f)

/** Runs the main looper until [done] or five seconds have passed. */
internal fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
