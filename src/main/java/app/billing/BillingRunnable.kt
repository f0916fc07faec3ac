package app.billing

import jp.co.welrefen.base.billing.BillingClientLifecycle

// Mode 0 starts the billing connection, any other mode clears the loading flag.
class BillingRunnable(private val lifecycle: BillingClientLifecycle, private val mode :Int) : Runnable {

    /**
     * postValue lets this run off the main thread.
     */
    override fun run() {
        when(mode){
            0 -> {
                // The reconnect path starts the connection when the client is not ready.
                lifecycle.onBillingServiceDisconnected()
            }
            else -> {
                // Any mode other than 0 only clears the flag and never touches the connection.
                lifecycle.loading.postValue(false)
            }
        }
    }
}
