/*
 * Serves many callback and holder interfaces through one Object field, whose runtime type depends
 * on the constructor and on the method in use. Most methods cast that value to the type they need
 * and forward to it, so a value of another type makes the cast throw ClassCastException. Remote
 * callbacks log a RemoteException and don't rethrow it. parseId3Tag walks consecutive ID3 tags at
 * the start of an input, decodes the first one that yields a result and skips the rest.
 */
package app.ads.core;

import logging.LogUtil;

import provider.ContextBundle;
import provider.ContextProvider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import metadata.FrameOptions;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.internal.ads.ci;
import com.google.android.gms.internal.ads.du1;
import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.g32;
import com.google.android.gms.internal.ads.g50;
import com.google.android.gms.internal.ads.gh1;
import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.hl0;
import com.google.android.gms.internal.ads.i02;
import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.n3_2;
import com.google.android.gms.internal.ads.o22;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.ads.q0_2;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.ri;
import com.google.android.gms.internal.ads.s40;
import com.google.android.gms.internal.ads.t01;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.ads.vh1;
import com.google.android.gms.internal.ads.w40;
import com.google.android.gms.internal.ads.xc1;

import holder.ValueHolder;

import callback.Listener;

import java.io.EOFException;
import java.util.ArrayList;

public final class CallbackAdapter implements e9_2, i50, SignalCallbacks, du1, o22, hl0, mh, gh1, ValueHolder, Listener {
    public Object value;

    public CallbackAdapter() {
        this.value = "ActiveViewListener.callActiveViewJs";
    }

    @Override
    public final void a(Object obj) {
    }

    @Override
    public final void b(i9_2 data) {
        ((g50) this.value).b(data);
    }

    /**
     * Needs value to be the vh1 made by the int constructor, whose array receives each 10-byte
     * header. Returns the decoded tag, or null when no tag is found or none decodes.
     */
    public final h40 parseId3Tag(q0_2 input, FrameOptions options) throws EOFException {
        int skipped = 0;
        h40 result = null;
        while (true) {
            int frameHeaderSize;
            try {
                // Reset on every pass because a version 2 tag lowers it to 6, and a later tag is
                // decoded again whenever an earlier one gave null.
                frameHeaderSize = 10;
                ((j0_2) input).h(((vh1) this.value).a, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            ((vh1) this.value).e(0);
            // 4801587 is 0x494433, the bytes "ID3"
            if (((vh1) this.value).m() != 4801587) {
                break;
            }
            ((vh1) this.value).f(3);
            int tagSize = ((vh1) this.value).k();
            // The declared size leaves out the 10-byte header, so a tag declaring 500 bytes takes
            // up 510.
            int totalSize = tagSize + 10;
            // Tags are read in full and decoded only while there is no result yet; once one
            // succeeds, later tags are skipped, so a failed first tag lets the next one be tried.
            if (result == null) {
                byte[] tagData = new byte[totalSize];
                System.arraycopy(((vh1) this.value).a, 0, tagData, 0, 10);
                ((j0_2) input).h(tagData, 10, tagSize, false);
                ArrayList frames = new ArrayList<>();
                vh1 tag = new vh1(totalSize, tagData);
                boolean fallbackSize = true;
                n3_2 header;
                readHeader: {
                    if (tag.c - tag.b < 10) {
                        xc1.e("Id3Decoder", "Data too short to be an ID3 tag");
                        header = null;
                    } else {
                        int id = tag.m();
                        if (id == 4801587) {
                            int majorVersion = tag.l();
                            tag.f(1);
                            int flags = tag.l();
                            int size = tag.k();
                            if (majorVersion == 2) {
                                if ((flags & 0x40) != 0) {
                                    xc1.e("Id3Decoder",
                                            "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                    header = null;
                                    break readHeader;
                                }
                            } else if (majorVersion == 3) {
                                // In ID3v2.3, bit 0x40 marks an extended header whose size field
                                // leaves out its own 4 bytes, hence extendedSize + 4 comes off:
                                // 1000 with a 6-byte extended header leaves 990.
                                if ((flags & 0x40) != 0) {
                                    int extendedSize = tag.g();
                                    tag.f(extendedSize);
                                    size -= extendedSize + 4;
                                }
                            } else {
                                if (majorVersion != 4) {
                                    LogUtil.i("Skipped ID3 tag with unsupported majorVersion=", majorVersion, "Id3Decoder");
                                    header = null;
                                    break readHeader;
                                }
                                // In ID3v2.4 the extended header size counts its 4-byte size
                                // field, already read, so only extendedSize - 4 more are skipped:
                                // 1000 with 12 leaves 988.
                                if ((flags & 0x40) != 0) {
                                    int extendedSize = tag.k();
                                    tag.f(extendedSize - 4);
                                    size -= extendedSize;
                                }
                                // Bit 0x10 marks a 10-byte ID3v2.4 footer, which holds no frames.
                                if ((flags & 0x10) != 0) {
                                    size -= 10;
                                }
                            }
                            // Tag-wide unsynchronization applies only before version 4; bit 0x80
                            // is ignored for version 4.
                            boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                            header = new n3_2(majorVersion, size, unsynchronized);
                        } else {
                            xc1.e("Id3Decoder",
                                    "Unexpected first three bytes of ID3 tag header: 0x"
                                    .concat(String.format("%06X", id)));
                            header = null;
                        }
                    }
                }
                decodeFrames: {
                    if (header != null) {
                        int start = tag.b;
                        int majorVersion = header.a;
                        if (majorVersion == 2) {
                            // Version 2 frames have 6-byte headers (3-byte ID, 3-byte size); later
                            // versions use 10.
                            frameHeaderSize = 6;
                        }
                        int size = header.c;
                        if (header.b) {
                            size = o3_2.d(size, tag);
                        }
                        tag.d(start + size);
                        // A version 4 tag that fails the first check is retried with the last
                        // argument true; if both fail, or the version isn't 4, the result is null.
                        if (!o3_2.j(tag, majorVersion, frameHeaderSize, false)) {
                            if (majorVersion != 4 || !o3_2.j(tag, 4, frameHeaderSize, true)) {
                                LogUtil.i("Failed to validate ID3 tag with majorVersion=", majorVersion, "Id3Decoder");
                                result = null;
                                break decodeFrames;
                            }
                        } else {
                            fallbackSize = false;
                        }
                        // Frames are decoded while at least one frame header's worth of bytes
                        // remains; null frames are dropped, and a tag with no frames still gives
                        // an empty h40.
                        while (tag.c - tag.b >= frameHeaderSize) {
                            p3_2 frame = o3_2.e(majorVersion, tag, fallbackSize, frameHeaderSize, options);
                            if (frame != null) {
                                frames.add(frame);
                            }
                        }
                        result = new h40(frames);
                    } else {
                        result = null;
                    }
                }
            } else {
                ((j0_2) input).k(tagSize, false);
            }
            // Counts header plus body of every tag seen, decoded or skipped: tags of 510 and 210
            // bytes give 720.
            skipped += totalSize;
        }
        // zzj is called on the input, then k gets the total of all tags counted above; with no tag
        // found that total is 0.
        input.zzj();
        ((j0_2) input).k(skipped, false);
        return result;
    }

    @Override
    public final void d(ri receiver) {
        receiver.h((ci) this.value);
    }

    @Override
    public final Object get() {
        return this.value;
    }

    /**
     * The String cast matches the default constructor's label; any other value makes it throw.
     */
    @Override
    public final void j(Throwable throwable) {
        String label = (String) this.value;
        zzt.zzo().g(label, throwable);
    }

    /**
     * Forwards the error's zza() value to the uw target; a RemoteException is logged with an empty
     * message and never reaches the caller.
     */
    @Override
    public final void onFailure(AdError adError) {
        try {
            ((uw) this.value).M(adError.zza());
        } catch (RemoteException e) {
            s40.zzh("", e);
        }
    }

    @Override
    public final void onSuccess(String signals) {
        try {
            ((uw) this.value).a(signals);
        } catch (RemoteException e) {
            s40.zzh("", e);
        }
    }

    @Override
    public final g32 zza_7() {
        return new i02((byte[]) this.value);
    }

    public CallbackAdapter(Object value) {
        this.value = value;
    }

    /**
     * value is cast to ValueHolder and then to ContextProvider, so it must implement both; the
     * result of its a() goes into a new ContextBundle.
     */
    @Override
    public final Object zza_5() {
        return new ContextBundle(((ContextProvider) ((ValueHolder) this.value)).a());
    }

    public CallbackAdapter(Object value, int param) {
        this.value = value;
    }
    @Override
    public final void onFailure(String message) {
        try {
            ((uw) this.value).j(message);
        } catch (RemoteException e) {
            s40.zzh("", e);
        }
    }

    /**
     * With 10 the value stays null; any other number creates the vh1 that parseId3Tag reads
     * headers into.
     */
    public CallbackAdapter(int param) {
        switch(param) {
            case 10:
                return;
            default:
                this.value = new vh1(10);
                return;
        }
    }

    @Override
    public final Object zza_6(Object sqLiteDatabase) {
        w40 record = (w40) this.value;
        t01.f((SQLiteDatabase) sqLiteDatabase, record);
        return null;
    }

    @Override
    public final void zza_2() {
        zze.zza("Rejecting reference for JS Engine.");
        ((qt) this.value).e();
    }

    /**
     * The argument, not the held value, is the target here; the held value is passed to it as a
     * Context.
     */
    @Override
    public final void zza(Object obj) {
        ((gj0) obj).c((Context) this.value);
    }
}
