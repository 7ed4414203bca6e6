/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this project calls.
 * The animation asked for; the stand-in shows popups without animating them. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateAlphaFromBottom,
    TranslateFromBottom
}
