// Stand-in for Google Analytics (play-services-analytics 8.4.0 is served but can't run beside basement 18; nothing is sent):
// the builders put the hit's fields into a map under the Measurement Protocol's keys.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each builder collects fields in one map, products and promotions in lists, and impressions
 * grouped by list name in insertion order, and subclass constructors set the hit type "&t". build
 * copies the map, merges in the product action's fields, then prefixes each product's and
 * promotion's fields with "&pr" or "&promo" and its 1-based slot, and each impression list with
 * "&il" and its slot, its name under "nm" and its products under "pi". So the second product's id
 * lands under "&pr2id", and the first product of the second impression list under "&il2pi1id".
 */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> mMap = new HashMap<>();
        private final List<Product> mProducts = new ArrayList<>();
        private final List<Promotion> mPromotions = new ArrayList<>();
        private final Map<String, List<Product>> mImpressions = new LinkedHashMap<>();
        private ProductAction mProductAction;

        protected HitBuilder() {
        }

        @SuppressWarnings("unchecked")
        public final T set(String key, String value) {
            if (key != null) {
                mMap.put(key, value);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setNonInteraction(boolean nonInteraction) {
            return set("&ni", nonInteraction ? "1" : "0");
        }

        @SuppressWarnings("unchecked")
        public T setProductAction(ProductAction action) {
            mProductAction = action;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addImpression(Product product, String impressionList) {
            if (product != null) {
                String list = impressionList == null ? "" : impressionList;
                if (!mImpressions.containsKey(list)) {
                    mImpressions.put(list, new ArrayList<Product>());
                }
                mImpressions.get(list).add(product);
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addPromotion(Promotion promotion) {
            if (promotion != null) {
                mPromotions.add(promotion);
            }
            return (T) this;
        }

        public T setPromotionAction(String action) {
            return set("&promoa", action);
        }

        @SuppressWarnings("unchecked")
        public T addProduct(Product product) {
            if (product != null) {
                mProducts.add(product);
            }
            return (T) this;
        }

        protected T setHitType(String hitType) {
            return set("&t", hitType);
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(mMap);
            if (mProductAction != null) {
                hit.putAll(mProductAction.build());
            }
            for (int i = 0; i < mProducts.size(); i++) {
                putAll(hit, "&pr" + (i + 1), mProducts.get(i).getFields());
            }
            for (int i = 0; i < mPromotions.size(); i++) {
                putAll(hit, "&promo" + (i + 1), mPromotions.get(i).getFields());
            }
            int listIndex = 1;
            for (Map.Entry<String, List<Product>> entry : mImpressions.entrySet()) {
                String prefix = "&il" + listIndex;
                hit.put(prefix + "nm", entry.getKey());
                List<Product> products = entry.getValue();
                for (int i = 0; i < products.size(); i++) {
                    putAll(hit, prefix + "pi" + (i + 1), products.get(i).getFields());
                }
                listIndex++;
            }
            return hit;
        }

        private static void putAll(Map<String, String> hit, String prefix, Map<String, String> fields) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                hit.put(prefix + field.getKey(), field.getValue());
            }
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            setHitType("event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            setHitType("screenview");
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            setHitType("timing");
        }

        public TimingBuilder setVariable(String variable) {
            return set("&utv", variable);
        }

        public TimingBuilder setValue(long value) {
            return set("&utt", Long.toString(value));
        }

        public TimingBuilder setCategory(String category) {
            return set("&utc", category);
        }

        public TimingBuilder setLabel(String label) {
            return set("&utl", label);
        }
    }
}
