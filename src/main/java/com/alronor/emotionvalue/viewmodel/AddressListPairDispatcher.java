/*
 * Turns a two-argument Kotlin callback into a call on one of three AddressListViewModel methods,
 * picked by the constructor's mode, and always answers with Unit.INSTANCE.
 */
package com.alronor.emotionvalue.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Forwards a result and a message to the AddressListViewModel callback selected by mode. */
public final class AddressListPairDispatcher implements Function2 {
  public final int mode;
  public final AddressListViewModel viewModel;

  public AddressListPairDispatcher(final AddressListViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Mode 0 casts the first argument to a raw List for the list-loaded callback. The delete and
    // default-address callbacks, reached by mode 1 and by any other mode, take it uncast.
    switch (this.mode) {
      case 0: {
        final List items = (List)first;
        this.viewModel.onLoadAddressListSuccess(items, (String)second);
        return Unit.INSTANCE;
      }
      case 1: {
        final String value = (String)second;
        this.viewModel.onDeleteAddressSuccess(first, value);
        return Unit.INSTANCE;
      }
      default: {
        this.viewModel.onSetDefaultAddressSuccess(first, (String)second);
        return Unit.INSTANCE;
      }
    }
  }
}
