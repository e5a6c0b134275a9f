package com.alvator.oktoih;

import android.support.v4.app.ListFragment;

/**
 * Declared by MainActivity, which only creates it; no screen of this code shows it.
 */
public class RacunanjedatumaVaskrsaPocetnaListFragment extends ListFragment {
}
