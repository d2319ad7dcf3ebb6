package app.obvotra;

/**
 * Supplies the match centre's related-news view model class name, the key of its entry in the view model map.
 */
public abstract class RelatedViewModelKey {
    public static String getKey() {
        return "com.cysanix.rugby.premiership.features.garreMex.related.RelatedViewModel";
    }
}
