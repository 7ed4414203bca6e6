/*
 * Holds one shared ViewModelCallback constructed with a null v0 argument.
 */
package app.util2;

import com.google.android.filament.utils.v0;

import app.looper.ViewModelCallback;

public abstract class SharedInstance {
    public static final ViewModelCallback instance = new ViewModelCallback((v0) null);
}
