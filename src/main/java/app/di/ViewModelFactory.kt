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
    private val singletonComponent: SingletonComponent,
    private val activityRetainedComponent: ActivityRetainedComponent,
) : AndroidViewModelProvider.Factory {
    /**
     * Built once per factory; a class name's position in this list selects its provider.
     */
    private val keys = AppComponent(singletonComponent, activityRetainedComponent).createViewModelFactory()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val index = keys.indexOf(modelClass.name)
        // A class missing from the list fails here with IllegalArgumentException.
        require(index >= 0) { "${modelClass.name} is not in the graph" }
        // Each create gets a new view-model component, with a saved state handle taken from these
        // extras.
        val component = ViewModelComponent(singletonComponent, activityRetainedComponent, extras.createSavedStateHandle())
        return ViewModelProvider(singletonComponent, component, index).get() as T
    }
}
