package com.bradelin.goplayer

import android.app.Application
import app.context.ContextHolder
import app.crash.CrashHandler
import app.media.MediaRepository
import app.di.SingletonComponent
import app.di.ActivityRetainedComponent
import app.di.ViewModelFactory
import dispatch.DispatcherHolder
import kotlinx.coroutines.Dispatchers
import scheduling.DispatcherSource

class NextPlayerApplication : Application() {

    lateinit var appComponent: SingletonComponent
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate() {
        super.onCreate()
        CrashHandler.install(this)
        DispatcherHolder.dispatcher = DispatcherSource(Dispatchers.Default)
        appComponent = SingletonComponent(ContextHolder(this))
        viewModelFactory = ViewModelFactory(appComponent, ActivityRetainedComponent(appComponent))
        // Keeps the media database in step with MediaStore for the app's whole life.
        val database = appComponent.provideDatabase()
        MediaRepository(database.mediaDao(), database, appComponent.applicationScope, this, Dispatchers.IO).startObserving()
    }
}
