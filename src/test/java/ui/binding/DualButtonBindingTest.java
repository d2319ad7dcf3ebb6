/*
 * Checks the DualButtonBinding class against its layout. inflate must give fields that are the
 * very views found under the ViewIdResources ids. bind on a view lacking them must throw
 * NullPointerException whose message ends with the missing id's name. Drawn with native graphics,
 * the laid-out layout must give a PNG with a non-white pixel at the primary button's centre.
 */
package ui.binding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import app.resources.ViewIdResources;

import com.cysanix.rugby.premiership.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make Canvas drawing write real pixels into the bitmap, which the pixel check
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DualButtonBindingTest {
    /**
     * Wrapping the application context in AppTheme lets inflation resolve the layout's theme
     * attributes.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    @Test
    public void inflatesTheLayoutAndFindsItsViewsByTheirIds() {
        DualButtonBinding binding = DualButtonBinding.inflate(LayoutInflater.from(context));

        // assertSame requires the very same view object, not an equal one.
        assertSame(binding.primaryButton, binding.getRoot().findViewById(ViewIdResources.primaryButton));
        assertSame(binding.secondaryButton, binding.getRoot().findViewById(ViewIdResources.secondaryButton));
        assertSame(binding.message, binding.getRoot().findViewById(ViewIdResources.message));
    }

    @Test
    public void bindingAViewWithoutTheButtonsNamesTheMissingId() {
        try {
            // An empty FrameLayout has none of the ids; primaryButton is the one the message
            // names.
            DualButtonBinding.bind(new FrameLayout(context));
            // Reached only if bind returns without throwing.
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/primaryButton"));
        }
    }

    @Test
    public void drawsToAPng() throws Exception {
        DualButtonBinding binding = DualButtonBinding.inflate(LayoutInflater.from(context));
        binding.message.setText("Pick an age bracket");
        binding.primaryButton.setText("Save");
        binding.secondaryButton.setText("Choose");
        View root = binding.getRoot();
        // EXACTLY specs force the root to 720×480, the same size as the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 480);
        Bitmap bitmap = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background means any non-white pixel sampled later came from the views.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);

        // The path is relative to the working directory; mkdirs creates the folders when they
        // don't exist yet.
        File png = new File("target/screens/dual_button.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when encoding fails, so the assert catches a PNG that was not
            // written.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        // The sample point is x 360, the middle of the 720-px width, at the button's vertical
        // middle. For example, top 400 and height 48 give y 424.
        int buttonPixel = bitmap.getPixel(360, binding.primaryButton.getTop() + binding.primaryButton.getHeight() / 2);
        assertTrue(buttonPixel != Color.WHITE);
    }
}
