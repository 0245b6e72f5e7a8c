/*
 * Tests CallbackAdapter in two ways: parseId3Tag fed hand-built byte streams, and the roles chosen
 * by its constructor argument, where the adapter hands a held value or a call on to a target.
 * bytes() and tag() build the input, with tag() writing the ten-byte header and a synch-safe size.
 * parse() then runs parseId3Tag and reads back the bytes placed after the tags, so every parse
 * test also checks how far the input was consumed. Robolectric runs it so that the Bundle, Context
 * and SQLite calls in the role test work.
 */
package app.ads.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.ci;
import com.google.android.gms.internal.ads.g50;
import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.ri;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.ads.w40;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import metadata.FrameOptions;
import provider.ContextBundle;
import provider.ContextProvider;

/** CallbackAdapter: its forwarding roles, and parseId3Tag over ID3 tags of each version. */
@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * Marker bytes placed after the tags by the two-argument parse; finding them next in the input
     * shows the parser stopped at the end of the tags.
     */
    private static final byte[] REST = {'r', 'e', 's', 't'};

    /** Bytes of ints (one byte each), strings (ASCII) and byte arrays, in order. */
    private static byte[] bytes(Object... parts) {
        // An Integer goes through ByteArrayOutputStream.write, which keeps only its low eight
        // bits, so 0xFF gives the byte -1; a part that is neither Integer nor String must be a
        // byte[] or the cast throws ClassCastException.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof Integer) out.write((Integer) part);
            else if (part instanceof String) out.writeBytes(((String) part).getBytes(StandardCharsets.US_ASCII));
            else out.writeBytes((byte[]) part);
        }
        return out.toByteArray();
    }

    /** A tag header (synch-safe size) followed by its body. */
    private static byte[] tag(int version, int flags, byte[] body) {
        int n = body.length;
        // The header is "ID3", the major version, revision 0, the flags, then the body length
        // split into four 7-bit groups, highest first; a 200-byte body gives 0, 0, 1, 72 since 200
        // = 1 * 128 + 72, and lengths of 2^28 or more lose their top bits.
        return bytes("ID3", version, 0, flags, n >> 21 & 0x7F, n >> 14 & 0x7F, n >> 7 & 0x7F, n & 0x7F, body);
    }

    /** Parses tags followed by after, then checks the input is left right before after. */
    private static h40 parse(byte[] tags, byte[] after, FrameOptions options) throws Exception {
        // The stream is the tags then after, so anything the parser leaves unread from the tags
        // shows up where after is expected.
        j0_2 in = new j0_2(bytes(tags, after));
        h40 result = new CallbackAdapter(0).parseId3Tag(in, options);
        byte[] next = new byte[after.length];
        // Reads exactly after.length bytes from where the parser stopped; the assertion below
        // fails if it read too far or too little.
        in.h(next, 0, next.length, false);
        assertArrayEquals(after, next);
        return result;
    }

    private static h40 parse(byte[] tags, FrameOptions options) throws Exception {
        return parse(tags, REST, options);
    }

    private static void assertFrame(String id, byte[] content, p3_2 frame) {
        assertEquals(id, frame.a);
        assertArrayEquals(content, frame.b);
    }

    @Test
    public void noTagGivesNullAndConsumesNothing() throws Exception {
        // With no "ID3" at the start the result is null, and all of the following text is still
        // there to read.
        assertNull(parse(new byte[0], bytes("not an ID3 tag"), null));
        assertNull(parse(new byte[0], bytes("ID3"), null)); // too short for a header: the scan just ends
    }

    @Test
    public void version2TagIsDecodedAndFollowingTagsAreSkipped() throws Exception {
        // A version 2 frame has a three-letter id, a three-byte size (0, 0, 3 for "abc") and no
        // flag bytes, so this body is 9 bytes.
        byte[] first = tag(2, 0, bytes("TT2", 0, 0, 3, "abc"));
        // A version 3 frame has a four-letter id, a four-byte size of 1 and two flag bytes, then
        // "z".
        byte[] second = tag(3, 0, bytes("TIT2", 0, 0, 0, 1, 0, 0, "z"));
        // Both tags come before REST, so passing the end check means the second tag was consumed,
        // while only the first tag's frame is in the result.
        h40 result = parse(bytes(first, second), null);
        assertEquals(1, result.a.size());
        assertFrame("TT2", bytes("abc"), result.a.get(0));
    }

    @Test
    public void version3ExtendedHeaderAndUnsynchronisation() throws Exception {
        // In version 3 the extended header's size field, here 6, counts only the six bytes that
        // follow it.
        byte[] extended = bytes(0, 0, 0, 6, 1, 2, 3, 4, 5, 6);
        // The frame size 2 counts the content after 0xFF 0x00 is reduced to 0xFF, not the three
        // stored bytes.
        byte[] frame = bytes("TIT2", 0, 0, 0, 2, 0, 0, 0xFF, 0x00, "A"); // 0xFF 0x00 reads as 0xFF
        // Flags 0xC0 set both the unsynchronisation bit 0x80 and the extended-header bit 0x40.
        h40 result = parse(tag(3, 0xC0, bytes(extended, frame)), null);
        assertFrame("TIT2", bytes(0xFF, "A"), result.a.get(0));
    }

    @Test
    public void version4ExtendedHeaderFooterFilterAndPlainIntSizes() throws Exception {
        // In version 4 the extended header size, here 6, includes its own four bytes; a flag-byte
        // count of 1 and one flag byte of 0 make up the rest.
        byte[] extended = bytes(0, 0, 0, 6, 1, 0);
        byte[] frames = bytes("TIT2", 0, 0, 0, 2, 0, 0, "hi", "COMM", 0, 0, 0, 1, 0, 0, "x");
        // The footer mirrors the header with "3DI", version 4 and the same flags 0x50, which set
        // the extended-header bit 0x40 and the footer bit 0x10.
        byte[] footer = bytes("3DI", 4, 0, 0x50, 0, 0, 0, 0);
        // The options lambda gets the version and frame id and keeps ids starting with "T", so the
        // COMM frame is read past but left out of the result.
        h40 result = parse(tag(4, 0x50, bytes(extended, frames, footer)), (version, id) -> id.startsWith("T"));
        assertEquals(1, result.a.size());
        assertFrame("TIT2", bytes("hi"), result.a.get(0));

        // 128 written as a plain int is not synch-safe: the tag validates only with plain-int sizes
        byte[] priv = bytes("PRIV", 0, 0, 0, 0x80, 0, 0, new byte[128]);
        // The tag body is the 10-byte frame header plus 128 zero bytes, and the end check confirms
        // the whole frame was consumed.
        assertFrame("PRIV", new byte[128], parse(tag(4, 0, priv), null).a.get(0));
    }

    @Test
    public void malformedTagsGiveNullAndConsumeOnlyTheTag() throws Exception {
        // Each malformed case still leaves REST next, so the bad tag is read through in full even
        // though nothing is returned.
        assertNull(parse(tag(5, 0, bytes("TIT2", 0, 0, 0, 1, 0, 0, "x")), null)); // unsupported version
        assertNull(parse(tag(2, 0x40, bytes("TT2", 0, 0, 1, "x")), null)); // version 2 compression
        // The frame claims 9 bytes, but only 1 byte of the tag body follows the frame header.
        assertNull(parse(tag(3, 0, bytes("TIT2", 0, 0, 0, 9, 0, 0, "x")), null)); // frame runs past the tag
    }

    @Test
    public void callbackRolesForwardToTheirValue() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> heard = new ArrayList<>();
        uw signals = new uw() {
            public void a(String s) { heard.add("signals " + s); }
            public void j(String m) { heard.add("failure " + m); }
            public void M(Bundle error) { heard.add("error " + error.getString("message")); }
        };
        new CallbackAdapter(signals).onSuccess("S");
        new CallbackAdapter(signals).onFailure("M");
        new CallbackAdapter(signals).onFailure(new AdError(3, "E", "domain"));
        i9_2 data = new i9_2();
        // The lambdas cast to the callback interfaces add whatever they are handed, so the list
        // ends with the held data, value and context objects.
        new CallbackAdapter((g50) heard::add).b(data);
        ci value = new ci();
        new CallbackAdapter(value).d((ri) heard::add);
        new CallbackAdapter(context).zza((gj0) heard::add);
        new CallbackAdapter((qt) () -> heard.add("rejected")).zza_2();
        // List equality checks both the order of the calls and that nothing extra reached heard.
        assertEquals(List.of("signals S", "failure M", "error E", data, value, context, "rejected"), heard);

        Throwable failure = new IllegalStateException();
        // The no-argument adapter reports the throwable under
        // "ActiveViewListener.callActiveViewJs"; assertSame proves the same instance is stored.
        new CallbackAdapter().j(failure);
        assertSame(failure, zzt.zzo().reported.get("ActiveViewListener.callActiveViewJs"));

        byte[] payload = {1, 2};
        // assertSame shows that zza_7's result hands back the held array itself, not a copy.
        assertSame(payload, new CallbackAdapter(payload).zza_7().get());
        assertSame(context, ((ContextBundle) new CallbackAdapter(new ContextProvider(context)).zza_5()).a);

        // SQLiteDatabase.create(null) opens an in-memory database, so an ad_events table in it can
        // only come from zza_6.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new CallbackAdapter(new w40("click", 5L)).zza_6(db);
        try (Cursor row = db.rawQuery("SELECT event, time FROM ad_events", null)) {
            row.moveToFirst();
            assertEquals(1, row.getCount());
            assertEquals("click", row.getString(0));
            assertEquals(5L, row.getLong(1));
        }
    }
}
