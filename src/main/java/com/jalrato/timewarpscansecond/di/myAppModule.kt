package com.jalrato.timewarpscansecond.di

import com.jalrato.timewarpscansecond.utils.PlayAssetManager
import com.jalrato.timewarpscansecond.viewModels.MainViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Both are single, so every screen shares one MainViewModel: the scan's bitmap and paths pass
 * from one screen to the next through it.
 */
val myAppModule = module {
    single { PlayAssetManager(androidApplication()) }
    single { MainViewModel(androidApplication()) }
}
