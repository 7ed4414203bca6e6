/*
 * Forwards a one-argument Kotlin callback to one of six static OrderDetailViewModel helpers chosen
 * by mode and returns what the helper returns.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the OrderDetailViewModel callback selected by mode. */
public final class OrderDetailSingleDispatcher implements Function1 {
  public final int mode;
  public final OrderDetailViewModel viewModel;

  public OrderDetailSingleDispatcher(final OrderDetailViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    // Modes 1 and 4 cast the argument to Boolean, while 0, 2, 3 and every other value cast it to
    // String. A null argument passes either cast, so the helper then receives null.
    switch (this.mode) {
      case 0: {
        return OrderDetailViewModel.onConfirmOrderFailed(this.viewModel, (String)arg);
      }
      case 1: {
        return OrderDetailViewModel.onOrderDetailLoading(this.viewModel, (Boolean)arg);
      }
      case 2: {
        return OrderDetailViewModel.onOrderDetailFailed(this.viewModel, (String)arg);
      }
      case 3: {
        return OrderDetailViewModel.onCancelOrderFailed(this.viewModel, (String)arg);
      }
      case 4: {
        final Boolean value = (Boolean)arg;
        return OrderDetailViewModel.onPayOrderLoading(this.viewModel, value);
      }
      default: {
        return OrderDetailViewModel.onPayOrderFailed(this.viewModel, (String)arg);
      }
    }
  }
}
