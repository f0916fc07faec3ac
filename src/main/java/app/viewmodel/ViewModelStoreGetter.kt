/*
 * Supplies the activity's ViewModelStore on demand, so ViewModels kept in it live as long as the
 * activity does across configuration changes. ComponentActivity throws if this is invoked before
 * the activity is attached to its application.
 */
package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreGetter(activity: ComponentActivity, variant: Int) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    val variant: Int
    val activity: ComponentActivity

    init {
        this.variant = variant
        this.activity = activity
    }

    override fun invoke(): ViewModelStore {
        val viewModelStore = activity.viewModelStore
        return viewModelStore
    }
}
