/*
 * Routes a one-argument Kotlin callback, together with text captured at construction, to a static
 * CertificateViewModel helper. Mode 0 selects the response helper and any other mode selects the
 * failure helper.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.jvm.functions.Function1;

/** Forwards the held text and a single argument to the CertificateViewModel callback selected by mode. */
public final class CertificateTextDispatcher implements Function1 {
  public final int mode;
  public final CertificateViewModel viewModel;
  /**
   * Fixed for each instance and passed to both helpers as their second argument, ahead of the
   * callback's own String.
   */
  public final String text;

  public CertificateTextDispatcher(final CertificateViewModel viewModel, final String text, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
    this.text = text;
  }

  @Override
  public final Object invoke(final Object arg) {
    switch (this.mode) {
      case 0: {
        final String value = (String)arg;
        return CertificateViewModel.onTextResponse(this.viewModel, this.text, value);
      }
      default: {
        final String handler = (String)arg;
        return CertificateViewModel.onTextFailure(this.viewModel, this.text, handler);
      }
    }
  }
}
