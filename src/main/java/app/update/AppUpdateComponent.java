/*
 * Builds the provider graph once, in the constructor. The service provider makes a new
 * AppUpdateService from the context on every get, and the registry provider builds registries from
 * the same context provider. All three feed AppUpdateManagerProvider, which is wrapped in
 * TypedProvider.
 */
package app.update;

import util.Provider;

/**
 * Wires the update client's parts once per process: the application context, the service, the
 * listener registry and, from these, the manager.
 */
public final class AppUpdateComponent {

    public final Provider appUpdateManagerProvider;

    public AppUpdateComponent(ContextHolder contextHolder) {
        final ApplicationContextProvider contextProvider = new ApplicationContextProvider(contextHolder);
        Provider serviceProvider = () -> new AppUpdateService(contextProvider.getContext());
        Provider registryProvider = new InstallStateListenerRegistryProvider(contextProvider);
        appUpdateManagerProvider = new TypedProvider(
                new AppUpdateManagerProvider(serviceProvider, registryProvider, contextProvider), 0);
    }
}
