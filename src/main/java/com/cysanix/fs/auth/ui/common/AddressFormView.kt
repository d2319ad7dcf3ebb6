/*
 * Builds an address form from an inflated layout: five free-text fields and a country field that
 * only a lazily created country dialog can fill. The dialog's choice flows through
 * setSelectedCountry, which stores the code in country and shows its localized name. Fields are
 * read by getters, written by setAddress, and found through an id cache.
 */
package com.cysanix.fs.auth.ui.common

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.input.InputUtils.createCountryDialog as createCountrySelectDialog
import app.util.setViewVisibility
import java.util.Locale

class AddressFormView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  private val viewCache = mutableMapOf<Int, View>()
  // ISO country codes, ordered by their display name in the default language
  private val countryCodes = Locale.getISOCountries()
    .sortedWith { a, b ->
      val countryA = Locale(Locale.getDefault().language, a).displayCountry
      val countryB = Locale(Locale.getDefault().language, b).displayCountry
      // String compareTo orders by character codes, not by locale collation, so accented names may
      // sort after unaccented ones.
      countryA.compareTo(countryB)
    }
    .toTypedArray()
  /**
   * Deferred until the country field is first focused or clicked, so no dialog is built for forms
   * that never touch it.
   */
  private val countryDialog = lazy {
    createCountrySelectDialog(context, countryCodes) {
      setSelectedCountry(it)
    }
  }
  var country: String? = null
    private set

  init {
    View.inflate(context, R.layout.view_address_form, this)
    orientation = VERTICAL
    val countryInput = findCachedView<TextInputEditText>(R.id.inputCountry)!!
    countryInput.apply {
      onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) countrySelectDialog.show()
      }

      setOnClickListener {
        countrySelectDialog.show()
      }

      // TYPE_NULL stops the keyboard from editing the field, so the dialog is the only way to
      // change the country.
      inputType = InputType.TYPE_NULL
    }
  }

  private val countrySelectDialog: AlertDialog
    get() = countryDialog.value

  private fun setSelectedCountry(value: String?) {
    country = value
    // Example: "GB" with an English default locale shows "United Kingdom"; an unknown code or null
    // clears the text while country still holds the value.
    val countrySelected = countryCodes.firstOrNull { it == value }
    if (countrySelected != null) {
      (findCachedView<TextInputEditText>(R.id.inputCountry))!!
        .setText(Locale(Locale.getDefault().language, countrySelected).displayCountry)
    } else {
      (findCachedView<TextInputEditText>(R.id.inputCountry))!!.setText("")
    }
  }

  /**
   * Callers must ask for the same view type for a given id, because a cached hit is cast
   * unchecked; a null result is not cached and is looked up again next time.
   */
  private fun <T : View> findCachedView(id: Int): T? {
    val cachedView = viewCache[id]
    if (cachedView != null) {
      @Suppress("UNCHECKED_CAST")
      return cachedView as T
    }
    val view = findViewById<T>(id)
    if (view != null) {
      viewCache[id] = view
    }

    return view
  }

  val line1: String
    get() = findCachedView<TextInputEditText>(R.id.inputLine1)!!.text.toString()

  val line2: String
    get() = findCachedView<TextInputEditText>(R.id.inputLine2)!!.text.toString()

  val town: String
    get() = findCachedView<TextInputEditText>(R.id.inputCity)!!.text.toString()

  val county: String
    get() = findCachedView<TextInputEditText>(R.id.inputCounty)!!.text.toString()

  val postcode: String
    get() = findCachedView<TextInputEditText>(R.id.inputPostcode)!!.text.toString()

  /**
   * Null arguments become empty fields; the country goes through setSelectedCountry so its code
   * and displayed name stay in step.
   */
  fun setAddress(
    line1: String?,
    line2: String?,
    town: String?,
    county: String?,
    postcode: String?,
    country: String?
  ) {
    findCachedView<TextInputEditText>(R.id.inputLine1)!!.setText(line1 ?: "")
    findCachedView<TextInputEditText>(R.id.inputLine2)!!.setText(line2 ?: "")
    findCachedView<TextInputEditText>(R.id.inputCity)!!.setText(town ?: "")
    findCachedView<TextInputEditText>(R.id.inputCounty)!!.setText(county ?: "")
    findCachedView<TextInputEditText>(R.id.inputPostcode)!!.setText(postcode ?: "")
    setSelectedCountry(country)
  }

  fun setCountryVisible(visible: Boolean) {
    findCachedView<TextInputLayout>(R.id.inputCountryLayout)!!.setViewVisibility(visible)
  }
}
