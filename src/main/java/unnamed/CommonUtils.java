/*
 * Gathers static and instance helpers for a Forge mod. They detect the server side, register
 * listeners on either the FML bus or EventBusProvider.bus, and run work asynchronously with errors
 * printed instead of propagated. Small helpers count items, build bounding boxes, convert arrays
 * and walk class hierarchies.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nonnull;

public class CommonUtils {
    /**
     * Becomes true only when a CommonUtils is constructed and one of the three server checks
     * passes; no shown code sets it back to false.
     */
    public static boolean serverSide = false;

    public CommonUtils() {
        if (EnvironmentInfo.serverSide || EnvironmentInfo.isServerEnvironment() || cpw.mods.fml.common.FMLCommonHandler.instance().getSide() == Side.SERVER) {
            serverSide = true;
        }
    }

    /**
     * Asks FML on every call and does not read or update the serverSide flag.
     */
    public static boolean isServerSide()
    {
        return cpw.mods.fml.common.FMLCommonHandler.instance().getSide() == Side.SERVER;
    }

    @Nonnull
    public static BoundingBox createEntityBox(@Nonnull EntityPlayer entity, double expand)
    {
        // Cube of side 2*expand centred on the entity; for example, position (10, 64, 5) with
        // expand 1 gives (9, 63, 4) to (11, 65, 6).
        return BoundingBox.create(entity.posX - expand,entity.posY - expand,entity.posZ - expand,entity.posX + expand,entity.posY + expand,entity.posZ + expand);
    }

    public static boolean isInitialized()
    {
        // Reports true only after a CommonUtils was constructed on a server, not merely when
        // running on one.
        return serverSide;
    }

    public <T> void registerEvents(Object listener)
    {
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(listener);
    }
    public static <T> void registerEventsStatic(Object listener) {
        EventBusProvider.bus.register(listener);
    }
    /**
     * Requires an accessible no-arg constructor; if instantiation fails, the stack trace is
     * printed and null is returned without registering anything.
     */
    public <T> T createAndRegister(Class<T> cls)
    {
        try {
            Object obj = cls.newInstance();
            EventBusProvider.bus.register(obj);
            return (T) obj;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
    public <T> T createAndRegisterFml(Class<T> cls)
    {
        try {
            Object obj = cls.newInstance();
            cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(obj);
            return (T) obj;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static void unregisterEvents(Object listener)
    {
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().unregister(listener);
    }
    public static void unregisterEventsStatic(Object listener) {
        EventBusProvider.bus.unregister(listener);
    }
    /**
     * The same instance is registered on both the FML bus and EventBusProvider.bus, so it receives
     * events from each.
     */
    public static  <T> T createAndRegisterAll(Class<T> clazz)
    {
        try {
            Object obj = clazz.newInstance();
            cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(obj);
            EventBusProvider.bus.register(obj);
            return (T) obj;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Any Throwable from run is printed and swallowed, so the future always completes normally;
     * this overload uses CompletableFuture's default async executor.
     */
    public CompletableFuture<Void> runAsync(final ThrowingRunnable run) {
        return CompletableFuture.runAsync(() -> {
            try {
                run.runChecked();
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    public CompletableFuture<Void> runAsync(final ThrowingRunnable run, final ExecutorService service) {
        return CompletableFuture.runAsync(() -> {
            try {
                run.runChecked();
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        }, service);
    }
    /**
     * A failure yields a null result instead of exceptional completion, so callers cannot tell a
     * failure from a callable that returned null.
     */
    public static  <T> CompletableFuture<T> supplyAsync(final Callable<T> callable) {
        return CompletableFuture.<T>supplyAsync(() -> {
            try {
                return callable.call();
            }
            catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        });
    }
    public <T> CompletableFuture<T> supplyAsync(final Callable<T> callable, final ExecutorService service) {
        return CompletableFuture.<T>supplyAsync(() -> {
            try {
                return callable.call();
            }
            catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }, service);
    }
    /**
     * Sums stackSize over every non-null slot whose item is the same instance as x; an inventory
     * with no match gives 0.
     */
    public static int countItems(ItemBase x, Inventory2 inv1) {
        int len = 0;
        for (int slot = 0; slot < inv1.stacks.length; slot++) {
            if(inv1.stacks[slot] != null && inv1.stacks[slot].getItem() == x)
            {
                len+=inv1.stacks[slot].stackSize;
            }
        }
        return len;
    }
    public int[] toIntArray(Integer[] array) {
        int[] result = new int[array.length];
        for (int i = 0; i < array.length; i++)
        {
            // A null element throws NullPointerException on unboxing.
            result[i] = array[i].intValue();
        }
        return result;
    }
    /**
     * Wraps each value in input order; empty varargs give an empty list.
     */
    public static ValueList ofDoubles(double... x) {
        ValueList ar = new ValueList();
        for(double d : x)
        {
            ar.add(new DoubleValue(d));
        }
        return ar;
    }



    public static ValueList ofFloats(float... x) {
        ValueList ar = new ValueList();
        for(float d : x)
        {
            ar.add(new FloatValue(d));
        }
        return ar;
    }
    /**
     * The list begins with startPoint and follows getSuperclass up to Object. An interface yields
     * only itself, and a null start yields an empty list.
     */
    public static List<Class<?>> getHierarchy(Class<?> startPoint) {
        List<Class<?>> list = new ArrayList<>();
        Class<?> c = startPoint;

        while(c != null) {
            list.add(c);
            c = c.getSuperclass();
        }

        return list;
    }
}
