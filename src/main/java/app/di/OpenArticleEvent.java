/*
 * A screen event for opening an article by its non-null id, with a flag for showing the hero.
 * Equality and hashCode use both fields.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OpenArticleEvent extends NavigationScreenEvent {
    private final String articleId;
    private final boolean showHero;

    public OpenArticleEvent(String articleId, boolean showHero) {
        super(null);
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.articleId = articleId;
        this.showHero = showHero;
    }

    public final String getArticleId() {
        return this.articleId;
    }

    public final boolean isShowHero() {
        return this.showHero;
    }

    public OpenArticleEvent(String articleId, boolean showHero, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces showHero with true, which makes true the default when the
        // argument is left out.
        this(articleId, (mask & 2) != 0 ? true : showHero);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenArticleEvent)) {
            return false;
        } else {
            OpenArticleEvent otherEvent = (OpenArticleEvent)other;
            if (!Intrinsics.areEqual(this.articleId, otherEvent.articleId)) {
                return false;
            } else {
                return this.showHero == otherEvent.showHero;
            }
        }
    }

    public int hashCode() {
        // The id's hash times 31 plus 1 when showHero is set; for the hash h of the id, that gives
        // 31h+1 with the hero shown and 31h without.
        int result = this.articleId.hashCode() * 31;
        return result + (this.showHero ? 1 : 0);
    }

    public String toString() {
        return "OpenArticleEvent(articleId=" + this.articleId + ", showHero=" + this.showHero + ')';
    }
}
