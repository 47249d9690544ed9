/*
 * Serializable model pairing a Url string, empty by default, with an avc integer that defaults to
 * 17.
 */
package com.cynero.url_parser.impls.main_sites.linked_in

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LinkedInModel(
    val Url: String = "",
    val avc: Int = 17
)
