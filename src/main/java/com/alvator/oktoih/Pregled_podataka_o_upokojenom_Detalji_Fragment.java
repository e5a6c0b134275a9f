package com.alvator.oktoih;

import android.support.v4.app.Fragment;

/**
 * Declared by MainActivity, which only creates it and passes Back to it; no screen of this code
 * shows it.
 */
public class Pregled_podataka_o_upokojenom_Detalji_Fragment extends Fragment {
    public void onBackPressed() {
        getActivity().finish();
    }
}
