/*
 * Wraps view_table_team: a FrameLayout root containing one TableTeamView row. inflate creates the
 * layout, can attach it, and then calls bind. bind finds the row and builds the holder, or throws
 * naming the missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysanix.rugby.premiership.views.TableTeamView;
import resources.R;

/**
 * Binds view_table_team: one team row of a table.
 */
public final class ViewTableTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The row is typed as TableTeamView, so the view with id table_team_row must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TableTeamView teamRow;

  private ViewTableTeamBinding(@NonNull FrameLayout rootView, @NonNull TableTeamView teamRow) {
    this.rootView = rootView;
    this.teamRow = teamRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; it is added to below solely when attachToParent is true,
    // and must then be non-null.
    View root = inflater.inflate(R.layout.view_table_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableTeamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.table_team_row;
      TableTeamView teamRow = ViewBindings.findChildViewById(rootView, id);
      if (teamRow == null) {
        break missingId;
      }

      return new ViewTableTeamBinding((FrameLayout) rootView, teamRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
