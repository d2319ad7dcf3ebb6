/*
 * Holds typed references to the views of the view_auth_form layout: two text inputs with their
 * TextInputLayout wrappers, a label, two Material buttons and a status line, all under a
 * LinearLayout root. Both inflate overloads create the layout without attaching it, optionally add
 * it to the parent, and then pass it to bind. bind looks up each child by id and either builds the
 * immutable holder or throws, naming the first id it could not find. Callers read the public final
 * fields once construction has finished.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;

public final class AuthFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firstField;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final EditText secondField;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field is non-null
   * for the object's lifetime.
   */
  private AuthFormBinding(@NonNull LinearLayout rootView, @NonNull EditText firstField,
      @NonNull TextInputLayout firstLayout, @NonNull TextView firstLabel,
      @NonNull EditText secondField, @NonNull TextInputLayout secondLayout,
      @NonNull MaterialButton primaryButton, @NonNull TextView statusText,
      @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.firstField = firstField;
    this.firstLayout = firstLayout;
    this.firstLabel = firstLabel;
    this.secondField = secondField;
    this.secondLayout = secondLayout;
    this.primaryButton = primaryButton;
    this.statusText = statusText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; a given parent only supplies layout params. The
    // explicit add below is the one attach path, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.view_auth_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // For example, if firstLabel is absent, the break fires with id equal to R.id.firstLabel after
    // firstField and firstLayout were already found, and none of the later views are looked up.
    missingId: {
      id = R.id.firstField;
      EditText firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondField;
      EditText secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new AuthFormBinding((LinearLayout) rootView, firstField, firstLayout, firstLabel,
          secondField, secondLayout, primaryButton, statusText, secondaryButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
