package app.news;

public abstract class NewsViewModelProvider implements qs.a_2 {
    /**
     * Returns the literal from NewsViewModelName, cast back to String.
     */
    public static String provide() {
        return (String) jr.d_2.d(NewsViewModelName.getClassName());
    }
}
