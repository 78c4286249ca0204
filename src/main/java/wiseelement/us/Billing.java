/*
 * Static entry points: Init builds the shared repository and connects it; LaunchPurchase must come
 * after Init, since the field starts null.
 */
package wiseelement.us;

import android.app.Activity;
import android.content.Context;

public class Billing {
    private static BillingRepository _BillingRepository;

    static void Init( Context context ) {
        _BillingRepository = new BillingRepository(context);
        _BillingRepository.Init();
    }

    static void LaunchPurchase( Activity activity ) {
        _BillingRepository.launchBillingFlow(activity);
    }
}
