package app.webbridge

/**
 * What CustomWebView keeps as its over-scroll listener: an object that lets the parent take the
 * touch or not (app.racetable.FragmentCallbacks, which CustomWebView casts back to).
 */
interface TouchInterceptor
