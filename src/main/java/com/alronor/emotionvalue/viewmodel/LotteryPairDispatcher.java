/*
 * Routes a two-argument Kotlin callback to one of four static LotteryViewModel result helpers by
 * mode and returns the helper's value.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.lottery.LotteryConfigResponse;
import com.alronor.emotionvalue.bean.signin.UserIntegralResponse;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Forwards a result and a message to the LotteryViewModel callback selected by mode. */
public final class LotteryPairDispatcher implements Function2 {
  public final int mode;
  public final LotteryViewModel viewModel;

  public LotteryPairDispatcher(final LotteryViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Modes 0, 1 and 2 cast the first argument to a raw List, UserIntegralResponse and
    // LotteryConfigResponse in turn, throwing ClassCastException on another type. Any other mode
    // passes it uncast to onLotteryRecordResult. Every branch casts the second argument to String.
    switch (this.mode) {
      case 0: {
        final List data = (List)first;
        return LotteryViewModel.onPrizeListResult(this.viewModel, data, (String)second);
      }
      case 1: {
        return LotteryViewModel.onUserIntegralResult(this.viewModel, (UserIntegralResponse)first, (String)second);
      }
      case 2: {
        final LotteryConfigResponse data = (LotteryConfigResponse)first;
        return LotteryViewModel.onLotteryConfigResult(this.viewModel, data, (String)second);
      }
      default: {
        return LotteryViewModel.onLotteryRecordResult(this.viewModel, first, (String)second);
      }
    }
  }
}
