package com.alronor.emotionvalue.viewmodel;

import java.util.List;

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
    // Modes 0 and 2 expect a List first and differ only in the callback; mode 1 and the default
    // expect two Strings. The List cast is raw, so its element type is not checked here.
    switch (this.mode) {
      case 0: {
        final List items = (List)first;
        return VoucherPacksViewModel.onVoucherListResult(this.viewModel, items, (String)second);
      }
      case 1: {
        return VoucherPacksViewModel.onReceiveVoucherResult(this.viewModel, (String)first, (String)second);
      }
      case 2: {
        return VoucherPacksViewModel.onPackListResult(this.viewModel, (List)first, (String)second);
      }
      default: {
        return VoucherPacksViewModel.onExchangeVoucherResult(this.viewModel, (String)first, (String)second);
      }
    }
  }
}
