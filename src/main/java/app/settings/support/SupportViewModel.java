/*
 * Forwards support-screen actions to a Navigator. sendSupportEmail wraps the single address in a
 * one-element recipient array, and openUrl passes the URL on unchanged. Kotlin null checks throw
 * on null arguments before any navigation takes place.
 */
package app.settings.support;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.Navigator;

public final class SupportViewModel extends ViewModel {
    private final Navigator navigator;

    public SupportViewModel(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    public final void sendSupportEmail(String supportEmail, String subject) {
        Intrinsics.checkNotNullParameter(supportEmail, "supportEmail");
        Intrinsics.checkNotNullParameter(subject, "subject");
        this.navigator.sendEmail(new String[]{supportEmail}, subject);
    }

    public final void openUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.navigator.openUrl(url);
    }
}
