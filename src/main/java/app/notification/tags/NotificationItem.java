/*
 * Immutable value for one notification toggle row: an int text passed to TextView.setText, a tag
 * name and a checked state. Equality, hashing and toString cover all three fields, and copies are
 * made through copy or the mask-driven copyWithDefaults.
 */
package app.notification.tags;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationItem {
    /**
     * Each set bit in mask keeps the current field instead of the argument: bit 1 keeps text, bit
     * 2 keeps tagName and bit 4 keeps checked. With mask 5 the copy keeps text and checked and
     * takes the new tagName.
     */
    public static NotificationItem copyWithDefaults(NotificationItem notificationItem, int text, String tagName, boolean checked, int mask, Object marker) {
        if ((mask & 1) != 0) {
            text = notificationItem.text;
        }
        if ((mask & 2) != 0) {
            tagName = notificationItem.tagName;
        }
        if ((mask & 4) != 0) {
            checked = notificationItem.checked;
        }
        return notificationItem.copy(text, tagName, checked);
    }

    private final int text;

    private final String tagName;

    private final boolean checked;

    public NotificationItem(int text, String tagName, boolean checked) {
        // tagName must not be null, and the check throws before any field is set.
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        this.text = text;
        this.tagName = tagName;
        this.checked = checked;
    }

    public final NotificationItem copy(int text, String tagName, boolean checked) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        return new NotificationItem(text, tagName, checked);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationItem)) {
            return false;
        }
        NotificationItem notificationItem = (NotificationItem) other;
        return this.text == notificationItem.text && Intrinsics.areEqual(this.tagName, notificationItem.tagName) && this.checked == notificationItem.checked;
    }

    public final String getTagName() {
        return this.tagName;
    }

    public final int getText() {
        return this.text;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public int hashCode() {
        // Combines text and tagName with multiplier 31, then adds 1 when checked. Text 3 with a
        // tagName hash h gives (93 + h) * 31 + 1 when checked.
        int hash = ((Integer.hashCode(this.text) * 31) + this.tagName.hashCode()) * 31;
        int checkedHash = this.checked ? 1 : 0;
        if (checkedHash != 0) {
            checkedHash = 1;
        }
        return hash + checkedHash;
    }

    @Override
    public String toString() {
        return "NotificationItem(text=" + this.text + ", tagName=" + this.tagName + ", isChecked=" + this.checked + ")";
    }
}
