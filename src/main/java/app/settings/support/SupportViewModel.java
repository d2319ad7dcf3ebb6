package app.settings.support;

import androidx.lifecycle.j0_2;

import et.t_2;

import navigation.Navigator;

public final class SupportViewModel extends j0_2 {
    private final Navigator navigator;

    public SupportViewModel(Navigator navigator) {
        t_2.g(navigator, "navigator");
        this.navigator = navigator;
    }

    public final void sendSupportEmail(String supportEmail, String subject) {
        t_2.g(supportEmail, "supportEmail");
        t_2.g(subject, "subject");
        // Navigator takes an array of recipients, so the single support address is wrapped in a
        // one-element array.
        this.navigator.sendEmail(new String[]{supportEmail}, subject);
    }

    public final void openUrl(String url) {
        t_2.g(url, "url");
        this.navigator.openUrl(url);
    }
}
