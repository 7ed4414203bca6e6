/*
 * Routes a one-argument Kotlin callback to one of three static AddressListViewModel failure
 * helpers, passing the held view model first and returning the helper's result.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the AddressListViewModel callback selected by mode. */
public final class AddressListSingleDispatcher implements Function1 {
  public final int mode;
  public final AddressListViewModel viewModel;

  public AddressListSingleDispatcher(final AddressListViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    // Modes 0 and 1 are matched exactly, and every other value, 2 or otherwise, goes to
    // onDefaultAddressFailed. An out-of-range mode therefore still produces a call rather than an
    // error.
    switch (this.mode) {
      case 0: {
        final String value = (String)arg;
        return AddressListViewModel.onAddressListFailed(this.viewModel, value);
      }
      case 1: {
        final String value = (String)arg;
        return AddressListViewModel.onDeleteAddressFailed(this.viewModel, value);
      }
      default: {
        return AddressListViewModel.onDefaultAddressFailed(this.viewModel, (String)arg);
      }
    }
  }
}
