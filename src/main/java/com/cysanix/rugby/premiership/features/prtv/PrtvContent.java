/*
 * Models the kinds of content a PRTV screen can open as a closed set of three Parcelable variants,
 * so a choice can be passed through Android bundles and rebuilt on the other side. Default is a
 * single shared instance with no data, while Category and Feed each carry one string id. Category
 * and Feed compare and hash by that id. Each variant has its own Creator, and every writeToParcel
 * has a matching read in the same order, so a value comes back as the same variant with the same
 * id.
 */
package com.cysanix.rugby.premiership.features.prtv;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PrtvContent implements Parcelable {
    private PrtvContent() {}

    /**
     * The no-argument constructor is private, so only the nested variants can build a PrtvContent.
     * Each variant passes null here, and the marker is ignored before delegating.
     */
    public PrtvContent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Default extends PrtvContent {
        /**
         * Default holds no state and its constructor is private, so this instance is the only one
         * that exists and callers can compare it by reference.
         */
        public static final Default INSTANCE = new Default();
        public static final Parcelable.Creator<Default> CREATOR = new DefaultCreator();

        private Default() {
            super(null);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            // Writes a single placeholder int so the Default entry still takes space in the
            // parcel. DefaultCreator must read exactly one int back to keep the parcel position
            // aligned.
            dest.writeInt(1);
        }

        public static final class DefaultCreator implements Parcelable.Creator<Default> {
            @Override
            public final Default createFromParcel(Parcel parcel) {
                // Reads and discards the placeholder written by writeToParcel, then hands back the
                // shared instance instead of making a new one. This keeps reference checks against
                // INSTANCE true after unparcelling.
                parcel.readInt();
                return Default.INSTANCE;
            }

            @Override
            public final Default[] newArray(int i) {
                return new Default[i];
            }
        }
    }

    public static final class Category extends PrtvContent {
        public static final Parcelable.Creator<Category> CREATOR = new CategoryCreator();
        private final String id;

        public Category(String id) {
            super(null);
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof check makes a Category and a Feed with the same id unequal. For
            // example, Category("5") differs from Feed("5").
            if (!(other instanceof Category)) {
                return false;
            }
            // Intrinsics.areEqual tolerates nulls, so two Category values whose ids are both null
            // count as equal here.
            return Intrinsics.areEqual(id, ((Category) other).id);
        }

        public final String getId() {
            return id;
        }

        public int hashCode() {
            return id.hashCode();
        }

        public String toString() {
            return "Category(id=" + id + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Only the id is written. CategoryCreator reads it back with readString, and the two
            // must stay in this order if fields are added.
            out.writeString(id);
        }

        public static final class CategoryCreator implements Parcelable.Creator<Category> {
            @Override
            public final Category createFromParcel(Parcel parcel) {
                return new Category(parcel.readString());
            }

            @Override
            public final Category[] newArray(int i) {
                return new Category[i];
            }
        }
    }

    public static final class Feed extends PrtvContent {
        public static final Parcelable.Creator<Feed> CREATOR = new FeedCreator();
        private final String id;

        public Feed(String id) {
            super(null);
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Feed)) {
                return false;
            }
            // Same id-based rule as Category, limited to other Feed instances.
            return Intrinsics.areEqual(id, ((Feed) other).id);
        }

        public final String getId() {
            return id;
        }

        public int hashCode() {
            return id.hashCode();
        }

        public String toString() {
            return "Feed(id=" + id + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Mirrors FeedCreator, which rebuilds the Feed from this single string.
            out.writeString(id);
        }

        public static final class FeedCreator implements Parcelable.Creator<Feed> {
            @Override
            public final Feed createFromParcel(Parcel parcel) {
                return new Feed(parcel.readString());
            }

            @Override
            public final Feed[] newArray(int i) {
                return new Feed[i];
            }
        }
    }
}
