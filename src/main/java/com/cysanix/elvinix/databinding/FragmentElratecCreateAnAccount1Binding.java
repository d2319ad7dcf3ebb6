/*
 * Binds the first create-an-account layout: an already-have-account button, email and password
 * fields, a next button and a terms text, under a LinearLayout root. Inflating always ends in
 * bind, which resolves each child by ID in a fixed order. If any child is missing, bind throws and
 * names it, so a returned binding always has every field set.
 */
package com.cysanix.elvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysanix.elvinix.ui.common.ElraTecEditText;

import app.ui.attrs.ElraTecIds;
import app.ui.attrs.ElraTecLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentElratecCreateAnAccount1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button elratecAlreadyHaveAccount;

  /**
   * Email and password share the ElraTecEditText type, so a swapped argument in the constructor
   * call would compile and bind each field to the other view.
   */
  @NonNull
  public final ElraTecEditText elratecCreateAnAccountEmail;

  @NonNull
  public final Button elratecCreateAnAccountNext;

  @NonNull
  public final ElraTecEditText elratecCreateAnAccountPassword;

  @NonNull
  public final TextView elratecCreateAnAccountTerms;

  /**
   * Private; bind creates instances only after all five lookups succeed.
   */
  private FragmentElratecCreateAnAccount1Binding(@NonNull LinearLayout rootView,
      @NonNull Button elratecAlreadyHaveAccount,
      @NonNull ElraTecEditText elratecCreateAnAccountEmail,
      @NonNull Button elratecCreateAnAccountNext,
      @NonNull ElraTecEditText elratecCreateAnAccountPassword,
      @NonNull TextView elratecCreateAnAccountTerms) {
    this.rootView = rootView;
    this.elratecAlreadyHaveAccount = elratecAlreadyHaveAccount;
    this.elratecCreateAnAccountEmail = elratecCreateAnAccountEmail;
    this.elratecCreateAnAccountNext = elratecCreateAnAccountNext;
    this.elratecCreateAnAccountPassword = elratecCreateAnAccountPassword;
    this.elratecCreateAnAccountTerms = elratecCreateAnAccountTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElratecCreateAnAccount1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElratecCreateAnAccount1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(ElraTecLayouts.fragment_elratec_create_an_account_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElratecCreateAnAccount1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = ElraTecIds.elratec_already_have_account;
      Button elratecAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (elratecAlreadyHaveAccount == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_create_an_account_email;
      ElraTecEditText elratecCreateAnAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAnAccountEmail == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_create_an_account_next;
      Button elratecCreateAnAccountNext = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAnAccountNext == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_create_an_account_password;
      ElraTecEditText elratecCreateAnAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAnAccountPassword == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_create_an_account_terms;
      TextView elratecCreateAnAccountTerms = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAnAccountTerms == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentElratecCreateAnAccount1Binding((LinearLayout) rootView,
          elratecAlreadyHaveAccount, elratecCreateAnAccountEmail, elratecCreateAnAccountNext,
          elratecCreateAnAccountPassword, elratecCreateAnAccountTerms);
    }
    // getResourceName converts the ID into its resource name; the message names only the first
    // missing view, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
