/*
 * Application entry point that installs MultiDex before the app is created, starts Koin with
 * myAppModule in onCreate, and keeps a static reference for global access.
 */
package com.jalrato.timewarpscansecond

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import com.jalrato.timewarpscansecond.admobAds.OpenApp
import com.jalrato.timewarpscansecond.di.myAppModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MyApplicationClass : Application() {

    lateinit var appOpenAd: OpenApp

    companion object {
        /**
         * Assigned in onCreate after Koin starts, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplicationClass
    }

    /**
     * Replaces any previous OpenApp with a new one and starts its load; appOpenAd stays
     * uninitialized until this runs.
     */
    fun fetchAppOpenAd() {
        appOpenAd = OpenApp(this)
        appOpenAd.fetchAd()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@MyApplicationClass)
            androidLogger(Level.DEBUG)
            loadKoinModules(listOf(myAppModule))
        }
        instance = this

    }
}
