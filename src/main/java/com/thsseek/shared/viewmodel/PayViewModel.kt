package com.thsseek.shared.viewmodel

import adevents.AdEventWrapper
import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The store's products, pay and restore (the store issue brings its members). */
class PayViewModel(
    application: Application,
    private val payRepository: AdEventWrapper,
) : AndroidViewModel(application)
