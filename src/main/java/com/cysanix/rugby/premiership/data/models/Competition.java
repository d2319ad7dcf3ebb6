/*
 * Lists the four competitions the app covers, each with a feed id, a display name and two colour
 * resources for logo backgrounds. Logo URLs are built on demand by formatting string resources
 * with the id. The companion looks a competition up by exact id or by exact name. Parcelling
 * writes only the constant name, which Creator reads back with valueOf, so renaming a constant
 * changes what is written and what can be read.
 */
package com.cysanix.rugby.premiership.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.builders.ListBuilder;

import com.cysanix.rugby.premiership.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Competition implements Parcelable {
    PREMIERSHIP_RUGBY("1011", "Gallagher Premiership Rugby", R.color.white, R.color.comp_gallagher),
    CHAMPIONS_CUP("1008", "Heineken Champions Cup", R.color.comp_heineken, R.color.comp_heineken),
    CHALLENGE_CUP("1026", "European Challenge Cup", R.color.comp_european, R.color.comp_european),
    RUGBY_CUP("1297", "Premiership Rugby Cup", R.color.comp_prem_cup, R.color.comp_prem_cup);

    public static final Companion Companion = new Companion(null);

    /**
     * Feed identifier, formatted into logo URLs and matched as a plain string by getCompById, for
     * example "1008" for CHAMPIONS_CUP.
     */
    private final String id;
    private final String compName;
    /**
     * Colour resource ids, not colour values; resolve them through a Context before drawing.
     */
    private final int fixturesLogoBackgroundColor;
    private final int tablesLogoBackgroundColor;

    public static final Parcelable.Creator<Competition> CREATOR = new Competition.Creator();

    Competition(String id, String compName, int fixturesLogoBackgroundColor, int tablesLogoBackgroundColor) {
        this.id = id;
        this.compName = compName;
        this.fixturesLogoBackgroundColor = fixturesLogoBackgroundColor;
        this.tablesLogoBackgroundColor = tablesLogoBackgroundColor;
    }

    public final String getId() {
        return id;
    }

    public final String getCompName() {
        return compName;
    }

    public final String getTablesLogo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Formats comp_alt_logo_url with the id. This is the same URL that getFixturesLogos puts
        // first in its list.
        String string = context.getString(R.string.comp_alt_logo_url, this.id);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.comp_alt_logo_url, id)");
        return string;
    }

    public final List<String> getFixturesLogos(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ListBuilder<String> logos = new ListBuilder<>();
        String string = context.getString(R.string.comp_alt_logo_url, this.id);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.comp_alt_logo_url, id)");
        logos.add(string);
        // Only PREMIERSHIP_RUGBY adds a second URL, formatted from comp_extra_logo_url with a
        // fixed argument. Its list has two entries, and every other competition's list has one.
        if (this == PREMIERSHIP_RUGBY) {
            String string2 = context.getString(R.string.comp_extra_logo_url, "London Pride");
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026logo_url, \"London Pride\")");
            logos.add(string2);
        }
        kotlin.collections.CollectionsKt.build(logos);
        return logos;
    }

    public final int getFixturesLogoBackgroundColor() {
        return fixturesLogoBackgroundColor;
    }

    public final int getTablesLogoBackgroundColor() {
        return tablesLogoBackgroundColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker fVar) {
            this();
        }

        public final Competition getDefaultComp() {
            return PREMIERSHIP_RUGBY;
        }

        public final Competition getCompById(String compId) {
            Intrinsics.checkNotNullParameter(compId, "compId");
            // Linear scan over values() in declaration order that returns null when nothing
            // matches, for example for "9999".
            for (Competition competition : values()) {
                if (Intrinsics.areEqual(competition.getId(), compId)) {
                    return competition;
                }
            }
            return null;
        }

        /**
         * Compares the whole display name exactly and case-sensitively, so "Premiership Rugby Cup"
         * gives RUGBY_CUP but "Premiership" gives null.
         */
        public final Competition getCompByName(String compName) {
            Intrinsics.checkNotNullParameter(compName, "compName");
            for (Competition competition : values()) {
                if (Intrinsics.areEqual(competition.getCompName(), compName)) {
                    return competition;
                }
            }
            return null;
        }
    }

    public static final class Creator implements Parcelable.Creator<Competition> {
        @Override
        public final Competition createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Enum.valueOf throws IllegalArgumentException for a name no constant has, and
            // NullPointerException if the string read is null.
            return Competition.valueOf(parcel.readString());
        }

        @Override
        public final Competition[] newArray(int i) {
            return new Competition[i];
        }
    }
}
