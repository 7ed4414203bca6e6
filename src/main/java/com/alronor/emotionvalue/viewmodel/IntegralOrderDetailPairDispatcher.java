/*
 * Turns a two-argument Kotlin callback into a call on one of three IntegralOrderDetailViewModel
 * instance methods, selected by mode, then returns Unit.INSTANCE.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.points.IntegralOrderDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Forwards a result and a message to the IntegralOrderDetailViewModel callback selected by mode. */
public final class IntegralOrderDetailPairDispatcher implements Function2 {
  public final int mode;
  public final IntegralOrderDetailViewModel viewModel;

  public IntegralOrderDetailPairDispatcher(final IntegralOrderDetailViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Mode 0 casts both arguments to String and mode 1 casts the first to IntegralOrderDetail;
    // each throws ClassCastException on another type. Any other mode hands the first argument
    // uncast to onActionResult.
    switch (this.mode) {
      case 0: {
        this.viewModel.onTextResult((String)first, (String)second);
        return Unit.INSTANCE;
      }
      case 1: {
        final IntegralOrderDetail item = (IntegralOrderDetail)first;
        final String error = (String)second;
        this.viewModel.onIntegralOrderDetailResult(item, error);
        return Unit.INSTANCE;
      }
      default: {
        this.viewModel.onActionResult(first, (String)second);
        return Unit.INSTANCE;
      }
    }
  }
}
