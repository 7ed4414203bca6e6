/*
 * Routes a two-argument Kotlin callback to one of two static LotteryViewModel helpers and returns
 * the helper's result. It also hands the helper a Function1 captured at construction.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.lottery.DrawAwardResponse;
import com.alronor.emotionvalue.bean.lottery.LotteryConfigResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Forwards a result, a message and the held callback to the LotteryViewModel handler selected by mode. */
public final class LotteryCallbackPairDispatcher implements Function2 {
  public final int mode;
  public final LotteryViewModel viewModel;
  /**
   * Passed unchanged to whichever helper runs; this dispatcher never invokes it itself.
   */
  public final Function1 callback;

  public LotteryCallbackPairDispatcher(final LotteryViewModel viewModel,
      final Function1 callback, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
    this.callback = callback;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Mode 0 casts the first argument to LotteryConfigResponse and any other mode casts it to
    // DrawAwardResponse. The mode must therefore match the response type the caller supplies.
    switch (this.mode) {
      case 0: {
        final LotteryConfigResponse data = (LotteryConfigResponse)first;
        return LotteryViewModel.onLotteryConfigCallback(this.viewModel, this.callback, data, (String)second);
      }
      default: {
        return LotteryViewModel.onDrawAwardResult(this.viewModel, this.callback, (DrawAwardResponse)first, (String)second);
      }
    }
  }
}
