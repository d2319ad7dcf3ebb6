package com.cysanix.elvinix.ui

/**
 * The fragment that holds the predictor screens (home, results, leagues, settings) in its container:
 * app.navigation.NavigationFragment, which opens the screens that the home screen's buttons ask for.
 */
typealias PredictorContainerFragment = app.navigation.NavigationFragment
