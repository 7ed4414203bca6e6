/*
 * Adapts a one-argument Kotlin function call into a call on one of three static
 * AddAddressViewModel helpers, which take the view model explicitly, and returns whatever that
 * helper returns.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the AddAddressViewModel callback selected by mode. */
public final class AddAddressSingleDispatcher implements Function1 {
  public final int mode;
  public final AddAddressViewModel viewModel;

  public AddAddressSingleDispatcher(final AddAddressViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    // Any mode other than 0 or 1 reaches onUpdateAddressFailed. Every branch casts the argument to
    // String, so null passes but another type throws ClassCastException.
    switch (this.mode) {
      case 0: {
        return AddAddressViewModel.onAddressFailed(this.viewModel, (String)arg);
      }
      case 1: {
        return AddAddressViewModel.onSaveAddressFailed(this.viewModel, (String)arg);
      }
      default: {
        return AddAddressViewModel.onUpdateAddressFailed(this.viewModel, (String)arg);
      }
    }
  }
}
