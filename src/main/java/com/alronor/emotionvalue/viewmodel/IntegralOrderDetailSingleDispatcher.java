/*
 * Forwards a one-argument Kotlin callback to one of five static IntegralOrderDetailViewModel
 * helpers, each given the held view model first, and returns the helper's result.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the IntegralOrderDetailViewModel callback selected by mode. */
public final class IntegralOrderDetailSingleDispatcher implements Function1 {
  public final int mode;
  public final IntegralOrderDetailViewModel viewModel;

  public IntegralOrderDetailSingleDispatcher(final IntegralOrderDetailViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    // Modes 0 and 2 cast the argument to Boolean, while 1, 3 and any other value cast it to
    // String. The value a caller passes must therefore match the type that its mode implies.
    switch (this.mode) {
      case 0: {
        return IntegralOrderDetailViewModel.onActionLoading(this.viewModel, (Boolean)arg);
      }
      case 1: {
        return IntegralOrderDetailViewModel.onDetailFailed(this.viewModel, (String)arg);
      }
      case 2: {
        return IntegralOrderDetailViewModel.onDetailLoading(this.viewModel, (Boolean)arg);
      }
      case 3: {
        return IntegralOrderDetailViewModel.onActionFailed(this.viewModel, (String)arg);
      }
      default: {
        final String value = (String)arg;
        return IntegralOrderDetailViewModel.onTextFailed(this.viewModel, value);
      }
    }
  }
}
