/*
 * Builds the account-creation form: screen name, first name and last name fields, an avatar image
 * and a submit button. newInstance packs an optional title and profile into arguments. onCreate
 * unpacks them, and onViewCreated uses them to prefill the fields unless saved state holds typed
 * text. Views are fetched through findCachedView and its map, which onDestroyView empties. Each
 * text change revalidates all three fields silently to enable or disable the button. A submit
 * click validates with errors shown and sends the names to the profile repository off the main
 * thread. It then tells the activity of success or shows a snackbar on failure.
 */
package app.account2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.profile3.AppBootstrapHolder
import app.profile3.updateProfile
import app.ui.attrs.ElraTecDrawables
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.cysanix.elvinix.ui.common.ElraTecEditText
import com.cysanix.elvinix.ui.common.findCachedView
import com.cysanix.elvinix.ui.main.ElraTecCreateAccountActivity
import com.cysanix.fs.profile.domain.UserProfile
import imageloader2.ImageLoaderBuilder
import imageloader2.ImageLoaderHolder
import imageloader2.ImageModel
import imageloader2.ImageTarget
import imageloader2.load
import java.util.regex.Pattern
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateAccountFragment2 : CachedViewsFragment() {
    // Views looked up by id, kept until the view is destroyed
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var title: String? = null
    /**
     * Set only from arguments in onCreate; stays null when no argument bundle or no ARG_USER key
     * is present.
     */
    private var profile: UserProfile? = null

    /**
     * Implemented by the hosting activity to learn of a successful profile update; if the activity
     * does not implement it, success passes silently.
     */
    interface OnRegisteredListener {
        fun onRegistrationSuccess()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written by newInstance; a missing argument bundle leaves both title and
        // profile null.
        arguments?.let {
            if (it.containsKey("title")) { // custom title
                title = it.getString("title")
            }
            if (it.containsKey("ARG_USER")) {
                profile = it.getParcelable("ARG_USER")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ElraTecLayouts.createAccountLayout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so the avatar follows the activity's temp
        // file and profile each time the screen comes back to the front.
        loadAvatar()
    }

    /**
     * Typed text is stored here so onViewCreated can restore it ahead of the profile's values.
     * When the view no longer exists, the values are stored as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            putString(KEY_SCREEN_NAME, findCachedView<ElraTecEditText>(ElraTecIds.screenNameInput)?.text)
            putString(KEY_FIRST_NAME, findCachedView<ElraTecEditText>(ElraTecIds.firstNameInput)?.text)
            putString(KEY_LAST_NAME, findCachedView<ElraTecEditText>(ElraTecIds.lastNameInput)?.text)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let {
            // The !! means the title view must exist in the layout whenever a title was given.
            findCachedView<TextView>(ElraTecIds.titleText)!!.text = it
        }
        with(findCachedView<ElraTecEditText>(ElraTecIds.screenNameInput)!!) {
            // Saved text wins over the profile, which wins over empty: with saved "neo" and
            // profile "Neo1" the field shows "neo"; with neither it is blank.
            text = savedInstanceState?.getString(KEY_SCREEN_NAME) ?: profile?.screenName ?: ""
        }
        with(findCachedView<ElraTecEditText>(ElraTecIds.firstNameInput)!!) {
            text = savedInstanceState?.getString(KEY_FIRST_NAME) ?: profile?.firstName ?: ""
        }
        with(findCachedView<ElraTecEditText>(ElraTecIds.lastNameInput)!!) {
            text = savedInstanceState?.getString(KEY_LAST_NAME) ?: profile?.lastName ?: ""
        }
        with(
            findCachedView<ElraTecEditText>(ElraTecIds.screenNameInput)!!
                .findCachedView<EditText>(ElraTecIds.editTextInput)!!
        ) {
            // Assigning a new array replaces any filters the inner text field already had, so this
            // becomes its only filter.
            filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                filterInput(source, start, end, dest, dstart, dend)
            })
        }
        // Each validator takes the field's String and returns whether it passes; the screen name
        // allows only ASCII letters, digits and spaces, and the two name fields reject only empty
        // text.
        findCachedView<ElraTecEditText>(ElraTecIds.screenNameInput)!!.validationFunction = ScreenNameValidator::validateAlphanumeric // screen name
        findCachedView<ElraTecEditText>(ElraTecIds.firstNameInput)!!.validationFunction = FirstNameValidator::isNotEmpty // first name
        findCachedView<ElraTecEditText>(ElraTecIds.lastNameInput)!!.validationFunction = LastNameValidator::isNotEmpty // last name
        // Passing false updates the submit button on every change without showing error text under
        // the fields.
        findCachedView<ElraTecEditText>(ElraTecIds.screenNameInput)!!.onTextChange = {
            validateInputs(false)
        }
        findCachedView<ElraTecEditText>(ElraTecIds.firstNameInput)!!.onTextChange = {
            validateInputs(false)
        }
        findCachedView<ElraTecEditText>(ElraTecIds.lastNameInput)!!.onTextChange = {
            validateInputs(false)
        }
        findCachedView<FrameLayout>(ElraTecIds.registerFrame)!!.setOnClickListener {
            onRegisterFieldClick(it)
        }
        findCachedView<Button>(ElraTecIds.submitButton)!!.setOnClickListener {
            // The fragment's root view is passed along so an error snackbar has a view to anchor
            // to.
            onSubmitClick(this@CreateAccountFragment2, view, it)

        }
    }

    /**
     * Emptying the map when the view is destroyed stops later lookups from returning views of the
     * old hierarchy; the first lookup after a new view is created fetches fresh ones.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached as T
    }

    private fun onRegisterFieldClick(v: View) {}

    fun loadAvatar() {
        (activity as? ElraTecCreateAccountActivity)?.let {
            // A null result, from a missing temp file or one that cannot be decoded, selects the
            // activity profile's picture URL instead.
            val drawable = Drawable.createFromPath(it.tempFile?.path)
            val context = requireContext()
            findCachedView<ShapeableImageView>(ElraTecIds.avatarImage)!!.let { imageView ->
                val target = ImageTarget.ImageViewTarget(imageView)
                val model = drawable?.let { drawable ->
                    ImageModel.ImagePlaceholder.DrawableImage(drawable)
                } ?: ImageModel.UrlImage(it.userProfile?.profilePictureUrl)
                // The default avatar resource is shown until the chosen image loads.
                ImageLoaderHolder.load(context, ImageLoaderBuilder(
                    input = model,
                    target = target,
                    placeholder = ImageModel.ImagePlaceholder.ResourceImage(ElraTecDrawables.defaultAvatar)
                ))
            }
        }
        // Runs after the activity branch and loads into the same image view whenever the
        // fragment's own profile has a picture URL.
        profile?.let {
            it.profilePictureUrl?.let { url ->
                findCachedView<ShapeableImageView>(ElraTecIds.avatarImage)!!.let { imageView ->
                    imageView.load(url, ImageModel.ImagePlaceholder.ResourceImage(ElraTecDrawables.defaultAvatar))
                }
            }
        }
    }

    companion object {
        private const val KEY_SCREEN_NAME = "screen_name"
        private const val KEY_FIRST_NAME = "first_name"
        private const val KEY_LAST_NAME = "last_name"

        /**
         * Keys must match those read in onCreate; a null profile or title is still stored under
         * its key.
         */
        fun newInstance(title: String?, profile: UserProfile?) = CreateAccountFragment2().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_USER", profile)
                putString("title", title)
            }
        }

        // Drops the last typed character when it is not a letter, digit or space
        private fun filterInput(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Only the last character of the incoming text is tested. Typing "!" gives source "!",
            // which is cut to "" so nothing is inserted; "ab!" inserts "ab". Returning null keeps
            // the source as it is.
            return if (source.isNotEmpty() && !Pattern.matches("[a-zA-Z0-9 ]*", source.last().toString())) {
                source.removeSuffix(source.last().toString())
            } else {
                null
            }
        }

        /**
         * Validation here shows field errors; the update runs on the io scheduler and its outcome
         * is handled on the main thread.
         */
        private fun onSubmitClick(fragment: CreateAccountFragment2, view: View, v: View) {
            if (fragment.validateInputs()) {
                AppBootstrapHolder.profileRepository.updateProfile(
                    firstName = fragment.findCachedView<ElraTecEditText>(ElraTecIds.firstNameInput)!!.text,
                    lastName = fragment.findCachedView<ElraTecEditText>(ElraTecIds.lastNameInput)!!.text,
                    screenName = fragment.findCachedView<ElraTecEditText>(ElraTecIds.screenNameInput)!!.text,
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onRegistrationSucceeded(fragment)
                    }, {
                        showRegistrationError(view, it)
                    })
            }
        }

        /**
         * Nothing happens after a successful update if the activity does not implement
         * OnRegisteredListener.
         */
        private fun onRegistrationSucceeded(fragment: CreateAccountFragment2) {
            (fragment.activity as? OnRegisteredListener)?.onRegistrationSuccess()
        }

        private fun showRegistrationError(view: View, it: Throwable) {
            // Only an HTTP error carries a body to read; any other failure leaves this null, which
            // selects the generic message.
            val serverError = (it as? retrofit2.HttpException)?.response()?.errorBody()?.string()
            // A body containing "already in use" gets the account-exists message; every other
            // failure gets the general registration error.
            if (serverError?.contains("already in use") == true) {
                timber.log.Timber.e(it, "Error registering. Account already exists")
                Snackbar.make(view, ElraTecStrings.accountExistsError, Snackbar.LENGTH_LONG)
                    .show()
            } else {
                timber.log.Timber.e(it, "Error registering new account")
                Snackbar.make(view, ElraTecStrings.registrationError, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    fun validateInputs(showError: Boolean = true): Boolean {
        val screenNameInput = findCachedView<ElraTecEditText>(ElraTecIds.screenNameInput)
        val firstNameInput = findCachedView<ElraTecEditText>(ElraTecIds.firstNameInput)
        val lastNameInput = findCachedView<ElraTecEditText>(ElraTecIds.lastNameInput)
        val submitButton = findCachedView<Button>(ElraTecIds.submitButton)
        // Using and instead of && runs all three validations, so each field updates its own error
        // state even after an earlier field has failed.
        val isVerified = screenNameInput!!.validate(showError) and
                firstNameInput!!.validate(showError) and
                lastNameInput!!.validate(showError)
        // Enabled state and background both come from the same result, so the button's look
        // matches whether it can be pressed.
        submitButton!!.run {
            isEnabled = isVerified
            if (isVerified) {
                setBackgroundResource(ElraTecDrawables.buttonEnabled)
            } else {
                setBackgroundResource(ElraTecDrawables.buttonDisabled)
            }
        }
        return isVerified
    }
}
