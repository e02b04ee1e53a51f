/*
 * Holds a fragment with its state flags; the constructor casts it to FragmentListener, so a
 * fragment not implementing that interface throws ClassCastException.
 */
package app.fragment.state;

import androidx.fragment.app.Fragment;

public class FragmentWrapper {

  public Fragment fragment;
  public FragmentListener listener;
  public boolean visible;
  public boolean attached;
  public boolean hidden;
  public boolean created;
  public boolean activityCreated;
  public boolean lazyLoaded;

  public FragmentWrapper(Fragment fragment) {
    this.fragment = fragment;
    this.listener = (FragmentListener) fragment;
  }
}
