/*
 * Lets ViewModelProvider build QuranViewModel with the Application it needs, which the default
 * no-argument factory cannot supply.
 */
package com.selnovo.islam.lugandaquran.databases

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selnovo.islam.lugandaquran.QuranViewModel

class QuranViewModelFactory(private val application:Application): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for QuranViewModel or any supertype of it; any other class throws.
        if (modelClass.isAssignableFrom(QuranViewModel::class.java)){
            return QuranViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown viewmodel class")
    }
}
