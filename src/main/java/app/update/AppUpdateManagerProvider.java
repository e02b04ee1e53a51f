/*
 * Supplies AppUpdateManagerImpl instances, pulling a service, a listener registry and a context
 * from three injected providers on each call to get.
 */
package app.update;

import util.Provider;

public final class AppUpdateManagerProvider implements Provider {

    public final Provider serviceProvider;

    public final Provider registryProvider;

    public final Provider contextProvider;

    public AppUpdateManagerProvider(
            Provider serviceProvider,
            Provider registryProvider,
            Provider contextProvider) {
        this.serviceProvider = serviceProvider;
        this.registryProvider = registryProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Builds a new manager on every call. contextProvider must be an ApplicationContextProvider,
     * or the cast throws ClassCastException.
     */
    @Override public final Object get() {
        // The service and registry providers are asked again each time, so whether managers share
        // those objects depends on those providers.
        return new AppUpdateManagerImpl(
                (AppUpdateService) serviceProvider.get(),
                (InstallStateListenerRegistry) registryProvider.get(),
                ((ApplicationContextProvider) contextProvider).getContext());
    }
}
