package state

/** One state of a running job: its data so far, or the error that ended it. */
data class DataState(val data: Any?, val error: Throwable?)
