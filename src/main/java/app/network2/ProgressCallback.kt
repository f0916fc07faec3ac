package app.network2

/** Forwards the progress of downloads made with the progress client to [owner]'s callback. */
class ProgressCallback(override val owner: NetworkModule) : AppListener
