/*
 * Passes a one-argument Kotlin callback's message to a static BrandEntryViewModel failure helper
 * and returns the helper's result. Mode 0 selects the entry failure and any other mode selects the
 * image failure.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the BrandEntryViewModel callback selected by mode. */
public final class BrandEntrySingleDispatcher implements Function1 {
  public final int mode;
  public final BrandEntryViewModel viewModel;

  public BrandEntrySingleDispatcher(final BrandEntryViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    switch (this.mode) {
      case 0: {
        return BrandEntryViewModel.onBrandEntryFailed(this.viewModel, (String)arg);
      }
      default: {
        final String value = (String)arg;
        return BrandEntryViewModel.onBrandImageFailed(this.viewModel, value);
      }
    }
  }
}
