package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider as AndroidViewModelProvider

/**
 * Creates the view models through the graph: a model's class name in the activity component's
 * key map gives the index of its provider.
 */
class ViewModelFactory(
    private val appModule: AppComponent2,
    private val singletonComponent: SingletonComponent,
) : AndroidViewModelProvider.Factory {
    private val keys = AppComponent(appModule, singletonComponent).createViewModelFactory()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val index = keys.indexOf(modelClass.name)
        require(index >= 0) { "${modelClass.name} is not in the graph" }
        val component = ViewModelComponent(appModule, singletonComponent, extras.createSavedStateHandle())
        return ViewModelProvider(appModule, component, index).get() as T
    }
}
