/*
 * Wraps an inflated countdown layout and exposes its four text switchers as final fields. Callers
 * either use inflate, which goes through bind, or pass an already inflated root to bind; both end
 * in the private constructor, and a binding is built only once every switcher has been found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Views of the countdown layout: one text switcher each for days, hours, minutes and seconds. */
public final class CountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSwitcher daysSwitcher;

  @NonNull
  public final TextSwitcher hoursSwitcher;

  @NonNull
  public final TextSwitcher minutesSwitcher;

  @NonNull
  public final TextSwitcher secondsSwitcher;

  private CountdownBinding(@NonNull LinearLayout rootView, @NonNull TextSwitcher daysSwitcher,
      @NonNull TextSwitcher hoursSwitcher, @NonNull TextSwitcher minutesSwitcher,
      @NonNull TextSwitcher secondsSwitcher) {
    this.rootView = rootView;
    this.daysSwitcher = daysSwitcher;
    this.hoursSwitcher = hoursSwitcher;
    this.minutesSwitcher = minutesSwitcher;
    this.secondsSwitcher = secondsSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes stay unresolved until a caller adds it
    // to a container.
    return bind(inflater.inflate(R.layout.countdown, null, false));
  }

  @NonNull
  public static CountdownBinding bind(@NonNull View rootView) {
    // The array order fixes which switcher lands in which constructor slot: index 0 days, 1 hours,
    // 2 minutes, 3 seconds.
    int[] ids = {R.id.countdown_days_switcher, R.id.countdown_hours_switcher,
        R.id.countdown_minutes_switcher, R.id.countdown_seconds_switcher};
    TextSwitcher[] switchers = new TextSwitcher[ids.length];
    for (int i = 0; i < ids.length; i++) {
      switchers[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (switchers[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        // The loop stops at the first missing switcher, and the resource name tells which one it
        // was.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new CountdownBinding((LinearLayout) rootView, switchers[0], switchers[1], switchers[2],
        switchers[3]);
  }
}
