package app.fragment.state;

/**
 * Callbacks a fragment must provide so FragmentWrapper can hold it as a listener.
 */
public interface FragmentListener {

  void onCreated();

  void onResumed();

  void onPaused();

  void onStopped();

  void onLazyLoad();

  void onDestroyed();

  boolean isReady();
}
