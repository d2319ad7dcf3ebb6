/*
 * Wraps an inflated fragment_reset_password tree with typed handles on its three required views.
 * The inflate overloads create the layout and hand its root to bind, which looks each view up in
 * turn. The first id not found stops the lookups and goes into the exception message, so callers
 * get either a complete binding or an exception.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;

/**
 * Binds fragment_reset_password: the e-mail field in its input layout and the reset button.
 */
public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final MaterialButton resetButton;

  private ResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout emailInputLayout, @NonNull EditText emailEditText,
      @NonNull MaterialButton resetButton) {
    this.rootView = rootView;
    this.emailInputLayout = emailInputLayout;
    this.emailEditText = emailEditText;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // With attachToParent true, parent must be non-null, since the root is added to it here.
    // Inflating with false first keeps the returned view the layout's root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out leaves it naming the missing view.
    // With two views missing, the one checked first is reported, in the order input layout, edit
    // text, button.
    missingId: {
      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.resetButton;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new ResetPasswordBinding((LinearLayout) rootView, emailInputLayout, emailEditText,
          resetButton);
    }
    // getResourceName gives the package-qualified name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
