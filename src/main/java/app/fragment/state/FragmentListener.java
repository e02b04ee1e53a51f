/*
 * Callbacks for lazy loading, visibility changes, immersion-bar setup and destruction of a
 * fragment.
 */
package app.fragment.state;

public interface FragmentListener {

  void onLazyBeforeView();

  void onVisible();

  void onInvisible();

  void initImmersionBar();

  void onLazyAfterView();

  void onDestroyed();

  boolean immersionBarEnabled();
}
