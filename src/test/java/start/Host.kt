/*
 * Looks up the app's providers through the package manager and builds each one with Robolectric,
 * calling create with its ProviderInfo. When no providers are declared the list is null and
 * nothing runs.
 */
package start

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * What Android does at process start and Robolectric leaves out: creating the content providers
 * that the manifest declares (here FirebaseInitProvider, which starts the default FirebaseApp).
 */
object Host {
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }
}
