/*
 * Inflates SettingsScreenBinding under AppTheme and reads each row's caption from the TextView
 * with id logo_row_caption inside its SettingsItemView. It checks that a binding field is the view
 * found by its id, and that rows show "Sign in" and "Support" from their layout attributes. It
 * also checks that setSettingsText replaces a row's caption.
 */
package ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.resources.ViewIdResources;

import com.cysanix.rugby.premiership.R;
import com.cysanix.rugby.premiership.views.SettingsItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenBindingTest {
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    private static String caption(SettingsItemView item) {
        // The cast and the lookup assume every row holds a TextView under logo_row_caption;
        // otherwise the call throws.
        return ((TextView) item.findViewById(R.id.logo_row_caption)).getText().toString();
    }

    @Test
    public void inflatesTheSettingsRowsWithTheTextOfTheirLayoutAttributes() {
        SettingsScreenBinding binding = SettingsScreenBinding.inflate(LayoutInflater.from(context));

        assertSame(binding.itemOne, binding.getRoot().findViewById(ViewIdResources.itemOne));
        assertEquals("Sign in", caption(binding.itemOne));
        assertEquals("Support", caption(binding.itemTwelve));

        binding.itemTwo.setSettingsText("Account");
        assertEquals("Account", caption(binding.itemTwo));
    }
}
