/*
 * Hosts onboarding. onCreate first inflates HomeBinding as the content view, so the container
 * exists, then commits a transaction that places a new OnboardingFragment into fragmentContainer,
 * replacing any fragment already there.
 */
package com.cysanix.rugby.premiership.features.onboarding

import android.os.Bundle
import app.resources.ViewIdResources
import ui.binding.HomeBinding

class OnboardingActivity : BaseOnboardingActivity() {
    private lateinit var binding: HomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val fragment = OnboardingFragment.newInstance()
        transaction.replace(ViewIdResources.fragmentContainer, fragment)
        transaction.commit()
    }
}
