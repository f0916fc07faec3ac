/*
 * Supplies the activity's default ViewModel creation extras on each call, reading them fresh
 * rather than caching them, so they match the activity when a ViewModel is created.
 */
package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasGetter(activity: ComponentActivity, variant: Int) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    val variant: Int
    val activity: ComponentActivity

    init {
        this.variant = variant
        this.activity = activity
    }

    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
