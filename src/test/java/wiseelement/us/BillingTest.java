/*
 * Drives Billing.LaunchPurchase under Robolectric against the stubbed store, judging results by
 * BillingRepository log messages and the stub's owned list.
 */
package wiseelement.us;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.j;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * paid and owned are static, so without this reset purchases would leak between tests.
     */
    @After
    public void reset() {
        b_2.paid = false;
        b_2.owned.clear();
    }

    @Test
    public void buying() {
        // Unpaid, so the stub answers code 1 and no success is expected in the log.
        Billing.LaunchPurchase(activity);
        b_2.paid = true;
        Billing.LaunchPurchase(activity);
        Billing.LaunchPurchase(activity);
        assertEquals(2, ShadowLog.getLogsForTag("BillingRepository").stream().filter(log -> log.msg.equals("purchase sucessful.")).count());
        assertEquals(List.of(), b_2.owned);
    }

    @Test
    public void alreadyOwned() {
        // The same sku is both purchased and pending; one launch is expected to leave only the
        // pending one.
        j pending = new j("diamonds_10", 2, "pending");
        b_2.owned.add(new j("diamonds_10", 1, "purchased"));
        b_2.owned.add(pending);
        Billing.LaunchPurchase(activity);
        assertEquals(List.of(pending), b_2.owned);
    }
}
