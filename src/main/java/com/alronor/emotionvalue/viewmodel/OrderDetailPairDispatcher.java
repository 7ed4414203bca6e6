/*
 * Maps a two-argument Kotlin callback onto one of four OrderDetailViewModel instance methods by
 * mode, then returns Unit.INSTANCE whatever the method does.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.order.CancelOrderResponse;
import com.alronor.emotionvalue.bean.order.OrderDetailResponse;
import com.alronor.emotionvalue.bean.order.PayOrderResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Forwards a result and a message to the OrderDetailViewModel callback selected by mode. */
public final class OrderDetailPairDispatcher implements Function2 {
  public final int mode;
  public final OrderDetailViewModel viewModel;

  public OrderDetailPairDispatcher(final OrderDetailViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Mode 0 passes the first argument uncast. Modes 1 and 2 cast it to OrderDetailResponse and
    // CancelOrderResponse, and any other value casts it to PayOrderResponse, so a result of the
    // wrong type throws ClassCastException before the callback runs.
    switch (this.mode) {
      case 0: {
        this.viewModel.onAddToWishlistSuccess(first, (String)second);
        return Unit.INSTANCE;
      }
      case 1: {
        this.viewModel.onLoadOrderDetailSuccess((OrderDetailResponse)first, (String)second);
        return Unit.INSTANCE;
      }
      case 2: {
        this.viewModel.onCancelOrderSuccess((CancelOrderResponse)first, (String)second);
        return Unit.INSTANCE;
      }
      default: {
        this.viewModel.onPayOrderSuccess((PayOrderResponse)first, (String)second);
        return Unit.INSTANCE;
      }
    }
  }
}
