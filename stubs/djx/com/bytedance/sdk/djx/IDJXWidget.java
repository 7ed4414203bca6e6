/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void destroy();
}
