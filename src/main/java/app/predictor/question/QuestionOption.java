/*
 * Immutable option of a question, with a required id and label, a uiIndex int, and optional team
 * id, position, first name, last name and shirt number strings. Instances come from
 * QuestionOptionNetworkModel via the static factory or from a Parcel via CREATOR.
 * PredictorQuestion writes and reads its options through these methods one after another, so this
 * class's Parcel layout is embedded in the question's layout. equals and hashCode cover all eight
 * fields, which gives the class value semantics.
 */
package app.predictor.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysanix.fs.predictor.data.network.model.QuestionOptionNetworkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionOption implements Parcelable {
    private final String optionId;
    private final String label;
    /**
     * Copied straight from the network model; this class checks neither its range nor whether it
     * is unique among a question's options.
     */
    private final int uiIndex;
    private final String teamId;
    private final String position;
    private final String firstName;
    private final String lastName;
    private final String shirtNumber;
    public static final QuestionOption.QuestionOptionFactory factory = new QuestionOption.QuestionOptionFactory((DefaultConstructorMarker)null);
    public static final Parcelable.Creator<QuestionOption> CREATOR;

    public final String getId() {
        return this.optionId;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getUiIndex() {
        return this.uiIndex;
    }

    public final String getTeamId() {
        return this.teamId;
    }

    public final String getPosition() {
        return this.position;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getShirtNumber() {
        return this.shirtNumber;
    }

    /**
     * Only optionId and label are checked, and the check reports optionId under the name "id". The
     * other strings may be null.
     */
    public QuestionOption(String optionId, String label, int uiIndex, String teamId, String position, String firstName, String lastName, String shirtNumber) {
        Intrinsics.checkNotNullParameter(optionId, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.optionId = optionId;
        this.label = label;
        this.uiIndex = uiIndex;
        this.teamId = teamId;
        this.position = position;
        this.firstName = firstName;
        this.lastName = lastName;
        this.shirtNumber = shirtNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The field order here defines the layout: two strings, the uiIndex int, then five
        // strings. createFromParcel must read the same sequence.
        out.writeString(this.optionId);
        out.writeString(this.label);
        out.writeInt(this.uiIndex);
        out.writeString(this.teamId);
        out.writeString(this.position);
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        out.writeString(this.shirtNumber);
    }

    @Override
    public String toString() {
        return "QuestionOption(id=" + this.optionId + ", label=" + this.label + ", uiIndex=" + this.uiIndex + ", teamId=" + this.teamId + ", position=" + this.position + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", shirtNumber=" + this.shirtNumber + ")";
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the running total multiplied by 31, except the last
        // field, which is added without a final multiply; null fields contribute 0. As a result,
        // uiIndex 1 on its own contributes 31^5 = 28629151.
        String value = this.optionId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.label;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(this.uiIndex)) * 31;
        value = this.teamId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.position;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.firstName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.shirtNumber;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof QuestionOption) {
                QuestionOption option = (QuestionOption)other;
                // Compares the same eight fields that hashCode uses, so equal options hash alike,
                // and two options that differ only in uiIndex are unequal.
                if (Intrinsics.areEqual(this.optionId, option.optionId) && Intrinsics.areEqual(this.label, option.label) && this.uiIndex == option.uiIndex && Intrinsics.areEqual(this.teamId, option.teamId) && Intrinsics.areEqual(this.position, option.position) && Intrinsics.areEqual(this.firstName, option.firstName) && Intrinsics.areEqual(this.lastName, option.lastName) && Intrinsics.areEqual(this.shirtNumber, option.shirtNumber)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    static {
        Creator creator = new QuestionOption.QuestionOptionCreator();
        CREATOR = creator;
    }

    public static final class QuestionOptionCreator implements Creator {
        @Override
        public final QuestionOption createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads consume the Parcel in the order
            // writeToParcel wrote it: string, string, int, then five strings.
            return new QuestionOption(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final QuestionOption[] newArray(int size) {
            return new QuestionOption[size];
        }
    }

    public static final class QuestionOptionFactory {
        public final QuestionOption fromNetworkModel(QuestionOptionNetworkModel networkModel) {
            Intrinsics.checkNotNullParameter(networkModel, "networkModel");
            // Values pass through unchanged, so a null id or label from the network model makes
            // the constructor throw.
            return new QuestionOption(networkModel.getId(), networkModel.getLabel(), networkModel.getUiIndex(), networkModel.getTeamId(), networkModel.getPosition(), networkModel.getFirstName(), networkModel.getLastName(), networkModel.getShirtNumber());
        }

        private QuestionOptionFactory() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public QuestionOptionFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
