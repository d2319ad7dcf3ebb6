/*
 * Hosts a fragment that declares its binding with viewBinding(HeaderBinding::bind) and checks the
 * binding against the fragment's view across a view rebuild. While a view exists, repeated reads
 * give one binding rooted at that view. Detaching and then attaching the fragment, which destroys
 * and recreates its view, yields a new binding rooted at the new view.
 */
package app.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.binding.HeaderBinding

/** `by viewBinding` binds the fragment's current view and lets go of it when the view is destroyed. */
@RunWith(RobolectricTestRunner::class)
class FragmentViewBindingDelegateTest {
    class HeaderFragment : Fragment() {
        val binding: HeaderBinding by viewBinding(HeaderBinding::bind)
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            HeaderBinding.inflate(inflater, container, false).root
    }

    @Test
    fun aRecreatedViewGetsANewBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HeaderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = fragment.binding
        assertSame(fragment.requireView(), first.root)
        assertSame(first, fragment.binding)

        // Detach destroys the view and attach creates a fresh one, and each transaction is
        // committed synchronously.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertSame(fragment.requireView(), fragment.binding.root)
        assertNotSame(first, fragment.binding)
    }
}
