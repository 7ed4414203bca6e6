/*
 * Sends a one-argument Kotlin callback to the static ApplyBusinessViewModel failure helper for
 * either the application or the image upload, as the mode picks, and returns the helper's result.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the ApplyBusinessViewModel callback selected by mode. */
public final class ApplyBusinessSingleDispatcher implements Function1 {
  public final int mode;
  public final ApplyBusinessViewModel viewModel;

  public ApplyBusinessSingleDispatcher(final ApplyBusinessViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    // Mode 0 selects the application failure, and every other mode selects the upload failure.
    switch (this.mode) {
      case 0: {
        final String value = (String)arg;
        return ApplyBusinessViewModel.onApplyBusinessFailed(this.viewModel, value);
      }
      default: {
        return ApplyBusinessViewModel.onUploadImageFailed(this.viewModel, (String)arg);
      }
    }
  }
}
