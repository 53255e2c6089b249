// Stand-in for the shop's backend API (not to be had): the community service's paths (screens part 6)
// - the cabana home (banner, topics, article modules, vote), the trend, newest and following post
// lists, the red dot of new messages, article lists and details, comments, likes and following a
// user, the products a post can show, a new post, its photos and its page. Data comes from the
// catalogue's "community" block; likes, faves, follows, comments and posts the app sends are kept in the
// in-memory store, per signed-in user (recognised by the token of the sign-in); a like or comment on a
// post, and a follow, is a message to the other member. The trend and newest
// lists hold the posts (type 2: the users' own, then the catalogue's) and the articles (type 1).
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Request;
import com.dravetra.backend.StandInServer.Service;
import com.dravetra.backend.StandInServer.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static com.dravetra.backend.StandInServer.copy;
import static com.dravetra.backend.StandInServer.fail;
import static com.dravetra.backend.StandInServer.ok;

final class CommunityEndpoints {

    private CommunityEndpoints() {
    }

    static void register(StandInServer server) {
        JsonObject community = server.catalogue().getAsJsonObject("community");
        Store store = server.store();
        Service c = Service.COMMUNITY;
        registerDeleteAndProductClicks(server, store);

        // Cabana home (CommunityCabanaPresenter.getHomeData).
        server.on(c, "POST", "/ID1001001", r -> ok(copy(community.get("home"))));

        // Trend and newest lists: one page of the posts (the users' own, newest first, then the
        // catalogue's) and the articles, likes as the user left them.
        server.on(c, "POST", "/ID1001002", r -> ok(postPage(feed(community, store), store, r)));
        server.on(c, "POST", "/ID1001005", r -> ok(postPage(feed(community, store), store, r)));

        // The following list and the "show following tab" question share this path: a user who
        // follows no one gets retCode 100003, which hides the tab.
        server.on(c, "POST", "/ID1001003", r -> {
            JsonObject user = user(store, r);
            if (user == null || store.list("communityFollowing", id(user)).size() == 0) {
                return fail("100003", "Not following anyone yet");
            }
            JsonArray following = store.list("communityFollowing", id(user));
            JsonArray list = new JsonArray();
            if (page(r) == 1) {
                for (JsonElement e : posts(community, store)) {
                    JsonObject post = e.getAsJsonObject();
                    if (following.contains(post.get("userId"))) {
                        list.add(followingPost(server, store, user, post));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("pages", 1);
            return ok(data);
        });

        // Red dot of new messages: true while the user has unread community messages.
        server.on(c, "POST", "/ID1001004", r -> {
            JsonObject user = user(store, r);
            boolean unread = false;
            if (user != null) {
                for (JsonElement m : store.list("communityMessages", id(user))) {
                    JsonElement read = m.getAsJsonObject().get("read");
                    unread |= read == null || !read.getAsBoolean();
                }
            }
            return ok(new com.google.gson.JsonPrimitive(unread));
        });

        // Article list of a home module, and one article.
        server.on(c, "POST", "/WZ1001001", r -> {
            JsonArray list = new JsonArray();
            if (page(r) == 1) {
                for (JsonElement e : community.getAsJsonArray("articles")) {
                    JsonObject article = e.getAsJsonObject();
                    if (r.param("moduleId") == null || r.param("moduleId").equals(article.get("moduleId").getAsString())) {
                        list.add(article(store, user(store, r), article));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("totalPageNum", 1);
            return ok(data);
        });
        server.on(c, "POST", "/WZ1001002", r -> {
            for (JsonElement e : community.getAsJsonArray("articles")) {
                JsonObject article = e.getAsJsonObject();
                if (article.get("articleId").getAsString().equals(r.param("articleId"))) {
                    JsonObject answer = article(store, user(store, r), article);
                    answer.add("commentList", copy(comments(store, r)));
                    return ok(answer);
                }
            }
            return fail("200001", "This article is no longer available");
        });

        // Comments of an article, post or vote, and a new comment.
        server.on(c, "POST", "/CM1001001", r -> {
            JsonObject user = user(store, r);
            JsonArray list = page(r) == 1 ? copy(comments(store, r)).getAsJsonArray() : new JsonArray();
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("pages", 1);
            data.addProperty("total", comments(store, r).size());
            data.addProperty("delete", false);
            data.addProperty("userName", user == null ? "" : nickname(user));
            data.addProperty("avatar", user == null || !user.has("photo") ? "" : user.get("photo").getAsString());
            return ok(data);
        });
        server.on(c, "POST", "/CM1001002", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("100001", "Please sign in");
            }
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) {
                return fail("200002", "Please write a comment");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", store.newId());
            comment.addProperty("content", content);
            comment.addProperty("userId", id(user));
            comment.addProperty("userName", nickname(user));
            comment.addProperty("avatar", user.has("photo") ? user.get("photo").getAsString() : "");
            comment.addProperty("displayTime", "Just now");
            comment.addProperty("author", true);
            comment.addProperty("shine", false);
            for (JsonElement e : comments(store, r)) {
                if (e.getAsJsonObject().get("commentId").getAsString().equals(r.param("atCommentId"))) {
                    comment.add("parentUserName", e.getAsJsonObject().get("userName"));
                }
            }
            comments(store, r).add(comment);
            notifyAuthor(community, store, user, r.param("momentId"), 2, content, comment.get("commentId").getAsString());
            JsonObject answer = comment.deepCopy();
            answer.addProperty("commentSum", String.valueOf(comments(store, r).size()));
            return ok(answer);
        });

        // Topics: the list (searchContent in the title), one topic, following it, and its posts
        // (hottest: most liked first; latest: as the catalogue lists them). Followed as the user left it.
        server.on(c, "POST", "/TP1001001", r -> {
            JsonArray list = new JsonArray();
            String search = r.param("searchContent");
            if (page(r) == 1) {
                for (JsonElement e : community.getAsJsonObject("home").getAsJsonArray("topicList")) {
                    JsonObject topic = e.getAsJsonObject();
                    if (search == null || topic.get("title").getAsString().toLowerCase().contains(search.toLowerCase())) {
                        list.add(topic(community, store, user(store, r), topic));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("pages", 1);
            return ok(data);
        });
        server.on(c, "POST", "/TP1001002", r -> {
            for (JsonElement e : community.getAsJsonObject("home").getAsJsonArray("topicList")) {
                if (e.getAsJsonObject().get("topicId").getAsString().equals(r.param("topicId"))) {
                    return ok(topic(community, store, user(store, r), e.getAsJsonObject()));
                }
            }
            return fail("200001", "This topic is no longer available");
        });
        server.on(c, "POST", "/TP1001003", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("100001", "Please sign in");
            }
            JsonArray topics = store.list("communityTopicFollows", id(user));
            com.google.gson.JsonPrimitive topic = new com.google.gson.JsonPrimitive(String.valueOf(r.param("topicId")));
            topics.remove(topic);
            if ("true".equals(r.param("follow"))) {
                topics.add(topic);
            }
            return ok(null);
        });
        server.on(c, "POST", "/TP1001004", r -> {
            JsonObject data = topicPosts(community, store, r);
            java.util.List<JsonElement> posts = new java.util.ArrayList<>();
            data.getAsJsonArray("list").forEach(posts::add);
            posts.sort((a, b) -> b.getAsJsonObject().get("likeNum").getAsInt() - a.getAsJsonObject().get("likeNum").getAsInt());
            JsonArray sorted = new JsonArray();
            posts.forEach(sorted::add);
            data.add("list", sorted);
            return ok(data);
        });
        server.on(c, "POST", "/TP1001005", r -> ok(topicPosts(community, store, r)));

        // Like (SQ1001002) or fave (SQ1001001) (status 1), or undo it (status 0), a post, article or
        // vote by its mixId. The article page counts a fave answered without data as failed: answer the new state.
        for (String[] kind : new String[][]{{"/SQ1001002", "communityLikes"}, {"/SQ1001001", "communityCollects"}}) {
            server.on(c, "POST", kind[0], r -> {
                JsonObject user = user(store, r);
                if (user == null) {
                    return fail("100001", "Please sign in");
                }
                JsonArray kept = store.list(kind[1], id(user));
                com.google.gson.JsonPrimitive mixId = new com.google.gson.JsonPrimitive(String.valueOf(r.param("mixId")));
                kept.remove(mixId);
                if ("1".equals(r.param("status"))) {
                    kept.add(mixId);
                    if (kind[1].equals("communityLikes")) {
                        notifyAuthor(community, store, user, mixId.getAsString(), 3, "liked your post", null);
                    }
                }
                return ok(new com.google.gson.JsonPrimitive("1".equals(r.param("status"))));
            });
        }

        // Follow (status 1) or unfollow (status 0) a user.
        server.on(c, "POST", "/PC1001009", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("100001", "Please sign in");
            }
            JsonArray following = store.list("communityFollowing", id(user));
            JsonArray followers = store.list("communityFollowers", String.valueOf(r.param("userId")));
            com.google.gson.JsonPrimitive target = new com.google.gson.JsonPrimitive(String.valueOf(r.param("userId")));
            following.remove(target);
            followers.remove(new com.google.gson.JsonPrimitive(id(user)));
            if ("1".equals(r.param("status"))) {
                following.add(target);
                followers.add(id(user));
                JsonObject message = message(store, user, 1, "started following you");
                message.addProperty("followed", store.list("communityFollowing", target.getAsString()).contains(new com.google.gson.JsonPrimitive(id(user))));
                store.list("communityMessages", target.getAsString()).add(message);
            }
            // The follower list's presenter counts a reply without data as failed: answer the new state.
            return ok(new com.google.gson.JsonPrimitive("1".equals(r.param("status"))));
        });

        // A user's page (no userId: the signed-in user's own) and the posts a user made.
        server.on(c, "POST", "/PC1001001", r -> {
            JsonObject user = user(store, r);
            String userId = r.param("userId") == null || r.param("userId").isEmpty()
                    ? (user == null ? null : id(user)) : r.param("userId");
            JsonObject home = new JsonObject();
            home.addProperty("self", user != null && id(user).equals(userId));
            home.addProperty("follow", user != null
                    && store.list("communityFollowing", id(user)).contains(new com.google.gson.JsonPrimitive(String.valueOf(userId))));
            home.addProperty("followNum", store.list("communityFollowing", String.valueOf(userId)).size());
            home.addProperty("followerNum", store.list("communityFollowers", String.valueOf(userId)).size());
            home.addProperty("grade", 0);
            JsonObject person = store.findUser("id", String.valueOf(userId));
            home.add("signature", person != null && person.has("signature") ? person.get("signature") : new com.google.gson.JsonPrimitive(""));
            int likes = 0;
            for (JsonElement e : posts(community, store)) {
                JsonObject post = e.getAsJsonObject();
                if (post.get("userId").getAsString().equals(userId)) {
                    likes += post.get("likeNum").getAsInt();
                    home.add("username", post.get("username"));
                    home.add("avatar", post.get("avatar"));
                }
            }
            if (home.get("self").getAsBoolean()) {
                home.addProperty("username", nickname(user));
            } else if (!home.has("username")) {
                return fail("200001", "This user is no longer available");
            }
            home.addProperty("likeNum", likes);
            return ok(home);
        });
        server.on(c, "POST", "/PC1001003", r -> {
            JsonObject data = postPage(posts(community, store), store, r);
            JsonObject user = user(store, r);
            String userId = r.param("userId") == null || r.param("userId").isEmpty()
                    ? (user == null ? null : id(user)) : r.param("userId");
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    list.add(e);
                }
            }
            data.add("list", list);
            data.addProperty("total", list.size());
            return ok(data);
        });

        // Votes (the catalogue's home vote): one's detail with the user's choice and the counts, the
        // list, and casting a vote (once per user; the store keeps each user's choice).
        server.on(c, "POST", "/VC1001002", r -> {
            JsonObject vote = copy(community.getAsJsonObject("home").get("voteDto")).getAsJsonObject();
            if (!vote.get("voteId").getAsString().equals(r.param("voteId"))) {
                return fail("200001", "This vote is no longer available");
            }
            return ok(vote(community, store, user(store, r), vote));
        });
        server.on(c, "POST", "/VC1001003", r -> {
            JsonArray list = new JsonArray();
            if (page(r) == 1) {
                list.add(vote(community, store, user(store, r), community.getAsJsonObject("home").getAsJsonObject("voteDto").deepCopy()));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", 1);
            return ok(data);
        });
        server.on(c, "POST", "/VC1001001", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("100001", "Please sign in");
            }
            JsonObject vote = community.getAsJsonObject("home").getAsJsonObject("voteDto").deepCopy();
            if (!vote.get("voteId").getAsString().equals(r.param("voteId"))) {
                return fail("200001", "This vote is no longer available");
            }
            JsonArray choices = store.list("communityVotes", vote.get("voteId").getAsString());
            for (JsonElement e : choices) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(id(user))) {
                    return fail("200003", "You have already voted");
                }
            }
            JsonObject choice = new JsonObject();
            choice.addProperty("userId", id(user));
            choice.addProperty("productId", r.param("productId"));
            choices.add(choice);
            return ok(vote(community, store, user, vote));
        });

        // The signed-in user's people and likes: users they follow, their followers, topics they
        // follow and the posts they liked, as the store holds them.
        server.on(c, "POST", "/PC1001005", r -> people(community, store, r, "communityFollowing"));
        server.on(c, "POST", "/PC1001007", r -> people(community, store, r, "communityFollowers"));
        server.on(c, "POST", "/PC1001006", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("100001", "Please sign in");
            }
            JsonArray followed = store.list("communityTopicFollows", id(user));
            JsonArray list = new JsonArray();
            for (JsonElement e : community.getAsJsonObject("home").getAsJsonArray("topicList")) {
                if (page(r) == 1 && followed.contains(e.getAsJsonObject().get("topicId"))) {
                    list.add(topic(community, store, user, e.getAsJsonObject()));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("pages", 1);
            return ok(data);
        });
        // The posts and articles the signed-in user liked (PC1001008) and faved (PC1001004).
        for (String[] kind : new String[][]{{"/PC1001008", "communityLikes"}, {"/PC1001004", "communityCollects"}}) {
            server.on(c, "POST", kind[0], r -> {
                JsonObject user = user(store, r);
                if (user == null) {
                    return fail("100001", "Please sign in");
                }
                JsonObject data = postPage(feed(community, store), store, r);
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("list")) {
                    if (store.list(kind[1], id(user)).contains(e.getAsJsonObject().get("id"))) {
                        list.add(e);
                    }
                }
                data.add("list", list);
                data.addProperty("total", list.size());
                return ok(data);
            });
        }

        // Products a post can show (the "add items" screen): the user's bought ones and bag, as the
        // store lists their ids ("communityBought", "communityBag"), from the catalogue.
        server.on(c, "POST", "/PD1001001", r -> products(server, store, r, "communityBought"));
        server.on(c, "POST", "/PD1001002", r -> products(server, store, r, "communityBag"));

        // A photo of a new post (one multipart file a call), then the post itself, kept in the store
        // ("communityPosts" of the user: content, topic, place, photo addresses, product ids).
        server.on(c, "POST", "/MH9001001", r -> {
            JsonObject photo = new JsonObject();
            photo.addProperty("url", server.baseUrl(Service.NEW) + "img/upload-" + store.newId() + ".png");
            return ok(photo);
        });
        server.on(c, "POST", "/MO1001001", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("100001", "Please sign in");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", store.newId());
            for (String key : new String[]{"content", "topicId", "address"}) {
                post.addProperty(key, r.param(key));
            }
            post.add("imageUrlList", JsonParser.parseString(String.valueOf(r.param("imageUrlList"))));
            post.add("productIdList", JsonParser.parseString(String.valueOf(r.param("productIdList"))));
            post.addProperty("userId", id(user));
            store.list("communityPosts", id(user)).add(post);
            store.list("communityPosts", "*").add(post);
            return ok(post.get("id"));
        });
        // One post, the catalogue's or one the app sent (CommunityCabanaDetailBean): its words,
        // photos, products and author.
        server.on(c, "POST", "/MO1001002", r -> {
            JsonObject user = user(store, r);
            for (JsonElement e : posts(community, store)) {
                JsonObject post = e.getAsJsonObject();
                if (post.get("id").getAsString().equals(r.param("id"))) {
                    return ok(postDetail(server, store, user, post));
                }
            }
            return fail("200001", "This post is no longer available");
        });

        // Community messages of the signed-in user (kept in the store, "read" as the red dot reads
        // it): the list, reading one, reading all, deleting one.
        server.on(c, "POST", "/MS1001001", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("100001", "Please sign in");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("communityMessages", id(user))) {
                JsonObject message = e.getAsJsonObject().deepCopy();
                message.addProperty("readed", message.has("read") && message.get("read").getAsBoolean());
                if (page(r) == 1) {
                    list.add(message);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("pages", 1);
            return ok(data);
        });
        server.on(c, "POST", "/MS1001002", r -> messages(store, r, false));
        server.on(c, "POST", "/MS1001003", r -> messages(store, r, false));
        server.on(c, "POST", "/MS1001004", r -> messages(store, r, true));
    }

    /**
     * Deleting one's own post from its page (CommunityCabanaDetailActivity -> DataManager.deleteCabana: the
     * post's id): it leaves "communityPosts" (the user's and "*"), so every feed, topic and the post's page
     * lose it. A product tapped in a post or an article (CommunityCabanaDetailActivity,
     * CommunityArticleDetailActivity -> DataManager.postProductData: productId, type "1" article, "2" an
     * official post, "3" a member's post, sourceId the post or article) is recorded in "reports" as
     * ProductEndpoints.report keeps them, answered success.
     */
    private static void registerDeleteAndProductClicks(StandInServer server, Store store) {
        Service c = Service.COMMUNITY;
        server.on(c, "POST", "/MO1001003", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return fail("100001", "Please sign in");
            }
            JsonArray all = store.list("communityPosts", "*");
            synchronized (all) {
                for (JsonElement e : all) {
                    JsonObject post = e.getAsJsonObject();
                    if (post.get("id").getAsString().equals(r.param("id"))) {
                        if (!post.get("userId").getAsString().equals(id(user))) {
                            return fail("200002", "Only its author can delete a post");
                        }
                        all.remove(post);
                        store.list("communityPosts", id(user)).remove(post);
                        return ok(null);
                    }
                }
            }
            return fail("200001", "This post is no longer available");
        });
        server.on(c, "POST", "/RS20200601001", r -> ProductEndpoints.report(server, r, "communityProduct"));
    }

    /** The vote with the user's choice, the counts and the rates ("60%") of the two products. */
    private static JsonObject vote(JsonObject community, Store store, JsonObject user, JsonObject vote) {
        int one = 0;
        int two = 0;
        vote.addProperty("choiceProductId", "");
        for (JsonElement e : store.list("communityVotes", vote.get("voteId").getAsString())) {
            JsonObject choice = e.getAsJsonObject();
            boolean first = vote.get("oneProductId").equals(choice.get("productId"));
            one += first ? 1 : 0;
            two += first ? 0 : 1;
            if (user != null && choice.get("userId").getAsString().equals(id(user))) {
                vote.add("choiceProductId", choice.get("productId"));
            }
        }
        int sum = one + two;
        vote.addProperty("oneChoiceNum", one);
        vote.addProperty("twoChoiceNum", two);
        vote.addProperty("choiceSum", sum);
        vote.addProperty("oneProductRate", (sum == 0 ? 0 : Math.round(one * 100f / sum)) + "%");
        vote.addProperty("twoProductRate", (sum == 0 ? 0 : 100 - Math.round(one * 100f / sum)) + "%");
        vote.addProperty("showFlag", true);
        boolean liked = liked(store, user, vote.get("voteId").getAsString());
        vote.addProperty("liked", liked);
        vote.addProperty("likeNum", liked ? 1 : 0);
        vote.addProperty("commentNum", store.list("communityComments", "vote " + vote.get("voteId").getAsString()).size());
        vote.add("commentList", copy(store.list("communityComments", "vote " + vote.get("voteId").getAsString())));
        for (JsonElement e : community.getAsJsonObject("home").getAsJsonArray("topicList")) {
            if (e.getAsJsonObject().get("topicId").equals(vote.get("topicId"))) {
                vote.add("topicName", e.getAsJsonObject().get("title"));
                vote.add("topicIconImage", e.getAsJsonObject().get("iconImage"));
            }
        }
        return vote;
    }

    /** The users one of the signed-in user's lists (following or followers) names. */
    private static JsonObject people(JsonObject community, Store store, Request r, String kind) {
        JsonObject user = user(store, r);
        if (user == null) {
            return fail("100001", "Please sign in");
        }
        JsonArray following = store.list("communityFollowing", id(user));
        JsonArray list = new JsonArray();
        for (JsonElement e : page(r) == 1 ? store.list(kind, id(user)) : new JsonArray()) {
            JsonObject person = new JsonObject();
            person.add("userId", e);
            person.addProperty("follow", following.contains(e));
            person.addProperty("self", false);
            person.addProperty("official", false);
            person.addProperty("time", "");
            JsonObject other = store.findUser("id", e.getAsString());
            person.addProperty("username", other == null ? "" : nickname(other));
            person.addProperty("avatar", other != null && other.has("photo") ? other.get("photo").getAsString() : "");
            for (JsonElement p : community.getAsJsonArray("posts")) {
                if (p.getAsJsonObject().get("userId").equals(e)) {
                    person.add("username", p.getAsJsonObject().get("username"));
                    person.add("avatar", p.getAsJsonObject().get("avatar"));
                }
            }
            list.add(person);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", 1);
        return ok(data);
    }

    /** A post (as posts() gives it), in the shape of CommunityCabanaDetailBean. */
    private static JsonObject postDetail(StandInServer server, Store store, JsonObject user, JsonObject post) {
        JsonObject detail = new JsonObject();
        detail.add("content", post.get("content"));
        detail.add("address", post.get("address"));
        detail.addProperty("displayTime", "Just now");
        JsonArray images = new JsonArray();
        for (JsonElement url : post.getAsJsonArray("imageUrlList")) {
            JsonObject image = new JsonObject();
            image.add("imageUrl", url);
            image.add("aspectRatio", post.get("aspectRatio"));
            images.add(image);
        }
        detail.add("imageUrlList", images);
        detail.add("originalImageUrlList", images.deepCopy());
        JsonArray products = new JsonArray();
        for (JsonElement id : post.getAsJsonArray("productIdList")) {
            JsonObject product = server.product(id.getAsString());
            JsonObject bean = new JsonObject();
            bean.add("productId", id);
            bean.add("productName", product.get("name"));
            bean.add("imageUrl", product.get("image"));
            bean.add("finalPrice", product.get("price"));
            bean.add("price", product.get("oldPrice"));
            products.add(bean);
        }
        detail.add("productList", products);
        String id = post.get("id").getAsString();
        boolean liked = liked(store, user, id);
        detail.addProperty("liked", liked);
        detail.addProperty("likeNum", post.get("likeNum").getAsInt() + (liked ? 1 : 0));
        boolean collected = user != null && store.list("communityCollects", id(user)).contains(post.get("id"));
        detail.addProperty("collected", collected);
        detail.addProperty("collectNum", collected ? 1 : 0);
        detail.add("commentList", copy(store.list("communityComments", "moment " + id)));
        detail.addProperty("commentNum", store.list("communityComments", "moment " + id).size());
        detail.add("recommend", new JsonArray());
        JsonObject author = new JsonObject();
        author.add("userId", post.get("userId"));
        author.add("username", post.get("username"));
        author.add("avatar", post.get("avatar"));
        author.addProperty("self", user != null && id(user).equals(post.get("userId").getAsString()));
        author.addProperty("follow", user != null && store.list("communityFollowing", id(user)).contains(post.get("userId")));
        author.addProperty("official", false);
        detail.add("user", author);
        return detail;
    }

    /** The catalogue's products whose ids one of the signed-in user's lists holds (CommunityProductBean). */
    private static JsonObject products(StandInServer server, Store store, Request r, String kind) {
        JsonObject user = user(store, r);
        if (user == null) {
            return fail("100001", "Please sign in");
        }
        JsonArray list = new JsonArray();
        String page = r.param("page");
        for (JsonElement id : page == null || (int) Double.parseDouble(page) == 1 ? store.list(kind, id(user)) : new JsonArray()) {
            JsonObject product = server.product(id.getAsString());
            JsonObject bean = new JsonObject();
            bean.addProperty("productId", id.getAsString());
            bean.add("productName", product.get("name"));
            bean.add("imageUrl", product.get("image"));
            bean.add("finalPrice", product.get("price"));
            bean.add("price", product.get("oldPrice"));
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", 1);
        return ok(data);
    }

    /** Marks the message the request names (none: all) read, or deletes it. */
    private static JsonObject messages(Store store, Request r, boolean delete) {
        JsonObject user = user(store, r);
        if (user == null) {
            return fail("100001", "Please sign in");
        }
        JsonArray messages = store.list("communityMessages", id(user));
        for (JsonElement e : messages.deepCopy()) {
            JsonObject message = e.getAsJsonObject();
            if (r.param("messageId") == null || message.get("messageId").getAsString().equals(r.param("messageId"))) {
                int at = indexOf(messages, message);
                if (delete) {
                    messages.remove(at);
                } else {
                    messages.get(at).getAsJsonObject().addProperty("read", true);
                }
            }
        }
        return ok(null);
    }

    private static int indexOf(JsonArray array, JsonElement element) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).equals(element)) {
                return i;
            }
        }
        return -1;
    }

    /** Every post: the ones the app sent (newest first), then the catalogue's, in the catalogue's shape. */
    private static JsonArray posts(JsonObject community, Store store) {
        JsonArray posts = new JsonArray();
        JsonArray sent = store.list("communityPosts", "*");
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject post = sent.get(i).getAsJsonObject().deepCopy();
            JsonObject author = store.findUser("id", post.get("userId").getAsString());
            JsonArray images = post.getAsJsonArray("imageUrlList");
            post.addProperty("type", 2);
            post.addProperty("username", author == null ? "" : nickname(author));
            post.addProperty("avatar", author != null && author.has("photo") ? author.get("photo").getAsString() : "");
            post.add("imageUrl", images.size() == 0 ? null : images.get(0));
            post.addProperty("aspectRatio", 1.0);
            post.addProperty("likeNum", 0);
            post.addProperty("official", false);
            post.addProperty("display", true);
            posts.add(post);
        }
        community.getAsJsonArray("posts").forEach(post -> posts.add(post.deepCopy()));
        return posts;
    }

    /** The posts, then the articles as the feed lists them (type 1: the editors', official). */
    private static JsonArray feed(JsonObject community, Store store) {
        JsonArray feed = posts(community, store);
        for (JsonElement e : community.getAsJsonArray("articles")) {
            JsonObject article = e.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.add("id", article.get("articleId"));
            entry.addProperty("type", 1);
            entry.add("content", article.get("title"));
            entry.add("imageUrl", article.get("imageUrl"));
            entry.addProperty("aspectRatio", 1.0);
            entry.add("username", article.get("nickName"));
            entry.add("avatar", article.get("headImgUrl"));
            entry.add("likeNum", article.get("likeNum"));
            entry.addProperty("official", true);
            entry.addProperty("display", true);
            feed.add(entry);
        }
        return feed;
    }

    /** One page of the entries, likes as the user left them. */
    private static JsonObject postPage(JsonArray entries, Store store, Request r) {
        JsonObject user = user(store, r);
        JsonArray list = new JsonArray();
        if (page(r) == 1) {
            for (JsonElement e : entries) {
                JsonObject post = e.getAsJsonObject().deepCopy();
                boolean liked = liked(store, user, post.get("id").getAsString());
                post.addProperty("liked", liked);
                post.addProperty("likeNum", post.get("likeNum").getAsInt() + (liked ? 1 : 0));
                list.add(post);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", 1);
        data.addProperty("total", list.size());
        return data;
    }

    /** A topic with the user's follow and its number of posts. */
    private static JsonObject topic(JsonObject community, Store store, JsonObject user, JsonObject topic) {
        JsonObject answer = topic.deepCopy();
        answer.addProperty("followed", user != null
                && store.list("communityTopicFollows", id(user)).contains(topic.get("topicId")));
        int count = 0;
        for (JsonElement e : posts(community, store)) {
            count += topic.get("topicId").equals(e.getAsJsonObject().get("topicId")) ? 1 : 0;
        }
        answer.addProperty("momentCount", count);
        return answer;
    }

    /** One page of the posts of the topic the request names. */
    private static JsonObject topicPosts(JsonObject community, Store store, Request r) {
        JsonObject data = postPage(posts(community, store), store, r);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("list")) {
            if (new com.google.gson.JsonPrimitive(String.valueOf(r.param("topicId"))).equals(e.getAsJsonObject().get("topicId"))) {
                list.add(e);
            }
        }
        data.add("list", list);
        data.addProperty("total", list.size());
        return data;
    }

    /** A post in the shape of the following list (CommunityCabanaFollowingBean): row type 0, a post. */
    private static JsonObject followingPost(StandInServer server, Store store, JsonObject user, JsonObject post) {
        JsonObject bean = postDetail(server, store, user, post);
        bean.add("momentId", post.get("id"));
        bean.addProperty("type", 0);
        return bean;
    }

    private static JsonObject article(Store store, JsonObject user, JsonObject article) {
        JsonObject answer = article.deepCopy();
        boolean liked = liked(store, user, article.get("articleId").getAsString());
        answer.addProperty("like", liked);
        answer.addProperty("likeNum", article.get("likeNum").getAsInt() + (liked ? 1 : 0));
        boolean collected = user != null && store.list("communityCollects", id(user)).contains(article.get("articleId"));
        answer.addProperty("collect", collected);
        answer.addProperty("collectNum", article.get("collectNum").getAsInt() + (collected ? 1 : 0));
        answer.addProperty("commentNum", store.list("communityComments", "article " + article.get("articleId").getAsString()).size());
        return answer;
    }

    /** The live comment list of the article, post or vote the request names. */
    private static JsonArray comments(Store store, Request r) {
        for (String kind : new String[]{"articleId", "momentId", "voteId"}) {
            String value = r.param(kind);
            if (value != null && !value.isEmpty()) {
                return store.list("communityComments", kind.replace("Id", "") + " " + value);
            }
        }
        return new JsonArray();
    }

    private static boolean liked(Store store, JsonObject user, String id) {
        return user != null && store.list("communityLikes", id(user)).contains(new com.google.gson.JsonPrimitive(id));
    }

    private static int page(Request r) {
        String page = r.param("pageNum");
        return page == null ? 1 : (int) Double.parseDouble(page);
    }

    private static JsonObject user(Store store, Request r) {
        return store.findUser("token", r.token());
    }

    // ---- community messages: a like, comment or follow by one member is a message to the other ----

    /** A message of the member's act (type: 1 follow, 2 comment, 3 like), from the member, unread. */
    private static JsonObject message(Store store, JsonObject from, int type, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("messageId", store.newId());
        message.addProperty("type", type);
        message.addProperty("userId", id(from));
        message.addProperty("username", nickname(from));
        message.addProperty("avatar", from.has("photo") ? from.get("photo").getAsString() : "");
        message.addProperty("content", content);
        message.addProperty("messageTime", "Just now");
        message.addProperty("read", false);
        return message;
    }

    /** Tells the author of the post (moment) an act of another member on it. */
    private static void notifyAuthor(JsonObject community, Store store, JsonObject from, String momentId, int type,
                                     String content, String commentId) {
        for (JsonElement e : posts(community, store)) {
            JsonObject post = e.getAsJsonObject();
            if (momentId != null && post.get("id").getAsString().equals(momentId) && !post.get("userId").getAsString().equals(id(from))) {
                JsonObject message = message(store, from, type, content);
                message.addProperty("momentId", momentId);
                if (commentId != null) {
                    message.addProperty("commentId", commentId);
                    message.addProperty("prompt", "commented on your post");
                }
                store.list("communityMessages", post.get("userId").getAsString()).add(message);
            }
        }
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static String nickname(JsonObject user) {
        return user.has("nickname") ? user.get("nickname").getAsString() : "";
    }
}
