/*
 * Turns a share-sheet callback broadcast into a ContentEvent on the tracking event bus, built from
 * the chosen component and two string extras.
 */
package com.cysanix.elvinix.analytics

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.analytics2.ContentEvent
import app.tracking.Tracking

class ShareBroadcastReceiver : BroadcastReceiver() {
    // Tracks which app was picked in the share sheet, together with the shared text
    override fun onReceive(context: Context?, intent: Intent?) {
        // The chosen app is named by its short flattened component name; a null intent or missing
        // extra gives Unknown.
        val postText = intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)?.flattenToShortString() ?: "Unknown"
        val shareText = intent?.getStringExtra("share_text") ?: ""
        val contentDescription = intent?.getStringExtra("content_description") ?: "predictor_share"
        val event = ContentEvent(shareText, postText, contentDescription, "")
        Tracking.instance.eventBus.post(event)
    }

    companion object
}
