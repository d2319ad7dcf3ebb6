/*
 * Stores whether the notifications setup has run, under one boolean key in the supplied
 * SharedPreferences, and shows the setup dialog. Showing the dialog marks setup complete right
 * away, before any button is pressed, so the flag stays true whether the dialog is accepted,
 * declined or dismissed. The positive button closes the dialog and runs the caller's action, while
 * the negative button only closes it.
 */
package app.notification.tags;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.resources.ColorIds;
import app.resources.LayoutIds;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Manages the notifications setup preference.
 */
public final class NotificationsPreferences {
    public static final PreferencesCompanion companion;

    public static final int SPACING = 8;

    private final SharedPreferences preferences;

    public final static class PreferencesCompanion {
        public PreferencesCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private PreferencesCompanion() {

        }
    }


    static {
        companion = new PreferencesCompanion(null);
    }

    public NotificationsPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        preferences = sharedPreferences;
    }


    public final boolean isSetupComplete() {
        // A missing key reads as false, so storage without the key reports setup as not done.
        final boolean notificationsSetup = preferences.getBoolean("NOTIFICATIONS_SETUP", false);
        return notificationsSetup;
    }

    public final void setSetupComplete(boolean setupComplete) {
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("NOTIFICATIONS_SETUP", setupComplete);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following isSetupComplete already sees the new value.
        editor.apply();
    }

    public final AlertDialog showSetupDialog(final Context context, final Function0 onPositiveButtonClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onPositiveButtonClicked, "onPositiveButtonClicked");
        // The flag is written before the dialog is built, so it is set even if the dialog is later
        // dismissed without a button press.
        setSetupComplete(true);

        final AlertDialog show = new AlertDialog.Builder(context, LayoutIds.dialogTheme).setTitle(ColorIds.notificationsDialogTitle).setMessage(ColorIds.notificationsDialogMessage)

                .setPositiveButton(ColorIds.notificationsDialogPositive, (dialogInterface, which) -> {
                    onPositiveButtonClick(onPositiveButtonClicked, dialogInterface, which);
                }).setNegativeButton(ColorIds.notificationsDialogNegative, NotificationsPreferences::onNegativeButtonClick).show();
        Intrinsics.checkNotNullExpressionValue(show, "Builder(context, R.style\u2026    }\n            .show()");
        return show;


    }

    private static final void onPositiveButtonClick(Function0 actionCallback, DialogInterface dialogInterface, int n) {
        Intrinsics.checkNotNullParameter(actionCallback, "$onPositiveButtonClicked");

        // The dialog is dismissed before the action runs, so the callback runs while the dialog is
        // already closing.
        dialogInterface.dismiss();
        actionCallback.invoke();


    }

    private static final void onNegativeButtonClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();

    }

}
