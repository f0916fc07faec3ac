/*
 * Holds nine optional values read from one JSON object: five string lists, then four strings.
 * Moshi maps each snake_case key to its property through the Json annotations.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set to true, Moshi resolves this type to the same-package AppliJsonAdapter,
 * which takes a Moshi in its constructor.
 */
@JsonClass(generateAdapter = true)
data class Appli(
    @Json(name = "allow_url_list")
    val allowListUrl: List<String>?,

    @Json(name = "deny_url_list")
    val denyListUrl: List<String>?,

    @Json(name = "ads_deny_url")
    val adsListUrl: List<String>?,

    @Json(name = "ads_deny_url_header")
    val adsHeaderListDenyUrl: List<String>?,

    @Json(name = "share_deny_url")
    val shareListUrlDeny: List<String>?,

    @Json(name = "keirin_url")
    val keirinUrl: String?,

    @Json(name = "ads_type")
    val adsType: String?,

    @Json(name = "ads_reload_interval_sec")
    val adsReloadIntervalSec: String?,

    @Json(name = "ads_design")
    val adsDesign: String?

)
