/*
 * Adapts a two-argument Kotlin function call into a call on one of three AddAddressViewModel
 * instance methods, chosen by the mode fixed at construction. It returns Unit.INSTANCE whatever
 * the callee does, so the Kotlin caller sees a function that returns Unit.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.address.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Forwards a result and a message to the AddAddressViewModel callback selected by mode. */
public final class AddAddressPairDispatcher implements Function2 {
  public final int mode;
  public final AddAddressViewModel viewModel;

  public AddAddressPairDispatcher(final AddAddressViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Mode 0 goes to onAddressResult, 1 goes to onSaveAddressResult, and every other value,
    // negatives included, goes to onUpdateAddressResult. Only mode 0 casts the first argument, so
    // a wrong type there throws ClassCastException.
    switch (this.mode) {
      case 0: {
        final Address item = (Address)first;
        final String error = (String)second;
        this.viewModel.onAddressResult(item, error);
        return Unit.INSTANCE;
      }
      case 1: {
        this.viewModel.onSaveAddressResult(first, (String)second);
        return Unit.INSTANCE;
      }
      default: {
        this.viewModel.onUpdateAddressResult(first, (String)second);
        return Unit.INSTANCE;
      }
    }
  }
}
