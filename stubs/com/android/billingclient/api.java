// Stand-in for the Play Billing library, which no registry here serves: only the members that
// BillingRepository calls, under its one-letter names. It reaches no store and answers unpaid;
// only a test sets paid or fills owned.
package com.android.billingclient;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class api {
    public record f(int a) {}
    public record j(String sku, int b, String c) {}
    public record m(String a, String b) {}
    public record k(List<j> a) {}
    public interface d { void a(); void a(f billingResult); }
    public interface i { void a(f billingResult, String purchaseToken); }
    public interface l { void onPurchasesUpdated(f billingResult, List<j> purchases); }
    public interface o { void a(f billingResult, List<m> skuDetailsList); }

    public static class e {
        m a;
        public static b_2 j() { return new b_2(); }
        public static class b_2 {
            final e p = new e();
            public void a(m skuDetails) { p.a = skuDetails; }
            public e a() { return p; }
        }
    }

    public static class h {
        String a;
        public static b_2 c() { return new b_2(); }
        public static class b_2 {
            final h p = new h();
            public void a(String purchaseToken) { p.a = purchaseToken; }
            public h a() { return p; }
        }
    }

    public static class n {
        List<String> a = List.of();
        public static b_2 c() { return new b_2(); }
        public static class b_2 {
            final n p = new n();
            public void a(List<String> skus) { p.a = skus; }
            public void a(String type) {}
            public n a() { return p; }
        }
    }

    public static class b_2 {
        public static boolean paid;
        public static final List<j> owned = new ArrayList<>();
        l listener;

        public static b_3 a(Context context) { return new b_3(); }

        public static class b_3 {
            final b_2 p = new b_2();
            public void b() {}
            public void a(l listener) { p.listener = listener; }
            public b_2 a() { return p; }
        }

        public void a(d listener) { listener.a(new f(0)); }

        public void a(n params, o listener) {
            List<m> details = new ArrayList<>();
            // Details hold only the requested sku, with an empty first field, not store data.
            for (String sku : params.a) details.add(new m("", sku));
            listener.a(new f(0), details);
        }

        public f a(Activity activity, e params) {
            String sku = params.a.b();
            List<j> bought = null;
            int code = owned.stream().anyMatch(p -> p.sku().equals(sku)) ? 7 : paid ? 0 : 1;
            if (code == 0) owned.addAll(bought = List.of(new j(sku, 1, UUID.randomUUID().toString())));
            // The listener runs inside the launch call; the real library reports only after the
            // user finishes the purchase screen.
            listener.onPurchasesUpdated(new f(code), bought);
            return new f(code);
        }

        /**
         * The type argument is ignored: every owned purchase comes back, where the real query
         * filters by type.
         */
        public k a(String type) { return new k(new ArrayList<>(owned)); }

        public void a(h params, i listener) {
            boolean found = owned.removeIf(p -> p.c().equals(params.a));
            listener.a(new f(found ? 0 : 8), params.a);
        }
    }
}
