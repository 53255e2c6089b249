// Stand-in for the shop's backend API (not to be had): the paths that the start and browse screens of
// "screens part 1" reach through their presenters -> DataManager -> Apis*: the home feed (the old home's
// product pages and update check; the new home's tabs, modules, recommendations, flash sale, top bar,
// popups and activity switch), categories (old navigation list, navigation menus, category product
// list, filters and sorts), search (hot words, associative words, result list and its filters,
// recommendations), collections (detail, product pages, SKC detail, countdown, active info, turn-land
// tip, coupon and attend queries), rankings, shop-the-look, the video list's products and discovery
// (the new-arrivals page and its recommendations). The new-year add-on reaches the same collection
// list. Product detail, the wish list and similar products (/commodity/recommend) are answered by
// ProductEndpoints; the start calls (home banners, category tree, site config, tags) by StartEndpoints.
// Answers come from the catalogue: "categories" and "products", and the "browse" block. A collection
// is a category of the catalogue (its id is the collection id, its SEO link its name in lower case);
// an SKC is spu-colourCode (DR1001-RED) as in ProductEndpoints, and an SKC is marked in the wish list
// when the store's "wishlist" list of the user (by token) holds it.
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Request;
import com.dravetra.backend.StandInServer.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.dravetra.backend.StandInServer.copy;
import static com.dravetra.backend.StandInServer.fail;
import static com.dravetra.backend.StandInServer.ok;
import static com.dravetra.backend.StandInServer.okOld;

/**
 * Registers answers that build each reply from the catalogue when the request arrives; the only
 * things fetched once, in register, are the catalogue and its "browse" block. Most list answers
 * follow one path: products picks a category's products together with its descendants' (all
 * products for null or ""), filtered and sorted narrow and order them, page cuts a 1-based slice
 * (page 2 of 10 over 25 products gives items 10 to 19), and productPage, spu and skc turn that
 * slice into SPU rows with one SKC per colour. The wish-list mark comes from the store's live
 * "wishlist" list for the owner that owner derives from the request's token, and that list is
 * locked while it is scanned. Catalogue blocks that a reply changes, such as the top bar and the
 * rankings, are deep-copied first, while rows built field by field take the catalogue's values
 * directly.
 */
final class StartBrowseEndpoints {

    /** The rankings' order (best sellers): most in stock first. */
    private static final Comparator<JsonObject> BEST_SELLING =
            Comparator.comparingInt((JsonObject p) -> p.get("stock").getAsInt()).reversed();

    private StartBrowseEndpoints() {
    }

    static void register(StandInServer server) {
        JsonObject catalogue = server.catalogue();
        JsonObject browse = catalogue.getAsJsonObject("browse");

        // ---- home (old: ui.home.HomeFragment -> HomePresenter) ----
        // DataManager.getHomeProductListData: a page of products (pageNum, pageSize 20) and the page count
        server.on(Service.NEW, "POST", "/HM1001002", r -> {
            List<JsonObject> all = products(server, null);
            int pageSize = intParam(r, "pageSize", 20);
            int pageNum = intParam(r, "pageNum", 1);
            JsonArray list = new JsonArray();
            for (JsonObject product : page(all, pageNum, pageSize)) {
                JsonObject row = new JsonObject();
                row.add("id_product", product.get("id"));
                row.add("img_url", product.get("image"));
                row.add("name", product.get("name"));
                row.add("newprice", product.get("price"));
                row.add("oldprice", product.get("oldPrice"));
                row.addProperty("watermark", "");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_page", Math.max(1, (all.size() + pageSize - 1) / pageSize));
            data.add("products", list);
            return ok(data);
        });
        // DataManager.getAppUpdateMessage: no update waits
        server.onAction("api2/tools.php", "getAppUpdateMessage", r -> okOld(copy(browse.get("appUpdate"))));
        // DataManager.getHomeOrder / judgeUsefulCoupon: no order to show, no coupon to use
        server.on(Service.NEW, "POST", "/MC1001001", r -> ok(null));
        server.on(Service.NEW, "POST", "/CC1001008", r -> ok(new JsonPrimitive(false)));

        // ---- home (new: HomeFragment, HomeThemeFragment, HomeContentFragment, HomeRecommendFragment) ----
        // DataManager.getThemeTabInfo: the tabs of a theme
        server.on(Service.NEW, "GET", "/homepage/v5/getTabInfo", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("showTab", true);
            info.addProperty("subTerminalId", 2);
            info.add("homepageTabItemList", copy(browse.get("homeTabs")));
            JsonArray tabs = new JsonArray();
            tabs.add(info);
            return ok(tabs);
        });
        // DataManager.getHomeCommonData / getHomePageData / getHomePersonalData / getHomePageInfo: the modules
        // ... and, asked with a tab's position (HomeCollectionFragment: getHomePageInfo), the tab's collection
        server.on(Service.NEW, "GET", "/homepage/v5/getCommonInfo", r -> {
            if (r.param("position") == null) {
                return ok(homeModules(server));
            }
            JsonObject info = new JsonObject();
            for (JsonElement tab : browse.getAsJsonArray("homeTabs")) {
                String collectionId = tab.getAsJsonObject().get("collectionId").getAsString();
                if (tab.getAsJsonObject().get("tabId").getAsString().equals(r.param("position")) && !collectionId.isEmpty()) {
                    info.addProperty("collectionId", Integer.parseInt(collectionId));
                }
            }
            return ok(info);
        });
        server.on(Service.NEW, "GET", "/homepage/v1/getDefaultInfo", r -> ok(homeModules(server)));
        server.on(Service.NEW, "GET", "/homepage/v5/getPersonInfo", r -> ok(new JsonArray()));
        // DataManager.getHomeRecommendProduct: the recommended products under the modules, one page
        server.on(Service.NEW, "GET", "/homepage/recommend/v4/product/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject product : products(server, null)) {
                JsonObject skc = skc(product, colours(product).get(0), false);
                JsonObject item = new JsonObject();
                item.add("id_product", product.get("id"));
                item.add("productName", product.get("name"));
                item.add("imageUrl", product.get("image"));
                item.add("newPrice", product.get("price"));
                item.add("oldPrice", product.get("oldPrice"));
                item.add("gaPrice", product.get("price"));
                item.add("skcCode", skc.get("skcCode"));
                item.add("recommendedSkuCode", skc.get("skcCode"));
                item.add("tags", new JsonArray());
                JsonObject row = new JsonObject();
                row.addProperty("dataType", 1);
                row.add("product", item);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("offset", list.size());
            data.addProperty("totalPage", 1);
            data.add("recommendDataList", list);
            return ok(data);
        });
        // DataManager.getSessionProducts: no flash sale running
        server.on(Service.NEW, "POST", "/flashSale/current/query", r -> ok(null));
        // DataManager.getAppTopBarInfo (and its other names): the top bar of a page
        server.on(Service.NEW, "GET", "/topPop/query", r -> {
            JsonObject topBar = copy(browse.get("topBar")).getAsJsonObject();
            topBar.addProperty("currentTimestamp", System.currentTimeMillis());
            JsonObject data = new JsonObject();
            data.add("topBar", topBar);
            // the site's subscribe popup (catalogue "popups")
            data.add("popup", copy(catalogue.getAsJsonObject("popups").get("subscribe")));
            return ok(data);
        });
        // DataManager.getActivitySwitch: no activity entrance open
        server.on(Service.NEW, "POST", "/activity/entrance/query", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", 0);
            return ok(data);
        });
        // DataManager.queryPopupWindow / queryAutoPopupWindow: the popup of the rule asked for (catalogue
        // "popups"), none for a rule it doesn't hold; records are taken
        server.on(Service.NEW, "POST", "/popupWindow/query", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("canPopup", false);
            for (JsonElement rule : catalogue.getAsJsonObject("popups").getAsJsonArray("rules")) {
                if (rule.getAsJsonObject().get("id").getAsString().equals(r.param("ruleId"))) {
                    data.addProperty("canPopup", true);
                    data.add("ruleId", rule.getAsJsonObject().get("id"));
                    data.add("detail", copy(rule.getAsJsonObject().get("detail")));
                }
            }
            return ok(data);
        });
        server.on(Service.NEW, "POST", "/popupWindow/record", r -> ok(null));
        // DataManager.getServerTimestamp: the server's time, also in the answer's timeStamp
        server.on(Service.NEW, "GET", "/getServerTimestamp", r -> ok(new JsonPrimitive(System.currentTimeMillis())));
        // DataManager.queryUserNewsLetter: not subscribed
        server.on(Service.NEW, "GET", "/account/queryUserNewsLetter", r -> ok(new JsonObject()));

        // ---- categories (NavigationFragment, CategoryActivity, CategoryFragment, ui.category) ----
        // DataManager.getNavigation (old API, action getlists): the categories with their children
        server.onAction("api2/navigation.php", "getlists", r -> {
            JsonArray categories = new JsonArray();
            for (JsonElement element : catalogue.getAsJsonArray("categories")) {
                JsonObject top = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id_category", top.get("id").getAsString());
                row.add("name", top.get("name"));
                row.add("category_name", top.get("name"));
                row.add("categoryName", top.get("name"));
                row.addProperty("img_link", firstImage(top));
                row.addProperty("arrow", "1");
                JsonArray children = new JsonArray();
                for (JsonObject leaf : leaves(top)) {
                    JsonObject child = new JsonObject();
                    child.addProperty("id_category", leaf.get("id").getAsString());
                    child.addProperty("id_mobile_category", leaf.get("id").getAsString());
                    child.add("name", leaf.get("name"));
                    child.add("img_link", leaf.get("image"));
                    children.add(child);
                }
                row.add("children", children);
                categories.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("categories", categories);
            return okOld(data);
        });
        // DataManager.queryNav: one navigation header whose menus are the top categories, each with
        // its categories below as menus (url opens the category's collection)
        server.on(Service.NEW, "GET", "/nav/query", r -> {
            JsonArray menus = new JsonArray();
            int position = 0;
            for (JsonElement element : catalogue.getAsJsonArray("categories")) {
                menus.add(menu(element.getAsJsonObject(), position++));
            }
            JsonObject header = new JsonObject();
            header.addProperty("navModeId", "nav-1");
            header.addProperty("navModeName", "Categories");
            header.addProperty("navStyle", 1);
            header.addProperty("navType", "category");
            header.add("menuList", menus);
            JsonArray headers = new JsonArray();
            headers.add(header);
            JsonObject data = new JsonObject();
            data.add("header", headers);
            return ok(data);
        });
        // DataManager.getCategoryJava: a page (10) of the category's products, sorted
        server.on(Service.NEW, "POST", "/MZ2001002", r -> {
            String categoryId = r.param("categoryId");
            JsonObject category = server.category(categoryId);
            if (category == null) {
                return fail("MZ2001002", "Category not found");
            }
            List<JsonObject> all = sorted(filtered(products(server, categoryId), r.param("filterColor"),
                    r.param("filterSize")), r.param("sort"));
            int page = intParam(r, "pageNum", 1);
            JsonArray list = new JsonArray();
            String owner = owner(server, r);
            for (JsonObject product : page(all, page, 10)) {
                JsonObject row = new JsonObject();
                row.addProperty("productId", product.get("id").getAsString());
                row.add("productName", product.get("name"));
                row.add("imgUrl", product.get("image"));
                row.add("imgUrls", images(product));
                row.add("newPrice", product.get("price"));
                row.add("oldPrice", product.get("oldPrice"));
                row.add("gaPrice", product.get("price"));
                row.addProperty("waterMark", "");
                row.addProperty("inWish", inWish(server, owner, product));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("categoryName", category.get("name"));
            data.addProperty("totalNumbers", all.size());
            data.addProperty("allPage", Math.max(1, (all.size() + 9) / 10));
            data.add("productList", list);
            return ok(data);
        });
        // DataManager.getFilterSize: the sizes, colours and price ranges of the category's products
        server.on(Service.NEW, "POST", "/CC2001001", r -> ok(categoryFilters(products(server, r.param("categoryId")))));
        // DataManager.getCategorySorts (old API, action getSorts)
        server.onAction("api2/tools.php", "getSorts", r -> {
            JsonArray sorts = new JsonArray();
            String[][] names = {{"Recommended", "default"}, {"New arrivals", "new"}, {"Price low to high", "price_asc"},
                    {"Price high to low", "price_desc"}};
            for (String[] name : names) {
                JsonObject sort = new JsonObject();
                sort.addProperty("name", name[0]);
                sort.addProperty("sort", name[1]);
                sort.addProperty("checked", sorts.size() == 0);
                sorts.add(sort);
            }
            JsonObject data = new JsonObject();
            data.add("sorts", sorts);
            return okOld(data);
        });
        // DataManager.search (old API, action getSearch): a page (10) of the products whose name holds the words
        server.onAction("api2/search.php", "getSearch", r -> {
            List<JsonObject> found = search(server, r.param("search_query"));
            int page = intParam(r, "page", 1);
            JsonArray list = new JsonArray();
            for (JsonObject product : page(found, page, 10)) {
                JsonObject row = new JsonObject();
                row.addProperty("id_product", product.get("id").getAsString());
                row.add("name", product.get("name"));
                row.add("img_url", product.get("image"));
                row.add("imgUrls", images(product));
                row.add("newprice", product.get("price"));
                row.add("oldprice", product.get("oldPrice"));
                row.add("ga_price", product.get("price"));
                row.addProperty("watermark", "");
                row.addProperty("over", product.get("stock").getAsInt() <= 0);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", found.size());
            data.addProperty("allpage", Math.max(1, (found.size() + 9) / 10));
            data.add("products", list);
            return okOld(data);
        });
        // DataManager.postBranch: taken
        server.onAction("api2/tools.php", "postBranch", r -> okOld(null));

        // ---- search (SearchResultActivity, the search bars of the home, category and discovery pages) ----
        // DataManager.getHotSearch / getSearchAssociative: the hot words
        server.on(Service.NEW, "GET", "/sfs-service/v1/queryHotWords", r -> {
            JsonArray words = new JsonArray();
            int sort = 0;
            for (JsonElement word : browse.getAsJsonArray("hotWords")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", ++sort);
                row.add("hotWord", word);
                row.addProperty("sortNum", sort);
                row.addProperty("status", 1);
                row.addProperty("siteId", 1);
                row.addProperty("lang", "en");
                row.addProperty("wordType", 0);
                row.addProperty("toPage", "");
                words.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", words);
            return ok(data);
        });
        // DataManager.getSearchRelation: the product names that hold the typed words
        server.on(Service.NEW, "GET", "/sfs-service/searchAssociative", r -> {
            JsonArray words = new JsonArray();
            for (JsonObject product : search(server, r.param("keyword"))) {
                JsonObject row = new JsonObject();
                row.add("associativeWord", product.get("name"));
                row.addProperty("source", 1);
                words.add(row);
            }
            return ok(words);
        });
        // DataManager.getSearchFilter: the filters of what the words find
        server.on(Service.NEW, "POST", "/sfs-service/v1/queryHotWords/filter", r -> {
            JsonObject filters = collectionFilters(search(server, r.param("keyword")));
            JsonObject data = new JsonObject();
            data.addProperty("collectionId", "");
            data.add("filterMap", filters.get("filterMap"));
            data.add("filterTags", new JsonArray());
            data.add("priceDTO", filters.get("priceDTO"));
            return ok(data);
        });
        // DataManager.getSearchResultList: a page of what the words find
        server.on(Service.NEW, "POST", "/sfs-service/v1/word/query/allInfo", r -> {
            String keyword = r.param("keyword");
            JsonObject data = productPage(server, r, sorted(search(server, keyword), r.param("sort")));
            data.addProperty("searchWord", keyword);
            data.addProperty("searchWordNum", data.get("total").getAsInt());
            data.addProperty("mainTitle", keyword);
            return ok(data);
        });
        // DataManager.getSearchRecommend: no extra recommendations
        server.on(Service.NEW, "GET", "/sfs-service/search/recommend", r -> ok(new JsonObject()));

        // ---- collections (CollectionActivity, CollectionNewActivity, HomeCollectionFragment, NewYearActivity) ----
        // DataManager.getCollectionDetail / queryCollectionDetail: the collection's name, seo and filters
        server.on(Service.NEW, "POST", "/service/collection/v2/info", r -> {
            String collectionId = collectionId(server, r);
            JsonObject category = server.category(collectionId);
            if (category == null) {
                return fail("COL404", "Collection not found");
            }
            JsonObject filters = collectionFilters(products(server, collectionId));
            JsonObject seo = new JsonObject();
            seo.add("seoTitle", category.get("name"));
            seo.addProperty("seoUrl", category.get("name").getAsString().toLowerCase(Locale.ROOT));
            seo.addProperty("seoContent", "");
            JsonObject data = new JsonObject();
            data.addProperty("collectionId", collectionId);
            data.add("name", category.get("name"));
            data.addProperty("colType", "1");
            data.add("seo", seo);
            data.add("filterMap", filters.get("filterMap"));
            data.add("firstTwoFilters", filters.get("filterMap"));
            data.add("priceDTO", filters.get("priceDTO"));
            data.add("filterTags", new JsonArray());
            return ok(data);
        });
        // DataManager.getCollectionList / queryCollectionList / getCollectionProducts / getCollectionData:
        // a page of the collection's products, sorted, with the chosen sizes and price range applied
        server.on(Service.NEW, "POST", "/service/collection/productInfo/list/page/allInfo", r -> {
            String collectionId = collectionId(server, r);
            if (collectionId != null && !collectionId.isEmpty() && server.category(collectionId) == null) {
                return fail("COL404", "Collection not found");
            }
            List<JsonObject> found = filtered(products(server, collectionId), r);
            JsonObject data = productPage(server, r, sorted(found, r.param("sort")));
            JsonObject category = server.category(collectionId);
            data.addProperty("mainTitle", category == null ? "" : category.get("name").getAsString());
            return ok(data);
        });
        // DataManager.getCollectionSkcDetail: one SKC of a product card
        server.on(Service.NEW, "GET", "/service/col/skc/detail", r -> {
            for (JsonObject product : products(server, null)) {
                for (JsonObject colour : colours(product)) {
                    JsonObject skc = skc(product, colour, inWish(server, owner(server, r), product));
                    if (skc.get("skcCode").getAsString().equals(r.param("skcCode"))) {
                        return ok(skc);
                    }
                }
            }
            return fail("SKC404", "SKC not found");
        });
        // DataManager.getCollectionCountDown / getCollectionActiveInfo: no countdown, no activity
        server.on(Service.NEW, "GET", "/service/col/countdown", r -> ok(new JsonArray()));
        server.on(Service.NEW, "GET", "/service/col/activeInfo", r -> ok(null));
        // DataManager.queryTurnLand: no coupon tip
        server.on(Service.NEW, "POST", "/commodity/web2app/queryTurnLand", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("couponTip", "");
            return ok(data);
        });
        // CollectionNewPresenter's user and attend queries (its user type and claims: RewardEndpoints)
        server.on(Service.NEW, "POST", "/activity/queryUserType", r -> ok(new JsonObject()));
        server.on(Service.NEW, "POST", "/activity/batchAttend", r -> ok(new JsonArray()));

        // ---- rankings (RankingListActivity, RankingListFragment) ----
        server.on(Service.NEW, "GET", "/service/rankList/listInfo/v2", r -> {
            JsonArray ranks = new JsonArray();
            for (JsonElement element : browse.getAsJsonArray("rankings")) {
                JsonObject rank = copy(element).getAsJsonObject();
                rank.remove("categoryId");
                rank.addProperty("bakImageM", "");
                ranks.add(rank);
            }
            JsonObject data = new JsonObject();
            data.addProperty("bakImageM", "");
            data.add("rankListDTOList", ranks);
            return ok(data);
        });
        // The ranking's products: its category's products, most in stock first
        server.on(Service.NEW, "GET", "/service/rankList/detail", r -> {
            for (JsonElement element : browse.getAsJsonArray("rankings")) {
                JsonObject rank = element.getAsJsonObject();
                if (!rank.get("rankListId").getAsString().equals(r.param("rankId"))) {
                    continue;
                }
                List<JsonObject> ranked = products(server, rank.get("categoryId").getAsString());
                ranked.sort(BEST_SELLING);
                JsonArray detail = new JsonArray();
                int place = 0;
                for (JsonObject product : ranked) {
                    JsonArray skcs = new JsonArray();
                    for (JsonObject colour : colours(product)) {
                        JsonObject skc = skc(product, colour, false);
                        skc.addProperty("rankListTag", "TOP " + (place + 1));
                        skc.addProperty("skcPrice", product.get("price").getAsString());
                        skc.addProperty("skcRetailPrice", product.get("oldPrice").getAsString());
                        skcs.add(skc);
                    }
                    JsonObject row = new JsonObject();
                    row.add("spuCode", product.get("spu"));
                    row.add("title", product.get("name"));
                    row.add("skcs", skcs);
                    detail.add(row);
                    place++;
                }
                JsonObject data = new JsonObject();
                data.add("rankListId", rank.get("rankListId"));
                data.add("rankListName", rank.get("rankListName"));
                data.addProperty("bakImageM", "");
                data.add("dataDetail", detail);
                return ok(data);
            }
            return fail("RANK404", "Ranking not found");
        });
        // ProductDetailNewPresenter.loadPdpFirst: the product's place in the first ranking that lists it
        // (as /service/rankList/detail orders it); rank 0 when none does (the page hides the entry).
        server.on(Service.NEW, "GET", "/service/rankList/pdpFirst", r -> {
            ProductEndpoints.Item item = ProductEndpoints.resolve(server, r.param("skcCode"));
            JsonObject first = new JsonObject();
            first.addProperty("rankNum", 0);
            for (JsonElement element : item == null ? new JsonArray() : browse.getAsJsonArray("rankings")) {
                List<JsonObject> ranked = products(server, element.getAsJsonObject().get("categoryId").getAsString());
                ranked.sort(BEST_SELLING);
                if (ranked.contains(item.product)) {
                    first.addProperty("rankNum", ranked.indexOf(item.product) + 1);
                    first.add("name", element.getAsJsonObject().get("rankListName"));
                    break;
                }
            }
            return ok(first);
        });

        // ---- shop the look (ShopLookActivity, the home's look module) ----
        server.on(Service.NEW, "POST", "/product/queryLook", r -> {
            JsonArray looks = new JsonArray();
            for (JsonElement element : browse.getAsJsonArray("looks")) {
                JsonObject source = element.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement id : source.getAsJsonArray("productIds")) {
                    JsonObject product = server.product(id.getAsString());
                    JsonObject colour = colours(product).get(0);
                    JsonObject item = new JsonObject();
                    item.addProperty("skcCode", skcCode(product, colour));
                    item.add("color", colour.get("name"));
                    item.add("imageSrc", colour.get("image"));
                    // ShopLookSmallAdapter shows the look's prices from these two keys
                    JsonObject prices = multiPrices(product);
                    prices.add("discountPriceStr", price(product.get("price").getAsString()));
                    prices.add("retailPriceStr", price(product.get("oldPrice").getAsString()));
                    item.add("multiPrices", prices);
                    item.addProperty("status", 1);
                    item.addProperty("stockEnable", product.get("stock").getAsInt() > 0);
                    JsonArray sizes = new JsonArray();
                    for (JsonElement size : product.getAsJsonArray("sizes")) {
                        JsonObject row = new JsonObject();
                        row.add("size", size);
                        row.add("localSize", size);
                        row.addProperty("status", 1);
                        row.addProperty("hasInventory", product.get("stock").getAsInt() > 0);
                        row.add("multiPrices", multiPrices(product));
                        sizes.add(row);
                    }
                    item.add("sizeList", sizes);
                    item.add("activities", new JsonArray());
                    items.add(item);
                }
                JsonObject look = new JsonObject();
                look.add("lookId", source.get("lookId"));
                look.add("title", source.get("title"));
                look.add("mainImage", source.get("mainImage"));
                look.addProperty("discountTag", "");
                look.add("products", items);
                looks.add(look);
            }
            JsonObject lookList = new JsonObject();
            lookList.add("list", looks);
            lookList.addProperty("pages", 1);
            JsonObject data = new JsonObject();
            data.addProperty("title", "Shop the look");
            data.add("lookList", lookList);
            return ok(data);
        });

        // ---- video list (VideoListActivity): the products shown with a video ----
        server.on(Service.NEW, "GET", "/component/v1/queryProduct", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : browse.getAsJsonArray("videos")) {
                JsonObject video = element.getAsJsonObject();
                if (!video.get("itemId").getAsString().equals(r.param("itemId"))) {
                    continue;
                }
                for (JsonElement id : video.getAsJsonArray("productIds")) {
                    JsonObject product = server.product(id.getAsString());
                    JsonObject row = new JsonObject();
                    row.add("productName", product.get("name"));
                    row.add("imageUrl", product.get("image"));
                    row.addProperty("skcCode", skcCode(product, colours(product).get(0)));
                    row.addProperty("recommendedSkuCode", skcCode(product, colours(product).get(0)));
                    row.add("newPrice", product.get("price"));
                    row.add("oldPrice", product.get("oldPrice"));
                    row.add("gaPrice", product.get("price"));
                    row.add("discountPrice", product.get("price"));
                    row.add("retailPrice", product.get("oldPrice"));
                    row.addProperty("active", 1);
                    row.add("tags", new JsonArray());
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("productList", list);
            return ok(data);
        });

        // ---- discovery (DiscoveryPageFragment, DiscoveryRecommendFragment) ----
        // DataManager.getAppNewPage: the new-in module, one sub-module per top category
        server.on(Service.NEW, "GET", "/service/appNew/v3/homePage", r -> {
            JsonArray subModules = new JsonArray();
            JsonArray navTitles = new JsonArray();
            int order = 0;
            for (JsonElement element : catalogue.getAsJsonArray("categories")) {
                JsonObject top = element.getAsJsonObject();
                JsonArray productList = new JsonArray();
                for (JsonObject product : products(server, top.get("id").getAsString())) {
                    productList.add(spu(server, null, product));
                }
                JsonObject sub = new JsonObject();
                sub.add("title", top.get("name"));
                sub.addProperty("collectId", top.get("id").getAsString());
                sub.addProperty("orderNum", String.valueOf(++order));
                sub.addProperty("bakUrl", firstImage(top));
                sub.add("productList", productList);
                subModules.add(sub);
                navTitles.add(top.get("name"));
            }
            JsonObject newIn = new JsonObject();
            newIn.addProperty("title", "New in");
            newIn.addProperty("module", "newIn");
            newIn.add("subModuleList", subModules);
            JsonObject recommend = new JsonObject();
            recommend.addProperty("title", "Recommended");
            // one recommend tab per top category (DiscoveryPageFragment reads the titles when navShowFlag is set)
            recommend.addProperty("navShowFlag", true);
            recommend.add("navTitleList", navTitles);
            JsonObject data = new JsonObject();
            data.add("newInModule", newIn);
            data.add("recommendModule", recommend);
            return ok(data);
        });
        // DataManager.getDiscoveryRecommend: a page of products, those of the top category the tab's title names
        server.on(Service.NEW, "GET", "/service/appNew/v3/pageRecommendWithAdv", r -> {
            String categoryId = null;
            for (JsonElement element : catalogue.getAsJsonArray("categories")) {
                if (element.getAsJsonObject().get("name").getAsString().equals(r.param("title"))) {
                    categoryId = element.getAsJsonObject().get("id").getAsString();
                }
            }
            List<JsonObject> all = products(server, categoryId);
            JsonArray list = new JsonArray();
            for (JsonObject product : page(all, intParam(r, "pageNum", 1), intParam(r, "pageSize", 20))) {
                JsonObject row = new JsonObject();
                row.addProperty("dataType", 0);
                row.add("product", spu(server, null, product));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", all.size());
            data.add("productList", list);
            return ok(data);
        });
    }

    // ---- catalogue helpers ----

    /** The products under a category (its own and its descendants'), all products for null or "". */
    private static List<JsonObject> products(StandInServer server, String categoryId) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject category = categoryId == null || categoryId.isEmpty() ? null : server.category(categoryId);
        List<String> ids = new ArrayList<>();
        if (category != null) {
            ids.add(category.get("id").getAsString());
            for (JsonObject leaf : leaves(category)) {
                ids.add(leaf.get("id").getAsString());
            }
        }
        for (JsonElement element : server.catalogue().getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (category == null || ids.contains(product.get("categoryId").getAsString())) {
                found.add(product);
            }
        }
        return found;
    }

    /** The products that have one of the colour codes and one of the sizes (comma lists; empty: any). */
    private static List<JsonObject> filtered(List<JsonObject> products, String colourCodes, String sizeNames) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : products) {
            boolean colour = colourCodes == null || colourCodes.isEmpty();
            for (JsonObject c : colours(product)) {
                colour |= !colour && List.of(colourCodes.split(",")).contains(c.get("code").getAsString());
            }
            boolean size = sizeNames == null || sizeNames.isEmpty();
            for (JsonElement s : product.getAsJsonArray("sizes")) {
                size |= !size && List.of(sizeNames.split(",")).contains(s.getAsString());
            }
            if (colour && size) {
                found.add(product);
            }
        }
        return found;
    }

    /** The categories below a category at every level, leaves included. */
    private static List<JsonObject> leaves(JsonObject category) {
        List<JsonObject> found = new ArrayList<>();
        if (category.has("children")) {
            for (JsonElement child : category.getAsJsonArray("children")) {
                found.add(child.getAsJsonObject());
                found.addAll(leaves(child.getAsJsonObject()));
            }
        }
        return found;
    }

    private static String firstImage(JsonObject category) {
        for (JsonObject leaf : leaves(category)) {
            if (leaf.has("image")) {
                return leaf.get("image").getAsString();
            }
        }
        return "";
    }

    /** A navigation menu for a category, its child categories as menus. */
    private static JsonObject menu(JsonObject category, int position) {
        JsonObject menu = new JsonObject();
        String id = category.get("id").getAsString();
        menu.addProperty("menuId", id);
        menu.add("menuName", category.get("name"));
        menu.addProperty("menuPic", category.has("image") ? category.get("image").getAsString() : "");
        menu.addProperty("menuUrl", "Dravetra://hybrid/page/collection?parameters={\"categoryId\":\"" + id + "\"}");
        menu.addProperty("collectionId", id);
        menu.addProperty("position", String.valueOf(position));
        menu.addProperty("menuType", "1");
        menu.addProperty("showName", 1);
        JsonArray children = new JsonArray();
        if (category.has("children")) {
            int childPosition = 0;
            for (JsonElement child : category.getAsJsonArray("children")) {
                children.add(menu(child.getAsJsonObject(), childPosition++));
            }
        }
        menu.add("menuList", children);
        return menu;
    }

    /** Products whose name holds every word of the text (case ignored); none for an empty text. */
    private static List<JsonObject> search(StandInServer server, String text) {
        List<JsonObject> found = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return found;
        }
        String[] words = text.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (JsonObject product : products(server, null)) {
            String name = product.get("name").getAsString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= name.contains(word);
            }
            if (all) {
                found.add(product);
            }
        }
        return found;
    }

    /**
     * Sorted by the sort id: the old API's getSorts ids (price_asc, price_desc, new) or the codes of the
     * new lists' sort dialogs (CollectionNewPresenter.buildCategorySorts: 1 recommended, 4 best sellers,
     * 6 price low-high, 5 high-low, 3 new-old, 2 old-new; newest is the highest id); else as listed.
     */
    private static List<JsonObject> sorted(List<JsonObject> products, String sort) {
        List<JsonObject> list = new ArrayList<>(products);
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
        Comparator<JsonObject> byAge = Comparator.comparingInt((JsonObject p) -> p.get("id").getAsInt());
        if ("price_asc".equals(sort) || "6".equals(sort)) {
            list.sort(byPrice);
        } else if ("price_desc".equals(sort) || "5".equals(sort)) {
            list.sort(byPrice.reversed());
        } else if ("new".equals(sort) || "3".equals(sort)) {
            list.sort(byAge.reversed());
        } else if ("2".equals(sort)) {
            list.sort(byAge);
        } else if ("4".equals(sort)) {
            list.sort(BEST_SELLING);
        }
        return list;
    }

    /**
     * The collection a request names: its collectionId, else the category whose SEO link (its name in lower
     * case, as the detail answers seoUrl) is the request's seoUrl, as a shop link's collection opens (CMSActivity).
     */
    private static String collectionId(StandInServer server, Request r) {
        String id = r.param("collectionId");
        String seoUrl = r.param("seoUrl");
        if ((id == null || id.isEmpty()) && seoUrl != null && !seoUrl.isEmpty()) {
            for (JsonElement top : server.catalogue().getAsJsonArray("categories")) {
                List<JsonObject> all = leaves(top.getAsJsonObject());
                all.add(0, top.getAsJsonObject());
                for (JsonObject category : all) {
                    if (seoUrl.equals(category.get("name").getAsString().toLowerCase(Locale.ROOT))) {
                        return category.get("id").getAsString();
                    }
                }
            }
        }
        return id;
    }

    /**
     * The chosen sizes (the values of the "filters" condition of code 2, the size filter that the info
     * answer lists) and the price range ("priceSection") applied.
     */
    private static List<JsonObject> filtered(List<JsonObject> products, Request r) {
        List<JsonObject> list = new ArrayList<>();
        String sizes = null;
        JsonElement conditions = r.json.get("filters");
        if (conditions != null && conditions.isJsonArray()) {
            for (JsonElement condition : conditions.getAsJsonArray()) {
                JsonObject c = condition.getAsJsonObject();
                if (c.has("conditionCode") && c.get("conditionCode").getAsInt() == 2 && c.has("conditionValue")) {
                    List<String> values = new ArrayList<>();
                    for (JsonElement value : c.getAsJsonArray("conditionValue")) {
                        values.add(value.getAsString());
                    }
                    sizes = String.join(",", values);
                }
            }
        }
        JsonElement section = r.json.get("priceSection");
        for (JsonObject product : products) {
            if (sizes != null && !sizes.isEmpty()) {
                boolean has = false;
                for (String size : sizes.split(",")) {
                    has |= product.getAsJsonArray("sizes").contains(new JsonPrimitive(size.trim()));
                }
                if (!has) {
                    continue;
                }
            }
            if (section != null && section.isJsonObject()) {
                double price = product.get("price").getAsDouble();
                JsonObject range = section.getAsJsonObject();
                if (range.has("minSkcPrice") && !range.get("minSkcPrice").isJsonNull()
                        && price < range.get("minSkcPrice").getAsDouble()) {
                    continue;
                }
                if (range.has("maxSkcPrice") && !range.get("maxSkcPrice").isJsonNull()
                        && price > range.get("maxSkcPrice").getAsDouble()) {
                    continue;
                }
            }
            list.add(product);
        }
        return list;
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** BffCollcetionListResponse: a page (pageNum, pageSize, 14 by default) of products as SPU rows. */
    private static JsonObject productPage(StandInServer server, Request r, List<JsonObject> products) {
        int pageNum = intParam(r, "pageNum", 1);
        int pageSize = intParam(r, "pageSize", 14);
        String owner = owner(server, r);
        JsonArray rows = new JsonArray();
        for (JsonObject product : page(products, pageNum, pageSize)) {
            rows.add(spu(server, owner, product));
        }
        JsonObject data = new JsonObject();
        data.add("dataDetail", rows);
        data.addProperty("total", String.valueOf(products.size()));
        data.addProperty("pageNum", String.valueOf(pageNum));
        data.addProperty("pageSize", String.valueOf(pageSize));
        data.addProperty("defaultSortId", "default");
        data.addProperty("recommendFlag", 0);
        data.addProperty("flag", 0);
        data.add("adInfo", new JsonArray());
        return data;
    }

    /** An SPU row: its code and one SKC per colour. */
    private static JsonObject spu(StandInServer server, String owner, JsonObject product) {
        JsonArray skcs = new JsonArray();
        boolean wished = owner != null && inWish(server, owner, product);
        for (JsonObject colour : colours(product)) {
            skcs.add(skc(product, colour, wished));
        }
        JsonObject spu = new JsonObject();
        spu.add("spuCode", product.get("spu"));
        spu.add("skcs", skcs);
        return spu;
    }

    /** CollectionSkcBean: one colour of a product with its prices, picture and stock. */
    private static JsonObject skc(JsonObject product, JsonObject colour, boolean inWish) {
        JsonObject skc = new JsonObject();
        skc.addProperty("skcCode", skcCode(product, colour));
        skc.addProperty("recommendSkuCode", skcCode(product, colour));
        skc.addProperty("productId", product.get("id").getAsString());
        skc.add("title", product.get("name"));
        skc.add("color", colour.get("name"));
        skc.add("iconPath", colour.get("image"));
        skc.add("appSkcPrice", product.get("price"));
        skc.add("appSkcDiscountPrice", product.get("price"));
        skc.add("appSkcRetailPrice", product.get("oldPrice"));
        skc.add("multiPrices", multiPrices(product));
        skc.addProperty("skcStock", product.get("stock").getAsString());
        skc.addProperty("stockFlag", product.get("stock").getAsInt() > 0 ? "1" : "0");
        skc.addProperty("inWish", inWish);
        skc.addProperty("itemType", 0);
        skc.addProperty("newTag", "");
        skc.add("tags", new JsonArray());
        skc.add("activities", new JsonArray());
        JsonObject media = new JsonObject();
        media.addProperty("type", "1");
        media.addProperty("sort", "1");
        media.add("src", colour.get("image"));
        media.addProperty("mediaId", skcCode(product, colour));
        JsonArray medias = new JsonArray();
        medias.add(media);
        skc.add("medias", medias);
        return skc;
    }

    static String skcCode(JsonObject product, JsonObject colour) {
        return product.get("spu").getAsString() + "-" + colour.get("code").getAsString();
    }

    private static List<JsonObject> colours(JsonObject product) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement colour : product.getAsJsonArray("colours")) {
            list.add(colour.getAsJsonObject());
        }
        return list;
    }

    private static JsonArray images(JsonObject product) {
        JsonArray images = new JsonArray();
        for (JsonObject colour : colours(product)) {
            images.add(colour.get("image"));
        }
        return images;
    }

    /** The price entries the cards read: the selling, discount and retail price. */
    private static JsonObject multiPrices(JsonObject product) {
        JsonObject prices = new JsonObject();
        prices.add("appSkcPrice", price(product.get("price").getAsString()));
        prices.add("appSkcDiscountPrice", price(product.get("price").getAsString()));
        prices.add("discountPrice", price(product.get("price").getAsString()));
        prices.add("appSkcRetailPrice", price(product.get("oldPrice").getAsString()));
        return prices;
    }

    private static JsonObject price(String value) {
        JsonObject price = new JsonObject();
        price.addProperty("basePrice", value);
        price.addProperty("basePriceStr", value);
        price.addProperty("showPrice", value);
        price.addProperty("showPriceWithCur", "$" + value);
        return price;
    }

    /** The size filter (code 2) and the price range of the products, as CollectionDetailResponse writes them. */
    private static JsonObject collectionFilters(List<JsonObject> products) {
        List<String> sizes = new ArrayList<>();
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonObject product : products) {
            for (JsonElement size : product.getAsJsonArray("sizes")) {
                if (!sizes.contains(size.getAsString())) {
                    sizes.add(size.getAsString());
                }
            }
            min = Math.min(min, product.get("price").getAsDouble());
            max = Math.max(max, product.get("price").getAsDouble());
        }
        JsonArray options = new JsonArray();
        for (String size : sizes) {
            JsonObject option = new JsonObject();
            option.addProperty("name", size);
            option.addProperty("title", size);
            option.addProperty("value", size);
            option.addProperty("checked", false);
            options.add(option);
        }
        JsonObject sizeFilter = new JsonObject();
        sizeFilter.addProperty("code", 2);
        sizeFilter.addProperty("name", "Size");
        sizeFilter.addProperty("englishName", "size");
        sizeFilter.addProperty("sort", "1");
        sizeFilter.addProperty("show", true);
        sizeFilter.add("list", options);
        JsonArray filterMap = new JsonArray();
        if (!sizes.isEmpty()) {
            filterMap.add(sizeFilter);
        }
        JsonObject section = new JsonObject();
        section.addProperty("minSkcPrice", products.isEmpty() ? "0" : String.valueOf(min));
        section.addProperty("maxSkcPrice", products.isEmpty() ? "0" : String.valueOf(max));
        JsonObject priceDTO = new JsonObject();
        priceDTO.addProperty("code", 3);
        priceDTO.addProperty("name", "Price");
        priceDTO.addProperty("englishName", "price");
        priceDTO.addProperty("show", true);
        priceDTO.add("section", section);
        priceDTO.add("list", new JsonArray());
        JsonObject filters = new JsonObject();
        filters.add("filterMap", filterMap);
        filters.add("priceDTO", priceDTO);
        return filters;
    }

    /** FilterNewParentBean: the colours and sizes of the category's products, and one price range. */
    private static JsonObject categoryFilters(List<JsonObject> products) {
        JsonArray colours = new JsonArray();
        List<String> names = new ArrayList<>();
        JsonArray sizes = new JsonArray();
        List<String> sizeNames = new ArrayList<>();
        for (JsonObject product : products) {
            for (JsonObject colour : colours(product)) {
                if (!names.contains(colour.get("name").getAsString())) {
                    names.add(colour.get("name").getAsString());
                    JsonObject row = new JsonObject();
                    row.add("name", colour.get("name"));
                    row.add("id_color", colour.get("code"));
                    colours.add(row);
                }
            }
            for (JsonElement size : product.getAsJsonArray("sizes")) {
                if (!sizeNames.contains(size.getAsString())) {
                    sizeNames.add(size.getAsString());
                    JsonObject row = new JsonObject();
                    row.add("name", size);
                    row.add("attributeId", size);
                    sizes.add(row);
                }
            }
        }
        JsonObject sizeParent = new JsonObject();
        sizeParent.add("Women", sizes);
        JsonObject data = new JsonObject();
        data.add("colors", colours);
        data.add("sizes", sizeParent);
        data.add("prices", new JsonArray());
        return data;
    }

    /** The new home's modules: the banner (module 1) and the categories as a theme grid (module 8). */
    private static JsonArray homeModules(StandInServer server) {
        JsonObject banners = server.catalogue().getAsJsonObject("home").getAsJsonObject("banners");
        JsonArray bannerData = new JsonArray();
        int index = 0;
        for (JsonElement element : banners.getAsJsonArray("banner_top")) {
            JsonObject banner = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", "banner-" + index);
            row.add("name", banner.get("title"));
            row.add("imageUrl", banner.get("image_url"));
            row.add("linkUrl", banner.get("link"));
            row.addProperty("style", 1);
            row.addProperty("index", index++);
            bannerData.add(row);
        }
        JsonArray elements = new JsonArray();
        for (JsonElement element : server.catalogue().getAsJsonArray("categories")) {
            for (JsonObject leaf : leaves(element.getAsJsonObject())) {
                if (leaf.has("image")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", leaf.get("id").getAsString());
                    row.add("name", leaf.get("name"));
                    row.add("title", leaf.get("name"));
                    row.add("imageUrl", leaf.get("image"));
                    row.addProperty("collectionId", leaf.get("id").getAsString());
                    row.addProperty("linkUrl", "");
                    elements.add(row);
                }
            }
        }
        JsonObject theme = new JsonObject();
        theme.addProperty("id", "subject-1");
        theme.addProperty("name", "Shop by category");
        theme.add("elementList", elements);
        JsonArray themeData = new JsonArray();
        themeData.add(theme);
        JsonArray modules = new JsonArray();
        modules.add(module(1, 0, bannerData));
        modules.add(module(8, 1, themeData));
        return modules;
    }

    private static JsonObject module(int moduleId, int position, JsonArray data) {
        JsonObject module = new JsonObject();
        module.addProperty("moduleId", moduleId);
        module.addProperty("position", position);
        module.addProperty("index", position);
        module.add("data", data);
        return module;
    }

    // ---- request helpers ----

    private static int intParam(Request r, String name, int fallback) {
        try {
            String value = r.param(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The wish list owner of the request: the user of its token, else the token, else "guest". */
    private static String owner(StandInServer server, Request r) {
        JsonObject user = server.store().findUser("token", r.token());
        if (user != null) {
            return user.get("id").getAsString();
        }
        return r.token().isEmpty() ? "guest" : r.token();
    }

    private static boolean inWish(StandInServer server, String owner, JsonObject product) {
        JsonArray wishes = server.store().list("wishlist", owner);
        synchronized (wishes) {
            for (JsonElement wish : wishes) {
                JsonElement id = wish.getAsJsonObject().get("productId");
                if (id != null && id.getAsString().equals(product.get("id").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
