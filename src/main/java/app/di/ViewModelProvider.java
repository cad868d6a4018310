/*
 * Builds one ViewModel per get call, choosing which one by the index fixed at construction. Each
 * case takes long-lived objects from the SingletonComponent through its DoubleCheck-backed
 * providers. Repositories, request factories and dispatchers are created fresh for each call.
 * Nothing is cached here, so two gets on the same provider return two distinct ViewModels that
 * share only the singletons.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.bradelin.goplayer.MainActivityViewModel;
import com.bradelin.goplayer.feature.player.PlayerViewModel;
import com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerViewModel;
import com.bradelin.goplayer.feature.videopicker.screens.mediaFolder.MediaPickerFolderViewModel;
import com.bradelin.goplayer.settings.screens.appearance.AppearancePreferencesViewModel;
import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel;
import com.bradelin.goplayer.settings.screens.decoder.DecoderPreferencesViewModel;
import com.bradelin.goplayer.settings.screens.medialibrary.MediaLibraryPreferencesViewModel;
import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel;
import com.bradelin.goplayer.settings.screens.subtitle.SubtitlePreferencesViewModel;
import com.thsseek.shared.viewmodel.AdViewModel;
import com.thsseek.shared.viewmodel.AppVerifierViewModel;
import com.thsseek.shared.viewmodel.LauncherViewModel;
import com.thsseek.shared.viewmodel.PayViewModel;

import app.media.MediaInfoSynchronizer;
import app.media.AppHelper;
import app.util.CommonUtilsKt;
import app.util.MiscUtils;
import mediastore.MediaRequestHandler;
import repository.MediaRepository;
import dispatch.DispatcherHolder;
import dispatch.UseCaseDispatcher;
import dispatch.UseCaseDispatcherFactory;
import requests.RequestFactory;
import responses.ResponseFactory;
import adapters.ProviderAdapter;
import api.RemoteDataSource;
import adevents.AdEventCallback;
import adevents.AdEventWrapper;
import api.ApiService;
import storage.PreferenceStorage;
import preferences.SettingsRepository;
import repository.AdRepository;
import scheduling.DispatcherSource;
import javax.inject.Provider;

/**
 * ViewModel Provider 核心逻辑
 */
public final class ViewModelProvider implements Provider {

    /**
     * As wired by ViewModelComponent, this is the same object as
     * viewModelComponent.singletonComponent, so the cases below use either path.
     */
    public final SingletonComponent component;
    public final ViewModelComponent viewModelComponent;
    /**
     * Valid values run from 0 to 13, matching the case labels in get and the order of
     * AppComponent's name map.
     */
    public final int index;

    public ViewModelProvider(SingletonComponent component,
                             ViewModelComponent viewModelComponent,
                             int index) {
        this.component = component;
        this.viewModelComponent = viewModelComponent;
        this.index = index;
    }

    @Override
    public final Object get() {
        ViewModelComponent viewModelComp = this.viewModelComponent;
        SingletonComponent mainComponent = this.component;
        int i = this.index;

        // Adding a ViewModel needs a new case with the next index here and a provider field in
        // ViewModelComponent constructed with that index.
        switch (i) {
            case 0: // AdViewModel
                // ViewModels that take an Application look it up from the singleton's Context and
                // check the result with requireNonNullResult before construction. Cases 1, 5 and
                // 10 repeat this step.
                Application app0 = MiscUtils.findApplication(mainComponent.appModule.context);
                CommonUtilsKt.requireNonNullResult(app0);

                // The three RequestFactory instances differ only by their trailing integer. Each
                // gets its own repository object and UseCaseDispatcher; none is shared.
                AdRepository adRepository0 = viewModelComp.createAdRepository();
                UseCaseDispatcher dispatcher0 = UseCaseDispatcherFactory.create();

                // The arguments are, in order: the Application, the RequestFactory with 1, the one
                // with 0, the ResponseFactory, the singleton PreferenceStorage and the
                // RequestFactory with 2. The ResponseFactory wraps its own RemoteDataSource over
                // the shared ApiService.
                return (new AdViewModel(
                        app0,
                        new RequestFactory(adRepository0, dispatcher0, 1),
                        new RequestFactory(viewModelComp.createAdRepository(), UseCaseDispatcherFactory.create(), 0),
                        new ResponseFactory(new AdEventCallback(new RemoteDataSource((ApiService) viewModelComp.singletonComponent.apiService.get(), 1)), UseCaseDispatcherFactory.create(), 1),
                        (PreferenceStorage) mainComponent.preferenceStorage.get(),
                        new RequestFactory(viewModelComp.createAdRepository(), UseCaseDispatcherFactory.create(), 2)
                ));

            case 1: // AppVerifierViewModel
                Application app1 = MiscUtils.findApplication(mainComponent.appModule.context);
                CommonUtilsKt.requireNonNullResult(app1);
                // Receives a ResponseFactory with a trailing 0, unlike AdViewModel's 1, plus the
                // API key string read at creation time.
                return new AppVerifierViewModel(
                        app1,
                        new ResponseFactory(new AdEventCallback(new RemoteDataSource((ApiService) viewModelComp.singletonComponent.apiService.get(), 1)), UseCaseDispatcherFactory.create(), 0),
                        (String) mainComponent.apiKey.get()
                );

            case 2: // AppearancePreferencesViewModel
                // The simple settings screens, cases 2, 3, 4, 6, 11 and 13, all receive the same
                // singleton SettingsRepository, so each sees changes made through any of the
                // others.
                SettingsRepository repo2 = mainComponent.provideSettingsRepository();
                return new AppearancePreferencesViewModel(repo2);

            case 3: // AudioPreferencesViewModel
                SettingsRepository repo3 = mainComponent.provideSettingsRepository();
                return new AudioPreferencesViewModel(repo3);

            case 4: // DecoderPreferencesViewModel
                SettingsRepository repo4 = mainComponent.provideSettingsRepository();
                return new DecoderPreferencesViewModel(repo4);

            case 5: // LauncherViewModel
                Application app5 = MiscUtils.findApplication(mainComponent.appModule.context);
                CommonUtilsKt.requireNonNullResult(app5);
                // Both ProviderAdapters wrap the one singleton PreferenceStorage and differ only
                // by their trailing integer. Each has its own dispatcher.
                return new LauncherViewModel(
                        app5,
                        new ProviderAdapter((PreferenceStorage) viewModelComp.singletonComponent.preferenceStorage.get(), UseCaseDispatcherFactory.create(), 0),
                        new ProviderAdapter((PreferenceStorage) viewModelComp.singletonComponent.preferenceStorage.get(), UseCaseDispatcherFactory.create(), 1)
                );

            case 6: // MainActivityViewModel
                SettingsRepository repo6 = mainComponent.provideSettingsRepository();
                return new MainActivityViewModel(repo6);

            case 7: // MediaLibraryPreferencesViewModel
                AppHelper helper7 = mainComponent.provideRepository();
                SettingsRepository repo7 = mainComponent.provideSettingsRepository();
                return new MediaLibraryPreferencesViewModel(helper7, repo7);

            case 8: // MediaPickerFolderViewModel
                // Mixes one fresh MediaRepository with singletons. The media store helper, the
                // settings and the media info synchronizer are shared across all ViewModels.
                MediaRepository rep8a = viewModelComp.createMediaRepository();
                MediaRequestHandler loc8 = (MediaRequestHandler) mainComponent.localStorage.get();
                SettingsRepository set8 = mainComponent.provideSettingsRepository();
                MediaInfoSynchronizer src8 = (MediaInfoSynchronizer) mainComponent.mediaRepository.get();
                // This is the only case that passes the SavedStateHandle held by
                // ViewModelComponent.
                SavedStateHandle handle8 = viewModelComp.savedStateHandle;
                return new MediaPickerFolderViewModel(rep8a, handle8, loc8, set8, src8);

            case 9: // MediaPickerViewModel
                // Two MediaRepository objects are built here. rep9a comes from
                // createMediaRepository with a trailing 1, and rep9b is built inline from the same
                // helper, settings and dispatcher but with a trailing 0.
                MediaRepository rep9a = viewModelComp.createMediaRepository();
                SingletonComponent singleton9 = viewModelComp.singletonComponent;
                // singleton9 is the same SingletonComponent as mainComponent. So help9 and help9b
                // are the same AppHelper instance, and set9 and set9b are the same settings.
                AppHelper help9 = singleton9.provideRepository();
                SettingsRepository set9 = singleton9.provideSettingsRepository();
                DispatcherSource disp9 = DispatcherHolder.dispatcher;
                // The inline build repeats createMediaRepository's null check on the static
                // dispatcher.
                CommonUtilsKt.requireNonNullResult(disp9);
                MediaRepository rep9b = new MediaRepository(help9, set9, disp9, 0);

                MediaRequestHandler loc9 = (MediaRequestHandler) mainComponent.localStorage.get();
                AppHelper help9b = mainComponent.provideRepository();
                SettingsRepository set9b = mainComponent.provideSettingsRepository();
                MediaInfoSynchronizer src9 = (MediaInfoSynchronizer) mainComponent.mediaRepository.get();
                return new MediaPickerViewModel(rep9a, rep9b, loc9, help9b, set9b, src9);

            // Uses RemoteDataSource with argument 2 inside AdEventWrapper. Cases 0 and 1 use
            // argument 1 inside AdEventCallback.
            case 10: // PayViewModel
                Application app10 = MiscUtils.findApplication(mainComponent.appModule.context);
                CommonUtilsKt.requireNonNullResult(app10);
                // Unlike the ad and verifier ViewModels, this one receives no dispatcher from
                // UseCaseDispatcherFactory. Apart from the Application, its only dependency is the
                // AdEventWrapper.
                return new PayViewModel(
                        app10,
                        new AdEventWrapper(new RemoteDataSource((ApiService) viewModelComp.singletonComponent.apiService.get(), 2), 1)
                );

            case 11: // PlayerPreferencesViewModel
                SettingsRepository repo11 = mainComponent.provideSettingsRepository();
                return new PlayerPreferencesViewModel(repo11);

            case 12: // PlayerViewModel
                // helper12a is the singleton AppHelper. repo12a is used only as input to the
                // second AppHelper below.
                AppHelper helper12a = mainComponent.provideRepository();
                SettingsRepository set12 = mainComponent.provideSettingsRepository();
                MediaRepository repo12a = viewModelComp.createMediaRepository();

                // The singletonComponent and appModule hops reach the module that owns the Context. The AppHelper built
                // here is new per ViewModel and separate from helper12a.
                Context ctx12 = viewModelComp.singletonComponent.appModule.context;
                CommonUtilsKt.requireNonNullResult(ctx12);
                DispatcherSource disp12 = DispatcherHolder.dispatcher;
                CommonUtilsKt.requireNonNullResult(disp12);
                AppHelper helper12b = new AppHelper(repo12a, ctx12, disp12);

                // The arguments are, in order: the singleton helper, the shared settings and the
                // per-ViewModel helper.
                return new PlayerViewModel(helper12a, set12, helper12b);

            case 13: // SubtitlePreferencesViewModel
                SettingsRepository repo13 = mainComponent.provideSettingsRepository();
                return new SubtitlePreferencesViewModel(repo13);

            default:
                // Reached only when the index is outside 0 to 13. The index is carried in the
                // error so the bad value shows up.
                throw new AssertionError(i);
        }
    }
}
