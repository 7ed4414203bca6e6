/*
 * Routes a two-argument Kotlin callback to the static BrandEntryViewModel helper for the entry
 * result when mode is 0, and for the image result otherwise, returning what the helper returns.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function2;

/** Forwards a result and a message to the BrandEntryViewModel callback selected by mode. */
public final class BrandEntryPairDispatcher implements Function2 {
  public final int mode;
  public final BrandEntryViewModel viewModel;

  public BrandEntryPairDispatcher(final BrandEntryViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // In both branches the first argument goes through uncast and only the second is cast to
    // String.
    switch (this.mode) {
      case 0: {
        final String value = (String)second;
        return BrandEntryViewModel.onBrandEntryResult(this.viewModel, first, value);
      }
      default: {
        return BrandEntryViewModel.onBrandImageResult(this.viewModel, first, (String)second);
      }
    }
  }
}
