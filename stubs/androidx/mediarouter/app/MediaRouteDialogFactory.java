// Stand-in for androidx.mediarouter (the registry serves no version): the factory of the cast
// button's route dialogs, which the Cast framework's CastButtonFactory hands the button.
package androidx.mediarouter.app;

public class MediaRouteDialogFactory {
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        return new MediaRouteChooserDialogFragment();
    }
}
