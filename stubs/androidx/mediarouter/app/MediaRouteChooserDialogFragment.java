// Stand-in for androidx.mediarouter (the registry serves no version): the dialog that lists the
// cast devices to choose from (none are found here).
package androidx.mediarouter.app;

import androidx.fragment.app.DialogFragment;

public class MediaRouteChooserDialogFragment extends DialogFragment {
}
