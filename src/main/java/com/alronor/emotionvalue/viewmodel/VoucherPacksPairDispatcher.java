/*
 * Turns a two-argument Kotlin callback into a call on one of four VoucherPacksViewModel methods
 * chosen by mode and returns Unit.INSTANCE after the call.
 */
package com.alronor.emotionvalue.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Forwards a result and a message to the VoucherPacksViewModel callback selected by mode. */
public final class VoucherPacksPairDispatcher implements Function2 {
  public final int mode;
  public final VoucherPacksViewModel viewModel;

  public VoucherPacksPairDispatcher(final VoucherPacksViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Modes 0 and 2 cast the first argument to a raw List, while mode 1 and every other value cast
    // it to String. Every branch casts the second argument to String, so a mismatch throws
    // ClassCastException.
    switch (this.mode) {
      case 0: {
        final List items = (List)first;
        this.viewModel.onVoucherListResult(items, (String)second);
        return Unit.INSTANCE;
      }
      case 1: {
        this.viewModel.onReceiveVoucherResult((String)first, (String)second);
        return Unit.INSTANCE;
      }
      case 2: {
        this.viewModel.onPackListResult((List)first, (String)second);
        return Unit.INSTANCE;
      }
      default: {
        this.viewModel.onExchangeVoucherResult((String)first, (String)second);
        return Unit.INSTANCE;
      }
    }
  }
}
