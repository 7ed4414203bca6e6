/*
 * Forwards a one-argument Kotlin callback to one of four static BadgeViewModel helpers and returns
 * the helper's result. Three of the helpers take a String message and one takes a Boolean.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the BadgeViewModel callback selected by mode. */
public final class BadgeSingleDispatcher implements Function1 {
  public final int mode;
  public final BadgeViewModel viewModel;

  public BadgeSingleDispatcher(final BadgeViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    // The mode fixes both the helper and the cast. Mode 2 expects a Boolean, so whoever builds the
    // dispatcher with mode 2 must pass one; 0, 1 and every other value expect a String.
    switch (this.mode) {
      case 0: {
        return BadgeViewModel.onBadgeTaskListFailed(this.viewModel, (String)arg);
      }
      case 1: {
        return BadgeViewModel.onBadgesDataFailed(this.viewModel, (String)arg);
      }
      case 2: {
        return BadgeViewModel.onBadgeLoading(this.viewModel, (Boolean)arg);
      }
      default: {
        final String value = (String)arg;
        return BadgeViewModel.onBadgeActionFailed(this.viewModel, value);
      }
    }
  }
}
