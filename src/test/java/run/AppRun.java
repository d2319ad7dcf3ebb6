package run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.cysanix.rugby.premiership.common.App;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stub server on a data folder, launches the launcher
 * activity that the manifest names (with the app link -Dlink, when given), takes the steps given in -Dsteps
 * (separated by ';': tap:TEXT or tap:ID, menu:ID, type:ID=TEXT, scroll, back, recreate, wait or wait:MILLIS) and after the start and each step prints the
 * screen's visible text and saves target/screens/stepN.png. Its name ends in neither Test nor
 * Tests, so `mvn test` runs it only when asked for with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class AppRun {
    private Activity current;
    private final List<ActivityController<?>> started = new ArrayList<>();
    /** The intent and request code that each started activity was started with (-1: no result wanted). */
    private final Map<Activity, ShadowActivity.IntentForResult> startedWith = new HashMap<>();

    @Test
    public void run() throws Exception {
        // Frames come every 16 ms of looper time, as on a device, so a screen that holds its first frame
        // back (the splash screen) doesn't spin the looper.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        StubServer server = StubServer.start(new File(System.getProperty("stub.data", "stubs/data/example")), 0);
        System.setProperty("stub.server", server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Device settings that every phone has and the ticket wallet reads.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            // A phone's network: the default network has internet and is validated (WorkManager waits for that).
            ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
            NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
            // A phone on a UK network: the predictor shows odds in the UK and Ireland only.
            shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkCountryIso("gb");
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch == null) throw new AssertionError("The manifest names no launcher activity");
            // An app link opens the launcher activity as the system does: a VIEW intent with the link.
            if (System.getProperty("link") != null) launch = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("link")))
                    .addCategory(Intent.CATEGORY_BROWSABLE).setComponent(launch.getComponent());
            launch(new ShadowActivity.IntentForResult(launch, -1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // its first layout
            show(0, "start");
            String[] steps = System.getProperty("steps", "").split(";");
            for (int i = 0; i < steps.length; i++) {
                if (steps[i].isBlank()) continue;
                step(steps[i].trim());
                show(i + 1, steps[i].trim());
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void launch(ShadowActivity.IntentForResult start) throws Exception {
        Class<? extends Activity> type = (Class) Class.forName(start.intent.getComponent().getClassName());
        ActivityController<?> controller = Robolectric.buildActivity(type, start.intent).setup();
        started.add(controller);
        current = controller.get();
        startedWith.put(current, start);
    }

    /**
     * Runs the main looper and gives background work time, then follows any activity that was started, or
     * goes back from one that finished, handing its result to the activity that started it for one.
     */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The looper's clock moves with real time, so delayed work (a splash's pause, debounces) runs too.
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
        ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
        if (next != null && next.intent.getComponent() != null) {
            launch(next);
            settle(300);
        } else if (current.isFinishing() && started.size() > 1) {
            Activity finished = current;
            started.remove(started.size() - 1);
            current = started.get(started.size() - 1).get();
            if (startedWith.get(finished).requestCode >= 0) {
                shadowOf(current).receiveResult(startedWith.get(finished).intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                settle(300);
            }
        }
    }

    private void step(String step) throws Exception {
        View root = root();
        if (step.startsWith("tap:")) {
            View view = find(root, step.substring(4));
            if (view == null) {
                if (!tapCompose(root, step.substring(4))) throw new AssertionError("Nothing to tap: " + step.substring(4));
            } else {
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                if (view.isEnabled()) view.performClick(); // a disabled view takes no click, as on a phone
            }
        } else if (step.startsWith("menu:")) {
            // A toolbar or overflow menu item by its id's resource name (the app's, else Android's, e.g. home).
            int id = current.getResources().getIdentifier(step.substring(5), "id", current.getPackageName());
            if (id == 0) id = current.getResources().getIdentifier(step.substring(5), "id", "android");
            if (id == 0) throw new AssertionError("No menu item id: " + step.substring(5));
            shadowOf(current).clickMenuItem(id);
        } else if (step.startsWith("type:")) {
            String[] idAndText = step.substring(5).split("=", 2);
            field(find(root, idAndText[0])).setText(idAndText[1]);
        } else if (step.equals("scroll")) {
            if (!scroll(root)) throw new AssertionError("Nothing to scroll");
        } else if (step.equals("back") && dialog() != null) {
            dialog().cancel();
        } else if (step.equals("back")) {
            ((ComponentActivity) current).getOnBackPressedDispatcher().onBackPressed();
        } else if (step.equals("recreate")) {
            // The system ends the activity and builds it again from its saved state, as after a rotation.
            ActivityController<?> old = started.remove(started.size() - 1);
            Bundle state = new Bundle();
            old.pause().stop().saveInstanceState(state).destroy();
            ActivityController<?> controller = Robolectric.buildActivity(current.getClass(), current.getIntent()).setup(state);
            started.add(controller);
            startedWith.put(controller.get(), startedWith.get(current));
            current = controller.get();
        } else if (!step.startsWith("wait")) {
            throw new AssertionError("Unknown step: " + step);
        }
        settle(step.startsWith("wait:") ? Long.parseLong(step.substring(5)) : 500);
    }

    /** The dialog shown over the screen, or null. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The top window's view: a shown dialog's, else the current activity's. */
    private View root() {
        return (dialog() != null ? dialog().getWindow() : current.getWindow()).getDecorView();
    }

    /** Whether the view shows and some of it is on the screen (not a pager's page beside it, say). */
    private boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Scrolls the first list on the screen that can go further down (a view or a Compose node) by half its height. */
    private boolean scroll(View view) {
        if (!onScreen(view)) return false;
        if (view instanceof ViewRootForTest compose && scroll(compose.getSemanticsOwner().getUnmergedRootSemanticsNode())) return true;
        if (view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() / 2);
            return true;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) if (scroll(group.getChildAt(i))) return true;
        }
        return false;
    }

    /** Clicks the Compose node nearest to (or around) a shown text, in the first Compose view that has it. */
    private boolean tapCompose(View view, String key) {
        if (!onScreen(view)) return false;
        if (view instanceof ViewRootForTest compose) {
            SemanticsNode node = withText(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), key);
            while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
            if (node != null) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) if (tapCompose(group.getChildAt(i), key)) return true;
        }
        return false;
    }

    private SemanticsNode withText(SemanticsNode node, String key) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) if (key.equals(text.getText())) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, key);
            if (found != null) return found;
        }
        return null;
    }

    private boolean scroll(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
            Function2<Float, Float, Boolean> by = node.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction();
            if (by != null && by.invoke(0f, node.getBoundsInRoot().getHeight() / 2)) return true;
        }
        for (SemanticsNode child : node.getChildren()) if (scroll(child)) return true;
        return false;
    }

    /** The view if it is a field, else the first field inside it (a labelled field's input), or null. */
    private EditText field(View view) {
        if (view instanceof EditText edit) return edit;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText edit = field(group.getChildAt(i));
                if (edit != null) return edit;
            }
        }
        return null;
    }

    /** A shown view whose text is the given one, or whose id has the given resource name. */
    private View find(View view, String key) {
        if (!onScreen(view)) return null;
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) return view;
            } catch (RuntimeException notNamed) {
                // ids made at run time have no name
            }
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void texts(View view, List<String> out) {
        if (!onScreen(view)) return;
        if (view instanceof TextView text && text.getText().length() > 0) out.add(text.getText().toString());
        if (view instanceof ViewRootForTest compose) semantics(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    private void semantics(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
        }
        for (SemanticsNode child : node.getChildren()) semantics(child, out);
    }

    private int toasts;

    private void show(int index, String step) throws Exception {
        View root = root();
        List<String> out = new ArrayList<>();
        texts(root, out);
        System.out.println("== " + index + " " + step + " -> " + current.getClass().getSimpleName());
        for (String line : out) System.out.println("   " + line);
        // A toast is in no view tree: one shown since the last step prints after the screen's text.
        if (ShadowToast.shownToastCount() > toasts) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream png = new FileOutputStream(new File(dir, "step" + index + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
