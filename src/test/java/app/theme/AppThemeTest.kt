/*
 * Hosts AppTheme in a ComponentActivity through setContent. From inside the theme's content it
 * reads the primary color from the theme's composition local and measures the text MMMM in a 20sp
 * style. Two one-letter texts are laid out, one plain and one with textEmMinWidth set to 4, and
 * onGloballyPositioned records each width. Once the main looper drains, the semantics tree
 * confirms both texts rendered. The widths then show that the modifier widens a narrow text to
 * exactly the measured four-em width.
 */
package app.theme

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import app.util.TextMinWidthModifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The decompiled Compose-in-Java theme and text modifier, run in a ComposeView (their calls go through ComposeMembers). */
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    /**
     * Returns a node's own text first, then the texts of each child depth first, so the list
     * follows tree order; nodes without a Text property add nothing, through orEmpty.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun appThemeShowsItsContentWithTheDefaultColorsAndTextEmMinWidthWidensAShortText() {
        val style = TextStyle(fontSize = 20.sp)
        // These are written from inside composition and layout callbacks and are read after the
        // looper is idled. If the content never composes they keep these start values, and the
        // assertions below fail.
        var primary = Color.Unspecified
        var plainWidth = 0
        var widenedWidth = 0
        var fourEmWidth = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The content is typed as a composable lambda so it can be cast to Function2<Composer,
            // Int, Unit>. That is the form the Java-facing AppTheme call takes, with the composer
            // and the int flags passed as plain arguments.
            val content: @Composable () -> Unit = {
                primary = Color((ThemeKt.getLocalAppColors() as ProvidableCompositionLocal<AppColors>).current.primary.toULong())
                fourEmWidth = rememberTextMeasurer().measure("MMMM", style).size.width
                Column {
                    Text("i", Modifier.onGloballyPositioned { plainWidth = it.size.width }, style = style)
                    // The modifier gets 4 ems and the same style as the MMMM measurement, so its
                    // minimum should equal fourEmWidth. The letter i is narrower than that, so the
                    // plain text stays below it and the widened one must reach it.
                    Text("i", TextMinWidthModifier.textEmMinWidth(Modifier, 4, style).onGloballyPositioned { widenedWidth = it.size.width }, style = style)
                }
            }
            // defaults 3: the theme's own colors and typography
            ThemeKt.AppTheme(null, null, content as Function2<Composer, Int, Unit>, currentComposer, 0, 3)
        }
        // Under Robolectric, composition and layout run as posted main-looper work, so idling here
        // runs them before the tree and the captured widths are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child is the ComposeView that setContent adds, and that view's
        // first child is the root that exposes the semantics owner.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        assertEquals(listOf("i", "i"), texts(root.semanticsOwner.unmergedRootSemanticsNode))
        assertEquals(Color(0xFF2C2565), primary)
        // plainWidth must be positive, which proves the text laid out, and below fourEmWidth;
        // otherwise the equality on the next line would not show that the modifier changed
        // anything.
        assertTrue("plain $plainWidth, four em $fourEmWidth", plainWidth in 1 until fourEmWidth)
        assertEquals(fourEmWidth, widenedWidth)
    }
}
