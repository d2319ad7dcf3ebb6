/*
 * A toolbar update with a non-null String title and a flag for showing the account. The
 * one-argument and masked constructors supply false for the flag. Equality compares the title text
 * and the flag, and hashCode mixes the same two fields.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextToolbarUpdate extends ToolbarUpdate {
    private final String title;
    private final boolean showAccount;

    /** showAccount defaults to false, as the Kotlin callers leave it out. */
    public TextToolbarUpdate(String title) {
        this(title, false);
    }

    public TextToolbarUpdate(String title, boolean showAccount) {
        super(null);
        // Rejects a null title, so hashCode and equals never meet a null title.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.showAccount = showAccount;
    }

    public final boolean getShowAccount() {
        return this.showAccount;
    }

    public final String getTitle() {
        return this.title;
    }

    public TextToolbarUpdate(String title, boolean showAccount, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces showAccount with false; the title always comes from the argument.
        this(title, (mask & 2) != 0 ? false : showAccount);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextToolbarUpdate)) {
            return false;
        } else {
            TextToolbarUpdate otherUpdate = (TextToolbarUpdate)other;
            if (!Intrinsics.areEqual(this.title, otherUpdate.title)) {
                return false;
            } else {
                return this.showAccount == otherUpdate.showAccount;
            }
        }
    }

    public int hashCode() {
        // The title's string hash times 31 plus 1 when the account is shown: title "A" (hash 65)
        // with the flag set gives 65 × 31 + 1 = 2016.
        int result = this.title.hashCode() * 31;
        return result + (this.showAccount ? 1 : 0);
    }

    public String toString() {
        return "TextToolbarUpdate(title=" + this.title + ", showAccount=" + this.showAccount + ')';
    }
}
