/*
 * Immutable value for one membership, built from TicketDetails by MembershipTicketMapper and shown
 * by MembershipViewBinder. equals and hashCode cover all eight fields, so MembershipRow equality,
 * and with it the adapter's content diff, sees a change in any field. The object can be parcelled,
 * and writeToParcel and createFromParcel must keep the same field order and null flags for a round
 * trip to rebuild an equal item.
 */
package membership;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipItem implements Parcelable {

    /**
     * Parcelable requires this exact field name so the platform can rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<MembershipItem> CREATOR = new MembershipItemCreator();

    /**
     * Also serves as the adapter row id. hashCode dereferences it, so it must not be null.
     */
    private final String id;
    private final String name;
    private final Integer year;
    private final Float loyaltyPoints;
    private final String memberId;
    /**
     * cardNumber, season and barcode have no getters; they are read only by equals, hashCode,
     * toString and parcelling.
     */
    private final String cardNumber;
    private final boolean season;
    private final String barcode;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getYear() {
        return this.year;
    }

    public final Float getLoyaltyPoints() {
        return this.loyaltyPoints;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public MembershipItem(String id, String name, Integer year, Float loyaltyPoints, String memberId, String cardNumber, boolean season, String barcode) {
        super();
        this.id = id;
        this.name = name;
        this.year = year;
        this.loyaltyPoints = loyaltyPoints;
        this.memberId = memberId;
        this.cardNumber = cardNumber;
        this.season = season;
        this.barcode = barcode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MembershipItem)) {
            return false;
        }
        MembershipItem that = (MembershipItem)other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        } else if (!Intrinsics.areEqual(this.year, that.year)) {
            return false;
        } else if (!Intrinsics.areEqual(this.loyaltyPoints, that.loyaltyPoints)) {
            return false;
        } else if (!Intrinsics.areEqual(this.memberId, that.memberId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.cardNumber, that.cardNumber)) {
            return false;
        } else if (this.season != that.season) {
            return false;
        } else {
            return Intrinsics.areEqual(this.barcode, that.barcode);
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 * hash + field chain in declaration order, with null fields adding 0.
        int result = this.id.hashCode();
        int shifted = result * 31;
        String text = this.name;
        int barcodeHash = 0;
        result = shifted + (text == null ? 0 : text.hashCode());
        shifted = result * 31;
        Integer yearValue = this.year;
        result = shifted + (yearValue == null ? 0 : yearValue.hashCode());
        shifted = result * 31;
        Float points = this.loyaltyPoints;
        result = shifted + (points == null ? 0 : points.hashCode());
        shifted = result * 31;
        text = this.memberId;
        result = shifted + (text == null ? 0 : text.hashCode());
        shifted = result * 31;
        text = this.cardNumber;
        result = shifted + (text == null ? 0 : text.hashCode());
        byte seasonFlag = this.season ? (byte)1 : (byte)0;
        // The season flag adds 1 when true and 0 when false, and the result is multiplied by 31
        // again before the barcode hash is added.
        result = (result * 31 + (seasonFlag != 0 ? 1 : seasonFlag)) * 31;
        text = this.barcode;
        if (text != null) {
            barcodeHash = text.hashCode();
        }
        return result + barcodeHash;
    }

    @Override
    public String toString() {
        return "MembershipItem(id=" + this.id + ", name=" + this.name + ", year=" + this.year + ", loyaltyPoints=" + this.loyaltyPoints + ", memberId=" + this.memberId + ", cardNumber=" + this.cardNumber + ", season=" + this.season + ", barcode=" + this.barcode + ')';
    }

    public final static class MembershipItemCreator implements Parcelable.Creator<MembershipItem> {

        @Override
        public final MembershipItem createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each presence flag is read before its
            // value. This matches the write order exactly.
            return new MembershipItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
            );
        }

        @Override
        public final MembershipItem[] newArray(int size) {
            return new MembershipItem[size];
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        // A leading 0/1 marks whether the nullable value follows
        if (year == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Unboxed here; this is only reached when year is non-null.
            out.writeInt(year);
        }

        if (loyaltyPoints == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(loyaltyPoints);
        }
        out.writeString(memberId);
        out.writeString(cardNumber);
        // The boolean is stored as an int, and createFromParcel turns any non-zero value back into
        // true.
        out.writeInt(season ? 1 : 0);
        out.writeString(barcode);
    }
}
