/*
 * Maps a two-argument Kotlin callback onto one of three BadgeViewModel instance methods by mode
 * and returns Unit.INSTANCE after the call.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.badge.BadgesData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Forwards a result and a message to the BadgeViewModel callback selected by mode. */
public final class BadgePairDispatcher implements Function2 {
  public final int mode;
  public final BadgeViewModel viewModel;

  public BadgePairDispatcher(final BadgeViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Mode 0 casts the first argument to a raw List and mode 1 casts it to BadgesData, each
    // throwing ClassCastException on a mismatch. Any other mode passes it uncast to
    // onBadgeActionResult.
    switch (this.mode) {
      case 0: {
        final List data = (List)first;
        this.viewModel.onBadgeTaskListResult(data, (String)second);
        return Unit.INSTANCE;
      }
      case 1: {
        this.viewModel.onBadgesDataResult((BadgesData)first, (String)second);
        return Unit.INSTANCE;
      }
      default: {
        this.viewModel.onBadgeActionResult(first, (String)second);
        return Unit.INSTANCE;
      }
    }
  }
}
