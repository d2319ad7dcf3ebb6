/*
 * An immutable value that pairs an int displayName with a non-null genderCode string; equality,
 * the hash and the string form all use both fields.
 */
package app.input;

import kotlin.jvm.internal.Intrinsics;

public final class GenderModel {
    private final int displayName;
    private final String genderCode;

    public GenderModel(int displayName2, String genderCode2) {
        // A null genderCode is rejected here, so hashCode can call genderCode.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(genderCode2, "genderCode");
        this.displayName = displayName2;
        this.genderCode = genderCode2;
    }

    public final int getDisplayName() {
        return this.displayName;
    }

    public final String getGenderCode() {
        return this.genderCode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenderModel)) {
            return false;
        }
        GenderModel genderModel = (GenderModel) other;
        if (this.displayName != genderModel.displayName || !Intrinsics.areEqual(this.genderCode, genderModel.genderCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, displayName 5 with genderCode "F" gives 5 × 31 + 70 = 225, since
        // "F".hashCode() is 70.
        return (Integer.hashCode(this.displayName) * 31) + this.genderCode.hashCode();
    }

    public String toString() {
        int i = this.displayName;
        String str = this.genderCode;
        return "GenderModel(displayName=" + i + ", genderCode=" + str + ")";
    }
}
