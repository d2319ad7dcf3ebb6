package com.cysanix.rugby.premiership.common

import app.settings.SettingsListener
import app.tables.CompTablesFragment
import app.tables.TablesListFragmentInjector
import com.cysanix.rugby.premiership.features.home.HomeFragment
import com.cysanix.rugby.premiership.features.settings.SettingsFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injects the screens that extend [BaseFragment] without a Hilt base of their own, through the fragment
 * component of their Hilt host activity, as a Hilt base would. Under any other host nothing is injected.
 */
internal fun BaseFragment<*>.injectScreen() {
    if (activity !is GeneratedComponentManager<*>) return
    val component by lazy { FragmentComponentManager(this).generatedComponent() }
    when (this) {
        is HomeFragment -> (component as app.base.FragmentInjector).inject(this)
        is SettingsFragment -> (component as SettingsListener).inject(this)
        is CompTablesFragment -> (component as TablesListFragmentInjector).inject(this)
    }
}
