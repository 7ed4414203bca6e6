/*
 * Passes a one-argument Kotlin callback's String to a static VoucherPacksViewModel helper and
 * returns its result. Mode 0 selects the list failure helper and any other mode selects the
 * voucher action failure helper.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the VoucherPacksViewModel callback selected by mode. */
public final class VoucherPacksSingleDispatcher implements Function1 {
  public final int mode;
  public final VoucherPacksViewModel viewModel;

  public VoucherPacksSingleDispatcher(final VoucherPacksViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    switch (this.mode) {
      case 0: {
        return VoucherPacksViewModel.onVoucherListFailed(this.viewModel, (String)arg);
      }
      default: {
        return VoucherPacksViewModel.onVoucherActionFailed(this.viewModel, (String)arg);
      }
    }
  }
}
