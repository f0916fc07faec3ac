package app.webbridge

/**
 * What CustomWebView keeps as its size-change listener (app.racetable.WebViewBinding: the race
 * table fragment and its web view, which CustomWebView casts back to).
 */
interface WebViewCallback
