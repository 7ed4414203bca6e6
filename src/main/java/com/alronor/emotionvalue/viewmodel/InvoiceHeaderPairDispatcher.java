/*
 * Maps a two-argument Kotlin callback onto one of four InvoiceHeaderViewModel methods by mode. It
 * returns Unit.INSTANCE after the call and ignores anything the method yields.
 */
package com.alronor.emotionvalue.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Forwards a result and a message to the InvoiceHeaderViewModel callback selected by mode. */
public final class InvoiceHeaderPairDispatcher implements Function2 {
  public final int mode;
  public final InvoiceHeaderViewModel viewModel;

  public InvoiceHeaderPairDispatcher(final InvoiceHeaderViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Only mode 1 casts the first argument, to a raw List; the add, edit and delete paths pass it
    // uncast. Every branch casts the second argument to String.
    switch (this.mode) {
      case 0: {
        this.viewModel.onAddInvoiceHeaderSuccess(first, (String)second);
        return Unit.INSTANCE;
      }
      case 1: {
        final List items = (List)first;
        this.viewModel.onLoadHeaderListSuccess(items, (String)second);
        return Unit.INSTANCE;
      }
      case 2: {
        this.viewModel.onEditInvoiceHeaderSuccess(first, (String)second);
        return Unit.INSTANCE;
      }
      default: {
        this.viewModel.onDeleteInvoiceHeaderSuccess(first, (String)second);
        return Unit.INSTANCE;
      }
    }
  }
}
