package util

/**
 * An id as stored and looked up in the billing tables: without surrounding whitespace and without
 * the quotes a JSON value may carry.
 */
fun String.clean(): String = trim().replace("\"", "")
