// Stand-in for the shop's backend API (not to be had): the product page and what hangs on it, as the
// screens of "screens part 2" reach it through ProductDetailNewPresenter, WishlistPresenter,
// AddReviewReactPresenter, PreviewNewPresenter, ProductCouponDialogPresenter and
// ProductDetailShippingPresenter, KolDetailPresenter and the older screens' ProductDetailPresenter,
// ProductReviewPresenter and AddReviewPresenter -> DataManager -> Apis/Apis_Cfs/Bff/Scfs/Wls/Review/UFS/Java:
// product detail, add to bag, wish list add/remove/list, reviews list/statistics/add/like, coupons of the
// product and of the user, shipping and return info, size guides, recommendations and similar products,
// the new product page's other sections (style gallery, pay-later block, ambience, SKC activities, stock
// alerts, shipping line and setting) and the old API's wish list.
// Products come from the catalogue ("products"); texts and seed reviews from its "productPage" block.
// Codes: an SKC is spu-colourCode (DR1001-RED), an SKU spu-colourCode-size (DR1001-RED-S), as the
// bag rows of CheckoutEndpoints. What the app sends is kept in the store:
// - "bag" list per owner (user id, else the cart id, else the token, else "guest"): {itemNo, productId,
//   skuCode, colour, colourCode, size, quantity, checked, addTime} (CheckoutEndpoints' rows);
// - "wishlist" list per owner: {skcCode, productId, addTime};
// - "reviews" list per spu: the catalogue's seed reviews, then the ones the app adds, newest first:
//   {id, nickname, content, rateNum, createTime, likeNum, size, color, skuCode, media [{cdnLink, type}]};
// - "viewed" list per user id: ids of the products the user viewed, newest first (recently viewed; the
//   product page's /cs-wls/recordCustomerProducts fills it);
// - "reports" list per owner: the quick add screens' add-to-bag reports as posted, with "kind";
// - "subscriptions" list per owner: the stock alerts asked for, {id, productId, productSku, status, gmtCreate}.
// - "measurements" object per owner: the fit's body measurements last submitted, measurementId -> measurementTypeId;
// - "lookWishes" list per user id: the "shop the look" looks wished for (look ids);
// - "reviewLikes" list per user id: the reviews the user found helpful in the old review list (review ids).
// registerPageExtras holds the product pages' further paths (price change, highlights, models, partner SKC,
// SEO path, price protection, the fit, look wishes), Klarna's badge, the GA price report, an order's payment
// methods and the old review list's "helpful" and place search.
// A review also keeps its author's userId; the points it earns are credited through CheckoutEndpoints' "points".
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Request;
import com.dravetra.backend.StandInServer.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static com.dravetra.backend.StandInServer.copy;
import static com.dravetra.backend.StandInServer.fail;
import static com.dravetra.backend.StandInServer.ok;

final class ProductEndpoints {

    private ProductEndpoints() {
    }

    static void register(StandInServer server) {
        JsonObject page = server.catalogue().getAsJsonObject("productPage");
        registerPageExtras(server, page);

        // ---- product detail: ProductDetailNewPresenter.loadProductDetail / loadMixMatchDetail,
        // WishlistPresenter.requestProductDetail, KolDetailPresenter -> DataManager.getProductDetail ----
        server.on(Service.NEW, "GET", "/commodity/selfbuild/detail", r -> {
            Item item = resolve(server, r.param("skcCode"), r.param("skuCode"), r.param("productId"));
            // GiftCardActivity names no product (or a gift card's own SKC): the gift card
            if (isGiftCard(server, item, r.param("skcCode"), r.param("skuCode"), r.param("productId"))) {
                return ok(giftCardDetail(server));
            }
            if (item == null) {
                return fail("CFS999999", "The product is no longer available");
            }
            return ok(detail(server, page, item, owner(server, r)));
        });

        // KolDetailPresenter.loadKolInfo -> DataManager.getKolInfo: the catalogue's looks ("kols"), each
        // with the products worn (by SKC), priced as the product page prices them.
        server.on(Service.NEW, "GET", "/service/kol/info", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : page.getAsJsonArray("kols")) {
                JsonObject kol = element.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.add("id", kol.get("id"));
                bean.add("imageUrl", kol.get("image"));
                bean.add("imageUrlSmall", kol.get("image"));
                bean.add("watermark", kol.get("watermark"));
                JsonArray products = new JsonArray();
                for (JsonElement skc : kol.getAsJsonArray("products")) {
                    Item item = resolve(server, skc.getAsString());
                    JsonObject product = new JsonObject();
                    product.addProperty("skc", item.skc());
                    product.addProperty("category", server.category(item.product.get("categoryId").getAsString()).get("name").getAsString());
                    product.add("imageUrl", item.colour.get("image"));
                    product.addProperty("newPrice", price(server, item.product.get("price").getAsString()));
                    product.addProperty("oldPrice", price(server, item.product.get("oldPrice").getAsString()));
                    products.add(product);
                }
                bean.add("products", products);
                list.add(bean);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        });

        // ProductDetailPresenter.getProductDetail / getSubscribeInfo (the old product page): the product
        // with its colours (id_color = colour code) and their sizes (sku = SKU code), no stock alerts
        // subscribed.
        server.onAction("api2/product.php", "getProduct", r -> {
            Item item = resolve(server, r.param("id_product"));
            if (item == null) {
                return StandInServer.failOld(1, "The product is no longer available");
            }
            JsonObject product = item.product;
            JsonObject data = new JsonObject();
            data.addProperty("id_product", product.get("id").getAsString());
            data.addProperty("name", product.get("name").getAsString());
            data.addProperty("description", page.get("description").getAsString());
            data.addProperty("category", product.get("categoryId").getAsString());
            data.addProperty("new_price", price(server, product.get("price").getAsString()));
            data.addProperty("old_price", price(server, product.get("oldPrice").getAsString()));
            data.addProperty("ga_price", product.get("price").getAsString());
            data.addProperty("share_link", page.get("shareLink").getAsString() + product.get("id").getAsString());
            data.addProperty("wishlist", findWish(server, owner(server, r), item.skc()) != null);
            data.addProperty("watermark", "");
            data.addProperty("default_color", "");
            JsonArray images = new JsonArray();
            JsonArray colours = new JsonArray();
            JsonArray sizes = new JsonArray();
            for (JsonElement element : product.getAsJsonArray("colours")) {
                JsonObject colour = element.getAsJsonObject();
                images.add(colour.get("image"));
                JsonObject oldColour = new JsonObject();
                oldColour.add("id_color", colour.get("code"));
                oldColour.add("name", colour.get("name"));
                oldColour.add("color_image_url", colour.get("image"));
                JsonArray attributes = new JsonArray();
                for (JsonElement size : product.getAsJsonArray("sizes")) {
                    JsonObject attribute = new JsonObject();
                    String sku = product.get("spu").getAsString() + "-" + colour.get("code").getAsString() + "-" + size.getAsString();
                    attribute.addProperty("sku", sku);
                    attribute.addProperty("item_id", sku);
                    attribute.add("size", size);
                    attribute.add("id_size", size);
                    attribute.add("color", colour.get("name"));
                    attribute.add("id_color", colour.get("code"));
                    attribute.addProperty("qty", product.get("stock").getAsString());
                    attributes.add(attribute);
                }
                oldColour.add("attributes", attributes);
                colours.add(oldColour);
                JsonObject sized = new JsonObject();
                sized.add("attributes", attributes.deepCopy());
                sizes.add(sized);
            }
            data.add("images", images);
            data.add("product_attribute_colors", colours);
            data.add("product_attribute_sizes", sizes);
            return StandInServer.okOld(data);
        });
        server.on(Service.NEW, "POST", "/PC1001001", r -> ok(copy(page.get("productCoupons"))));
        server.on(Service.NEW, "POST", "/PS1001002", r -> {
            JsonObject data = new JsonObject();
            data.add("list", new JsonArray());
            return ok(data);
        });

        // ProductDetailNewPresenter.loadActivityCountDown / loadMixMatch: no flash-sale countdown and no
        // "shop the look" set for the catalogue's products (null data: the screens hide those blocks).
        server.on(Service.NEW, "POST", "/commodity/queryActivityCountdown", r -> ok(null));
        server.on(Service.NEW, "GET", "/commodity/split/info", r -> ok(null));

        // ---- add to bag: ProductDetailNewPresenter.addToCart -> addSkuToCart (new cart) or addCart (legacy) ----
        server.on(Service.NEW, "POST", "/bff-scfs/cart/addSku", r -> {
            String owner = owner(server, r);
            JsonObject data = new JsonObject();
            JsonArray errors = new JsonArray();
            JsonElement skuNums = r.json.get("skuNums");
            if (skuNums != null && skuNums.isJsonArray()) {
                for (JsonElement element : skuNums.getAsJsonArray()) {
                    JsonObject sku = element.getAsJsonObject();
                    String error = addToBag(server, owner, text(sku, "skuCode"), sku.has("skuNum") ? sku.get("skuNum").getAsInt() : 1);
                    if (error != null) {
                        JsonObject e = new JsonObject();
                        e.addProperty("skuCode", text(sku, "skuCode"));
                        e.addProperty("errorMsg", error);
                        errors.add(e);
                    }
                }
            }
            data.addProperty("cartId", cartId(server, r, owner));
            data.addProperty("cartNum", count(server.store().list("bag", owner)));
            data.add("errors", errors);
            return ok(data);
        });
        server.on(Service.NEW, "POST", "/CC1001001", r -> {
            String owner = owner(server, r);
            String error = addToBag(server, owner, r.param("skuCode"), 1);
            if (error != null) {
                return fail("CC0001", error);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id_cart", cartId(server, r, owner));
            data.addProperty("cart_quantity_total", count(server.store().list("bag", owner)));
            return ok(data);
        });

        // ---- wish list ----
        // ProductDetailNewPresenter.submitWish, KolDetailPresenter, ShopQuickAddCardReactPresenter ->
        // DataManager.updateWish / updateWishList: the user's token, and the SKC code chosen (skcCode, or
        // skcCodes; a product id alone names the product's first colour).
        server.on(Service.NEW, "POST", "/cs-wls/updateWishList", r -> {
            String owner = owner(server, r);
            boolean isAdd = !"false".equals(r.param("isAdd"));
            List<Item> items = new ArrayList<>();
            JsonElement skcCodes = r.json.get("skcCodes");
            if (skcCodes != null && skcCodes.isJsonArray()) {
                for (JsonElement code : skcCodes.getAsJsonArray()) {
                    Item item = resolve(server, code.getAsString());
                    if (item != null) {
                        items.add(item);
                    }
                }
            } else {
                Item item = resolve(server, r.param("skcCode"), r.param("productId"));
                if (item != null) {
                    items.add(item);
                }
            }
            if (items.isEmpty()) {
                return fail("WLS0001", "The product is no longer available");
            }
            for (Item item : items) {
                setWish(server, owner, item, isAdd);
            }
            return ok(new JsonPrimitive(true));
        });
        // WishlistPresenter.addWishList, ProductDetailPresenter -> DataManager.addOrCancelWish: flag "0"
        // adds (the callers pass true to add, which DataManager sends as "0"), "1" removes.
        server.on(Service.NEW, "POST", "/WL1001002", r -> {
            Item item = resolve(server, r.param("productId"));
            if (item == null) {
                return fail("WL0001", "The product is no longer available");
            }
            setWish(server, owner(server, r), item, "0".equals(r.param("flag")));
            return ok(new JsonPrimitive(true));
        });
        // WishlistPresenter.getWishlist -> DataManager.getWishList: the user's wish list, newest first.
        server.on(Service.NEW, "POST", "/WL1001001", r -> {
            JsonArray wishes = server.store().list("wishlist", owner(server, r));
            int pageSize = parseInt(r.param("pageSize"), 10);
            int pageNum = Math.max(1, parseInt(r.param("pageNum"), 1));
            JsonArray list = new JsonArray();
            for (int i = wishes.size() - 1 - (pageNum - 1) * pageSize; i >= 0 && list.size() < pageSize; i--) {
                Item item = resolve(server, text(wishes.get(i).getAsJsonObject(), "skcCode"));
                if (item == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("productId", item.product.get("id"));
                row.addProperty("skcCode", item.skc());
                row.addProperty("productName", item.product.get("name").getAsString());
                row.addProperty("imgUrl", item.colour.get("image").getAsString());
                row.addProperty("newPrice", price(server, item.product.get("price").getAsString()));
                row.addProperty("oldPrice", price(server, item.product.get("oldPrice").getAsString()));
                row.addProperty("waterMark", "");
                row.addProperty("soldOut", item.product.get("stock").getAsInt() <= 0);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("pages", Math.max(1, (wishes.size() + pageSize - 1) / pageSize));
            return ok(data);
        });

        // ---- reviews (Apis_Review): ProductDetailNewPresenter.loadProductReviews / loadReviewStar /
        // submitReviewSupport, PreviewNewPresenter, AddReviewReactPresenter.addReview / uploadImage ----
        server.on(Service.NEW, "POST", "/app/comment/list", r -> {
            Item item = resolve(server, r.param("skcCode"));
            JsonArray reviews = item == null ? new JsonArray() : reviews(server, page, item);
            int pageSize = parseInt(r.param("pageSize"), 10);
            int pageNum = Math.max(1, parseInt(r.param("pageNum"), 1));
            int star = parseInt(r.param("star"), 0);
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonElement element : reviews) {
                JsonObject review = element.getAsJsonObject();
                if (star > 0 && review.get("rateNum").getAsInt() != star) {
                    continue;
                }
                if (total >= (pageNum - 1) * pageSize && list.size() < pageSize) {
                    list.add(copy(review));
                }
                total++;
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", total);
            data.addProperty("sortType", r.param("sort") == null ? "0" : r.param("sort"));
            return ok(data);
        });
        // ProductDetailPresenter.getComment (the old product page's review row): the newest review with the
        // product's review count and its rounded rating.
        server.on(Service.NEW, "POST", "/MZ1001001", r -> {
            Item item = resolve(server, r.param("productId"));
            JsonArray reviews = item == null ? new JsonArray() : reviews(server, page, item);
            JsonObject data = reviews.size() == 0 ? new JsonObject() : oldComment(reviews.get(0).getAsJsonObject(), reviewLikes(server, r));
            int stars = 0;
            for (JsonElement element : reviews) {
                stars += element.getAsJsonObject().get("rateNum").getAsInt();
            }
            data.addProperty("comments", reviews.size());
            data.addProperty("productRating", reviews.size() == 0 ? 0 : Math.round((float) stars / reviews.size()));
            return ok(data);
        });
        // ProductReviewPresenter.getCommentList / getCommentStar -> Apis_Java (old review list): picFlag 1
        // is the whole list, its first review sent apart as firstComment (the screen puts it on top);
        // picFlag 0 only the reviews with pictures.
        server.on(Service.NEW, "POST", "/MZ1001004", r -> {
            Item item = resolve(server, r.param("productId"));
            JsonArray reviews = item == null ? new JsonArray() : reviews(server, page, item);
            boolean all = "1".equals(r.param("picFlag"));
            int pageSize = parseInt(r.param("pageSize"), 10);
            int pageNum = Math.max(1, parseInt(r.param("pageNum"), 1));
            JsonArray likes = reviewLikes(server, r);
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement element : reviews) {
                if (all || element.getAsJsonObject().getAsJsonArray("media").size() > 0) {
                    chosen.add(oldComment(element.getAsJsonObject(), likes));
                }
            }
            JsonObject data = new JsonObject();
            if (all && !chosen.isEmpty()) {
                data.add("firstComment", chosen.remove(0));
            }
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < chosen.size() && list.size() < pageSize; i++) {
                list.add(chosen.get(i));
            }
            JsonObject pageInfo = new JsonObject();
            pageInfo.add("list", list);
            pageInfo.addProperty("total", chosen.size());
            pageInfo.addProperty("pages", (chosen.size() + pageSize - 1) / pageSize);
            data.add("commentPageInfo", pageInfo);
            return ok(data);
        });
        server.on(Service.NEW, "POST", "/MZ1001002", r -> {
            Item item = resolve(server, r.param("productId"));
            JsonArray reviews = item == null ? new JsonArray() : reviews(server, page, item);
            int stars = 0;
            int withPic = 0;
            for (JsonElement element : reviews) {
                stars += element.getAsJsonObject().get("rateNum").getAsInt();
                withPic += element.getAsJsonObject().getAsJsonArray("media").size() > 0 ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("productId", parseInt(r.param("productId"), 0));
            data.addProperty("comments", reviews.size());
            data.addProperty("commentsWithPic", withPic);
            data.addProperty("productRating", reviews.size() == 0 ? 0 : Math.round((float) stars / reviews.size()));
            data.addProperty("trueToSize", 100);
            data.addProperty("recommend", 100);
            return ok(data);
        });
        server.on(Service.NEW, "POST", "/app/comment/statistics", r -> {
            Item item = resolve(server, r.param("skcCode"));
            JsonArray reviews = item == null ? new JsonArray() : reviews(server, page, item);
            int withPic = 0;
            int sum = 0;
            for (JsonElement element : reviews) {
                JsonObject review = element.getAsJsonObject();
                sum += review.get("rateNum").getAsInt();
                if (review.has("media") && review.getAsJsonArray("media").size() > 0) {
                    withPic++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("productId", item == null ? 0 : item.product.get("id").getAsLong());
            data.addProperty("comments", reviews.size());
            data.addProperty("commentsWithPic", withPic);
            float rating = reviews.size() == 0 ? 0f : Math.round(10f * sum / reviews.size()) / 10f;
            data.addProperty("productRating", rating);
            data.addProperty("newProductRating", rating);
            data.addProperty("recommend", reviews.size());
            data.addProperty("trueToSize", reviews.size());
            return ok(data);
        });
        // AddReviewReactPresenter.addReview -> DataManager.addReview: kept first in the product's reviews;
        // the answer is the points the review earned (AddReviewReactActivity.addReviewSuccess): the
        // catalogue's reviewPoints for a signed-in user's first review of the product, credited to the
        // user's points, else 0.
        server.on(Service.NEW, "POST", "/app/comment/add", r -> {
            Item item = resolve(server, r.param("skcCode"), r.param("skuCode"));
            int score = parseInt(r.param("score"), 0);
            if (item == null) {
                return fail("RV0001", "The product is no longer available");
            }
            if (score < 1 || score > 5) {
                return fail("RV0002", "Please rate the product");
            }
            JsonObject user = server.store().findUser("token", r.token());
            JsonObject review = new JsonObject();
            review.addProperty("id", server.store().newId());
            review.addProperty("nickname", user != null && user.has("nickname") ? user.get("nickname").getAsString() : "Guest");
            review.add("userId", user == null ? null : user.get("id"));
            review.addProperty("content", r.param("content") == null ? "" : r.param("content"));
            review.addProperty("rateNum", score);
            review.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            review.addProperty("likeNum", 0);
            review.addProperty("color", item.colour.get("name").getAsString());
            String skuCode = r.param("skuCode");
            review.addProperty("size", skuCode != null && skuCode.split("-").length > 2 ? skuCode.split("-", 3)[2] : "");
            review.addProperty("skuCode", skuCode == null ? "" : skuCode);
            JsonArray media = new JsonArray();
            JsonElement sent = r.json.get("media");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement m : sent.getAsJsonArray()) {
                    JsonObject one = new JsonObject();
                    one.addProperty("cdnLink", m.isJsonObject() ? firstText(m.getAsJsonObject(), "cdnLink", "url", "picUrl") : m.getAsString());
                    one.addProperty("type", m.isJsonObject() && m.getAsJsonObject().has("type") ? m.getAsJsonObject().get("type").getAsInt() : 1);
                    media.add(one);
                }
            }
            review.add("media", media);
            JsonArray reviews = reviews(server, page, item);
            synchronized (reviews) {
                JsonArray newest = new JsonArray();
                newest.add(review);
                newest.addAll(reviews);
                while (reviews.size() > 0) {
                    reviews.remove(0);
                }
                reviews.addAll(newest);
            }
            int points = 0;
            if (user != null && !reviewedBefore(reviews, review)) {
                points = server.catalogue().getAsJsonObject("checkout").getAsJsonObject("points").get("reviewPoints").getAsInt();
                JsonObject account = CheckoutEndpoints.points(server, user.get("id").getAsString());
                synchronized (account) {
                    CheckoutEndpoints.addPoints(account, points, "Review of " + item.product.get("name").getAsString(), "1");
                }
            }
            return ok(new JsonPrimitive(points));
        });
        // AddReviewPresenter.getTag / addComment -> Apis_Java (old write-a-review screen): no tag lists;
        // the review is stored first in the product's reviews, as /app/comment/add stores it.
        server.on(Service.NEW, "POST", "/MZ1001007", r -> {
            JsonObject data = new JsonObject();
            for (String list : new String[]{"bodyTypeList", "sizeList", "wearList", "purchasedList"}) {
                data.add(list, new JsonArray());
            }
            return ok(data);
        });
        server.on(Service.NEW, "POST", "/MZ9001001", r -> {
            JsonObject photo = new JsonObject();
            photo.addProperty("url", server.baseUrl(Service.NEW) + "img/review-" + server.store().newId() + ".png");
            return ok(photo);
        });
        server.on(Service.NEW, "POST", "/MZ1001008", r -> {
            Item item = resolve(server, r.param("productId"));
            if (item == null) {
                return fail("RV0001", "The product is no longer available");
            }
            JsonObject user = server.store().findUser("token", r.token());
            JsonObject review = new JsonObject();
            review.addProperty("id", server.store().newId());
            review.addProperty("nickname", user != null && user.has("nickname") ? user.get("nickname").getAsString() : "Guest");
            review.addProperty("content", r.param("content") == null ? "" : r.param("content"));
            review.addProperty("rateNum", parseInt(r.param("score"), 0));
            review.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            review.addProperty("likeNum", 0);
            review.addProperty("color", item.colour.get("name").getAsString());
            review.addProperty("size", r.param("sizePurchased") == null ? "" : r.param("sizePurchased"));
            review.addProperty("skuCode", "");
            JsonArray media = new JsonArray();
            JsonElement pics = r.json.get("commentPicDoList");
            if (pics != null && pics.isJsonArray()) {
                for (JsonElement pic : pics.getAsJsonArray()) {
                    JsonObject one = new JsonObject();
                    one.add("cdnLink", pic.getAsJsonObject().get("picUrl"));
                    one.addProperty("type", 0);
                    media.add(one);
                }
            }
            review.add("media", media);
            JsonArray reviews = reviews(server, page, item);
            synchronized (reviews) {
                JsonArray newest = new JsonArray();
                newest.add(review);
                newest.addAll(reviews);
                while (reviews.size() > 0) {
                    reviews.remove(0);
                }
                reviews.addAll(newest);
            }
            return ok(new JsonPrimitive("Thanks for your review"));
        });
        // AddReviewReactPresenter.uploadImage -> DataManager.uploadReviewImage: the image's address.
        server.on(Service.NEW, "POST", "/app/comment/upload",
                r -> ok(new JsonPrimitive(server.baseUrl(Service.NEW) + "img/review-" + server.store().newId() + ".png")));
        // ProductDetailNewPresenter.submitReviewSupport, PreviewNewPresenter.supportReview: isLike "1" likes.
        server.on(Service.NEW, "POST", "/app/comment/like", r -> {
            JsonObject review = findReview(server, page, each -> each.get("id").getAsString().equals(r.param("reviewId")));
            if (review == null) {
                return fail("RV0003", "The review is no longer available");
            }
            int likes = review.get("likeNum").getAsInt() + ("1".equals(r.param("isLike")) ? 1 : -1);
            review.addProperty("likeNum", Math.max(0, likes));
            review.addProperty("isLike", r.param("isLike"));
            return ok(null);
        });

        // ---- coupons ----
        // ProductDetailNewPresenter.loadCouponInfo, ProductCouponDialogPresenter, ShopQuickAddCardReactPresenter
        // -> DataManager.getCouponInfo: the coupons that apply to the product (a coupon naming
        // categories applies to those only).
        server.on(Service.NEW, "GET", "/commodity/coupon/info", r -> {
            Item item = resolve(server, r.param("skcCode"), r.param("skuCode"));
            JsonObject coupons = page.getAsJsonObject("productCoupons");
            JsonObject data = new JsonObject();
            data.add("bannerDesc", coupons.get("bannerDesc"));
            JsonArray rules = new JsonArray();
            for (JsonElement element : coupons.getAsJsonArray("cartRuleDtos")) {
                JsonObject rule = element.getAsJsonObject();
                if (rule.has("categoryIds") && (item == null
                        || !rule.getAsJsonArray("categoryIds").contains(item.product.get("categoryId")))) {
                    continue;
                }
                JsonObject answer = rule.deepCopy();
                answer.remove("categoryIds");
                rules.add(answer);
            }
            data.add("cartRuleDtos", rules);
            return ok(data);
        });
        // ProductDetailNewPresenter.loadCouponList -> DataManager.getCouponList (token): the user's coupons
        // (none for a guest).
        server.on(Service.NEW, "POST", "/club/v2/queryMyCouponList", r -> {
            JsonObject data = new JsonObject();
            boolean signedIn = server.store().findUser("token", r.token()) != null;
            data.add("unusedList", signedIn ? copy(page.get("myCoupons")) : new JsonArray());
            data.add("usedList", new JsonArray());
            data.add("expiredList", new JsonArray());
            return ok(data);
        });

        // ---- shipping and return info ----
        // ProductDetailNewPresenter.loadShippingDetail -> DataManager.getShippingDetail (the screen hands
        // the JSON on to its shipping page)
        server.on(Service.NEW, "POST", "/shipping/detail", r -> ok(copy(page.get("shipping"))));
        // ProductDetailNewPresenter.loadFreeReturnInfo -> DataManager.getFreeReturnInfo
        server.on(Service.NEW, "GET", "/commodity/return/rule", r -> ok(copy(page.get("returns"))));
        // The help pages and the service mail (DataManager.getCommonUrl, /AT1001001) are AccountEndpoints' answer.
        // ProductDetailNewPresenter.loadShippingLine -> DataManager.getShippingLine: the delivery window of
        // each of the checkout's shipping methods, in business days from today; the page shows the first
        // method's latest day in the catalogue's deliveryDateDesc.
        server.on(Service.NEW, "POST", "/product/queryShippingLine", r -> {
            JsonObject shipping = page.getAsJsonObject("shipping");
            JsonArray lines = new JsonArray();
            for (JsonElement element : server.catalogue().getAsJsonObject("checkout").getAsJsonArray("shippingMethods")) {
                JsonObject method = element.getAsJsonObject();
                String[] days = method.get("deliveryTime").getAsString().replaceAll("[^0-9-]", "").split("-");
                LocalDate earliest = businessDaysFromToday(Integer.parseInt(days[0]));
                LocalDate latest = businessDaysFromToday(Integer.parseInt(days[days.length - 1]));
                JsonObject line = new JsonObject();
                line.add("shippingType", method.get("shippingType"));
                line.addProperty("agingMin", Integer.parseInt(days[0]));
                line.addProperty("agingMax", Integer.parseInt(days[days.length - 1]));
                line.addProperty("estimatedEarliestDeliveryDate", earliest.toString());
                line.addProperty("estimatedLatestDeliveryDate", latest.toString());
                line.add("deliveryDateDesc", shipping.get("deliveryDateDesc"));
                line.addProperty("deliveryDateReplace", latest.format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US)));
                lines.add(line);
            }
            JsonObject first = lines.get(0).getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("defaultQuickDesc", first.get("shippingType").getAsString() + ": " + first.get("agingMin").getAsInt()
                    + "-" + first.get("agingMax").getAsInt() + " business days");
            data.add("deliveryDateDesc", first.get("deliveryDateDesc"));
            data.add("deliveryDateReplace", first.get("deliveryDateReplace"));
            data.add("timeLines", lines);
            return ok(data);
        });
        // ProductDetailNewPresenter.loadSettingInfo -> DataManager.getSettingInfo: settingType 1, the
        // shipping row's title and prompt (the catalogue's shipping block); the page asks for no other.
        server.on(Service.NEW, "POST", "/setting/queryByFourElement", r -> {
            if (!"1".equals(r.param("settingType"))) {
                return fail("SCMS0001", "No such setting");
            }
            JsonObject setting = new JsonObject();
            setting.addProperty("type", 1);
            setting.add("title", page.getAsJsonObject("shipping").get("title"));
            setting.add("prompt", page.getAsJsonObject("shipping").get("content"));
            setting.addProperty("tip", "");
            return ok(setting);
        });
        // ProductDetailPresenter.getShippingInfo (the old product page): the shipping and returns help
        // pages among the settings' links.
        server.on(Service.NEW, "POST", "/PS1001003", r -> {
            JsonObject urls = new JsonObject();
            JsonObject links = server.catalogue().getAsJsonObject("account").getAsJsonObject("commonUrls").getAsJsonObject("setting");
            for (JsonElement element : links.getAsJsonArray("lists")) {
                String title = element.getAsJsonObject().get("title").getAsString();
                if (title.equals("Shipping Info") || title.equals("return")) {
                    urls.add(title.equals("return") ? "returnUrl" : "shippingUrl", element.getAsJsonObject().get("pageUrl"));
                }
            }
            return ok(urls);
        });

        // ---- size guide (Apis_Bff): ProductDetailNewPresenter.loadSizeGuide / loadSizeGuideBubble /
        // loadSizeGuideMeasure (the SKC code, with its product type or category) ----
        server.on(Service.NEW, "GET", "/service/size/guide/v2/info", r -> {
            Item item = resolve(server, r.param("skcCode"));
            if (item == null) {
                return fail("BFF0001", "No size guide for this product");
            }
            return ok(sizeGuide(page, item));
        });
        server.on(Service.NEW, "GET", "/service/size/guide/v2/bubble", r -> {
            Item item = resolve(server, r.param("skcCode"));
            JsonObject data = new JsonObject();
            JsonArray bubbles = new JsonArray();
            if (item != null) {
                JsonObject chart = page.getAsJsonObject("sizeChart");
                for (JsonElement size : item.product.getAsJsonArray("sizes")) {
                    JsonObject bubble = new JsonObject();
                    bubble.addProperty("sizeKey", size.getAsString());
                    JsonArray value = new JsonArray();
                    if (chart.has(size.getAsString())) {
                        for (Map.Entry<String, JsonElement> m : chart.getAsJsonObject(size.getAsString()).entrySet()) {
                            value.add(m.getKey() + ": " + m.getValue().getAsString() + " cm");
                        }
                    }
                    bubble.add("value", value);
                    bubbles.add(bubble);
                }
            }
            data.add("bubbles", bubbles);
            data.addProperty("sizeGuideFlag", item == null ? 0 : 1);
            data.addProperty("sizeTips", item == null ? "" : "True to size");
            return ok(data);
        });
        server.on(Service.NEW, "POST", "/service/size/guide/v2/product/measure", r -> {
            Item item = resolve(server, r.param("skcCode"));
            return item == null ? fail("BFF0001", "No size guide for this product") : ok(sizeGuide(page, item));
        });
        // ProductDetailPresenter.getProductSizeGuide (the old product page) -> DataManager.getProductSizeGuide
        // (productId): ProductSizeGuideBean, the same chart as tables of rows, list1 in inches and list2 in
        // cm, each headed by its measures (none when the catalogue measures none of the product's sizes).
        server.on(Service.NEW, "POST", "/PC1001002", r -> {
            Item item = resolve(server, r.param("productId"));
            if (item == null) {
                return fail("PC0001", "The product is no longer available");
            }
            JsonObject chart = sizeGuide(page, item).getAsJsonObject("productSizeChart");
            boolean measured = chart.getAsJsonArray("cmSizeList").get(0).getAsJsonArray().size() > 1;
            JsonObject guide = new JsonObject();
            guide.add("sizeguide_list1", measured ? chart.get("inSizeList") : new JsonArray());
            guide.add("sizeguide_list2", measured ? chart.get("cmSizeList") : new JsonArray());
            guide.add("sizeguide_list3", new JsonArray());
            JsonObject data = new JsonObject();
            data.add("size_guide", guide);
            return ok(data);
        });

        // ---- recommendations and similar products (Apis_Cfs): ProductDetailNewPresenter.loadRecommendProducts
        // ("ymal": every other product) and loadSimilarProducts, ShopQuickAddCardReactPresenter.loadSimilarProducts
        // ("similar": the SKC's category, else the categoryId sent, first) ----
        server.on(Service.NEW, "GET", "/commodity/recommend", r -> {
            Item item = resolve(server, r.param("skcCode"), r.param("skuCode"));
            boolean similar = "similar".equals(r.param("type"));
            List<JsonObject> products = others(server, item, r.param("categoryId"), similar);
            int pageSize = Math.max(1, parseInt(r.param("pageSize"), 20));
            int pageNum = Math.max(1, parseInt(r.param("pageNum"), 1));
            JsonArray skcs = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < products.size() && skcs.size() < pageSize; i++) {
                skcs.add(recommendSkc(server, products.get(i), similar ? "similar" : "ymal"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("abType", "");
            data.addProperty("totalPage", Math.max(1, (products.size() + pageSize - 1) / pageSize));
            data.add("skcs", skcs);
            return ok(data);
        });

        // ProductDetailPresenter.getProductDetailRecommendProduct (the old product page), BagPresenter,
        // AccountPresenter -> DataManager.getProductDetailRecommendProduct: the similar products (the
        // same category first; every product when the productId names none).
        server.on(Service.NEW, "POST", "/RC1001001", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject product : others(server, resolve(server, r.param("productId")), null, true)) {
                JsonObject row = new JsonObject();
                row.addProperty("productId", product.get("id").getAsString());
                row.add("productName", product.get("name"));
                row.add("imageUrl", product.get("image"));
                row.addProperty("newPrice", price(server, product.get("price").getAsString()));
                row.addProperty("oldPrice", price(server, product.get("oldPrice").getAsString()));
                row.addProperty("waterMark", "");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        });

        // ---- the new product page's other sections (ProductDetailNewPresenter) ----
        // loadHotMedia -> DataManager.getHotMedia (the page sends the SKC as spuCode): the style gallery,
        // the looks (kols) that wear the product, then the pictures of its reviews.
        server.on(Service.NEW, "GET", "/commodity/hot/media", r -> {
            Item item = resolve(server, r.param("spuCode"));
            JsonArray medias = new JsonArray();
            List<String> sources = new ArrayList<>();
            if (item != null) {
                for (JsonElement kol : page.getAsJsonArray("kols")) {
                    for (JsonElement worn : kol.getAsJsonObject().getAsJsonArray("products")) {
                        if (resolve(server, worn.getAsString()).product == item.product) {
                            sources.add(kol.getAsJsonObject().get("image").getAsString());
                            break;
                        }
                    }
                }
                for (JsonElement review : reviews(server, page, item)) {
                    for (JsonElement media : review.getAsJsonObject().getAsJsonArray("media")) {
                        sources.add(media.getAsJsonObject().get("cdnLink").getAsString());
                    }
                }
            }
            for (String source : sources) {
                JsonObject media = new JsonObject();
                media.addProperty("type", 1);
                media.addProperty("src", source);
                media.addProperty("coverImage", source);
                media.addProperty("sort", medias.size() + 1);
                medias.add(media);
            }
            JsonObject data = new JsonObject();
            data.add("medias", medias);
            data.addProperty("total", medias.size());
            return ok(data);
        });
        // loadPaymentType -> DataManager.getPaymentType: the pay-later block of the site's product page
        // (paymentMode 1 Afterpay when the services show it, else 3 PayPal when the checkout offers it, else 0 none).
        server.on(Service.NEW, "POST", "/service/showConfig/getPdpConfig", r -> {
            JsonObject liveChat = server.catalogue().getAsJsonObject("services").getAsJsonObject("liveChat");
            int mode = 0;
            for (JsonElement method : server.catalogue().getAsJsonObject("checkout").getAsJsonArray("paymentMethods")) {
                mode = "Paypal".equals(method.getAsJsonObject().get("payType").getAsString()) ? 3 : mode;
            }
            JsonObject data = new JsonObject();
            data.addProperty("paymentMode", "1".equals(liveChat.get("afterPayShowFlag").getAsString()) ? 1 : mode);
            data.add("afterPayFaqUrl", liveChat.get("afterPayFaqUrl"));
            data.add("afterPayQaUrl", liveChat.get("afterPayQaUrl"));
            return ok(data);
        });
        // loadSkcAmbiance -> DataManager.getSkcAmbiance: how many of the orders placed (CheckoutEndpoints
        // keeps them all under "*") hold the SKC, in the catalogue's ambience text; "" (no popup) for none.
        server.on(Service.NEW, "GET", "/commodity/queryAmbienceDesc", r -> {
            int count = 0;
            for (JsonElement order : server.store().list("orders", CheckoutEndpoints.ALL)) {
                for (JsonElement product : order.getAsJsonObject().getAsJsonArray("products")) {
                    if (text(product.getAsJsonObject(), "skuCode").startsWith(r.param("skcCode") + "-")) {
                        count++;
                        break;
                    }
                }
            }
            return ok(new JsonPrimitive(count == 0 ? "" : page.get("ambience").getAsString().replace("{count}", String.valueOf(count))));
        });
        // querySkcActivities -> DataManager.querySkcActivities: the SKCs' activities; the catalogue has
        // none (an empty actMap: the page loads no activity collection).
        server.on(Service.NEW, "POST", "/activity/queryBySkcs", r -> {
            JsonObject data = new JsonObject();
            data.add("actMap", new JsonObject());
            return ok(data);
        });
        // Stock alerts: the subscription (submitSubscribe -> DataManager.subscribeSku: token and
        // productInfoList [{productId, productSku}]) kept per owner in "subscriptions", and
        // loadSubscribeInfo -> DataManager.getSubscribeInfo (token, productId, skcCodes: the product's SKCs):
        // the owner's subscriptions to the product.
        server.on(Service.NEW, "POST", "/PS1001001", r -> {
            JsonArray subscriptions = server.store().list("subscriptions", owner(server, r, r.param("token")));
            JsonElement infos = r.json.get("productInfoList");
            for (JsonElement info : infos != null && infos.isJsonArray() ? infos.getAsJsonArray() : new JsonArray()) {
                JsonObject subscription = new JsonObject();
                subscription.addProperty("id", server.store().newId());
                subscription.addProperty("productId", text(info.getAsJsonObject(), "productId"));
                subscription.addProperty("productSku", text(info.getAsJsonObject(), "productSku"));
                subscription.addProperty("status", 1);
                subscription.addProperty("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                subscriptions.add(subscription);
            }
            return ok(null);
        });
        server.on(Service.NEW, "POST", "/commodity/subscribe/info", r -> {
            List<String> skcs = new ArrayList<>();
            JsonElement skcCodes = r.json.get("skcCodes");
            for (JsonElement skc : skcCodes != null && skcCodes.isJsonArray() ? skcCodes.getAsJsonArray() : new JsonArray()) {
                skcs.add(skc.getAsString());
            }
            JsonArray list = new JsonArray();
            for (JsonElement subscription : server.store().list("subscriptions", owner(server, r))) {
                Item item = resolve(server, firstText(subscription.getAsJsonObject(), "productSku"));
                if (firstText(subscription.getAsJsonObject(), "productId").equals(r.param("productId"))
                        || item != null && skcs.contains(item.skc())) {
                    list.add(copy(subscription));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        });

        // ---- quick add's reports after an add (QuickAddCartReactActivity / ShopQuickAddCardReactActivity
        // .pushReport): the attentive "add_to_cart" report (Apis_UFS) and the products record (Apis_Wls),
        // kept per owner in "reports" as posted ----
        server.on(Service.NEW, "POST", "/attentive/report", r -> report(server, r, "attentive"));
        // the product page's record of a viewed product (postTrackingEvent: token and skcCode) joins the
        // user's recently viewed; the quick add's visit logs stay a report
        server.on(Service.NEW, "POST", "/cs-wls/recordCustomerProducts", r -> r.param("skcCode") != null
                ? viewed(server, r) : report(server, r, "record"));

        // ---- recently viewed (old API): the signed-in user's "viewed" products, newest first ----
        server.onAction("api2/user_identity.php", "getRecentlyProducts", r -> recentlyViewed(server, r));
        server.onAction("api2/user_identity.php", "deleteRecentlyProducts", r -> {
            JsonObject user = server.store().findUser("token", r.param("access_token"));
            if (user != null) {
                JsonArray viewed = server.store().list("viewed", user.get("id").getAsString());
                while (viewed.size() > 0) {
                    viewed.remove(0);
                }
            }
            return StandInServer.okOld(null);
        });
        // ---- the old API's wish list (WishListReactFragment, CommunityAddItemPresenter -> DataManager
        // .getWishlist): page p (10 a page) of the user's "wishlist", newest first ----
        server.onAction("api2/wishlist.php", "getWishlists", r -> {
            JsonObject user = server.store().findUser("token", r.param("access_token"));
            JsonArray wishes = user == null ? new JsonArray() : server.store().list("wishlist", user.get("id").getAsString());
            int p = Math.max(1, parseInt(r.param("p"), 1));
            JsonArray list = new JsonArray();
            for (int i = wishes.size() - 1 - (p - 1) * 10; i >= 0 && list.size() < 10; i--) {
                Item item = resolve(server, text(wishes.get(i).getAsJsonObject(), "skcCode"));
                if (item == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id_product", item.product.get("id").getAsString());
                row.add("img_link", item.colour.get("image"));
                row.add("name", item.product.get("name"));
                row.addProperty("new_price", price(server, item.product.get("price").getAsString()));
                row.addProperty("old_price", price(server, item.product.get("oldPrice").getAsString()));
                row.addProperty("watermark", "");
                row.addProperty("sold_out", item.product.get("stock").getAsInt() <= 0);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("all_page", Math.max(1, (wishes.size() + 9) / 10));
            data.add("wishlists", list);
            return StandInServer.okOld(data);
        });
    }

    /**
     * The product pages' further paths (ProductDetailNewPresenter for ProductDetailNewActivity and
     * PdpV2Activity), the old review screens' "helpful" and place search, the pay-later badge, the GA
     * price report and the payment methods of an order.
     */
    private static void registerPageExtras(StandInServer server, JsonObject page) {
        // loadPriceChange -> DataManager.getPriceChange (asked for flash-sale SKCs): the SKC's price plan.
        // The catalogue plans no price change, so planType 0 (the page hides its flash-sale bar).
        server.on(Service.NEW, "POST", "/commodity/queryPriceChange", r -> {
            if (resolve(server, r.param("skcCode")) == null) {
                return fail("CFS999999", "The product is no longer available");
            }
            JsonObject data = new JsonObject();
            data.addProperty("planType", 0);
            data.addProperty("countDownStamp", 0);
            data.addProperty("planDesc", "");
            data.addProperty("countDownDesc", "");
            return ok(data);
        });
        // loadSkcHighLight -> DataManager.getSkcHighLight (PdpV2Activity, each SKC shown; it hands the SKC
        // code, the user id and the token on as productId, skcCode and categoryId): the highlight media
        // (HighLightBean) of the SKC that productId names, its colour's picture (type 1, an image: the
        // catalogue has no videos).
        server.on(Service.NEW, "GET", "/commodity/skc/highlight", r -> {
            Item item = resolve(server, r.param("productId"));
            if (item == null) {
                return fail("CFS999999", "The product is no longer available");
            }
            JsonObject media = new JsonObject();
            media.addProperty("type", 1);
            media.add("src", item.colour.get("image"));
            media.add("coverImage", item.colour.get("image"));
            media.addProperty("mpdSrc", "");
            JsonArray highlights = new JsonArray();
            highlights.add(media);
            JsonObject data = new JsonObject();
            data.add("highlights", highlights);
            return ok(data);
        });
        // loadModelDetail -> DataManager.getModelDetail (the SKC's modelCodes): the models of those codes.
        // The catalogue has no models (its SKCs name none), so no code is known and the list is empty.
        server.on(Service.NEW, "POST", "/commodity/model/infos", r -> ok(new JsonArray()));
        // loadCommodityLink -> DataManager.getCommodityLink (the SKC's sscSkc, the partner SKC the page
        // offers with it): that SKC's card (CommodityLinkBean) with its sizes and the SEO path that opens it.
        server.on(Service.NEW, "GET", "/commodity/link", r -> {
            Item item = resolve(server, r.param("skcCode"));
            if (item == null) {
                return fail("CFS999999", "The product is no longer available");
            }
            JsonArray sizes = item.product.getAsJsonArray("sizes");
            JsonObject data = new JsonObject();
            data.addProperty("productId", item.product.get("id").getAsString());
            data.addProperty("skcCode", item.skc());
            data.add("title", item.product.get("name"));
            data.add("imgUrl", item.colour.get("image"));
            data.add("currency", server.catalogue().getAsJsonObject("site").get("currency"));
            data.add("discountPrice", item.product.get("price"));
            data.addProperty("discountPriceStr", price(server, item.product.get("price").getAsString()));
            data.addProperty("sizeRange", sizes.get(0).getAsString() + "-" + sizes.get(sizes.size() - 1).getAsString());
            data.add("sizeRanges", sizes.deepCopy());
            data.addProperty("jumpPath", seoPath(item));
            return ok(data);
        });
        // loadSkcByJumpPath -> DataManager.getSkcByJumpPath (the last path segment of a shop products link
        // that a CMS page opens): the SKC it names, by its SEO path (seoPath) or by a code or id.
        server.on(Service.NEW, "GET", "/commodity/skc/jumpPath", r -> {
            Item item = bySeoPath(server, r.param("jumpPath"));
            if (item == null) {
                return fail("CFS999999", "The product is no longer available");
            }
            JsonObject data = new JsonObject();
            data.addProperty("skcCode", item.skc());
            data.add("spuCode", item.product.get("spu"));
            data.addProperty("thirdProductId", item.product.get("id").getAsString());
            return ok(data);
        });
        // loadPriceProtectRules (an SKC whose protectActivity it attends): no catalogue product attends a
        // price protection activity, so there is no rule for any.
        server.on(Service.NEW, "GET", "/commodity/priceProtect/rule", r -> resolve(server, r.param("skcCode")) == null
                ? fail("CFS999999", "The product is no longer available")
                : fail("CFS000010", "This product has no price protection"));

        // ---- the fit: body measurements, recommended size, the size guide's body chart ----
        // loadBodyMeasurements -> DataManager.getBodyMeasurements (each SKC, PdpV2Activity): the measurements
        // asked for the fit (MeasurementListBean), the size chart's measures over the product's sizes, each
        // choice a value of the chart (measurementTypeId: the measure's id * 1000 + the value in cm), the
        // choices last submitted (postMeasurements) marked highlight 1. The bodies name no user, so the
        // choices are kept once (store object "measurements" of the request's owner, "guest"). hasConfig 0
        // for a product whose sizes the chart doesn't measure.
        server.on(Service.NEW, "POST", "/size-recommend/measurements/query", r -> {
            Item item = resolve(server, r.param("skcCode"));
            if (item == null) {
                return fail("CFS999999", "The product is no longer available");
            }
            JsonObject chosen = server.store().object("measurements", owner(server, r));
            List<String> measures = measures(page);
            JsonArray list = new JsonArray();
            for (String measure : measures) {
                int id = measures.indexOf(measure) + 1;
                JsonArray types = new JsonArray();
                for (JsonElement size : item.product.getAsJsonArray("sizes")) {
                    JsonObject values = page.getAsJsonObject("sizeChart").getAsJsonObject(size.getAsString());
                    if (values != null && values.has(measure)) {
                        int typeId = id * 1000 + values.get(measure).getAsInt();
                        JsonObject type = new JsonObject();
                        type.addProperty("measurementTypeId", typeId);
                        type.addProperty("measurementTypeName", values.get(measure).getAsString());
                        type.addProperty("highlight", chosen.has(String.valueOf(id)) && chosen.get(String.valueOf(id)).getAsInt() == typeId ? 1 : 0);
                        types.add(type);
                    }
                }
                if (types.size() > 0) {
                    JsonObject measurement = new JsonObject();
                    measurement.addProperty("measurementId", id);
                    measurement.addProperty("measurementName", measure);
                    measurement.addProperty("measurementDescription", measure + " in cm");
                    measurement.addProperty("isRequired", id == 1 ? 1 : 0);
                    measurement.add("measurementTypes", types);
                    list.add(measurement);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("hasConfig", list.size() > 0 ? 1 : 0);
            data.addProperty("appUrl", "");
            data.add("measurementDTOS", list);
            return ok(data);
        });
        // submitMeasurements -> DataManager.postMeasurements (the fit window's choices: measures
        // [{measurementId, measurementTypeId}]): kept, each measure's last choice.
        server.on(Service.NEW, "POST", "/size-recommend/measurements/submit", r -> {
            JsonElement measures = r.json.get("measures");
            if (measures == null || !measures.isJsonArray() || measures.getAsJsonArray().size() == 0) {
                return fail("CFS000011", "Please choose your measurements");
            }
            int known = measures(page).size();
            for (JsonElement measure : measures.getAsJsonArray()) {
                int id = parseInt(firstText(measure.getAsJsonObject(), "measurementId"), 0);
                if (id < 1 || id > known || parseInt(firstText(measure.getAsJsonObject(), "measurementTypeId"), 0) / 1000 != id) {
                    return fail("CFS000012", "Unknown measurement");
                }
            }
            JsonObject chosen = server.store().object("measurements", owner(server, r));
            synchronized (chosen) {
                for (JsonElement measure : measures.getAsJsonArray()) {
                    chosen.add(measure.getAsJsonObject().get("measurementId").getAsString(), measure.getAsJsonObject().get("measurementTypeId"));
                }
            }
            return ok(null);
        });
        // loadRecommendSize -> DataManager.getRecommendSize (the SKC's SKUs in stock): the one whose size
        // chart values lie nearest the submitted measurements (the sum of the differences in cm); none
        // before a measurement is submitted, and isFullInComplete 0 while the required one (the first) is missing.
        server.on(Service.NEW, "POST", "/size-recommend/result", r -> {
            JsonObject chosen = server.store().object("measurements", owner(server, r));
            List<String> measures = measures(page);
            String best = null;
            String bestSku = null;
            int bestDistance = Integer.MAX_VALUE;
            JsonElement skus = r.json.get("skus");
            for (JsonElement element : skus != null && skus.isJsonArray() ? skus.getAsJsonArray() : new JsonArray()) {
                String size = text(element.getAsJsonObject(), "size");
                JsonObject values = size == null ? null : page.getAsJsonObject("sizeChart").getAsJsonObject(size);
                if (values == null || chosen.size() == 0) {
                    continue;
                }
                int distance = 0;
                for (String id : chosen.keySet()) {
                    String measure = measures.get(Integer.parseInt(id) - 1);
                    if (values.has(measure)) {
                        distance += Math.abs(values.get(measure).getAsInt() - chosen.get(id).getAsInt() % 1000);
                    }
                }
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = size;
                    bestSku = text(element.getAsJsonObject(), "skuCode");
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("isFullInComplete", chosen.has("1") ? 1 : 0);
            data.add("sizeRecommendResult", StandInServer.string(best));
            data.add("skuCode", StandInServer.string(bestSku));
            return ok(data);
        });
        // loadBodySizeGuideMeasure -> DataManager.getBodySizeGuideMeasure (SKC, product type): the size
        // guide's body chart, the size chart over the product's sizes (the page keeps it for its size guide).
        server.on(Service.NEW, "POST", "/service/size/guide/detailMeasure", r -> {
            Item item = resolve(server, r.param("skcCode"));
            return item == null ? fail("BFF0001", "No size guide for this product") : ok(sizeGuide(page, item));
        });

        // modifyWish -> DataManager.modifyWishList (the heart of a "shop the look" look on the product pages:
        // inWishList 1 adds the looks, 0 takes them away): the looks each user wishes for ("lookWishes" of the
        // user id); the answer (WishLookIdsBean) holds the user's look ids.
        server.on(Service.NEW, "POST", "/cs-wls/look/modifyWish", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            if (user == null) {
                return fail("WLS0002", "Please sign in");
            }
            JsonArray looks = new JsonArray();
            server.catalogue().getAsJsonObject("browse").getAsJsonArray("looks").forEach(look -> looks.add(look.getAsJsonObject().get("lookId")));
            JsonElement lookIds = r.json.get("lookIds");
            JsonArray wishes = server.store().list("lookWishes", user.get("id").getAsString());
            synchronized (wishes) {
                for (JsonElement lookId : lookIds != null && lookIds.isJsonArray() ? lookIds.getAsJsonArray() : new JsonArray()) {
                    if (!looks.contains(lookId)) {
                        return fail("WLS0003", "This look is no longer available");
                    }
                    if ("1".equals(r.param("inWishList")) && !wishes.contains(lookId)) {
                        wishes.add(lookId);
                    } else if ("0".equals(r.param("inWishList"))) {
                        wishes.remove(lookId);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("lookIds", copy(wishes));
            return ok(data);
        });

        // loadKlarnaInfo -> DataManager.getKlarnaInfo: Klarna's on-site messaging, an outside service (a
        // plain stand-in answer, KlarnaInfoBean unwrapped): the badge's text for purchase_amount (in cents)
        // paid in four.
        server.on(Service.NEW, "GET", "/v3/messaging", r -> {
            BigDecimal amount = new BigDecimal(r.param("purchase_amount") == null ? "0" : r.param("purchase_amount"));
            String quarter = amount.movePointLeft(2).divide(new BigDecimal(4), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
            JsonArray nodes = new JsonArray();
            JsonObject text = new JsonObject();
            text.addProperty("type", "TEXT");
            text.addProperty("name", "TEXT_MAIN");
            text.addProperty("value", "Pay in 4 interest-free payments of " + price(server, quarter) + " with Klarna.");
            nodes.add(text);
            JsonObject content = new JsonObject();
            content.add("nodes", nodes);
            JsonObject info = new JsonObject();
            info.add("content", content);
            info.addProperty("impression_url", "");
            return info;
        });
        // postSilentRecord / submitCartAction -> DataManager.sendSilentRecord (the GA price report after an
        // add to bag): recorded in "reports", answered success.
        server.on(Service.NEW, "POST", "/burial/point/report/ga/price", r -> report(server, r, "gaPrice"));

        // OrderDetailReact(V2)Presenter.payOrder / loadSelfStationPayMethods -> DataManager.queryOrderPayments:
        // the payment methods for paying a placed order (SelfPaymentsBean: the checkout's, the order's own
        // checked) and its trade status (the order's payStatus, 0 while unpaid).
        server.on(Service.NEW, "POST", "/pay/queryPayments", r -> {
            JsonObject order = CheckoutEndpoints.orderOf(server, r.param("orderNo"));
            if (order == null) {
                return fail("CPFS000001", "The order can't be found");
            }
            JsonArray payments = new JsonArray();
            for (JsonElement element : server.catalogue().getAsJsonObject("checkout").getAsJsonArray("paymentMethods")) {
                JsonObject method = element.getAsJsonObject();
                JsonObject payment = new JsonObject();
                payment.add("payType", method.get("payType"));
                payment.add("payName", method.get("payName"));
                payment.add("paymentChannel", method.get("paymentChannel"));
                payment.addProperty("checkFlag", method.get("payType").equals(order.get("payType")) ? "1" : "0");
                payment.addProperty("supportInstalment", "0");
                payment.addProperty("description", "");
                payment.addProperty("icon", "");
                payments.add(payment);
            }
            JsonObject data = new JsonObject();
            data.add("payments", payments);
            data.addProperty("tradeStatus", parseInt(firstText(order, "payStatus"), 0));
            return ok(data);
        });

        // ---- the old review screens (Apis_Java) ----
        // "Helpful" on ProductReviewActivity, ProductReviewFragment and ProductDetailActivity ->
        // DataManager.setReviewSupport (commentId: the review's number in the old list, updateFlag "1" likes,
        // "0" takes the like back): the user's liked reviews ("reviewLikes" of the user id) and the review's
        // likeNum follow, so the lists show the like (likeStatus) and the count.
        server.on(Service.NEW, "POST", "/MZ1001005", r -> {
            JsonObject user = server.store().findUser("token", r.token());
            if (user == null) {
                return fail("MZ0001", "Please sign in");
            }
            JsonObject review = findReview(server, page, each -> String.valueOf(oldCommentId(each)).equals(r.param("commentId")));
            if (review == null) {
                return fail("RV0003", "The review is no longer available");
            }
            JsonArray likes = server.store().list("reviewLikes", user.get("id").getAsString());
            synchronized (likes) {
                boolean like = "1".equals(r.param("updateFlag"));
                if (like != likes.contains(review.get("id"))) {
                    if (like) {
                        likes.add(review.get("id"));
                    } else {
                        likes.remove(review.get("id"));
                    }
                    review.addProperty("likeNum", Math.max(0, review.get("likeNum").getAsInt() + (like ? 1 : -1)));
                }
            }
            return ok(new JsonPrimitive(true));
        });
        // AddReviewChooseAddressActivity (the place of a review or a post) -> DataManager.searAddress
        // (addressKeyword): the places of the address countries (country; state, country; city, state,
        // country) whose name holds the keyword.
        server.on(Service.NEW, "POST", "/MZ1001006", r -> {
            String keyword = r.param("addressKeyword") == null ? "" : r.param("addressKeyword").trim().toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonElement element : server.catalogue().getAsJsonObject("account").getAsJsonArray("countries")) {
                JsonObject country = element.getAsJsonObject();
                List<String> places = new ArrayList<>();
                places.add(country.get("name").getAsString());
                for (JsonElement state : country.getAsJsonArray("states")) {
                    String stateName = state.getAsJsonObject().get("name").getAsString() + ", " + country.get("name").getAsString();
                    places.add(stateName);
                    for (JsonElement city : state.getAsJsonObject().getAsJsonArray("cities")) {
                        places.add(city.getAsJsonObject().get("name").getAsString() + ", " + stateName);
                    }
                }
                for (String place : places) {
                    if (!keyword.isEmpty() && place.split(",")[0].toLowerCase(Locale.ROOT).contains(keyword)) {
                        list.add(place);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        });
    }

    /** The size chart's measures (Bust, Waist, ...) in the chart's order; a measure's id is its place + 1. */
    private static List<String> measures(JsonObject page) {
        List<String> measures = new ArrayList<>();
        for (Map.Entry<String, JsonElement> size : page.getAsJsonObject("sizeChart").entrySet()) {
            for (String measure : size.getValue().getAsJsonObject().keySet()) {
                if (!measures.contains(measure)) {
                    measures.add(measure);
                }
            }
        }
        return measures;
    }

    /** The SEO path of an SKC, as a shop products link ends: its product's name and colour, "linen-wrap-dress-red". */
    private static String seoPath(Item item) {
        return slug(item.product.get("name").getAsString() + " " + item.colour.get("name").getAsString());
    }

    private static String slug(String words) {
        return words.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    /** The SKC of an SEO path (seoPath; the product's name alone names its first colour), else of a code or id. */
    private static Item bySeoPath(StandInServer server, String path) {
        for (JsonElement element : server.catalogue().getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            for (JsonElement colour : product.getAsJsonArray("colours")) {
                Item item = new Item(product, colour.getAsJsonObject());
                if (seoPath(item).equals(path)) {
                    return item;
                }
            }
            if (slug(product.get("name").getAsString()).equals(path)) {
                return new Item(product, product.getAsJsonArray("colours").get(0).getAsJsonObject());
            }
        }
        return resolve(server, path);
    }

    /** The reviews the request's user has liked ("reviewLikes"); none for a visitor. */
    private static JsonArray reviewLikes(StandInServer server, Request r) {
        JsonObject user = server.store().findUser("token", r.token());
        return user == null ? new JsonArray() : server.store().list("reviewLikes", user.get("id").getAsString());
    }

    /** A review's number in the old review list: the digits of its id. */
    private static int oldCommentId(JsonObject review) {
        return parseInt(review.get("id").getAsString().replaceAll("\\D", ""), 0);
    }

    /** RecentlyViewedPresenter.getRecentlyViewedList: a page (of n) of the user's viewed products (RecentlyViewedBean). */
    private static JsonObject recentlyViewed(StandInServer server, Request r) {
        JsonObject user = server.store().findUser("token", r.param("access_token"));
        JsonArray viewed = user == null ? new JsonArray() : server.store().list("viewed", user.get("id").getAsString());
        int n = Math.max(1, parseInt(r.param("n"), 20));
        int page = Math.max(1, parseInt(r.param("page"), 1));
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * n; i < viewed.size() && products.size() < n; i++) {
            JsonObject product = server.product(viewed.get(i).getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("id_product", product.get("id").getAsString());
            row.addProperty("img_url", product.get("image").getAsString());
            row.addProperty("name", product.get("name").getAsString());
            row.addProperty("newprice", price(server, product.get("price").getAsString()));
            row.addProperty("oldprice", price(server, product.get("oldPrice").getAsString()));
            row.addProperty("ga_price", product.get("price").getAsString());
            products.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", viewed.size());
        data.addProperty("allpage", Math.max(1, (viewed.size() + n - 1) / n));
        data.add("products", products);
        data.add("recommend_products", new JsonArray());
        return StandInServer.okOld(data);
    }

    /** The product of the SKC viewed goes first in the signed-in user's "viewed" list (once). */
    private static JsonObject viewed(StandInServer server, Request r) {
        JsonObject user = server.store().findUser("token", r.param("token"));
        Item item = resolve(server, r.param("skcCode"));
        if (user == null || item == null) {
            return ok(null);
        }
        JsonArray viewed = server.store().list("viewed", user.get("id").getAsString());
        JsonArray before = viewed.deepCopy();
        while (viewed.size() > 0) {
            viewed.remove(0);
        }
        JsonPrimitive id = new JsonPrimitive(item.product.get("id").getAsString());
        viewed.add(id);
        for (JsonElement element : before) {
            if (!element.equals(id)) {
                viewed.add(element);
            }
        }
        return ok(null);
    }

    static JsonObject report(StandInServer server, Request r, String kind) {
        JsonObject report = r.json.deepCopy();
        report.addProperty("kind", kind);
        server.store().list("reports", owner(server, r)).add(report);
        return ok(null);
    }

    // ---- products ----

    /** A catalogue product with one of its colours. */
    static final class Item {
        final JsonObject product;
        final JsonObject colour;

        Item(JsonObject product, JsonObject colour) {
            this.product = product;
            this.colour = colour;
        }

        String skc() {
            return product.get("spu").getAsString() + "-" + colour.get("code").getAsString();
        }
    }

    /**
     * The first code that names a product: an SKC (spu-colour), an SKU (spu-colour-size), a spu or a
     * product id; a code without a known colour takes the product's first colour.
     */
    static Item resolve(StandInServer server, String... codes) {
        for (String code : codes) {
            if (code == null || code.isEmpty()) {
                continue;
            }
            String[] parts = code.split("-", 3);
            for (JsonElement element : server.catalogue().getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                if (product.get("spu").getAsString().equals(parts[0]) || product.get("id").getAsString().equals(code)) {
                    JsonArray colours = product.getAsJsonArray("colours");
                    for (JsonElement colour : colours) {
                        if (parts.length > 1 && colour.getAsJsonObject().get("code").getAsString().equals(parts[1])) {
                            return new Item(product, colour.getAsJsonObject());
                        }
                    }
                    return new Item(product, colours.get(0).getAsJsonObject());
                }
            }
        }
        return null;
    }

    /** ProductDetailBean: one commodity per colour, its sizes as SKUs, the chosen colour first. */
    private static JsonObject detail(StandInServer server, JsonObject page, Item item, String owner) {
        JsonObject product = item.product;
        String spu = product.get("spu").getAsString();
        boolean inStock = product.get("stock").getAsInt() > 0;
        JsonArray commodities = new JsonArray();
        List<JsonObject> colours = new ArrayList<>();
        colours.add(item.colour);
        for (JsonElement colour : product.getAsJsonArray("colours")) {
            if (!colour.getAsJsonObject().equals(item.colour)) {
                colours.add(colour.getAsJsonObject());
            }
        }
        for (JsonObject colour : colours) {
            String skc = spu + "-" + colour.get("code").getAsString();
            JsonObject commodity = new JsonObject();
            commodity.addProperty("productId", product.get("id").getAsString());
            commodity.addProperty("skcCode", skc);
            commodity.addProperty("title", product.get("name").getAsString());
            commodity.add("color", colour.get("name"));
            commodity.addProperty("description", page.get("description").getAsString());
            commodity.add("washLabels", copy(page.get("washLabels")));
            // the SKC's tag names (TagListInternal's tags), which show the promotion row that opens the
            // coupon dialog
            if (page.getAsJsonObject("tags").has(spu)) {
                commodity.add("tags", copy(page.getAsJsonObject("tags").get(spu)));
            }
            commodity.addProperty("categoryId", product.get("categoryId").getAsString());
            // the product type (the category's name), which the checkout's deal sheet hands to its size guide query
            JsonObject type = new JsonObject();
            type.add("productTypeName", server.category(product.get("categoryId").getAsString()).get("name"));
            commodity.add("productType", type);
            commodity.addProperty("status", 1);
            commodity.addProperty("itemType", 0);
            commodity.addProperty("haveStock", inStock);
            commodity.addProperty("flashSale", false);
            commodity.addProperty("newProduct", false);
            commodity.addProperty("discountRatio", discount(product));
            commodity.addProperty("shareLink", page.get("shareLink").getAsString() + product.get("id").getAsString());
            JsonArray medias = new JsonArray();
            JsonObject media = new JsonObject();
            media.add("src", colour.get("image"));
            media.addProperty("type", 1);
            medias.add(media);
            commodity.add("medias", medias);
            JsonObject seo = new JsonObject();
            seo.add("seoTitle", product.get("name"));
            commodity.add("seo", seo);
            JsonArray skus = new JsonArray();
            for (JsonElement size : product.getAsJsonArray("sizes")) {
                skus.add(sku(server, product, skc, size.getAsString(), inStock));
            }
            commodity.add("skus", skus);
            JsonArray skusList = new JsonArray();
            JsonObject sizes = new JsonObject();
            sizes.addProperty("title", "Size");
            sizes.add("skus", skus.deepCopy());
            skusList.add(sizes);
            commodity.add("skusList", skusList);
            commodities.add(commodity);
        }
        JsonObject data = new JsonObject();
        data.addProperty("spuCode", spu);
        data.addProperty("id_product", product.get("id").getAsString());
        data.addProperty("name", product.get("name").getAsString());
        data.addProperty("description", page.get("description").getAsString());
        data.addProperty("category", product.get("categoryId").getAsString());
        data.add("image_link", item.colour.get("image"));
        data.addProperty("new_price", price(server, product.get("price").getAsString()));
        data.addProperty("old_price", price(server, product.get("oldPrice").getAsString()));
        data.addProperty("ga_price", product.get("price").getAsString());
        data.addProperty("share_link", page.get("shareLink").getAsString() + product.get("id").getAsString());
        data.addProperty("wishlist", findWish(server, owner, item.skc()) != null);
        data.add("commodities", commodities);
        return data;
    }

    private static JsonObject sku(StandInServer server, JsonObject product, String skc, String size, boolean inStock) {
        JsonObject sku = new JsonObject();
        sku.addProperty("skuCode", skc + "-" + size);
        sku.addProperty("skcCode", skc);
        sku.addProperty("size", size);
        sku.addProperty("standardSize", size);
        sku.addProperty("localSize", size);
        sku.add("title", product.get("name"));
        sku.addProperty("hasInventory", inStock);
        sku.addProperty("hasLocalSaleStock", inStock);
        sku.addProperty("inventoryAlert", inStock && product.get("stock").getAsInt() < 10
                ? "Only " + product.get("stock").getAsInt() + " left" : "");
        sku.addProperty("retailPrice", product.get("oldPrice").getAsString());
        sku.addProperty("discountPrice", product.get("price").getAsString());
        sku.addProperty("discountRatio", discount(product));
        JsonObject prices = new JsonObject();
        prices.add("discountPriceStr", showPrice(server, product.get("price").getAsString()));
        prices.add("retailPriceStr", showPrice(server, product.get("oldPrice").getAsString()));
        sku.add("multiPrices", prices);
        return sku;
    }

    /** The catalogue's products but the item's; with similar, the item's category (else the given one) first. */
    private static List<JsonObject> others(StandInServer server, Item item, String categoryId, boolean similar) {
        String category = item != null ? item.product.get("categoryId").getAsString() : categoryId;
        List<JsonObject> products = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement element : server.catalogue().getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (item != null && product.get("id").equals(item.product.get("id"))) {
                continue;
            }
            boolean sameCategory = product.get("categoryId").getAsString().equals(category);
            (similar && !sameCategory ? others : products).add(product);
        }
        products.addAll(others);
        return products;
    }

    /** The day that many business days (Monday to Friday) after today. */
    private static LocalDate businessDaysFromToday(int days) {
        LocalDate day = LocalDate.now();
        for (int left = days; left > 0; ) {
            day = day.plusDays(1);
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                left--;
            }
        }
        return day;
    }

    /** CommodityRecommendBean.SkcBean of a product's first colour. */
    private static JsonObject recommendSkc(StandInServer server, JsonObject product, String source) {
        JsonObject colour = product.getAsJsonArray("colours").get(0).getAsJsonObject();
        JsonObject skc = new JsonObject();
        skc.addProperty("productId", product.get("id").getAsString());
        skc.addProperty("skcCode", product.get("spu").getAsString() + "-" + colour.get("code").getAsString());
        skc.add("title", product.get("name"));
        skc.add("color", colour.get("name"));
        skc.add("categoryId", product.get("categoryId"));
        skc.addProperty("currency", server.catalogue().getAsJsonObject("site").get("currency").getAsString());
        skc.addProperty("skcPrice", price(server, product.get("price").getAsString()));
        skc.addProperty("skcDiscountPrice", price(server, product.get("price").getAsString()));
        skc.addProperty("skcRetailPrice", price(server, product.get("oldPrice").getAsString()));
        skc.addProperty("status", product.get("stock").getAsInt() > 0 ? 1 : 0);
        skc.addProperty("itemType", 0);
        skc.addProperty("strategySource", source);
        skc.add("priceDetail", recommendPrice(server, product));
        JsonArray medias = new JsonArray();
        JsonObject media = new JsonObject();
        media.add("src", colour.get("image"));
        media.addProperty("type", 1);
        medias.add(media);
        skc.add("medias", medias);
        return skc;
    }

    /** A recommended SKC's prices (CommodityRecommendBean.PriceDetailBean): type 2 and the ratio when discounted. */
    private static JsonObject recommendPrice(StandInServer server, JsonObject product) {
        String ratio = discount(product);
        JsonObject detail = new JsonObject();
        detail.addProperty("priceType", "0".equals(ratio) ? 1 : 2);
        if (!"0".equals(ratio)) {
            detail.addProperty("discountRatio", ratio);
        }
        detail.addProperty("skcDiscountPrice", Double.parseDouble(product.get("price").getAsString()));
        detail.addProperty("skcRetailPrice", Double.parseDouble(product.get("oldPrice").getAsString()));
        detail.addProperty("skcDiscountPriceStr", price(server, product.get("price").getAsString()));
        detail.addProperty("skcRetailPriceStr", price(server, product.get("oldPrice").getAsString()));
        JsonObject prices = new JsonObject();
        prices.add("skcPrice", showPrice(server, product.get("price").getAsString()));
        prices.add("skcDiscountPriceStr", showPrice(server, product.get("price").getAsString()));
        prices.add("skcRetailPriceStr", showPrice(server, product.get("oldPrice").getAsString()));
        detail.add("multiPrices", prices);
        return detail;
    }

    /** ProductDetailSizeGuideResponse: the catalogue's size chart for the product's sizes, in cm and inches. */
    private static JsonObject sizeGuide(JsonObject page, Item item) {
        JsonObject chart = page.getAsJsonObject("sizeChart");
        List<String> measures = new ArrayList<>();
        for (JsonElement size : item.product.getAsJsonArray("sizes")) {
            if (chart.has(size.getAsString())) {
                for (String key : chart.getAsJsonObject(size.getAsString()).keySet()) {
                    if (!measures.contains(key)) {
                        measures.add(key);
                    }
                }
            }
        }
        JsonArray cm = new JsonArray();
        JsonArray in = new JsonArray();
        JsonArray head = new JsonArray();
        head.add("Size");
        measures.forEach(head::add);
        cm.add(head);
        in.add(head.deepCopy());
        for (JsonElement size : item.product.getAsJsonArray("sizes")) {
            JsonArray cmRow = new JsonArray();
            JsonArray inRow = new JsonArray();
            cmRow.add(size.getAsString());
            inRow.add(size.getAsString());
            JsonObject values = chart.has(size.getAsString()) ? chart.getAsJsonObject(size.getAsString()) : new JsonObject();
            for (String measure : measures) {
                String value = values.has(measure) ? values.get(measure).getAsString() : "";
                cmRow.add(value);
                inRow.add(value.isEmpty() ? "" : new BigDecimal(value).divide(new BigDecimal("2.54"), 1, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
            cm.add(cmRow);
            in.add(inRow);
        }
        JsonObject productChart = new JsonObject();
        productChart.addProperty("title", "Product measurements");
        productChart.add("cmSizeList", cm);
        productChart.add("inSizeList", in);
        productChart.addProperty("explanationCm", "Measurements in cm");
        productChart.addProperty("explanationIn", "Measurements in inches");
        JsonObject data = new JsonObject();
        data.addProperty("title", "Size guide");
        data.addProperty("productSizeTitle", "Product measurements");
        data.add("productSizeChart", productChart);
        data.addProperty("sizeUnitType", 1);
        data.addProperty("defaultSizeUnitType", 1);
        data.addProperty("defaultTabType", 1);
        return data;
    }

    // ---- the user's data ----

    /**
     * The user of the request's token (or of a token the call passes in another parameter, or of its
     * userId), else
     * the request's cart id, else the token, else "guest"; the owner of CheckoutEndpoints' bag too.
     */
    static String owner(StandInServer server, Request r, String... tokens) {
        JsonObject user = server.store().findUser("token", r.token());
        for (int i = 0; user == null && i < tokens.length; i++) {
            user = server.store().findUser("token", tokens[i]);
        }
        if (user == null && r.param("userId") != null) {
            user = server.store().findUser("id", r.param("userId"));
        }
        if (user != null) {
            return user.get("id").getAsString();
        }
        String cartId = r.param("cartId");
        if (cartId != null && !cartId.isEmpty()) {
            return cartId;
        }
        return r.token().isEmpty() ? "guest" : r.token();
    }

    private static String cartId(StandInServer server, Request r, String owner) {
        JsonObject user = server.store().findUser("id", owner);
        return user != null && user.has("cartId") ? user.get("cartId").getAsString() : owner;
    }

    /** Adds a SKU to the owner's bag (a row per SKU, as CheckoutEndpoints keeps them); the error text, or null. */
    private static String addToBag(StandInServer server, String owner, String skuCode, int quantity) {
        Item item = resolve(server, skuCode);
        if (item == null) {
            return "The product is no longer available";
        }
        JsonObject product = item.product;
        String size = skuCode != null && skuCode.split("-").length > 2 ? skuCode.split("-", 3)[2] : null;
        if (size == null || !product.getAsJsonArray("sizes").contains(new JsonPrimitive(size))) {
            return "Please select a size";
        }
        String sku = item.skc() + "-" + size;
        JsonArray bag = server.store().list("bag", owner);
        synchronized (bag) {
            int inBag = 0;
            JsonObject row = null;
            for (JsonElement element : bag) {
                JsonObject one = element.getAsJsonObject();
                if (one.get("productId").getAsString().equals(product.get("id").getAsString())) {
                    inBag += one.get("quantity").getAsInt();
                }
                if (sku.equals(text(one, "skuCode"))) {
                    row = one;
                }
            }
            if (inBag + quantity > product.get("stock").getAsInt()) {
                return product.get("stock").getAsInt() <= 0 ? "Sold out" : "Only " + product.get("stock").getAsInt() + " left in stock";
            }
            if (row != null) {
                row.addProperty("quantity", row.get("quantity").getAsInt() + quantity);
                return null;
            }
            row = new JsonObject();
            row.addProperty("itemNo", server.store().newId());
            row.add("productId", product.get("id"));
            row.addProperty("skuCode", sku);
            row.add("colour", item.colour.get("name"));
            row.add("colourCode", item.colour.get("code"));
            row.addProperty("size", size);
            row.addProperty("quantity", quantity);
            row.addProperty("checked", true);
            row.addProperty("addTime", System.currentTimeMillis());
            bag.add(row);
            return null;
        }
    }

    static void setWish(StandInServer server, String owner, Item item, boolean add) {
        JsonArray wishes = server.store().list("wishlist", owner);
        synchronized (wishes) {
            JsonObject wish = findWish(server, owner, item.skc());
            if (add && wish == null) {
                wish = new JsonObject();
                wish.addProperty("skcCode", item.skc());
                wish.add("productId", item.product.get("id"));
                wish.addProperty("addTime", System.currentTimeMillis());
                wishes.add(wish);
            } else if (!add && wish != null) {
                wishes.remove(wish);
            }
        }
    }

    private static JsonObject findWish(StandInServer server, String owner, String skc) {
        for (JsonElement element : server.store().list("wishlist", owner)) {
            if (skc.equals(text(element.getAsJsonObject(), "skcCode"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The product's reviews (live), seeded from the catalogue the first time. */
    private static JsonArray reviews(StandInServer server, JsonObject page, Item item) {
        String spu = item.product.get("spu").getAsString();
        JsonArray reviews = server.store().list("reviews", spu);
        synchronized (reviews) {
            JsonObject seeded = server.store().object("reviewsSeeded", spu);
            if (!seeded.has("done")) {
                seeded.addProperty("done", true);
                JsonObject seeds = page.getAsJsonObject("reviews");
                if (seeds.has(spu)) {
                    for (JsonElement seed : seeds.getAsJsonArray(spu)) {
                        JsonObject review = seed.getAsJsonObject().deepCopy();
                        review.add("media", new JsonArray());
                        reviews.add(review);
                    }
                }
            }
        }
        return reviews;
    }

    /** A stored review in the old review list's form (CommentNewBean), likeStatus 1 when the user's likes hold it. */
    private static JsonObject oldComment(JsonObject review, JsonArray likes) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", oldCommentId(review));
        comment.addProperty("likeStatus", likes.contains(review.get("id")) ? 1 : 0);
        comment.add("nickName", review.get("nickname"));
        comment.add("content", review.get("content"));
        comment.add("score", review.get("rateNum"));
        comment.add("productRating", review.get("rateNum"));
        comment.add("utcCreate", review.get("createTime"));
        comment.add("likeCount", review.get("likeNum"));
        comment.add("sizePurchased", review.get("size"));
        JsonArray pics = new JsonArray();
        for (JsonElement media : review.getAsJsonArray("media")) {
            JsonObject pic = new JsonObject();
            pic.add("picUrl", media.getAsJsonObject().get("cdnLink"));
            pics.add(pic);
        }
        comment.add("commentPicList", pics);
        return comment;
    }

    /** Whether the review's author has an earlier review among the product's reviews. */
    private static boolean reviewedBefore(JsonArray reviews, JsonObject review) {
        for (JsonElement element : reviews) {
            if (element != review && review.get("userId").equals(element.getAsJsonObject().get("userId"))) {
                return true;
            }
        }
        return false;
    }

    /** The review (of any product) that which picks, or null. */
    private static JsonObject findReview(StandInServer server, JsonObject page, Predicate<JsonObject> which) {
        for (JsonElement element : server.catalogue().getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            Item item = new Item(product, product.getAsJsonArray("colours").get(0).getAsJsonObject());
            for (JsonElement review : reviews(server, page, item)) {
                if (which.test(review.getAsJsonObject())) {
                    return review.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- small helpers ----

    private static String price(StandInServer server, String amount) {
        return server.catalogue().getAsJsonObject("site").get("symbol").getAsString() + amount;
    }

    private static JsonObject showPrice(StandInServer server, String amount) {
        JsonObject price = new JsonObject();
        price.addProperty("showPrice", amount);
        price.addProperty("showPriceWithCur", price(server, amount));
        return price;
    }

    /** The discount in whole percent, as "34" for 39.99 of 59.99; "0" when there is none. */
    private static String discount(JsonObject product) {
        BigDecimal now = new BigDecimal(product.get("price").getAsString());
        BigDecimal before = new BigDecimal(product.get("oldPrice").getAsString());
        if (before.signum() <= 0 || now.compareTo(before) >= 0) {
            return "0";
        }
        return BigDecimal.ONE.subtract(now.divide(before, 4, BigDecimal.ROUND_HALF_UP))
                .multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static int count(JsonArray bag) {
        int count = 0;
        for (JsonElement element : bag) {
            count += element.getAsJsonObject().get("quantity").getAsInt();
        }
        return count;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String firstText(JsonObject object, String... names) {
        for (String name : names) {
            String value = text(object, name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    // ---- the gift card (catalogue "giftCard"): GiftCardActivity's designs and amounts ----

    /** True when the request names no product, or names one of the gift card's amounts. */
    private static boolean isGiftCard(StandInServer server, Item item, String... codes) {
        if (item != null) {
            return giftCardSpus(server).contains(item.product.get("spu").getAsString());
        }
        for (String code : codes) {
            if (code != null && !code.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static List<String> giftCardSpus(StandInServer server) {
        List<String> spus = new ArrayList<>();
        for (JsonElement spu : server.catalogue().getAsJsonObject("giftCard").getAsJsonArray("spus")) {
            spus.add(spu.getAsString());
        }
        return spus;
    }

    /** One commodity per design (the amounts' colours), with one SKU per amount, each priced by its product. */
    private static JsonObject giftCardDetail(StandInServer server) {
        JsonObject card = server.catalogue().getAsJsonObject("giftCard");
        List<JsonObject> amounts = new ArrayList<>();
        for (String spu : giftCardSpus(server)) {
            amounts.add(resolve(server, spu).product);
        }
        JsonArray commodities = new JsonArray();
        for (JsonElement element : amounts.get(0).getAsJsonArray("colours")) {
            JsonObject design = element.getAsJsonObject();
            JsonObject commodity = new JsonObject();
            commodity.addProperty("skcCode", amounts.get(0).get("spu").getAsString() + "-" + design.get("code").getAsString());
            commodity.add("title", card.get("title"));
            commodity.add("color", design.get("name"));
            commodity.add("description", card.get("description"));
            commodity.addProperty("status", 1);
            JsonArray medias = new JsonArray();
            JsonObject media = new JsonObject();
            media.add("src", design.get("image"));
            media.addProperty("type", 1);
            medias.add(media);
            commodity.add("medias", medias);
            JsonArray skus = new JsonArray();
            for (JsonObject amount : amounts) {
                skus.add(sku(server, amount, amount.get("spu").getAsString() + "-" + design.get("code").getAsString(),
                        amount.getAsJsonArray("sizes").get(0).getAsString(), amount.get("stock").getAsInt() > 0));
            }
            commodity.add("skus", skus);
            commodities.add(commodity);
        }
        JsonObject data = new JsonObject();
        data.add("name", card.get("title"));
        data.add("commodities", commodities);
        return data;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
