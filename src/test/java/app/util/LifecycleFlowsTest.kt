/*
 * Shows a MutableStateFlow's value through rememberStateFlowWithLifecycle in a Text hosted by a
 * resumed ComponentActivity. It reads the rendered text from the semantics tree, then changes the
 * flow's value and reads the text again once the main looper drains.
 */
package app.util

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifecycleFlowsTest {
    /**
     * A node's own text first, then each child's texts in order, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun aComposeViewShowsTheStateFlowsValueAndRecomposesWhenItChanges() {
        val score = MutableStateFlow("Home 0 - 0 Away")
        // setup() brings the activity to the resumed state before any content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val shown by rememberStateFlowWithLifecycle(score)
            Text(shown)
        }
        // Composition runs as posted main-looper work, so idling is needed before the first read.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val root = content.getChildAt(0) as ViewRootForTest
        assertEquals(listOf("Home 0 - 0 Away"), texts(root.semanticsOwner.unmergedRootSemanticsNode))

        // The new value reaches the screen only once the collector sees it and a recomposition
        // runs, both through the main looper, hence the second idle.
        score.value = "Home 7 - 3 Away"
        shadowOf(Looper.getMainLooper()).idle()
        // A single text is expected, so the old value must be replaced rather than kept alongside
        // the new one.
        assertEquals(listOf("Home 7 - 3 Away"), texts(root.semanticsOwner.unmergedRootSemanticsNode))
    }
}
