/*
 * Supplies the fixed class-name string that keys the TeamNews ViewModel.
 */
package app.cms;

public abstract class TeamNewsViewModelKey {
    public static String getClassName() {
        return "com.cysanix.rugby.premiership.features.cms.TeamNewsViewModel";
    }
}
