package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.order.CancelOrderResponse;
import com.alronor.emotionvalue.bean.order.OrderDetailResponse;
import com.alronor.emotionvalue.bean.order.PayOrderResponse;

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
    // Mode 0 forwards the first argument uncast. Modes 1, 2 and the default require an
    // OrderDetailResponse, a CancelOrderResponse and a PayOrderResponse respectively. Any mode
    // outside 0 to 2 is handled as a payment result.
    switch (this.mode) {
      case 0: {
        return OrderDetailViewModel.onConfirmOrderResult(this.viewModel, first, (String)second);
      }
      case 1: {
        return OrderDetailViewModel.onOrderDetailResult(this.viewModel, (OrderDetailResponse)first, (String)second);
      }
      case 2: {
        return OrderDetailViewModel.onCancelOrderResult(this.viewModel, (CancelOrderResponse)first, (String)second);
      }
      default: {
        return OrderDetailViewModel.onPayOrderResult(this.viewModel, (PayOrderResponse)first, (String)second);
      }
    }
  }
}
