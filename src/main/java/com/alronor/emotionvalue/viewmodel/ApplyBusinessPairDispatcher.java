/*
 * Routes a two-argument Kotlin callback to one of two static ApplyBusinessViewModel result
 * helpers, selected by mode, and returns that helper's value rather than Unit.INSTANCE.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function2;

/** Forwards a result and a message to the ApplyBusinessViewModel callback selected by mode. */
public final class ApplyBusinessPairDispatcher implements Function2 {
  public final int mode;
  public final ApplyBusinessViewModel viewModel;

  public ApplyBusinessPairDispatcher(final ApplyBusinessViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Only mode 0 reaches onApplyBusinessResult; any other mode is handled as an image upload
    // result. In both branches the first argument is passed uncast and the second is cast to
    // String.
    switch (this.mode) {
      case 0: {
        final String value = (String)second;
        return ApplyBusinessViewModel.onApplyBusinessResult(this.viewModel, first, value);
      }
      default: {
        final String value = (String)second;
        return ApplyBusinessViewModel.onUploadImageResult(this.viewModel, first, value);
      }
    }
  }
}
