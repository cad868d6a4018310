/*
 * A per-ViewModel container that owns a SavedStateHandle and fourteen ViewModelProviders, one for
 * each index from 0 to 13, each able to build one ViewModel type. Long-lived objects come from the
 * shared SingletonComponent. createAdRepository and createMediaRepository build fresh repositories
 * on every call for the providers that need them.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.media.AppHelper;
import app.util.CommonUtilsKt;
import api.ApiService;
import api.RemoteDataSource;
import dispatch.DispatcherHolder;
import repository.MediaRepository;
import preferences.SettingsRepository;
import scheduling.DispatcherSource;
import repository.AdRepository;

/**
 * ViewModel 组件容器
 */
public final class ViewModelComponent extends ViewModelFactoryBase {

    /**
     * The same object is passed to every provider created below as its component argument.
     */
    public final SingletonComponent singletonComponent;
    /**
     * Only the provider with index 8, the media picker folder ViewModel, reads this handle.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Each provider is built with a fixed index. Its get builds a new ViewModel on every call, and
     * these providers cache nothing.
     */
    public final ViewModelProvider adViewModelProvider;
    public final ViewModelProvider appVerifierViewModelProvider;
    public final ViewModelProvider appearancePreferencesViewModelProvider;
    public final ViewModelProvider audioPreferencesViewModelProvider;
    public final ViewModelProvider decoderPreferencesViewModelProvider;
    public final ViewModelProvider launcherViewModelProvider;
    public final ViewModelProvider mainActivityViewModelProvider;
    public final ViewModelProvider mediaLibraryPreferencesViewModelProvider;
    public final ViewModelProvider mediaPickerFolderViewModelProvider;
    public final ViewModelProvider mediaPickerViewModelProvider;
    public final ViewModelProvider payViewModelProvider;
    public final ViewModelProvider playerPreferencesViewModelProvider;
    public final ViewModelProvider playerViewModelProvider;
    public final ViewModelProvider subtitlePreferencesViewModelProvider;

    public ViewModelComponent(SingletonComponent singletonComponent,
                              ActivityRetainedComponent activityRetainedComponent,
                              SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;

        // This object is handed out before construction ends. That works because get() reads only
        // singletonComponent and savedStateHandle, which are both assigned above. Indices must match the
        // case labels in ViewModelProvider.get.
        this.adViewModelProvider = new ViewModelProvider(singletonComponent, this, 0);
        this.appVerifierViewModelProvider = new ViewModelProvider(singletonComponent, this, 1);
        this.appearancePreferencesViewModelProvider = new ViewModelProvider(singletonComponent, this, 2);
        this.audioPreferencesViewModelProvider = new ViewModelProvider(singletonComponent, this, 3);
        this.decoderPreferencesViewModelProvider = new ViewModelProvider(singletonComponent, this, 4);
        this.launcherViewModelProvider = new ViewModelProvider(singletonComponent, this, 5);
        this.mainActivityViewModelProvider = new ViewModelProvider(singletonComponent, this, 6);
        this.mediaLibraryPreferencesViewModelProvider = new ViewModelProvider(singletonComponent, this, 7);
        this.mediaPickerFolderViewModelProvider = new ViewModelProvider(singletonComponent, this, 8);
        this.mediaPickerViewModelProvider = new ViewModelProvider(singletonComponent, this, 9);
        this.payViewModelProvider = new ViewModelProvider(singletonComponent, this, 10);
        this.playerPreferencesViewModelProvider = new ViewModelProvider(singletonComponent, this, 11);
        this.playerViewModelProvider = new ViewModelProvider(singletonComponent, this, 12);
        this.subtitlePreferencesViewModelProvider = new ViewModelProvider(singletonComponent, this, 13);
    }

    /**
     * Builds a new AdRepository over the current ApiService on every call; nothing is cached.
     */
    public final AdRepository createAdRepository() {
        // Each call takes the singleton ApiService, so only the wrapping objects are new.
        return new AdRepository(
                new RemoteDataSource((ApiService) singletonComponent.apiService.get(), 0),
                1
        );
    }

    /**
     * Returns a new MediaRepository on each call. Every repository is built on the singleton
     * AppHelper and SettingsRepository, so repositories from different calls share the same
     * underlying objects.
     */
    public final MediaRepository createMediaRepository() {
        AppHelper helper = singletonComponent.provideRepository();
        SettingsRepository settings = singletonComponent.provideSettingsRepository();

        // The dispatcher comes from a static holder rather than from this graph and is checked
        // with requireNonNullResult before use. ViewModelProvider's cases 9 and 12 read the same
        // holder.
        DispatcherSource dispatcher = DispatcherHolder.dispatcher;
        CommonUtilsKt.requireNonNullResult(dispatcher);

        // ViewModelProvider's case 9 builds a second repository from the same inputs but with a
        // trailing 0 instead of this 1.
        return new MediaRepository(helper, settings, dispatcher, 1);
    }
}
