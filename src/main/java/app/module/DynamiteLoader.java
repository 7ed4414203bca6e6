/*
 * Interface for loading a named module through a VersionLoader; load failures surface as
 * DynamiteModule.LoadingException.
 */
package app.module;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public interface DynamiteLoader {
    LoadResult loadModule(Context context, String name, VersionLoader loader) throws DynamiteModule.LoadingException;
}
