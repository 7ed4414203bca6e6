/*
 * Forwards a one-argument Kotlin callback to one of eight static LotteryViewModel helpers,
 * selected by mode and each given the held view model first, and returns the helper's result.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the LotteryViewModel callback selected by mode. */
public final class LotterySingleDispatcher implements Function1 {
  public final int mode;
  public final LotteryViewModel viewModel;

  public LotterySingleDispatcher(final LotteryViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    // The mode decides the argument's type: 0, 3, 4 and 6 cast it to Boolean, while 1, 2, 5 and
    // any other value cast it to String. For example, a dispatcher built with mode 4 and given a
    // String throws ClassCastException.
    switch (this.mode) {
      case 0: {
        return LotteryViewModel.onPrizeListLoading(this.viewModel, (Boolean)arg);
      }
      case 1: {
        return LotteryViewModel.onPrizeListFailed(this.viewModel, (String)arg);
      }
      case 2: {
        return LotteryViewModel.onUserIntegralFailed(this.viewModel, (String)arg);
      }
      case 3: {
        return LotteryViewModel.onUserIntegralLoading(this.viewModel, (Boolean)arg);
      }
      case 4: {
        return LotteryViewModel.onLotteryConfigLoading(this.viewModel, (Boolean)arg);
      }
      case 5: {
        final String value = (String)arg;
        return LotteryViewModel.onLotteryConfigFailed(this.viewModel, value);
      }
      case 6: {
        return LotteryViewModel.onDrawAwardLoading(this.viewModel, (Boolean)arg);
      }
      default: {
        final String value = (String)arg;
        return LotteryViewModel.onDrawAwardFailed(this.viewModel, value);
      }
    }
  }
}
