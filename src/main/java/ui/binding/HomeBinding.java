package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.cysanix.rugby.premiership.R;

/** Binding of the home layout: the predictor host's frame (home_container) that holds its navigation fragment, in the frame that the onboarding screen fills (onboarding_fragment_container). */
public final class HomeBinding implements ViewBinding {
  private final FrameLayout rootView;

  private HomeBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HomeBinding inflate(LayoutInflater inflater) {
    return new HomeBinding((FrameLayout) inflater.inflate(R.layout.home, (ViewGroup) null, false));
  }
}
