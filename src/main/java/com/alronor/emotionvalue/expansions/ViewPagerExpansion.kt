/*
 * Finds a ViewPager page's fragment by the tag FragmentPagerAdapter builds from pager id and
 * position, or returns null.
 */
package com.alronor.emotionvalue.expansions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

fun ViewPager.getFragmentForViewPager(fragmentManager: FragmentManager, position: Int): Fragment? {
    return fragmentManager.findFragmentByTag("android:switcher:$id:$position")
}
