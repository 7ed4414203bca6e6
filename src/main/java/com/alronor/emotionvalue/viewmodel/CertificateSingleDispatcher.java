/*
 * Passes a one-argument Kotlin callback's String message to a static CertificateViewModel helper
 * and returns its result. Mode 0 selects the OCR failure helper and any other mode selects the
 * wait-time failure helper.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards a single argument to the CertificateViewModel callback selected by mode. */
public final class CertificateSingleDispatcher implements Function1 {
  public final int mode;
  public final CertificateViewModel viewModel;

  public CertificateSingleDispatcher(final CertificateViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object arg) {
    switch (this.mode) {
      case 0: {
        final String value = (String)arg;
        return CertificateViewModel.onOcrFailed(this.viewModel, value);
      }
      default: {
        final String value = (String)arg;
        return CertificateViewModel.onWaitTimeFailed(this.viewModel, value);
      }
    }
  }
}
