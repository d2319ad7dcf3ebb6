/*
 * Toolbar update carrying an icon int and a showAccount flag. It has value equality over both
 * fields, so two updates built from the same pair compare equal, hash alike and print the same
 * toString.
 */
package app.di;

public final class IconToolbarUpdate extends ToolbarUpdate {
    private final int icon;
    private final boolean showAccount;

    public IconToolbarUpdate(int icon, boolean showAccount) {
        super(null);
        this.icon = icon;
        this.showAccount = showAccount;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final boolean getShowAccount() {
        return this.showAccount;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(other instanceof IconToolbarUpdate) {
                IconToolbarUpdate update = (IconToolbarUpdate)other;
                // A different icon ends the check at once. Otherwise showAccount decides, and any
                // object that is not an IconToolbarUpdate falls through to false.
                if(this.icon != update.icon) {
                    return false;
                }

                if(this.showAccount == update.showAccount) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the icon itself, so icon 5 with showAccount true hashes to 5 *
        // 31 + 1 = 156.
        int result = Integer.hashCode(this.icon) * 31;
        return result + (this.showAccount ? 1 : 0);
    }

    @Override
    public String toString() {
        int icon = this.icon;
        boolean showAccount = this.showAccount;
        StringBuilder builder = new StringBuilder("IconToolbarUpdate(icon=");
        builder.append(icon);
        builder.append(", showAccount=");
        builder.append(showAccount);
        builder.append(")");
        return builder.toString();
    }
}
