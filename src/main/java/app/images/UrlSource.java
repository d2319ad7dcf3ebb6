/*
 * Models an image source as either the single EmptyPlaceholder or a Url value that wraps a string.
 */
package app.images;

import kotlin.jvm.internal.Intrinsics;

public interface UrlSource {

    interface Placeholder extends UrlSource {
        /**
         * Singleton with a private constructor, so comparisons can be made by identity against
         * INSTANCE.
         */
        final class EmptyPlaceholder implements Placeholder {
            public static final EmptyPlaceholder INSTANCE = new EmptyPlaceholder();

            private EmptyPlaceholder() {
            }
        }
    }

    final class Url implements UrlSource {
        private final String url;

        public Url(String str) {
            this.url = str;
        }

        public final String getUrl() {
            return this.url;
        }

        /**
         * Equality depends only on the wrapped string, compared null-safely, so two Urls that both
         * hold null are equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Url)) {
                return false;
            }
            Url otherUrl = (Url) other;
            if (!Intrinsics.areEqual(this.url, otherUrl.url)) {
                return false;
            }
            return true;
        }

        /**
         * Matches equals: a null string gives 0, otherwise the string's own hash, so equal Urls
         * always hash alike.
         */
        public int hashCode() {
            String str = this.url;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        public String toString() {
            return "URL(url=" + this.url + ")";
        }
    }
}
