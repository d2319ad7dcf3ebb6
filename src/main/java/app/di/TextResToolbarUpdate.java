/*
 * A toolbar update with an int title and a flag for showing the account. The shorter constructors
 * fill in false for the flag. Equality and hashCode use both fields.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextResToolbarUpdate extends ToolbarUpdate {
    private final int title;
    private final boolean showAccount;

    /** showAccount defaults to false, as the Kotlin callers leave it out. */
    public TextResToolbarUpdate(int title) {
        this(title, false);
    }

    public TextResToolbarUpdate(int title, boolean showAccount) {
        super(null);
        this.title = title;
        this.showAccount = showAccount;
    }

    public final boolean getShowAccount() {
        return this.showAccount;
    }

    public final int getTitle() {
        return this.title;
    }

    public TextResToolbarUpdate(int title, boolean showAccount, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces showAccount with false; bit 1 is not examined, so title is always
        // taken as given.
        this(title, (mask & 2) != 0 ? false : showAccount);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextResToolbarUpdate)) {
            return false;
        } else {
            TextResToolbarUpdate otherUpdate = (TextResToolbarUpdate)other;
            if (this.title != otherUpdate.title) {
                return false;
            } else {
                return this.showAccount == otherUpdate.showAccount;
            }
        }
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so title 5 with showAccount true hashes to 5 ×
        // 31 + 1 = 156.
        int result = Integer.hashCode(this.title) * 31;
        return result + (this.showAccount ? 1 : 0);
    }

    public String toString() {
        return "TextResToolbarUpdate(title=" + this.title + ", showAccount=" + this.showAccount + ')';
    }
}
