/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package app.news;

public abstract class NewsViewModelName {
    public static String getClassName() {
        return "com.cysanix.rugby.premiership.features.news.NewsViewModel";
    }
}
