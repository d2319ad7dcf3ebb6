/*
 * Immutable value holder for five profile strings, of which only name must be non-null. The main
 * constructor checks name and stores all five fields; the second constructor, when bit 0x10 of its
 * mask is set, builds name from the first and last names. equals, hashCode and toString cover all
 * five fields in the same order.
 */
package app.flow;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TicketingProfile {

    private final String pictureUrl;

    private final String firstName;

    private final String lastName;

    private final String email;

    private final String name;

    /**
     * Throws if name is null; the other four may be null.
     */
    public TicketingProfile(String firstName, String lastName, String pictureUrl, String email, String name) {

        Intrinsics.checkNotNullParameter(name, "name");
        this.firstName = firstName;
        this.lastName = lastName;
        this.pictureUrl = pictureUrl;
        this.email = email;
        this.name = name;

    }

    // When bit 0x10 of the mask is set, the name defaults to the trimmed full name.
    public TicketingProfile(String firstName, String lastName, String pictureUrl, String email, String name, int mask, DefaultConstructorMarker marker) {
        // Example: Ann and Lee give Ann Lee; Ann and an empty last name give Ann after trimming; a
        // null part is concatenated as the word null, so null and Lee give null Lee. Other mask
        // bits and the marker are ignored, and with bit 0x10 clear a null name still throws.
        this(firstName, lastName, pictureUrl, email, (mask & 16) != 0 ? StringsKt.trim(firstName + " " + lastName).toString() : name);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPictureUrl() {
        return this.pictureUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketingProfile)) {
            return false;
        }
        TicketingProfile ticketingProfile = (TicketingProfile) obj;
        // Two null values count as equal in each of these comparisons.
        if (!Intrinsics.areEqual(this.firstName, ticketingProfile.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, ticketingProfile.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pictureUrl, ticketingProfile.pictureUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, ticketingProfile.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ticketingProfile.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String firstName = this.firstName;
        // Null fields hash to 0 and name needs no check. Example: with only name set to x, each
        // step yields 0, then x's hash, 120, is added.
        int hashCode = (firstName == null ? 0 : firstName.hashCode()) * 31;
        String lastName = this.lastName;
        int hashCode2 = (hashCode + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String pictureUrl = this.pictureUrl;
        int hashCode3 = (hashCode2 + (pictureUrl == null ? 0 : pictureUrl.hashCode())) * 31;
        String email = this.email;
        return ((hashCode3 + (email != null ? email.hashCode() : 0)) * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "TicketingProfile(firstName=" + this.firstName + ", lastName=" + this.lastName + ", pictureUrl=" + this.pictureUrl + ", email=" + this.email + ", name=" + this.name + ')';
    }

}
