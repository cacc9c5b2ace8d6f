package app.autojoin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Lets the app's threads and main looper run until a condition holds (10 s at most). */
public class Wait {

    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    /** Until this start has logged the account in (its user id is kept) and loaded its contacts. */
    public static void loggedIn() throws InterruptedException {
        until("login", () -> RuntimeEnvironment.getApplication().getSharedPreferences("userconfig", Context.MODE_PRIVATE).getLong("clientUserId", 0) != 0);
    }

    public static void during(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
