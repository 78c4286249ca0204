/*
 * Sells the in-app item "diamonds_10" through the billing client built in Init. Once the
 * connection callback reports code 0, Init queries that item's details, and the query callback
 * stores the matching entry in _skuDetails. launchBillingFlow passes whatever _skuDetails holds
 * into the flow parameters. onPurchasesUpdated sends each purchase to handlePurchase.
 * handlePurchase consumes it and, once the consume reports code 0, calls the native
 * sigPurchaseSuccess.
 */
package wiseelement.us;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillingRepository implements l {

	private final static String TAG = "BillingRepository";
	private b_2 billingClient;
	private Context _context;
	/**
	 * Null until the query callback finds an entry whose b() is "diamonds_10".
	 */
	m _skuDetails;

	BillingRepository(Context context){
			_context = context;
	}

	public void Init( ){
		com.android.billingclient.api.b_2.b_3 builder = b_2.a(_context);
		builder.b();
		// The repository passes itself to the builder, which is how onPurchasesUpdated is reached.
		builder.a(this);
		billingClient = builder.a();

		billingClient.a(new d() {
			public void a() {
				Log.d(TAG, "onBillingServiceDisconnected");
			}

			public void a(f billingResult) {
				// Only code 0 goes on to query details. Every other code is just logged, so
				// _skuDetails stays null.
				if(billingResult.a() == 0){
					Log.d(TAG, "BillingResponse.OK");
					List<String> skus = new ArrayList<>();
					skus.add("diamonds_10");
					querySkuDetailsAsync("inapp", skus);
				}else{
					if(billingResult.a() == 3){
						Log.d(TAG, "billingResult:3,Please log in Google Play.");
					}else if(billingResult.a() == -2){
						Log.d(TAG, "billingResult:FEATURE_NOT_SUPPORTED");
					}else{
						Log.d(TAG, "billingResult:" + billingResult.a());
					}
				}
			}
		});


	}

	public void launchBillingFlow(Activity activity) {
		Log.d(TAG, "launchBillingFlow");
		com.android.billingclient.api.e.b_2 builder = com.android.billingclient.api.e.j();
		builder.a(this._skuDetails);
		com.android.billingclient.api.e flowParams = builder.a();
		this.billingClient.a(activity, flowParams);
	}

	public void onPurchasesUpdated(f billingResult, List<j> purchaseList)	{
		// Code 0 with a null list does nothing; otherwise each purchase is consumed in list order.
		if(billingResult.a() == 0 && purchaseList != null) {
			Iterator<j> iterator = purchaseList.iterator();

			while(iterator.hasNext()) {
				j purchase = iterator.next();
				this.handlePurchase(purchase);
			}
		} else if(billingResult.a() == 7) {
			// Item already owned: consume the pending purchases again
			Iterator<j> ownedIterator = this.billingClient.a("inapp").a().iterator();

			while(ownedIterator.hasNext()) {
				j purchase = ownedIterator.next();
				// Only entries whose b() returns 1 are consumed again; the rest are skipped.
				if(purchase.b() == 1) {
					this.handlePurchase(purchase);
				}
			}
		}
	}

	private void handlePurchase(j purchase) {
		h.b_2 builder = h.c();
		// The consume request is keyed by purchase.c(); success is signalled only from its
		// callback, not here.
		builder.a(purchase.c());
		h consumeParams = builder.a();
		this.billingClient.a(consumeParams, new i() {
			public void a(f billingResult, String purchaseToken) {
				if(billingResult.a() == 0) {
					Log.d(TAG, "purchase sucessful.");
					sigPurchaseSuccess();
				}

			}
		});
	}

	private void querySkuDetailsAsync(String skuType, List<String> skus) {
		com.android.billingclient.api.n.b_2 params = n.c();
		params.a(skus);
		params.a(skuType);

		this.billingClient.a(params.a(), new o() {
			public void a(f billingResult, List<m> skuDetailsList) {
				if(billingResult.a() == 0) {
					if(skuDetailsList != null) {
						Iterator<m> iterator = skuDetailsList.iterator();

						while(iterator.hasNext()) {
							m skuDetails = iterator.next();
							String sku = skuDetails.b();
							// If several entries match, the last one wins.
							if("diamonds_10".equals(sku)) {
								_skuDetails = skuDetails;
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Being native, its body must come from a loaded native library, or calling it throws
	 * UnsatisfiedLinkError.
	 */
	public native void sigPurchaseSuccess();
}
