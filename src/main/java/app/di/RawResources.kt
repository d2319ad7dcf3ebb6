@file:JvmName("RawResources")

package app.di

import android.content.Context

/** The raw resource's whole text, decoded as UTF-8 (see CommonHelpersKt.readRawResource). */
fun Context.readRawResource(rawResource: Int): String = CommonHelpersKt.readRawResource(this, rawResource)
