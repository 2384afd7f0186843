/*
 * Puts several unrelated behaviours in one class; the constructor sets mode, and get(), execute()
 * and the key operators read it. In map mode, first holds keys sorted by System.identityHashCode
 * and second holds the matching values, with size counting entries; indexOf and findIndexFrom find
 * a key, and set replaces or inserts. Mode 3 checks a session-update Bundle against a
 * SessionStore, or applies it. Mode 4 looks up or cancels the newest session for each pack. Mode 5
 * builds pack objects from two providers, and mode 2 carries a dispatcher, a job context and an
 * attempt count for execute().
 */
package app.oblanex

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.google.android.play.core.assetpacks.PackService
import com.google.android.play.core.assetpacks.Statuses
import com.google.android.play.core.internal.BundleKeys
import com.google.android.play.core.internal.Components
import inject.Caching
import app.suppress.Provider
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import jobs.JobContext
import packs.Chunk
import packs.ContextProvider
import packs.ExtractorConfig
import packs.PackClient
import packs.PackDownloader
import packs.PackExtractor
import packs.PackManager
import packs.PackSession
import packs.PackState
import packs.ServiceConfig
import packs.SessionCall
import packs.SessionNotFoundException
import packs.SessionStore
import packs.SliceState
import scheduling.Dispatcher
import scheduling.SessionTask
import sync.SyncGuard

/**
 * Array map keyed by object identity. The other modes, selected by [mode],
 * act as providers, pack session callbacks and a rescheduling step.
 */
class IdentityArrayMap : SyncGuard.CriticalSection<Any?>, SessionCall<Any?>, Provider<Any?> {
  /**
   * Set by each constructor; nothing in this class changes it afterwards.
   */
  @JvmField var mode = 0
  /**
   * Holds the entry count in map mode, where set grows it. In mode 2 it is the attempt count, and
   * in modes 3 to 5 it picks the variant.
   */
  @JvmField var size = 0
  /**
   * Holds the key array in map mode; otherwise it holds the first collaborator (a dispatcher,
   * store or provider).
   */
  @JvmField var first: Any? = null
  /**
   * Holds the value array in map mode; otherwise it holds the second collaborator (a job context,
   * bundle, pack-name list or provider).
   */
  @JvmField var second: Any? = null

  /**
   * Builds the rescheduling step: execute() schedules context again with attempt + 1.
   */
  constructor(dispatcher: Dispatcher, context: JobContext, attempt: Int) {
    mode = 2
    first = dispatcher
    second = context
    size = attempt
  }

  /**
   * Builds the check variant (size 0): get() answers whether the bundle's update should be applied
   * to the store.
   */
  constructor(store: SessionStore, bundle: Bundle) {
    mode = 3
    size = 0
    first = store
    second = bundle
  }

  // The unused array parameters below only select the overload.
  constructor(store: SessionStore, bundle: Bundle, marker: ByteArray?) {
    // With size 1, get() applies the update instead of only checking it.
    mode = 3
    size = 1
    first = store
    second = bundle
  }

  /**
   * Builds the lookup variant: get() maps each listed pack name to its session with the highest
   * id.
   */
  constructor(store: SessionStore, packNames: List<*>) {
    mode = 4
    size = 1
    first = store
    second = packNames
  }

  /**
   * With size 0, get() returns the pack manager after enabling the asset pack components.
   */
  constructor(first: Provider<*>, second: Provider<*>) {
    mode = 5
    size = 0
    this.first = first
    this.second = second
  }

  /**
   * The parameters are declared second-then-first, so the first argument lands in second. With
   * size 1, get() builds a PackDownloader from the context in second and the service in first.
   */
  constructor(second: Provider<*>, first: Provider<*>, marker: ByteArray?) {
    mode = 5
    size = 1
    this.second = second
    this.first = first
  }

  /**
   * With size 2, get() builds a PackExtractor from the context in first and the config in second.
   */
  constructor(first: Provider<*>, second: Provider<*>, marker: CharArray?) {
    mode = 5
    size = 2
    this.first = first
    this.second = second
  }

  /**
   * The argument order is reversed, as in the ByteArray overload. With size 4, get() builds a
   * PackClient from the service in second and a lazily cached first.
   */
  constructor(second: Provider<*>, first: Provider<*>, marker: IntArray?) {
    mode = 5
    size = 4
    this.second = second
    this.first = first
  }

  /**
   * With size 3, get() builds a PackService from the context in first and the config in second.
   */
  constructor(first: Provider<*>, second: Provider<*>, marker: ShortArray?) {
    mode = 5
    size = 3
    this.first = first
    this.second = second
  }

  /**
   * Starts map mode with parallel key and value arrays of the given capacity and no entries.
   */
  constructor(initialCapacity: Int = 16) {
    mode = 1
    first = arrayOfNulls<Any?>(initialCapacity)
    second = arrayOfNulls<Any?>(initialCapacity)
  }

  /**
   * Mode 0 allocates four key slots and a four-slot int array for values.
   */
  constructor() {
    mode = 0
    first = arrayOfNulls<Any?>(4)
    second = IntArray(4)
  }

  /**
   * Branches on mode, and modes 3 and 4 then branch on size. The else branch serves mode 5 and
   * reads size as the product variant.
   */
  override fun get(): Any? {
    when (mode) {
      3 -> {
        val b1: Boolean
        // On the apply path, false comes back only when the bundle has no session id; every other
        // update is recorded and returns true.
        if (size != 0) {
          val store = first as SessionStore
          val bundle = second as Bundle
          val sessionId = bundle.getInt("session_id")
          // A session id of 0 is treated as no session.
          if (sessionId == 0) {
            b1 = false
          } else {
            val sessions = store.sessions
            if (sessions.containsKey(sessionId)) {
              val session = store.getSession(sessionId)
              // The status key is scoped to the stored session's pack name.
              val status = bundle.getInt(BundleKeys.forPack("status", session.pack.packName))
              // A stale update does not overwrite state. Instead the stored status is re-reported
              // to the service: 4 as completed, 5 as failed, 6 as canceled, and any other status
              // is not reported.
              if (Statuses.isStale(session.pack.status, status)) {
                SessionStore.logger.log(3, "Found stale update for session %s with status %d.",
                    arrayOf<Any?>(sessionId, session.pack.status))
                val pack = session.pack
                val packName = pack.packName
                val oldStatus = pack.status
                if (oldStatus == 4) {
                  store.service.get().onCompleted(sessionId, packName)
                } else if (oldStatus == 5) {
                  store.service.get().onFailed(sessionId)
                } else if (oldStatus == 6) {
                  store.service.get().onCanceled(Arrays.asList(packName))
                }
              } else {
                // For a fresh update, the new status is stored before checking whether it ends the
                // session.
                session.pack.status = status
                // A terminal status closes the session and notifies the update listener; otherwise
                // only chunk availability is refreshed.
                if (Statuses.isTerminal(status)) {
                  store.endSession(sessionId)
                  store.updateListener.packUpdated(session.pack.packName)
                } else {
                  // A chunk becomes available when the intent at its index is present and carries
                  // data. This loop only sets flags and never clears them.
                  for (slice in session.pack.slices) {
                    val intents = bundle.getParcelableArrayList<Intent>(BundleKeys.forSlice("chunk_intents",
                        session.pack.packName, slice.sliceId))
                    if (intents != null) {
                      for (i in 0 until intents.size) {
                        if (intents[i] != null && intents[i].data != null) {
                          slice.chunks[i].available = true
                        }
                      }
                    }
                  }
                }
              }
            } else {
              // First update for this session: build its pack state from the bundle.
              val packName = SessionStore.packNameOf(bundle)
              val version = bundle.getLong(BundleKeys.forPack("pack_version", packName))
              val status = bundle.getInt(BundleKeys.forPack("status", packName))
              val totalBytes = bundle.getLong(BundleKeys.forPack("total_bytes_to_download", packName))
              val sliceIds = bundle.getStringArrayList(BundleKeys.forPack("slice_ids", packName))
              val slices = ArrayList<SliceState>()
              // A missing slice-id list yields a pack with no slices.
              for (sliceId in sliceIds ?: Collections.emptyList<String>()) {
                // A missing intent list gives the slice no chunks.
                val intents: List<Intent?> = bundle.getParcelableArrayList<Intent>(
                    BundleKeys.forSlice("chunk_intents", packName, sliceId)) ?: Collections.emptyList<Intent?>()
                val chunks = ArrayList<Chunk>()
                for (intent in intents) {
                  // Each new chunk starts available exactly when its intent is non-null.
                  chunks.add(Chunk(intent != null))
                }
                val hash = bundle.getString(BundleKeys.forSlice("uncompressed_hash_sha256", packName, sliceId))
                val uncompressedSize = bundle.getLong(BundleKeys.forSlice("uncompressed_size", packName, sliceId))
                val patchFormat = bundle.getInt(BundleKeys.forSlice("patch_format", packName, sliceId), 0)
                val slice: SliceState
                // A nonzero patch format wins and the slice records compression format 0.
                // Compression format is read only when the patch format is 0, so at most one of
                // the two is nonzero.
                if (patchFormat != 0) {
                  slice = SliceState(sliceId, hash, uncompressedSize, chunks, 0, patchFormat)
                } else {
                  val compressionFormat = bundle.getInt(BundleKeys.forSlice("compression_format", packName, sliceId), 0)
                  slice = SliceState(sliceId, hash, uncompressedSize, chunks, compressionFormat, 0)
                }
                slices.add(slice)
              }
              // The new session is keyed by session id and keeps the bundle's app version code
              // next to the built pack.
              val pack = PackState(packName, version, status, totalBytes, slices)
              val session = PackSession(sessionId, bundle.getInt("app_version_code"), pack)
              store.sessions.put(sessionId, session)
            }
            b1 = true
          }
        } else {
          // On the check path, the result is true when the bundle has no session id or the session
          // is unknown, and false when the stored pack status is 6. Otherwise it is true unless
          // the update is stale.
          val store = first as SessionStore
          val bundle = second as Bundle
          val sessionId = bundle.getInt("session_id")
          if (sessionId != 0) {
            val sessions = store.sessions
            if (sessions.containsKey(sessionId)) {
              val session = store.sessions.get(sessionId)!!
              if (session.pack.status == 6) {
                return false
              }
              // Here the pack name comes from the bundle, not from the stored session.
              val status = bundle.getInt(BundleKeys.forPack("status", SessionStore.packNameOf(bundle)))
              return !Statuses.isStale(session.pack.status, status)
            }
          }
          b1 = true
        }
        return b1
      }
      4 -> {
        val map: HashMap<Any?, Any?>
        if (size != 0) {
          // Latest session per requested pack.
          val store = first as SessionStore
          val packNames = second as List<*>
          map = HashMap()
          // For each requested name, keeps the session with the largest id. A missing entry counts
          // as -1, so any match with a nonnegative id replaces it; for example, ids 3 then 7 for
          // one pack leave 7.
          for (session in store.sessions.values) {
            val packName = session.pack.packName
            if (packNames.contains(packName)) {
              val existing = map.get(packName) as PackSession?
              if ((existing?.sessionId ?: -1) < session.sessionId) {
                map.put(packName, session)
              }
            }
          }
        } else {
          // Cancels the requested packs and reports their resulting status.
          val store = first as SessionStore
          val packNames = second as List<*>
          // The newest-session lookup goes through store.runLocked, using a lookup-variant
          // instance (mode 4, size 1).
          val sessionsByPack = store.runLocked(IdentityArrayMap(store, packNames)) as Map<*, *>
          map = HashMap()
          for (packName in packNames as List<String>) {
            val session = sessionsByPack.get(packName) as PackSession?
            val status: Int
            // A pack with no session reports status 8.
            if (session == null) {
              status = 8
            } else {
              // Only a cancelable status changes. It becomes 6, a SessionTask for the session is
              // submitted to the store's executor, and the listener is notified.
              if (Statuses.isCancelable(session.pack.status)) {
                try {
                  session.pack.status = 6
                  store.executor.get().execute(SessionTask(store, session))
                  store.updateListener.packUpdated(packName)
                } catch (e: SessionNotFoundException) {
                  // Status 6 is stored before the submit, so if SessionNotFoundException is
                  // thrown, the status stays 6 and the exception is only logged.
                  SessionStore.logger.log(4, "Session %d with pack %s does not exist, no need to cancel.",
                      arrayOf<Any?>(session.sessionId, packName))
                }
              }
              // Reports whatever status the session holds after the attempt, so a pack that cannot
              // be canceled reports its unchanged status.
              status = session.pack.status
            }
            map.put(packName, status)
          }
        }
        return map
      }
      else -> {
        // Size picks the product: 0 gives the manager, 1 the downloader, 2 the extractor, 3 the
        // service, and any other value a client.
        val kind = size
        val result: Any?
        if (kind != 0) {
          if (kind != 1) {
            if (kind != 2) {
              if (kind != 3) {
                val service = (second as Provider<*>).get()
                val lazyFirst = Caching.lazy(first as Provider<*>)
                result = PackClient(service as PackService, lazyFirst)
              } else {
                val context = (first as ContextProvider).get()
                val config = (second as Provider<*>).get()
                result = PackService(context, config as ServiceConfig)
              }
            } else {
              val context = (first as ContextProvider).get()
              val config = (second as Provider<*>).get()
              result = PackExtractor(context, config as ExtractorConfig)
            }
          } else {
            val context = (second as ContextProvider).get()
            val service = (first as Provider<*>).get()
            result = PackDownloader(context, service as PackService)
          }
        } else {
          // Enables the asset pack components before handing out the manager.
          val manager = (first as Provider<*>).get()
          val context = (second as ContextProvider).get()
          val packManager = manager as PackManager?
          Components.setEnabled(context.packageManager,
              ComponentName(context.packageName,
                  "com.google.android.play.core.assetpacks.AssetPackExtractionService"), 4)
          Components.setEnabled(context.packageManager,
              ComponentName(context.packageName,
                  "com.google.android.play.core.assetpacks.ExtractionForegroundService"), 4)
          Components.setEnabled(context.packageManager,
              ComponentName(context.packageName,
                  "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1)
          Objects.requireNonNull(packManager, "Cannot return null from a non-@Nullable @Provides method")
          result = packManager
        }
        return result
      }
    }
  }

  /**
   * Looks up by identity, not equals. A missing key gives null, the same as a key stored with a
   * null value.
   */
  operator fun get(key: Any): Any? {
    val index = indexOf(key)
    return if (index >= 0) (second as Array<*>)[index] else null
  }

  /**
   * Binary search over the first size keys, which must be sorted by System.identityHashCode.
   * Returns the index, or -(insertion point + 1) when the key is absent.
   */
  fun indexOf(key: Any?): Int {
    val keys = first as Array<*>
    val hash = System.identityHashCode(key)

    var low = 0
    var high = size - 1

    while (low <= high) {
      // Shifting with ushr keeps the midpoint nonnegative even if low + high overflows Int.
      val mid = (low + high).ushr(1)
      // When the hash matches but the object differs, findIndexFrom scans the run of keys that
      // share this hash.
      val cmp = System.identityHashCode(keys[mid]) - hash

      if (cmp < 0) low = mid + 1
      else if (cmp > 0) high = mid - 1
      else return if (keys[mid] === key) mid
      else findIndexFrom(mid, key, hash)
    }

    // Example: key hashes [10, 20, 30] and a search for 25 end with low = 2, which gives -3.
    return -(low + 1)  // no value found
  }

  /**
   * Checks the neighbours of pivot that share hash; each direction stops at the first key with a
   * different hash.
   */
  fun findIndexFrom(pivot: Int, key: Any?, hash: Int): Int {
    val keys = first as Array<*>
    // In the downward scan a mismatch only ends the scan; the upward scan decides the insertion
    // point.
    var i = pivot - 1
    while (i >= 0) {
      if (keys[i] === key) return i
      else if (System.identityHashCode(keys[i]) != hash) break
      i--
    }

    i = pivot + 1
    // In the upward scan, the first differing hash at i means insertion point i, returned as -(i +
    // 1). Running off the end gives -(size + 1).
    while (i < size) {
      if (keys[i] === key) return i
      else if (System.identityHashCode(keys[i]) != hash) return -(i + 1)
      i++
    }

    return -(size + 1)
  }

  /**
   * Replaces the value of an identical key, or inserts a new entry in identity-hash order,
   * doubling both arrays when they are full.
   */
  operator fun set(key: Any?, value: Any?) {
    val index = indexOf(key)
    if (index >= 0) {
      (second as Array<Any?>)[index] = value
      return
    }

    // Decodes the insertion point from indexOf's negative result; for example, -3 gives 2.
    val indexToInsert = -(index + 1)
    var keys = first as Array<Any?>
    var values = second as Array<Any?>
    // When full, entries before the slot and entries after it are copied into doubled arrays,
    // leaving a one-slot gap. For example, size 2 inserting at 1 gives length 4, with old index 1
    // moved to 2.
    if (size == keys.size) {
      val nf = arrayOfNulls<Any?>(size * 2)
      val ns = arrayOfNulls<Any?>(size * 2)

      keys.copyInto(nf, 0, 0, indexToInsert)
      values.copyInto(ns, 0, 0, indexToInsert)

      keys.copyInto(nf, indexToInsert + 1, indexToInsert, size)
      values.copyInto(ns, indexToInsert + 1, indexToInsert, size)

      keys = nf
      values = ns
    } else {
      // When there is room, entries from the slot onward shift right by one in place; copyInto
      // handles the overlap.
      keys.copyInto(keys, indexToInsert + 1, indexToInsert, size)
      values.copyInto(values, indexToInsert + 1, indexToInsert, size)
    }

    keys[indexToInsert] = key
    values[indexToInsert] = value
    // The arrays are written back because growth may have replaced them.
    first = keys
    second = values

    size++
  }

  /**
   * Mode 2 step: asks the dispatcher's scheduler to run the job context again with the attempt
   * count plus one, so attempt 2 schedules attempt 3. Always returns null.
   */
  override fun execute(): Any? {
    val dispatcher = first as Dispatcher
    val context = second as JobContext
    val attempt = size
    dispatcher.scheduler.schedule(context, attempt + 1)
    return null
  }
}
