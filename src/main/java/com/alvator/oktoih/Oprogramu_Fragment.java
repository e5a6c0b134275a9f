package com.alvator.oktoih;

import android.os.Bundle;

/**
 * The about page, opened by the drawer's group "О програму".
 */
public class Oprogramu_Fragment extends WebViewFragment {
    public static final String TAG = Oprogramu_Fragment.class.getSimpleName();

    public Oprogramu_Fragment() {
        Bundle args = new Bundle();
        args.putString("OProgramu", "file:///android_asset/Content/oProgramu/oProgramu.html");
        setArguments(args);
    }
}
