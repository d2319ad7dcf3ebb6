/*
 * Assembles a Firebase ComponentRuntime from a Context, two version components from
 * ComponentFactories and ComponentRegistrar's component, then reads the joined user agent from
 * UserAgentProvider.
 */
package components;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentRegistrarTest {
    @Test
    public void userAgentJoinsContributedVersions() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run as the executor runs any startup work on the calling thread.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(ComponentFactories.componentFor("app", "1.0"))
                .addComponent(ComponentFactories.componentWithExtractor("pkg", source -> ((Context) source).getPackageName()))
                .addComponent(ComponentRegistrar.component())
                .build();
        String before = runtime.get(UserAgentProvider.class).getUserAgent();
        String pkg = "pkg/" + context.getPackageName();
        // The order of the two entries is not fixed, so both orders are accepted; each entry is
        // name/version, and entries are separated by a space.
        assertTrue(before, before.equals("app/1.0 " + pkg) || before.equals(pkg + " app/1.0"));
    }
}
