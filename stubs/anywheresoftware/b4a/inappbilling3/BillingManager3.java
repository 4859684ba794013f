// Stand-in for the in-app billing library's BillingManager3: it answers "unpaid", written from this app's callers.
package anywheresoftware.b4a.inappbilling3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.LinkedHashSet;

public class BillingManager3 {
    // products owned only because a test said so; nothing else ever adds one
    private static final LinkedHashSet<String> ownedForTests = new LinkedHashSet<>();
    private String eventName = "";

    /** Tests only: makes the next GetOwnedProducts report this product as owned. */
    public static void addOwnedProductForTests(String productId) {
        ownedForTests.add(productId);
    }

    /** Tests only: forgets the products added with addOwnedProductForTests. */
    public static void clearOwnedProductsForTests() {
        ownedForTests.clear();
    }

    /** The key is not used or checked: there is no store behind this stand-in. */
    public void Initialize(BA ba, String eventName, String publicKey) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /**
     * The body is empty in this stub, so the flag changes nothing; the library uses it to switch
     * its own debug logging on or off.
     */
    public void setDebugLogging(boolean debug) {
    }

    /** Raises <name>_ownedproducts(true, Map of productId -> Prchase) on ba; empty unless a test added a product. */
    public void GetOwnedProducts(BA ba) {
        Map owned = new Map();
        owned.Initialize();
        for (String id : ownedForTests) owned.Put(id, new Prchase(id));
        BA.handler.post(() -> ba.raiseEvent(this, eventName + "_ownedproducts", true, owned));
    }

    /** Nothing can be bought: raises <name>_purchasecompleted(false, null) on ba. */
    public void RequestPayment(BA ba, String productId, String productType, String payload) {
        BA.handler.post(() -> ba.raiseEvent(this, eventName + "_purchasecompleted", false, null));
    }

    /** Nothing was bought through this stand-in, so there is nothing to consume. */
    public void ConsumeProduct(BA ba, Prchase product) {
    }

    public static class Prchase {
        private static final int STATE_PURCHASED = 0;
        private final String productId;

        Prchase(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }

        public int getPurchaseState() {
            // This stub always returns 0 (purchased), whatever happened; the library reports the
            // purchase state that the store recorded.
            return STATE_PURCHASED;
        }
    }
}
