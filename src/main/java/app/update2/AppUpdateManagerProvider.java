package app.update2;

import util.Provider;

public final class AppUpdateManagerProvider implements Provider {

    public final Provider serviceProvider;

    public final Provider registryProvider;

    public final Provider contextProvider;

    public AppUpdateManagerProvider(
            Provider serviceProvider2,
            Provider registryProvider2,
            Provider contextProvider2) {
        serviceProvider = serviceProvider2;
        registryProvider = registryProvider2;
        contextProvider = contextProvider2;
    }

    /**
     * Builds a new manager on every call. contextProvider must be an ApplicationContextProvider,
     * or the cast throws ClassCastException.
     */
    @Override public final Object get() {
        return new AppUpdateManagerImpl(
                (AppUpdateService) serviceProvider.get(),
                (InstallStateListenerRegistry) registryProvider.get(),
                ((ApplicationContextProvider) contextProvider).getContext());
    }
}
