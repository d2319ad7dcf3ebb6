/*
 * Returns the map's value under key DEFAULT, or null when it is absent.
 */
package com.cysanix.rugby.core.domain

fun Map<String, String>.default() = this["DEFAULT"]
