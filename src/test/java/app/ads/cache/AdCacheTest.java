/*
 * Robolectric tests for the ad-cache helper classes: a config message and its builder, a cache
 * service client's feature check, a parcel creator, failure mappers, a result forwarder, a
 * context-bound provider, a list iterator over a multimap's value list, a chain printer and no-op
 * handlers. Each test builds the objects directly and checks their fields, often reading them by
 * reflection through the field helper.
 */
package app.ads.cache;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;
import app.common.Features;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionFeatures;
import com.google.android.gms.internal.ads.IntBytesParcel;
import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {
    /**
     * getDeclaredField looks only at the object's own class, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        var f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void messages() throws Exception {
        var m = CacheConfigMessage.newBuilder().instance;
        CacheConfigMessage.setName(m, "n");
        assertEquals("n", m.getName());
        assertSame(ConfigDetails.getDefaultInstance(), m.getConfig());
        assertSame(SettingsDetails.getDefaultInstance(), m.getSettings());
        // Adds 3 entries, then 12 more, and the list must hold all 15, not just the last batch.
        CacheConfigMessage.addAllEntries(m, Arrays.asList(1, 2, 3));
        CacheConfigMessage.addAllEntries(m, Collections.nCopies(12, 4));
        assertEquals(15, ((List<?>) field(m, "entries_")).size());
        CacheConfigMessage.clearEntries(m);
        assertTrue(((List<?>) field(m, "entries_")).isEmpty());
        var lite = ConfigMessageLite.getDefaultInstance();
        // Operation 5 yields a new builder, while operation 6 returns the default instance itself.
        assertTrue(lite.handleOperation(5, null, null) instanceof ConfigMessageLiteBuilder);
        assertSame(lite, lite.handleOperation(6, null, null));
        ValueVerifier v = ValidModeChecker.INSTANCE;
        // The values 0 and 1 pass, and 2 and -1 fail.
        assertTrue(v.isValid(0) && v.isValid(1));
        assertFalse(v.isValid(2) || v.isValid(-1));
    }

    @Test
    public void settingsApplierSetsStateOnCopy() throws Exception {
        var b = CacheConfigMessage.newBuilder();
        // This message is built before apply, and its state must stay null. apply must therefore
        // write to a copy held by the builder, not to this message.
        var built = b.buildPartial();
        new SettingsApplier(true, 3).apply(b);
        assertNull(field(built, "state_"));
        var s = (StateDetails) field(b.instance, "state_");
        assertTrue(s.isEnabled());
        assertEquals(3, s.level);
    }

    @Test
    public void cacheServiceClient() {
        var c = new CacheServiceClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), null, null);
        assertEquals("com.google.android.gms.ads.internal.cache.ICacheService", c.getServiceDescriptor());
        assertEquals("com.google.android.gms.ads.service.CACHE", c.getStartServiceAction());
        Feature req = Features.requiredFeature, other = new Feature("x", 1);
        var flags = ConfigRegistry.instance.flagStore;
        // The required feature is rebuilt with the same name and version, so the match goes by
        // those values rather than by object identity.
        c.connectionInfo = new ConnectionFeatures(other, new Feature(req.name, req.version));
        // With the flag off, the check fails even though the feature is offered.
        flags.set(ConfigFlags.checkCacheFeature, false);
        assertFalse(c.hasRequiredFeature());
        flags.set(ConfigFlags.checkCacheFeature, true);
        assertTrue(c.hasRequiredFeature());
        // With the flag on but only an unrelated feature offered, the check fails.
        c.connectionInfo = new ConnectionFeatures(other);
        assertFalse(c.hasRequiredFeature());
        assertNull(c.createServiceInterface(null));
        Binder binder = new Binder();
        // The interface keeps the given binder rather than wrapping a new one.
        assertSame(binder, c.createServiceInterface(binder).asBinder());
    }

    @Test
    public void parcelCreatorReadsFieldsAndSkipsOthers() {
        var p = Parcel.obtain();
        // Reserves the first int for the total size, which is filled in at the end.
        p.writeInt(0);
        // Each header int holds a field number in the low 16 bits and the field's byte length
        // above them. Field 9, with 4 bytes holding 77, is one the creator must skip.
        p.writeInt(9 | 4 << 16);
        p.writeInt(77);
        p.writeInt(1 | 4 << 16);
        p.writeInt(42);
        // Field 2 has 8 bytes because writeByteArray writes a 4-byte length, then 3 bytes padded
        // to 4.
        p.writeInt(2 | 8 << 16);
        p.writeByteArray(new byte[] {1, 2, 3});
        int end = p.dataPosition();
        p.setDataPosition(0);
        // The size counts the bytes after this first int.
        p.writeInt(end - 4);
        p.setDataPosition(0);
        var r = (IntBytesParcel) new IntBytesParcelCreator().createFromParcel(p);
        assertEquals(42, r.value);
        assertArrayEquals(new byte[] {1, 2, 3}, r.bytes);
        assertEquals(4, new IntBytesParcelCreator().newArray(4).length);
        p.recycle();
    }

    @Test
    public void failuresAndForwarding() throws Exception {
        Exception cause = new Exception();
        PendingResult r = ExecutionFailureMapper.INSTANCE.apply(new ExecutionException(cause));
        // The mapped result rethrows with the original cause, not with the ExecutionException that
        // wrapped it.
        assertSame(cause, assertThrows(ExecutionException.class, r::get).getCause());
        r = TimeoutFailureMapper.INSTANCE.apply(new TimeoutException());
        // A timeout turns into a CodedError with code 5.
        assertEquals(5, ((CodedError) assertThrows(ExecutionException.class, r::get).getCause()).code);
        var got = new ArrayList<ResponseWrapper>();
        var w = new ResponseWrapper();
        new ResultForwarder(new ForwardingTarget(got::add)).onResult(w);
        assertSame(w, got.get(0));
    }

    @Test
    public void contextSdkProviderBindsFunction() {
        Context ctx = RuntimeEnvironment.getApplication();
        var s = (RemoteSdkConstantsSource) new ContextSdkProvider(() -> ctx).create();
        assertSame(ctx, s.context);
        assertEquals("google.afma.sdkConstants.getSdkConstants", s.function.name);
    }

    @Test
    public void listIteratorWrapper() {
        var m = new WrappedMultimap();
        var l = new WrappedList(m, "k", new ArrayList<>());
        var it = new ListIteratorWrapper(l);
        it.add("a");
        // The first add to the empty list puts its delegate into the multimap under k. The test
        // removes it to see whether later adds register it again.
        assertSame(l.delegate, m.map.remove("k"));
        it.add("b");
        // The second add, made to a non-empty list, leaves the map empty, while size still counts
        // both adds.
        assertTrue(m.map.isEmpty());
        assertEquals(2, m.size);
        assertEquals("b", it.previous());
        it.set("B");
        assertEquals(Arrays.asList("a", "B"), l.delegate);
        // Starts the iterator at index 1, so next returns the second element and then none is
        // left.
        var at1 = new ListIteratorWrapper(l, 1);
        assertEquals("B", at1.next());
        assertFalse(at1.hasNext());
    }

    @Test
    public void printerAndNoOps() {
        var p = new ValueChainPrinter("Name");
        for (Object v : new Object[] {"a", null, new int[] {1, 2}}) {
            // Appends a node and advances tail in one step.
            p.tail = p.tail.next = new ValueNode();
            p.tail.value = v;
        }
        // The printer shows null as null and an int array by its contents.
        assertEquals("Name{a, null, [1, 2]}", p.toString());
        var listener = new PlaybackListener() {};
        NoOpConsumer.INSTANCE.invoke(listener, new FlagSet());
        new NoOpHandler(null, null, null).invoke(listener);
        // The consumer casts its first argument, so passing a String fails.
        assertThrows(ClassCastException.class, () -> NoOpConsumer.INSTANCE.invoke("x", null));
    }
}
