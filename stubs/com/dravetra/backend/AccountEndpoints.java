// Stand-in for the shop's backend API (not to be had): the paths of account, settings and support
// (screens part 5) - e-mail sign-up and sign-in against the store's users (old api2/user.php
// actions and the new /account/* paths), verification codes, profile view and edit, the address
// book, address countries and site lists, the inbox and its banners, the setting links, feedback
// and the app update answer. Users come from the catalogue's "account" block and from sign-ups;
// a signed-in user is recognised by the token the sign-in returned. Third-party sign-in (Google,
// Facebook) is not answered here: those SDKs are stand-ins that sign no one in.
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Request;
import com.dravetra.backend.StandInServer.Service;
import com.dravetra.backend.StandInServer.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.dravetra.backend.StandInServer.copy;
import static com.dravetra.backend.StandInServer.fail;
import static com.dravetra.backend.StandInServer.failOld;
import static com.dravetra.backend.StandInServer.ok;
import static com.dravetra.backend.StandInServer.okOld;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StandInServer server) {
        registerSubscriptions(server);
        JsonObject account = server.catalogue().getAsJsonObject("account");
        Store store = server.store();
        for (JsonElement user : account.getAsJsonArray("users")) {
            newUser(store, account, user.getAsJsonObject().deepCopy());
        }
        String code = account.get("verificationCode").getAsString();
        registerStatesAndUserNumber(server, account);

        // ---- old API: sign-in, sign-up, forgotten password (LoginNewPresenter, ResetPasswordPresenter) ----
        server.onAction("api2/user.php", "login", r -> {
            JsonObject user = store.findUser("email", r.param("email"));
            // LoginNewActivity marks 40002 on the e-mail field and 40004 on the password field
            if (user == null) {
                return failOld(40002, "No account uses this email");
            }
            if (!user.get("password").getAsString().equals(r.param("password"))) {
                return failOld(40004, "Incorrect email or password");
            }
            return okOld(loginBean(user));
        });
        server.onAction("api2/user.php", "register", r -> {
            String email = r.param("email");
            if (empty(email) || empty(r.param("passwd"))) {
                return failOld(1, "Email and password are required");
            }
            if (!r.param("passwd").equals(r.param("confirm_passwd"))) {
                return failOld(1, "The passwords do not match");
            }
            if (store.findUser("email", email) != null) {
                return failOld(1, "This email is already registered");
            }
            JsonObject user = new JsonObject();
            user.addProperty("email", email);
            user.addProperty("password", r.param("passwd"));
            user.addProperty("nickname", email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
            newUser(store, account, user);
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"token", "email", "nickname", "photo"}) {
                bean.add(key, user.get(key));
            }
            return okOld(bean);
        });
        server.onAction("api2/user.php", "forgotpwd", r -> {
            if (store.findUser("email", r.param("email")) == null) {
                return failOld(1, "No account uses this email");
            }
            JsonObject answer = okOld(null);
            answer.addProperty("message", "We have sent a password reset link to " + r.param("email"));
            return answer;
        });

        // ---- old API: account, profile, photo (AccountPresenter, AccountReactPresenter, ProfilePresenter) ----
        server.onAction("api2/help.php", "getAccount", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return failOld(401, "Please sign in");
            }
            JsonObject bean = new JsonObject();
            bean.add("grade", user.get("grade"));
            bean.add("nickname", user.get("nickname"));
            bean.addProperty("page_url", "https://www.shop.example/account");
            bean.addProperty("points_url", "https://www.shop.example/account/points");
            bean.addProperty("returnUrl", "https://www.shop.example/account/returns");
            bean.addProperty("about", "https://www.shop.example/about");
            JsonArray products = new JsonArray();
            for (JsonElement element : server.catalogue().getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id_product", product.get("id").getAsString());
                item.add("img_url", product.get("image"));
                item.add("name", product.get("name"));
                item.add("newprice", product.get("price"));
                item.add("oldprice", product.get("oldPrice"));
                item.add("ga_price", product.get("price"));
                item.addProperty("watermark", "");
                products.add(item);
            }
            bean.add("recommend_products", products);
            return okOld(bean);
        });
        server.onAction("api2/user_identity.php", "getIdentity", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return failOld(401, "Please sign in");
            }
            JsonObject bean = new JsonObject();
            bean.add("firstname", user.get("firstName"));
            bean.add("lastname", user.get("lastName"));
            bean.add("name", user.get("nickname"));
            bean.add("nickname", user.get("nickname"));
            bean.add("photo", user.get("photo"));
            bean.add("birthday", user.get("birthday"));
            bean.add("id_gender", user.get("id_gender"));
            JsonElement gender = null;
            for (JsonElement element : account.getAsJsonArray("genders")) {
                if (element.getAsJsonObject().get("id_gender").equals(user.get("id_gender"))) {
                    gender = element.getAsJsonObject().get("name");
                }
            }
            bean.add("gender", gender == null ? new JsonPrimitive("") : gender);
            bean.add("genders", copy(account.get("genders")));
            return okOld(bean);
        });
        // updateIdentity sends the one changed field under its own name
        server.onAction("api2/user_identity.php", "updateIdentity", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return failOld(401, "Please sign in");
            }
            String[][] fields = {{"firstname", "firstName"}, {"lastname", "lastName"}, {"nickname", "nickname"},
                    {"birthday", "birthday"}, {"id_gender", "id_gender"}};
            for (String[] field : fields) {
                if (r.param(field[0]) != null) {
                    user.addProperty(field[1], r.param(field[0]));
                }
            }
            return okOld(null);
        });
        server.onAction("api2/user_identity.php", "uploadPhoto", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return failOld(401, "Please sign in");
            }
            String photo = server.baseUrl(Service.NEW) + "img/avatar-" + user.get("id").getAsString() + ".png";
            user.addProperty("photo", photo);
            JsonObject bean = new JsonObject();
            bean.addProperty("photo", photo);
            bean.addProperty("url", photo);
            return okOld(bean);
        });

        // ---- old API: feedback (kept) and the app update answer ----
        server.onAction("api2/feedback.php", "getFeedbackType", r -> {
            JsonObject bean = new JsonObject();
            bean.add("feedback_type", copy(account.get("feedbackTypes")));
            return okOld(bean);
        });
        server.onAction("api2/feedback.php", "addFeedback", r -> {
            if (empty(r.param("description"))) {
                return failOld(1, "Please describe the problem");
            }
            JsonObject user = user(store, r);
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id_feedback_type", r.param("id_feedback_type"));
            feedback.addProperty("description", r.param("description"));
            feedback.addProperty("email", r.param("email"));
            store.list("feedback", user == null ? "visitor" : user.get("id").getAsString()).add(feedback);
            return okOld(null);
        });
        server.onAction("api2/tools.php", "getAccountUpdateMessage", r -> okOld(copy(account.get("accountUpdate"))));

        // ---- new API: sign-in and sign-up (LoginPresenter, LoginEmailPresenter, LoginVerificationPresenter) ----
        server.on(Service.NEW, "POST", "/account/checkEmail", r -> ok(checkEmail(store, r.param("email"))));
        server.on(Service.NEW, "POST", "/AT1001002", r -> ok(checkEmail(store, r.param("email"))));
        server.on(Service.NEW, "POST", "/account/sendEmailVerificationCode", r -> {
            if (empty(r.param("email"))) {
                return fail("100003", "Please enter your email");
            }
            return ok(sendCode(store, "email:" + r.param("email"), code));
        });
        server.on(Service.NEW, "POST", "/account/sendSmsVerificationCode", r -> {
            if (empty(r.param("phone"))) {
                return fail("100003", "Please enter your phone number");
            }
            return ok(sendCode(store, "phone:" + r.param("phone"), code));
        });
        // by account and password, or by an emailed or texted code
        server.on(Service.NEW, "POST", "/account/login", r -> {
            if (!empty(r.param("verificationCode"))) {
                String key = !empty(r.param("email")) ? "email" : "phone";
                String who = r.param(key);
                if (!codeMatches(store, key + ":" + who, r.param("verificationCode"))) {
                    return fail("100004", "The verification code is wrong or has expired");
                }
                JsonObject user = store.findUser(key, who);
                if (user == null && key.equals("phone")) {
                    // a phone no account uses: the app asks for the account's e-mail (verifyAndBindSms)
                    return fail("00019", "This phone number is not linked to an account");
                }
                if (user == null) {
                    return fail("100005", "No account uses this " + key);
                }
                if (key.equals("email") && !empty(r.param("phone"))) {
                    user.addProperty("phone", r.param("phone"));
                }
                return ok(loginResponse(user));
            }
            String login = !empty(r.param("account")) ? r.param("account") : r.param("email");
            JsonObject user = store.findUser("email", login);
            if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
                return fail("100001", "Incorrect email or password");
            }
            return ok(loginResponse(user));
        });
        server.on(Service.NEW, "POST", "/account/register", r -> {
            String email = r.param("email");
            if (empty(email) || empty(r.param("password"))) {
                return fail("100003", "Email and password are required");
            }
            if (store.findUser("email", email) != null) {
                return fail("100002", "This email is already registered");
            }
            if (!empty(r.param("verificationCode")) && !codeMatches(store, "email:" + email, r.param("verificationCode"))) {
                return fail("100004", "The verification code is wrong or has expired");
            }
            JsonObject user = new JsonObject();
            user.addProperty("email", email);
            user.addProperty("password", r.param("password"));
            user.addProperty("nickname", email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
            return ok(signUpResponse(newUser(store, account, user)));
        });
        // the e-mail step of a phone sign-in: a new e-mail gets an account with the phone (status 1,
        // signed in); an e-mail with an account is sent a code first (status 2), and the code's
        // sign-in links the phone
        server.on(Service.NEW, "POST", "/account/verifyAndBindSms", r -> {
            String email = r.param("email");
            if (empty(email) || empty(r.param("phone"))) {
                return fail("100003", "Email and phone are required");
            }
            JsonObject bean = new JsonObject();
            if (store.findUser("email", email) != null) {
                bean.addProperty("accountStatus", 2);
                bean.add("loginVerficationCode", sendCode(store, "email:" + email, code));
                return ok(bean);
            }
            JsonObject user = new JsonObject();
            user.addProperty("email", email);
            user.addProperty("phone", r.param("phone"));
            user.addProperty("password", "");
            user.addProperty("nickname", email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
            bean.addProperty("accountStatus", 1);
            bean.add("userAccountDTO", loginResponse(newUser(store, account, user)));
            return ok(bean);
        });
        server.on(Service.NEW, "POST", "/account/quickRegister", r -> {
            String phone = r.param("phone");
            if (!codeMatches(store, "phone:" + phone, r.param("verificationCode"))) {
                return fail("100004", "The verification code is wrong or has expired");
            }
            JsonObject user = store.findUser("phone", phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("phone", phone);
                user.addProperty("email", "");
                user.addProperty("password", "");
                user.addProperty("nickname", phone);
                newUser(store, account, user);
            }
            return ok(signUpResponse(user));
        });

        // ---- new API: sites and countries (LoginPresenter, CountryActivity's lists, address pickers) ----
        server.on(Service.NEW, "GET", "/common/getSiteList", r -> ok(copy(account.get("sites"))));
        server.on(Service.NEW, "GET", "/address/v2/queryCountries", r -> {
            JsonArray countries = new JsonArray();
            for (JsonElement element : account.getAsJsonArray("countries")) {
                JsonObject country = element.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.add("countryId", country.get("idCountry"));
                bean.add("name", country.get("name"));
                bean.add("isoCode", country.get("isoCode"));
                bean.add("areaCode", country.get("areaCode"));
                bean.add("zipCodeTips", country.get("zipCodeTips"));
                bean.addProperty("containsStates", country.getAsJsonArray("states").size() > 0);
                bean.addProperty("containsCities", hasCities(country));
                bean.addProperty("smsSelect", false);
                countries.add(bean);
            }
            return ok(countries);
        });
        // the exchange address form's city list (ExchangeOrderEditAddressPresenter.getCityList; stateId "0": the whole country)
        server.on(Service.NEW, "GET", "/address/queryCities", r -> {
            JsonObject country = country(account, r.param("countryId"));
            JsonArray cities = new JsonArray();
            for (JsonElement state : country == null ? new JsonArray() : country.getAsJsonArray("states")) {
                if ("0".equals(r.param("stateId")) || state.getAsJsonObject().get("idState").getAsString().equals(r.param("stateId"))) {
                    for (JsonElement city : state.getAsJsonObject().getAsJsonArray("cities")) {
                        JsonObject bean = new JsonObject();
                        bean.add("isoCode", city.getAsJsonObject().get("idCity"));
                        bean.add("name", city.getAsJsonObject().get("name"));
                        cities.add(bean);
                    }
                }
            }
            return ok(cities);
        });
        // the address rules (SubscribeCustomerPresenter, ExchangeOrderEditAddressPresenter -> AddressValidateBean
        // list): for each country the shop ships to, the fields that checkAddress requires
        server.on(Service.NEW, "GET", "/addressValidate/listAddressValidateDetail", r -> {
            JsonArray rules = new JsonArray();
            for (JsonElement element : account.getAsJsonArray("countries")) {
                JsonArray details = new JsonArray();
                for (String[] field : REQUIRED) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("type", Integer.parseInt(field[1]));
                    detail.addProperty("required", true);
                    detail.addProperty("showFlag", true);
                    detail.addProperty("regularExpression", "");
                    detail.addProperty("errorPrompt", "Please fill in " + field[0]);
                    details.add(detail);
                }
                JsonObject country = new JsonObject();
                country.add("countryCode", element.getAsJsonObject().get("isoCode"));
                country.add("addressValidateConfigDetailDTOList", details);
                rules.add(country);
            }
            return ok(rules);
        });
        server.on(Service.NEW, "GET", "/DZ1001001", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : account.getAsJsonArray("countries")) {
                JsonObject country = element.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.add("idCountry", country.get("idCountry"));
                bean.add("name", country.get("name"));
                bean.addProperty("containsStates", country.getAsJsonArray("states").size() > 0);
                bean.addProperty("containsCitys", hasCities(country));
                list.add(bean);
            }
            return ok(listOf(list));
        });
        server.on(Service.NEW, "GET", "/DZ1001002", r -> {
            JsonObject country = country(account, r.param("idCountry"));
            if (country == null) {
                return fail("200001", "Unknown country");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : country.getAsJsonArray("states")) {
                JsonObject state = element.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.add("idState", state.get("idState"));
                bean.add("isoCode", state.get("isoCode"));
                bean.add("name", state.get("name"));
                bean.addProperty("containsCitys", state.getAsJsonArray("cities").size() > 0);
                list.add(bean);
            }
            return ok(listOf(list));
        });
        server.on(Service.NEW, "GET", "/DZ1001003", r -> {
            JsonObject country = country(account, r.param("idCountry"));
            JsonObject answer = listOf(new JsonArray());
            if (country == null) {
                return ok(answer);
            }
            for (JsonElement element : country.getAsJsonArray("states")) {
                JsonObject state = element.getAsJsonObject();
                if (state.get("idState").getAsString().equals(r.param("idState"))) {
                    answer.add("isoCode", state.get("isoCode"));
                    answer.add("name", state.get("name"));
                    answer.add("list", copy(state.get("cities")));
                }
            }
            return ok(answer);
        });

        // ---- new API: the address book (MyAddressPresenter, AddAddressPresenter) ----
        server.on(Service.NEW, "GET", "/DZ1001004", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("401", "Please sign in");
            }
            return ok(listOf(copy(addresses(store, user))));
        });
        server.on(Service.NEW, "POST", "/V2/DZ1001006", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("401", "Please sign in");
            }
            String refused = checkAddress(account, r);
            if (refused != null) {
                return fail("300001", refused);
            }
            JsonObject address = address(account, r, store.newId());
            JsonArray list = addresses(store, user);
            if (list.size() == 0) {
                address.addProperty("isDefault", true);
            }
            keepDefault(list, address);
            list.add(address);
            return ok(address.get("idAddress"));
        });
        server.on(Service.NEW, "POST", "/DZ1001005", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("401", "Please sign in");
            }
            JsonArray list = addresses(store, user);
            int index = indexOf(list, r.param("idAddress"));
            if (index < 0) {
                return fail("300002", "Address not found");
            }
            String refused = checkAddress(account, r);
            if (refused != null) {
                return fail("300001", refused);
            }
            JsonObject address = address(account, r, r.param("idAddress"));
            keepDefault(list, address);
            list.set(index, address);
            return ok(new JsonPrimitive(true));
        });
        server.on(Service.NEW, "GET", "/DZ1001007", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("401", "Please sign in");
            }
            JsonArray list = addresses(store, user);
            int index = indexOf(list, r.param("idAddress"));
            if (index < 0) {
                return fail("300002", "Address not found");
            }
            list.remove(index);
            return ok(new JsonPrimitive(true));
        });
        server.on(Service.NEW, "GET", "/DZ1001008", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("401", "Please sign in");
            }
            JsonArray list = addresses(store, user);
            int index = indexOf(list, r.param("idAddress"));
            if (index < 0) {
                return fail("300002", "Address not found");
            }
            JsonObject address = list.get(index).getAsJsonObject();
            address.addProperty("isDefault", !"false".equals(r.param("isDefault")));
            keepDefault(list, address);
            return ok(new JsonPrimitive(true));
        });

        // ---- old API: the cart's shipping / billing address picked in the address book (MyAddressReactPresenter) ----
        for (String[] pick : new String[][]{{"setCartShippingAddress", "id_address_shipping"},
                {"setCartBillingAddress", "id_address_billing"}}) {
            server.onAction("api2/payment.php", pick[0], r -> {
                JsonObject user = user(store, r);
                if (user == null) {
                    return failOld(401, "Please sign in");
                }
                if (indexOf(addresses(store, user), r.param(pick[1])) < 0) {
                    return failOld(1, "Address not found");
                }
                store.object("cartAddress", r.param("id_cart")).addProperty(pick[1], r.param(pick[1]));
                return okOld(null);
            });
        }

        // ---- new API: setting links, coupon line, profile bio (SupportPresenter, ContactUsPresenter, ProfilePresenter) ----
        server.on(Service.NEW, "POST", "/AT1001001", r -> {
            JsonObject urls = account.getAsJsonObject("commonUrls");
            String scene = r.param("sceneType");
            return ok(copy(urls.has(scene) ? urls.get(scene) : urls.get("account")));
        });
        server.on(Service.NEW, "POST", "/CW1001001", r -> ok(listOf(copy(account.get("signalTexts")))));
        server.on(Service.COMMUNITY, "POST", "/PC1001010", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("401", "Please sign in");
            }
            JsonObject bio = new JsonObject();
            bio.add("signature", user.has("signature") ? user.get("signature") : new JsonPrimitive(""));
            return ok(bio);
        });
        server.on(Service.COMMUNITY, "POST", "/PC1001002", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("401", "Please sign in");
            }
            user.addProperty("signature", r.param("signature"));
            return ok(null);
        });

        // ---- new API: the inbox (StationMessagePresenter, StationMessageListPresenter) ----
        server.on(Service.NEW, "GET", "/messageConfig/detail", r -> ok(copy(account.get("messageConfig"))));
        server.on(Service.NEW, "GET", "/message/unreadCount", r -> {
            JsonObject user = messageUser(store, r);
            int[] unread = new int[3];
            if (user != null) {
                for (JsonElement element : store.list("inbox", user.get("id").getAsString())) {
                    JsonObject message = element.getAsJsonObject();
                    if (!message.get("read").getAsBoolean()) {
                        unread[message.get("messageType").getAsInt()]++;
                    }
                }
            }
            JsonArray counts = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                JsonObject count = new JsonObject();
                count.addProperty("messageType", type);
                count.addProperty("unreadCount", unread[type]);
                counts.add(count);
            }
            return ok(counts);
        });
        server.on(Service.NEW, "GET", "/message/list", r -> {
            JsonObject user = messageUser(store, r);
            JsonArray matching = new JsonArray();
            if (user != null) {
                for (JsonElement element : store.list("inbox", user.get("id").getAsString())) {
                    String type = r.param("pushType");
                    if (empty(type) || type.equals(element.getAsJsonObject().get("messageType").getAsString())) {
                        matching.add(element.deepCopy());
                    }
                }
            }
            int size = Math.max(1, intParam(r, "pageSize", 10));
            int page = Math.max(1, intParam(r, "pageIndex", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
                list.add(matching.get(i));
            }
            JsonObject answer = listOf(list);
            answer.addProperty("pages", (matching.size() + size - 1) / size);
            return ok(answer);
        });
        server.on(Service.NEW, "POST", "/message/batchRead", r -> {
            JsonObject user = messageUser(store, r);
            if (user == null) {
                return fail("401", "Please sign in");
            }
            JsonElement ids = r.json.get("messages");
            for (JsonElement element : store.list("inbox", user.get("id").getAsString())) {
                JsonObject message = element.getAsJsonObject();
                if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().contains(message.get("messageId"))) {
                    message.addProperty("read", true);
                }
            }
            return ok(null);
        });
        server.on(Service.NEW, "POST", "/message/readAll", r -> {
            JsonObject user = messageUser(store, r);
            if (user == null) {
                return fail("401", "Please sign in");
            }
            for (JsonElement element : store.list("inbox", user.get("id").getAsString())) {
                element.getAsJsonObject().addProperty("read", true);
            }
            return ok(null);
        });
        server.on(Service.NEW, "POST", "/message/delete", r -> {
            JsonObject user = messageUser(store, r);
            if (user == null) {
                return fail("401", "Please sign in");
            }
            JsonArray inbox = store.list("inbox", user.get("id").getAsString());
            for (int i = 0; i < inbox.size(); i++) {
                if (inbox.get(i).getAsJsonObject().get("messageId").getAsString().equals(r.param("messageId"))) {
                    inbox.remove(i);
                    return ok(null);
                }
            }
            return fail("400001", "Message not found");
        });
    }

    /**
     * The exchange address form's state picker (ExchangeOrderEditAddressPresenter.getStateList ->
     * DataManager.queryStateList, /address/queryStates) and the user's number asked after an e-mail
     * sign-in (LoginEmailPresenter.fetchUserId -> DataManager.fetchUserIdNumber).
     */
    private static void registerStatesAndUserNumber(StandInServer server, JsonObject account) {
        // the states of the country (countryId: the idCountry of /address/v2/queryCountries), as StateBean
        server.on(Service.NEW, "GET", "/address/queryStates", r -> {
            JsonObject country = country(account, r.param("countryId"));
            if (country == null) {
                return fail("200001", "Unknown country");
            }
            JsonArray states = new JsonArray();
            for (JsonElement element : country.getAsJsonArray("states")) {
                JsonObject bean = new JsonObject();
                bean.add("stateId", element.getAsJsonObject().get("idState"));
                bean.add("isoCode", element.getAsJsonObject().get("isoCode"));
                bean.add("name", element.getAsJsonObject().get("name"));
                states.add(bean);
            }
            return ok(states);
        });
        // the user's number: the numeric user id of the store
        server.on(Service.NEW, "GET", "/account/getUserIdNumber", r -> {
            JsonObject user = server.store().findUser("id", r.param("userId"));
            return user == null ? fail("100001", "No such user") : ok(new JsonPrimitive(user.get("id").getAsInt()));
        });
    }

    /**
     * DataManager.subscribeEmailSms (the subscribe popup, SubscribeCustomerPresenter): the e-mail, and the
     * phone when one is sent, subscribed on the site and language named; kept per e-mail address
     * (store object "emailSmsSubscription"). The site and language are needed.
     */
    private static void registerSubscriptions(StandInServer server) {
        server.on(Service.NEW, "POST", "/account/emailSmsSubscribe", r -> {
            String email = r.param("email");
            if (empty(email) || empty(r.param("siteCode")) || empty(r.param("languageCode"))) {
                return fail("400", "email, siteCode and languageCode are required");
            }
            JsonObject subscription = server.store().object("emailSmsSubscription", email.toLowerCase());
            boolean firstTime = !subscription.has("email");
            subscription.addProperty("email", email);
            subscription.addProperty("siteCode", r.param("siteCode"));
            subscription.addProperty("languageCode", r.param("languageCode"));
            boolean sms = !empty(r.param("phone"));
            if (sms) {
                subscription.addProperty("phone", r.param("areaCode") + " " + r.param("phone"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("emailFirstSub", firstTime);
            data.addProperty("emailSuccess", true);
            data.addProperty("smsSuccess", sms);
            return ok(data);
        });
    }

    // ---- users ----

    /** Keeps a user with its ids, token and a fresh inbox copied from the catalogue. */
    private static JsonObject newUser(Store store, JsonObject account, JsonObject user) {
        for (String key : new String[]{"firstName", "lastName", "photo", "birthday", "id_gender", "grade"}) {
            if (!user.has(key)) {
                user.addProperty(key, "");
            }
        }
        store.addUser(user);
        String id = user.get("id").getAsString();
        user.addProperty("userId", id);
        user.addProperty("dravetraId", "D" + id);
        user.addProperty("cartId", "cart-" + id);
        user.addProperty("refreshToken", "refresh-" + id);
        JsonArray inbox = store.list("inbox", id);
        for (JsonElement element : account.getAsJsonArray("inbox")) {
            JsonObject message = element.getAsJsonObject().deepCopy();
            message.addProperty("messageId", Integer.parseInt(store.newId()));
            message.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            message.addProperty("read", false);
            message.addProperty("top", false);
            inbox.add(message);
        }
        return user;
    }

    /** The user whose token the request carries, or null. */
    private static JsonObject user(Store store, Request r) {
        return store.findUser("token", r.token());
    }

    /**
     * The message screens send the user id besides the token, and the unread count sends the user
     * id where the token goes: a user is found by either.
     */
    private static JsonObject messageUser(Store store, Request r) {
        JsonObject user = store.findUser("token", r.token());
        if (user == null) {
            user = store.findUser("id", r.param("userId"));
        }
        return user != null ? user : store.findUser("id", r.param("token"));
    }

    private static JsonObject loginBean(JsonObject user) {
        JsonObject bean = new JsonObject();
        bean.add("token", user.get("token"));
        bean.add("email", user.get("email"));
        bean.add("nickname", user.get("nickname"));
        bean.add("photo", user.get("photo"));
        bean.add("id_cart", user.get("cartId"));
        bean.addProperty("cart_quantity", 0);
        return bean;
    }

    private static JsonObject loginResponse(JsonObject user) {
        JsonObject bean = new JsonObject();
        bean.add("token", user.get("token"));
        bean.add("accessToken", user.get("token"));
        bean.add("refreshToken", user.get("refreshToken"));
        bean.add("userId", user.get("userId"));
        bean.add("dravetraId", user.get("dravetraId"));
        bean.add("dravetra_id", user.get("dravetraId"));
        bean.add("email", user.get("email"));
        bean.add("nickname", user.get("nickname"));
        bean.add("firstName", user.get("firstName"));
        bean.add("lastName", user.get("lastName"));
        bean.add("photo", user.get("photo"));
        bean.add("imageUrl", user.get("photo"));
        bean.add("grade", user.get("grade"));
        bean.add("cartId", user.get("cartId"));
        bean.addProperty("cartQuantity", 0);
        bean.addProperty("loginFirst", 0);
        return bean;
    }

    private static JsonObject signUpResponse(JsonObject user) {
        JsonObject bean = new JsonObject();
        bean.add("accessToken", user.get("token"));
        bean.add("refreshToken", user.get("refreshToken"));
        bean.add("userId", user.get("userId"));
        bean.add("dravetraId", user.get("dravetraId"));
        bean.add("email", user.get("email"));
        bean.add("nickname", user.get("nickname"));
        bean.add("photo", user.get("photo"));
        bean.add("cartId", user.get("cartId"));
        return bean;
    }

    /** resultFlag true means the address already has an account (the sign-up form shows resultMsg). */
    private static JsonObject checkEmail(Store store, String email) {
        boolean registered = store.findUser("email", email) != null;
        JsonObject bean = new JsonObject();
        bean.addProperty("resultFlag", registered);
        bean.addProperty("resultMsg", registered ? "This email is already registered" : "");
        return bean;
    }

    // ---- verification codes: the stand-in sends none, every code is the catalogue's ----

    private static JsonObject sendCode(Store store, String who, String code) {
        store.object("codes", who).addProperty("code", code);
        JsonObject bean = new JsonObject();
        bean.addProperty("remainingTime", 60);
        return bean;
    }

    private static boolean codeMatches(Store store, String who, String code) {
        JsonElement sent = store.object("codes", who).get("code");
        return sent != null && sent.getAsString().equals(code);
    }

    // ---- addresses ----

    private static JsonArray addresses(Store store, JsonObject user) {
        return store.list("addresses", user.get("id").getAsString());
    }

    static JsonObject country(JsonObject account, String idCountry) {
        for (JsonElement element : account.getAsJsonArray("countries")) {
            if (element.getAsJsonObject().get("idCountry").getAsString().equals(idCountry)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean hasCities(JsonObject country) {
        for (JsonElement state : country.getAsJsonArray("states")) {
            if (state.getAsJsonObject().getAsJsonArray("cities").size() > 0) {
                return true;
            }
        }
        return false;
    }

    /** The fields an address must fill, each with its type in the address rules (AddressValidateBean). */
    private static final String[][] REQUIRED = {{"firstname", "2"}, {"lastname", "1"}, {"address1", "11"}, {"phone", "5"}};

    /** Why a posted address is refused, or null: a country the shop ships to and a name, street and phone. */
    private static String checkAddress(JsonObject account, Request r) {
        if (country(account, r.param("idCountry")) == null) {
            return "We do not ship to this country";
        }
        for (String[] field : REQUIRED) {
            if (empty(r.param(field[0]))) {
                return "Please fill in " + field[0];
            }
        }
        return null;
    }

    /** An AddressesBeanNew from the posted fields. */
    private static JsonObject address(JsonObject account, Request r, String idAddress) {
        JsonObject country = country(account, r.param("idCountry"));
        JsonObject address = new JsonObject();
        address.addProperty("idAddress", idAddress);
        for (String key : new String[]{"firstname", "lastname", "address1", "address2", "city", "postcode", "phone",
                "idCountry", "idState", "idCity", "stateName"}) {
            address.addProperty(key, r.param(key) == null ? "" : r.param(key));
        }
        address.add("countryName", country.get("name"));
        address.addProperty("isDefault", "true".equals(r.param("isDefault")));
        return address;
    }

    /** A new default address takes the mark from the others. */
    private static void keepDefault(JsonArray list, JsonObject address) {
        if (address.get("isDefault").getAsBoolean()) {
            for (JsonElement other : list) {
                other.getAsJsonObject().addProperty("isDefault", false);
            }
            address.addProperty("isDefault", true);
        }
    }

    private static int indexOf(JsonArray list, String idAddress) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("idAddress").getAsString().equals(idAddress)) {
                return i;
            }
        }
        return -1;
    }

    // ---- helpers ----

    private static JsonObject listOf(JsonElement list) {
        JsonObject bean = new JsonObject();
        bean.add("list", list);
        return bean;
    }

    private static int intParam(Request r, String name, int otherwise) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
