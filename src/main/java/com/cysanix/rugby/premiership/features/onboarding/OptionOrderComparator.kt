/*
 * Sorts preference options by metadata.order, lowest first, using compareValues. For example,
 * orders 3 and 1 give a positive result, so 1 comes first.
 */
package com.cysanix.rugby.premiership.features.onboarding

import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption

import java.util.Comparator

class OptionOrderComparator : Comparator<ClientPreferenceOption> {
    override fun compare(a: ClientPreferenceOption, b: ClientPreferenceOption): Int {
        return compareValues(a.metadata.order, b.metadata.order)
    }
}
