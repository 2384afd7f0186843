/*
 * One class with two roles chosen by kind. Built from a dispatcher, a c_2 value, the events
 * concerned and their context, it is a critical section whose execute records the outcome in the
 * dispatcher's event store and reschedules when needed. Built from four ValueProviders, it is a
 * provider whose get constructs one of three components picked by variant, resolving some
 * dependencies at once and wrapping others lazily. Both roles share the four generic slots and
 * variant.
 */
package app.work;

import app.inject.LazyProviders;
import app.inject.LazyValue;
import app.inject.ValueProvider;

import app.packs.SettingsDialogFragment;

import app.qrcode.QrErrorCorrectionLevel;
import app.qrcode.QrMode;
import app.qrcode.QrVersion;

import app.splitinstall.AutoSaveInputListener;
import app.splitinstall.FileRepository;
import app.splitinstall.GetUserViewModel;
import app.splitinstall.LoadAppConfiguration;
import app.splitinstall.LocationResult2;

import app.store.PendingEventStore;
import app.sync.CriticalSectionRunner;
import app.transport.EventContext;

// Kind 0 applies an upload result; kind 1 builds a component chosen by variant.
public final class DeferredComponentFactory implements ValueProvider, CriticalSectionRunner.Section {
  public final int kind;

  /**
   * Here variant holds the attempt number; execute reschedules a transient failure at variant + 1.
   */
  public DeferredComponentFactory(DialogShowListener second, com.google.android.datatransport.runtime.backends.c_2 event, Iterable iterable, EventContext response, int priority) {
    kind = 0;
    first = second;
    this.second = event;
    third = iterable;
    fourth = response;
    variant = priority;
  }

  public DeferredComponentFactory(ValueProvider fileStore, ValueProvider fileRepository, ValueProvider navigationEvent, ValueProvider provider) {
    kind = 1;
    variant = 0;
    first = fileStore;
    second = fileRepository;
    third = navigationEvent;
    fourth = provider;
  }

  /**
   * The marker array is not stored; its type only selects this overload and thus variant 1.
   */
  public DeferredComponentFactory(ValueProvider fileStore, ValueProvider fileRepository, ValueProvider navigationEvent, ValueProvider provider, byte[] marker) {
    kind = 1;
    variant = 1;
    first = fileStore;
    second = fileRepository;
    third = navigationEvent;
    fourth = provider;
  }

  /**
   * The slots are filled out of parameter order. get reads third, second, first and fourth, so
   * LoadAppConfiguration receives the values of provider, fileStore, navigationEvent and
   * fileRepository in that sequence.
   */
  public DeferredComponentFactory(ValueProvider provider, ValueProvider fileStore, ValueProvider navigationEvent, ValueProvider fileRepository, char[] marker) {
    kind = 1;
    variant = 2;
    third = provider;
    second = fileStore;
    first = navigationEvent;
    fourth = fileRepository;
  }

  /**
   * Expects the kind 0 layout. On an instance built by a provider constructor, the casts below
   * throw ClassCastException.
   */
  @Override public Object execute() {
    DialogShowListener first = (DialogShowListener) this.first;
    com.google.android.datatransport.runtime.backends.c_2 second = (com.google.android.datatransport.runtime.backends.c_2) this.second;
    Iterable third = (Iterable) this.third;
    EventContext fourth = (EventContext) this.fourth;
    int variant = this.variant;
    // A transient error marks every event in third as failed and schedules another attempt; for
    // example, variant 2 is rescheduled with 3.
    if (second.c() == com.google.android.datatransport.runtime.backends.c_2.a_2.TRANSIENT_ERROR) {
      first.eventStore.recordFailure(third);
      first.scheduler.schedule(fourth, variant + 1);
    } else {
      first.eventStore.recordSuccess(third);
      // Only an OK result sets the next call time, computed as b() plus the clock reading: a clock
      // of 10000 and b() of 500 store 10500.
      if (second.c() == com.google.android.datatransport.runtime.backends.c_2.a_2.OK) {
        PendingEventStore store = first.eventStore;
        long now = first.clock.getTime();
        store.recordNextCallTime(fourth, second.b() + now);
      }
      // Runs after any non-transient result, so pending events left for the same context trigger a
      // forced schedule with attempt 1.
      if (first.eventStore.hasPendingEventsFor(fourth)) {
        first.scheduler.scheduleForced(fourth, 1, true);
      }
    }
    return null;
  }

  /**
   * Untyped slots whose meaning depends on kind and variant; each method casts them back to the
   * types its constructor stored.
   */
  public Object first;
  public Object second;
  public Object third;
  public Object fourth;
  public int variant;

  /**
   * Formats a block of mode, ecLevel, version, maskPattern and matrix only when kind is 2; every
   * other kind falls back to Object.toString.
   */
  @Override public String toString() {
    switch (kind) {
      case 2: StringBuilder result = new StringBuilder(200);
      result.append("<<\n");
      result.append(" mode: ");
      result.append((QrMode) first);
      result.append("\n ecLevel: ");
      result.append((QrErrorCorrectionLevel) second);
      result.append("\n version: ");
      result.append((QrVersion) third);
      result.append("\n maskPattern: ");
      result.append(variant);
      GetUserViewModel matrix = (GetUserViewModel) fourth;
      if (matrix == null) {
        result.append("\n matrix: null\n");
      } else {
        result.append("\n matrix:\n");
        result.append((GetUserViewModel) fourth);
      }
      result.append(">>\n");
      return result.toString();
      default: return super.toString();
    }
  }

  /**
   * Each call builds a new component and calls get again on the providers it does not wrap.
   * Variant 0 resolves first and third now and wraps second and fourth lazily. Variant 1 resolves
   * first and fourth and wraps second and third. Any other variant resolves all four.
   */
  @Override public Object get() {
    int variant = this.variant;
    if (variant != 0) {
      if (variant != 1) {
        Object service = ((ValueProvider) third).get();
        Object message = ((ValueProvider) second).get();
        Object config = ((ValueProvider) first).get();
        SettingsDialogFragment listener = (SettingsDialogFragment) ((ValueProvider) fourth).get();
        return new LoadAppConfiguration((AutoSaveInputListener) service, (com.google.android.play.core.assetpacks.c_2) message, (FileRepository) config, listener);
      }
      Object fileStore = ((ValueProvider) first).get();
      LazyValue fileProvider = LazyProviders.lazy((ValueProvider) second);
      LazyValue navigationProvider = LazyProviders.lazy((ValueProvider) third);
      Object orderManager = ((ValueProvider) fourth).get();
      return new app.splitinstall.MenuTreeWork((com.google.android.play.core.assetpacks.c_2) fileStore, fileProvider, navigationProvider, (LocationResult2) orderManager);
    } else {
      Object fileStore = ((ValueProvider) first).get();
      LazyValue fileProvider = LazyProviders.lazy((ValueProvider) second);
      Object orderManager = ((ValueProvider) third).get();
      LazyValue navigationProvider = LazyProviders.lazy((ValueProvider) fourth);
      return new AutoSaveInputListener((com.google.android.play.core.assetpacks.c_2) fileStore, fileProvider, (LocationResult2) orderManager, navigationProvider);
    }
  }
}
