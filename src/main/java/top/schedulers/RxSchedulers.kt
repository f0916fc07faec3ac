package top.schedulers

/**
 * The schedulers the repositories run their calls on. Callers cast it to AppRxSchedulers to read
 * them, so it declares no members.
 */
interface RxSchedulers
