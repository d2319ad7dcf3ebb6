/*
 * Screen-navigation event naming a PrtvContent fetch type and a title, with equals, hashCode and
 * toString defined over both fields.
 */
package app.di;

import com.cysanix.rugby.premiership.features.prtv.PrtvContent;

import kotlin.jvm.internal.Intrinsics;

public final class VideosScreenEvent extends NavigationScreenEvent {
    private final PrtvContent fetchType;
    private final String title;

    public VideosScreenEvent(PrtvContent fetchType, String title) {
        super(null);
        this.fetchType = fetchType;
        this.title = title;
    }

    public final PrtvContent getFetchType() {
        return this.fetchType;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(other instanceof VideosScreenEvent) {
                VideosScreenEvent event = (VideosScreenEvent)other;
                // fetchType is compared first and a mismatch returns false. The title then
                // decides, and any other type of object yields false.
                if(!Intrinsics.areEqual(this.fetchType, event.fetchType)) {
                    return false;
                }

                if(Intrinsics.areEqual(this.title, event.title)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Example: a fetchType hash of 2 and title "b" (98) give 2 * 31 + 98 = 160. Both fields
        // are dereferenced, so a null in either throws here.
        return this.fetchType.hashCode() * 31 + this.title.hashCode();
    }

    @Override
    public String toString() {
        PrtvContent fetchType = this.fetchType;
        String title = this.title;
        StringBuilder builder = new StringBuilder("VideosScreenEvent(fetchType=");
        builder.append(fetchType);
        builder.append(", title=");
        builder.append(title);
        builder.append(")");
        return builder.toString();
    }
}
