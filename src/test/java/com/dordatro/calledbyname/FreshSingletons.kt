package com.dordatro.calledbyname

import androidx.lifecycle.ViewModelProvider
import com.dordatro.calledbyname.data.AppDatabase
import org.junit.rules.ExternalResource

/**
 * Robolectric runs every test of a JVM in one class loader, so process-wide singletons keep the
 * first test's Application and data dir: AndroidViewModelFactory's cached instance, the
 * `Context.dataStore` delegate and AppDatabase's instance. Clear them before each test.
 */
class FreshSingletons : ExternalResource() {
    override fun before() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        val delegate = Class.forName("com.dordatro.calledbyname.data.RepositoryKt").getDeclaredField("dataStore\$delegate")
            .apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
