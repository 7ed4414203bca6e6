/*
 * Serves as one Kotlin Function1 for several unrelated jobs, chosen by mode. Modes 0 to 3 forward
 * a String message to a static failure helper of one of four view models. Mode 4 and every other
 * value instead cancel consumed receive channels, using the given Throwable as the cause. Each
 * branch casts the untyped target to its own type, so the target must match the mode.
 */
package com.alronor.emotionvalue.viewmodel;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Forwards a single argument to a view model error callback, or cancels one or several
 * consumed channels with the given cause, selected by mode.
 */
public final class CancelConsumedDispatcher implements Function1 {
  public final int mode;
  /**
   * Holds a view model for modes 0 to 3, a single ReceiveChannel for mode 4, or a ReceiveChannel
   * array for any other mode. A mismatch throws ClassCastException when invoke runs.
   */
  public final Object target;

  public CancelConsumedDispatcher(final Object target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final Object invoke(final Object arg) {
    switch (this.mode) {
      case 0: {
        return InvoiceApplyViewModel.onInvoiceApplyFailed((InvoiceApplyViewModel)this.target, (String)arg);
      }
      case 1: {
        return InvoiceHeaderViewModel.onInvoiceHeaderFailed((InvoiceHeaderViewModel)this.target, (String)arg);
      }
      case 2: {
        return PointsMallListViewModel.onPointsMallFailed((PointsMallListViewModel)this.target, (String)arg);
      }
      case 3: {
        return QuotaManagementViewModel.onQuotaFailed((QuotaManagementViewModel)this.target, (String)arg);
      }
      case 4: {
        ChannelsKt.cancelConsumed((ReceiveChannel<?>)this.target, (Throwable)arg);
        return Unit.INSTANCE;
      }
      default: {
        final ReceiveChannel<?>[] channels = (ReceiveChannel<?>[])this.target;
        final Throwable cause = (Throwable)arg;
        // Every channel is cancelled even if an earlier one throws. The first failure is the one
        // rethrown, and later failures are attached to it as suppressed. For example, with three
        // channels where the first and third throw, the first one's exception is thrown carrying
        // the third one's.
        Throwable primary = null;
        for (final ReceiveChannel<?> channel : channels) {
          try {
            ChannelsKt.cancelConsumed(channel, cause);
          } catch (Throwable throwable) {
            if (primary == null) {
              primary = throwable;
            } else {
              ExceptionsKt.addSuppressed(primary, throwable);
            }
          }
        }
        if (primary != null) {
          // The throw keyword only satisfies the compiler. sneakyThrow throws first, rethrowing
          // primary as it is, checked or not, without wrapping it.
          throw sneakyThrow(primary);
        }
        return Unit.INSTANCE;
      }
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so nothing is converted at runtime. The
    // RuntimeException return type lets call sites write throw sneakyThrow(...).
    throw (T)thrown;
  }
}
