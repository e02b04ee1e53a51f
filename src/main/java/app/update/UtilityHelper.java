/*
 * Gathers independent helpers: byte and range checks, a segment search for segmented byte strings,
 * a Room dispatch helper, a selector that scores six modes over the remaining characters of a
 * text, a reader drain, OMID bridge calls into a WebView, a rate-limited interstitial display and
 * a DNS resolver through the Dns interface. The shared static state is the last-show timestamp,
 * read and written by tryShowGoldAd, and the update component that AppUpdateManagerFactory builds
 * under this class's lock. findBestEncoding relies on minimumPenalty and on the character class
 * tests.
 */
package app.update;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import util.SegmentedByteString;

import ads.Ad;
import ads.AdManager;
import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import ads.manager.AdPrefs;

import util.RoomDispatchers;

import app.tasks.AdRegistry;

import util.LoadUrlRunnable;

import ads.format.InterstitialAd;

import listeners.AdShowListener;

import org.json.JSONObject;

import okhttp3.Dns;

import ads.banner.BannerAdTracker;

import util.Hex;

import util.ArrayAsCollection;
import kotlin.collections.EmptyList;

import app.coroutine.CallableSuspendLambda;
import app.coroutine.ContextElement;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

public class UtilityHelper implements Dns {
  /**
   * Wall-clock time of the last show by tryShowGoldAd; it is 0 until then, so the first call
   * passes the one-minute check.
   */
  public static long lastAdShownMillis;
  public static String pendingUrl = "";

  public static UtilityHelper instance = new UtilityHelper();
  public static final UtilityHelper sharedInstance = new UtilityHelper();
  /**
   * Written once by AppUpdateManagerFactory.create and read there, both while holding the
   * UtilityHelper class lock.
   */
  public static AppUpdateComponent appUpdateComponent;
  /**
   * A kind-1 TypedProvider, so its toString prints <NO_DECISION>.
   */
  public static final Object noDecision = new TypedProvider("NO_DECISION", 1);

  /**
   * Indexes are not checked against either array, so a span out of range throws
   * ArrayIndexOutOfBoundsException, and a byteCount of 0 returns true.
   */
  public static final boolean contentEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
    Intrinsics.checkNotNullParameter(a, "a");
    for (int i = 0; i < byteCount; ++i) {
      if (a[i + aOffset] != b[i + bOffset]) return false;
    }
    return true;
  }

  public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
    // OR-ing offset and byteCount is negative if either one is, so one test catches both. The
    // subtraction avoids overflow in offset + byteCount: size 10, offset 8, byteCount 3 fails
    // because 10 - 8 < 3.
    if (((offset | byteCount) < 0L) || (offset > size) || (size - offset < byteCount)) {
      throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset +
        " byteCount=" + byteCount);
    }
  }

  /**
   * Orders null before any non-null value; identical references, including two nulls, compare
   * equal without calling compareTo.
   */
  public static final int compareValues(Comparable a, Comparable b) {
    if (a == b) {
      return 0;
    }
    if (a == null) {
      return -1;
    }
    if (b == null) {
      return 1;
    }
    return a.compareTo(b);
  }

  /**
   * Inside a transaction on an open database, the callable runs directly on the current thread.
   * Otherwise it runs on the dispatcher of the coroutine's transaction, if it has one, or on the
   * transaction or query dispatcher chosen by inTransaction. Any
   * throwable is rethrown unchanged.
   */
  public static final Object callWithDispatcher(RoomDatabase roomDatabase, boolean inTransaction, Callable callable, Continuation continuation) {
    try {
      Object result;
      if (roomDatabase.isOpen() && roomDatabase.inTransaction()) {
        result = callable.call();
      } else {
        ContextElement element = continuation.getContext().get(ContextElement.Key);
        result = CoroutineRunner.withContext(element != null ? element.getTransactionDispatcher()
            : inTransaction ? RoomDispatchers.transactionDispatcher(roomDatabase)
            : RoomDispatchers.queryDispatcher(roomDatabase), new CallableSuspendLambda(callable), continuation);
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rounds each of the first six scores up into ceilScores and returns the smallest, starting from
   * min. minIndexes ends with 1 at each index tied for that minimum and 0 elsewhere, because a new
   * lower value clears earlier marks. Example: scores 1.2, 2, 2, 0.5, 3, 2 round to 2, 2, 2, 1, 3,
   * 2, giving minimum 1 and a mark only at index 3.
   */
  public static int minimumPenalty(float[] scores, int[] ceilScores, int min, byte[] minIndexes) {
    Arrays.fill(minIndexes, (byte) 0);
    for (int i = 0; i < 6; ++i) {
      ceilScores[i] = (int) Math.ceil(scores[i]);
      int score = ceilScores[i];
      if (min > score) {
        min = score;
        Arrays.fill(minIndexes, (byte) 0);
      }
      if (min == score) {
        ++minIndexes[i];
      }
    }
    return min;
  }

  public static boolean isAlphaNumOrSpace(char c) {
    // Digits, uppercase letters, space and the three characters of isSpecialChar pass; lowercase
    // letters do not.
    return UtilityHelper.isSpecialChar(c) || c == ' '
        || c >= '0' && c <= '9'
        || c >= 'A' && c <= 'Z';
  }

  public static boolean isSpecialChar(char c) {
    return c == '\r' || c == '*' || c == '>';
  }

  public static void throwIllegalCharacter(char c) {
    String hexString = Integer.toHexString(c);
    // Left-pads the hex form to four digits, so 'A' (0x41) is shown as 0041.
    String zeroPaddedHexString = "0000".substring(0, 4 - hexString.length()) + hexString;
    throw new IllegalArgumentException("Illegal character: " + c + " (0x" + zeroPaddedHexString + ")");
  }

  public static boolean isDigit(char c) {
    return c >= '0' && c <= '9';
  }

  /**
   * Covers U+0080 to U+00FF, the upper half of Latin-1.
   */
  public static boolean isHighLatin1(char c) {
    return c >= '\u0080' && c <= '\u00ff';
  }

  /**
   * Chooses one of six modes, indexed 0 to 5, for the characters from position size onward, where
   * encoding is the mode now in use. Each mode keeps a running cost, and the current mode starts
   * at 0. From the fourth character on, the rounded costs are compared after every character and
   * the method returns as soon as one mode clearly wins; if input ends first, a final comparison
   * decides. No remaining characters returns encoding unchanged.
   */
  public static int findBestEncoding(CharSequence allData, int size, int encoding) {
    if (size >= allData.length())
      return encoding;
    // Starting costs: with mode 0 current the others start at 1 and mode 5 at 1.25; otherwise
    // every mode starts one higher before the current mode is reset to 0.
    float[] scores = encoding == 0
      ? new float[]{0, 1, 1, 1, 1, 1.25f}
      : new float[]{1, 2, 2, 2, 2, 2.25f};

    if (encoding != 0) scores[encoding] = 0;
    // i counts the characters consumed so far, so size + i is the next position to read.
    for (int i = 0; size + i != allData.length(); ) {
      char c = allData.charAt(size + i);
      i++;

      // Mode 0 charges half a unit per digit; any other character first rounds the cost up, so a
      // pending half digit is charged as a whole, then adds 2 for high Latin-1 and 1 otherwise.
      // Digits 1, 2, 3 from 0 give 1.5, and a following 'A' gives ceil(1.5) + 1 = 3.
      if (isDigit(c))
        scores[0] += 0.5f;
      else if (isHighLatin1(c)) {
        scores[0] = (float) Math.ceil(scores[0]);
        scores[0] += 2;
      } else {
        scores[0] = (float) Math.ceil(scores[0]);
        scores[0]++;
      }

      // Modes 1 and 2 charge 2/3 for their own set (space, digits, and uppercase for mode 1 or
      // lowercase for mode 2), 8/3 for high Latin-1 and 4/3 for anything else.
      if (c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z')
        scores[1] += 2 / 3f;
      else if (isHighLatin1(c))
        scores[1] += 8 / 3f;
      else
        scores[1] += 4 / 3f;

      if (c == ' ' || c >= '0' && c <= '9' || c >= 'a' && c <= 'z')
        scores[2] += 2 / 3f;
      else if (isHighLatin1(c))
        scores[2] += 8 / 3f;
      else
        scores[2] += 4 / 3f;

      // Mode 3 charges 2/3 for its set, 13/3 or 10/3 otherwise; mode 4 charges 3/4 from space to
      // '^'; mode 5 costs a flat 1 per character.
      if (UtilityHelper.isAlphaNumOrSpace(c))
        scores[3] += 2 / 3f;
      else if (isHighLatin1(c))
        scores[3] += 13 / 3f;
      else
        scores[3] += 10 / 3f;

      if (c >= ' ' && c <= '^')
        scores[4] += 3 / 4f;
      else if (isHighLatin1(c))
        scores[4] += 17 / 4f;
      else
        scores[4] += 13 / 4f;

      scores[5]++;

      // No decision is made until four characters have been scored.
      if (i >= 4) {
        int[] scoresI = new int[6];
        byte[] minIndexes = new byte[6];
        // The returned minimum is not used; only the rounded scores and the tie marks are read,
        // and index counts how many modes tie for the lowest cost.
        minimumPenalty(scores, scoresI, Integer.MAX_VALUE, minIndexes);

        int index = 0;
        for (byte minIndex : minIndexes) {
          index += minIndex;
        }
        // Mode 0 wins early only if it is strictly cheaper than every other mode.
        if (scoresI[0] < scoresI[5] && scoresI[0] < scoresI[1] && scoresI[0] < scoresI[2] && scoresI[0] < scoresI[3] && scoresI[0] < scoresI[4])
          return 0;

        // Mode 5 is returned when it is cheaper than mode 0 or when none of modes 1 to 4 is among
        // the cheapest. Otherwise a single cheapest mode wins, checked in the order 4, 2, 3.
        if (scoresI[5] >= scoresI[0] && minIndexes[1] + minIndexes[2] + minIndexes[3] + minIndexes[4] != 0) {
          if (index == 1 && minIndexes[4] > 0)
            return 4;
          if (index == 1 && minIndexes[2] > 0)
            return 2;
          if (index == 1 && minIndexes[3] > 0)
            return 3;
          // Mode 1 needs a lead of more than one unit over modes 0, 2, 4 and 5; if nothing here
          // decides, scoring goes on with the next character.
          if (scoresI[1] + 1 < scoresI[0] && scoresI[1] + 1 < scoresI[5] && scoresI[1] + 1 < scoresI[4] && scoresI[1] + 1 < scoresI[2]) {
            if (scoresI[1] < scoresI[3])
              return 1;
            // On a tie with mode 3, the scan starts one past the next unread character: a special
            // character met while all characters so far are in the mode 3 set returns 3, and the
            // first character outside that set, or the end of input, returns 1.
            if (scoresI[1] == scoresI[3]) {
              for (int lookAhead = size + i + 1; lookAhead < allData.length(); lookAhead++) {
                c = allData.charAt(lookAhead);
                if (UtilityHelper.isSpecialChar(c))
                  return 3;
                if (!UtilityHelper.isAlphaNumOrSpace(c))
                  break;
              }
              return 1;
            }
          }
        } else
          return 5;
      }
    }

    // Input ran out with no early decision, so mode 0 now wins ties, a single cheapest mode is
    // checked in the order 5, 4, 2, 3, and any other case returns 1.
    byte[] minIndexes = new byte[6];
    int[] scoresI = new int[6];
    minimumPenalty(scores, scoresI, Integer.MAX_VALUE, minIndexes);

    int index = 0;
    for (byte minIndex : minIndexes) {
      index += minIndex;
    }
    if (scoresI[0] <= scoresI[5] && scoresI[0] <= scoresI[1] && scoresI[0] <= scoresI[2] && scoresI[0] <= scoresI[3] && scoresI[0] <= scoresI[4])
      return 0;

    if (index == 1 && minIndexes[5] > 0)
      return 5;
    if (index == 1 && minIndexes[4] > 0)
      return 4;
    if (index == 1 && minIndexes[2] > 0)
      return 2;
    if (index == 1 && minIndexes[3] > 0)
      return 3;
    return 1;
  }

  /**
   * Drains the reader in 8192-char chunks until read returns a negative count; the reader is not
   * closed here.
   */
  public static final String readText(Reader reader) throws IOException {
    StringWriter writer = new StringWriter();
    char[] buffer = new char[8192];
    for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
      writer.write(buffer, 0, read);
    }
    String text = writer.toString();
    Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
    return text;
  }

  /**
   * Builds a javascript: URL that calls omidBridge.method only if window.omidBridge is defined.
   * Null parameters become "", other non-strings are appended through toString, and strings
   * starting with '{' go in unquoted while other strings are wrapped in double quotes. Method
   * start with ("a", 5, null) ends in omidBridge.start("a",5,"")}.
   */
  public void evaluateOmidMethod(WebView webview, String method, Object... params) {
    if (webview == null) return;

    StringBuilder buffer = new StringBuilder(128);
    buffer.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
    buffer.append(method).append("(");

    if (params.length > 0) {
      for (Object param : params) {
        if (param == null) {
          buffer.append('"').append('"');
        } else if (!(param instanceof String)) {
          buffer.append(param);
        } else {
          String stringParam = param.toString();
          if (stringParam.startsWith("{")) {
            buffer.append(stringParam);
          } else {
            buffer.append('"').append(stringParam).append('"');
          }
        }
        buffer.append(",");
      }
      // Drops the comma left after the last parameter.
      buffer.setLength(buffer.length() - 1);
    }
    final String scriptMessage = buffer.append(")}").toString();
    Handler handler = webview.getHandler();
    // WebView calls belong on the view's own thread: from another thread the load is posted to the
    // view's handler, and it runs directly on that thread or when the view has no handler yet.
    if (handler != null && Looper.myLooper() != handler.getLooper()) {
      handler.post(new LoadUrlRunnable(this, webview, scriptMessage));
    } else {
      webview.loadUrl(scriptMessage);
    }
  }

  /**
   * Shows the next interstitial from the "gold" manager at most once a minute unless forced. Bits
   * of defaults override arguments: 2 forces the show, 4 drops resultCallback and 0x10 drops
   * closeCallback. Returns true only when an interstitial was handed to show. Any other ad, or
   * none, reports "ad is not ready" and returns false. A call 30 s after the last show, unforced,
   * returns false with no callback.
   */
  public static boolean tryShowGoldAd(UtilityHelper helper, String placement, boolean force, Function2 resultCallback,
      Function0 action, Function1 closeCallback, int defaults) {
    boolean shown = true;
    if ((defaults & 2) != 0) {
      force = true;
    }
    Function2 callback = (defaults & 4) != 0 ? null : resultCallback;
    Function1 onClose = (defaults & 0x10) != 0 ? null : closeCallback;
    AdPrefs prefs = AdPrefs.INSTANCE;
    long elapsed = System.currentTimeMillis() - UtilityHelper.lastAdShownMillis;
    boolean result = false;

    // Rate-limited to once a minute unless forced.
    if (force || elapsed >= 60000L) {
      BannerAdTracker.trackShouldDisplay("gold", placement);
      AdManager manager = AdRegistry.INSTANCE.getManager("gold");
      Ad ad = manager != null
              ? manager.poll()
              : null;

      if (!(ad instanceof InterstitialAd)) {
        Objects.toString(ad);
        BannerAdTracker.trackNullAdDisplayError("gold", placement);
        if (callback != null) {
          callback.invoke(Boolean.FALSE, "ad is not ready");
        }
        shown = false;
      } else {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        AdShowListener showCallback = new AdShowListener(ad, placement, callback, action, onClose);
        interstitialAd.setListener(showCallback);
        interstitialAd.show();
      }
      // The timestamp moves only on a show, so a failed attempt starts no new one-minute wait.
      if (shown) {
        UtilityHelper.lastAdShownMillis = System.currentTimeMillis();
      }
      result = shown;
    }

    return result;
  }

  public static final String byteToHex(byte b) {
    // b >> 4 sign-extends a negative byte, and the & 0xf mask keeps only the high nibble: (byte)
    // 0xA7 picks indexes 10 and 7 of Hex.HEX_DIGITS.
    return new String(new char[]{
      Hex.HEX_DIGITS[b >> 4 & 0xf],
      Hex.HEX_DIGITS[b & 0xf]});
  }

  public static final int byteSwap(int i) {
    // Reverses the four bytes of i; the unsigned shift stops the top byte from sign-extending as
    // it moves down, so 0x11223344 becomes 0x44332211.
    return ((i & 255) << 24) | (((-16777216) & i) >>> 24) | ((16711680 & i) >>> 8) | ((65280 & i) << 8);
  }

  public static void postToMainThread(Runnable runnable) {
    // A zero delay still queues the runnable behind pending main-thread messages rather than
    // running it inline, even when called from the main thread.
    new Handler(Looper.getMainLooper()).postDelayed(runnable, 0L);
  }

  public void publishMediaEvent(WebView webView, String event, JSONObject data) {
    // Without data only the event name is sent; a JSONObject is not a String, so it is appended
    // through its toString.
    if (data != null) {
      evaluateOmidMethod(webView, "publishMediaEvent", event, data);
    } else {
      evaluateOmidMethod(webView, "publishMediaEvent", event);
    }
  }

  /**
   * Resolves through InetAddress.getAllByName: no result gives the shared empty list, one result a
   * single-element list, and more results a copied ArrayList. A NullPointerException from the
   * lookup becomes an UnknownHostException with the NullPointerException as its cause, and
   * sneakyThrow rethrows it without a declaration.
   */
  @Override public List lookup(String hostname) {
    try {
      Intrinsics.checkNotNullParameter(hostname, "hostname");
      try {
        InetAddress[] addresses = InetAddress.getAllByName(hostname);
        Intrinsics.checkNotNullExpressionValue(addresses, "InetAddress.getAllByName(hostname)");

        switch (addresses.length) {
          case 0:
            return EmptyList.INSTANCE;
          case 1:
            return CollectionsKt.listOf(addresses[0]);
          default:
            return new ArrayList<>(new ArrayAsCollection(addresses, false));
        }
      } catch (NullPointerException e) {
        UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);

        unknownHostException.initCause(e);
        throw unknownHostException;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Binary search of the first segments.length directory entries for pos + 1: an exact match
   * returns its index, and otherwise ~(-low - 1) equals low, the insertion point. With directory
   * 3, 7, 10 and pos 4 the search is for 5 and returns 1.
   */
  public static final int indexOfCodePoint(SegmentedByteString byteString, int pos) {
    int[] directory = byteString.directory;
    int target = pos + 1;
    int segmentCount = byteString.segments.length;
    Intrinsics.checkNotNullParameter(directory, "$this$binarySearch");
    int low = 0;
    int high = segmentCount - 1;
    int index;
    while (true) {
      if (low <= high) {
        index = (low + high) >>> 1;
        int value = directory[index];
        if (value < target) {
          low = index + 1;
          continue;
        }
        if (value > target) {
          high = index - 1;
          continue;
        }
      } else {
        index = -low - 1;
      }
      return index >= 0
          ? index
          : ~index;
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
