package app.cms;

public abstract class RoundPreviewsViewModelProvider implements qs.a_2 {
    public static String getKey() {
        // The key is derived from the view model class name string.
        return (String) jr.d_2.d(RoundPreviewsViewModelKey.getClassName());
    }
}
