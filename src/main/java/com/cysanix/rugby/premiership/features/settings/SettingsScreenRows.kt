package com.cysanix.rugby.premiership.features.settings

import ui.binding.SettingsScreenBinding

// The settings rows under the names SettingsFragment gives them; settings_screen.xml lays the
// rows out in this order (itemOne is sign in ... itemTwelve is support).
internal val SettingsScreenBinding.settingsSignIn get() = itemOne
internal val SettingsScreenBinding.settingsMyAccount get() = itemTwo
internal val SettingsScreenBinding.settingsSignOut get() = itemThree
internal val SettingsScreenBinding.settingsNotifications get() = itemFour
internal val SettingsScreenBinding.settingsPrivacy get() = itemFive
internal val SettingsScreenBinding.settingsTerms get() = itemSix
internal val SettingsScreenBinding.settingsContact get() = itemSeven
internal val SettingsScreenBinding.settingsFeedback get() = itemEight
internal val SettingsScreenBinding.settingsAbout get() = itemNine
internal val SettingsScreenBinding.settingsRate get() = itemTen
internal val SettingsScreenBinding.settingsHelp get() = itemEleven
internal val SettingsScreenBinding.settingsSupport get() = itemTwelve
