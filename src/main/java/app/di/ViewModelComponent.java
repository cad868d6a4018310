package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.media2.AppHelper;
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

    public final AppComponent2 appModule;
    public final SavedStateHandle savedStateHandle;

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

    public ViewModelComponent(AppComponent2 appModule,
                              SingletonComponent singletonComponent,
                              SavedStateHandle savedStateHandle) {
        this.appModule = appModule;
        this.savedStateHandle = savedStateHandle;

        // This object is handed out before construction ends. That works because get() reads only
        // appModule and savedStateHandle, which are both assigned above. Indices must match the
        // case labels in ViewModelProvider.get.
        this.adViewModelProvider = new ViewModelProvider(appModule, this, 0);
        this.appVerifierViewModelProvider = new ViewModelProvider(appModule, this, 1);
        this.appearancePreferencesViewModelProvider = new ViewModelProvider(appModule, this, 2);
        this.audioPreferencesViewModelProvider = new ViewModelProvider(appModule, this, 3);
        this.decoderPreferencesViewModelProvider = new ViewModelProvider(appModule, this, 4);
        this.launcherViewModelProvider = new ViewModelProvider(appModule, this, 5);
        this.mainActivityViewModelProvider = new ViewModelProvider(appModule, this, 6);
        this.mediaLibraryPreferencesViewModelProvider = new ViewModelProvider(appModule, this, 7);
        this.mediaPickerFolderViewModelProvider = new ViewModelProvider(appModule, this, 8);
        this.mediaPickerViewModelProvider = new ViewModelProvider(appModule, this, 9);
        this.payViewModelProvider = new ViewModelProvider(appModule, this, 10);
        this.playerPreferencesViewModelProvider = new ViewModelProvider(appModule, this, 11);
        this.playerViewModelProvider = new ViewModelProvider(appModule, this, 12);
        this.subtitlePreferencesViewModelProvider = new ViewModelProvider(appModule, this, 13);
    }

    /**
     * Builds a new AdRepository over the current ApiService on every call; nothing is cached.
     */
    public final AdRepository createAppDatabase() {
        return new AdRepository(
                new RemoteDataSource((ApiService) appModule.apiService.get(), 0),
                1
        );
    }

    /**
     * Built fresh on every call with trailing 1. DispatcherHolder.dispatcher must already be set,
     * or the null check stops construction.
     */
    public final MediaRepository createMediaRepository() {
        AppHelper helper = appModule.provideRepository();
        SettingsRepository settings = appModule.provideSettingsRepository();

        DispatcherSource dispatcher = DispatcherHolder.dispatcher;
        CommonUtilsKt.requireNonNullResult(dispatcher);

        return new MediaRepository(helper, settings, dispatcher, 1);
    }
}
