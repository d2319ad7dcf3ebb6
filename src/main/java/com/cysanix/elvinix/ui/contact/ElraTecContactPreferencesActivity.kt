/*
 * Lets the user set contact preferences one client at a time, each client on its own page of a
 * pager that cannot be swiped. The launching intent carries a list of ClientContactPreferences
 * under the "client" key. onCreate turns each entry into a ContactPreferencesFragment holding that
 * single entry, then tells the adapter that the shared fragments list has changed. Saving a choice
 * goes through the injected ProfileRepository2. A successful save moves to the next page, or
 * closes the screen on the last one, while a failure is logged and shown as a Snackbar.
 */
package com.cysanix.elvinix.ui.contact

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.contact.ui.ContactPreferencesFragment
import app.profile3.ProfileRepository2
import app.ui.attrs.ElraTecColors
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import com.google.android.material.snackbar.Snackbar
import com.cysanix.elvinix.ui.common.NonSwipeableViewPager
import com.cysanix.fs.profile.domain.ClientContactPreferences
import logging.Logger
import app.ui.attrs.ElraTecConfig

class ElraTecContactPreferencesActivity : AppCompatActivity() {

    private var pagerAdapter: ContactPagerAdapter? = null

    private val clientPreferences: MutableList<ClientContactPreferences> = mutableListOf()
    val fragments: MutableList<Fragment> = mutableListOf()
    lateinit var profileRepo: ProfileRepository2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ElraTecConfig.component().injectContactPreferences(this)

        setContentView(ElraTecLayouts.activity_elratec_contact_preferences)
        setupActionBar()

        // Cleared before filling. With no extra, or a null list, the pager stays empty.
        clientPreferences.clear()

        if (intent.hasExtra(getClientExtraKey())) {
            intent.getParcelableArrayListExtra<ClientContactPreferences>(getClientExtraKey())?.apply {
                clientPreferences.addAll(this)
            }
        }

        // The adapter reads the fragments list live, which is why notifyDataSetChanged is called
        // once the loop below has filled it.
        pagerAdapter = ContactPagerAdapter()

        (findCachedView(ElraTecIds.elratec_contact_view_pager) as NonSwipeableViewPager).adapter = pagerAdapter

        clientPreferences.forEach {
            val fragment = ContactPreferencesFragment()
            fragment.arguments = Bundle().apply {
                // Each fragment gets one entry, stored under the same key the intent used for the
                // whole list.
                putParcelable(getClientExtraKey(), it)
            }
            fragments.add(fragment)
        }

        pagerAdapter?.notifyDataSetChanged()
    }

    private fun setupActionBar() {
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, ElraTecColors.elratec_primary))
        )
    }

    val views = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        var view = views[id]

        if (view == null) {
            view = findViewById<View>(id)

            if (view != null) {
                views[id] = view
            }
        }

        return view
    }

    fun updateContactPreferences(clientId: String, optedIn: Boolean) {
        // The first handler takes no value and runs on success. The second receives the Throwable
        // on failure.
        profileRepo.updateContactPreferences(optedIn, clientId, null)
            .subscribe(
                this@ElraTecContactPreferencesActivity::advanceOrFinish,
                this@ElraTecContactPreferencesActivity::showSaveError
            )
    }

    private fun advanceOrFinish() {
        // Moves on only while another page remains. With three fragments, page 1 goes to page 2
        // and page 2 finishes. With no pager, the Int.MAX_VALUE fallback finishes, and so does an
        // empty list, since 0 < -1 is false.
        if (((findCachedView(ElraTecIds.elratec_contact_view_pager) as NonSwipeableViewPager?)?.currentItem
                ?: Int.MAX_VALUE) < fragments.size - 1
        ) {
            (findCachedView(ElraTecIds.elratec_contact_view_pager) as NonSwipeableViewPager?)?.apply {
                setCurrentItem(currentItem + 1)
            }
        } else {
            finish()
        }
    }

    private fun showSaveError(error: Throwable) {
        Logger.logError(error, "Error updating contact preferences")
        findViewById<View>(android.R.id.content)?.also {
            Snackbar.make(
                it,
                ElraTecStrings.elratec_contact_preferences_error,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        const val CLIENT_EXTRA: String = "client"

        fun getClientExtraKey() = CLIENT_EXTRA
    }

    inner class ContactPagerAdapter : FragmentPagerAdapter(supportFragmentManager) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
