/*
 * NavigationEvent carrying one entry id string, fixed at construction and returned by getEntryId.
 */
package app.di;

public final class EntryScreenEvent extends NavigationEvent {
    private final String entryId;

    public EntryScreenEvent(String entryId) {
        super(null);
        this.entryId = entryId;
    }

    public final String getEntryId() {
        return this.entryId;
    }
}
