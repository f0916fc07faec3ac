/*
 * Pairs an integer percent with a download URL string.
 */
package app.model2

data class ResultDownload(val percent : Int, val urlDownload : String)
