package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base for generated ViewModel containers; it declares nothing of its own.
 */
public abstract class ViewModelFactoryBase implements GeneratedComponent {
}
