/*
 * Supplies the view model class name string that VideosViewModelKey returns.
 */
package videos;

public abstract class VideosViewModelName {
    public static String getClassName() {
        return "com.cysanix.rugby.premiership.features.prtv.VideosViewModel";
    }
}
