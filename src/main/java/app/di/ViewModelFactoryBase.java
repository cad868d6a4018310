package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import generated.GeneratedComponent;

/**
 * Base for generated ViewModel containers; it declares nothing of its own.
 */
public abstract class ViewModelFactoryBase implements HiltViewModelFactory.b, GeneratedComponent {
}
