/*
 * Routes a two-argument Kotlin callback to one of three static CertificateViewModel helpers by
 * mode and returns the helper's result.
 */
package com.alronor.emotionvalue.viewmodel;

import com.alronor.emotionvalue.bean.certificate.OcrResponse;
import com.alronor.emotionvalue.bean.certificate.WaitTimeInfo;

import kotlin.jvm.functions.Function2;

/** Forwards two arguments to the CertificateViewModel callback selected by mode. */
public final class CertificatePairDispatcher implements Function2 {
  public final int mode;
  public final CertificateViewModel viewModel;

  public CertificatePairDispatcher(final CertificateViewModel viewModel, final int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
    // Modes 0 and 1 expect a typed result plus a String message. Any other mode expects two Double
    // values instead, so a dispatcher built that way must be given numbers or it throws
    // ClassCastException.
    switch (this.mode) {
      case 0: {
        return CertificateViewModel.onOcrResult(this.viewModel, (OcrResponse)first, (String)second);
      }
      case 1: {
        return CertificateViewModel.onWaitTimeResult(this.viewModel, (WaitTimeInfo)first, (String)second);
      }
      default: {
        return CertificateViewModel.onCoordinatesResult(this.viewModel, (Double)first, (Double)second);
      }
    }
  }
}
