/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this project calls.
 * The settings a Builder hands to the popup it shows. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean autoFocusEditText = true;
    public boolean isDestroyOnDismiss = false;
    public PopupAnimation popupAnimation;
}
