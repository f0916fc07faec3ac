/*
 * An ErrorHandlingObserver whose mode selects branches in showError and showData. Every branch is
 * empty, so errors are dropped and data is only cast.
 */
package app.main

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.ResultResponse

class ResultCallback(val mode:Int) : ErrorHandlingObserver() {
    public   override fun showError(error: ErrorState) = when (mode) {
        0 -> {
             }
        else -> {
        }
    }
    public   override fun showData(data: Any) = when (mode) {
        0 -> {
           // The cast to ResultResponse happens in both modes and throws for any other type.
           val rp = data as ResultResponse
             when (mode) {
        0 -> {

        }
        else -> {

            }
    }
        }
        else -> {
           val rp = data as ResultResponse

            when (mode) {
        0 -> {

        }
        else -> {

            }
    }
        }
    }

}
