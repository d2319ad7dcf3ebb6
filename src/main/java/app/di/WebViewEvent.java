/*
 * Navigation event carrying a base URL, a data string and a toolbar title. It has value equality
 * over all three fields, a hash consistent with that equality, and a toString that lists them.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewEvent extends NavigationEvent {
    private final String baseUrl;
    private final String data;
    private final String toolbarTitle;

    public WebViewEvent(String baseUrl, String data, String toolbarTitle) {
        super(null);
        this.baseUrl = baseUrl;
        this.data = data;
        this.toolbarTitle = toolbarTitle;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getData() {
        return this.data;
    }

    public final String getToolbarTitle() {
        return this.toolbarTitle;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(other instanceof WebViewEvent) {
                WebViewEvent event = (WebViewEvent)other;
                // Checks run in the order baseUrl, data, toolbarTitle and stop at the first
                // mismatch; areEqual lets null values compare equal.
                if(!Intrinsics.areEqual(this.baseUrl, event.baseUrl)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.data, event.data)) {
                    return false;
                }

                if(Intrinsics.areEqual(this.toolbarTitle, event.toolbarTitle)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Only data is null-checked and counts as 0. Example: baseUrl "a" (97), null data and
        // title "b" (98) give (97 * 31 + 0) * 31 + 98 = 93315. A null baseUrl or toolbarTitle
        // throws NullPointerException.
        int result = this.baseUrl.hashCode() * 31;
        String data = this.data;
        int dataHash;
        if(data == null) {
            dataHash = 0;
        } else {
            dataHash = data.hashCode();
        }

        return (result + dataHash) * 31 + this.toolbarTitle.hashCode();
    }

    @Override
    public String toString() {
        String baseUrl = this.baseUrl;
        String data = this.data;
        String toolbarTitle = this.toolbarTitle;
        StringBuilder builder = new StringBuilder("WebViewEvent(baseUrl=");
        builder.append(baseUrl);
        builder.append(", data=");
        builder.append(data);
        builder.append(", toolbarTitle=");
        builder.append(toolbarTitle);
        builder.append(")");
        return builder.toString();
    }
}
